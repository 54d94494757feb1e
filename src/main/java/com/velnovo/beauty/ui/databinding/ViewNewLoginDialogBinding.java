/*
 * Wraps an inflated view_new_login_dialog view tree and exposes the amount text and the close
 * button as public fields for the dialog code to fill in and wire up. inflate either goes through
 * DataBindingUtil, or inflates the layout and passes the root to bind, which requires the layout's
 * root tag. The constructor finds both views in one mapBindings walk and marks the binding dirty.
 * With nothing bound to data, executeBindings only clears that mark.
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
 * Binding for view_new_login_dialog.
 * The red-packet dialog shown after a new user's first login: the amount and the close button.
 */
public class ViewNewLoginDialogBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the amount text and slot 2 the close button; the constructor reads them
        // back by these numbers.
        sViewsWithIds.put(R.id.tv_amount, 1);
        sViewsWithIds.put(R.id.ibtn_cancel, 2);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvAmount;
    /**
     * Typed ImageButton, so the constructor throws ClassCastException if the view with this id is
     * another kind of view.
     */
    public final android.widget.ImageButton ibtnCancel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewNewLoginDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 3 slots: the root at 0, then the two ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's plain tag drops the layout string, so a second bind on this root
        // throws.
        this.mboundView0.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[1];
        this.ibtnCancel = (android.widget.ImageButton) bindings[2];
        setRootTag(root);
        // Sets the flags to the single full-rebind bit instead of the all-ones start, and
        // schedules a pass.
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
            // Any non-zero value means a pass is still due; only executeBindings brings it back to
            // zero.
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
        // No field is observed, since zero was passed to the base constructor, so this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock is what ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static ViewNewLoginDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component for binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewNewLoginDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent decides the root's layout params; with attachToRoot true, the root is also
        // added to it.
        return DataBindingUtil.<ViewNewLoginDialogBinding>inflate(inflater, R.layout.view_new_login_dialog, root, attachToRoot, bindingComponent);
    }
    public static ViewNewLoginDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewNewLoginDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied; the tag check in
        // bind still runs.
        return bind(inflater.inflate(R.layout.view_new_login_dialog, null, false), bindingComponent);
    }
    public static ViewNewLoginDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewNewLoginDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of view_new_login_dialog carries this tag; any other view throws.
        if (!"layout/view_new_login_dialog_0".equals(view.getTag())) {
            // The message shows the tag that was found, or null if there is none.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNewLoginDialogBinding(bindingComponent, view);
    }
}
