/*
 * Rows map one-to-one to the post list, with no header. Each row binds its post, derives the level
 * icon from the author's role, and opens the author's home page when the avatar is tapped.
 */
package com.velnovo.beauty.ui.mbar.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemBeautyGridLayoutBinding;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 *  美颜社区或者太阳晒晒GridView使用的adapter
 */
public class BeautyQGridAdapter extends RecyclerView.Adapter<BeautyQGridAdapter.MyViewHolder>{

    private List<Post> data=new ArrayList<>();

    public List<Post> getData() {
        return data;
    }

    /**
     * Appends the posts and redraws all rows, even when the list is null; the log shows the new
     * total.
     */
    public void addData(List<Post> list){
        if(null!=list){
            this.data.addAll(list);
        }
        L.e("adapter :  size: "+data.size());
        notifyDataSetChanged();
    }
    /**
     * A null argument leaves the current posts and the screen as they are.
     */
    public void replaceData(List<Post> list){
        if(null!=list){
            this.data.clear();
            addData(list);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemBeautyGridLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_beauty_grid_layout, null, false);
        // The parent's context is stored in the holder alongside the binding.
        return new MyViewHolder(binding,parent.getContext());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{

        public ItemBeautyGridLayoutBinding mBinding;
        private Context mContext;
        public MyViewHolder(ItemBeautyGridLayoutBinding binding,Context context) {
            super(binding.getRoot());
            this.mBinding=binding;
            this.mContext=context;
        }
        public void bindData(Post post){
            mBinding.setPost(post);

            // The listener is replaced on every bind and captures this row's post, so a recycled
            // view opens the author of the post it shows now.
            mBinding.ciAuthorCircleview.setOnClickListener(v -> {
                User author=post.getAuthor();
                Bundle bundle=new Bundle();
                // The author goes to UserHomeActivity as a Serializable extra under the key user.
                bundle.putSerializable("user",author);
                ActivitySwitchUtil.switchActivity(UserHomeActivity.class,bundle);
            });

            // Both this line and the avatar click need post.getAuthor() to be non-null; a missing
            // author throws a NullPointerException here during binding.
            String role=post.getAuthor().getRole();

            AppBasicSetUtil.setLevelIcon(mBinding.ivHeaderImg,role);

            mBinding.executePendingBindings();
        }

    }
}
