/*
 * Shows trial orders as a list with one row per order. Each row draws the order's goods as child
 * views inside a linear layout. addData appends orders and stores the view model that every row
 * binds to. replaceData clears the list first. Each bind removes the goods views from the previous
 * bind and adds new ones.
 */
package com.velnovo.beauty.ui.trial.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.OrdersBean;
import com.velnovo.beauty.bean.base.Goods;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemTrialOrdersBinding;
import com.velnovo.beauty.ui.databinding.ItemUserOrderProductBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.trial.TrialOrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class TrialOrdersAdapter extends RecyclerView.Adapter<TrialOrdersAdapter.MyViewHolder>{

    private List<OrdersBean> data = new ArrayList<>();
    private TrialOrderViewModel trialOrderViewModel;

    /**
     * The view model is replaced on every call, even when data is null. The list is always
     * notified.
     */
    public void addData(List<OrdersBean> data, TrialOrderViewModel trialOrderViewModel) {
        if (null != data){
            this.data.addAll(data);
        }
        this.trialOrderViewModel = trialOrderViewModel;
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();
    }

    /**
     * With null data nothing happens: the list is not cleared and the view model is not updated.
     */
    public void replaceData(List<OrdersBean> data, TrialOrderViewModel ordersFragViewModel) {
        if (null != data){
            this.data.clear();
            addData(data,ordersFragViewModel);
        }
    }

    public List<OrdersBean> getData() {
        return data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater
                = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemTrialOrdersBinding binding = DataBindingUtil.inflate(inflater,R.layout.item_trial_orders,null,false);
        // The parent's context is kept so bindData can inflate a goods row for each item.
        return new MyViewHolder(binding,parent.getContext());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(data.get(position),trialOrderViewModel);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{

        private Context mContext;

        public MyViewHolder(ItemTrialOrdersBinding binding,Context context) {
            super(binding.getRoot());
            mBinding = binding;
            mContext = context;
        }

        public ItemTrialOrdersBinding mBinding;

        public void bindData(OrdersBean ordersBean,TrialOrderViewModel trialOrderViewModel) {
            mBinding.setOrders(ordersBean);
            List<Goods> goods = ordersBean.getGoods();
            // Holders are recycled, so the goods views from the previous order are removed first.
            // Without this step, products would pile up across binds.
            mBinding.llOrderProduct.removeAllViews();
            // Adds one child row per Goods, in list order. getGoods() must not return null.
            for (int i = 0; i < goods.size(); i++) {
                ItemUserOrderProductBinding binding = DataBindingUtil
                        .inflate((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                                R.layout.item_user_order_product,null,false);
                binding.setGood(goods.get(i));
                mBinding.llOrderProduct.addView(binding.getRoot());
            }
            mBinding.setOrdersViewModel(trialOrderViewModel);
            // The pay and cancel buttons each carry the order as a tag, so their click handlers
            // can find which order was tapped.
            mBinding.tvImmediatePay.setTag(ordersBean);
            mBinding.tvCancleTheOrder.setTag(ordersBean);
            mBinding.executePendingBindings();
        }

    }
}
