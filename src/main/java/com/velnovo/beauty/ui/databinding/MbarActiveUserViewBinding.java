/*
 * Wraps the inflated active-user layout as a binding whose public fields expose its image views,
 * text views, rank row, divider and recycler list, with no data variables to bind. Every static
 * inflate and bind path ends in the constructor. The constructor resolves all views in one
 * mapBindings pass, using the id-to-slot table from the static block, then tags the root and
 * schedules a first rebind. The dirty flag is the only mutable state: it is changed under the
 * instance lock and cleared by executeBindings without touching any view.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;

public class MbarActiveUserViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivFindIvHeader;
    public final ImageView ivFindIvHeader2;
    public final ImageView ivFindIvHeader3;
    public final ImageView ivFindIvHeader4;
    public final ImageView ivMoreSmallq;
    private final LinearLayout mboundView0;
    /**
     * Pending-rebind bits; any nonzero value makes hasPendingBindings report true, and every write
     * happens inside a synchronized block.
     */
    private long mDirtyFlags;
    public final RelativeLayout rlActiveUserRank;
    public final LoadMoreRecyclerView rvMasterList;
    public final TextView tvFindIvHeader;
    public final TextView tvFindIvHeader3;
    public final View viewItemDivider;

    /**
     * Uses the default binding component; DataBindingUtil.inflate adds the inflated layout to root
     * only when attachToRoot is true.
     */
    public static MbarActiveUserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MbarActiveUserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MbarActiveUserViewBinding>inflate(inflater, R.layout.mbar_active_user_view, root, attachToRoot, bindingComponent);
    }

    public static MbarActiveUserViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller has to add the returned root
     * view to a hierarchy itself.
     */
    public static MbarActiveUserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.mbar_active_user_view, null, false), bindingComponent);
    }

    public static MbarActiveUserViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MbarActiveUserViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries exactly this tag. A view from another layout, or one
        // with a null tag, fails the equals check and reaches the exception below.
        if ("layout/mbar_active_user_view_0".equals(view.getTag())) {
            return new MbarActiveUserViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the
        // root, so the listed slots run 1 to 10 and the count of 11 in the constructor must stay
        // one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_item_divider, 1);
        sViewsWithIds.put(R.id.rl_active_user_rank, 2);
        sViewsWithIds.put(R.id.iv_find_iv_header, 3);
        sViewsWithIds.put(R.id.tv_find_iv_header, 4);
        sViewsWithIds.put(R.id.iv_find_iv_header2, 5);
        sViewsWithIds.put(R.id.iv_more_smallq, 6);
        sViewsWithIds.put(R.id.rv_master_list, 7);
        sViewsWithIds.put(R.id.iv_find_iv_header3, 8);
        sViewsWithIds.put(R.id.tv_find_iv_header3, 9);
        sViewsWithIds.put(R.id.iv_find_iv_header4, 10);
    }

    public MbarActiveUserViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 here means no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivFindIvHeader = (ImageView) bindings[3];
        this.ivFindIvHeader2 = (ImageView) bindings[5];
        this.ivFindIvHeader3 = (ImageView) bindings[8];
        this.ivFindIvHeader4 = (ImageView) bindings[10];
        this.ivMoreSmallq = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once the root has been resolved; setRootTag below then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.rlActiveUserRank = (RelativeLayout) bindings[2];
        this.rvMasterList = (LoadMoreRecyclerView) bindings[7];
        this.tvFindIvHeader = (TextView) bindings[4];
        this.tvFindIvHeader3 = (TextView) bindings[9];
        this.viewItemDivider = (View) bindings[1];
        setRootTag(root);
        // Overwrites the -1 set above with 1 and requests a rebind, so a fresh binding counts as
        // pending until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Takes and zeroes the flags under the lock; with no bound expressions the value read
            // is never used and no view changes.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
