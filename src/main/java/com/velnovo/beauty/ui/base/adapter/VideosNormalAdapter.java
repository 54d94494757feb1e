/*
 * Shows video Post rows in a RecyclerView, each using a data-bound layout. addData appends and
 * replaceData clears first, and both refresh the whole list. Each bind sizes the cover image to a
 * 16:9 box from the current activity's screen width. The holder then binds the Post, sets an
 * author-avatar click that opens UserHomeActivity with the author, and sets the author's level
 * icon.
 */
package com.velnovo.beauty.ui.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemCommonVideoLayoutBinding;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通视频列表的Adapter
 */
public class VideosNormalAdapter extends RecyclerView.Adapter<VideosNormalAdapter.MyViewHolder> {

    /**
     * Returned directly by getData, so outside changes bypass notification.
     */
    private List<Post> data = new ArrayList<>();

    public List<Post> getData() {
        return data;
    }

    public void addData(List<Post> listData) {
        if (listData != null) {
            data.addAll(listData);
        }
        L.e("adapter :  size: " + data.size());
        notifyDataSetChanged();
    }

    /**
     * Null input leaves the existing videos untouched.
     */
    public void replaceData(List<Post> listData) {
        if (listData != null) {
            data.clear();
            addData(listData);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemCommonVideoLayoutBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_common_video_layout, null, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Height is width / 16 * 9 in integer math, so the division truncates first. A width of
        // 1080 gives 67 * 9 = 603, and 720 gives 45 * 9 = 405. The size is recomputed on every
        // bind from PageManager.getCurrentActivity.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getScreenWidth(PageManager.getCurrentActivity()) / 16 * 9);
        holder.mBinding.ivNewFirstPageItemImg.setLayoutParams(lp);

        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemCommonVideoLayoutBinding mBinding;

        public MyViewHolder(ItemCommonVideoLayoutBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Post entity) {
            mBinding.setPost(entity);

            // The listener is replaced on each bind and captures this row's Post, so a recycled
            // holder opens the author of the post it now shows. The author goes in the bundle
            // under the key "user".
            mBinding.ciAuthorCircleview.setOnClickListener(v -> {

                User user = entity.getAuthor();
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
            });
            // 设置等级图标
            String authorRole = entity.getAuthor().getRole();
            // Uses the author's role read just above; getAuthor is dereferenced here without a
            // null check.
            AppBasicSetUtil.setLevelIcon(mBinding.ivHeaderImg, authorRole);

            // Applies the Post binding immediately, so a reused row does not show the previous
            // video's data.
            mBinding.executePendingBindings();
        }
    }
}
