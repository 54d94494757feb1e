/*
 * Wraps an inflated view_pop_contact_server view tree and exposes the dismiss area as a public
 * field so the popup code can close the popup on a tap. An instance comes from inflate, which uses
 * DataBindingUtil or inflates and then calls bind, or from bind directly on a root that carries
 * this layout's tag. The constructor maps the views once and marks the binding dirty. No view is
 * bound to data, so executeBindings just clears that mark.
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
 * Binding for view_pop_contact_server.
 * The contact-service popup: the dimmed area that closes it and the service information.
 */
public class ViewPopContactServerBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        // The dismiss area is the only view looked up by id, in slot 1.
        sViewsWithIds.put(R.id.tv_pop_dismiss, 1);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Public so the popup code can attach its click listener; it is assigned once, in the
     * constructor.
     */
    public final android.widget.TextView tvPopDismiss;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewPopContactServerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the dismiss area at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout string on the root, so calling bind again on this root fails its tag
        // check.
        this.mboundView0.setTag(null);
        this.tvPopDismiss = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Replaces the all-ones start with the single full-rebind bit and asks for a pass.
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
            if (mDirtyFlags != 0) {
                // Stays true from construction until the first executeBindings has cleared the
                // flags.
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
        // Zero observed fields were registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock ends the pending state.
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static ViewPopContactServerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component supplies the app-wide binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPopContactServerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The given parent provides the root's layout params, and with attachToRoot true the root
        // is added to it.
        return DataBindingUtil.<ViewPopContactServerBinding>inflate(inflater, R.layout.view_pop_contact_server, root, attachToRoot, bindingComponent);
    }
    public static ViewPopContactServerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPopContactServerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not applied; bind checks the tag next.
        return bind(inflater.inflate(R.layout.view_pop_contact_server, null, false), bindingComponent);
    }
    public static ViewPopContactServerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPopContactServerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of view_pop_contact_server carries this tag; any other view throws.
        if (!"layout/view_pop_contact_server_0".equals(view.getTag())) {
            // The message shows the tag that was found, or null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPopContactServerBinding(bindingComponent, view);
    }
}
