/*
 * Binds one WalletData entry to a row of four text views: title, subtitle (GONE when empty),
 * creation time, and the amount, which gets a plus prefix from R.string.plus when it is positive.
 * Bit 0x1 marks a wallet change and 0x2 a full invalidation. Inside a bind pass, 0x20 or 0x10
 * records whether the value is positive or not, and that choice decides which string-building
 * block runs. The amount string is built in stages across several flag checks before all four
 * views are written together. mDirtyFlags is read and written only under synchronized(this).
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.WalletData;
import com.velnovo.beauty.ui.R;

public class ItemWalletDetailLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // variables
    private WalletData mWallet;

    public ItemWalletDetailLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the wallet through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Five tagged views: the root layout in slot 0 and the four text views in slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies in the 0x3 mask, so the first pass fills every view even with no
                // wallet set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 90 is the only variable this layout accepts; other ids return false.
            case 90 :
                setWallet((WalletData) variable);
                return true;
        }
        return false;
    }

    public void setWallet(WalletData Wallet) {
        // Moves the observer to the new wallet so its whole-object change notices reach
        // onChangeWallet.
        updateRegistration(0, Wallet);
        this.mWallet = Wallet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public WalletData getWallet() {
        return mWallet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWallet((WalletData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWallet(WalletData Wallet, int fieldId) {
        switch (fieldId) {
            // Only field id 0 (the whole object) is handled; any other field id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Copy and reset under the lock, so a change during binding sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Keeps 0 when the wallet is null, so a missing wallet shows the non-positive form of the
        // amount.
        float walletValueJavaLangStringWalletValueFloat0 = 0;
        java.lang.String walletValueJavaLangStringWalletValueFloat0String = null;
        android.content.res.Resources walletValueJavaLangStringWalletValueFloat0RootAndroidResourcesField = null;
        java.lang.String walletValueJavaLangStringWalletValueFloat0RootAndroidResourcesFieldPlusWalletValue = null;
        int walletSubtitleTextUtilsIsEmptyWalletSubtitleViewGONEViewVISIBLE = 0;
        java.lang.String walletValueJavaLangStringWalletValue = null;
        java.lang.String walletCreatedAt = null;
        java.lang.String walletTitle = null;
        java.lang.String walletSubtitle = null;
        boolean walletSubtitleTextUtilsIsEmpty = false;
        com.velnovo.beauty.bean.base.WalletData wallet = mWallet;
        boolean walletValueFloat0 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null wallet the title, subtitle and creation time stay null, and
            // TextUtils.isEmpty treats the null subtitle as empty, so the subtitle view is hidden.
            if (wallet != null) {
                // read wallet.subtitle
                walletSubtitle = wallet.getSubtitle();
                // read wallet.created_at
                walletCreatedAt = wallet.getCreated_at();
                // read wallet.title
                walletTitle = wallet.getTitle();
                // read wallet.value
                walletValueJavaLangStringWalletValueFloat0 = wallet.getValue();
            }


            // read TextUtils.isEmpty(wallet.subtitle)
            walletSubtitleTextUtilsIsEmpty = TextUtils.isEmpty(walletSubtitle);
            // read wallet.value > 0
            walletValueFloat0 = walletValueJavaLangStringWalletValueFloat0 > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(walletSubtitleTextUtilsIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // 0x20 marks a value greater than 0 and 0x10 marks zero or a negative value; these
            // bits select which of the next blocks build the amount string.
            if((dirtyFlags & 0x3L) != 0) {
                if(walletValueFloat0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read TextUtils.isEmpty(wallet.subtitle) ? View.GONE : View.VISIBLE
            walletSubtitleTextUtilsIsEmptyWalletSubtitleViewGONEViewVISIBLE = ((walletSubtitleTextUtilsIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Positive case only: prepends the R.string.plus text to the value, for example 12.5f
        // becomes that prefix followed by "12.5".
        if ((dirtyFlags & 0x20L) != 0) {

                if (wallet != null) {
                    // read wallet.value
                    walletValueJavaLangStringWalletValueFloat0 = wallet.getValue();
                }


                // read String.valueOf(wallet.value)
                walletValueJavaLangStringWalletValueFloat0String = java.lang.String.valueOf(walletValueJavaLangStringWalletValueFloat0);


                // read root.getResources()
                walletValueJavaLangStringWalletValueFloat0RootAndroidResourcesField = getRoot().getResources();


                // read root.getResources().getString(R.string.plus) + String.valueOf(wallet.value)
                walletValueJavaLangStringWalletValueFloat0RootAndroidResourcesFieldPlusWalletValue = ((walletValueJavaLangStringWalletValueFloat0RootAndroidResourcesField.getString(R.string.plus)) + (walletValueJavaLangStringWalletValueFloat0String));
        }
        // Mask 0x30 matches whichever branch was chosen, so the plain form is always computed in a
        // bind pass; for example, -3f gives "-3.0".
        if ((dirtyFlags & 0x30L) != 0) {

                // read String.valueOf(wallet.value)
                walletValueJavaLangStringWalletValue = java.lang.String.valueOf(walletValueJavaLangStringWalletValueFloat0);
        }
        // Chooses between the two forms; a value of exactly 0 fails "> 0" and shows "0.0" with no
        // prefix.
        if ((dirtyFlags & 0x3L) != 0) {

                // read wallet.value > 0 ? root.getResources().getString(R.string.plus) + String.valueOf(wallet.value) : String.valueOf(wallet.value)
                walletValueJavaLangStringWalletValue = ((walletValueFloat0) ? (walletValueJavaLangStringWalletValueFloat0RootAndroidResourcesFieldPlusWalletValue) : (walletValueJavaLangStringWalletValue));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, walletTitle);
            TextViewBindingAdapter.setText(this.mboundView2, walletSubtitle);
            // GONE, not INVISIBLE, so an empty subtitle takes no space in the row.
            this.mboundView2.setVisibility(walletSubtitleTextUtilsIsEmptyWalletSubtitleViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView3, walletCreatedAt);
            TextViewBindingAdapter.setText(this.mboundView4, walletValueJavaLangStringWalletValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;

    public static ItemWalletDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWalletDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and attach it to the parent when attachToRoot is
        // true.
        return DataBindingUtil.<ItemWalletDetailLayoutBinding>inflate(inflater, R.layout.item_wallet_detail_layout, root, attachToRoot, bindingComponent);
    }
    public static ItemWalletDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWalletDetailLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_wallet_detail_layout, null, false), bindingComponent);
    }
    public static ItemWalletDetailLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWalletDetailLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the item_wallet_detail_layout tag; otherwise a RuntimeException
        // names the tag it found.
        if (!"layout/item_wallet_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWalletDetailLayoutBinding(bindingComponent, view);
    }

}
