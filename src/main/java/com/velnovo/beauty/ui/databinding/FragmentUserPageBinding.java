/*
 * Binds the user page layout to a User object and a UserFragViewModel. The constructor finds 22
 * views. Each setter or observed change ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, reads only the data the set bits need, and
 * writes text, images, visibility and one shared click listener onto the views. Six observable
 * slots, numbered 0 to 5, link the user field's current User, newsCount, userField, mUser, the
 * view model and isMasters to their own bits, so their change events reach onFieldChange. Bit 0x80
 * is part of every mask, so the first pass after construction fills every view.
 */
package com.velnovo.beauty.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.velnovo.beauty.ui.R;

public class FragmentUserPageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tvUserFans is looked up by its id. It takes index 21 in the bindings array, after
        // the views at indices 0 to 20, and it is the one view whose tag is not cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_fans, 21);
    }
    public final android.widget.Button btnSignIn;
    public final de.hdodenhof.circleimageview.CircleImageView civUserHead;
    public final android.widget.ImageView ivNews;
    public final android.widget.ImageView ivSetting;
    public final android.widget.LinearLayout llIntegral;
    public final android.widget.LinearLayout llMakeupBox;
    public final android.widget.LinearLayout llMyCollect;
    public final android.widget.LinearLayout llMyHomePage;
    public final android.widget.LinearLayout llMyOrders;
    public final android.widget.LinearLayout llMyWallet;
    public final android.widget.LinearLayout llShoppingCart;
    public final android.widget.LinearLayout llSuitMakeup;
    /**
     * These views are written by executeBindings but are not exposed to callers.
     */
    private final android.support.v4.widget.NestedScrollView scrollRoot;
    private final android.widget.ImageView ivBlur;
    private final android.widget.ImageView ivNewsDot;
    private final android.widget.TextView tvNickname;
    private final android.widget.TextView tvTitle;
    public final android.widget.TextView tvUserAttention;
    public final android.widget.TextView tvUserAttentionNum;
    public final android.widget.TextView tvUserFans;
    public final android.widget.TextView tvUserFansNum;
    public final android.widget.TextView tvUserPoints;
    // variables
    private com.velnovo.beauty.bean.base.User mUser;
    private com.velnovo.beauty.viewModel.user.UserFragViewModel mUserViewModel;
    /**
     * Created once, when a view model is first present, and re-pointed on each pass, so every
     * clickable view shares one instance.
     */
    private OnClickListenerImpl mOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 6 passed to super is the number of observable slots, matching local field ids 0 to 5
     * handled in onFieldChange.
     */
    public FragmentUserPageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        // mapBindings returns 22 views by index: index 0 is the NestedScrollView root and 21 is
        // tvUserFans. Each view below is cast from its index and then has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnSignIn = (android.widget.Button) bindings[9];
        this.btnSignIn.setTag(null);
        this.civUserHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.civUserHead.setTag(null);
        this.ivNews = (android.widget.ImageView) bindings[10];
        this.ivNews.setTag(null);
        this.ivSetting = (android.widget.ImageView) bindings[12];
        this.ivSetting.setTag(null);
        this.llIntegral = (android.widget.LinearLayout) bindings[19];
        this.llIntegral.setTag(null);
        this.llMakeupBox = (android.widget.LinearLayout) bindings[13];
        this.llMakeupBox.setTag(null);
        this.llMyCollect = (android.widget.LinearLayout) bindings[15];
        this.llMyCollect.setTag(null);
        this.llMyHomePage = (android.widget.LinearLayout) bindings[14];
        this.llMyHomePage.setTag(null);
        this.llMyOrders = (android.widget.LinearLayout) bindings[18];
        this.llMyOrders.setTag(null);
        this.llMyWallet = (android.widget.LinearLayout) bindings[16];
        this.llMyWallet.setTag(null);
        this.llShoppingCart = (android.widget.LinearLayout) bindings[17];
        this.llShoppingCart.setTag(null);
        this.llSuitMakeup = (android.widget.LinearLayout) bindings[20];
        this.llSuitMakeup.setTag(null);
        this.scrollRoot = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.ivBlur = (android.widget.ImageView) bindings[1];
        this.ivBlur.setTag(null);
        this.ivNewsDot = (android.widget.ImageView) bindings[11];
        this.ivNewsDot.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[3];
        this.tvNickname.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.tvUserAttention = (android.widget.TextView) bindings[5];
        this.tvUserAttention.setTag(null);
        this.tvUserAttentionNum = (android.widget.TextView) bindings[6];
        this.tvUserAttentionNum.setTag(null);
        // Found through sViewsWithIds, so its tag is left unchanged.
        this.tvUserFans = (android.widget.TextView) bindings[21];
        this.tvUserFansNum = (android.widget.TextView) bindings[7];
        this.tvUserFansNum.setTag(null);
        this.tvUserPoints = (android.widget.TextView) bindings[8];
        this.tvUserPoints.setTag(null);
        setRootTag(root);
        // Sets bit 0x80, which every mask in executeBindings contains, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 77 :
                break;
            case 78 :
                setUser((com.velnovo.beauty.bean.base.User) variable);
                break;
            case 84 :
                setUserViewModel((com.velnovo.beauty.viewModel.user.UserFragViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Keeps nothing, and getUiutils returns null; the login check in executeBindings calls the
     * static UIUtils.isLogin() directly.
     */
    public void setUiutils(com.velnovo.beauty.utils.UIUtils Uiutils) {
    }
    public com.velnovo.beauty.utils.UIUtils getUiutils() {
        return null;
    }

    /**
     * Registers the User in slot 3 before storing it, so a later whole-object change on it reaches
     * onChangeUser and sets 0x8 again. Bit 0x8 lies in masks 0x88, 0xbf and 0xb8. A new User
     * therefore refreshes the sign-in text, follow and fans counts, points, avatar images and
     * title, but not the nickname, which comes from the view model.
     */
    public void setUser(com.velnovo.beauty.bean.base.User User) {
        updateRegistration(3, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public com.velnovo.beauty.bean.base.User getUser() {
        return mUser;
    }
    /**
     * Registers the view model in slot 4 and sets 0x10. That bit lies in masks 0x90, 0x92, 0x95,
     * 0xb8 and 0xbf, so a new view model re-reads the click listener, news count, user field,
     * nickname and title.
     */
    public void setUserViewModel(com.velnovo.beauty.viewModel.user.UserFragViewModel UserViewModel) {
        updateRegistration(4, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.user.UserFragViewModel getUserViewModel() {
        return mUserViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserField((com.velnovo.beauty.bean.base.User) object, fieldId);
            case 1 :
                return onChangeNewsCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeUserFieldObservable((android.databinding.ObservableField<com.velnovo.beauty.bean.base.User>) object, fieldId);
            case 3 :
                return onChangeUser((com.velnovo.beauty.bean.base.User) object, fieldId);
            case 4 :
                return onChangeUserViewMode((com.velnovo.beauty.viewModel.user.UserFragViewModel) object, fieldId);
            case 5 :
                return onChangeIsMasters((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below acts only on fieldId 0, ORing its own bit and returning true; any other
     * property id returns false and leaves the views alone. Slot 0 is the User currently held by
     * userField, and bit 0x1 refreshes only the nickname.
     */
    private boolean onChangeUserField(com.velnovo.beauty.bean.base.User UserField, int fieldId) {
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
    /**
     * Slot 1: bit 0x2 reaches only mask 0x92, so it updates just the news dot visibility.
     */
    private boolean onChangeNewsCount(android.databinding.ObservableInt NewsCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2: bit 0x4 re-reads the User held by userField and its nickname.
     */
    private boolean onChangeUserFieldObservable(android.databinding.ObservableField<com.velnovo.beauty.bean.base.User> UserFieldObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 shares bit 0x8 with setUser.
     */
    private boolean onChangeUser(com.velnovo.beauty.bean.base.User User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 shares bit 0x10 with setUserViewModel.
     */
    private boolean onChangeUserViewMode(com.velnovo.beauty.viewModel.user.UserFragViewModel UserViewMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5: bit 0x20 re-chooses between the title and the level name.
     */
    private boolean onChangeIsMasters(android.databinding.ObservableBoolean IsMasters, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userFollowCount = 0;
        int userFansCount = 0;
        boolean userIsSignIn = false;
        java.lang.String userLevelName = null;
        java.lang.String userFollowCountJavaLangStringValueOf = null;
        int newsCountGet = 0;
        java.lang.String userFansCountJavaLangStringValueOf = null;
        android.databinding.ObservableInt newsCount = null;
        java.lang.String androidStringSignIn = null;
        boolean newsCountGetGreater0 = false;
        java.lang.String userTitle = null;
        java.lang.String androidStringIntegral = null;
        com.velnovo.beauty.bean.base.User user = null;
        com.velnovo.beauty.viewModel.user.UserFragViewModel userViewModel = null;
        android.databinding.ObservableField<com.velnovo.beauty.bean.base.User> userField = null;
        java.lang.String isMastersIsMastersGetTitleIsMastersUserLevelName = null;
        java.lang.String userNickname = null;
        int userPointsValue = 0;
        boolean uiutilsIsLogin = false;
        android.databinding.ObservableBoolean isMasters = null;
        android.view.View.OnClickListener userViewModelOnClickListenerImpl = null;
        com.velnovo.beauty.bean.base.User userField1 = null;
        boolean isMastersGet = false;
        int newsCountGetBrIfGreater0Else8 = 0;
        java.lang.String userAvatarUrl = null;
        int uiutilsIsLoginVisibility = 0;

        // Both variables are read once here; every block below uses these local copies.
        user = mUser;
        userViewModel = mUserViewModel;

        // Only invalidateAll sets bit 0x80, so the login state is checked only on a full rebind.
        // When isLogin() is false the sign-in button becomes INVISIBLE, which keeps its space in
        // the layout.
        if ((dirtyFlags & 0x80L) != 0) {
                // read com.velnovo.beauty.utils.UIUtils.isLogin()
                uiutilsIsLogin = com.velnovo.beauty.utils.UIUtils.isLogin();
            if((dirtyFlags & 0x80L) != 0) {
                if(uiutilsIsLogin) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read com.velnovo.beauty.utils.UIUtils.isLogin() ? View.VISIBLE : View.INVISIBLE
                uiutilsIsLoginVisibility = (((uiutilsIsLogin) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)));
        }

        // With a null user, the counts stay 0, the sign-in flag stays false and the avatar URL
        // stays null. The counts then show "0" and the button shows @string/sign_in.
        if ((dirtyFlags & 0x88L) != 0) {

                if (user != null) {
                    // read user.follow_count
                    userFollowCount = user.getFollow_count();
                    // read user.fans_count
                    userFansCount = user.getFans_count();
                    // read user.is_sign_in
                    userIsSignIn = user.is_sign_in();
                    // read user.avatar_url
                    userAvatarUrl = user.getAvatar_url();
                    // read user.points_value
                    userPointsValue = user.getPoints_value();
                }
            if((dirtyFlags & 0x88L) != 0) {
                if(userIsSignIn) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read String.valueOf(user.follow_count)
                userFollowCountJavaLangStringValueOf = java.lang.String.valueOf(userFollowCount);
                // read String.valueOf(user.fans_count)
                userFansCountJavaLangStringValueOf = java.lang.String.valueOf(userFansCount);

                // read user.is_sign_in ? @string/already_sign_in : @string/sign_in
                androidStringSignIn = ((userIsSignIn) ? (getRoot().getResources().getString(R.string.already_sign_in)) : (getRoot().getResources().getString(R.string.sign_in)));

                // read @string/integral + (user.points_value)
                androidStringIntegral = (getRoot().getResources().getString(R.string.integral)) + (userPointsValue);
        }

        // Mask 0xbf covers bits 0x1 to 0x20 and 0x80; each inner block then tests its own narrower
        // mask.
        if ((dirtyFlags & 0xbfL) != 0) {

                // A null view model leaves the listener null, so the write below clears click
                // handling on all fifteen clickable views.
                if ((dirtyFlags & 0x90L) != 0) {

                        if (userViewModel != null) {
                            if (mOnClickListener == null) {
                                mOnClickListener = new OnClickListenerImpl();
                            }
                            // Points the shared listener at the current view model and returns it,
                            // or returns null for null.
                            userViewModelOnClickListenerImpl = mOnClickListener.setValue(userViewModel);
                        }
                }

                // Example: a news count of 3 gives true, sets 0x2000 and makes the dot VISIBLE. A
                // count of 0, or a missing view model or counter, gives GONE, which also removes
                // the dot's space.
                if ((dirtyFlags & 0x92L) != 0) {
                        if(userViewModel != null) {
                            // read userViewModel.newsCount
                            newsCount = userViewModel.mNewsCount;
                        }
                    // Registers slot 1 on every pass, so if the view model now holds a different
                    // ObservableInt, events come from the new one.
                    updateRegistration(1, newsCount);

                        if (newsCount != null) {
                            // read userViewModel.newsCount.get()
                            newsCountGet = newsCount.get();
                        }

                        // read userViewModel.newsCount.get() > 0
                        newsCountGetGreater0 = (newsCountGet) > (0);
                    if((dirtyFlags & 0x92L) != 0) {
                        if(newsCountGetGreater0) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        // read userViewModel.newsCount.get() > 0 ? View.VISIBLE : View.GONE
                        newsCountGetBrIfGreater0Else8 = ((newsCountGetGreater0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x95L) != 0) {

                        if(userViewModel != null) {
                            // read userViewModel.userField
                            userField = userViewModel.mUserField;
                        }
                    // Registers the holder in slot 2 first, then the User it currently holds in
                    // slot 0. Swapping the held User or changing that User then both rebind the
                    // nickname.
                    updateRegistration(2, userField);

                        if (userField != null) {
                            // read userViewModel.userField.get()
                            userField1 = userField.get();
                        }
                    updateRegistration(0, userField1);

                        if (userField1 != null) {
                            // read userViewModel.userField.get().nickname
                            userNickname = userField1.getNickname();
                        }
                }
                // The mask includes 0x8 as well as 0x10 and 0x20, because the title reads fields
                // of mUser.
                if ((dirtyFlags & 0xb8L) != 0) {

                        if(userViewModel != null) {
                            // read userViewModel.isMasters
                            isMasters = userViewModel.isMasters;
                        }
                    // A null view model or a null isMasters leaves isMastersGet false, so the
                    // level name is chosen.
                    updateRegistration(5, isMasters);

                        if (isMasters != null) {
                            // read userViewModel.isMasters.get()
                            isMastersGet = isMasters.get();
                        }
                    // Sets 0x800 for a master and 0x400 otherwise; the next block fetches only the
                    // User field that branch needs.
                    if((dirtyFlags & 0xb8L) != 0) {
                        if(isMastersGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
        }

        // Example: isMasters true sets 0x800, so only user.getTitle() is read and userLevelName
        // stays null. A null user leaves both null, and tvTitle gets null text.
        if ((dirtyFlags & 0xc00L) != 0) {

                if ((dirtyFlags & 0x400L) != 0) {

                        if (user != null) {
                            // read user.level_name
                            userLevelName = user.getLevel_name();
                        }
                }
                if ((dirtyFlags & 0x800L) != 0) {

                        if (user != null) {
                            // read user.title
                            userTitle = user.getTitle();
                        }
                }
        }

        if ((dirtyFlags & 0xb8L) != 0) {

                // read (userViewModel.isMasters.get()) ? (user.title) : (user.level_name)
                isMastersIsMastersGetTitleIsMastersUserLevelName = ((isMastersGet) ? (userTitle) : (userLevelName));
        }
        // batch finished
        if ((dirtyFlags & 0x90L) != 0) {

            // All fifteen views share one listener, which passes the clicked view to the view
            // model's userClick.
            this.btnSignIn.setOnClickListener(userViewModelOnClickListenerImpl);
            this.civUserHead.setOnClickListener(userViewModelOnClickListenerImpl);
            this.ivNews.setOnClickListener(userViewModelOnClickListenerImpl);
            this.ivSetting.setOnClickListener(userViewModelOnClickListenerImpl);
            this.llIntegral.setOnClickListener(userViewModelOnClickListenerImpl);
            this.llMakeupBox.setOnClickListener(userViewModelOnClickListenerImpl);
            this.llMyCollect.setOnClickListener(userViewModelOnClickListenerImpl);
            this.llMyHomePage.setOnClickListener(userViewModelOnClickListenerImpl);
            this.llMyOrders.setOnClickListener(userViewModelOnClickListenerImpl);
            this.llMyWallet.setOnClickListener(userViewModelOnClickListenerImpl);
            this.llShoppingCart.setOnClickListener(userViewModelOnClickListenerImpl);
            this.llSuitMakeup.setOnClickListener(userViewModelOnClickListenerImpl);
            this.tvUserAttention.setOnClickListener(userViewModelOnClickListenerImpl);
            this.tvUserAttentionNum.setOnClickListener(userViewModelOnClickListenerImpl);
            this.tvUserPoints.setOnClickListener(userViewModelOnClickListenerImpl);
        }
        if ((dirtyFlags & 0x95L) != 0) {

            // The nickname comes from the view model's userField, not from mUser.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userNickname);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSignIn, androidStringSignIn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserAttentionNum, userFollowCountJavaLangStringValueOf);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserFansNum, userFansCountJavaLangStringValueOf);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserPoints, androidStringIntegral);
            // The round head image and the blurred background both load the same avatar URL, which
            // is null when no User is set.
            com.velnovo.beauty.utils.GlideUtils.imageLoader(this.civUserHead, userAvatarUrl);
            com.velnovo.beauty.utils.GlideUtils.imageLoaderBlur(this.ivBlur, userAvatarUrl);
        }
        if ((dirtyFlags & 0xb8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, isMastersIsMastersGetTitleIsMastersUserLevelName);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.ivNewsDot.setVisibility(newsCountGetBrIfGreater0Else8);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The button's visibility follows only the login state and is written only on a full
            // rebind, while its text follows mUser.
            this.btnSignIn.setVisibility(uiutilsIsLoginVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velnovo.beauty.viewModel.user.UserFragViewModel value;
        /**
         * Returning null for a null value means a listener is attached only while value is
         * non-null, which onClick relies on.
         */
        public OnClickListenerImpl setValue(com.velnovo.beauty.viewModel.user.UserFragViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the view model.
            this.value.userClick(arg0); 
        }
    }

    public static FragmentUserPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root.
        return android.databinding.DataBindingUtil.<FragmentUserPageBinding>inflate(inflater, R.layout.fragment_user_page, root, attachToRoot, bindingComponent);
    }
    public static FragmentUserPageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserPageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the root directly.
        return bind(inflater.inflate(R.layout.fragment_user_page, null, false), bindingComponent);
    }
    public static FragmentUserPageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserPageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the fragment_user_page layout marker; any other tag,
        // including null, throws RuntimeException.
        if (!"layout/fragment_user_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserPageBinding(bindingComponent, view);
    }
}
