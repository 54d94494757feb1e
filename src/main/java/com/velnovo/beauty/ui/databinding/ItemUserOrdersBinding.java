/*
 * Binds one row of a user's order list from an OrdersBean, a UserOrdersViewModel and that class's
 * static ObservableBoolean isOrdersAll. Setters and change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings snapshots the bits and recomputes just the affected views.
 * The order supplies number, creation time, total and status text; status 0 shows the cancel and
 * pay buttons, and the status label shows only when isOrdersAll is true and the status is
 * non-zero. Both buttons share one click listener that forwards to the view model's
 * ordersListClick.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.OrdersBean;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.user.UserOrdersViewModel;

public class ItemUserOrdersBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids but no bound expression take indices 7 to 9, after the bound views 0 to
        // 6.
        sViewsWithIds.put(R.id.ll_order_product, 7);
        sViewsWithIds.put(R.id.tv_total, 8);
        sViewsWithIds.put(R.id.ll_cancle_or_pay, 9);
    }
    // views
    public final LinearLayout llCancleOrPay;
    public final LinearLayout llOrderProduct;
    private final LinearLayout mboundView0;
    private final TextView mboundView6;
    public final TextView tvCancleTheOrder;
    public final TextView tvCreateOrderTime;
    public final TextView tvImmediatePay;
    public final TextView tvOrderNo;
    public final TextView tvOrderTotalFee;
    public final TextView tvTotal;
    // variables
    private OrdersBean mOrders;
    /**
     * Cached click listener, created on first use and then pointed at each new view model.
     */
    private UserOrdersViewModel mOrdersViewModel;
    // values
    private OnClickListenerImpl mOnClickListener;

    /**
     * Bit 0x1 marks isOrdersAll changed, 0x2 the order, 0x4 the view model and 0x8 a full
     * invalidate; bits 0x10 to 0x200 are set only on the local copy in executeBindings to record
     * which branch a condition took.
     */
    private long mDirtyFlags = -1L;

    public ItemUserOrdersBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 observed slots are 0 for isOrdersAll, 1 for the order and 2 for the view model.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llCancleOrPay = (LinearLayout) bindings[9];
        this.llOrderProduct = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCancleTheOrder = (TextView) bindings[4];
        this.tvCancleTheOrder.setTag(null);
        this.tvCreateOrderTime = (TextView) bindings[2];
        this.tvCreateOrderTime.setTag(null);
        this.tvImmediatePay = (TextView) bindings[5];
        this.tvImmediatePay.setTag(null);
        this.tvOrderNo = (TextView) bindings[1];
        this.tvOrderNo.setTag(null);
        this.tvOrderTotalFee = (TextView) bindings[3];
        this.tvOrderTotalFee.setTag(null);
        this.tvTotal = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the masks 0xb, 0xa and 0xc in executeBindings, so a full
                // invalidate rebinds every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 50 and 51 are the variable ids routed to the two setters; any other id returns
            // false.
            case 50 :
                setOrders((OrdersBean) variable);
                break;
            case 51 :
                setOrdersViewModel((UserOrdersViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrders(OrdersBean orders) {
        updateRegistration(1, orders);
        this.mOrders = orders;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public OrdersBean getOrders() {
        return mOrders;
    }

    public void setOrdersViewModel(UserOrdersViewModel ordersViewModel) {
        // Slot 2 observes the view model, so a change it reports for all fields rebuilds the click
        // listener.
        updateRegistration(2, ordersViewModel);
        this.mOrdersViewModel = ordersViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public UserOrdersViewModel getOrdersViewModel() {
        return mOrdersViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot given to updateRegistration; true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsOrdersAll((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOrders((OrdersBean) object, fieldId);
            case 2 :
                return onChangeOrdersViewModel((UserOrdersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsOrdersAll(ObservableBoolean IsOrdersAll, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for all properties; changes to a single named property return
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrders(OrdersBean Orders, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrdersViewModel(UserOrdersViewModel OrdersViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the setters' lock, so bits set during binding wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean ordersStatusNotZero = false;
        java.lang.String orderNoText = null;
        int statusTextVisibility = 0;
        android.view.View.OnClickListener ordersListClickListener = null;
        java.lang.String ordersTotalAmount = null;
        com.velnovo.beauty.bean.OrdersBean orders = mOrders;
        int ordersStatus = 0;
        java.lang.String ordersTradeNo = null;
        com.velnovo.beauty.viewModel.user.UserOrdersViewModel ordersViewModel = mOrdersViewModel;
        java.lang.String ordersCreatedAt = null;
        boolean isOrdersAllValue = false;
        int pendingActionsVisibility = 0;
        java.lang.String ordersStatusText = null;

        // Mask 0xb covers isOrdersAll, order and invalidate, every input of the status label's
        // visibility. isOrdersAll is static, so every row registers the same ObservableBoolean and
        // all rows rebind when it flips.
        if ((dirtyFlags & 0xbL) != 0) {
                android.databinding.ObservableBoolean isOrdersAll = UserOrdersViewModel.isOrdersAll;
                updateRegistration(0, isOrdersAll);

                if (isOrdersAll != null) {
                    isOrdersAllValue = isOrdersAll.get();
                }
                // 0x80 on the local copy makes the block below work out whether the status is
                // non-zero, which the label needs only when isOrdersAll is true.
                if((dirtyFlags & 0xbL) != 0) {
                    if(isOrdersAllValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // Mask 0xa covers the order and a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null order leaves the status at 0, so the cancel and pay buttons show and the
                // order-number text ends in null.
                if (orders != null) {
                    ordersTotalAmount = orders.getTotal_amount();
                    ordersStatus = orders.getStatus();
                    ordersTradeNo = orders.getTrade_no();
                    ordersCreatedAt = orders.getCreated_at();
                    ordersStatusText = orders.getStatus_text();
                }

                // status 0: the order is still waiting to be paid
                boolean ordersStatusZero = (ordersStatus == 0) ? true : false;

                // The order_no string is followed directly by the trade number, with no separator
                // added here.
                orderNoText = getRoot().getResources().getString(R.string.order_no) + ordersTradeNo;
                if((dirtyFlags & 0xaL) != 0) {
                    if(ordersStatusZero) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Example: status 0 gives VISIBLE to both buttons; status 1 or any other value
                // gives GONE.
                pendingActionsVisibility = ((ordersStatusZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc covers the view model and invalidate; with a null view model the listener stays
        // null and both buttons lose their listeners below.
        if ((dirtyFlags & 0xcL) != 0 && ordersViewModel != null) {
                // One OnClickListenerImpl is reused across passes; setValue only changes which
                // view model it forwards to.
                ordersListClickListener = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(ordersViewModel));
        }
        // The status is read again because this block also runs when only isOrdersAll changed
        // (0x1); the 0xa block is then skipped and ordersStatus would otherwise still be 0.
        if ((dirtyFlags & 0x80L) != 0) {

                if (orders != null) {
                    ordersStatus = orders.getStatus();
                }

                ordersStatusNotZero = (ordersStatus != 0) ? true : false;
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // the status label is shown only in the "all orders" list, and not for unpaid orders
                boolean showStatusText = isOrdersAllValue ? ordersStatusNotZero : false;
                if ((dirtyFlags & 0xbL) != 0) {
                    if(showStatusText) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Example: isOrdersAll true with status 2 gives VISIBLE, status 0 gives GONE, and
                // isOrdersAll false gives GONE for any status.
                statusTextVisibility = ((showStatusText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, ordersStatusText);
            // The static orderBackgroundText gets the label view and the raw status, and runs only
            // when the order changed.
            UserOrdersViewModel.orderBackgroundText(this.mboundView6, ordersStatus);
            this.tvCancleTheOrder.setVisibility(pendingActionsVisibility);
            TextViewBindingAdapter.setText(this.tvCreateOrderTime, ordersCreatedAt);
            this.tvImmediatePay.setVisibility(pendingActionsVisibility);
            TextViewBindingAdapter.setText(this.tvOrderNo, orderNoText);
            TextViewBindingAdapter.setText(this.tvOrderTotalFee, ordersTotalAmount);
        }
        // Visibility uses the wider 0xb mask, so flipping isOrdersAll alone updates the label
        // without setting its text again.
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView6.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both buttons get the same listener, which passes the clicked view on to
            // ordersListClick.
            this.tvCancleTheOrder.setOnClickListener(ordersListClickListener);
            this.tvImmediatePay.setOnClickListener(ordersListClickListener);
        }
    }

    public static ItemUserOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemUserOrdersBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_user_orders, root, attachToRoot, bindingComponent);
    }
    public static ItemUserOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserOrdersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_user_orders, null, false), bindingComponent);
    }
    public static ItemUserOrdersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserOrdersBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout raises a
        // RuntimeException.
        if (!"layout/item_user_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserOrdersBinding(bindingComponent, view);
    }
    /**
     * Holds one view model and forwards every click to its ordersListClick, passing the clicked
     * view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserOrdersViewModel value;
        public OnClickListenerImpl setValue(UserOrdersViewModel value) {
            this.value = value;
            // A null value makes setValue return null rather than the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ordersListClick(arg0); 
        }
    }
}
