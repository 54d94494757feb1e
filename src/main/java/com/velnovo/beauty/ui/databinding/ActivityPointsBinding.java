/*
 * Binds the points screen to a PointsViewModel, showing a total-points text and handing the
 * model's adapter to the list view. It uses the same scheme: setters and change callbacks set bits
 * in mDirtyFlags, and executeBindings applies only the dirty parts. The model's totalPoints
 * ObservableInt is re-registered on each pass, so a change in its value alone re-renders the text.
 * setVariable accepts the user variable, but setUser stores nothing, so getUser returns null.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnovo.beauty.ui.R;

public class ActivityPointsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are id-only views; slots 0 to 2 hold the root, the list and the total
        // text.
        sViewsWithIds.put(R.id.TabLayout, 3);
        sViewsWithIds.put(R.id.PtrLayout, 4);
    }

    // views
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout PtrLayout;
    public final android.support.design.widget.TabLayout TabLayout;
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView LoadMoreRecyclerView;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvTotalPoints;
    // variables
    private com.velnovo.beauty.viewModel.user.PointsViewModel mPointsVM;
    /**
     * Starts as -1 so all is dirty at first. Bit 0x1 is total points, 0x2 the view model, 0x4 the
     * user and 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityPointsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observation slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.LoadMoreRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        this.LoadMoreRecyclerView.setTag(null);
        this.PtrLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[4];
        this.TabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTotalPoints = (android.widget.TextView) bindings[2];
        this.tvTotalPoints.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies in both masks used later (0xb and 0xa), so invalidation refreshes the
                // text and the adapter.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 55 is the id setPointsVM passes to notifyPropertyChanged; 78 returns true without
        // storing anything.
        if (55 == variableId) {
            setPointsVM((com.velnovo.beauty.viewModel.user.PointsViewModel) variable);
        }
        else if (78 == variableId) {
            // the user variable is accepted but not bound
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(com.velnovo.beauty.bean.base.User User) {
    }
    public com.velnovo.beauty.bean.base.User getUser() {
        return null;
    }

    public void setPointsVM(com.velnovo.beauty.viewModel.user.PointsViewModel PointsVM) {
        // Slot 1 observes the view model; its field 0 changes come back through onChangePointsVM.
        updateRegistration(1, PointsVM);
        this.mPointsVM = PointsVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.user.PointsViewModel getPointsVM() {
        return mPointsVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePointsVMTotalPoints((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePointsVM((com.velnovo.beauty.viewModel.user.PointsViewModel) object, fieldId);
            case 2 :
                return onChangeUser((com.velnovo.beauty.bean.base.User) object, fieldId);
        }
        return false;
    }

    private boolean onChangePointsVMTotalPoints(android.databinding.ObservableInt PointsVMTotalPoints, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the total dirty; other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangePointsVM(com.velnovo.beauty.viewModel.user.PointsViewModel PointsVM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeUser(com.velnovo.beauty.bean.base.User User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets changes made during this pass
            // schedule another one.
            mDirtyFlags = 0;
        }
        java.lang.String pointsVmTotalPointsText = null;
        com.velnovo.beauty.ui.user.adapter.PointsAdapter pointsVmAdapter = null;
        com.velnovo.beauty.viewModel.user.PointsViewModel pointsVM = mPointsVM;
        int pointsVmTotalPointsValue = 0;
        android.databinding.ObservableInt pointsVmTotalPoints = null;
        // 0xb covers a new total value (0x1), a new model (0x2) and invalidation (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
            if (pointsVM != null) {
                pointsVmTotalPoints = pointsVM.totalPoints;
            }
            // Re-registering slot 0 observes the current ObservableInt; with no model, null is
            // registered.
            this.updateRegistration(0, pointsVmTotalPoints);

            if (pointsVmTotalPoints != null) {
                // read pointsVM.totalPoints.get()
                pointsVmTotalPointsValue = pointsVmTotalPoints.get();
            }

            // The integral string resource is followed by the number. For example, a value of 120
            // appends "120"; with no model or field, "0" is appended.
            pointsVmTotalPointsText = this.getRoot().getResources().getString(com.velnovo.beauty.ui.R.string.integral) + pointsVmTotalPointsValue;
            // The adapter is read only for a new model or invalidation (0xa); a points-only change
            // leaves it null here.
            if ((dirtyFlags & 0xaL) != 0 && pointsVM != null) {
                pointsVmAdapter = pointsVM.adapter;
            }
        }

        // The same 0xa mask keeps a points-only change (0x1) from setting the list's adapter to
        // null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.LoadMoreRecyclerView.setAdapter(pointsVmAdapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPoints, pointsVmTotalPointsText);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static ActivityPointsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPointsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPointsBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.activity_points, root, attachToRoot, bindingComponent);
    }
    public static ActivityPointsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPointsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.activity_points, null, false), bindingComponent);
    }
    public static ActivityPointsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPointsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_points_0" is accepted; anything else throws.
        if (!"layout/activity_points_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPointsBinding(bindingComponent, view);
    }
}
