/*
 * Wraps an inflated share_dialog view tree and exposes three views as public fields for the popup
 * code to wire up: the dismiss area, the LoadMoreRecyclerView of share targets and the cancel
 * button. An instance comes from inflate or bind, and bind accepts only a root that carries this
 * layout's tag. The constructor then pulls the views out of the tree in one mapBindings walk. No
 * view is bound to data, so the first executeBindings simply clears the dirty flag set at
 * construction.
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
 * Binding for share_dialog.
 * The share popup: the dimmed area and the cancel button that close it, and the grid of targets.
 */
public class ShareDialogBinding extends ViewDataBinding {

    /**
     * Null: the layout has no include tags, so there are no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pop_dismiss, 1);
        sViewsWithIds.put(R.id.RecyclerView, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvPopDismiss;
    /**
     * The constructor casts slot 2 to the app's LoadMoreRecyclerView, so it throws
     * ClassCastException if the view with that id in the layout is of another class.
     */
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView RecyclerView;
    public final android.widget.Button btnCancel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShareDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three ids above at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's plain tag removes the layout string, so a second bind on this root
        // fails its tag check.
        this.mboundView0.setTag(null);
        this.tvPopDismiss = (android.widget.TextView) bindings[1];
        this.RecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[2];
        this.btnCancel = (android.widget.Button) bindings[3];
        setRootTag(root);
        // Swaps the all-ones start value for the one full-rebind bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the flags return to zero only when executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the base constructor, so no change event can arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them under one lock leaves hasPendingBindings false
            // once the pass has started.
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static ShareDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which supplies the app-wide binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ShareDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent, so the root's layout params are resolved against that
        // parent.
        return DataBindingUtil.<ShareDialogBinding>inflate(inflater, R.layout.share_dialog, root, attachToRoot, bindingComponent);
    }
    public static ShareDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ShareDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the root's layout_ attributes are not
        // applied before bind checks the tag.
        return bind(inflater.inflate(R.layout.share_dialog, null, false), bindingComponent);
    }
    public static ShareDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShareDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of share_dialog carries this tag; any other view throws.
        if (!"layout/share_dialog_0".equals(view.getTag())) {
            // The message includes the tag that was found, or null if the view has none.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareDialogBinding(bindingComponent, view);
    }
}
