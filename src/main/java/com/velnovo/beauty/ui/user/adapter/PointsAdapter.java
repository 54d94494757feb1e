/*
 * Lists Point records in a RecyclerView, one data-binding row each. addData appends and
 * replaceData swaps the list, and both end in notifyDataSetChanged. After that, each bind sets one
 * point on its holder's binding.
 */
package com.velnovo.beauty.ui.user.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Point;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemUserPointViewBinding;
import com.velnovo.beauty.utils.L;

import java.util.ArrayList;
import java.util.List;

public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.MyViewHolder> {

    /**
     * getData hands out this same instance, so changes made through that reference skip the
     * adapter's notify.
     */
    private List<Point> data = new ArrayList<>();

    public List<Point> getData() {
        return data;
    }


    public PointsAdapter() {
    }

    /**
     * A null list leaves the data alone but still logs and refreshes.
     */
    public void addData(List<Point> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();

    }

    /**
     * Clears only for a non-null list; null keeps the previous records and does not redraw.
     */
    public void replaceData(List<Point> data) {
        if (data != null) {
            this.data.clear();
            addData(data);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemUserPointViewBinding binding = DataBindingUtil.inflate(
                (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_user_point_view, null, false);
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

        public ItemUserPointViewBinding mBinding;

        public MyViewHolder(ItemUserPointViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Point point) {

            mBinding.setPoint(point);

            // Runs the point binding immediately, so the reused row shows the new record as soon
            // as bind returns.
            mBinding.executePendingBindings();
        }

    }

}
