/*
 * Binds the activity_more_report layout, whose root is a PtrClassicFrameLayout, to a
 * MoreReportViewModel by giving the model's adapter to the rvTrailList recycler view. Changes are
 * tracked as bits in mDirtyFlags: 0x1 comes from setting the model or from its field-0
 * notification, and 0x2 comes from invalidateAll. executeBindings consumes the bits and reassigns
 * the adapter when either is set. The constructor maps the two views and invalidates, so a first
 * pass always happens, and the static inflate and bind overloads create the binding after checking
 * the root tag.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

public class ActivityMoreReportBinding extends ViewDataBinding {

    /**
     * No included layouts are declared.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view used here carries a binding tag, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrTrial;
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView rvTrailList;
    // variables
    private com.velnovo.beauty.viewModel.trial.MoreReportViewModel mMoreReportModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMoreReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which is reserved for the report model.
        super(bindingComponent, root, 1);
        // Only two entries: bindings[0] is the refresh frame, which is also the layout root, and
        // bindings[1] is the recycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ptrTrial = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        // Both views were located by tag, so both tags are reset after mapping.
        this.ptrTrial.setTag(null);
        this.rvTrailList = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.rvTrailList.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Runs after both view fields are set; mDirtyFlags becomes 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than ORing; losing 0x1 changes nothing because 0x2 also
            // meets the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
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
            // Id 45 is the only variable; others return false, and a value that is not a
            // MoreReportViewModel fails the cast.
            case 45 :
                setMoreReportModel((com.velnovo.beauty.viewModel.trial.MoreReportViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMoreReportModel(com.velnovo.beauty.viewModel.trial.MoreReportViewModel MoreReportModel) {
        // The listener moves from the old model to the new one under slot 0; null leaves nothing
        // registered.
        updateRegistration(0, MoreReportModel);
        this.mMoreReportModel = MoreReportModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are told the variable changed, and the rebind is scheduled, not
        // run now.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.trial.MoreReportViewModel getMoreReportModel() {
        return mMoreReportModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; it returns whatever the field check returns.
        switch (localFieldId) {
            case 0 :
                return onChangeMoreReportMo((com.velnovo.beauty.viewModel.trial.MoreReportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoreReportMo(com.velnovo.beauty.viewModel.trial.MoreReportViewModel objeMoreReportMo, int fieldId) {
        // Only fieldId 0 dirties the model; other property ids return false without scheduling a
        // pass.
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
        // Snapshotting and clearing under the lock keeps a concurrent change from being wiped out
        // by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.ui.mbar.adapter.BeautyQListAdapter moreReportModelAdapter = null;
        com.velnovo.beauty.viewModel.trial.MoreReportViewModel moreReportModel = mMoreReportModel;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so rvTrailList is
        // given the adapter, or null if no model has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {

                if (moreReportModel != null) {
                    // read moreReportModel.adapter
                    moreReportModelAdapter = moreReportModel.adapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model clears whatever adapter the list held before.
            this.rvTrailList.setAdapter(moreReportModelAdapter);
        }
    }
    public static ActivityMoreReportBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoreReportBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_more_report into root, attaching it only when attachToRoot is true,
        // and casts the result.
        return (ActivityMoreReportBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_more_report, root, attachToRoot, bindingComponent);
    }
    public static ActivityMoreReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoreReportBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the new root to bind for the tag check.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_more_report, null, false), bindingComponent);
    }
    public static ActivityMoreReportBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoreReportBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views whose tag is missing or belongs to another layout throw RuntimeException here.
        if (!"layout/activity_more_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoreReportBinding(bindingComponent, view);
    }
}
