/*
 * Binds activity_ace_ranking, whose root is a single LoadMoreRecyclerView, to an
 * AceRankingViewModel so that the list shows that model's adapter. setAceRankingViewModel
 * registers the model as observed field 0, sets dirty bit 0x1 and requests a rebind.
 * executeBindings reads the model's adapter field and hands it to the list whenever bit 0x1 or the
 * full-rebind bit 0x2 is set. onFieldChange routes whole-object notifications from the model to
 * the same bit 0x1.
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
 * Binding for activity_ace_ranking.
 * The best-answerers ranking: one list whose adapter comes from AceRankingViewModel.adapter.
 */
public class ActivityAceRankingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its tag, so no view needs a lookup by id.
        sViewsWithIds = null;
    }
    // views
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView LoadMoreRecyclerView;
    // variables
    private com.velnovo.beauty.viewModel.mbar.AceRankingViewModel mAceRankingViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAceRankingBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observed local field: 0 is aceRankingViewModel.
        super(bindingComponent, root, 1);
        // There is a single slot, because the root is the list itself and is found by its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[0];
        this.LoadMoreRecyclerView.setTag(null);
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
            case 1 :
                // Id 1 selects the view model; any other id falls to default and returns false,
                // telling the caller the variable was not taken.
                setAceRankingViewModel((com.velnovo.beauty.viewModel.mbar.AceRankingViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAceRankingViewModel(com.velnovo.beauty.viewModel.mbar.AceRankingViewModel AceRankingViewModel) {
        // Registering moves the observer from any previous model to this one, so changes on the
        // old model no longer mark this binding dirty; passing null just drops it.
        updateRegistration(0, AceRankingViewModel);
        this.mAceRankingViewModel = AceRankingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public com.velnovo.beauty.viewModel.mbar.AceRankingViewModel getAceRankingViewModel() {
        return mAceRankingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // 0 is the only local field registered, in setAceRankingViewModel.
                return onChangeAceRankingViewModel((com.velnovo.beauty.viewModel.mbar.AceRankingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAceRankingViewModel(com.velnovo.beauty.viewModel.mbar.AceRankingViewModel AceRankingViewModel, int fieldId) {
        // Only a change of the whole object (field id 0) marks the binding dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that the binding is now dirty, so it
                // schedules a rebind.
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
        // This works on a snapshot of the field. After invalidateAll the flags are 0x2, and 0x2 &
        // 0x3 = 0x2, so the first pass always sets the adapter, null if no model has been set yet.
        com.velnovo.beauty.viewModel.mbar.AceRankingViewModel aceRankingViewModel = mAceRankingViewModel;
        com.velnovo.beauty.ui.mbar.adapter.AceRankingAdapter aceRankingViewModelAdapter = null;

        // A null view model leaves the adapter null, which takes the adapter off the list.
        if ((dirtyFlags & 0x3L) != 0) {
            if (aceRankingViewModel != null) {
                // read aceRankingViewModel.adapter
                aceRankingViewModelAdapter = aceRankingViewModel.adapter;
            }
            this.LoadMoreRecyclerView.setAdapter(aceRankingViewModelAdapter);
        }
    }

    public static ActivityAceRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAceRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This overload inflates through DataBindingUtil, which attaches to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityAceRankingBinding>inflate(inflater, R.layout.activity_ace_ranking, root, attachToRoot, bindingComponent);
    }
    public static ActivityAceRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAceRankingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ace_ranking, null, false), bindingComponent);
    }
    public static ActivityAceRankingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAceRankingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_ace_ranking carries this tag; any other view throws.
        if (!"layout/activity_ace_ranking_0".equals(view.getTag())) {
            // The exception names the tag that was found, so a view from another layout is easy to
            // spot.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAceRankingBinding(bindingComponent, view);
    }
}
