/*
 * Wraps an inflated fragment_personal_dynamic tree whose root is a single load-more list, and
 * stores a PersonalDynamicViewModel without binding anything from it. Each inflate and bind
 * factory ends in the constructor, which finds the list by its layout tag, records the binding on
 * it and calls invalidateAll. The one dirty bit set there is cleared by executeBindings, the only
 * effect a pass has, so hasPendingBindings is true only until that first pass.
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
 * Binding for fragment_personal_dynamic.
 * A user's posts. PersonalDynamicViewModel sets the list's adapter itself, so the view model is
 * only held.
 */
public class FragmentPersonalDynamicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its tag, so no view needs a lookup by id.
        sViewsWithIds = null;
    }
    // views
    public final com.velnovo.beauty.ui.view.LoadMoreRecyclerView rvDynamicRecyclerView;
    // variables
    private com.velnovo.beauty.viewModel.find.PersonalDynamicViewModel mDynamicModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPersonalDynamicBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed objects are registered, so nothing can report a change to this
        // binding.
        super(bindingComponent, root, 0);
        // One slot: the root, which is the list, found by its layout tag because sViewsWithIds is
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rvDynamicRecyclerView = (com.velnovo.beauty.ui.view.LoadMoreRecyclerView) bindings[0];
        // The layout tag is only needed for mapping, so it is cleared once the view is found.
        this.rvDynamicRecyclerView.setTag(null);
        setRootTag(root);
        // This runs from the constructor, so a new binding always has one pass pending.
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
        boolean variableSet = true;
        switch(variableId) {
            // Only id 23 is accepted and any other id returns false. A value of the wrong type
            // throws ClassCastException at the cast.
            case 23 :
                setDynamicModel((com.velnovo.beauty.viewModel.find.PersonalDynamicViewModel) variable);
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
    public void setDynamicModel(com.velnovo.beauty.viewModel.find.PersonalDynamicViewModel DynamicModel) {
        // No expression of the layout reads it, so it is only kept.
        this.mDynamicModel = DynamicModel;
    }

    public com.velnovo.beauty.viewModel.find.PersonalDynamicViewModel getDynamicModel() {
        return mDynamicModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear share one lock, so a flag set from another thread is not lost.
        // With nothing bound, the clear is all a pass does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static FragmentPersonalDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component set for the whole app, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonalDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPersonalDynamicBinding>inflate(inflater, R.layout.fragment_personal_dynamic, root, attachToRoot, bindingComponent);
    }
    public static FragmentPersonalDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonalDynamicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root's tag.
        return bind(inflater.inflate(R.layout.fragment_personal_dynamic, null, false), bindingComponent);
    }
    public static FragmentPersonalDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonalDynamicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_personal_dynamic carries this tag; any other view throws.
        if (!"layout/fragment_personal_dynamic_0".equals(view.getTag())) {
            // A view with no tag fails as well, and the message then ends in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalDynamicBinding(bindingComponent, view);
    }
}
