/*
 * Connects the activity_user_wallet layout to a WalletBean and a UserWalletViewModel. The wallet's
 * sum is shown as a prefixed, formatted string in tvTotalWallet, and taps on btnDepositWallet go
 * to the view model's walletClick. Setters and observable change events set separate bits in
 * mDirtyFlags, and executeBindings reads and clears them under the lock. Each pass updates only
 * the views whose inputs changed. A single OnClickListenerImpl is created lazily and re-pointed at
 * the current view model; the static inflate and bind methods check the root tag first.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.WalletBean;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.StringUtils;
import com.velnovo.beauty.viewModel.user.UserWalletViewModel;

public class ActivityUserWalletBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are reached by id alone; all three come from binding tags.
        sViewsWithIds = null;
    }
    // views
    public final Button btnDepositWallet;
    private final LinearLayout mboundView0;
    public final TextView tvTotalWallet;
    // variables
    private OnClickListenerImpl mClickListener;
    private UserWalletViewModel mUserWalletVM;
    private WalletBean mWallet;
    /**
     * Bits: 0x1 wallet, 0x2 view model, 0x4 full refresh. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserWalletBinding(DataBindingComponent bindingComponent, View root) {
        // Two listener slots: 0 for the wallet and 1 for the view model, matching onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnDepositWallet = (Button) bindings[2];
        this.btnDepositWallet.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTotalWallet = (TextView) bindings[1];
        this.tvTotalWallet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false, so a generic caller can tell this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 90 :
                setWallet((WalletBean) variable);
                break;
            case 85 :
                setUserWalletVM((UserWalletViewModel) variable);
                break;
            default: 
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setWallet(WalletBean Wallet) {
        // Moves listener slot 0 to the new wallet before storing it, so its later changes arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, Wallet);
        this.mWallet = Wallet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public WalletBean getWallet() {
        return mWallet;
    }

    public void setUserWalletVM(UserWalletViewModel UserWalletVM) {
        updateRegistration(1, UserWalletVM);
        this.mUserWalletVM = UserWalletVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public UserWalletViewModel getUserWalletVM() {
        return mUserWalletVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWallet((WalletBean) object, fieldId);
            case 1 :
                return onChangeUserWalletVM((UserWalletViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the wallet dirty; other property ids return false and cause no pass.
     */
    private boolean onChangeWallet(WalletBean Wallet, int fieldId) {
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
    private boolean onChangeUserWalletVM(UserWalletViewModel UserWalletVM, int fieldId) {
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
            // Snapshot and clear under the lock, so changes made during the pass set new bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        WalletBean Wallet = mWallet;
        // Stays 0 when Wallet is null, so the text then shows the rmb prefix followed by whatever
        // formatDoubleTwo returns for 0.
        double walletSum = 0;
        java.lang.String walletSumProject = null;
        android.view.View.OnClickListener userWalletVMJavaLangObjectNull = null;
        UserWalletViewModel userWalletVM = mUserWalletVM;

        // 0x5 means wallet (0x1) or full refresh (0x4). For example, setWallet after the first
        // pass leaves flags at 0x1. Then 0x1 & 0x5 is nonzero, so the text is rebuilt, while 0x1 &
        // 0x6 = 0 leaves the click listener untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Wallet != null) {
                    // read Wallet.sum
                    walletSum = Wallet.getSum();
                }


                // read StringUtils.formatDoubleTwo(Wallet.sum)
                walletSumProject = StringUtils.formatDoubleTwo(walletSum);


                // read @string/rmb.concat(StringUtils.formatDoubleTwo(Wallet.sum))
                walletSumProject = getRoot().getResources().getString(R.string.rmb) + walletSumProject;
        }
        // 0x6 means view model (0x2) or full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                if (userWalletVM != null) {
                    // read userWalletVM::walletClick
                    OnClickListenerImpl walletClickUserWalletVMJavaLangObjectNullCom = (mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener;
                    // Inside this null check setValue always returns the listener itself, now
                    // pointing at the current view model.
                    userWalletVMJavaLangObjectNull = walletClickUserWalletVMJavaLangObjectNullCom.setValue(userWalletVM);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when there is no view model, which removes any click handler from the
            // button.
            this.btnDepositWallet.setOnClickListener(userWalletVMJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Guarded by the wallet mask only, so a change that touches just the view model does
            // not rewrite the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalWallet, walletSumProject);
        }
    }
    public static ActivityUserWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserWalletBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_wallet, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserWalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_wallet, null, false), bindingComponent);
    }
    public static ActivityUserWalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_user_wallet, because the constructor's slot
        // casts depend on that view tree.
        if (!"layout/activity_user_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserWalletBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Wallet
        flag 1 (0x2L): userWalletVM
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserWalletViewModel value;
        /**
         * Returns this when a view model is given and null otherwise, so the result can go
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(UserWalletViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to walletClick on the view model that setValue stored
            // last.
            this.value.walletClick(arg0); 
        }
    }
}
