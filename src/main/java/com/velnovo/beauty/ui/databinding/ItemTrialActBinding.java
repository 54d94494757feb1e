/*
 * Binds a trial activity list item to a Post, showing its title, cover image, and its trial's
 * limit, points, applicant count, status and apply state. setPost or setVariable(56, ...) stores
 * the post in observable slot 2. Each executeBindings pass then registers the post's Trial in slot
 * 0 and its Cover in slot 1 as it reads them. A change reported by any of the three raises its own
 * dirty bit (0x1, 0x2, 0x4), and only the view groups whose mask includes that bit are rewritten.
 * mDirtyFlags is guarded by synchronized(this) and swapped to zero at the start of each pass;
 * invalidateAll's 0x8 bit refreshes every group.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Cover;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.Trial;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.viewModel.trial.TrialListViewModel;

public class ItemTrialActBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_guanzhu_apply_units has no binding expression, so it is found by id at index 8 and
        // keeps its tag.
        sViewsWithIds.put(com.velnovo.beauty.ui.R.id.tv_guanzhu_apply_units, 8);
    }

    public final TextView btTestActivityApplyMakeup;
    public final ImageView ivTestApplyItemImg;
    public final TextView tvGuanzhuApplyNumber;
    public final TextView tvGuanzhuApplyUnits;
    public final TextView tvTestActivityMakeupName;
    public final TextView tvTestApplyNumber;
    public final TextView tvTestApplyScore;
    public final TextView tvTestApplyState;
    private Post mPost;
    /**
     * Bit 0x1 is the trial, 0x2 the cover, 0x4 the post and 0x8 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemTrialActBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the trial, 1 for the cover and 2 for the post.
        super(bindingComponent, root, 3);
        // Nine entries: index 0 is the root LinearLayout, 1 to 7 are the tagged children and 8 is
        // the id-only units view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btTestActivityApplyMakeup = (TextView) bindings[7];
        this.btTestActivityApplyMakeup.setTag(null);
        this.ivTestApplyItemImg = (ImageView) bindings[1];
        this.ivTestApplyItemImg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGuanzhuApplyNumber = (TextView) bindings[5];
        this.tvGuanzhuApplyNumber.setTag(null);
        this.tvGuanzhuApplyUnits = (TextView) bindings[8];
        this.tvTestActivityMakeupName = (TextView) bindings[6];
        this.tvTestActivityMakeupName.setTag(null);
        this.tvTestApplyNumber = (TextView) bindings[4];
        this.tvTestApplyNumber.setTag(null);
        this.tvTestApplyScore = (TextView) bindings[3];
        this.tvTestApplyScore.setTag(null);
        this.tvTestApplyState = (TextView) bindings[2];
        this.tvTestApplyState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final LinearLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside each of the masks 0xd, 0xe and 0xc, so a full refresh runs all three
            // view groups.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Only variable id 56 is accepted; any other id returns false.
            case 56:
                setPost((Post) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPost(Post Post) {
        // Only the post is registered here. Its trial and cover are registered during
        // executeBindings, once they have been read from the post.
        updateRegistration(2, Post);
        this.mPost = Post;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public Post getPost() {
        return mPost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slots 0 and 1 hold whatever trial and cover the last binding pass reached
                // through the post.
                return onChangeTrialPost((Trial) object, fieldId);
            case 1:
                return onChangeCoverPost((Cover) object, fieldId);
            case 2:
                return onChangePost((Post) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTrialPost(Trial TrialPost, int fieldId) {
        // Only fieldId 0 counts as a change; other property ids return false and set no bit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCoverPost(Cover CoverPost, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePost(Post Post, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears all pending bits at once, so changes that arrive while the views are
        // being written wait for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean postIsAppliedPostUse = false;
        Trial trialPost = null;
        String trialPostLimitText = null;
        String trialPostUserCountText = null;
        String trialPostPointsText = null;
        int postCanApplyPostStat = 0;
        String applyButtonText = null;
        String trialPostUserStatus = null;
        String trialPostStatus = null;
        Cover coverPost = null;
        String coverPostImageUrl = null;
        Post post = mPost;
        boolean postCanApplyPostStat1 = false;
        int trialPostLimit = 0;
        int trialPostPoints = 0;
        int trialPostUserCount = 0;
        String postTitle = null;

        // 0xf covers every bit, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is trial, post and full refresh. A cover-only change of 0x2 fails this test (0x2
            // & 0xd = 0) but passes 0xe (0x2 & 0xe = 2), so only the image reloads.
            if ((dirtyFlags & 0xdL) != 0) {
                if (post != null) {
                    // read post.trial
                    trialPost = post.getTrial();
                }
                // Moves slot 0 to the trial currently reached through the post, so that trial's
                // later changes set bit 0x1. A null trial is registered as null.
                updateRegistration(0, trialPost);

                // With no trial, limit, count and points stay 0 and show as "0", and both status
                // strings stay null.
                if (trialPost != null) {
                    // read post.trial.limit
                    trialPostLimit = trialPost.getLimit();
                    // read post.trial.user_status
                    trialPostUserStatus = trialPost.getUser_status();
                    // read post.trial.status
                    trialPostStatus = trialPost.getStatus();
                    // read post.trial.user_count
                    trialPostUserCount = trialPost.getUser_count();
                    // read post.trial.points
                    trialPostPoints = trialPost.getPoints();
                }

                // read String.valueOf(post.trial.limit)
                trialPostLimitText = String.valueOf(trialPostLimit);
                // read String.valueOf(post.trial.user_count)
                trialPostUserCountText = String.valueOf(trialPostUserCount);
                // read String.valueOf(post.trial.points)
                trialPostPointsText = String.valueOf(trialPostPoints);
                // The apply state comes from the Post's own isApplied and canApply, fed the
                // trial's status strings. With a null post both stay false, so the button reads
                // apply_right_now and is GONE.
                if (post != null) {
                    // read post.isApplied(post.trial.user_status)
                    postIsAppliedPostUse = post.isApplied(trialPostUserStatus);
                    // read post.canApply(post.trial.status)
                    postCanApplyPostStat1 = post.canApply(trialPostStatus);
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (postIsAppliedPostUse) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (postCanApplyPostStat1) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read post.isApplied(post.trial.user_status) ? @string/applied : @string/apply_right_now
                applyButtonText = postIsAppliedPostUse ? getRoot().getResources().getString(R.string.applied) : getRoot().getResources().getString(R.string.apply_right_now);
                // read post.canApply(post.trial.status) ? View.VISIBLE : View.GONE
                postCanApplyPostStat = postCanApplyPostStat1 ? View.VISIBLE : View.GONE;
            }
            // 0xe is cover, post and full refresh; trial changes do not reload the image.
            if ((dirtyFlags & 0xeL) != 0) {
                if (post != null) {
                    // read post.cover
                    coverPost = post.getCover();
                }
                // Moves slot 1 to the post's current cover, so a later change to it sets bit 0x2.
                updateRegistration(1, coverPost);

                if (coverPost != null) {
                    // read post.cover.image_url
                    coverPostImageUrl = coverPost.getImage_url();
                }
            }
            // 0xc is post and full refresh only, so the title is not rewritten for trial or cover
            // changes.
            if ((dirtyFlags & 0xcL) != 0) {
                if (post != null) {
                    // read post.title
                    postTitle = post.getTitle();
                }
            }
        }
        // Writes only the views for the groups computed above under the same masks, so no view
        // receives a value that was skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.btTestActivityApplyMakeup, applyButtonText);
            this.btTestActivityApplyMakeup.setVisibility(postCanApplyPostStat);
            TextViewBindingAdapter.setText(this.tvGuanzhuApplyNumber, trialPostUserCountText);
            TextViewBindingAdapter.setText(this.tvTestApplyNumber, trialPostLimitText);
            TextViewBindingAdapter.setText(this.tvTestApplyScore, trialPostPointsText);
            // The status view gets no text here. Its status string is passed with the view to
            // TrialListViewModel.trialBackground.
            TrialListViewModel.trialBackground(this.tvTestApplyState, trialPostStatus);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The cover URL goes to GlideUtils.imageLoaderXhdpi even when it is null.
            GlideUtils.imageLoaderXhdpi(this.ivTestApplyItemImg, coverPostImageUrl);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvTestActivityMakeupName, postTitle);
        }
    }

    public static ItemTrialActBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrialActBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTrialActBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_trial_act, root, attachToRoot, bindingComponent);
    }

    public static ItemTrialActBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrialActBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the same tag check as bind.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_trial_act, null, false), bindingComponent);
    }

    public static ItemTrialActBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrialActBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, including one with a null tag, by throwing
        // with the found tag in the message.
        if (!"layout/item_trial_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTrialActBinding(bindingComponent, view);
    }

}
