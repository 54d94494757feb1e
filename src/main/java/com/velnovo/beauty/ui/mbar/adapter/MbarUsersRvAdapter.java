package com.velnovo.beauty.ui.mbar.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.BeautyBarBean;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemMbarUserViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Only appends: nothing here clears the list, so each addMasterData call makes it longer.
 */
public class MbarUsersRvAdapter extends RecyclerView.Adapter<MbarUsersRvAdapter.MasterViewHolder> {

    private List<BeautyBarBean.ActiveUsersRankingBean> mMasterList = new ArrayList<>();

    //masters
    public void addMasterData(List<BeautyBarBean.ActiveUsersRankingBean> masterList) {
        // A null list changes nothing but still refreshes.
        if (masterList != null) {
            this.mMasterList.addAll(masterList);
        }
        notifyDataSetChanged();
    }

    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemMbarUserViewBinding itemMasterViewBinding = DataBindingUtil.inflate(inflater, R.layout.item_mbar_user_view, null, false);
        return new MasterViewHolder(itemMasterViewBinding);
    }

    @Override
    public void onBindViewHolder(MasterViewHolder holder, int position) {
        holder.bindData(mMasterList.get(position));
    }

    @Override
    public int getItemCount() {
        return mMasterList.size();
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter.
     */
    class MasterViewHolder extends RecyclerView.ViewHolder {
        ItemMbarUserViewBinding mBinding;

        public MasterViewHolder(ItemMbarUserViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(BeautyBarBean.ActiveUsersRankingBean usersRankingBean) {
            mBinding.setActiveUser(usersRankingBean);
            mBinding.executePendingBindings();
        }
    }

}
