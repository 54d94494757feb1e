/*
 * Puts the adapter held by a TrialReportViewModel, a BeautyQListAdapter, onto the list in
 * fragment_trial_report. The model comes in through setTrialReportModel or setVariable with id 76,
 * which observe it, set dirty bit 0x1 and request a rebind. invalidateAll, run by the constructor,
 * sets the full-rebind bit 0x2. mDirtyFlags is the shared state and is only touched under the
 * binding's monitor once constructed. executeBindings copies and clears the flags and, if bit 0x1
 * or 0x2 was set, applies the model's adapter, or null without a model.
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
 * Binding for fragment_trial_report.
 * The selected trial reports: pull-to-refresh frame and list, whose adapter comes from
 * TrialReportViewModel.adapter.
 */
public class FragmentTrialReportBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its tag, so no view needs a lookup by id.
        sViewsWithIds = null;
    }
    // views
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrTrial;
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView rvTrailList;
    // variables
    private com.velnovo.beauty.viewModel.trial.TrialReportViewModel mTrialReportModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTrialReportBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observed local field: 0 is trialReportModel.
        super(bindingComponent, root, 1);
        // Slot 0 is the root frame and slot 1 the list; both are found through their layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ptrTrial = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        this.ptrTrial.setTag(null);
        this.rvTrailList = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        // Once mapped, the list's binding tag is no longer needed and is cleared.
        this.rvTrailList.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 and queues the first bind, so the list is set even if no model
        // ever arrives.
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
        // False once executeBindings has cleared the flags and nothing has set a bit since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 76 is the one variable id this binding accepts; another value type fails the cast.
            case 76 :
                setTrialReportModel((com.velnovo.beauty.viewModel.trial.TrialReportViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTrialReportModel(com.velnovo.beauty.viewModel.trial.TrialReportViewModel TrialReportModel) {
        // Switches the local field 0 listener to the new model so its changes arrive in
        // onFieldChange.
        updateRegistration(0, TrialReportModel);
        this.mTrialReportModel = TrialReportModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        // The rebind is only requested here; views change when executeBindings runs.
        super.requestRebind();
    }

    public com.velnovo.beauty.viewModel.trial.TrialReportViewModel getTrialReportModel() {
        return mTrialReportModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The model is the only observed object, so local field 0 is the only case.
                return onChangeTrialReportModel((com.velnovo.beauty.viewModel.trial.TrialReportViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTrialReportModel(com.velnovo.beauty.viewModel.trial.TrialReportViewModel TrialReportModel, int fieldId) {
        // Only a change of the whole object (field id 0) marks the binding dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // True marks the change as relevant, and the library then requests a rebind.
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
        // The model and its adapter field are read once per bind; a later reassignment of that
        // field shows only after another bind.
        com.velnovo.beauty.viewModel.trial.TrialReportViewModel trialReportModel = mTrialReportModel;
        com.velnovo.beauty.ui.mbar.adapter.BeautyQListAdapter trialReportModelAdapter = null;

        // A null view model leaves the adapter null, which takes the adapter off the list.
        if ((dirtyFlags & 0x3L) != 0) {
            if (trialReportModel != null) {
                // read trialReportModel.adapter
                trialReportModelAdapter = trialReportModel.adapter;
            }
            // Example: the setter leaves 0x1, and 0x1 & 0x3 is non-zero, so the adapter is set.
            this.rvTrailList.setAdapter(trialReportModelAdapter);
        }
    }

    public static FragmentTrialReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrialReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library inflates the layout, optionally attaches it to root, and creates this
        // binding.
        return DataBindingUtil.<FragmentTrialReportBinding>inflate(inflater, R.layout.fragment_trial_report, root, attachToRoot, bindingComponent);
    }
    public static FragmentTrialReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrialReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_trial_report, null, false), bindingComponent);
    }
    public static FragmentTrialReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrialReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_trial_report carries this tag; any other view throws.
        if (!"layout/fragment_trial_report_0".equals(view.getTag())) {
            // Reached also for a view with no tag, which shows "null" in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrialReportBinding(bindingComponent, view);
    }
}
