/*
 * Binds one row of a trial order list: it copies an OrdersBean's trade number, creation time and
 * total amount into text views, switches a status label and the cancel and pay buttons by order
 * status, and sends both buttons' clicks to a TrialOrderViewModel. Setters and change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes just the views whose inputs changed. Bit 1 is the order, bit 2
 * the view model and bit 4 a full refresh.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.OrdersBean;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.trial.TrialOrderViewModel;

public class ItemTrialOrdersBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by resource id and get fixed slots 7 to 9 in
        // the array mapBindings fills; the bound views take slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_order_product, 7);
        sViewsWithIds.put(R.id.tv_total, 8);
        sViewsWithIds.put(R.id.ll_cancle_or_pay, 9);
    }

    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final LinearLayout llCancleOrPay;
    @NonNull
    public final LinearLayout llOrderProduct;
    @NonNull
    public final TextView tvCancleTheOrder;
    @NonNull
    public final TextView tvCreateOrderTime;
    @NonNull
    public final TextView tvImmediatePay;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderTotalFee;
    @NonNull
    public final TextView tvTotal;
    /**
     * Pending work, read and written only inside synchronized(this): 1 means the order changed, 2
     * the view model changed and 4 everything; zero means no rebind is pending.
     */
    private long mDirtyFlags;
    @Nullable
    private OrdersBean mOrders;
    @Nullable
    private TrialOrderViewModel mOrdersViewModel;
    /**
     * Kept across rebinds so the same listener object stays on the buttons; only the view model it
     * calls is swapped.
     */
    @Nullable
    private ItemTrialOrdersBinding.OnClickListenerImpl mOnClickListener;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The 2 passed to super is the number of observed slots: slot 0 holds the order and slot 1 the
     * view model, matching the cases in onFieldChange.
     */
    public ItemTrialOrdersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Ten slots are filled, one per view in the row, and each field below is cast from its
        // fixed slot.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llCancleOrPay = (LinearLayout) bindings[9];
        this.llOrderProduct = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.tvCancleTheOrder = (TextView) bindings[4];
        this.tvCancleTheOrder.setTag((Object) null);
        this.tvCreateOrderTime = (TextView) bindings[2];
        this.tvCreateOrderTime.setTag((Object) null);
        this.tvImmediatePay = (TextView) bindings[5];
        this.tvImmediatePay.setTag((Object) null);
        this.tvOrderNo = (TextView) bindings[1];
        this.tvOrderNo.setTag((Object) null);
        this.tvOrderTotalFee = (TextView) bindings[3];
        this.tvOrderTotalFee.setTag((Object) null);
        this.tvTotal = (TextView) bindings[8];
        this.setRootTag(root);
        // The -1 set above is replaced here by 4, so the first executeBindings pass fills every
        // view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 4 is part of both input masks (5 and 6) in
            // executeBindings, so every view is refreshed anyway.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Variable id 50 is the order and 51 the view model; any other id is left alone and reported
     * as not set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 50:
                this.setOrders((OrdersBean) variable);
                break;
            case 51:
                this.setOrdersViewModel((TrialOrderViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Observes the new order under slot 0 so its change events reach onFieldChange, then marks bit
     * 1 and schedules a rebind. With a null order the texts are bound from null values and status
     * counts as 0.
     */
    public void setOrders(@Nullable OrdersBean Orders) {
        this.updateRegistration(0, Orders);
        this.mOrders = Orders;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Nullable
    public OrdersBean getOrders() {
        return this.mOrders;
    }

    /**
     * Same pattern as setOrders, using slot 1 and bit 2; the new model reaches the buttons through
     * the shared listener.
     */
    public void setOrdersViewModel(@Nullable TrialOrderViewModel ordersViewModel) {
        this.updateRegistration(1, ordersViewModel);
        this.mOrdersViewModel = ordersViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public TrialOrderViewModel getOrdersViewModel() {
        return this.mOrdersViewModel;
    }

    /**
     * Routes a change from an observed slot to its handler; a true result marks the binding dirty
     * so the base class schedules a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeOrders((OrdersBean) object, fieldId);
            case 1:
                return this.onChangeOrdersViewMo((TrialOrderViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the order dirty; any other property id is ignored and returns false,
     * so no rebind follows.
     */
    private boolean onChangeOrders(OrdersBean Orders, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeOrdersViewMo(TrialOrderViewModel OrdersViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * The dirty bits are copied and cleared inside the lock before any view is touched, so a
     * change that arrives during the pass sets fresh bits and leads to another pass instead of
     * being lost.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String totalAmountOrders = null;
        boolean staff1a = false;
        String stringStatusTrialA = null;
        int staffInvisible = 0;
        int statusVisibility = 0;
        boolean statusIsZero = false;
        OrdersBean orders = this.mOrders;
        int status = 0;
        String trade_no = null;
        TrialOrderViewModel ordersViewModel = this.mOrdersViewModel;
        String created_at = null;
        android.view.View.OnClickListener onClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Mask 5 is the order bit 1 plus the full-refresh bit 4.
        if ((5 & dirtyFlags) != 0L) {
            if (orders != null) {
                totalAmountOrders = orders.getTotal_amount();
                status = orders.getStatus();
                trade_no = orders.getTrade_no();
                created_at = orders.getCreated_at();
            }
            // Example: status 0 makes staff1a false and statusIsZero true, so the status label
            // gets 8 (GONE) and both buttons 0 (VISIBLE); status 2 gives the reverse.
            staff1a = status != 0;
            if (status == 0) {
                statusIsZero = true;
            } else {
                statusIsZero = false;
            }
            stringStatusTrialA = this.getRoot().getResources().getString(R.string.order_no) + trade_no;
            // Bits 16/8 and 64/32 record which branch was taken; nothing later in this method
            // reads them.
            if ((5 & dirtyFlags) != 0L) {
                if (staff1a) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if ((5 & dirtyFlags) != 0L) {
                if (statusIsZero) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if (staff1a) {
                statusVisibility = 0;
            } else {
                statusVisibility = 8;
            }

            if (statusIsZero) {
                staffInvisible = 0;
            } else {
                staffInvisible = 8;
            }
        }

        // Mask 6 is the view-model bit 2 plus bit 4; without a view model onClickListener stays
        // null.
        if ((6 & dirtyFlags) != 0L && ordersViewModel != null) {
            if (this.mOnClickListener == null) {
                this.mOnClickListener = new ItemTrialOrdersBinding.OnClickListenerImpl();
                // The model is non-null here, so setValue would return the listener itself.
                this.mOnClickListener.setValue(ordersViewModel);
                onClickListener = this.mOnClickListener;
            } else {
                onClickListener = this.mOnClickListener.setValue(ordersViewModel);
            }
        }

        // Runs on order or full-refresh changes only, so a view-model-only change leaves texts and
        // visibilities as they were.
        if ((5 & dirtyFlags) != 0L) {
            TrialOrderViewModel.trialOrderBackgroundText(this.mboundView6, status);
            this.mboundView6.setVisibility(statusVisibility);
            this.tvCancleTheOrder.setVisibility(staffInvisible);
            TextViewBindingAdapter.setText(this.tvCreateOrderTime, created_at);
            this.tvImmediatePay.setVisibility(staffInvisible);
            TextViewBindingAdapter.setText(this.tvOrderNo, stringStatusTrialA);
            TextViewBindingAdapter.setText(this.tvOrderTotalFee, totalAmountOrders);
        }

        // Also runs when the view model is null, and then both buttons are left with no listener.
        if ((6 & dirtyFlags) != 0L) {
            this.tvCancleTheOrder.setOnClickListener(onClickListener);
            this.tvImmediatePay.setOnClickListener(onClickListener);
        }

    }

    public static ItemTrialOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrialOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTrialOrdersBinding) DataBindingUtil.inflate(inflater, R.layout.item_trial_orders, root, attachToRoot, bindingComponent);
    }

    public static ItemTrialOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrialOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_trial_orders, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemTrialOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrialOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_trial_orders_0; any other view makes this throw
        // a RuntimeException.
        if (!"layout/item_trial_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemTrialOrdersBinding(bindingComponent, view);
        }
    }

    /**
     * One instance serves both buttons, and onClick passes the clicked view on, so a single
     * view-model method handles cancel and pay.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TrialOrderViewModel value;

        public ItemTrialOrdersBinding.OnClickListenerImpl setValue(TrialOrderViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller that uses the result ends up with no
            // listener.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.ordersListClick(arg0);
        }
    }
}
