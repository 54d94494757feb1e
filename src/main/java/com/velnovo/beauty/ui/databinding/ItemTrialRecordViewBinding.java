/*
 * Binds one row of a user's trial record list from a Post: title, cover image, a status label
 * styled by TrialMyViewModel, and a date line that shows the application time or the ending time,
 * depending on whether the post counts as already applied for. The nested Trial and Cover read
 * from the post are observed as well, so a change in either refreshes only the views that depend
 * on it. Dirty bits are 1 view model, 2 trial, 4 cover, 8 post and 16 full refresh;
 * executeBindings adds 32 or 64 locally to choose the date text. Clicks on the status label go to
 * the view model's subReportClick.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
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
import com.velnovo.beauty.viewModel.trial.TrialMyViewModel;

public class ItemTrialRecordViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider has no binding expression, so it is found by id and takes slot 5 after
        // the bound slots 0 to 4.
        sViewsWithIds.put(R.id.view_item_divider, 5);
    }

    @NonNull
    public final ImageView ivNewFirstPageItemImg;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final View viewItemDivider;
    /**
     * Guarded by synchronized(this): 1 view model, 2 trial, 4 cover, 8 post, 16 everything.
     */
    private long mDirtyFlags;
    @Nullable
    private TrialMyViewModel mTrialMyVM;
    @Nullable
    private Post mPost;
    @Nullable
    private ItemTrialRecordViewBinding.OnClickListenerImpl mOnClickListener;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvDate;

    /**
     * Four observed slots: 0 view model, 1 trial, 2 cover and 3 post. Slots 1 and 2 are filled
     * during executeBindings, not by any setter.
     */
    public ItemTrialRecordViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivNewFirstPageItemImg = (ImageView) bindings[2];
        this.ivNewFirstPageItemImg.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag((Object) null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag((Object) null);
        this.tvStatus = (TextView) bindings[4];
        this.tvStatus.setTag((Object) null);
        this.viewItemDivider = (View) bindings[5];
        this.setRootTag(root);
        // Replaces the -1 set above with 16 so the first pass fills every view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of every input mask (30, 26, 28, 24 and 17) in executeBindings, so a full
            // refresh recomputes everything.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Variable id 56 is the post and 74 the view model; any other id is reported as not set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 56:
                this.setPost((Post) variable);
                break;
            case 74:
                this.setTrialMyVM((TrialMyViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Uses slot 0 and bit 1, which only affect the status label's click listener.
     */
    public void setTrialMyVM(@Nullable TrialMyViewModel TrialMyVM) {
        this.updateRegistration(0, TrialMyVM);
        this.mTrialMyVM = TrialMyVM;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Nullable
    public TrialMyViewModel getTrialMyVM() {
        return this.mTrialMyVM;
    }

    /**
     * Uses slot 3 and bit 8; the trial and cover inside the new post are read and registered again
     * on the next pass.
     */
    public void setPost(@Nullable Post Post) {
        this.updateRegistration(3, Post);
        this.mPost = Post;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Nullable
    public Post getPost() {
        return this.mPost;
    }

    /**
     * Each slot's handler marks its own bit; a true result makes the base class schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTrialMyVM((TrialMyViewModel) object, fieldId);
            case 1:
                return this.onChangeTrialPost((Trial) object, fieldId);
            case 2:
                return this.onChangeCoverPost((Cover) object, fieldId);
            case 3:
                return this.onChangePost((Post) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTrialMyVM(TrialMyViewModel TrialMyVM, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * A change on the registered Trial sets bit 2, which reruns only the date-text work (mask 26),
     * not the title, image or status label.
     */
    private boolean onChangeTrialPost(Trial TrialPost, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * A change on the registered Cover sets bit 4, which reloads only the image (mask 28).
     */
    private boolean onChangeCoverPost(Cover CoverPost, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangePost(Post Post, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * The dirty bits are copied and cleared under the lock first; later changes set new bits for
     * another pass.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String string1 = null;
        boolean boolean1 = false;
        String dateText = null;
        String trialStatus = null;
        Trial trial = null;
        String title = null;
        String status1 = null;
        String closing_at = null;
        Cover cover = null;
        Post post = this.mPost;
        String cover1 = null;
        String finalString = null;
        Trial.UserApplication userApplication = null;
        TrialMyViewModel trialMyVM = this.mTrialMyVM;
        android.view.View.OnClickListener onClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Mask 30 covers the trial, cover, post and full-refresh bits; a pass caused only by the
        // view model (bit 1) skips every post read.
        if ((30 & dirtyFlags) != 0L) {
            // Mask 26 (trial, post, full refresh) covers everything the date text depends on.
            if ((26 & dirtyFlags) != 0L) {
                if (post != null) {
                    trial = post.getTrial();
                }

                // Registering on each pass moves observation to the trial the post holds now; with
                // a null post, trial stays null.
                this.updateRegistration(1, trial);

                if (trial != null) {
                    trialStatus = trial.getStatus();
                }

                if (post != null) {
                    boolean1 = post.isAlreadyApply(trialStatus);
                }

                // bit 0x40 selects the apply-time text, bit 0x20 the ending-time text
                if ((26 & dirtyFlags) != 0L) {
                    if (boolean1) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
            }

            // Mask 28 (cover, post, full refresh) covers the image URL.
            if ((28 & dirtyFlags) != 0L) {
                if (post != null) {
                    cover = post.getCover();
                }

                this.updateRegistration(2, cover);

                if (cover != null) {
                    cover1 = cover.getImage_url();
                }
            }

            // Title and status styling depend only on the post itself (mask 24).
            if ((24 & dirtyFlags) != 0L && post != null) {
                title = post.getTitle();
            }
        }

        // Example: the post changed (bit 8) and isAlreadyApply returned false, so bit 32 was added
        // and this builds the ending_time text followed by the closing time; the bit-64 branch is
        // skipped.
        if ((32 & dirtyFlags) != 0L) {
            if (trial != null) {
                closing_at = trial.getClosing_at();
            }

            string1 = this.getRoot().getResources().getString(R.string.ending_time) + closing_at;
        }

        // Reached only when the post counts as already applied for; the text is apply_time
        // followed by the user application's creation time.
        if ((64 & dirtyFlags) != 0L) {
            if (trial != null) {
                userApplication = trial.getUser_application();
            }

            if (userApplication != null) {
                status1 = userApplication.getCreated_at();
            }

            finalString = this.getRoot().getResources().getString(R.string.apply_time) + status1;
        }

        // Only one of the two texts was built, and boolean1 picks that same one.
        if ((26 & dirtyFlags) != 0L) {
            if (boolean1) {
                dateText = finalString;
            } else {
                dateText = string1;
            }
        }

        // Mask 17 is the view-model bit 1 plus the full-refresh bit 16.
        if ((17 & dirtyFlags) != 0L && trialMyVM != null) {
            if (this.mOnClickListener == null) {
                this.mOnClickListener = new ItemTrialRecordViewBinding.OnClickListenerImpl();
                this.mOnClickListener.setValue(trialMyVM);
                onClickListener = this.mOnClickListener;
            } else {
                onClickListener = this.mOnClickListener.setValue(trialMyVM);
            }
        }

        if ((28 & dirtyFlags) != 0L) {
            // Runs only on cover, post or full-refresh changes, so a trial-only change does not
            // reload the image.
            GlideUtils.imageLoaderXhdpi(this.ivNewFirstPageItemImg, cover1);
        }

        if ((24 & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            // The styling helper receives the whole post but runs only under mask 24, so a
            // trial-only change (bit 2) does not restyle the label.
            TrialMyViewModel.userTrialBackground(this.tvStatus, post);
        }

        if ((26 & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvDate, dateText);
        }

        // Also runs when the view model is null, and then the status label is left with no
        // listener.
        if ((17 & dirtyFlags) != 0L) {
            this.tvStatus.setOnClickListener(onClickListener);
        }

    }

    public static ItemTrialRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrialRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTrialRecordViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_trial_record_view, root, attachToRoot, bindingComponent);
    }

    public static ItemTrialRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrialRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_trial_record_view, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemTrialRecordViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrialRecordViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_trial_record_view_0; any other view makes this
        // throw a RuntimeException.
        if (!"layout/item_trial_record_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemTrialRecordViewBinding(bindingComponent, view);
        }
    }

    /**
     * Reused across rebinds; onClick passes the clicked status label on to subReportClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TrialMyViewModel value;

        public ItemTrialRecordViewBinding.OnClickListenerImpl setValue(TrialMyViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller that uses the result ends up with no
            // listener.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.subReportClick(arg0);
        }
    }
}
