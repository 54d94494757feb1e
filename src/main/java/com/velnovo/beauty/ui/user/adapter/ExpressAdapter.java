/*
 * Lists Tracking entries in a RecyclerView, binding each one to a data-binding row that includes a
 * dot view. Data arrives through addData or replaceData, and each ends in a full refresh. On bind
 * the holder sets the tracking and picks the dot background by position.
 */
package com.velnovo.beauty.ui.user.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Tracking;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemTrackingLayoutBinding;
import com.velnovo.beauty.utils.L;

import java.util.ArrayList;
import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.MyViewHolder> {
    private List<Tracking> data = new ArrayList<>();

    public List<Tracking> getData() {
        return data;
    }

    public ExpressAdapter() {
    }

    /**
     * A null list adds nothing but still refreshes, while replaceData with null leaves both the
     * list and the screen untouched.
     */
    public void addData(List<Tracking> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();

    }

    public void replaceData(List<Tracking> data) {
        if (data != null) {
            this.data.clear();
            addData(data);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemTrackingLayoutBinding binding = DataBindingUtil.inflate(
                (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_tracking_layout, null, false);
        MyViewHolder holder = new MyViewHolder(binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.bindData(data.get(position), position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        public ItemTrackingLayoutBinding mBinding;
        /**
         * Background the dot had when the row was inflated, kept so that rows other than the first
         * can have it put back after reuse.
         */
        private final Drawable mDefaultDot;

        public MyViewHolder(ItemTrackingLayoutBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mDefaultDot = binding.viewDot.getBackground();
        }

        public void bindData(Tracking tracking, int position) {
            mBinding.setTracking(tracking);
            // the newest tracking entry gets the green dot
            if (position == 0) {
                mBinding.viewDot.setBackgroundResource(R.drawable.dot_green);
            } else {
                // Holders are recycled, so a holder that once showed position 0 would keep the
                // green dot unless the inflated background is restored here.
                mBinding.viewDot.setBackgroundDrawable(mDefaultDot);
            }
            // Applies the bound tracking at once, so a reused row shows the new entry when bind
            // returns.
            mBinding.executePendingBindings();
        }

    }
}
