/*
 * Keeps direct references to the activity_splash views: a FrameLayout root that holds a ViewPager,
 * a LinearLayout for the dots and a Button. The views are found once, in the constructor, through
 * the id-to-slot map. None of them is bound to data, so executeBindings only clears the dirty
 * bits. invalidateAll sets bit 0x1 and requests a pass, and hasPendingBindings reports that bit
 * until the pass runs.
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
 * Binding for activity_splash.
 * The intro pages: a pager, its dots and the button that leaves for the main screen.
 */
public class ActivitySplashBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, found by its tag; the three ids fill slots 1 to 3.
        sViewsWithIds.put(R.id.vp_splash, 1);
        sViewsWithIds.put(R.id.ll_splash_dots, 2);
        sViewsWithIds.put(R.id.btn_splash_enter, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v4.view.ViewPager vpSplash;
    public final android.widget.LinearLayout llSplashDots;
    public final android.widget.Button btnSplashEnter;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots are needed: the root plus the three views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag once the root is held in mboundView0.
        this.mboundView0.setTag(null);
        this.vpSplash = (android.support.v4.view.ViewPager) bindings[1];
        this.llSplashDots = (android.widget.LinearLayout) bindings[2];
        this.btnSplashEnter = (android.widget.Button) bindings[3];
        // Stores this binding on the root view, so it can be fetched from that view later.
        setRootTag(root);
        // Nothing is bound, but the first pass is still scheduled so the dirty bit gets cleared
        // and hasPendingBindings turns false.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step keeps hasPendingBindings consistent
            // for other threads.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the parent through DataBindingUtil, which binds the root as well.
        return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind checks the root's tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }
    public static ActivitySplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_splash carries this tag; any other view throws.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            // The message carries the tag that was found, which shows what the wrong view was
            // tagged with.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }
}
