/*
 * Backs the share dialog's RecyclerView with Share entries, each bound to a data-bound item
 * layout. addData appends and refreshes the whole list; replaceData clears and then reuses
 * addData. Binding sets the Share variable and also puts the entry's image straight onto the image
 * view.
 */
package com.velnovo.beauty.ui.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Share;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ShareItemBinding;
import com.velnovo.beauty.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享dialog
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<ShareDialogAdapter.MyViewHolder> {


    /**
     * Same list instance that getData returns; changes through it are not notified here.
     */
    private List<Share> data = new ArrayList<>();

    /**
     * A null list leaves the rows as they are but still refreshes all of them.
     */
    public void addData(List<Share> listData) {
        if (listData != null) {
            data.addAll(listData);
        }
        L.e("adapter :  size: " + data.size());
        notifyDataSetChanged();
    }

    /**
     * Null input is ignored, so the previous entries stay.
     */
    public void replaceData(List<Share> listData) {
        if (listData != null) {
            data.clear();
            addData(listData);
        }
    }

    public List<Share> getData() {
        return data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShareItemBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.share_item, null, false);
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
        public ShareItemBinding mBinding;

        public MyViewHolder(ShareItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Share entity) {


            mBinding.setShare(entity);
            // getImage is passed to setImageResource, so it must be a drawable resource id.
            mBinding.imageView.setImageResource(entity.getImage());

            mBinding.executePendingBindings();
        }
    }
}
