/*
 * Binding for item_draw_tag_view, a layout whose root is its only mapped view, a text view exposed
 * as tagName. The class keeps the usual cycle: invalidateAll or onFieldChange sets dirty bits and
 * requests a rebind, and executeBindings later consumes them. No expression writes to the view, so
 * each pass only clears the flags.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemDrawTagViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView tagName;
    /**
     * Bits: 0x1 observed tag object changed, 0x2 full rebind; the constructor's invalidateAll
     * replaces the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemDrawTagViewBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, which onFieldChange routes to onChangeTag.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root itself is the text view, so index 0 is both the root and tagName; its tag is
        // cleared once mapping is done.
        this.tagName = (android.widget.TextView) bindings[0];
        this.tagName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 0x2 so hasPendingBindings reports true until the next
            // executeBindings pass clears them.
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
            // Id 69 returns true so generic callers treat the variable as known.
            case 69:
                // The tag variable is accepted but not bound to any view.
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTag(com.velnovo.beauty.bean.base.Tag Tag) {
    }
    public com.velnovo.beauty.bean.base.Tag getTag() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTag((com.velnovo.beauty.bean.base.Tag) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTag(com.velnovo.beauty.bean.base.Tag Tag, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks bit 0x1 and returns true; any other field id returns false.
            case com.velnovo.beauty.ui.BR._all: {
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
        // No expressions are bound in this layout; only the dirty flags are cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemDrawTagViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDrawTagViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil inflates the layout and builds the binding
        // itself.
        return android.databinding.DataBindingUtil.<ItemDrawTagViewBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_draw_tag_view, root, attachToRoot, bindingComponent);
    }
    public static ItemDrawTagViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDrawTagViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_draw_tag_view, null, false), bindingComponent);
    }
    public static ItemDrawTagViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDrawTagViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag fails with a RuntimeException before the
        // constructor runs.
        if (!"layout/item_draw_tag_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDrawTagViewBinding(bindingComponent, view);
    }
}
