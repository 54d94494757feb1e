/*
 * Binds one row of an ace ranking list, where a RankingBean drives a position badge and the ranked
 * user's avatar, nickname, level name and best-answer count. Setting the bean or invalidating ORs
 * bits into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose bits are set. The bean's User is registered as an observed
 * field, so a change on it marks its own bit and refreshes the user views without touching the
 * badge. Instances come from the static inflate or bind methods, which require the layout's root
 * tag.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.MbarRankingBean;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemAceRankingViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView tvPointsOrPosts;
    public final TextView tvRankingPosition;
    private MbarRankingBean.RankingBean mRanking;
    /**
     * Starts with every bit set, so pending bindings are reported even before the constructor
     * calls invalidateAll. Bit 2 means the user changed, bit 4 means the ranking was set, and bit
     * 8 means a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final CircleImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;

    public ItemAceRankingViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed-field slots, addressed by the localFieldId values that
        // onFieldChange switches on.
        super(bindingComponent, root, 2);
        // Collects the six tagged views of the layout by index; since sViewsWithIds is null, no
        // view is looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's binding tag is cleared once the view has been picked out of the array.
        this.mboundView0.setTag(null);
        this.mboundView2 = (CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvPointsOrPosts = (TextView) bindings[4];
        this.tvPointsOrPosts.setTag(null);
        this.tvRankingPosition = (TextView) bindings[1];
        this.tvRankingPosition.setTag(null);
        // Marks the root as belonging to this binding, then the next line schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; bit 8 falls inside both masks tested in
            // executeBindings, so the next pass refreshes every view.
            this.mDirtyFlags = 8;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 62 changes state; for any id not listed, false is returned so the caller
            // knows the variable was not taken.
            case 62:
                setRanking((MbarRankingBean.RankingBean) variable);
                break;
            case 63:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRankingViewModel(MbarRankingViewModel RankingViewModel) {
    }

    public MbarRankingViewModel getRankingViewModel() {
        return null;
    }

    public void setRanking(MbarRankingBean.RankingBean Ranking) {
        // The bean is stored without being observed, so edits inside a bean that is already set
        // show only after another set or invalidateAll. Bit 4 refreshes both the badge and the
        // user views.
        this.mRanking = Ranking;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies listeners on this binding that variable 62 changed before the rebind is queued.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public MbarRankingBean.RankingBean getRanking() {
        return this.mRanking;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRankingViewM((MbarRankingViewModel) object, fieldId);
            case 1:
                return onChangeUserRanking((User) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRankingViewM(MbarRankingViewModel RankingViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeUserRanking(User UserRanking, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a setter that runs during
            // this pass marks a fresh bit for a later pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int visibility = 0;
        int textColor = 0;
        int rankingValue = 0;
        String levelName = null;
        int bestAnswerCount = 0;
        User userRanking = null;
        String nickname = null;
        MbarRankingBean.RankingBean rankingBean = this.mRanking;
        Drawable background = null;
        String avatarUrl = null;
        String aceValueText = null;
        String rankingText = null;
        // Mask 14 covers the user, ranking and full-invalidation bits, while mask 12 below leaves
        // out the user bit, so a change on User alone skips the badge.
        if ((14 & dirtyFlags) != 0) {
            if ((12 & dirtyFlags) != 0) {
                if (rankingBean != null) {
                    // With a null bean the ranking stays 0, so the badge text is "0" and the badge
                    // is invisible.
                    rankingValue = rankingBean.getRanking();
                }
                boolean ranked = rankingValue > 0;
                boolean outsideTopThree = rankingValue > 3;
                rankingText = String.valueOf(rankingValue);
                if ((12 & dirtyFlags) != 0) {
                    if (ranked) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if ((12 & dirtyFlags) != 0) {
                    if (outsideTopThree) {
                        dirtyFlags = (dirtyFlags | 128) | 512;
                    } else {
                        dirtyFlags = (dirtyFlags | 64) | 256;
                    }
                }
                // position is hidden (INVISIBLE) when there is no ranking
                if (ranked) {
                    visibility = 0;
                } else {
                    visibility = 4;
                }
                // Example: ranking 2 gives red text on the red circle, ranking 5 gives grey text
                // on the grey circle, and ranking 0 keeps the red styling but stays invisible.
                textColor = outsideTopThree ? DynamicUtil.getColorFromResource(getRoot(), R.color.kmz_aaaaaa) : DynamicUtil.getColorFromResource(getRoot(), R.color.red_tao);
                background = outsideTopThree ? getDrawableFromResource(getRoot(), R.drawable.grey_circle) : getDrawableFromResource(getRoot(), R.drawable.red_circle);
            }
            if (rankingBean != null) {
                userRanking = rankingBean.getUser();
            }
            // Moves observation to the current bean's user, so a later field-0 change on that User
            // sets bit 2 through onChangeUserRanking.
            updateRegistration(1, userRanking);
            if (userRanking != null) {
                levelName = userRanking.getLevel_name();
                bestAnswerCount = userRanking.getBest_answer_count();
                nickname = userRanking.getNickname();
                avatarUrl = userRanking.getAvatar_url();
            }
            // Appends the count after the resource label; with no user the count stays 0, so the
            // label is followed by 0.
            aceValueText = new StringBuilder(String.valueOf(getRoot().getResources().getString(R.string.mbar_ace_value))).append(bestAnswerCount).toString();
        }
        if ((14 & dirtyFlags) != 0) {
            // When the user is missing, the null avatar, nickname and level values are passed to
            // the views unchanged.
            GlideUtils.imageLoader(this.mboundView2, avatarUrl);
            TextViewBindingAdapter.setText(this.mboundView3, nickname);
            TextViewBindingAdapter.setText(this.mboundView5, aceValueText);
            TextViewBindingAdapter.setText(this.tvPointsOrPosts, levelName);
        }
        if ((12 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.tvRankingPosition, background);
            TextViewBindingAdapter.setText(this.tvRankingPosition, rankingText);
            this.tvRankingPosition.setTextColor(textColor);
            this.tvRankingPosition.setVisibility(visibility);
        }
    }

    public static ItemAceRankingViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAceRankingViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAceRankingViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_ace_ranking_view, root, attachToRoot, bindingComponent);
    }

    public static ItemAceRankingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then checks the root's tag through bind.
     */
    public static ItemAceRankingViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_ace_ranking_view, null, false), bindingComponent);
    }

    public static ItemAceRankingViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAceRankingViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other view raises a
        // RuntimeException that reports the tag found.
        if ("layout/item_ace_ranking_view_0".equals(view.getTag())) {
            return new ItemAceRankingViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
