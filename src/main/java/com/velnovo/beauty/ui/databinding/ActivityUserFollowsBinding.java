/*
 * Keeps the activity_user_follows list's adapter in step with the adapter field of a
 * UserFollowsViewModel. The constructor maps the two views and calls invalidateAll.
 * setUserFollowsVM and field-0 notifications from the registered view model also set dirty bits.
 * executeBindings takes and clears the bits under the lock, then passes the view model's adapter,
 * or null without one, to the RecyclerView.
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
import com.velnovo.beauty.ui.find.adapter.MasterPrefectureListAdapter;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.viewModel.user.UserFollowsViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityUserFollowsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both views are found through binding tags, so no id map is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final PtrClassicFrameLayout PtrLayout;
    public final LoadMoreRecyclerView RecyclerView;
    // variables
    private UserFollowsViewModel mUserFollowsVM;

    /**
     * Bit 0x1 marks a view-model change and 0x2 a full invalidate. The initial -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityUserFollowsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: the pull-to-refresh layout is the root at 0 and the recycler view is at 1.
        // Clearing their tags removes the binding tags.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.PtrLayout = (PtrClassicFrameLayout) bindings[0];
        this.PtrLayout.setTag(null);
        this.RecyclerView = (LoadMoreRecyclerView) bindings[1];
        this.RecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits; 0x2 still matches the 0x3 mask, so the adapter is
                // reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 80 is the only variable this binding accepts; other ids return false.
            if (80 == variableId) {
                setUserFollowsVM((UserFollowsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setUserFollowsVM(UserFollowsViewModel UserFollowsVM) {
        // Slot 0 here is the localFieldId that onFieldChange receives for this view model.
        updateRegistration(0, UserFollowsVM);
        this.mUserFollowsVM = UserFollowsVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public UserFollowsViewModel getUserFollowsVM() {
        return mUserFollowsVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserFollowsV((UserFollowsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserFollowsV(UserFollowsViewModel UserFollowsVM, int fieldId) {
        // Field id 0 is the only notification that marks the binding dirty.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags together lets updates that arrive mid-pass queue a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            UserFollowsViewModel userFollowsVM = mUserFollowsVM;
                    MasterPrefectureListAdapter userFollowsVMAdapter;
                    userFollowsVMAdapter = null;

            // Example: setUserFollowsVM leaves 0x1 set, and 0x1 & 0x3 = 1, so the new model's
            // adapter is read and applied.
            if ((dirtyFlags & 0x3L) != 0) {

                    if (userFollowsVM != null) {
                        // read userFollowsVM.adapter
                        userFollowsVMAdapter = userFollowsVM.adapter;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                this.RecyclerView.setAdapter(userFollowsVMAdapter);
            }
    }

    public static ActivityUserFollowsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserFollowsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUserFollowsBinding>inflate(inflater, R.layout.activity_user_follows, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserFollowsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserFollowsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag and binds in bind.
        return bind(inflater.inflate(R.layout.activity_user_follows, null, false), bindingComponent);
    }
    public static ActivityUserFollowsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserFollowsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker.
        if (!"layout/activity_user_follows_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserFollowsBinding(bindingComponent, view);
    }

}
