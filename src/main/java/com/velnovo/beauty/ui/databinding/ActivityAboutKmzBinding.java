/*
 * Holds typed references to the views of activity_about_kmz and runs the data-binding rebind cycle
 * for it, which does nothing here because the layout has no variables or expressions. The
 * constructor maps the inflated tree into an eight-slot array using sViewsWithIds, casts each slot
 * into its field, then marks a rebind due. Every static inflate and bind overload ends in that
 * constructor, and bind first checks the root's layout tag.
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
 * Binding for activity_about_kmz.
 * The about screen: logo (long press), version name, the version-check result and the rows whose
 * clicks reach AboutKmzActivity.aboutKmzClick through android:onClick.
 */
public class ActivityAboutKmzBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the tagged root and these ids fill slots 1 to 7, which is why mapBindings is
        // sized 8.
        sViewsWithIds.put(R.id.iv_ic_launcher, 1);
        sViewsWithIds.put(R.id.tv_version_name, 2);
        sViewsWithIds.put(R.id.tv_check_version, 3);
        sViewsWithIds.put(R.id.tv_is_new_version, 4);
        sViewsWithIds.put(R.id.tv_splash_view_pager, 5);
        sViewsWithIds.put(R.id.tv_give_feedback, 6);
        sViewsWithIds.put(R.id.tv_recommend_to_friend, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView ivIcLauncher;
    public final android.widget.TextView tvVersionName;
    public final android.widget.TextView tvCheckVersion;
    public final android.widget.TextView tvIsNewVersion;
    public final android.widget.TextView tvSplashViewPager;
    public final android.widget.TextView tvGiveFeedback;
    public final android.widget.TextView tvRecommendToFriend;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAboutKmzBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means this binding watches no observable fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag is only needed to find the root while mapping, so it is cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.ivIcLauncher = (android.widget.ImageView) bindings[1];
        this.tvVersionName = (android.widget.TextView) bindings[2];
        this.tvCheckVersion = (android.widget.TextView) bindings[3];
        this.tvIsNewVersion = (android.widget.TextView) bindings[4];
        this.tvSplashViewPager = (android.widget.TextView) bindings[5];
        this.tvGiveFeedback = (android.widget.TextView) bindings[6];
        this.tvRecommendToFriend = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // This schedules the first executeBindings; for this layout that pass only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, because the only thing to track is whether a rebind is due.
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
        // Nothing is observed, so no change ever makes this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during a
            // pass sets them again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static ActivityAboutKmzBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default. The ones given a parent
        // inflate through DataBindingUtil, and the others inflate detached and go through bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutKmzBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAboutKmzBinding>inflate(inflater, R.layout.activity_about_kmz, root, attachToRoot, bindingComponent);
    }
    public static ActivityAboutKmzBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutKmzBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's XML layout_ attributes are not turned into
        // layout params.
        return bind(inflater.inflate(R.layout.activity_about_kmz, null, false), bindingComponent);
    }
    public static ActivityAboutKmzBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutKmzBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_about_kmz carries this tag; any other view throws.
        if (!"layout/activity_about_kmz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutKmzBinding(bindingComponent, view);
    }
}
