/*
 * Keeps the load-more list of an inflated fragment_integral_order tree showing the adapter that an
 * IntegralOrderViewModel holds. Setting the view model registers it as observed slot 0, sets dirty
 * bit 0x1 and requests a pass, and a whole-object change reported through onFieldChange sets the
 * same bit. executeBindings then reads the view model's adapter field and hands it to the list
 * whenever bit 0x1 or the full-rebind bit 0x2 is set. Both views are found by layout tag, and
 * those tags are cleared once mapping is done.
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
 * Binding for fragment_integral_order.
 * Points orders: pull-to-refresh frame and list, whose adapter comes from
 * IntegralOrderViewModel.adapter.
 */
public class FragmentIntegralOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its tag, so no view needs a lookup by id.
        sViewsWithIds = null;
    }
    // views
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout PtrClassicFrameLayout;
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView LoadMoreRecyclerView;
    // variables
    private com.velnovo.beauty.viewModel.user.IntegralOrderViewModel mIntegralOrderVM;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIntegralOrderBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observed local field: 0 is integralOrderVM.
        super(bindingComponent, root, 1);
        // Two slots, the root frame at 0 and the list at 1, both found by their layout tags
        // because sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.PtrClassicFrameLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        this.PtrClassicFrameLayout.setTag(null);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.LoadMoreRecyclerView.setTag(null);
        // Records this binding on the root so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is the full-rebind bit; the lower bits mark the variables.
            mDirtyFlags = 0x2L;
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
        // 33 is the only id accepted, and the setter passes the same number to
        // notifyPropertyChanged; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        switch(variableId) {
            case 33 :
                setIntegralOrderVM((com.velnovo.beauty.viewModel.user.IntegralOrderViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIntegralOrderVM(com.velnovo.beauty.viewModel.user.IntegralOrderViewModel IntegralOrderVM) {
        // Moves observation in slot 0 from the old view model to the new one, so later change
        // reports come only from the object now held; with null, nothing stays observed.
        updateRegistration(0, IntegralOrderVM);
        this.mIntegralOrderVM = IntegralOrderVM;
        synchronized(this) {
            // The bit is set even when the same view model is set again, so every call leads to
            // one more adapter assignment.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the variable with id 33 changed.
        notifyPropertyChanged(33);
        // Schedules a pass instead of binding here, so the adapter reaches the list only once
        // executeBindings runs.
        super.requestRebind();
    }

    public com.velnovo.beauty.viewModel.user.IntegralOrderViewModel getIntegralOrderVM() {
        return mIntegralOrderVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so a report for any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIntegralOrderVM((com.velnovo.beauty.viewModel.user.IntegralOrderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIntegralOrderVM(com.velnovo.beauty.viewModel.user.IntegralOrderViewModel IntegralOrderVM, int fieldId) {
        // Only a change of the whole object (field id 0) marks the binding dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true asks the base class to schedule a pass for the bit just set.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear happen under one lock, so a bit set by another thread after this
        // point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model, even if the setter runs
        // meanwhile.
        com.velnovo.beauty.viewModel.user.IntegralOrderViewModel integralOrderVM = mIntegralOrderVM;
        com.velnovo.beauty.ui.user.adapter.IntegralOrdersAdapter integralOrderVMAdapter = null;

        // A null view model leaves the adapter null, which takes the adapter off the list.
        if ((dirtyFlags & 0x3L) != 0) {
            if (integralOrderVM != null) {
                // read integralOrderVM.adapter
                integralOrderVMAdapter = integralOrderVM.adapter;
            }
            // This runs whenever the mask matches, even if the adapter object is the same as last
            // time.
            this.LoadMoreRecyclerView.setAdapter(integralOrderVMAdapter);
        }
    }

    public static FragmentIntegralOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component set for the whole app, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIntegralOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentIntegralOrderBinding>inflate(inflater, R.layout.fragment_integral_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentIntegralOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIntegralOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root's
        // tag.
        return bind(inflater.inflate(R.layout.fragment_integral_order, null, false), bindingComponent);
    }
    public static FragmentIntegralOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIntegralOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_integral_order carries this tag; any other view throws.
        if (!"layout/fragment_integral_order_0".equals(view.getTag())) {
            // A view with no tag fails as well, and the message then ends in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIntegralOrderBinding(bindingComponent, view);
    }
}
