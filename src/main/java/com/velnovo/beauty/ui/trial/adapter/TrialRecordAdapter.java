/*
 * Lists the user's trial applications, one post per row. Each row's image is sized at bind time to
 * the screen width with a 16:9 height. addData appends posts and stores the view model shared by
 * all rows. replaceData clears the list first.
 */
package com.velnovo.beauty.ui.trial.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemTrialRecordViewBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.trial.TrialMyViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses the same layout, so there is no view-type logic.
 */
public class TrialRecordAdapter extends RecyclerView.Adapter<TrialRecordAdapter.MyViewHolder> {

    private TrialMyViewModel trialMyViewModel;
    private List<Post> data = new ArrayList<>();

    public List<Post> getData() {
        return data;
    }

    /**
     * The view model is replaced even when data is null, and the list is always notified.
     */
    public void addData(List<Post> data, TrialMyViewModel trialMyViewModel) {
        if (null != data) {
            this.data.addAll(data);
        }
        this.trialMyViewModel = trialMyViewModel;
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();
    }

    /**
     * Null data is ignored, so the view model stays as it was.
     */
    public void replaceData(List<Post> data, TrialMyViewModel trialMyViewModel) {
        if (null != data) {
            this.data.clear();
            addData(data, trialMyViewModel);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater
                = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemTrialRecordViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_trial_record_view, null, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Measured against the current activity on each bind.
        int screenWidth = UIUtils.getScreenWidth(PageManager.getCurrentActivity());

        // 16:9 image across the full screen width
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth, screenWidth / 16 * 9);
        // The width is divided by 16 before multiplying by 9, so the result is truncated early.
        // For a 1080 px width this gives 67 * 9 = 603 px rather than 607.
        holder.mBinding.ivNewFirstPageItemImg.setLayoutParams(lp);

        holder.bindData(data.get(position), trialMyViewModel);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static because it relies only on its binding and on what bindData is given.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemTrialRecordViewBinding mBinding;

        public MyViewHolder(ItemTrialRecordViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Post post, TrialMyViewModel trialMyViewModel) {
            mBinding.setPost(post);
            mBinding.setTrialMyVM(trialMyViewModel);
            // The status view carries the post as a tag, so a click handler can tell which
            // application was tapped.
            mBinding.tvStatus.setTag(post);
            mBinding.executePendingBindings();
        }
    }

}
