/*
 * Holds a growing list of User rows and shows each through a data-bound item layout. addData
 * appends and then refreshes the whole list, and replaceData clears the list and then delegates to
 * addData, so one notification covers both steps. onCreateViewHolder inflates the binding, and
 * onBindViewHolder hands the user at the given position to the holder. The holder sets the user on
 * the binding, sets the role icon and then flushes the pending bindings.
 */
package com.velnovo.beauty.ui.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemMasterPrefectureViewBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人专区列表, 也用于我的关注列表。行点击由 LoadMoreRecyclerView 的 item 监听处理。
 */
public class MasterPrefectureListAdapter extends RecyclerView.Adapter<MasterPrefectureListAdapter.MyViewHolder> {
    /**
     * The list object is never swapped out, only cleared and appended to, so the reference handed
     * out by getData always points at what the adapter shows.
     */
    private List<User> data = new ArrayList<>();

    /**
     * Appends to the current items. A null list adds nothing, but the adapter is notified either
     * way.
     */
    public void addData(List<User> datas) {
        if (datas != null) {
            this.data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the current items as they are and sends no change notification.
     */
    public void replaceData(List<User> datas) {
        if (datas != null) {
            // The list is cleared before addData runs, so replaceData with an empty list empties
            // the rows and still sends one notification.
            this.data.clear();
            this.addData(datas);
        }
    }

    public List<User> getData() {
        // This is the live backing list, so a caller who changes it changes the rows without any
        // notification.
        return data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent is null and attachToRoot is false, so the RecyclerView attaches the row
        // itself.
        ItemMasterPrefectureViewBinding mBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.item_master_prefecture_view, null, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is within 0..size-1 of the current list, because getItemCount reports that
        // size.
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemMasterPrefectureViewBinding mBinding;

        public MyViewHolder(ItemMasterPrefectureViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(User user) {
            mBinding.setUser(user);
            // 达人/老师显示角色标识, 其他用户隐藏
            AppBasicSetUtil.setLevelIcon(mBinding.ivMasterAreaRole, user.getRole());
            // Applying the binding at once means a recycled row draws the new user on this frame
            // rather than the previous user.
            mBinding.executePendingBindings();
        }
    }
}
