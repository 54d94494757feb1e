/*
 * Gives typed access to the views of navigator_tab_icon_layout without binding any data to them.
 * The root LinearLayout is found by its tag and the ImageView icon by its id; no variable is
 * declared and no object is observed. mDirtyFlags only tracks the single rebind queued by
 * invalidateAll, which executeBindings clears.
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
 * Binding for navigator_tab_icon_layout.
 * The custom view of one bottom navigation tab: an icon whose selector follows the tab's
 * selected state.
 */
public class NavigatorTabIconLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 in the mapBindings array, read by the icon cast in the constructor.
        sViewsWithIds.put(R.id.icon, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Public; this binding never writes to it.
     */
    public final android.widget.ImageView icon;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NavigatorTabIconLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root via its tag, 1 the icon via the id above.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapped; the icon, found by id, is left alone.
        this.mboundView0.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        // Stores this binding on the root so the library can hand it back for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices because there are no variables to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero only until executeBindings has run once after invalidateAll.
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
        // The 0 passed to super means no object is observed, so no change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is all a bind does, and it ends the pending state.
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static NavigatorTabIconLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NavigatorTabIconLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NavigatorTabIconLayoutBinding>inflate(inflater, R.layout.navigator_tab_icon_layout, root, attachToRoot, bindingComponent);
    }
    public static NavigatorTabIconLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NavigatorTabIconLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.navigator_tab_icon_layout, null, false), bindingComponent);
    }
    public static NavigatorTabIconLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NavigatorTabIconLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of navigator_tab_icon_layout carries this tag; any other view throws.
        if (!"layout/navigator_tab_icon_layout_0".equals(view.getTag())) {
            // Any view but this layout's root, an untagged one included, throws.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavigatorTabIconLayoutBinding(bindingComponent, view);
    }
}
