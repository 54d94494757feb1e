/*
 * Connects the activity_search_result layout to a SearchResultViewModel, and the only value it
 * binds is that model's mAdapter, which it hands to the LoadMoreRecyclerView. Setting the model
 * through setSearchResultModel or setVariable registers it as observed field 0, sets dirty bit 0x1
 * and asks for a rebind. A whole-object change notification from the model sets the same bit
 * through onFieldChange. executeBindings later takes and clears the bits, and if 0x1 or 0x2 was
 * set it reads mAdapter and puts it on the list. mDirtyFlags is the state these paths share, and
 * each write to it after construction happens inside synchronized(this).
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
 * Binding for activity_search_result.
 * Search results: pull-to-refresh frame and list, whose adapter comes from
 * SearchResultViewModel.mAdapter.
 */
public class ActivitySearchResultBinding extends ViewDataBinding {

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
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout PtrClassicFrameLayout;
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView searchResultRecyclerView;
    // variables
    private com.velnovo.beauty.viewModel.find.SearchResultViewModel mSearchResultModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding over a root that is already inflated; bind reaches this only after the
     * root's tag has passed its check.
     */
    public ActivitySearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // 1 observed local field: 0 is searchResultModel.
        super(bindingComponent, root, 1);
        // Collects the 2 tagged views into an array by slot: slot 0 holds the frame and slot 1 the
        // list, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.PtrClassicFrameLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        // The binding tags used to find the views are cleared once the views are held in fields.
        this.PtrClassicFrameLayout.setTag(null);
        this.searchResultRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.searchResultRecyclerView.setTag(null);
        // Stores this binding on the root, so the binding can later be fetched from that view.
        setRootTag(root);
        // Schedules a first pass even though no model is set yet, so the list gets its adapter, or
        // null, right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is the full-rebind bit; the lower bits mark the variables.
            mDirtyFlags = 0x2L;
        }
        // Schedules a pass of executeBindings for the bits just set; it does not bind here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is the full-rebind bit or the variable
            // bit, until executeBindings zeroes them all.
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
            // 64 is the only variable id this layout accepts; any other id returns false, which
            // tells the caller the value was not taken.
            case 64 :
                setSearchResultModel((com.velnovo.beauty.viewModel.find.SearchResultViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSearchResultModel(com.velnovo.beauty.viewModel.find.SearchResultViewModel SearchResultModel) {
        // Moves observation slot 0 to the new model and drops the old one before the field is
        // assigned; passing null simply clears the observation.
        updateRegistration(0, SearchResultModel);
        this.mSearchResultModel = SearchResultModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass read the adapter again.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 64 changed, then schedules the pass.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public com.velnovo.beauty.viewModel.find.SearchResultViewModel getSearchResultModel() {
        return mSearchResultModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed slot; a change from any other slot is ignored and
                // returns false.
                return onChangeSearchResultModel((com.velnovo.beauty.viewModel.find.SearchResultViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchResultModel(com.velnovo.beauty.viewModel.find.SearchResultViewModel SearchResultModel, int fieldId) {
        // Only a change of the whole object (field id 0) marks the binding dirty.
        switch (fieldId) {
            // A notification for a single property, even mAdapter, returns false here. The list
            // then keeps its old adapter until the whole object is reported changed or the model
            // is set again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the caller that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change that arrives while views
            // are being updated sets fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.viewModel.find.SearchResultViewModel searchResultModel = mSearchResultModel;
        // Worked case: right after the constructor, dirtyFlags is 0x2 and 0x2 & 0x3 = 0x2, so the
        // block below runs. After setSearchResultModel, bit 0x1 is set. A pass with no bits set
        // leaves the list untouched.
        com.velnovo.beauty.ui.base.adapter.SearchResultAdapter searchResultModelMAdapter = null;

        // A null view model leaves the adapter null, which takes the adapter off the list.
        if ((dirtyFlags & 0x3L) != 0) {
            if (searchResultModel != null) {
                // read searchResultModel.mAdapter
                searchResultModelMAdapter = searchResultModel.mAdapter;
            }
            // mAdapter is read only here, so replacing it on the model shows on the list only at
            // the next pass that has a dirty bit set.
            this.searchResultRecyclerView.setAdapter(searchResultModelMAdapter);
        }
    }

    /**
     * Inflates into the given parent with the default binding component.
     */
    public static ActivitySearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one call, so the root is laid out against the
        // given parent.
        return DataBindingUtil.<ActivitySearchResultBinding>inflate(inflater, R.layout.activity_search_result, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from one; bind then checks
        // the root's tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_search_result, null, false), bindingComponent);
    }
    public static ActivitySearchResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_search_result carries this tag; any other view throws.
        if (!"layout/activity_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchResultBinding(bindingComponent, view);
    }
}
