/*
 * Connects the views of the find page layout to a FindFragViewModel: the views are located once, a
 * bitmask records which observed values changed, and each binding pass pushes only the affected
 * data into the views. Four avatar and nickname pairs come from the first four users of the view
 * model's doYenData list, the search bar hint comes from the search default text inside mFindData,
 * and 23 clickable views share one listener that forwards to findClick. Observed objects report
 * changes through onFieldChange, which sets dirty bits, and executeBindings reads and clears those
 * bits under the object lock before recomputing only the masked branches. Callers obtain an
 * instance through inflate or bind and then supply data with setFindFragViewModel or setVariable.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.FindFragmentBean;
import com.velnovo.beauty.bean.base.Search;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.viewModel.find.FindFragViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the located views of the find page layout and the current view model, and exposes most
 * views as public final fields so the fragment can reach them without further lookups.
 */
public class FragmentFindPageBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no nested layouts whose bindings would need their own slots
     * in the bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings array slots for views that have an id but carry no binding
     * expression; these fill slots 29 to 31, after the tagged views in slots 0 to 28.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the casts in the constructor, where slots 29, 30 and 31 are
        // read back as the header, more and centre image views.
        sViewsWithIds.put(R.id.iv_find_iv_header, 29);
        sViewsWithIds.put(R.id.iv_find_more_doyen, 30);
        sViewsWithIds.put(R.id.iv_find_iv_cencer, 31);
    }

    @NonNull
    public final CircleImageView civDoyenFour;
    @NonNull
    public final CircleImageView civDoyenOne;
    @NonNull
    public final CircleImageView civDoyenThree;
    @NonNull
    public final CircleImageView civDoyenTwo;
    @NonNull
    public final ImageView ivBeautyAreaEight;
    @NonNull
    public final ImageView ivBeautyAreaEleven;
    @NonNull
    public final ImageView ivBeautyAreaFive;
    @NonNull
    public final ImageView ivBeautyAreaFour;
    @NonNull
    public final ImageView ivBeautyAreaNine;
    @NonNull
    public final ImageView ivBeautyAreaOne;
    @NonNull
    public final ImageView ivBeautyAreaSeven;
    @NonNull
    public final ImageView ivBeautyAreaSix;
    @NonNull
    public final ImageView ivBeautyAreaTen;
    @NonNull
    public final ImageView ivBeautyAreaThree;
    @NonNull
    public final ImageView ivBeautyAreaTwo;
    @NonNull
    public final ImageView ivFindIvCencer;
    @NonNull
    public final ImageView ivFindIvHeader;
    @NonNull
    public final ImageView ivFindMoreDoyen;
    @NonNull
    public final LinearLayout llSearchBar;
    /**
     * Cached listener reused across binding passes, so a new view model only changes the target of
     * the existing object instead of allocating a new listener.
     */
    private OnClickListenerImpl mAndroidViewViewOnClickListener;
    /**
     * Current data source; executeBindings reads it once into a local so a concurrent setter does
     * not change it partway through a pass.
     */
    private FindFragViewModel mFindFragViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it to 0x200, so
     * the first pass always sees a full refresh.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final RelativeLayout rlConstellationClass;
    @NonNull
    public final RelativeLayout rlDoyenArea;
    @NonNull
    public final RelativeLayout rlFunnyScribble;
    @NonNull
    public final RelativeLayout rlMakeupEvaluation;
    @NonNull
    public final RelativeLayout rlPerfectSkinCare;
    @NonNull
    public final RelativeLayout rlSeasonalHairstyle;
    @NonNull
    public final RelativeLayout rlThemeTheatre;
    @NonNull
    private final TextView tvNicknameFour;
    @NonNull
    private final TextView tvNicknameOne;
    @NonNull
    private final TextView tvNicknameThree;
    @NonNull
    private final TextView tvNicknameTwo;
    @NonNull
    private final TextView tvSearchHint;

    /**
     * Expects a root view tagged for this layout; bind checks that tag before calling here.
     */
    public FragmentFindPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 9 observable slots, matching local field ids 0 to 8 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 9);
        Object[] bindings;
        // Walks the view tree once and returns 32 entries: 0 to 28 for views with binding tags, 29
        // to 31 for the id-only views listed in sViewsWithIds.
        bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        // Each tagged view has its tag cleared after lookup so the binding marker does not stay on
        // the view for other code to see.
        this.civDoyenFour = (CircleImageView)bindings[10];
        this.civDoyenFour.setTag(null);
        this.civDoyenOne = (CircleImageView)bindings[4];
        this.civDoyenOne.setTag(null);
        this.civDoyenThree = (CircleImageView)bindings[8];
        this.civDoyenThree.setTag(null);
        this.civDoyenTwo = (CircleImageView)bindings[6];
        this.civDoyenTwo.setTag(null);
        this.ivBeautyAreaEight = (ImageView)bindings[25];
        this.ivBeautyAreaEight.setTag(null);
        this.ivBeautyAreaEleven = (ImageView)bindings[28];
        this.ivBeautyAreaEleven.setTag(null);
        this.ivBeautyAreaFive = (ImageView)bindings[22];
        this.ivBeautyAreaFive.setTag(null);
        this.ivBeautyAreaFour = (ImageView)bindings[21];
        this.ivBeautyAreaFour.setTag(null);
        this.ivBeautyAreaNine = (ImageView)bindings[26];
        this.ivBeautyAreaNine.setTag(null);
        this.ivBeautyAreaOne = (ImageView)bindings[18];
        this.ivBeautyAreaOne.setTag(null);
        this.ivBeautyAreaSeven = (ImageView)bindings[24];
        this.ivBeautyAreaSeven.setTag(null);
        this.ivBeautyAreaSix = (ImageView)bindings[23];
        this.ivBeautyAreaSix.setTag(null);
        this.ivBeautyAreaTen = (ImageView)bindings[27];
        this.ivBeautyAreaTen.setTag(null);
        this.ivBeautyAreaThree = (ImageView)bindings[20];
        this.ivBeautyAreaThree.setTag(null);
        this.ivBeautyAreaTwo = (ImageView)bindings[19];
        this.ivBeautyAreaTwo.setTag(null);
        // These three id-only views carry no binding tag, so there is nothing to clear on them.
        this.ivFindIvCencer = (ImageView)bindings[31];
        this.ivFindIvHeader = (ImageView)bindings[29];
        this.ivFindMoreDoyen = (ImageView)bindings[30];
        this.llSearchBar = (LinearLayout)bindings[1];
        this.llSearchBar.setTag(null);
        this.rootLayout = (CoordinatorLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.rlConstellationClass = (RelativeLayout)bindings[17];
        this.rlConstellationClass.setTag(null);
        this.rlDoyenArea = (RelativeLayout)bindings[3];
        this.rlDoyenArea.setTag(null);
        this.rlFunnyScribble = (RelativeLayout)bindings[13];
        this.rlFunnyScribble.setTag(null);
        this.rlMakeupEvaluation = (RelativeLayout)bindings[15];
        this.rlMakeupEvaluation.setTag(null);
        this.rlPerfectSkinCare = (RelativeLayout)bindings[12];
        this.rlPerfectSkinCare.setTag(null);
        this.rlSeasonalHairstyle = (RelativeLayout)bindings[14];
        this.rlSeasonalHairstyle.setTag(null);
        this.rlThemeTheatre = (RelativeLayout)bindings[16];
        this.rlThemeTheatre.setTag(null);
        this.tvNicknameFour = (TextView)bindings[11];
        this.tvNicknameFour.setTag(null);
        this.tvNicknameOne = (TextView)bindings[5];
        this.tvNicknameOne.setTag(null);
        this.tvNicknameThree = (TextView)bindings[9];
        this.tvNicknameThree.setTag(null);
        this.tvNicknameTwo = (TextView)bindings[7];
        this.tvNicknameTwo.setTag(null);
        this.tvSearchHint = (TextView)bindings[2];
        this.tvSearchHint.setTag(null);
        this.setRootTag(root);
        // Schedules the first binding pass so the views show the view model's data as soon as one
        // is set.
        invalidateAll();
    }

    /**
     * Forces a complete rebind by setting only bit 9 (0x200); every mask in executeBindings
     * includes that bit, so all branches run no matter which other bits are set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means some observed value changed since the last executeBindings cleared
     * the mask.
     */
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
     * Only variable id 24 is recognised; any other id leaves the binding untouched and returns
     * false so callers know the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 24 :
                setFindFragViewModel((FindFragViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the view model marks bit 8, and every recomputation mask includes that bit, so all
     * derived values are read again from the new source.
     */
    public void setFindFragViewModel(@Nullable FindFragViewModel findFragViewModel) {
        // Registers for changes on the view model itself in slot 8, so its own notifications reach
        // onChangeFindFragView; passing null removes the registration.
        updateRegistration(8, findFragViewModel);
        this.mFindFragViewModel = findFragViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of this binding that variable 24 changed, then asks for a rebind so
        // the new data reaches the views.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public FindFragViewModel getFindFragViewModel() {
        return mFindFragViewModel;
    }

    /**
     * Routes a change notification from observed slot localFieldId to the matching handler; slot
     * numbers equal the bit positions in mDirtyFlags, for example slot 4 (User1) sets 0x10.
     * Unknown slots return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDoYenData((ObservableArrayList<User>) object, fieldId);
            case 1 :
                return onChangeUser2((User) object, fieldId);
            case 2 :
                return onChangeFindData((ObservableField<FindFragmentBean>) object, fieldId);
            case 3 :
                return onChangeFindBean((FindFragmentBean) object, fieldId);
            case 4 :
                return onChangeUser1((User) object, fieldId);
            case 5 :
                return onChangeSearch((Search) object, fieldId);
            case 6 :
                return onChangeUser0((User) object, fieldId);
            case 7 :
                return onChangeUser3((User) object, fieldId);
            case 8 :
                return onChangeFindFragView((FindFragViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0 by setting its own dirty bit and returning true;
     * a change of any other property id returns false and leaves the bindings unchanged.
     */
    private boolean onChangeDoYenData(ObservableArrayList<User> doYenData, int fieldId) {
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
    private boolean onChangeUser2(User user2, int fieldId) {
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
    private boolean onChangeFindData(ObservableField<FindFragmentBean> findData, int fieldId) {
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
    private boolean onChangeFindBean(FindFragmentBean findBean, int fieldId) {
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
    private boolean onChangeUser1(User user1, int fieldId) {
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
    private boolean onChangeSearch(Search search, int fieldId) {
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
    private boolean onChangeUser0(User user0, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUser3(User user3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFindFragView(FindFragViewModel findFragView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes to the views; the mask limits work, so when only User1 changes,
     * mDirtyFlags is 0x10, only the 0x311 branches run, and only civDoyenTwo and tvNicknameTwo are
     * rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step: a change that arrives while this pass runs sets
        // fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<User> doYenData = null;
        java.lang.String stringGlUser3Nickname = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        java.lang.String stringGlUser0Nickname = null;
        java.lang.String stringGlUser0AvatarUrl = null;
        android.databinding.ObservableField<FindFragmentBean> findData = null;
        java.lang.String stringGlUser1Nickname = null;
        java.lang.String stringGlUser2AvatarUrl = null;
        java.lang.String stringGlUser3AvatarUrl = null;
        User user2 = null;
        java.lang.String findBeanSearchDefaultText = null;
        FindFragmentBean findBean = null;
        User user1 = null;
        User user3 = null;
        Search search = null;
        java.lang.String stringGlUser1AvatarUrl = null;
        // Read once so every branch below works from the same view model even if the setter runs
        // concurrently.
        FindFragViewModel findFragViewModel = mFindFragViewModel;
        java.lang.String stringGlUser2Nickname = null;
        User user0 = null;

        // 0x3ff covers all ten bits, so this outer check only skips the work when nothing is
        // dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // 0x3d3 is the union of the list bit, the four user bits, the view model bit and
                // the full refresh bit, so the list is re-read whenever any avatar or nickname
                // could change.
                if ((dirtyFlags & 0x3d3L) != 0) {

                        // read findFragViewModel.DoYenData
                        doYenData = findFragViewModel != null ? findFragViewModel.doYenData : null;
                        // Registers the list in slot 0 so adding or removing users sets bit 0,
                        // which every user mask includes, causing all four slots to be re-read.
                        updateRegistration(0, doYenData);

                        // 0x303 selects the list, User2, view model and refresh bits; the other
                        // user blocks use the same pattern with their own user bit (0x10, 0x40,
                        // 0x80).
                        if ((dirtyFlags & 0x303L) != 0) {

                                // The list lookup returns null for a missing index, so with only
                                // two users in the list, user2 and user3 stay null and their
                                // avatar and nickname values stay null.
                                if (doYenData != null) {
                                        // read User2
                                        user2 = getFromList(doYenData, 2);
                                }
                                // Registering null clears slot 1, so a user that left the list no
                                // longer triggers rebinds for this position.
                                updateRegistration(1, user2);

                                if (user2 != null) {
                                        // read User2.avatar_url
                                        stringGlUser2AvatarUrl = user2.getAvatar_url();
                                        // read User2.nickname
                                        stringGlUser2Nickname = user2.getNickname();
                                }
                        }
                        if ((dirtyFlags & 0x311L) != 0) {

                                if (doYenData != null) {
                                        // read User1
                                        user1 = getFromList(doYenData, 1);
                                }
                                updateRegistration(4, user1);

                                if (user1 != null) {
                                        // read User1.nickname
                                        stringGlUser1Nickname = user1.getNickname();
                                        // read User1.avatar_url
                                        stringGlUser1AvatarUrl = user1.getAvatar_url();
                                }
                        }
                        if ((dirtyFlags & 0x341L) != 0) {

                                if (doYenData != null) {
                                        // read User0
                                        user0 = getFromList(doYenData, 0);
                                }
                                updateRegistration(6, user0);

                                if (user0 != null) {
                                        // read User0.avatar_url
                                        stringGlUser0AvatarUrl = user0.getAvatar_url();
                                        // read User0.nickname
                                        stringGlUser0Nickname = user0.getNickname();
                                }
                        }
                        if ((dirtyFlags & 0x381L) != 0) {

                                if (doYenData != null) {
                                        // read User3
                                        user3 = getFromList(doYenData, 3);
                                }
                                updateRegistration(7, user3);

                                if (user3 != null) {
                                        // read User3.avatar_url
                                        stringGlUser3AvatarUrl = user3.getAvatar_url();
                                        // read User3.nickname
                                        stringGlUser3Nickname = user3.getNickname();
                                }
                        }
                }
                // 0x32c covers FindData, FindBean, Search, the view model and the refresh bit; a
                // change at any level of the chain recomputes the hint text.
                if ((dirtyFlags & 0x32cL) != 0) {

                        // read findFragViewModel.FindData
                        findData = findFragViewModel != null ? findFragViewModel.mFindData : null;
                        // read FindData.get()
                        findBean = findData != null ? findData.get() : null;
                        // read FindBean.search
                        search = findBean != null ? findBean.getSearch() : null;
                        // read Search.default_text
                        findBeanSearchDefaultText = search != null ? search.getDefault_text() : null;

                        // All three levels of the chain are observed so replacing the bean, its
                        // search object or the text's owner each reaches onFieldChange;
                        // registering null for a missing level drops the stale registration.
                        updateRegistration(2, findData);
                        updateRegistration(3, findBean);
                        updateRegistration(5, search);
                }
                // The listener depends only on the view model, so it is recomputed just on bit 8
                // or the full refresh bit.
                if ((dirtyFlags & 0x300L) != 0) {

                        // When the view model is null the listener stays null, and the block below
                        // removes the click handlers from all 23 views.
                        if (findFragViewModel != null) {
                                // read findFragViewModel::findClick
                                androidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(findFragViewModel));
                        }
                }
        }
        // Second phase writes views using the values computed above, with the same masks so a view
        // is touched only when its inputs were recomputed.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // Slot mapping is offset by one: User3 feeds the "Four" views, User0 the "One"
                // views, User2 the "Three" views and User1 the "Two" views.
                if ((dirtyFlags & 0x381L) != 0) {
                        GlideUtils.imageLoader(this.civDoyenFour, (stringGlUser3AvatarUrl));
                        TextViewBindingAdapter.setText(this.tvNicknameFour, stringGlUser3Nickname);
                }
                if ((dirtyFlags & 0x341L) != 0) {
                        GlideUtils.imageLoader(this.civDoyenOne, (stringGlUser0AvatarUrl));
                        TextViewBindingAdapter.setText(this.tvNicknameOne, stringGlUser0Nickname);
                }
                if ((dirtyFlags & 0x303L) != 0) {
                        GlideUtils.imageLoader(this.civDoyenThree, (stringGlUser2AvatarUrl));
                        TextViewBindingAdapter.setText(this.tvNicknameThree, stringGlUser2Nickname);
                }
                if ((dirtyFlags & 0x311L) != 0) {
                        GlideUtils.imageLoader(this.civDoyenTwo, (stringGlUser1AvatarUrl));
                        TextViewBindingAdapter.setText(this.tvNicknameTwo, stringGlUser1Nickname);
                }
                // One listener instance serves all 23 views; findClick receives the clicked view
                // and must tell them apart itself.
                if ((dirtyFlags & 0x300L) != 0) {

                        this.civDoyenFour.setOnClickListener(androidViewViewOnClickListener);
                        this.civDoyenOne.setOnClickListener(androidViewViewOnClickListener);
                        this.civDoyenThree.setOnClickListener(androidViewViewOnClickListener);
                        this.civDoyenTwo.setOnClickListener(androidViewViewOnClickListener);
                        this.ivBeautyAreaEight.setOnClickListener(androidViewViewOnClickListener);
                        this.ivBeautyAreaEleven.setOnClickListener(androidViewViewOnClickListener);
                        this.ivBeautyAreaFive.setOnClickListener(androidViewViewOnClickListener);
                        this.ivBeautyAreaFour.setOnClickListener(androidViewViewOnClickListener);
                        this.ivBeautyAreaNine.setOnClickListener(androidViewViewOnClickListener);
                        this.ivBeautyAreaOne.setOnClickListener(androidViewViewOnClickListener);
                        this.ivBeautyAreaSeven.setOnClickListener(androidViewViewOnClickListener);
                        this.ivBeautyAreaSix.setOnClickListener(androidViewViewOnClickListener);
                        this.ivBeautyAreaTen.setOnClickListener(androidViewViewOnClickListener);
                        this.ivBeautyAreaThree.setOnClickListener(androidViewViewOnClickListener);
                        this.ivBeautyAreaTwo.setOnClickListener(androidViewViewOnClickListener);
                        this.llSearchBar.setOnClickListener(androidViewViewOnClickListener);
                        this.rlConstellationClass.setOnClickListener(androidViewViewOnClickListener);
                        this.rlDoyenArea.setOnClickListener(androidViewViewOnClickListener);
                        this.rlFunnyScribble.setOnClickListener(androidViewViewOnClickListener);
                        this.rlMakeupEvaluation.setOnClickListener(androidViewViewOnClickListener);
                        this.rlPerfectSkinCare.setOnClickListener(androidViewViewOnClickListener);
                        this.rlSeasonalHairstyle.setOnClickListener(androidViewViewOnClickListener);
                        this.rlThemeTheatre.setOnClickListener(androidViewViewOnClickListener);
                }
                // The search text is shown as a hint, not as text, so anything the user types
                // replaces it on screen.
                if ((dirtyFlags & 0x32cL) != 0) {

                        this.tvSearchHint.setHint(findBeanSearchDefaultText);
                }
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target view model for clicks; it is replaced on each binding pass that recomputes the
         * listener.
         */
        private FindFragViewModel value;
        /**
         * Returns null when given null, so the caller installs no listener instead of one that
         * would dereference a null target.
         */
        public OnClickListenerImpl setValue(FindFragViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards every click, with the clicked view, to the view model's findClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.findClick(arg0); 
        }
    }
    /**
     * Inflates with a parent for layout parameters, using the default binding component.
     */
    @NonNull
    public static FragmentFindPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets the caller supply the binding component that the layout's expressions use.
     */
    @NonNull
    public static FragmentFindPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFindPageBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.fragment_find_page, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent; the result is never attached.
     */
    @NonNull
    public static FragmentFindPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached with a null parent, then binds through the tag check in bind.
     */
    @NonNull
    public static FragmentFindPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.fragment_find_page, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default binding component.
     */
    @NonNull
    public static FragmentFindPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was inflated from the find page layout; the root tag identifies that
     * layout.
     */
    @NonNull
    public static FragmentFindPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other view, or one whose tag was already cleared by an earlier binding, fails here
        // with a RuntimeException instead of casting the wrong views later.
        if (!"layout/fragment_find_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFindPageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): DoYenData
        flag 1 (0x2L): User2
        flag 2 (0x4L): FindData
        flag 3 (0x8L): FindBean
        flag 4 (0x10L): User1
        flag 5 (0x20L): Search
        flag 6 (0x40L): User0
        flag 7 (0x80L): User3
        flag 8 (0x100L): findFragViewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
