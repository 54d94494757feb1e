/*
 * Shows search result Post rows in a RecyclerView, one data-bound item layout per post. Callers
 * append with addData or reset with replaceData, which clears and reuses addData. Either call ends
 * in a full notifyDataSetChanged, and binding only sets the Post variable.
 */
package com.velnovo.beauty.ui.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemSearchResultViewBinding;
import com.velnovo.beauty.utils.L;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyViewHolder> {

    /**
     * Backing list; getData returns this same instance, so outside edits are not followed by a
     * notification.
     */
    private List<Post> data = new ArrayList<>();

    /**
     * Null input still triggers a full refresh, though nothing is appended.
     */
    public void addData(List<Post> listData) {
        if (listData != null) {
            data.addAll(listData);
        }
        L.e("adapter :  size: " + data.size());
        notifyDataSetChanged();
    }

    /**
     * Null input is ignored here: the existing results stay and no refresh runs.
     */
    public void replaceData(List<Post> listData) {
        if (listData != null) {
            data.clear();
            addData(listData);
        }
    }

    public List<Post> getData() {
        return data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchResultViewBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_search_result_view, null, false);
        // The row is inflated without a parent; RecyclerView attaches it later.
        return new MyViewHolder(binding);    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemSearchResultViewBinding mBinding;

        public MyViewHolder(ItemSearchResultViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Post entity) {

            mBinding.setPost(entity);

            // Applies the binding now, so a recycled row does not briefly show an old post.
            mBinding.executePendingBindings();
        }
    }
}
