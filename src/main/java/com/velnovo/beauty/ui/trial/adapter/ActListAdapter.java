/*
 * Backs a RecyclerView of trial posts: it holds one growing list of Post items, and each row
 * inflates the trial item layout through data binding and receives its Post. Callers append pages
 * with addData or swap the whole list with replaceData, and both redraw every row.
 */
package com.velnovo.beauty.ui.trial.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemTrialActBinding;
import com.velnovo.beauty.utils.L;

import java.util.ArrayList;
import java.util.List;

public class ActListAdapter extends RecyclerView.Adapter<ActListAdapter.MyViewHolder> {

    private List<Post> data = new ArrayList<>();

    /**
     * Returns the adapter's own list, so changes made through it are not shown until a notify
     * call.
     */
    public List<Post> getData() {
        return data;
    }

    /**
     * Appends and then refreshes the whole list even when the input is null, so a null page still
     * triggers a redraw.
     */
    public void addData(List<Post> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();
    }

    /**
     * A null input leaves the current list and display unchanged; otherwise the list is cleared
     * and addData performs the single refresh.
     */
    public void replaceData(List<Post> data) {
        if (data != null) {
            this.data.clear();
            addData(data);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTrialActBinding mBinding = DataBindingUtil.inflate((LayoutInflater) parent.getContext()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE), R.layout.item_trial_act, null, false);
        return new MyViewHolder(mBinding);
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
        public ItemTrialActBinding mBinding;

        public MyViewHolder(ItemTrialActBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Post post) {
            mBinding.setPost(post);
            mBinding.executePendingBindings();
        }
    }

}
