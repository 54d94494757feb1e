/*
 * Binds the activity_master_prefecture layout to a MasterPrefectureViewModel by copying the
 * model's adapter field into the LoadMoreRecyclerView. The dirty bitmask mDirtyFlags records why a
 * refresh is due: 0x1 when the model is set or reports field 0, and 0x2 when everything is
 * invalidated. executeBindings reads and zeroes that mask under a lock, then reassigns the adapter
 * if either bit was set. The constructor maps the root, the recycler and the refresh frame and
 * then forces a first pass. The static inflate and bind overloads are the entry points, and bind
 * rejects views whose tag does not match this layout.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.velnovo.beauty.ui.R;

public class ActivityMasterPrefectureBinding extends ViewDataBinding {

    /**
     * Nothing is included from other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh frame is looked up by its id and lands in bindings[2].
        sViewsWithIds.put(R.id.pcfl_header_list_view_frame, 2);
    }
    // views
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout pcflHeaderListViewFrame;
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView rvFindListRecyclerView;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel mMasterViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMasterPrefectureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares one observable slot, used only by the model registration in setMasterViewModel.
        super(bindingComponent, root, 1);
        // Three entries: bindings[0] is the root LinearLayout, bindings[1] the recycler and
        // bindings[2] the frame.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and recycler were found through their tags, which are reset here; the
        // id-matched frame is left alone.
        this.mboundView0.setTag(null);
        this.pcflHeaderListViewFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[2];
        this.rvFindListRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.rvFindListRecyclerView.setTag(null);
        // Records this binding on the root so later lookups from the view find it.
        setRootTag(root);
        // Placed after every view field is set, so the scheduled pass never sees a null view; the
        // flags end up at 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 outright, dropping any 0x1, which is fine because executeBindings tests
            // both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work pending from the moment a bit is set until executeBindings resets the
            // mask.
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
            // 42 is the only id handled; others give false, and a value of the wrong type throws
            // ClassCastException.
            case 42 :
                setMasterViewModel((com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMasterViewModel(com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel MasterViewModel) {
        // The listener follows the new model under slot 0; with null, the old registration is
        // removed and none is added.
        updateRegistration(0, MasterViewModel);
        this.mMasterViewModel = MasterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel getMasterViewModel() {
        return mMasterViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is known; true from it triggers a rebind, false elsewhere does not.
        switch (localFieldId) {
            case 0 :
                return onChangeMasterViewMo((com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMasterViewMo(com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel objeMasterViewMo, int fieldId) {
        // Notifications with a fieldId other than 0 return false and do not touch the list.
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
        // The mask is copied and cleared atomically, so a change during this pass sets new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.ui.find.adapter.MasterPrefectureListAdapter masterViewModelAdapter = null;
        com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel masterViewModel = mMasterViewModel;

        // Example: with flags 0x3 after both a set and an invalidate, 0x3 & 0x3 = 3, and the
        // adapter is read only once.
        if ((dirtyFlags & 0x3L) != 0) {

                if (masterViewModel != null) {
                    // read masterViewModel.adapter
                    masterViewModelAdapter = masterViewModel.adapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A missing model means setAdapter(null), which detaches the list's current adapter.
            this.rvFindListRecyclerView.setAdapter(masterViewModelAdapter);
        }
    }
    public static ActivityMasterPrefectureBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component to the full overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMasterPrefectureBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_master_prefecture into root, attaching it when attachToRoot is true,
        // and casts the binding.
        return (ActivityMasterPrefectureBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_master_prefecture, root, attachToRoot, bindingComponent);
    }
    public static ActivityMasterPrefectureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMasterPrefectureBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag-checking path.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_master_prefecture, null, false), bindingComponent);
    }
    public static ActivityMasterPrefectureBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMasterPrefectureBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view that has no tag or another layout's tag throws RuntimeException instead of
        // producing a binding.
        if (!"layout/activity_master_prefecture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMasterPrefectureBinding(bindingComponent, view);
    }
}
