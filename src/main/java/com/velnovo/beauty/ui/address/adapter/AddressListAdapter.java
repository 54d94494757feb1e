/*
 * Shows Address rows in a RecyclerView, each row a data-bound layout that gets its Address plus
 * one shared AddressViewModel. Callers fill the list through addData, which appends, or
 * replaceData, which clears and then delegates to addData. Both end with a full
 * notifyDataSetChanged. On bind, the holder also tags the edit, delete and default-address views
 * with the row's Address.
 */
package com.velnovo.beauty.ui.address.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Address;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemAddressListViewBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.user.AddressViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址list的Adapter
 */

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyViewHolder> {

    /**
     * Backing list that getData returns as this same instance, so edits made through that
     * reference trigger no notification here.
     */
    private List<Address> data = new ArrayList<>();
    private AddressViewModel addressViewModel;

    public List<Address> getData() {
        return data;
    }

    /**
     * 追加数据
     * @param data
     * @param addressViewModel
     */
    public void addData(List<Address> data, AddressViewModel addressViewModel) {
        // A null list skips only the append: the view model is still replaced and a full refresh
        // still runs.
        if (data != null) {
            this.data.addAll(data);
        }
        this.addressViewModel = addressViewModel;
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();
    }

    /**
     * 数据重置
     * @param data
     * @param addressViewModel
     */
    public void replaceData(List<Address> data, AddressViewModel addressViewModel) {
        // Unlike addData, null input changes nothing: the current rows and view model stay and no
        // refresh is sent.
        if (data != null) {
            this.data.clear();
            addData(data, addressViewModel);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed and attachToRoot is false, so the row is only inflated here and
        // RecyclerView attaches it itself.
        ItemAddressListViewBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_address_list_view, null, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(data.get(position), addressViewModel);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemAddressListViewBinding mBinding;

        public MyViewHolder(ItemAddressListViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Address entity, AddressViewModel addressViewModel) {

            mBinding.setAddress(entity);
            mBinding.setAddressViewModel(addressViewModel);
            // Each of these views carries the row's Address as its tag, so a handler on it can
            // tell which address was tapped without knowing the position.
            mBinding.ivEditAddress.setTag(entity);
            mBinding.ivDeleteAddress.setTag(entity);
            mBinding.rbtnSetDefaultAddress.setTag(entity);

            // Applies the new variables immediately instead of on the next frame, so a recycled
            // row does not briefly show the previous address.
            mBinding.executePendingBindings();


        }
    }


}
