/*
 * Lists recommended users, one bound row per entry of mMasterList. addMasterData appends users and
 * notifies, and each row hands its User straight to the item binding.
 */
package com.velnovo.beauty.ui.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemHomeRecommendMasterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-热门-大神推荐模块适配器
 */

public class HomeMasterRvAdapter extends RecyclerView.Adapter<HomeMasterRvAdapter.MasterViewHolder> {

    private List<User> mMasterList = new ArrayList<>();

    /**
     * Appends without clearing, so repeated calls grow the list; a null list still triggers a full
     * notify.
     */
    public void addMasterData(List<User> masterList) {
        if (masterList != null) {
            mMasterList.addAll(masterList);
        }
        notifyDataSetChanged();
    }

    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeRecommendMasterBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_home_recommend_master, null, false);
        return new MasterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MasterViewHolder holder, int position) {
        // Positions map one to one onto mMasterList, since getItemCount returns its size.
        holder.bindData(mMasterList.get(position));
    }


    @Override
    public int getItemCount() {
        return mMasterList.size();
    }

    class MasterViewHolder extends RecyclerView.ViewHolder {
        ItemHomeRecommendMasterBinding mBinding;

        public MasterViewHolder(ItemHomeRecommendMasterBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public void bindData(User master) {
            mBinding.setUser(master);
            // Applies the user immediately so the row shows it before it is drawn.
            mBinding.executePendingBindings();
        }
    }

}
