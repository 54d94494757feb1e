/*
 * Holds the views of the activity_withdraw layout and switches between two sets of them using the
 * static WithdrawActivity.isPhone flag. The constructor places thirteen views in fields, clears
 * the tags of the five it updates and calls invalidateAll, which schedules a rebind.
 * executeBindings then reads isPhone and sets four visibilities. isPhone is read only during a
 * rebind, so a later change to it appears on screen only after invalidateAll runs again. The
 * static inflate and bind methods create the binding, and bind refuses any view whose root tag
 * does not name this layout.
 */
package com.velnovo.beauty.ui.databinding;

import android.view.View;

import com.velnovo.beauty.ui.R;

public class ActivityWithdrawBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array: slots 5
     * to 12, after the five bound views in slots 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone_number, 5);
        sViewsWithIds.put(R.id.radio_group, 6);
        sViewsWithIds.put(R.id.rbtn_twenty, 7);
        sViewsWithIds.put(R.id.rbtn_thirty, 8);
        sViewsWithIds.put(R.id.rbtn_fifty, 9);
        sViewsWithIds.put(R.id.et_phone_alipay, 10);
        sViewsWithIds.put(R.id.et_wallet_number, 11);
        sViewsWithIds.put(R.id.btn_deposit_wallet, 12);
    }
    /**
     * Starts with every bit set, so the binding reports pending work from construction on; the
     * constructor's invalidateAll narrows it to 0x2, the only bit executeBindings tests.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.Button btnDepositWallet;
    public final android.widget.EditText etPhoneAlipay;
    public final android.widget.EditText etPhoneNumber;
    public final android.widget.EditText etWalletNumber;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton rbtnFifty;
    public final android.widget.RadioButton rbtnThirty;
    public final android.widget.RadioButton rbtnTwenty;

    public ActivityWithdrawBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable fields the binding watches; there are
        // none, since isPhone is a plain static read.
        super(bindingComponent, root, 0);
        // Builds a 13-slot array from the layout tree; each cast below depends on the slot numbers
        // matching sViewsWithIds and the bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnDepositWallet = (android.widget.Button) bindings[12];
        this.etPhoneAlipay = (android.widget.EditText) bindings[10];
        this.etPhoneNumber = (android.widget.EditText) bindings[5];
        this.etWalletNumber = (android.widget.EditText) bindings[11];
        // Slots 0 to 4 hold the views the bindings update, and each has its tag cleared once it is
        // in the array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[6];
        this.rbtnFifty = (android.widget.RadioButton) bindings[9];
        this.rbtnThirty = (android.widget.RadioButton) bindings[8];
        this.rbtnTwenty = (android.widget.RadioButton) bindings[7];
        setRootTag(root);
        // Schedules the first executeBindings, so the visibilities match isPhone as soon as that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 is the only bit this binding uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 93 is reported as handled; any other id returns false, so callers can
        // tell the layout does not take it.
        boolean variableSet = true;
        switch (variableId) {
            // the withdraw variable is accepted but not stored
            case 93 :
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setWithdraw(com.velnovo.beauty.ui.user.WithdrawActivity Withdraw) {
    }
    public com.velnovo.beauty.ui.user.WithdrawActivity getWithdraw() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so an invalidateAll arriving during the
            // pass sets 0x2 again and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean withdrawIsPhoneWithdraw = false;
        int androidxDatabindingViewDataBindingSafeUnboxWithdrawIsPhoneWithdrawViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxWithdrawIsPhoneWithdrawViewGONEViewVISIBLE = 0;

        // Runs only after invalidateAll. For example, isPhone true gives VISIBLE for mboundView1
        // and mboundView4 and GONE for mboundView2 and mboundView3; false gives the reverse.
        if ((dirtyFlags & 0x2L) != 0) {
            // read WithdrawActivity.isPhone
            withdrawIsPhoneWithdraw = com.velnovo.beauty.ui.user.WithdrawActivity.isPhone;
        if((dirtyFlags & 0x2L) != 0) {
            if(withdrawIsPhoneWithdraw) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


            // read WithdrawActivity.isPhone ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxWithdrawIsPhoneWithdrawViewVISIBLEViewGONE = ((withdrawIsPhoneWithdraw) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read WithdrawActivity.isPhone ? View.GONE : View.VISIBLE
        androidxDatabindingViewDataBindingSafeUnboxWithdrawIsPhoneWithdrawViewGONEViewVISIBLE = ((withdrawIsPhoneWithdraw) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The two layouts get opposite values, so exactly one of mboundView1 and mboundView2
            // is shown after each pass.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxWithdrawIsPhoneWithdrawViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxWithdrawIsPhoneWithdrawViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxWithdrawIsPhoneWithdrawViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxWithdrawIsPhoneWithdrawViewVISIBLEViewGONE);
        }
    }
    public static ActivityWithdrawBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default DataBindingComponent to the four-argument form,
        // which inflates through DataBindingUtil into the given root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ActivityWithdrawBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityWithdrawBinding>inflate(inflater, R.layout.activity_withdraw, root, attachToRoot, bindingComponent);
    }
    public static ActivityWithdrawBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ActivityWithdrawBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_withdraw, null, false), bindingComponent);
    }
    public static ActivityWithdrawBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWithdrawBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must name this layout, so a view from another layout, or one with no
        // tag, is rejected before any slot is read.
        if (!"layout/activity_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawBinding(bindingComponent, view);
    }
}
