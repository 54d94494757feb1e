/*
 * Binds the activity_notification layout's two views to a UserNewsViewModel: the root
 * PtrClassicFrameLayout and a LoadMoreRecyclerView whose adapter comes from the view model.
 * Setting the view model, or an observed change to it, sets a dirty bit under a lock and requests
 * a rebind. executeBindings later takes and clears those bits and puts the view model's
 * notification adapter on the list. The static inflate and bind methods build instances, and bind
 * checks the root view's tag first.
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
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityNotificationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so there are no included layouts and no views found by id; mapBindings
     * finds the two views through their binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final LoadMoreRecyclerView LoadMoreRecyclerView;
    public final PtrClassicFrameLayout PtrLayout;
    private UserNewsViewModel mUserNewsVM;

    public ActivityNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which setUserNewsVM fills with
        // updateRegistration.
        super(bindingComponent, root, 1);
        // The array has two slots indexed by layout position: 0 is the root frame and 1 is the
        // list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (LoadMoreRecyclerView) bindings[1];
        this.LoadMoreRecyclerView.setTag(null);
        this.PtrLayout = (PtrClassicFrameLayout) bindings[0];
        this.PtrLayout.setTag(null);
        // The found views have their tags cleared, and setRootTag then links the root view to this
        // binding.
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with the full-rebind bit, so
        // the first executeBindings pass sets the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and falls inside the 0x3 mask that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // 81 is the same id that setUserNewsVM reports through notifyPropertyChanged; any
            // other id leaves the binding unchanged and returns false.
            case 81:
                setUserNewsVM((com.velnovo.beauty.viewModel.user.UserNewsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserNewsVM(UserNewsViewModel UserNewsVM) {
        // Moves the slot-0 listener to the new view model so that its later changes reach
        // onFieldChange.
        updateRegistration(0, UserNewsVM);
        this.mUserNewsVM = UserNewsVM;
        synchronized (this) {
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
            case 0:
                return onChangeUserNewsVM((com.velnovo.beauty.viewModel.user.UserNewsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserNewsVM(UserNewsViewModel UserNewsVM, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty; other field ids are ignored and cause no
            // rebind.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Reading and zeroing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.ui.user.adapter.NotificationAdapter userNewsVMNotificationAdapter = null;
        com.velnovo.beauty.viewModel.user.UserNewsViewModel userNewsVM = mUserNewsVM;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the adapter stays null, so setAdapter detaches any
                // earlier adapter from the list.
                if (userNewsVM != null) {
                    // read userNewsVM.mNotificationAdapter
                    userNewsVMNotificationAdapter = userNewsVM.mNotificationAdapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.LoadMoreRecyclerView.setAdapter(userNewsVMNotificationAdapter);
        }
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityNotificationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_notification, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then passed through the same tag check as any
        // other view.
        return bind(inflater.inflate(R.layout.activity_notification, null, false), bindingComponent);
    }

    public static ActivityNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's binding tag is accepted; any other view throws.
        if (!"layout/activity_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): userNewsVM
        flag 1 (0x2L): null
    flag mapping end*/
}
