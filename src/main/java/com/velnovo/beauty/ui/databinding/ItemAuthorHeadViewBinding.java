/*
 * Binds a single circular avatar to the observable head URL held by an
 * AuthorHeadAdapter.MyViewHolder. setAuthorHolder stores the holder and marks bit 0x2.
 * executeBindings then reads the holder's mHeadUrl field, starts observing it in slot 0 and loads
 * the URL into the image. A later set on that field raises bit 0x1, so the avatar reloads without
 * the holder being set again.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemAuthorHeadViewBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here has an id that needs a separate slot, so the table is null.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout headLayout;
        // variables
        private com.velnovo.beauty.ui.mbar.adapter.AuthorHeadAdapter.MyViewHolder mAuthorHolder;
        /**
         * The value -1 is replaced by 0x4 when the constructor calls invalidateAll.
         */
        private long mDirtyFlags = -1L;
private final CircleImageView avatarView;

    public ItemAuthorHeadViewBinding(DataBindingComponent bindingComponent, View root) {
        // The one observable slot is the holder's mHeadUrl field, not the holder itself.
        super(bindingComponent, root, 1);
        // Collects 2 views: the root layout at index 0 and the avatar at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.headLayout = (LinearLayout) bindings[0];
        this.headLayout.setTag(null);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 falls inside the only mask, 0x7, so the next pass reloads the avatar.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 12 is the only variable id this layout accepts. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        case 12 :
            setAuthorHolder((com.velnovo.beauty.ui.mbar.adapter.AuthorHeadAdapter.MyViewHolder) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
    }

    /**
     * The holder is stored without being observed. Only its mHeadUrl field is registered, inside
     * executeBindings.
     */
    public void setAuthorHolder(com.velnovo.beauty.ui.mbar.adapter.AuthorHeadAdapter.MyViewHolder authorHolder) {
        this.mAuthorHolder = authorHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.velnovo.beauty.ui.mbar.adapter.AuthorHeadAdapter.MyViewHolder getAuthorHolder() {
        return mAuthorHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMHeadUrlAuth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reached when mHeadUrl is set. For example, a new URL stored in the field arrives with
     * fieldId 0, sets bit 0x1, and the next pass passes the 0x7 check and reloads the image.
     */
    private boolean onChangeMHeadUrlAuth(android.databinding.ObservableField<java.lang.String> MHeadUrlAuth, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a URL set during this pass causes another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mHeadUrlAuth = null;
        com.velnovo.beauty.ui.mbar.adapter.AuthorHeadAdapter.MyViewHolder authorHolder = mAuthorHolder;
        android.databinding.ObservableField<java.lang.String> mHeadUrlAuthAuth = null;

        // One mask covers all three bits, because every source (field, holder or full
        // invalidation) leads to the same single image load.
        if ((dirtyFlags & 0x7L) != 0) {


                if (authorHolder != null) {
                    // read authorHolder.mHeadUrl
                    mHeadUrlAuthAuth = authorHolder.mHeadUrl;
                }
                        // Called even when the field is null. This keeps slot 0 pointed at the
                        // current holder's field, so a field belonging to a previous holder no
                        // longer triggers reloads.
                        updateRegistration(0, mHeadUrlAuthAuth);


                // With no holder or no field, the URL stays null and null is passed to the loader.
                if (mHeadUrlAuthAuth != null) {
                    // read authorHolder.mHeadUrl.get()
                    mHeadUrlAuth = mHeadUrlAuthAuth.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                com.velnovo.beauty.utils.GlideUtils.imageLoader(this.avatarView, mHeadUrlAuth);
        }
    }

    public static ItemAuthorHeadViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAuthorHeadViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemAuthorHeadViewBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_author_head_view, root, attachToRoot, bindingComponent);
    }
    public static ItemAuthorHeadViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAuthorHeadViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_author_head_view, null, false), bindingComponent);
    }
    public static ItemAuthorHeadViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAuthorHeadViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag, otherwise a RuntimeException is thrown
        // before any binding is created.
        if (!"layout/item_author_head_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAuthorHeadViewBinding(bindingComponent, view);
    }
}
