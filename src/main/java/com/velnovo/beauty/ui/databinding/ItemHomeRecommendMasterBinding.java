/*
 * Shows one User in a list row: avatar, nickname, fan count, a follow button and a loading
 * spinner. setUser, or a change reported by the user or by its isLoading ObservableBoolean, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the user once, and writes to the views only the groups whose bits are set.
 * The 0x4 bit, set by invalidateAll in the constructor, forces a pass that touches every view.
 * Instances come from the static inflate and bind factories, which check the root view's layout
 * tag.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.viewModel.home.HomeFragViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemHomeRecommendMasterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no binding expression, so it is mapped by id into slot 6 of
        // the bindings array instead of being found by tag.
        sViewsWithIds.put(R.id.view_item_divider, 6);
    }
    // views
    public final TextView btnFollow;
    public final CircleImageView ciAuthorCircleview;
    private final LinearLayout mRoot;
    private final ProgressBar mLoadingProgress;
    public final TextView tvFollowmeCount;
    public final TextView tvTitle;
    public final View viewItemDivider;
    // variables
    private User mUser;

    public ItemHomeRecommendMasterBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for user.isLoading and slot 1 for the
        // user, matching the updateRegistration indices used below.
        super(bindingComponent, root, 2);
        // The array has 7 entries, and indices 0 to 6 are read below; a layout change that adds
        // bound views must also change this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnFollow = (TextView) bindings[4];
        // The tag that located this view is cleared once the view is stored in its field.
        this.btnFollow.setTag(null);
        this.ciAuthorCircleview = (CircleImageView) bindings[1];
        this.ciAuthorCircleview.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLoadingProgress = (ProgressBar) bindings[5];
        this.mLoadingProgress.setTag(null);
        this.tvFollowmeCount = (TextView) bindings[3];
        this.tvFollowmeCount.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        // The divider was found by id, so its tag is left as it is.
        this.viewItemDivider = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces any pending bits. 0x4 alone still passes both the 0x6 and 0x7
            // masks in executeBindings, so every view is refreshed.
            mDirtyFlags = 0x4L;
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
        switch(variableId) {
            // 78 is the id of the user variable. Any other id returns false, so the caller knows
            // this binding does not take that variable.
            case 78 :
                setUser((User) variable);
                return true;
        }
        return false;
    }

    public void setUser(User User) {
        // Moves the slot 1 listener from the old user to the new one, so later property changes on
        // this user reach onFieldChange with localFieldId 1.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, so slot 0 means the isLoading observable and slot
        // 1 means the user.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoadingUse((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoadingUse(ObservableBoolean isLoadingUser, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the loading bit. Other field ids return false and cause no
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUser(User user, int fieldId) {
        switch (fieldId) {
            // Any change reported with fieldId 0 marks the whole user dirty (0x2), which refreshes
            // both the text group and the visibility group.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fansCount = 0;
        int followVisible = 0;
        int progressVisible = 0;
        java.lang.String nickname = null;
        java.lang.String _fansCount = null;
        boolean isLoadingUseUser = false;
        java.lang.String avatar = null;
        com.velnovo.beauty.bean.base.User user = mUser;
        android.databinding.ObservableBoolean isLoadingUserUser = null;

        // 0x6 means the user changed or a full pass is due. A change to the isLoading bit alone
        // skips the text and image work.
        if ((dirtyFlags & 0x6L) != 0) {



                // When the user is null, fansCount stays 0, so the label becomes "0" followed by
                // the fan string. For example, fans_count 12 gives "12" plus that string.
                if (user != null) {
                    // read user.fans_count
                    fansCount = user.getFans_count();
                    // read user.nickname
                    nickname = user.getNickname();
                    // read user.avatar_url
                    avatar = user.getAvatar_url();
                }
                // read String.valueOf(user.fans_count)
                _fansCount = java.lang.String.valueOf(fansCount);
                // read (String.valueOf(user.fans_count)) + (@string/fan)
                _fansCount = (_fansCount) + (getRoot().getResources().getString(R.string.fan));
        }
        // 0x7 also includes the isLoading bit, because visibility depends both on which user is
        // set and on that user's flag.
        if ((dirtyFlags & 0x7L) != 0) {



                if (user != null) {
                    // read user.isLoading
                    isLoadingUserUser = user.isLoading;
                }
                // Slot 0 is registered again on every such pass. When the user changes, the
                // listener moves to the new isLoading object, and passing null unregisters it.
                updateRegistration(0, isLoadingUserUser);


                if (isLoadingUserUser != null) {
                    // read user.isLoading.get()
                    isLoadingUseUser = isLoadingUserUser.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(isLoadingUseUser) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read user.isLoading.get() ? View.GONE : View.VISIBLE
                followVisible = (isLoadingUseUser) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read user.isLoading.get() ? View.VISIBLE : View.GONE
                progressVisible = (isLoadingUseUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // When loading is true, the follow button is GONE and the spinner is VISIBLE. When it is
        // false, or the user is null, the button is VISIBLE and the spinner is GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                this.btnFollow.setVisibility(followVisible);
                this.mLoadingProgress.setVisibility(progressVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The follow button and the whole row get their click behaviour from
                // HomeFragViewModel static methods, which are passed the current user, even when
                // it is null.
                HomeFragViewModel.onMasterFocusClick(this.btnFollow, user);
                // The avatar URL may be null when no user is set.
                GlideUtils.imageLoader(this.ciAuthorCircleview, avatar);
                HomeFragViewModel.onMasterPortraitClick(this.mRoot, user);
                TextViewBindingAdapter.setText(this.tvFollowmeCount, _fansCount);
                TextViewBindingAdapter.setText(this.tvTitle, nickname);
        }
    }

    public static ItemHomeRecommendMasterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMasterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeRecommendMasterBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_recommend_master, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommendMasterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMasterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This path inflates without a parent and then goes through bind, so the layout tag check
        // still applies.
        return bind(inflater.inflate(R.layout.item_home_recommend_master, null, false), bindingComponent);
    }
    public static ItemHomeRecommendMasterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMasterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag. A view from any other layout throws a
        // RuntimeException that shows the actual tag.
        if (!"layout/item_home_recommend_master_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendMasterBinding(bindingComponent, view);
    }

    /**
     * All bits start set, and the constructor's invalidateAll then narrows them to 0x4 before the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user.isLoading
        flag 1 (0x2L): user
        flag 2 (0x4L): null
        flag 3 (0x8L): user.isLoading.get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): user.isLoading.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): user.isLoading.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): user.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
