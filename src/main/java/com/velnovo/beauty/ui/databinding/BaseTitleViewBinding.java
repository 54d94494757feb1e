/*
 * Holds the three title-bar views of base_title_view, an ImageButton and two TextViews under a
 * RelativeLayout root, so callers can set text and click listeners on them directly. The views are
 * looked up once, in the constructor, through the id-to-slot table. No expression is bound, so
 * executeBindings only clears the dirty bit that invalidateAll sets.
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
 * Binding for base_title_view.
 * The title bar: back button, title and the right-hand text/icon (id tv_title_right, which the
 * screens' click handlers test for).
 */
public class BaseTitleViewBinding extends ViewDataBinding {

    /**
     * Null because no layout is included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.tv_title_left, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_title_right, 3);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The back button is an ImageButton even though its id begins with tv_.
     */
    public final android.widget.ImageButton tvTitleLeft;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvTitleRight;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BaseTitleViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus the three title-bar views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag once the root is held in mboundView0.
        this.mboundView0.setTag(null);
        this.tvTitleLeft = (android.widget.ImageButton) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitleRight = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Schedules the first pass, which with nothing bound only clears the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single dirty bit, standing for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only between invalidateAll and the pass that zeroes the bits.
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
        // Nothing is observed, so no change reaches this binding and the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock is the whole pass for this layout.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static BaseTitleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BaseTitleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the parent and binds the root through DataBindingUtil.
        return DataBindingUtil.<BaseTitleViewBinding>inflate(inflater, R.layout.base_title_view, root, attachToRoot, bindingComponent);
    }
    public static BaseTitleViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BaseTitleViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root's tag.
        return bind(inflater.inflate(R.layout.base_title_view, null, false), bindingComponent);
    }
    public static BaseTitleViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BaseTitleViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of base_title_view carries this tag; any other view throws.
        if (!"layout/base_title_view_0".equals(view.getTag())) {
            // A view from another layout, or an untagged one, ends here; the message shows the tag
            // it had.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseTitleViewBinding(bindingComponent, view);
    }
}
