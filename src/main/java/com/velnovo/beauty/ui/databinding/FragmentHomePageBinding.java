/*
 * Wraps an inflated fragment_home_page view tree: a root LinearLayout, kept private, plus the tab
 * bar and the frame that holds the chosen page, both public. The layout declares no variables and
 * nothing is observed, so setVariable refuses every id and executeBindings only clears the single
 * dirty bit set by invalidateAll. Each inflate and bind factory ends in the constructor, which
 * maps the three views by tag or id before that first pass is requested.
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
 * Binding for fragment_home_page.
 * The home tab: the hot/followed tabs over the frame that holds the chosen page.
 */
public class FragmentHomePageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_home, 1);
        sViewsWithIds.put(R.id.fl_hot_and_focus, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.design.widget.TabLayout tlHome;
    public final android.widget.FrameLayout flHotAndFocus;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, found by tag, then the tab bar and the frame at 1 and 2,
        // found by id as numbered in sViewsWithIds. A slot out of step with that table would make
        // the casts below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a layout tag, so it is the only one cleared; the two views found
        // by id keep their tags.
        this.mboundView0.setTag(null);
        this.tlHome = (android.support.design.widget.TabLayout) bindings[1];
        this.flHotAndFocus = (android.widget.FrameLayout) bindings[2];
        setRootTag(root);
        // Schedules the first pass; all that pass does is clear the flag.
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
            // Any set bit counts, so this is true from construction until the first pass has run.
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
        // Nothing is registered for observation, so no change can be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear share one lock, so an invalidateAll from another thread cannot
        // slip in between them and be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static FragmentHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component set for the whole app, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomePageBinding>inflate(inflater, R.layout.fragment_home_page, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomePageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root's
        // tag.
        return bind(inflater.inflate(R.layout.fragment_home_page, null, false), bindingComponent);
    }
    public static FragmentHomePageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomePageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_home_page carries this tag; any other view throws.
        if (!"layout/fragment_home_page_0".equals(view.getTag())) {
            // A view with no tag fails as well, and the message then ends in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomePageBinding(bindingComponent, view);
    }
}
