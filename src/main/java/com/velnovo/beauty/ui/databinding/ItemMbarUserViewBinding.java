/*
 * Binds one active-user ranking entry to a row that shows a circular avatar and a nickname. The
 * entry arrives through setActiveUser or setVariable, which set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits, reads the entry's user, passes its avatar URL
 * to GlideUtils and writes its nickname into tvTitle. That user is watched on observable slot 0,
 * so a change it reports sets bit 0x1 and repaints the row. The dirty bits in mDirtyFlags are read
 * and changed under the instance lock.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.BeautyBarBean;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemMbarUserViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    public final CircleImageView ciAuthorCircleview;

    private final LinearLayout layoutRoot;

    public final TextView tvTitle;

    private BeautyBarBean.ActiveUsersRankingBean mActiveUser;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, which
     * still makes the first executeBindings paint both views.
     */
    private long mDirtyFlags = -1L;

    public ItemMbarUserViewBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved; slot 0 holds the active user's User object once
        // executeBindings registers it.
        super(bindingComponent, root, 1);
        // Three tagged views are mapped: index 0 is the root LinearLayout, 1 the avatar and 2 the
        // title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.ciAuthorCircleview = (CircleImageView) bindings[1];
        this.ciAuthorCircleview.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 2 :
                setActiveUser((BeautyBarBean.ActiveUsersRankingBean) variable);
                return true;
        }
        return false;
    }

    public void setActiveUser(BeautyBarBean.ActiveUsersRankingBean ActiveUser) {
        this.mActiveUser = ActiveUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public BeautyBarBean.ActiveUsersRankingBean getActiveUser() {
        return mActiveUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserActiveUs((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserActiveUs(User UserActiveUs, int fieldId)
    {
        switch (fieldId) {
            // Only field id 0 marks the row dirty; any other id reported by the User returns false
            // and causes no rebind.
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
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatarUrl = null;
        java.lang.String userNickname = null;
        User userActiveUser = null;
        com.velnovo.beauty.bean.BeautyBarBean.ActiveUsersRankingBean activeUser = mActiveUser;

        // Mask 0x7 covers all three bits, so a new entry, a change on its user or invalidateAll
        // each refresh both views.
        if ((dirtyFlags & 0x7L) != 0) {


                if (activeUser != null) {
                    // read activeUser.user
                    userActiveUser = activeUser.getUser();
                }
                // Runs on every pass so slot 0 follows the current user; with no entry or no user
                // it is registered as null.
                updateRegistration(0, userActiveUser);


                if (userActiveUser != null) {
                    // read activeUser.user.avatar_url
                    userAvatarUrl = userActiveUser.getAvatar_url();
                    // read activeUser.user.nickname
                    userNickname = userActiveUser.getNickname();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setActiveUser(null) sets 0x2, 0x2 & 0x7 is nonzero, the user stays null, so
            // both the image loader and setText receive null.
            GlideUtils.imageLoader(this.ciAuthorCircleview, userAvatarUrl);
            TextViewBindingAdapter.setText(this.tvTitle, userNickname);
        }
    }
    public static ItemMbarUserViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMbarUserViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMbarUserViewBinding>inflate(inflater, R.layout.item_mbar_user_view, root, attachToRoot, bindingComponent);
    }
    public static ItemMbarUserViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMbarUserViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_mbar_user_view, null, false), bindingComponent);
    }
    public static ItemMbarUserViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMbarUserViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_mbar_user_view_0; a view from any other layout
        // fails here with its actual tag in the message.
        if (!"layout/item_mbar_user_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMbarUserViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activeUser.user
        flag 1 (0x2L): activeUser
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
