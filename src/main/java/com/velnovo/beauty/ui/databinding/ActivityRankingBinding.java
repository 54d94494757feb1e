/*
 * Holds typed references to the views of the activity_ranking layout. They are found once by
 * mapping the inflated tree against a table of view ids. The static inflate overloads either let
 * DataBindingUtil inflate the layout, or inflate it directly and pass the root to bind, which
 * checks the root's tag before constructing the binding. The constructor looks up each view,
 * clears the root tag, stores the binding on the root and marks it dirty. No variables are
 * accepted, so setVariable and onFieldChange handle nothing, and a rebind only clears the dirty
 * flags.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;

public class ActivityRankingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 holds the root
     * LinearLayout, so the ids here use slots 1 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_active_back, 1);
        sViewsWithIds.put(R.id.TabLayout, 2);
        sViewsWithIds.put(R.id.btn_help, 3);
        sViewsWithIds.put(R.id.cl_main_container, 4);
        sViewsWithIds.put(R.id.BeautyViewPager, 5);
    }
    // views
    public final com.velnovo.beauty.ui.view.BeautyViewPager BeautyViewPager;
    public final android.support.design.widget.TabLayout TabLayout;
    public final android.widget.ImageView btnHelp;
    public final android.support.design.widget.CoordinatorLayout clMainContainer;
    public final android.widget.ImageView ivActiveBack;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 given to the superclass is the number of observed objects this layout watches. The 6
     * given to mapBindings is the array size, one more than the highest slot in sViewsWithIds.
     */
    public ActivityRankingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.BeautyViewPager = (com.velnovo.beauty.ui.view.BeautyViewPager) bindings[5];
        this.TabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.btnHelp = (android.widget.ImageView) bindings[3];
        this.clMainContainer = (android.support.design.widget.CoordinatorLayout) bindings[4];
        this.ivActiveBack = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag string that bind checks; setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
                return true;
            }
        }
        return false;
    }

    /**
     * This layout declares no variables, so every id is reported as not handled.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRankingBinding>inflate(inflater, R.layout.activity_ranking, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind so the tag check runs
     * on the new root.
     */
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ranking, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRankingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag does not equal this layout's tag string is rejected with a
        // RuntimeException; for example, a view inflated from another layout carries a different
        // tag.
        if (!"layout/activity_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRankingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
