package com.velnovo.beauty.ui.mbar.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemBeautyListLayoutBinding;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of posts. Each row shows the post, its author's level icon, and opens the
 * author's home page when the avatar is tapped.
 */
public class BeautyQListAdapter extends RecyclerView.Adapter<BeautyQListAdapter.MyViewHolder> {

    private List<Post> data = new ArrayList<>();

    /**
     * Returns the live list. Changes made through it are not announced to the RecyclerView.
     */
    public List<Post> getData() {
        return data;
    }

    //add - Post
    public void addData(List<Post> data) {
        // A null list leaves the items as they are but still triggers a full refresh.
        if (data != null) {
            this.data.addAll(data);
        }
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();
    }

    //replace - Post
    public void replaceData(List<Post> data) {
        // A null list is ignored entirely: the old items stay and no refresh happens.
        if (data != null) {
            this.data.clear();
            addData(data);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemBeautyListLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_beauty_list_layout, null, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemBeautyListLayoutBinding mBinding;

        public MyViewHolder(ItemBeautyListLayoutBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Post post) {
            mBinding.setPost(post);
            // The author is read when the avatar is tapped. It is passed to UserHomeActivity under
            // the "user" key.
            mBinding.ciAuthorCircleview.setOnClickListener(v -> {
                User author = post.getAuthor();
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", author);
                ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
            });
            //level
            String role = post.getAuthor().getRole();
            // The role comes from post.getAuthor(), so every bound post needs a non-null author.
            AppBasicSetUtil.setLevelIcon(mBinding.ivHeaderImg, role);
            // Applies the bindings now, so a recycled row shows this post at once rather than on
            // the next frame.
            mBinding.executePendingBindings();
        }
    }
}
