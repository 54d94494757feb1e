/*
 * Puts a UserNewsViewModel's NewFansAdapter onto the new-fans list. setUserNewsVM stores the model
 * and sets a dirty bit, and change events from the model set the same bit. executeBindings later
 * reads mNewFansAdapter and gives it to the LoadMoreRecyclerView. All of these steps share
 * mDirtyFlags, which is read and cleared under the object's lock, so calls on other threads only
 * add bits for the next pass. Instances come from the static inflate and bind methods, which all
 * end in the constructor.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityNewFansBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private UserNewsViewModel mUserNewsVM;

    public ActivityNewFansBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 is the number of observed slots; slot 0 is the view model registered in
        // setUserNewsVM.
        super(bindingComponent, root, 1);
        // The layout yields two bound views, the pull-to-refresh root at index 0 and the list at
        // index 1, so no lookup table is needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.LoadMoreRecyclerView.setTag(null);
        this.PtrLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        this.PtrLayout.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass sets the adapter even before a model exists;
        // the adapter is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests 0x3, so this bit and the model bit 0x1 each cause the
                // adapter to be reapplied.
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
        switch (variableId) {
            // 81 is the same id that setUserNewsVM reports through notifyPropertyChanged. Other
            // ids return false, telling the caller the variable was not taken.
            case 81 :
                setUserNewsVM((com.velnovo.beauty.viewModel.user.UserNewsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserNewsVM(UserNewsViewModel UserNewsVM) {
        // Moves the change listener in slot 0 from the old model to the new one; with null it only
        // drops the old listener.
        updateRegistration(0, UserNewsVM);
        this.mUserNewsVM = UserNewsVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public UserNewsViewModel getUserNewsVM() {
        return mUserNewsVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserNewsVM((UserNewsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserNewsVM(UserNewsViewModel UserNewsVM, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty; other ids return false and leave the list as
            // it is.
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
        // Taking and clearing the flags together means a change during this pass sets fresh bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.viewModel.user.UserNewsViewModel userNewsVM = mUserNewsVM;
        com.velnovo.beauty.ui.user.adapter.NewFansAdapter userNewsVMNewFansAdapter = null;

        // For example, after setUserNewsVM the flags hold 0x1, and 0x1 & 0x3 is nonzero, so the
        // adapter is read. With a null model the list gets a null adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userNewsVM != null) {
                    userNewsVMNewFansAdapter = userNewsVM.mNewFansAdapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.LoadMoreRecyclerView.setAdapter(userNewsVMNewFansAdapter);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userNewsVM
    flag mapping end*/
    public final LoadMoreRecyclerView LoadMoreRecyclerView;
    public final PtrClassicFrameLayout PtrLayout;


    public static ActivityNewFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewFansBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_new_fans, root, attachToRoot, bindingComponent);
    }
    public static ActivityNewFansBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewFansBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_new_fans, null, false), bindingComponent);
    }
    public static ActivityNewFansBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewFansBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from another layout, or one with no tag, throws here instead of failing later on
        // a cast.
        if (!"layout/activity_new_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewFansBinding(bindingComponent, view);
    }


}
