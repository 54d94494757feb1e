/*
 * Wraps an inflated fragment_home_hot view tree, exposing the pull-to-refresh frame and the
 * load-more list as public fields and storing a HomeFragViewModel without binding anything from
 * it. Every inflate and bind factory ends in the constructor, which maps the views, records the
 * binding on the root and calls invalidateAll. That sets one dirty bit, and executeBindings does
 * nothing but clear it, so hasPendingBindings is true from construction until the first pass and
 * false after it.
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
 * Binding for fragment_home_hot.
 * The hot page: pull-to-refresh frame and list. HomeFragViewModel sets the list's adapter itself
 * once the home data has arrived, so the view model is only held.
 */
public class FragmentHomeHotBinding extends ViewDataBinding {

    /**
     * The layout has no include tags, so mapBindings gets null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_home_page_list, 1);
    }
    // views
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout pcflHeaderListViewFrame;
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView rvHomePageList;
    // variables
    private com.velnovo.beauty.viewModel.home.HomeFragViewModel mHomeHotVM;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeHotBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed objects are registered, so no change report from any object can
        // mark this binding dirty.
        super(bindingComponent, root, 0);
        // mapBindings walks the tree once and fills a two-slot array: slot 0 is the root, found by
        // its layout tag, and slot 1 is the list, found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.pcflHeaderListViewFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        // The root's layout tag is only needed for mapping, so it is cleared here; the list was
        // found by id, so its tag is left as it is.
        this.pcflHeaderListViewFrame.setTag(null);
        this.rvHomePageList = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[1];
        // Records this binding on the root so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This runs from the constructor, so a new binding always has one pass pending.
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
        boolean variableSet = true;
        switch(variableId) {
            // Only id 31 is accepted and any other id returns false. A value of the wrong type
            // throws ClassCastException at the cast.
            case 31 :
                setHomeHotVM((com.velnovo.beauty.viewModel.home.HomeFragViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets no dirty bit and requests no pass, so a new value never leads to executeBindings; null
     * is stored like any other value.
     */
    public void setHomeHotVM(com.velnovo.beauty.viewModel.home.HomeFragViewModel HomeHotVM) {
        // No expression of the layout reads it, so it is only kept.
        this.mHomeHotVM = HomeHotVM;
    }

    public com.velnovo.beauty.viewModel.home.HomeFragViewModel getHomeHotVM() {
        return mHomeHotVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear happen under one lock, so a flag set by another thread during a
        // pass is not lost. With nothing to bind, this clear is the pass's only effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static FragmentHomeHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component set for the whole app, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeHotBinding>inflate(inflater, R.layout.fragment_home_hot, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeHotBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root's tag.
        return bind(inflater.inflate(R.layout.fragment_home_hot, null, false), bindingComponent);
    }
    public static FragmentHomeHotBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeHotBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_home_hot carries this tag; any other view throws.
        if (!"layout/fragment_home_hot_0".equals(view.getTag())) {
            // A view with no tag also fails here, and the message then ends in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeHotBinding(bindingComponent, view);
    }
}
