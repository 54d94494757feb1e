/*
 * Wraps an inflated activity_search tree. The constructor resolves seven id'd views once into
 * final public fields: the search box and its hint, the cancel and clear texts, two TagFlowLayouts
 * and a MaterialSearchView. Callers fill the tag lists and drive the search view through those
 * fields, because the layout binds no expression or variable. The binding's only state is a dirty
 * flag, raised at construction or by invalidateAll and cleared by executeBindings. The static
 * inflate and bind methods all end in the constructor.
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
 * Binding for activity_search.
 * The search screen: the search box opening the MaterialSearchView, the hot and history tags and
 * the clear/cancel texts (SearchActivity.clearSearchHistory / cancelClick by android:onClick).
 */
public class ActivitySearchBinding extends ViewDataBinding {

    /**
     * Null because no other binding layout is included; the mapping uses only ids and the root
     * tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.search_hint, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.TagFlowLayoutHot, 4);
        sViewsWithIds.put(R.id.clear_history, 5);
        sViewsWithIds.put(R.id.TagFlowLayoutHistory, 6);
        sViewsWithIds.put(R.id.MaterialSearchView, 7);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.LinearLayout search;
    public final android.widget.TextView searchHint;
    public final android.widget.TextView tvCancel;
    public final com.zhy.view.flowlayout.TagFlowLayout TagFlowLayoutHot;
    public final android.widget.TextView clearHistory;
    public final com.zhy.view.flowlayout.TagFlowLayout TagFlowLayoutHistory;
    public final com.miguelcatalan.materialsearchview.MaterialSearchView MaterialSearchView;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 and the seven id'd views at 1 to 7, in the order of
        // sViewsWithIds. A new id'd view needs slot 8 and a larger count here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The root here is a FrameLayout, and this cast must follow the layout's root element or
        // construction fails with ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removing the root's layout tag after mapping makes a second bind on the same view fail
        // the tag check and throw.
        this.mboundView0.setTag(null);
        this.search = (android.widget.LinearLayout) bindings[1];
        this.searchHint = (android.widget.TextView) bindings[2];
        this.tvCancel = (android.widget.TextView) bindings[3];
        // The two TagFlowLayout fields and the MaterialSearchView field share their type's simple
        // name, so the declarations and casts use full class names.
        this.TagFlowLayoutHot = (com.zhy.view.flowlayout.TagFlowLayout) bindings[4];
        this.clearHistory = (android.widget.TextView) bindings[5];
        this.TagFlowLayoutHistory = (com.zhy.view.flowlayout.TagFlowLayout) bindings[6];
        this.MaterialSearchView = (com.miguelcatalan.materialsearchview.MaterialSearchView) bindings[7];
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Comes after all seven fields are assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit in use; more calls change nothing.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class rather than calling it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flag.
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
        // The super call declared zero observed fields, so there is nothing to observe and no
        // change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset share one lock, so an invalidateAll from another thread cannot fall
        // between them unnoticed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout id and adds the view to root only
        // if attachToRoot is true.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent leaves the root's layout_ attributes without a parent to apply them, and
        // the view then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }
    public static ActivitySearchBinding bind(View view) {
        // Uses the default component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_search carries this tag; any other view throws.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
