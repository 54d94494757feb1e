/*
 * Lists OrdersBean orders in a RecyclerView, and each row shows the order plus one nested product
 * view per item in its goods list. A single UserOrdersViewModel, replaced on every addData call,
 * is passed into each row's binding. The pay and cancel views are tagged with their order for
 * whatever code handles them.
 */
package com.velnovo.beauty.ui.user.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.OrdersBean;
import com.velnovo.beauty.bean.base.Goods;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemUserOrderProductBinding;
import com.velnovo.beauty.ui.databinding.ItemUserOrdersBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.user.UserOrdersViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrdersListAdapter extends RecyclerView.Adapter<OrdersListAdapter.MyViewHolder> {

    private List<OrdersBean> data = new ArrayList<>();

    /**
     * Shared by all rows and overwritten by each addData call, even one given a null list;
     * replaceData with null leaves it unchanged.
     */
    private UserOrdersViewModel mUserOrdersViewModel;
    public OrdersListAdapter() {
    }

    public void addData(List<OrdersBean> data, UserOrdersViewModel userOrdersViewModel) {
        if (data != null) {
            this.data.addAll(data);
        }
        mUserOrdersViewModel=userOrdersViewModel;
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();

    }

    public void replaceData(List<OrdersBean> data,UserOrdersViewModel userOrdersViewModel) {
        if (data != null) {
            this.data.clear();
            addData(data,userOrdersViewModel);
        }
    }

    public List<OrdersBean> getData() {
        return data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemUserOrdersBinding binding = DataBindingUtil.inflate(
                (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_user_orders, null, false);

        // Passes the parent's context so the holder can inflate product views during bind.
        return new MyViewHolder(binding,parent.getContext());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.bindData(data.get(position),mUserOrdersViewModel);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;
        public ItemUserOrdersBinding mBinding;
        public MyViewHolder(ItemUserOrdersBinding binding, Context context) {
            super(binding.getRoot());
            mBinding = binding;
            mContext = context;
        }
        public void bindData(OrdersBean ordersBean, UserOrdersViewModel userOrdersViewModel) {
            mBinding.setOrders(ordersBean);
            List<Goods> goods = ordersBean.getGoods();
            // Product rows from a previous binding must be removed first because the holder is
            // reused; otherwise an order with 2 goods, shown in a holder that last showed 3, would
            // end with 5 rows. getGoods is expected to return non-null.
            mBinding.llOrderProduct.removeAllViews();
            for(int i =0;i<goods.size();i++){
                ItemUserOrderProductBinding binding = DataBindingUtil.inflate(
                        (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                        R.layout.item_user_order_product, null, false);
                binding.setGood(goods.get(i));
                mBinding.llOrderProduct.addView(binding.getRoot());
            }
            mBinding.setOrdersViewModel(userOrdersViewModel);
            // Both action views carry the same order object as their tag, so a handler given
            // either view can recover the order.
            mBinding.tvImmediatePay.setTag(ordersBean);
            mBinding.tvCancleTheOrder.setTag(ordersBean);
            mBinding.executePendingBindings();
        }

    }
}
