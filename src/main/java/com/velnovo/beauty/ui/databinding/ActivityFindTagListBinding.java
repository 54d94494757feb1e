/*
 * Binds the tag list layout so that its LoadMoreRecyclerView shows the adapter held by a
 * FindTagListViewModel. Setting the model, either through setVariable with id 25 or through
 * setFragFindListViewModel, registers it in observable slot 0, sets dirty bit 1 and requests a
 * rebind. A later change of field 0 on that model sets the same bit through onFieldChange.
 * executeBindings then reads and clears the bits and, when bit 1 or 2 is set, hands the model's
 * adapter to the recycler view, or null if there is no model. The pull-to-refresh frame is exposed
 * to callers but never bound.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.adapter.VideosNormalAdapter;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.viewModel.find.FindTagListViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityFindTagListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private FindTagListViewModel mFragFindListViewMod;
    /**
     * Bit value 1 marks a model change and bit value 2 a full invalidation; -1 starts with every
     * bit set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final PtrClassicFrameLayout pcflHeaderListViewFrame;
    @NonNull
    public final LoadMoreRecyclerView rvFindListRecyclerView;

    static {
        sViewsWithIds.put(R.id.pcfl_header_list_view_frame, 2);
    }

    public ActivityFindTagListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pcflHeaderListViewFrame = (PtrClassicFrameLayout) bindings[2];
        this.rvFindListRecyclerView = (LoadMoreRecyclerView) bindings[1];
        // The recycler view's tag only served to locate it, so it is cleared once mapped, as the
        // root's is.
        this.rvFindListRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        switch (variableId) {
            case 25:
                setFragFindListViewModel((FindTagListViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragFindListViewModel(@Nullable FindTagListViewModel fragFindListViewModel) {
        // Swaps the model observed in slot 0 for this one. Later property changes on it then
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, fragFindListViewModel);
        this.mFragFindListViewMod = fragFindListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells listeners on this binding that variable 25 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public FindTagListViewModel getFragFindListViewModel() {
        return this.mFragFindListViewMod;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeFragFindList((FindTagListViewModel) object, fieldId);
            default:
                return changed;
        }
    }

    private boolean onChangeFragFindList(FindTagListViewModel fragFindListViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideosNormalAdapter adapter = null;
        FindTagListViewModel fragFindListViewModel = this.mFragFindListViewMod;
        // Mask 3 covers both bits. After invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // adapter is read; after only a model change they are 1 and the same path runs. With no
        // model the local stays null.
        if ((dirtyFlags & 3) != 0 && fragFindListViewModel != null) {
            adapter = fragFindListViewModel.adapter;
        }
        // The check is repeated outside the null test so that setAdapter(null) still runs when a
        // bit is set but no model is present.
        if ((dirtyFlags & 3) != 0) {
            this.rvFindListRecyclerView.setAdapter(adapter);
        }
    }

    @NonNull
    public static ActivityFindTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFindTagListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_find_tag_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFindTagListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_find_tag_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFindTagListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindTagListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout tag makes bind throw, and the message includes the tag that
        // was found.
        if ("layout/activity_find_tag_list_0".equals(view.getTag())) {
            return new ActivityFindTagListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
