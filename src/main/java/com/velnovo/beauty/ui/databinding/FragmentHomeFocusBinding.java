/*
 * Connects the fragment_home_focus layout to a HomeFocusViewModel, and only that model's adapter
 * field is bound, onto the LoadMoreRecyclerView. setHomeFocusViewModel, reached directly or
 * through setVariable with id 30, registers the model as observed field 0, sets dirty bit 0x1 and
 * requests a pass. A whole-object change from the model sets the same bit through onFieldChange.
 * executeBindings then takes and clears the bits under the lock, and when 0x1 or 0x2 was set it
 * reads adapter and sets it on the list, or sets null if there is no model.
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
 * Binding for fragment_home_focus.
 * The followed-videos page: pull-to-refresh frame and list, whose adapter comes from
 * HomeFocusViewModel.adapter.
 */
public class FragmentHomeFocusBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its tag, so no view needs a lookup by id.
        sViewsWithIds = null;
    }
    // views
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout pcflHeaderListViewFrame;
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView rvFindListRecyclerView;
    // variables
    private com.velnovo.beauty.viewModel.home.HomeFocusViewModel mHomeFocusViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding over an inflated root; bind calls this only after the root's tag has
     * matched.
     */
    public FragmentHomeFocusBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observed local field: 0 is homeFocusViewModel.
        super(bindingComponent, root, 1);
        // Gathers the 2 tagged views by slot: slot 0 is the pull-to-refresh frame and slot 1 the
        // list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.pcflHeaderListViewFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        // Clears the binding tags once each view is held in its field.
        this.pcflHeaderListViewFrame.setTag(null);
        this.rvFindListRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.rvFindListRecyclerView.setTag(null);
        // Stores this binding on the root so it can be fetched from that view later.
        setRootTag(root);
        // Schedules a first pass before any model is set, which leaves the list with a null
        // adapter until a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is the full-rebind bit; the lower bits mark the variables.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for the bits just set rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, counts as pending until a pass clears them.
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
            // 30 is the only id taken; any other id returns false so the caller knows the value
            // was not set.
            case 30 :
                setHomeFocusViewModel((com.velnovo.beauty.viewModel.home.HomeFocusViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHomeFocusViewModel(com.velnovo.beauty.viewModel.home.HomeFocusViewModel HomeFocusViewModel) {
        // Points observation slot 0 at the new model and drops the old one before the field is
        // assigned; null clears it.
        updateRegistration(0, HomeFocusViewModel);
        this.mHomeFocusViewModel = HomeFocusViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass read adapter again.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 30 changed, before the pass is scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public com.velnovo.beauty.viewModel.home.HomeFocusViewModel getHomeFocusViewModel() {
        return mHomeFocusViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; other slots fall through and return false.
                return onChangeHomeFocusViewModel((com.velnovo.beauty.viewModel.home.HomeFocusViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeFocusViewModel(com.velnovo.beauty.viewModel.home.HomeFocusViewModel HomeFocusViewModel, int fieldId) {
        // Only a change of the whole object (field id 0) marks the binding dirty.
        switch (fieldId) {
            // A notification for a single property, adapter included, returns false, so the list
            // keeps its adapter until the whole model is reported changed or set again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // True tells the caller that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a change that lands during the
            // pass sets new bits and brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.viewModel.home.HomeFocusViewModel homeFocusViewModel = mHomeFocusViewModel;
        // Worked case: after the constructor the bits are 0x2, and 0x2 & 0x3 = 0x2, so the list is
        // updated. After setHomeFocusViewModel, 0x1 is set. With no bits set, the list is left
        // alone.
        com.velnovo.beauty.ui.base.adapter.VideosNormalAdapter homeFocusViewModelAdapter = null;

        // A null view model leaves the adapter null, which takes the adapter off the list.
        if ((dirtyFlags & 0x3L) != 0) {
            if (homeFocusViewModel != null) {
                // read homeFocusViewModel.adapter
                homeFocusViewModelAdapter = homeFocusViewModel.adapter;
            }
            // adapter is read only here, so swapping it on the model reaches the list only at the
            // next pass that has a dirty bit.
            this.rvFindListRecyclerView.setAdapter(homeFocusViewModelAdapter);
        }
    }

    public static FragmentHomeFocusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeFocusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the parent and binds the root in one call.
        return DataBindingUtil.<FragmentHomeFocusBinding>inflate(inflater, R.layout.fragment_home_focus, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeFocusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeFocusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from one; bind then checks
        // its tag.
        return bind(inflater.inflate(R.layout.fragment_home_focus, null, false), bindingComponent);
    }
    public static FragmentHomeFocusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeFocusBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_home_focus carries this tag; any other view throws.
        if (!"layout/fragment_home_focus_0".equals(view.getTag())) {
            // The message shows the tag found on the wrong view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeFocusBinding(bindingComponent, view);
    }
}
