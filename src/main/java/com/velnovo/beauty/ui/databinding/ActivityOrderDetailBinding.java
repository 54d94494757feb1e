/*
 * Binds the order detail layout to an OrdersBean, the Express it holds and a buyer Address. It
 * turns order status, tracking number and recipient name into text and visibility on about twenty
 * views. setOrder and setAddress, and observed changes to the order, address or express object,
 * each set one dirty bit under a lock and request a rebind. executeBindings takes a snapshot of
 * the bits, derives strings and VISIBLE/GONE values only for the groups whose bits are set, and
 * then writes them to the views. Bit 0x8 marks a full rebind and is part of every group mask, so
 * invalidateAll refreshes every bound view.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.OrdersBean;
import com.velnovo.beauty.bean.base.Address;
import com.velnovo.beauty.bean.base.Express;
import com.velnovo.beauty.ui.R;

public class ActivityOrderDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views carry no bound expressions, so they are found by id and placed at slots
        // 18 and 19 of the mapBindings array; every other slot is found through its binding tag.
        sViewsWithIds.put(R.id.ll_order_product, 18);
        sViewsWithIds.put(R.id.RecyclerView, 19);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView RecyclerView;
    @NonNull
    public final android.widget.LinearLayout llContactCustomerService;
    @NonNull
    public final android.widget.LinearLayout llExpressRootView;
    @NonNull
    public final android.widget.LinearLayout llNameAndPhone;
    @NonNull
    public final android.widget.LinearLayout llOrderProduct;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView tvBuyerAddress;
    @NonNull
    public final android.widget.TextView tvBuyerPhone;
    @NonNull
    public final android.widget.TextView tvCancelOrder;
    @NonNull
    public final android.widget.TextView tvChangeAddress;
    @NonNull
    public final android.widget.TextView tvChosenAddress;
    @NonNull
    public final android.widget.TextView tvDelOrder;
    @NonNull
    public final android.widget.TextView tvExpressNoCompany;
    @NonNull
    public final android.widget.TextView tvOrderStatus;
    @NonNull
    public final android.widget.TextView tvPay;
    // variables
    @Nullable
    private Address mAddress;
    @Nullable
    private OrdersBean mOrder;

    public ActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves observable slots: 0 for the order, 1 for the address and 2 for the
        // order's express object.
        super(bindingComponent, root, 3);
        // The 20 slots cover layout indexes 0 to 19, including the two views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the tag-located views below have their tags
        // cleared.
        this.RecyclerView = (android.support.v7.widget.RecyclerView) bindings[19];
        this.llContactCustomerService = (android.widget.LinearLayout) bindings[16];
        this.llContactCustomerService.setTag(null);
        this.llExpressRootView = (android.widget.LinearLayout) bindings[10];
        this.llExpressRootView.setTag(null);
        this.llNameAndPhone = (android.widget.LinearLayout) bindings[4];
        this.llNameAndPhone.setTag(null);
        this.llOrderProduct = (android.widget.LinearLayout) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvBuyerAddress = (android.widget.TextView) bindings[7];
        this.tvBuyerAddress.setTag(null);
        this.tvBuyerPhone = (android.widget.TextView) bindings[6];
        this.tvBuyerPhone.setTag(null);
        this.tvCancelOrder = (android.widget.TextView) bindings[12];
        this.tvCancelOrder.setTag(null);
        this.tvChangeAddress = (android.widget.TextView) bindings[14];
        this.tvChangeAddress.setTag(null);
        this.tvChosenAddress = (android.widget.TextView) bindings[8];
        this.tvChosenAddress.setTag(null);
        this.tvDelOrder = (android.widget.TextView) bindings[15];
        this.tvDelOrder.setTag(null);
        this.tvExpressNoCompany = (android.widget.TextView) bindings[11];
        this.tvExpressNoCompany.setTag(null);
        this.tvOrderStatus = (android.widget.TextView) bindings[3];
        this.tvOrderStatus.setTag(null);
        this.tvPay = (android.widget.TextView) bindings[17];
        this.tvPay.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with 0x8, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is contained in the 0x9, 0xa and 0xd masks that
                // executeBindings tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 4 and 48 match the ids that setAddress and setOrder report through
            // notifyPropertyChanged.
            case 4 :
                setAddress((Address) variable);
                break;
            case 48 :
                setOrder((OrdersBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(@Nullable OrdersBean Order) {
        // Moves the slot-0 listener to the new order. The listener on the express object is moved
        // separately, inside executeBindings.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public OrdersBean getOrder() {
        return mOrder;
    }

    public void setAddress(@Nullable Address Address) {
        updateRegistration(1, Address);
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public Address getAddress() {
        return mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 is filled by executeBindings, not by a setter. Each handler below reacts only to
        // field id 0 and sets its object's bit, so other field ids cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((OrdersBean) object, fieldId);
            case 1 :
                return onChangeAddress((Address) object, fieldId);
            case 2 :
                return onChangeExpressOrder((Express) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrder(OrdersBean Order, int fieldId) {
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

    private boolean onChangeAddress(Address Address, int fieldId) {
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

    private boolean onChangeExpressOrder(Express ExpressOrder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // An express-only change sets 0x4, which only the 0xd mask holds. It
                        // reruns the express row but skips the status block guarded by 0x9.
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
        synchronized(this) {
            // Reading and zeroing the bits in one locked step lets a change arriving mid-pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that the whole pass works on the same order and
        // address, even if a setter replaces a field meanwhile.
        com.velnovo.beauty.bean.OrdersBean order = mOrder;
        com.velnovo.beauty.bean.base.Address address = mAddress;
        java.lang.String orderTotal_amount = null;
        java.lang.String orderTrade_no = null;
        java.lang.String orderStatus_text = null;
        java.lang.String orderCreated_at = null;
        // Status stays 0 when the order is null, so a missing order is shown like a status-0
        // order: cancel and pay visible, contact hidden.
        int orderStatus = 0;
        java.lang.String orderNoText = null;
        java.lang.String orderCreateTimeText = null;
        com.velnovo.beauty.bean.base.Express expressOrder = null;
        java.lang.String expressOrderExpress_no = null;
        java.lang.String expressNoCompanyText = null;
        java.lang.String addressPhone_number = null;
        java.lang.String addressAddress = null;
        java.lang.String addressTrue_name = null;
        boolean orderStatus0 = false;
        boolean orderStatus1 = false;
        boolean orderStatus3 = false;
        boolean expressNoIsNull = false;
        boolean expressNoIsEmpty = false;
        boolean trueNameIsNull = false;
        boolean trueNameIsEmpty = false;
        int contactVisibility = 0;
        int cancelAndPayVisibility = 0;
        int delOrderVisibility = 0;
        int changeAddressVisibility = 0;
        int mboundView13Visibility = 0;
        int nameAndAddressVisibility = 0;
        int chosenAddressVisibility = 0;
        int expressVisibility = 0;

        // 0xd means order, express or full rebind. The express row depends on both the order,
        // which supplies the express object, and the express object itself.
        if ((dirtyFlags & 0xdL) != 0) {
            // Only an order change or a full rebind recomputes the text and visibility that depend
            // on status.
            if ((dirtyFlags & 0x9L) != 0) {
                if (order != null) {
                    orderTotal_amount = order.getTotal_amount();
                    orderTrade_no = order.getTrade_no();
                    orderStatus_text = order.getStatus_text();
                    orderCreated_at = order.getCreated_at();
                    orderStatus = order.getStatus();
                }
                // The order_no and order_create_time strings are used as prefixes, read from the
                // root view's resources on each pass.
                orderNoText = (getRoot().getResources().getString(R.string.order_no)) + (orderTrade_no);
                orderCreateTimeText = (getRoot().getResources().getString(R.string.order_create_time)) + (orderCreated_at);
                boolean orderStatusNot0 = orderStatus != 0;
                orderStatus3 = orderStatus == 3;
                orderStatus0 = orderStatus == 0;
                // Bits above 0x8 live only in this local copy and record which side of each
                // condition was taken. Later steps then run a follow-up test only when it can
                // change the result. These bits never reach mDirtyFlags.
                dirtyFlags |= orderStatusNot0 ? 0x20000L : 0x10000L;
                dirtyFlags |= orderStatus3 ? (0x2000L | 0x8000000L) : (0x1000L | 0x4000000L);
                dirtyFlags |= orderStatus0 ? (0x200L | 0x800L) : (0x100L | 0x400L);
                contactVisibility = orderStatusNot0 ? View.VISIBLE : View.GONE;
                delOrderVisibility = orderStatus3 ? View.VISIBLE : View.GONE;
                cancelAndPayVisibility = orderStatus0 ? View.VISIBLE : View.GONE;
            }
            if (order != null) {
                // read order.express
                expressOrder = order.getExpress();
            }
            // Registering slot 2 on every pass moves the listener to the express object the order
            // holds now, or clears it when there is none.
            updateRegistration(2, expressOrder);
            if (expressOrder != null) {
                // read expressOrder.express_no
                expressOrderExpress_no = expressOrder.getExpress_no();
            }
            expressNoIsNull = expressOrderExpress_no == null;
            expressNoCompanyText = (getRoot().getResources().getString(R.string.express_no_company)) + (expressOrderExpress_no);
            // 0x1000000 is set only for a non-null number, so the emptiness check below runs only
            // in that case.
            dirtyFlags |= expressNoIsNull ? 0x2000000L : 0x1000000L;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (address != null) {
                // read address.phone_number
                addressPhone_number = address.getPhone_number();
                // read address.address
                addressAddress = address.getAddress();
                // read address.true_name
                addressTrue_name = address.getTrue_name();
            }
            trueNameIsNull = addressTrue_name == null;
            // 0x100000 is set only for a non-null name, which gates the emptiness check that
            // follows.
            dirtyFlags |= trueNameIsNull ? 0x200000L : 0x100000L;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // A null name has already been counted as missing, so this check only tells a non-null
            // name apart from an empty one.
            trueNameIsEmpty = TextUtils.isEmpty(addressTrue_name);
        }
        // (order.status == 1) is only needed when the status is not 0 or not 3
        if ((dirtyFlags & 0x4000100L) != 0) {
            orderStatus1 = orderStatus == 1;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            expressNoIsEmpty = TextUtils.isEmpty(expressOrderExpress_no);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Worked cases: status 1 makes both flags true, so tvChangeAddress and mboundView13
            // show. Status 0 shows only tvChangeAddress, status 3 only mboundView13, and status 2
            // hides both.
            boolean orderStatus0Or1 = orderStatus0 || orderStatus1;
            boolean orderStatus3Or1 = orderStatus3 || orderStatus1;
            dirtyFlags |= orderStatus0Or1 ? 0x8000L : 0x4000L;
            dirtyFlags |= orderStatus3Or1 ? 0x800000L : 0x400000L;
            changeAddressVisibility = orderStatus0Or1 ? View.VISIBLE : View.GONE;
            mboundView13Visibility = orderStatus3Or1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null or empty true_name hides llNameAndPhone and tvBuyerAddress and shows
            // tvChosenAddress in their place. Any non-empty name does the reverse.
            boolean trueNameMissing = trueNameIsNull || trueNameIsEmpty;
            dirtyFlags |= trueNameMissing ? (0x80L | 0x80000L) : (0x40L | 0x40000L);
            nameAndAddressVisibility = trueNameMissing ? View.GONE : View.VISIBLE;
            chosenAddressVisibility = trueNameMissing ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null or empty express_no hides the whole express row. Any non-empty number shows
            // it, with the express_no_company prefix in front.
            boolean expressNoMissing = expressNoIsNull || expressNoIsEmpty;
            dirtyFlags |= expressNoMissing ? 0x20L : 0x10L;
            expressVisibility = expressNoMissing ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Status map for the buttons: 0 shows cancel and pay; 3 shows delete and contact; any
            // other non-zero status shows only contact among these.
            this.llContactCustomerService.setVisibility(contactVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderNoText);
            this.mboundView13.setVisibility(mboundView13Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderCreateTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, orderTotal_amount);
            this.tvCancelOrder.setVisibility(cancelAndPayVisibility);
            this.tvChangeAddress.setVisibility(changeAddressVisibility);
            this.tvDelOrder.setVisibility(delOrderVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, orderStatus_text);
            // tvPay shares cancelAndPayVisibility with tvCancelOrder, so the two always show or
            // hide together.
            this.tvPay.setVisibility(cancelAndPayVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This group also runs for an express-only change, so a new tracking number updates
            // only these two views.
            this.llExpressRootView.setVisibility(expressVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpressNoCompany, expressNoCompanyText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Name, address and phone are written even while their views are hidden, so the views
            // hold current values when the name becomes present.
            this.llNameAndPhone.setVisibility(nameAndAddressVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, addressTrue_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyerAddress, addressAddress);
            this.tvBuyerAddress.setVisibility(nameAndAddressVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyerPhone, addressPhone_number);
            this.tvChosenAddress.setVisibility(chosenAddressVisibility);
        }
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then goes through the same tag check as any other
        // view.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    public static ActivityOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's binding tag is accepted; any other view throws
        // before a binding is built.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): address
        flag 2 (0x4L): expressOrder
        flag 3 (0x8L): null
    flag mapping end*/
}
