/*
 * Shows a list of Post items in a RecyclerView, binding each one through a data-binding layout.
 * Callers append pages with addData or swap the whole list with replaceData, and both end in a
 * full notifyDataSetChanged. onBindViewHolder hands the post at each position to the holder, which
 * pushes it into the binding.
 */
package com.velnovo.beauty.ui.user.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemUserDynamicViewBinding;
import com.velnovo.beauty.utils.L;

import java.util.ArrayList;
import java.util.List;

public class DynamicNomalAdapter extends RecyclerView.Adapter<DynamicNomalAdapter.MyViewHolder> {

    /**
     * getData returns this same list, not a copy, so changes made through that reference skip the
     * adapter's notify.
     */
    private List<Post> data = new ArrayList<>();

    public List<Post> getData() {
        return data;
    }


    public DynamicNomalAdapter() {
    }

    /**
     * A null list adds nothing but still logs the size and refreshes the view.
     */
    public void addData(List<Post> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();

    }

    /**
     * A null list is ignored entirely: the old items stay and no refresh happens.
     */
    public void replaceData(List<Post>data){
        if(data!=null){
            this.data.clear();
            addData(data);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemUserDynamicViewBinding binding = DataBindingUtil.inflate(
                (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_user_dynamic_view, null, false);
        MyViewHolder holder = new MyViewHolder(binding);

        return holder;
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

        public ItemUserDynamicViewBinding mBinding;

        public MyViewHolder(ItemUserDynamicViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Post post) {
            mBinding.setPost(post);
            // Applies the bound post now rather than at the next frame, so the recycled row shows
            // the new post when bind returns.
            mBinding.executePendingBindings();
        }

    }

}
