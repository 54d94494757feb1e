/*
 * Lists Address rows to pick from, each a data-bound layout bound to its Address and one shared
 * ChosenAddressViewModel. addData appends and stores the view model, and replaceData clears first
 * and then reuses addData. Both finish with a full notifyDataSetChanged. onBindViewHolder shows
 * the divider on the first row only, then the holder binds the address and tags the radio button
 * with it.
 */
package com.velnovo.beauty.ui.address.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Address;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemChosenAddressViewBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.user.ChosenAddressViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址列表的Adapter
 */

public class ChosenAddressAdapter extends RecyclerView.Adapter<ChosenAddressAdapter.MyViewHolder> {

    /**
     * Backing list handed out as-is by getData; changes made through that reference are not
     * followed by a notification.
     */
    private List<Address> data = new ArrayList<>();
    private ChosenAddressViewModel mChosenAddressViewModel;

    public List<Address> getData() {
        return data;
    }

    /**
     * 追加数据
     * @param data
     * @param chosenAddressViewModel
     */
    public void addData(List<Address> data, ChosenAddressViewModel chosenAddressViewModel) {
        // Null data still swaps in the new view model and refreshes every row; only the append is
        // skipped.
        if (data != null) {
            this.data.addAll(data);
        }
        mChosenAddressViewModel = chosenAddressViewModel;
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();
    }

    /**
     * 数据重置
     * @param data
     * @param chosenAddressViewModel
     */
    public void replaceData(List<Address> data, ChosenAddressViewModel chosenAddressViewModel) {
        // Null data is ignored entirely here, so existing rows and the old view model remain.
        if (data != null) {
            this.data.clear();
            addData(data, chosenAddressViewModel);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChosenAddressViewBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_chosen_address_view, null, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The divider is set on every bind, both ways, because holders are recycled. With three
        // rows, position 0 shows it and positions 1 and 2 hide it.
        if (position == 0) {
            holder.mBinding.viewItemDivider.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.viewItemDivider.setVisibility(View.GONE);
        }
        holder.bindData(data.get(position), mChosenAddressViewModel);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemChosenAddressViewBinding mBinding;

        public MyViewHolder(ItemChosenAddressViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Address entity, ChosenAddressViewModel chosenAddressViewModel) {

            mBinding.setAddress(entity);
            mBinding.setChosenAddressVM(chosenAddressViewModel);
            // The radio button carries the row's Address as its tag, so a listener on it can read
            // the chosen address directly.
            mBinding.rbChosen.setTag(entity);

            // Forces the binding to apply now, so a reused row never flashes the prior address.
            mBinding.executePendingBindings();

        }
    }
}
