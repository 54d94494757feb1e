/*
 * Supplies fragment_trial_order's list with the TrialOrdersAdapter held by a TrialOrderViewModel.
 * setTrialOrderVM, or setVariable with id 75, stores the model, observes it and sets dirty bit
 * 0x1; invalidateAll sets the full-rebind bit 0x2 instead. Both paths only request a rebind. The
 * library then calls executeBindings, which takes the flags under the binding's lock, zeroes them
 * and puts the model's adapter, or null without a model, on the list. hasPendingBindings reports
 * whether any bit is still waiting.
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

/**
 * Binding for fragment_trial_order.
 * The trial orders: pull-to-refresh frame and list, whose adapter comes from
 * TrialOrderViewModel.adapter.
 */
public class FragmentTrialOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its tag, so no view needs a lookup by id.
        sViewsWithIds = null;
    }
    // views
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout PtrClassicFrameLayout;
    /**
     * The fields carry the names of their view types; the LoadMoreRecyclerView field is the one
     * executeBindings writes, and the PtrClassicFrameLayout field is only mapped.
     */
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView LoadMoreRecyclerView;
    // variables
    private com.velnovo.beauty.viewModel.trial.TrialOrderViewModel mTrialOrderVM;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTrialOrderBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observed local field: 0 is trialOrderVM.
        super(bindingComponent, root, 1);
        // Two slots from the views' tags: 0 for the root frame, 1 for the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.PtrClassicFrameLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        this.PtrClassicFrameLayout.setTag(null);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.LoadMoreRecyclerView.setTag(null);
        // Lets the library look this binding up from the root view afterward.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is the full-rebind bit; the lower bits mark the variables.
            mDirtyFlags = 0x2L;
        }
        // Schedules the bind; hasPendingBindings returns true until it has run.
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
        switch(variableId) {
            // Accepts only id 75, which the setter also reports through notifyPropertyChanged; a
            // value of another type fails the cast.
            case 75 :
                setTrialOrderVM((com.velnovo.beauty.viewModel.trial.TrialOrderViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTrialOrderVM(com.velnovo.beauty.viewModel.trial.TrialOrderViewModel TrialOrderVM) {
        // Re-points the local field 0 listener from the previous model to this one, so
        // onFieldChange hears about the current model only.
        updateRegistration(0, TrialOrderVM);
        this.mTrialOrderVM = TrialOrderVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding, not on the model, that variable 75 changed.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public com.velnovo.beauty.viewModel.trial.TrialOrderViewModel getTrialOrderVM() {
        return mTrialOrderVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // No other local field exists, as the constructor passes 1 to super.
                return onChangeTrialOrderVM((com.velnovo.beauty.viewModel.trial.TrialOrderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTrialOrderVM(com.velnovo.beauty.viewModel.trial.TrialOrderViewModel TrialOrderVM, int fieldId) {
        // Only a change of the whole object (field id 0) marks the binding dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other field ids are ignored; returning false triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a change arriving mid-bind sets new bits and queues
            // one more pass.
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.viewModel.trial.TrialOrderViewModel trialOrderVM = mTrialOrderVM;
        com.velnovo.beauty.ui.trial.adapter.TrialOrdersAdapter trialOrderVMAdapter = null;

        // A null view model leaves the adapter null, which takes the adapter off the list.
        if ((dirtyFlags & 0x3L) != 0) {
            if (trialOrderVM != null) {
                // read trialOrderVM.adapter
                trialOrderVMAdapter = trialOrderVM.adapter;
            }
            // Runs for flags 0x1, 0x2 or 0x3; e.g. 0x2 on the first bind with a null model sets a
            // null adapter.
            this.LoadMoreRecyclerView.setAdapter(trialOrderVMAdapter);
        }
    }

    public static FragmentTrialOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrialOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTrialOrderBinding>inflate(inflater, R.layout.fragment_trial_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentTrialOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrialOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and left unattached; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.fragment_trial_order, null, false), bindingComponent);
    }
    public static FragmentTrialOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrialOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_trial_order carries this tag; any other view throws.
        if (!"layout/fragment_trial_order_0".equals(view.getTag())) {
            // Thrown for any view that is not this layout's root, including an untagged one.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrialOrderBinding(bindingComponent, view);
    }
}
