/*
 * Binds activity_address, a pull-to-refresh frame around a LoadMoreRecyclerView plus an add
 * button, and takes the list's adapter from AddressViewModel.mAdapter. The constructor maps four
 * slots, with the root and list found by tag and the frame and button by id, then marks a full
 * rebind. setAddressViewModel registers the model as observed field 0, sets dirty bit 0x1 and
 * requests a rebind. executeBindings pushes mAdapter into the list whenever bit 0x1 or the
 * full-rebind bit 0x2 is set, and onFieldChange maps whole-object notifications from the model to
 * bit 0x1.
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
 * Binding for activity_address.
 * The address list: pull-to-refresh frame and list, whose adapter comes from
 * AddressViewModel.mAdapter, and the add button (AddressActivity.addressClick).
 */
public class ActivityAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 does not appear here, because the list has an expression and is found by its tag
        // instead of its id.
        sViewsWithIds.put(R.id.pcfl_header_list_view_frame, 2);
        sViewsWithIds.put(R.id.btn_add_address, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView rvAddressRecyclerView;
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout pcflHeaderListViewFrame;
    public final android.widget.Button btnAddAddress;
    // variables
    private com.velnovo.beauty.viewModel.user.AddressViewModel mAddressViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddressBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observed local field: 0 is addressViewModel.
        super(bindingComponent, root, 1);
        // There are four slots: 0 the root, 1 the list, 2 the refresh frame and 3 the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAddressRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        // Like the root, the list is found by its tag during mapping, and the tag is cleared
        // afterwards.
        this.rvAddressRecyclerView.setTag(null);
        this.pcflHeaderListViewFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[2];
        this.btnAddAddress = (android.widget.Button) bindings[3];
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
        switch(variableId) {
            // Id 5 selects the address view model; any other id returns false.
            case 5 :
                setAddressViewModel((com.velnovo.beauty.viewModel.user.AddressViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddressViewModel(com.velnovo.beauty.viewModel.user.AddressViewModel AddressViewModel) {
        // Switching models moves the observer to the new one; null drops it, and executeBindings
        // then sets a null adapter.
        updateRegistration(0, AddressViewModel);
        this.mAddressViewModel = AddressViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public com.velnovo.beauty.viewModel.user.AddressViewModel getAddressViewModel() {
        return mAddressViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so every other id returns false without dirtying
                // anything.
                return onChangeAddressViewModel((com.velnovo.beauty.viewModel.user.AddressViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddressViewModel(com.velnovo.beauty.viewModel.user.AddressViewModel AddressViewModel, int fieldId) {
        // Only a change of the whole object (field id 0) marks the binding dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true is what makes the base class schedule the rebind after a
                // notification.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setting a model after the first pass leaves the flags at 0x1; 0x1 & 0x3 is
        // non-zero, so the list's adapter is replaced with that model's mAdapter.
        com.velnovo.beauty.viewModel.user.AddressViewModel addressViewModel = mAddressViewModel;
        com.velnovo.beauty.ui.address.adapter.AddressListAdapter addressViewModelMAdapter = null;

        // A null view model leaves the adapter null, which takes the adapter off the list.
        if ((dirtyFlags & 0x3L) != 0) {
            if (addressViewModel != null) {
                // read addressViewModel.mAdapter
                addressViewModelMAdapter = addressViewModel.mAdapter;
            }
            this.rvAddressRecyclerView.setAdapter(addressViewModelMAdapter);
        }
    }

    public static ActivityAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id is fixed here, so every inflate overload produces activity_address.
        return DataBindingUtil.<ActivityAddressBinding>inflate(inflater, R.layout.activity_address, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_address, null, false), bindingComponent);
    }
    public static ActivityAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_address carries this tag; any other view throws.
        if (!"layout/activity_address_0".equals(view.getTag())) {
            // Only the layout's root carries this tag, so passing the list or the frame throws.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressBinding(bindingComponent, view);
    }
}
