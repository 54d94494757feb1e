/*
 * Shows one points order in a list row: order number, creation time, total amount, a status label,
 * and cancel and pay buttons. The orders bean (bit 0x1, slot 0) and the IntegralOrderViewModel
 * (bit 0x2, slot 1) each mark their own dirty bit, and 0x4 forces a full pass. executeBindings
 * refreshes the text and visibility group when the orders bit is set, and the click-listener group
 * when the view model bit is set. Status 0 shows the cancel and pay buttons and hides the status
 * text, and any other status does the reverse. Both buttons share one reused OnClickListenerImpl
 * that forwards the click to the view model's ordersListClick.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.velnovo.beauty.viewModel.user.IntegralOrderViewModel;

public class ItemIntegralOrdersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 hold views that have ids but no binding expressions, so they are mapped by
        // id rather than by tag.
        sViewsWithIds.put(R.id.ll_order_product, 7);
        sViewsWithIds.put(R.id.tv_total, 8);
        sViewsWithIds.put(R.id.ll_cancle_or_pay, 9);
    }
    // views
    public final LinearLayout llCancleOrPay;
    public final LinearLayout llOrderProduct;
    private final LinearLayout mRoot;
    private final TextView mStatusText;
    public final TextView tvCancleTheOrder;
    public final TextView tvCreateOrderTime;
    public final TextView tvImmediatePay;
    public final TextView tvOrderNo;
    public final TextView tvOrderTotalFee;
    public final TextView tvTotal;
    // variables
    private OrdersBean mOrders;
    private IntegralOrderViewModel mOrdersViewModel;
    // listeners
    private OnClickListenerImpl mClickListener;

    public ItemIntegralOrdersBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the orders bean and 1 for the view model.
        super(bindingComponent, root, 2);
        // The array has 10 entries, and indices 0 to 9 are read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Views mapped by id, such as this one, keep their tags. Tag-mapped views have their tags
        // cleared after they are stored.
        this.llCancleOrPay = (LinearLayout) bindings[9];
        this.llOrderProduct = (LinearLayout) bindings[7];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mStatusText = (TextView) bindings[6];
        this.mStatusText.setTag(null);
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
            // 0x4 alone passes both the 0x5 and 0x6 masks, so a full pass sets texts, visibilities
            // and listeners.
            mDirtyFlags = 0x4L;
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
        switch(variableId) {
            // 50 is the orders variable and 51 is the view model variable. Any other id returns
            // false.
            case 50 :
                setOrders((OrdersBean) variable);
                return true;
            case 51 :
                setOrdersViewModel((IntegralOrderViewModel) variable);
                return true;
        }
        return false;
    }

    public void setOrders(OrdersBean Orders) {
        // Moves the slot 0 listener to the new bean, so that bean's later change notifications
        // reach onChangeOrders.
        updateRegistration(0, Orders);
        this.mOrders = Orders;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public OrdersBean getOrders() {
        return mOrders;
    }
    public void setOrdersViewModel(IntegralOrderViewModel OrdersViewModel) {
        // Registering the view model in slot 1 means a change it reports with fieldId 0 rebinds
        // the click listeners.
        updateRegistration(1, OrdersViewModel);
        this.mOrdersViewModel = OrdersViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public IntegralOrderViewModel getOrdersViewModel() {
        return mOrdersViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrders((OrdersBean) object, fieldId);
            case 1 :
                return onChangeOrdersViewMo((IntegralOrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrders(OrdersBean orders, int fieldId) {
        // Only fieldId 0 marks the orders dirty. Other field ids are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrdersViewMo(IntegralOrderViewModel ordersViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass schedules the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ordersStatus = 0;
        int ordersStatusShowViewVisibility = 0;
        java.lang.String ordersTradeNo = null;
        int ordersStatusBtnShowViewVisibility = 0;
        java.lang.String stringFormatIntegralOrderIn = null;
        java.lang.String ordersTotalAmount = null;
        java.lang.String ordersCreatedAt = null;
        com.velnovo.beauty.bean.OrdersBean orders = mOrders;
        android.view.View.OnClickListener ordersViewModelListT = null;
        com.velnovo.beauty.viewModel.user.IntegralOrderViewModel ordersViewModel = mOrdersViewModel;

        // 0x5 means the orders changed or a full pass is due.
        if ((dirtyFlags & 0x5L) != 0) {



                // When orders is null, status stays 0, so the buttons show and the status text
                // hides. The times and amount stay null, and Java string concatenation turns the
                // order number line into the resource string followed by "null".
                if (orders != null) {
                    // read orders.total_amount
                    ordersTotalAmount = orders.getTotal_amount();
                    // read orders.status
                    ordersStatus = orders.getStatus();
                    // read orders.trade_no
                    ordersTradeNo = orders.getTrade_no();
                    // read orders.created_at
                    ordersCreatedAt = orders.getCreated_at();
                }


                // read orders.status != 0
                ordersStatusShowViewVisibility = ((ordersStatus) != (0)) ? 0 : 8;


                // read orders.status == 0
                ordersStatusBtnShowViewVisibility = ((ordersStatus) == (0)) ? 0 : 8;


                // read (@string/order_no) + (orders.trade_no)
                stringFormatIntegralOrderIn = (getRoot().getResources().getString(R.string.order_no)) + (ordersTradeNo);
            // Each visibility branch records its choice in a local flag bit (0x8 to 0x40). These
            // bits are never written back to mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(ordersStatus != 0) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(ordersStatus == 0) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x6 means the view model changed or a full pass is due, and only the click listeners
        // depend on it.
        if ((dirtyFlags & 0x6L) != 0) {



                // When there is no view model, the listener stays null, so the cancel and pay
                // buttons are given a null listener.
                if (ordersViewModel != null) {
                    // read ordersViewModel::ordersListClick
                    ordersViewModelListT = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(ordersViewModel));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The status label is styled through a static IntegralOrderViewModel method that
                // receives the status value. For example, status 2 makes this label visible (0)
                // and hides the buttons (8).
                IntegralOrderViewModel.integralOrderBackgroundText(this.mStatusText, ordersStatus);
                this.mStatusText.setVisibility(ordersStatusShowViewVisibility);
                this.tvCancleTheOrder.setVisibility(ordersStatusBtnShowViewVisibility);
                TextViewBindingAdapter.setText(this.tvCreateOrderTime, ordersCreatedAt);
                this.tvImmediatePay.setVisibility(ordersStatusBtnShowViewVisibility);
                // The order number line is the order_no resource string followed by trade_no,
                // built above from the bean.
                TextViewBindingAdapter.setText(this.tvOrderNo, stringFormatIntegralOrderIn);
                TextViewBindingAdapter.setText(this.tvOrderTotalFee, ordersTotalAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Cancel and pay share one listener, and ordersListClick receives the view that
                // was clicked.
                this.tvCancleTheOrder.setOnClickListener(ordersViewModelListT);
                this.tvImmediatePay.setOnClickListener(ordersViewModelListT);
        }
    }

    public static ItemIntegralOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemIntegralOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemIntegralOrdersBinding) DataBindingUtil.inflate(inflater, R.layout.item_integral_orders, root, attachToRoot, bindingComponent);
    }
    public static ItemIntegralOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemIntegralOrdersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_integral_orders, null, false), bindingComponent);
    }
    public static ItemIntegralOrdersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemIntegralOrdersBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag, or a RuntimeException naming the actual tag
        // is thrown.
        if (!"layout/item_integral_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIntegralOrdersBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. It is replaced on every setValue call.
         */
        private IntegralOrderViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only attached when setValue returned this, which happens only for a
            // non-null value.
            value.ordersListClick(arg0);
        }
        public OnClickListenerImpl setValue(IntegralOrderViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller attaches no listener instead of
            // one that would forward to null.
            return value == null ? null : this;
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll then replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orders
        flag 1 (0x2L): ordersViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): orders.status != 0? View.VISIBLE : View.GONE
        flag 4 (0x10L): orders.status != 0? View.VISIBLE : View.GONE
        flag 5 (0x20L): orders.status == 0? View.VISIBLE : View.GONE
        flag 6 (0x40L): orders.status == 0? View.VISIBLE : View.GONE
    flag mapping end*/
}
