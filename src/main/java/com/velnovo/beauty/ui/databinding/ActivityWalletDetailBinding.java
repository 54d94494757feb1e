/*
 * Connects the activity_wallet_detail layout to a WalletDetailViewModel by handing the model's
 * adapter field to the LoadMoreRecyclerView. setWalletDetailVM, and change events from the
 * registered model, mark the binding dirty. executeBindings reads and clears those bits under the
 * lock before setting the adapter. The static inflate and bind methods check the root tag before
 * building the binding.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.viewModel.user.WalletDetailViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityWalletDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is reached by id alone; both come from binding tags.
        sViewsWithIds = null;
    }
    // views
    public final LoadMoreRecyclerView LoadMoreRecyclerView;
    public final PtrClassicFrameLayout PtrLayout;
    // variables
    private WalletDetailViewModel mWalletDetailVM;
    /**
     * Bits: 0x1 view model, 0x2 full refresh. The -1 start value is overwritten by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityWalletDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One listener slot, index 0, holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (LoadMoreRecyclerView) bindings[1];
        this.LoadMoreRecyclerView.setTag(null);
        // The root view, at slot 0, is the PtrClassicFrameLayout.
        this.PtrLayout = (PtrClassicFrameLayout) bindings[0];
        this.PtrLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit is set. It is part of the 0x3 mask, so the next pass sets
                // the adapter even without a view model.
                mDirtyFlags = 0x2L;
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
     * Only id 91 is accepted; any other id returns false so a caller knows the variable does not
     * exist here.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 91 :
                setWalletDetailVM((WalletDetailViewModel) variable);
                break;
            default: 
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setWalletDetailVM(WalletDetailViewModel WalletDetailVM) {
        // Moves listener slot 0 to the new model before storing it, so its later changes reach
        // onChangeWalletDetail.
        updateRegistration(0, WalletDetailVM);
        this.mWalletDetailVM = WalletDetailVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public WalletDetailViewModel getWalletDetailVM() {
        return mWalletDetailVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWalletDetail((WalletDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWalletDetail(WalletDetailViewModel WalletDetailVM, int fieldId) {
        // Only fieldId 0 marks the model dirty; other property ids return false and trigger
        // nothing.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during this pass sets bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        com.velnovo.beauty.ui.user.adapter.WalletDetailAdapter walletDetailVMAdapter = null;
        WalletDetailViewModel walletDetailVM = mWalletDetailVM;

        // 0x3 covers a new or changed view model (0x1) and a full refresh (0x2). For example,
        // flags 0x1 give 0x1 & 0x3 = 0x1, so the adapter is read again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (walletDetailVM != null) {
                    // read walletDetailVM.adapter
                    walletDetailVMAdapter = walletDetailVM.adapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Called with null when there is no view model, so the recycler view is left without
            // an adapter.
            this.LoadMoreRecyclerView.setAdapter(walletDetailVMAdapter);
        }
    }
    public static ActivityWalletDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWalletDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWalletDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_wallet_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityWalletDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWalletDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached root.
        return bind(inflater.inflate(R.layout.activity_wallet_detail, null, false), bindingComponent);
    }
    public static ActivityWalletDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWalletDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_wallet_detail, because the constructor's slot
        // casts assume that view tree.
        if (!"layout/activity_wallet_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): wallet DetailVM
        flag 1 (0x2L): null
    flag mapping end*/
}
