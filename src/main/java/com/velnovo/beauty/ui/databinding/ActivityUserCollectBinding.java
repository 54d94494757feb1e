/*
 * Keeps the activity_user_collect list's adapter in step with the adapter field of a
 * UserCollectViewModel. The constructor maps the layout's views and calls invalidateAll.
 * setCollectViewModel and change notifications from the registered view model also set dirty bits.
 * executeBindings takes and clears those bits under the object lock, then hands the current
 * adapter to the RecyclerView. That adapter is null when no view model is set.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.user.adapter.UserCollectAdapter;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.viewModel.user.UserCollectViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityUserCollectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the pull-to-refresh frame's view id slot 2 of the bindings array, so mapBindings finds
     * it by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pcfl_header_list_view_frame, 2);
    }
    // views
    private final LinearLayout mRootLayout;
    public final PtrClassicFrameLayout pcflHeaderListViewFrame;
    public final LoadMoreRecyclerView rvFindListRecyclerView;
    // variables
    private UserCollectViewModel mCollectViewModel;

    /**
     * Bit 0x1 means the view model changed and 0x2 means a full invalidate. Starting at -1 makes
     * hasPendingBindings report true before the first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityUserCollectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root LinearLayout at 0, the recycler view at 1 and the frame at 2.
        // Their tags are then cleared so the views no longer carry binding tags.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.pcflHeaderListViewFrame = (PtrClassicFrameLayout) bindings[2];
        this.rvFindListRecyclerView = (LoadMoreRecyclerView) bindings[1];
        this.rvFindListRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced; 0x2 alone still passes
                // the 0x3 mask in executeBindings.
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
            // Only variable id 18 is accepted; any other id returns false to tell the caller this
            // layout has no such variable.
            if (18 == variableId) {
                setCollectViewModel((UserCollectViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCollectViewModel(UserCollectViewModel CollectViewModel) {
        // Listens to the view model in slot 0, which is the localFieldId that onFieldChange later
        // receives.
        updateRegistration(0, CollectViewModel);
        this.mCollectViewModel = CollectViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public UserCollectViewModel getCollectViewModel() {
        return mCollectViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCollectViewM((UserCollectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollectViewM(UserCollectViewModel CollectViewModel, int fieldId) {
        // Only field id 0 sets the view-model bit and returns true to request a rebind; other
        // field ids return false.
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
        // Copying and zeroing the flags under the lock means changes made during this pass set
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            UserCollectViewModel collectViewModel = mCollectViewModel;
                    UserCollectAdapter collectViewModelAdapter;
                    collectViewModelAdapter = null;

            // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the adapter is
            // read; with a null view model it stays null and clears the list's adapter.
            if ((dirtyFlags & 0x3L) != 0) {

                    if (collectViewModel != null) {
                        // read collectViewModel.adapter
                        collectViewModelAdapter = collectViewModel.adapter;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                this.rvFindListRecyclerView.setAdapter(collectViewModelAdapter);
            }
    }

    public static ActivityUserCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUserCollectBinding>inflate(inflater, R.layout.activity_user_collect, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserCollectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.activity_user_collect, null, false), bindingComponent);
    }
    public static ActivityUserCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserCollectBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException reports the tag it
        // found.
        if (!"layout/activity_user_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserCollectBinding(bindingComponent, view);
    }

}
