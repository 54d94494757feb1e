package com.velnovo.beauty.ui.mbar.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.MbarRankingBean;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemMbarRankingViewBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel;

import java.util.ArrayList;
import java.util.List;

public class MbarRankingAdapter extends RecyclerView.Adapter<MbarRankingAdapter.MyViewHolder> {

    public MbarRankingViewModel mRankingViewModel;
    private List<MbarRankingBean.RankingBean> data = new ArrayList<>();

    /**
     * The view model is replaced only when data is non-null. A single view model is shared by
     * every row.
     */
    public void addData(List<MbarRankingBean.RankingBean> data, MbarRankingViewModel rankingViewModel) {
        if (data != null) {
            this.data.addAll(data);
            mRankingViewModel = rankingViewModel;
        }
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();
    }

    /**
     * A null list keeps the old rows and the old view model, with no refresh.
     */
    public void replaceData(List<MbarRankingBean.RankingBean> data, MbarRankingViewModel rankingViewModel) {
        if (data != null) {
            this.data.clear();
            addData(data,rankingViewModel);
        }
    }

    public List<MbarRankingBean.RankingBean> getData() {
        return data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemMbarRankingViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_mbar_ranking_view, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every row gets the view model from the latest addData or replaceData call that had a
        // non-null list.
        holder.bindData(data.get(position), mRankingViewModel);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemMbarRankingViewBinding mBinding;

        public MyViewHolder(ItemMbarRankingViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(MbarRankingBean.RankingBean rankingBean,MbarRankingViewModel rankingViewModel) {
            mBinding.setRanking(rankingBean);
            mBinding.setRankingViewModel(rankingViewModel);
            mBinding.executePendingBindings();
        }
    }
}
