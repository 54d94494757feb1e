/*
 * Binds the pay screen's views to an Address and a PayViewModel, showing the buyer's name, phone
 * and address (or a choose-address hint) and the order total. Setters and observed-field callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes those bits and
 * updates just the views whose bits are set. The total is reached through the chain
 * payVm.mOrdersField → OrderDetailBean → OrdersBean, and every link is re-registered for
 * observation on each pass, so a change at any level marks the total dirty. Instances come from
 * the static inflate and bind methods, which check the root's layout tag.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnovo.beauty.ui.R;

public class ActivityPayBinding extends ViewDataBinding {

    /**
     * No included layouts are used, so sIncludes stays null; sViewsWithIds gives array slots to
     * views that have an id but no bound expression.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 10 are id-only views; slots 0 to 6 are the tagged views that carry
        // expressions.
        sViewsWithIds.put(R.id.ll_chosen_address, 7);
        sViewsWithIds.put(R.id.rb_weixinpay, 8);
        sViewsWithIds.put(R.id.rb_alipay, 9);
        sViewsWithIds.put(R.id.btn_pay, 10);
    }

    // views
    public final android.widget.Button btnPay;
    public final android.widget.LinearLayout llChosenAddress;
    public final android.widget.LinearLayout llNameAndPhone;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RadioButton rbAlipay;
    public final android.widget.RadioButton rbWeixinpay;
    public final android.widget.TextView tvBuyerAddress;
    private final android.widget.TextView tvBuyerName;
    public final android.widget.TextView tvBuyerPhone;
    public final android.widget.TextView tvChosenAddress;
    public final android.widget.TextView tvOrderTotalfee;
    // variables
    private com.velnovo.beauty.bean.base.Address mAddress;
    private com.velnovo.beauty.viewModel.pay.PayViewModel mPayVM;
    /**
     * Starts as -1 (all bits set) so everything is dirty before the first pass. Bit 0x1 is orders,
     * 0x2 address, 0x4 view model, 0x8 order detail, 0x10 the detail field and 0x20 full
     * invalidation; higher bits are set only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observation slots, matching localFieldId cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // mapBindings walks the view tree and fills an 11-entry array, indexed by each view's tag
        // or its sViewsWithIds slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnPay = (android.widget.Button) bindings[10];
        this.llChosenAddress = (android.widget.LinearLayout) bindings[7];
        this.llNameAndPhone = (android.widget.LinearLayout) bindings[1];
        this.llNameAndPhone.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbAlipay = (android.widget.RadioButton) bindings[9];
        this.rbWeixinpay = (android.widget.RadioButton) bindings[8];
        this.tvBuyerAddress = (android.widget.TextView) bindings[4];
        this.tvBuyerAddress.setTag(null);
        this.tvBuyerName = (android.widget.TextView) bindings[2];
        this.tvBuyerName.setTag(null);
        this.tvBuyerPhone = (android.widget.TextView) bindings[3];
        this.tvBuyerPhone.setTag(null);
        this.tvChosenAddress = (android.widget.TextView) bindings[5];
        this.tvChosenAddress.setTag(null);
        this.tvOrderTotalfee = (android.widget.TextView) bindings[6];
        this.tvOrderTotalfee.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 lies in both masks used by executeBindings (0x22 and 0x3d), so one
                // invalidation refreshes the address views and the total.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 52 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller knows this layout has no such variable.
        if (4 == variableId) {
            setAddress((com.velnovo.beauty.bean.base.Address) variable);
        }
        else if (52 == variableId) {
            setPayVM((com.velnovo.beauty.viewModel.pay.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(com.velnovo.beauty.bean.base.Address Address) {
        // Moves observation slot 1 to the new address, so later changes reach onChangeAddress
        // through case 1 of onFieldChange.
        updateRegistration(1, Address);
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.velnovo.beauty.bean.base.Address getAddress() {
        return mAddress;
    }

    public void setPayVM(com.velnovo.beauty.viewModel.pay.PayViewModel PayVM) {
        // Slot 2 observes the view model; its changes come back through onChangePayVM.
        updateRegistration(2, PayVM);
        this.mPayVM = PayVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.pay.PayViewModel getPayVM() {
        return mPayVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; a true result asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((com.velnovo.beauty.bean.OrdersBean) object, fieldId);
            case 1 :
                return onChangeAddress((com.velnovo.beauty.bean.base.Address) object, fieldId);
            case 2 :
                return onChangePayVM((com.velnovo.beauty.viewModel.pay.PayViewModel) object, fieldId);
            case 3 :
                return onChangeOrderDetail((com.velnovo.beauty.bean.OrderDetailBean) object, fieldId);
            case 4 :
                return onChangeOrderDetailField((android.databinding.ObservableField<com.velnovo.beauty.bean.OrderDetailBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrder(com.velnovo.beauty.bean.OrdersBean Order, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the object dirty; any other id returns false and triggers no
            // rebind. The same rule holds in the four handlers below.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeAddress(com.velnovo.beauty.bean.base.Address Address, int fieldId) {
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
    
    private boolean onChangePayVM(com.velnovo.beauty.viewModel.pay.PayViewModel PayVM, int fieldId) {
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
    
    private boolean onChangeOrderDetail(com.velnovo.beauty.bean.OrderDetailBean OrderDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeOrderDetailField(android.databinding.ObservableField<com.velnovo.beauty.bean.OrderDetailBean> OrderDetailField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressPhoneNumber = null;
        com.velnovo.beauty.viewModel.pay.PayViewModel payVm = mPayVM;
        com.velnovo.beauty.bean.OrderDetailBean orderDetail = null;
        com.velnovo.beauty.bean.base.Address address = mAddress;
        int nameAndPhoneVisibility = 0;
        int chosenAddressVisibility = 0;
        java.lang.String addressTrueName = null;
        boolean addressTrueNameIsNull = false;
        boolean addressTrueNameIsEmpty = false;
        java.lang.String addressAddress = null;
        android.databinding.ObservableField<com.velnovo.beauty.bean.OrderDetailBean> orderDetailField = null;
        com.velnovo.beauty.bean.OrdersBean orders = null;
        java.lang.String orderDetailOrderTotalAmount = null;

        // Runs when the address changed (0x2) or on full invalidation (0x20); a null address
        // leaves all three strings null.
        if ((dirtyFlags & 0x22L) != 0) {
            if (address != null) {
                addressPhoneNumber = address.getPhone_number();
                addressAddress = address.getAddress();
                addressTrueName = address.getTrue_name();
            }
            addressTrueNameIsNull = addressTrueName == null;
            // Bit 0x400 marks a non-null name, so the isEmpty check below runs only then.
            if ((dirtyFlags & 0x22L) != 0) {
                if (addressTrueNameIsNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // Any link of the total's chain, the view model, or invalidation makes this block run.
        if ((dirtyFlags & 0x3dL) != 0) {
            if (payVm != null) {
                orderDetailField = payVm.mOrdersField;
            }
            // Slots 4, 3 and 0 are registered in chain order; if a link is null, the later slots
            // are registered with null and the total stays null.
            updateRegistration(4, orderDetailField);
            if (orderDetailField != null) {
                orderDetail = orderDetailField.get();
            }
            updateRegistration(3, orderDetail);
            if (orderDetail != null) {
                orders = orderDetail.getOrder();
            }
            updateRegistration(0, orders);
            if (orders != null) {
                orderDetailOrderTotalAmount = orders.getTotal_amount();
            }
        }
        // Only reached for a non-null name; a null name has already decided noTrueName.
        if ((dirtyFlags & 0x400L) != 0) {
            addressTrueNameIsEmpty = android.text.TextUtils.isEmpty(addressTrueName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // without a receiver name the name/phone block is hidden and the "choose address" hint is shown
            boolean noTrueName = addressTrueNameIsNull ? true : addressTrueNameIsEmpty;
            if ((dirtyFlags & 0x22L) != 0) {
                if (noTrueName) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, a true_name of "" is non-null,
            // sets 0x400, and isEmpty gives true; the name/phone block is then hidden and the hint
            // shown.
            nameAndPhoneVisibility = noTrueName ? 8 : 0;
            chosenAddressVisibility = noTrueName ? 0 : 8;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.llNameAndPhone.setVisibility(nameAndPhoneVisibility);
            // Address text is set even when its view is being hidden.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyerAddress, addressAddress);
            this.tvBuyerAddress.setVisibility(nameAndPhoneVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyerName, addressTrueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyerPhone, addressPhoneNumber);
            this.tvChosenAddress.setVisibility(chosenAddressVisibility);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTotalfee, orderDetailOrderTotalAmount);
        }
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static ActivityPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPayBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }
    public static ActivityPayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_pay, null, false), bindingComponent);
    }
    public static ActivityPayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_pay_0"; any other view, including an
        // untagged one, throws.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }
}
