/*
 * Binds an orders layout to a UserOrdersViewModel by handing the model's adapter field to the
 * recycler view. The model is registered under local id 0, so both setting it and a whole-object
 * change notification from it set dirty bit 1, after which executeBindings reads the adapter again
 * and sets it on the list. The tab layout and the pull-to-refresh frame are exposed as fields but
 * receive no bound values.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.user.adapter.OrdersListAdapter;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.viewModel.user.UserOrdersViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityUserOrdersBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TabLayout TabLayout;
    /**
     * Bits: 1 model, 2 full rebind; starts at -1 until the constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1;
    private UserOrdersViewModel mUserOrdersViewModel;
    private final LinearLayout mboundView0;
    public final PtrClassicFrameLayout pcflHeaderListViewFrame;
    public final LoadMoreRecyclerView rvFindListRecyclerView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TabLayout, 2);
        sViewsWithIds.put(R.id.pcfl_header_list_view_frame, 3);
    }

    public ActivityUserOrdersBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the model under local id 0.
        super(bindingComponent, root, 1);
        // 4 slots: root at 0, recycler view at 1, then the two id-mapped views at 2 and 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.TabLayout = (TabLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pcflHeaderListViewFrame = (PtrClassicFrameLayout) bindings[3];
        this.rvFindListRecyclerView = (LoadMoreRecyclerView) bindings[1];
        this.rvFindListRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 falls inside mask 3, so the first pass always sets an adapter, null if no model is
            // set yet.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean z;
        switch (variableId) {
            // Only variable id 82 is accepted; any other id returns false.
            case 82:
                setUserOrdersViewModel((UserOrdersViewModel) variable);
                z = true;
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setUserOrdersViewModel(UserOrdersViewModel userOrdersViewModel) {
        updateRegistration(0, userOrdersViewModel);
        // The adapter is read from the model only during executeBindings, so reassigning the
        // model's adapter field shows up only after a change notification with field id 0 or
        // another rebind.
        this.mUserOrdersViewModel = userOrdersViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public UserOrdersViewModel getUserOrdersViewModel() {
        return this.mUserOrdersViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserOrdersVi((UserOrdersViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the model dirty; specific property notifications are ignored and
     * return false.
     */
    private boolean onChangeUserOrdersVi(UserOrdersViewModel userOrdersViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock so a change during binding sets a bit for the next
            // pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserOrdersViewModel userOrdersViewModel = this.mUserOrdersViewModel;
        OrdersListAdapter adapter = null;
        // 3 is 1 | 2: a new model, a model change or a full rebind. With a null model the adapter
        // stays null and null is passed to setAdapter.
        if ((3 & dirtyFlags) != 0 && userOrdersViewModel != null) {
            adapter = userOrdersViewModel.adapter;
        }
        if ((3 & dirtyFlags) != 0) {
            this.rvFindListRecyclerView.setAdapter(adapter);
        }
    }

    public static ActivityUserOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, attaching to root only when
        // attachToRoot is true.
        return (ActivityUserOrdersBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_orders, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserOrdersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_orders, null, false), bindingComponent);
    }

    public static ActivityUserOrdersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserOrdersBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, raises a RuntimeException that includes the tag found.
        if ("layout/activity_user_orders_0".equals(view.getTag())) {
            return new ActivityUserOrdersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
