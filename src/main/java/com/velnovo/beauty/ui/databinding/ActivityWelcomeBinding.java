/*
 * Gives the welcome screen typed handles on the activity_welcome views: a VideoView, an ImageView
 * for the still background and an inner FrameLayout, all under a FrameLayout root. The constructor
 * maps the views from the id table into a 4-slot array and casts each slot to its field, so a view
 * of a different type in the layout would fail there with a ClassCastException. Nothing is bound,
 * so the cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears bit
 * 0x1.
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
 * Binding for activity_welcome.
 * The launch screen: the welcome video, the still background and the animated image frame.
 */
public class ActivityWelcomeBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 3; slot 0 belongs to the root, which is found by its tag.
        sViewsWithIds.put(R.id.fsvv_full_video_view, 1);
        sViewsWithIds.put(R.id.iv_welcome_bg, 2);
        sViewsWithIds.put(R.id.fl_welcome_image, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.VideoView fsvvFullVideoView;
    public final android.widget.ImageView ivWelcomeBg;
    public final android.widget.FrameLayout flWelcomeImage;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root has its binding tag cleared, after the root is stored in mboundView0.
        this.mboundView0.setTag(null);
        this.fsvvFullVideoView = (android.widget.VideoView) bindings[1];
        this.ivWelcomeBg = (android.widget.ImageView) bindings[2];
        this.flWelcomeImage = (android.widget.FrameLayout) bindings[3];
        setRootTag(root);
        // Schedules the first, empty pass, which clears the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is this binding's only dirty bit, and it means a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings zeroes the bits.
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
        // The binding observes nothing (0 local fields in the constructor), so it never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed together under the lock; with no expressions, nothing
            // else follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the parent and binds the root in one call.
        return DataBindingUtil.<ActivityWelcomeBinding>inflate(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the root gets no layout params from one, and bind still checks its tag.
        return bind(inflater.inflate(R.layout.activity_welcome, null, false), bindingComponent);
    }
    public static ActivityWelcomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWelcomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_welcome carries this tag; any other view throws.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
}
