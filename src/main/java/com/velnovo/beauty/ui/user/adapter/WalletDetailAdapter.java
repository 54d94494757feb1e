/*
 * Lists WalletData rows by binding each one to the item_wallet_detail_layout, and takes no view
 * model. addData or replaceData fill the list and redraw it. onBindViewHolder then passes each
 * entry to MyViewHolder.bindData.
 */
package com.velnovo.beauty.ui.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.WalletData;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemWalletDetailLayoutBinding;
import com.velnovo.beauty.utils.L;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailAdapter extends RecyclerView.Adapter<WalletDetailAdapter.MyViewHolder> {

    private List<WalletData> data = new ArrayList<>();

    public List<WalletData> getData() {
        return data;
    }

    /**
     * Appends, so 10 rows plus a page of 10 gives 20. A null list adds nothing but the list still
     * redraws.
     */
    public void addData(List<WalletData> list){
        if (list != null) {
            data.addAll(list);
        }
        L.e("adapter :  size: "+data.size());
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the rows as they are and skips the redraw. Otherwise the rows are cleared
     * first.
     */
    public void replaceData(List<WalletData> list){
        if (list != null) {
            data.clear();
            addData(list);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout is inflated with no parent and is not attached; RecyclerView adds the root
        // view to the list itself.
        ItemWalletDetailLayoutBinding binding = DataBindingUtil.inflate((LayoutInflater) viewGroup.getContext()
                .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_wallet_detail_layout, null, false);
        return new WalletDetailAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WalletDetailAdapter.MyViewHolder myViewHolder, int i) {
        myViewHolder.bindData(data.get(i));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{

        public ItemWalletDetailLayoutBinding mBinding;

        public MyViewHolder(ItemWalletDetailLayoutBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(WalletData walletData){
            mBinding.setWallet(walletData);
            // Applies the entry at once, so a recycled row never shows stale wallet data for a
            // frame.
            mBinding.executePendingBindings();
        }
    }
}
