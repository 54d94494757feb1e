/*
 * Binds one ranking row: an avatar, a nickname, a position badge, and a counter text that shows
 * either a posts count or a growth value. Two variables feed it: setRanking stores a RankingBean
 * and sets bit 0x8 without observing the bean, while setRankingViewModel stores the view model,
 * observes it in slot 0 and sets bit 0x1. executeBindings observes the view model's isActive
 * ObservableBoolean in slot 2 and the ranking's user in slot 1. It chooses the badge style from
 * whether ranking.getRanking() is above 3 and the counter text from isActive. Branch bits from
 * 0x20 to 0x400 are added only to the local copy of the flags, to steer which values one pass
 * computes.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;

public class ItemMbarRankingViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, all five views are found through their binding tags.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.widget.TextView tvPointsOrPosts;
    public final android.widget.TextView tvRankingPosition;
    private com.velnovo.beauty.bean.MbarRankingBean.RankingBean mRanking;
    private com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel mRankingViewModel;

    public ItemMbarRankingViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the view model, 1 for the ranking's user, 2 for the
        // isActive flag.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPointsOrPosts = (android.widget.TextView) bindings[3];
        this.tvPointsOrPosts.setTag(null);
        this.tvRankingPosition = (android.widget.TextView) bindings[4];
        this.tvRankingPosition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x1f, 0x1a and 0x18 masks, so the first pass computes the
                // badge, the avatar, the nickname and the counter text.
                mDirtyFlags = 0x10L;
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
     * Id 63 sets the view model and id 62 the ranking bean; any other id returns false, and an
     * argument of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 63 :
                setRankingViewModel((com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel) variable);
                break;
            case 62 :
                setRanking((com.velnovo.beauty.bean.MbarRankingBean.RankingBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRankingViewModel(com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel RankingViewModel) {
        // Moves slot 0's listener to the new view model before storing it.
        updateRegistration(0, RankingViewModel);
        this.mRankingViewModel = RankingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel getRankingViewModel() {
        return mRankingViewModel;
    }
    /**
     * No listener is attached to the bean itself, and bit 0x8 is set here and in no change
     * handler; the bean's user is observed separately, in slot 1, during executeBindings.
     */
    public void setRanking(com.velnovo.beauty.bean.MbarRankingBean.RankingBean Ranking) {

        this.mRanking = Ranking;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public com.velnovo.beauty.bean.MbarRankingBean.RankingBean getRanking() {
        return mRanking;
    }

    /**
     * Slots 0, 1 and 2 go to handlers that set bits 0x1, 0x2 and 0x4; each handler reacts only to
     * field id 0 and returns false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRankingViewM((com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel) object, fieldId);
            case 1 :
                return onChangeUserRanking((com.velnovo.beauty.bean.base.User) object, fieldId);
            case 2 :
                return onChangeIsActiveRank((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankingViewM(com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel RankingViewModel, int fieldId) {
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
    private boolean onChangeUserRanking(com.velnovo.beauty.bean.base.User UserRanking, int fieldId) {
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
     * Bit 0x4 lies only in the 0x1f mask, so when isActive flips only the counter text is
     * recomputed; the badge, avatar and nickname are left alone.
     */
    private boolean onChangeIsActiveRank(android.databinding.ObservableBoolean IsActiveRank, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock; the branch bits are then added to this
        // local copy only.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int rankingRanking = 0;
        java.lang.String userRankingNickname = null;
        boolean viewModelIsActiveRank = false;
        boolean rankingRankingGT3 = false;
        android.graphics.drawable.Drawable tvRankingPositionAndroidBackgroundTvRankingPositionAndroidBackgroundGreyCircleTvRankingPositionAndroidBackgroundRedCircle = null;
        com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel rankingViewModel = mRankingViewModel;
        com.velnovo.beauty.bean.base.User userRankingGrowthValue = null;
        com.velnovo.beauty.bean.MbarRankingBean.RankingBean ranking = mRanking;
        com.velnovo.beauty.bean.base.User userRanking = null;
        java.lang.String userRankingGrowthValueRankingResourcesGetStringMbarGrowthValue = null;
        int userRankingGrowthValue1 = 0;
        java.lang.String stringValueOfRankingRanking = null;
        int tvRankingPositionAndroidColorTvRankingPositionAndroidColorKmz_aaaaaaTvRankingPositionAndroidColorRed_tao = 0;
        java.lang.String userRankingAvatarUrl = null;
        java.lang.String rankingPostsCountRankingResourcesGetStringMbarPostsCount = null;
        int rankingPostsCount = 0;
        java.lang.String viewModelIsActiveRankUserRankingGrowthValueRankingResourcesGetStringMbarGrowthValueRankingPostsCountRankingResourcesGetStringMbarPostsCount = null;
        android.databinding.ObservableBoolean isActiveRank = null;

        // Any of the five stored bits makes this block re-read isActive; a missing view model or a
        // missing flag leaves it false, which selects the growth-value text.
        if ((dirtyFlags & 0x1fL) != 0) {





                if (rankingViewModel != null) {
                    // read rankingViewModel.isActive
                    isActiveRank = rankingViewModel.isActive;
                }
                // Points slot 2 at whichever ObservableBoolean the view model holds now; a null
                // clears the slot.
                updateRegistration(2, isActiveRank);


                if (isActiveRank != null) {
                    // read rankingViewModel.isActive.get()
                    viewModelIsActiveRank = isActiveRank.get();
                }
            // The inner test repeats the outer one, so exactly one of 0x400 (active) or 0x200
            // (inactive) is added each time this block runs.
            if((dirtyFlags & 0x1fL) != 0) {
                if(viewModelIsActiveRank) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // 0x1a covers the user bit, the ranking bit and the full-refresh bit, but not the
        // view-model or isActive bits.
        if ((dirtyFlags & 0x1aL) != 0) {


            // The badge depends only on the bean. For example, ranking 4 is greater than 3 and
            // gives the grey_circle background with kmz_aaaaaa text; rankings 1 to 3, or a null
            // bean that leaves the ranking at 0, give red_circle with red_tao.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (ranking != null) {
                        // read ranking.ranking
                        rankingRanking = ranking.getRanking();
                    }


                    // read ranking.ranking > 3
                    rankingRankingGT3 = rankingRanking > 3;


                    // read String.valueOf(ranking.ranking)
                    stringValueOfRankingRanking = java.lang.String.valueOf(rankingRanking);
                // These bits record which side was taken; the color and drawable below are picked
                // straight from rankingRankingGT3.
                if((dirtyFlags & 0x18L) != 0) {
                    if(rankingRankingGT3) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read ranking.ranking > 3 ? @color/kmz_aaaaaa : @color/red_tao
                    tvRankingPositionAndroidColorTvRankingPositionAndroidColorKmz_aaaaaaTvRankingPositionAndroidColorRed_tao = rankingRankingGT3 ? DynamicUtil.getColorFromResource(getRoot(), R.color.kmz_aaaaaa) : DynamicUtil.getColorFromResource(getRoot(), R.color.red_tao);

                    // read ranking.ranking > 3 ? @drawable/grey_circle : @drawable/red_circle
                    tvRankingPositionAndroidBackgroundTvRankingPositionAndroidBackgroundGreyCircleTvRankingPositionAndroidBackgroundRedCircle = rankingRankingGT3 ? getDrawableFromResource(getRoot(), R.drawable.grey_circle) : getDrawableFromResource(getRoot(), R.drawable.red_circle);
            }


                if (ranking != null) {
                    // read ranking.user
                    userRanking = ranking.getUser();
                }
                // Slot 1 follows the bean's current user, so later changes on that user come back
                // as bit 0x2.
                updateRegistration(1, userRanking);


                if (userRanking != null) {
                    // read ranking.user.nickname
                    userRankingNickname = userRanking.getNickname();
                    // read ranking.user.avatarUrl
                    userRankingAvatarUrl = userRanking.getAvatar_url();
                }
        }

        // Only the text for the branch chosen above is built; the other text stays null.
        if ((dirtyFlags & 0x600L) != 0) {


            if ((dirtyFlags & 0x200L) != 0) {



                    if (ranking != null) {
                        // read ranking.user
                        userRankingGrowthValue = ranking.getUser();
                    }
                    // Registers slot 1 to the same user again, which keeps it observed when this
                    // branch runs without the 0x1a block.
                    updateRegistration(1, userRankingGrowthValue);


                    // For example, a growth value of 150 gives the R.string.mbar_growth_value text
                    // followed by "150"; a null bean or a null user leaves it at 0.
                    if (userRankingGrowthValue != null) {
                        // read ranking.user.growthValue
                        userRankingGrowthValue1 = userRankingGrowthValue.getGrowth_value();
                    }


                    // read (@string/mbar_growth_value) + (ranking.user.growthValue)
                    userRankingGrowthValueRankingResourcesGetStringMbarGrowthValue = (getRoot().getResources().getString(R.string.mbar_growth_value)) + (userRankingGrowthValue1);
            }
            // For example, a posts count of 12 gives the R.string.mbar_posts_count text followed
            // by "12"; a null bean leaves it at 0.
            if ((dirtyFlags & 0x400L) != 0) {

                    if (ranking != null) {
                        // read ranking.postsCount
                        rankingPostsCount = ranking.getPosts_count();
                    }


                    // read (@string/mbar_posts_count) + (ranking.postsCount)
                    rankingPostsCountRankingResourcesGetStringMbarPostsCount = (getRoot().getResources().getString(R.string.mbar_posts_count)) + (rankingPostsCount);
            }
        }
        // viewModelIsActiveRank and the branch bit come from the same 0x1f pass, so the string
        // chosen here was always built earlier in this pass.
        if ((dirtyFlags & 0x1fL) != 0) {

            if(viewModelIsActiveRank) {
                viewModelIsActiveRankUserRankingGrowthValueRankingResourcesGetStringMbarGrowthValueRankingPostsCountRankingResourcesGetStringMbarPostsCount = rankingPostsCountRankingResourcesGetStringMbarPostsCount;
            } else {
                viewModelIsActiveRankUserRankingGrowthValueRankingResourcesGetStringMbarGrowthValueRankingPostsCountRankingResourcesGetStringMbarPostsCount = userRankingGrowthValueRankingResourcesGetStringMbarGrowthValue;
            }
        }
        // A null user gives a null URL to GlideUtils.imageLoader and a null nickname.
        if ((dirtyFlags & 0x1aL) != 0) {

            GlideUtils.imageLoader(this.mboundView1, userRankingAvatarUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userRankingNickname);
        }
        // Rewritten on any stored bit, since both isActive and the counts feed this text.
        if ((dirtyFlags & 0x1fL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointsOrPosts, viewModelIsActiveRankUserRankingGrowthValueRankingResourcesGetStringMbarGrowthValueRankingPostsCountRankingResourcesGetStringMbarPostsCount);
        }
        // The background, the number and the color are set together; a null bean shows "0" in the
        // red style.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.setBackground(this.tvRankingPosition, tvRankingPositionAndroidBackgroundTvRankingPositionAndroidBackgroundGreyCircleTvRankingPositionAndroidBackgroundRedCircle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRankingPosition, stringValueOfRankingRanking);
            this.tvRankingPosition.setTextColor(tvRankingPositionAndroidColorTvRankingPositionAndroidColorKmz_aaaaaaTvRankingPositionAndroidColorRed_tao);
        }
    }

    public static ItemMbarRankingViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMbarRankingViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil creates this class for R.layout.item_mbar_ranking_view.
        return (ItemMbarRankingViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_mbar_ranking_view, root, attachToRoot, bindingComponent);
    }

    public static ItemMbarRankingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMbarRankingViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_mbar_ranking_view, null, false), bindingComponent);
    }

    public static ItemMbarRankingViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMbarRankingViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag.
        if (!"layout/item_mbar_ranking_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMbarRankingViewBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankingViewModel
        flag 1 (0x2L): ranking.user
        flag 2 (0x4L): rankingViewModel.isActive
        flag 3 (0x8L): ranking
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): ranking.ranking > 3 branches for text color and background
        flag 9 (0x200L): rankingViewModel.isActive is false, @string/mbar_growth_value + ranking.user.growthValue
        flag 10 (0x400L): rankingViewModel.isActive is true, @string/mbar_posts_count + ranking.postsCount
    flag mapping end*/
}
