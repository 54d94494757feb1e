/*
 * Lists Message items in a RecyclerView and gives each row both its message and a shared
 * UserNewsViewModel through data binding. The view model is taken from addData or replaceData.
 * Only the first row shows its divider line.
 */
package com.velnovo.beauty.ui.user.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Message;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemNewFansViewBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

import java.util.ArrayList;
import java.util.List;

public class NewFansAdapter extends RecyclerView.Adapter<NewFansAdapter.MyViewHolder> {

    private List<Message> data = new ArrayList<>();

    /**
     * Updated only when addData receives a non-null list; a null list keeps the model from the
     * previous call.
     */
    private UserNewsViewModel userNewsViewModel;

    public NewFansAdapter() {
    }

    /**
     * Null data still triggers the log and a full refresh.
     */
    public void addData(List<Message> data, UserNewsViewModel userNewsViewModel) {
        if (data != null) {
            this.data.addAll(data);
            this.userNewsViewModel = userNewsViewModel;
        }
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();

    }

    /**
     * A null list skips both the clear and the refresh.
     */
    public void replaceData(List<Message> data, UserNewsViewModel userNewsViewModel) {
        if (data != null) {
            this.data.clear();
            addData(data, userNewsViewModel);
        }
    }

    public List<Message> getData() {
        return data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemNewFansViewBinding binding = DataBindingUtil.inflate(
                (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_new_fans_view, null, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.bindData(data.get(position), userNewsViewModel);

        // Both branches set visibility because holders move between positions: a holder first
        // bound at 0 and reused at position 5 must have its divider hidden again.
        if (position == 0) {
            holder.mBinding.dividerLine.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.dividerLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        public ItemNewFansViewBinding mBinding;

        public MyViewHolder(ItemNewFansViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Message message, UserNewsViewModel userNewsViewModel) {
            mBinding.setMessage(message);
            // Hands the row's layout the view model along with the message before the pending
            // bindings run.
            mBinding.setUserNewsVM(userNewsViewModel);
            mBinding.executePendingBindings();
        }

    }

}
