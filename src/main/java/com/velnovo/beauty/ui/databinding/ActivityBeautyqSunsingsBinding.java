/*
 * Holds the TabLayout and BeautyViewPager of activity_beautyq_sunsings as typed fields, with no
 * variables or expressions to bind. The constructor maps three slots, the root by tag and the two
 * widgets by id, then marks a rebind that executeBindings handles by only clearing the dirty flag.
 * hasPendingBindings stays true until that pass has run. Every static inflate and bind overload
 * ends in the constructor.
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
 * Binding for activity_beautyq_sunsings.
 * Tabs over a pager for the beauty-circle / show-goods lists. No expressions.
 */
public class ActivityBeautyqSunsingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        // The fields take the capitalised ids as their names; inside this class those names refer
        // to the fields, which is why the types are written fully qualified.
        sViewsWithIds.put(R.id.TabLayout, 1);
        sViewsWithIds.put(R.id.BeautyViewPager, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.design.widget.TabLayout TabLayout;
    public final com.velnovo.beauty.ui.view.BeautyViewPager BeautyViewPager;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBeautyqSunsingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root takes slot 0 and the two id-mapped widgets take slots 1 and 2, so three slots
        // in all.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.TabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.BeautyViewPager = (com.velnovo.beauty.ui.view.BeautyViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks that a rebind is due; there is nothing else to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // The constructor registers no observed fields, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is cleared under the lock, so a later invalidateAll sets it again and
            // schedules a new pass.
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static ActivityBeautyqSunsingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBeautyqSunsingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBeautyqSunsingsBinding>inflate(inflater, R.layout.activity_beautyq_sunsings, root, attachToRoot, bindingComponent);
    }
    public static ActivityBeautyqSunsingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBeautyqSunsingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and then checked by bind, like a view passed in by a
        // caller.
        return bind(inflater.inflate(R.layout.activity_beautyq_sunsings, null, false), bindingComponent);
    }
    public static ActivityBeautyqSunsingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBeautyqSunsingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_beautyq_sunsings carries this tag; any other view throws.
        if (!"layout/activity_beautyq_sunsings_0".equals(view.getTag())) {
            // Only the root of activity_beautyq_sunsings carries the expected tag; the TabLayout
            // or pager would throw here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBeautyqSunsingsBinding(bindingComponent, view);
    }
}
