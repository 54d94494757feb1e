/*
 * Binds one user row: the avatar goes into a round image, and four text views show the fan count
 * with its label, the nickname, the title and the sign; a role image and a divider are also
 * exposed. setUser stores the user, observes it in slot 0, sets bit 0x1 and asks for a rebind.
 * executeBindings reads all five user values in one pass, builds the fan text from getFans_count()
 * and R.string.fans, and writes every view together. The single 0x3 mask gates both the computing
 * and the writing, so any change to the user refreshes the whole row.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;

public class ItemMasterPrefectureViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider (index 6) and the role image (index 7) are found by id, and indices 0 to 5
        // are tagged views, which gives the count of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.view_item_divider, 6);
        sViewsWithIds.put(R.id.iv_master_area_role, 7);
    }
    public final android.widget.ImageView ivMasterAreaRole;
    private final android.widget.LinearLayout mboundView0;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.TextView moreSmallQDescription;
    public final android.view.View viewItemDivider;
    private com.velnovo.beauty.bean.base.User mUser;

    public ItemMasterPrefectureViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable-listener slot, used for the user.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // executeBindings binds no value to ivMasterAreaRole or viewItemDivider; both are public
        // fields for callers.
        this.ivMasterAreaRole = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.moreSmallQDescription = (android.widget.TextView) bindings[5];
        this.moreSmallQDescription.setTag(null);
        this.viewItemDivider = (android.view.View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass fills every view even with no
                // user set.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns false for any id other than 78; a value that is not a User makes the cast throw
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 78 :
                setUser((com.velnovo.beauty.bean.base.User) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUser(com.velnovo.beauty.bean.base.User User) {
        // Attaches slot 0's listener to the new user before storing it, so its later change
        // notices arrive as localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public com.velnovo.beauty.bean.base.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.velnovo.beauty.bean.base.User) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the user bit and returns true; a notice for any other field id returns
     * false and leaves the row as it is.
     */
    private boolean onChangeUser(com.velnovo.beauty.bean.base.User User, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made while views are
        // written is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int userFanCountAndroidStringFansTo = 0;
        java.lang.String userNickname = null;
        java.lang.String userFanCountAndroidStringFans = null;
        java.lang.String userTitle = null;
        com.velnovo.beauty.bean.base.User user = mUser;
        java.lang.String userAvatarUrl = null;
        java.lang.String userSign = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, getFans_count() of 25 gives "25" followed by the R.string.fans
                // text; a null user leaves the count at 0, so the label still shows "0" with that
                // text while the other four strings stay null.
                if (user != null) {
                    // read user.fanCount
                    userFanCountAndroidStringFansTo = user.getFans_count();
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.title
                    userTitle = user.getTitle();
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatar_url();
                    // read user.sign
                    userSign = user.getSign();
                }


                    // read (user.fanCount) + (@string/fans)
                    userFanCountAndroidStringFans = (userFanCountAndroidStringFansTo) + (getRoot().getResources().getString(R.string.fans));
        }
        // Writing uses the same 0x3 mask as computing, so whenever the values were recomputed all
        // five views are set again, null values included.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null avatar URL is still passed to GlideUtils.imageLoader.
            GlideUtils.imageLoader(this.mboundView1, userAvatarUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userFanCountAndroidStringFans);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moreSmallQDescription, userSign);
        }
    }

    public static ItemMasterPrefectureViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMasterPrefectureViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil creates this class for
        // R.layout.item_master_prefecture_view.
        return (ItemMasterPrefectureViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_master_prefecture_view, root, attachToRoot, bindingComponent);
    }

    public static ItemMasterPrefectureViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMasterPrefectureViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_master_prefecture_view, null, false), bindingComponent);
    }

    public static ItemMasterPrefectureViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMasterPrefectureViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag.
        if (!"layout/item_master_prefecture_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMasterPrefectureViewBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
