/*
 * Binds the praise screen's pull-to-refresh layout and its LoadMoreRecyclerView to a
 * UserNewsViewModel, installing the model's mPraiseAdapter on the list. setUserNewsVM or
 * setVariable stores the model and flags bit 0x1, invalidateAll flags bit 0x2, and executeBindings
 * consumes both and reapplies the adapter. The model is also observed in registration slot 0, so
 * its own notifications with field id 0 trigger a rebind.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;

public class ActivityPraiseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-to-slot map; both views come from the bindings array through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView LoadMoreRecyclerView;
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout PtrLayout;
    private com.velnovo.beauty.viewModel.user.UserNewsViewModel mUserNewsVM;
    /**
     * 0x1 means the model changed and 0x2 means a full rebind. Starts at -1 until the
     * constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPraiseBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // A single registration slot, 0, is used for the view model.
        super(bindingComponent, root, 1);
        // Two views: slot 0 is the root PtrLayout and slot 1 the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.LoadMoreRecyclerView.setTag(null);
        this.PtrLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        this.PtrLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 mask in executeBindings, so the next pass
                // reapplies the adapter.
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
                // Only id 81 is accepted; other ids return false, and a value of the wrong type
                // throws ClassCastException.
                case 81 :
                    setUserNewsVM((com.velnovo.beauty.viewModel.user.UserNewsViewModel) variable);
                    break;
                default:
                    variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setUserNewsVM(com.velnovo.beauty.viewModel.user.UserNewsViewModel UserNewsVM) {
        // Moves slot 0 to the new model, so the old one stops triggering rebinds.
        updateRegistration(0, UserNewsVM);
        this.mUserNewsVM = UserNewsVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.user.UserNewsViewModel getUserNewsVM() {
        return mUserNewsVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserNewsVM((com.velnovo.beauty.viewModel.user.UserNewsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserNewsVM(com.velnovo.beauty.viewModel.user.UserNewsViewModel UserNewsVM, int fieldId) {
        // Only field id 0 flags the binding; other ids return false and cause no rebind.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change flagged during this pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.viewModel.user.UserNewsViewModel userNewsVM = mUserNewsVM;
        com.velnovo.beauty.ui.user.adapter.PraiseAdapter userNewsVMMPraiseAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves the adapter null, and setAdapter(null) then removes the
                // list's adapter.
                if (userNewsVM != null) {
                    // read userNewsVM.mPraiseAdapter
                    userNewsVMMPraiseAdapter = userNewsVM.mPraiseAdapter;
                }
        }
        // Bit 0x1 or 0x2 reapplies the adapter. Because mPraiseAdapter is a plain field, a
        // replacement is picked up only after setUserNewsVM, a field-id-0 notification or
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.LoadMoreRecyclerView.setAdapter(userNewsVMMPraiseAdapter);
        }
    }
    public static ActivityPraiseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPraiseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPraiseBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_praise, root, attachToRoot, bindingComponent);
    }
    public static ActivityPraiseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then binds the resulting root view.
     */
    public static ActivityPraiseBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_praise, null, false), bindingComponent);
    }
    public static ActivityPraiseBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPraiseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as activity_praise; any other tag throws RuntimeException
        // naming the tag found.
        if (!"layout/activity_praise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPraiseBinding(bindingComponent, view);
    }
}
