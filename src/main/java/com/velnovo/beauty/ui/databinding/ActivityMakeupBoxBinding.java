/*
 * Binds the activity_makeup_box layout to a MakeupBoxViewModel and pushes that model's adapter
 * field into the LoadMoreRecyclerView. Setting the model, or a field-0 notification from it, sets
 * bit 0x1 in mDirtyFlags, and invalidateAll sets bit 0x2. Either bit makes the next
 * executeBindings pass reread the adapter and clear the flags. The constructor maps the three
 * views and then invalidates, so the list gets its adapter on the first pass even if no model has
 * been set. The static inflate and bind overloads are the ways in, and bind refuses any view whose
 * tag does not match this layout.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.velnovo.beauty.ui.R;

public class ActivityMakeupBoxBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression are found by id; this puts the
        // pull-to-refresh frame in slot 2 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pcfl_header_list_view_frame, 2);
    }
    // views
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout pcflHeaderListViewFrame;
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView rvFindListRecyclerView;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.velnovo.beauty.viewModel.user.MakeupBoxViewModel mMakeupViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super is the number of observable slots, which matches the single slot 0
     * that updateRegistration uses.
     */
    public ActivityMakeupBoxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array has three slots: 0 is the root LinearLayout, 1 is the recycler view found by
        // its binding tag, and 2 is the frame found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and recycler tags are reset once mapping has used them; the frame was matched
        // by id and keeps its tag.
        this.mboundView0.setTag(null);
        this.pcflHeaderListViewFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[2];
        this.rvFindListRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.rvFindListRecyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // This runs last so the first rebind sees every view field assigned; afterwards
        // mDirtyFlags is 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment replaces the flags instead of ORing into them, so a pending 0x1 is
            // dropped; 0x2 alone still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 39 returns false so the caller knows the variable is not part of this
        // layout; a value of the wrong type for 39 fails the cast.
        boolean variableSet = true;
        switch(variableId) {
            case 39 :
                setMakeupViewModel((com.velnovo.beauty.viewModel.user.MakeupBoxViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMakeupViewModel(com.velnovo.beauty.viewModel.user.MakeupBoxViewModel MakeupViewModel) {
        // Moves the change listener from the previous model to the new one under slot 0; a null
        // model only drops the registration.
        updateRegistration(0, MakeupViewModel);
        this.mMakeupViewModel = MakeupViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that the variable changed, and requestRebind schedules
        // executeBindings instead of running it inline.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.user.MakeupBoxViewModel getMakeupViewModel() {
        return mMakeupViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMakeupViewMo((com.velnovo.beauty.viewModel.user.MakeupBoxViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMakeupViewMo(com.velnovo.beauty.viewModel.user.MakeupBoxViewModel objeMakeupViewMo, int fieldId) {
        // Only fieldId 0 marks the model dirty; notifications for any other property id return
        // false and leave the list as it is.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.viewModel.user.MakeupBoxViewModel makeupViewModel = mMakeupViewModel;
        com.velnovo.beauty.ui.user.adapter.MakeupBoxAdapter makeupViewModelAdapter = null;

        // Example: just after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the adapter is
        // read; with no model set it stays null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (makeupViewModel != null) {
                // read makeupViewModel.adapter
                makeupViewModelAdapter = makeupViewModel.adapter;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model yields a null adapter, which removes any adapter the list already had.
            this.rvFindListRecyclerView.setAdapter(makeupViewModelAdapter);
        }
    }
    public static ActivityMakeupBoxBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload lets a caller supply its
        // own.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMakeupBoxBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_makeup_box into root, attaching it only when attachToRoot is true, and
        // casts the binding that results.
        return (ActivityMakeupBoxBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_makeup_box, root, attachToRoot, bindingComponent);
    }
    public static ActivityMakeupBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMakeupBoxBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root's layout params are not resolved
        // against any container before binding.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_makeup_box, null, false), bindingComponent);
    }
    public static ActivityMakeupBoxBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMakeupBoxBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without a tag or with another layout's tag throws here instead of being cast into
        // the wrong binding.
        if (!"layout/activity_makeup_box_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMakeupBoxBinding(bindingComponent, view);
    }
}
