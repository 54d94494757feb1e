/*
 * Binds the item_post_del_view layout to its root LinearLayout and three child views found by id:
 * two LinearLayout rows and a cancel Button. No view is driven from data. The static inflate and
 * bind factories check the root's layout tag and build the binding, whose constructor looks up the
 * views and schedules a first rebind. Dirty flags, guarded by the instance lock, record pending
 * work; executeBindings only clears them, and setVariable accepts one variable id without storing
 * it.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.mbar.PostDetailViewModel;

public class ItemPostDelViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array that mapBindings fills; slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnCancel;
    public final LinearLayout llDelPost;
    public final LinearLayout llEditPost;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.ll_edit_post, 1);
        sViewsWithIds.put(R.id.ll_del_post, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public ItemPostDelViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which onFieldChange reaches as localFieldId 0.
        super(bindingComponent, root, 1);
        // Four slots: the root plus the three ids registered in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[3];
        this.llDelPost = (LinearLayout) bindings[2];
        this.llEditPost = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the root has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a freshly built binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all earlier bits with the single full-rebind bit rather than OR-ing it
            // in.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 59 returns true so a caller setting it sees success, but the value is dropped.
            case 59:
                // postdetailVM is accepted but not bound in this layout
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPostdetailVM(PostDetailViewModel Postdetail) {
    }

    public PostDetailViewModel getPostdetailVM() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is dispatched; any other slot reports no change.
                return onChangePostdetailVM((com.velnovo.beauty.viewModel.mbar.PostDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePostdetailVM(PostDetailViewModel PostdetailVM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks bit 0x1 for a whole-object change (field id 0); other field ids
                        // return false and schedule nothing.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock, so a change that arrives during the pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The three-argument and one-argument inflate overloads fill in the default
     * DataBindingComponent.
     */
    public static ItemPostDelViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPostDelViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPostDelViewBinding)DataBindingUtil.inflate(inflater, com.velnovo.beauty.ui.R.layout.item_post_del_view, root, attachToRoot, bindingComponent);
    }
    public static ItemPostDelViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPostDelViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout-tag check applies
        // here too.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_post_del_view, null, false), bindingComponent);
    }
    public static ItemPostDelViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPostDelViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root not tagged as this layout's first variant throws instead of being mapped.
        if (!"layout/item_post_del_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPostDelViewBinding(bindingComponent, view);
    }
}
