/*
 * Binds the fragment_trial_act_list views to one TrialListViewModel, whose adapter it hands to the
 * list. The constructor maps the two tagged views and forces a first bind. setTrialListViewModel,
 * reached directly or through setVariable, stores and observes the model. Setters and change
 * callbacks only set bits in mDirtyFlags under the binding's monitor and request a rebind: bit 0x1
 * for the model, 0x2 for a full rebind. The library later runs executeBindings, which takes and
 * clears the bits before touching views, and instances come from the static inflate and bind
 * methods.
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
 * Binding for fragment_trial_act_list.
 * The trial activities: pull-to-refresh frame and list, whose adapter comes from
 * TrialListViewModel.adapter.
 */
public class FragmentTrialActListBinding extends ViewDataBinding {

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
    private com.velnovo.beauty.viewModel.trial.TrialListViewModel mTrialListViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTrialActListBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observed local field: 0 is trialListViewModel.
        super(bindingComponent, root, 1);
        // Fills a 2-slot array from the views' binding tags: slot 0 is the root frame and slot 1
        // the list, as the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ptrTrial = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        this.ptrTrial.setTag(null);
        this.rvTrailList = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.rvTrailList.setTag(null);
        // Stores this binding on the root so the library can return it for that view later.
        setRootTag(root);
        // Forces a first bind, which sets a null adapter while no model is set.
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
            // Stays non-zero from a setter or invalidateAll until executeBindings resets the flags
            // to 0.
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
            // Id 72 is the only variable accepted, the same id the setter passes to
            // notifyPropertyChanged; a value of another type here throws ClassCastException.
            case 72 :
                setTrialListViewModel((com.velnovo.beauty.viewModel.trial.TrialListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTrialListViewModel(com.velnovo.beauty.viewModel.trial.TrialListViewModel TrialListViewModel) {
        // Moves the observation kept as local field 0 to the new model, so its changes come back
        // through onFieldChange.
        updateRegistration(0, TrialListViewModel);
        this.mTrialListViewModel = TrialListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public com.velnovo.beauty.viewModel.trial.TrialListViewModel getTrialListViewModel() {
        return mTrialListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrialListViewModel((com.velnovo.beauty.viewModel.trial.TrialListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTrialListViewModel(com.velnovo.beauty.viewModel.trial.TrialListViewModel TrialListViewModel, int fieldId) {
        // Only a change of the whole object (field id 0) marks the binding dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // True tells the library the binding changed, so it requests a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during the bind sets fresh bits
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.viewModel.trial.TrialListViewModel trialListViewModel = mTrialListViewModel;
        com.velnovo.beauty.ui.trial.adapter.ActListAdapter trialListViewModelAdapter = null;

        // A null view model leaves the adapter null, which takes the adapter off the list.
        if ((dirtyFlags & 0x3L) != 0) {
            if (trialListViewModel != null) {
                // read trialListViewModel.adapter
                trialListViewModelAdapter = trialListViewModel.adapter;
            }
            // Runs if either bit is set, e.g. 0x1 after the setter or 0x2 after invalidateAll; a
            // new value in the model's adapter field alone reaches the list only after the setter
            // or a field-id-0 change.
            this.rvTrailList.setAdapter(trialListViewModelAdapter);
        }
    }

    public static FragmentTrialActListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrialActListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTrialActListBinding>inflate(inflater, R.layout.fragment_trial_act_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentTrialActListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrialActListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_trial_act_list, null, false), bindingComponent);
    }
    public static FragmentTrialActListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrialActListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_trial_act_list carries this tag; any other view throws.
        if (!"layout/fragment_trial_act_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrialActListBinding(bindingComponent, view);
    }
}
