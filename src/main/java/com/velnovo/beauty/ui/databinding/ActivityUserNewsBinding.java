/*
 * Binds a layout's views to a UserNewsViewModel so that four image views are shown only while
 * their matching counter on the model is above zero. Setting the model registers for its changes,
 * and each of the model's four ObservableInt counters is registered under its own local id while
 * bindings run. onFieldChange turns a change into one bit in mDirtyFlags, and executeBindings
 * takes and clears those bits under the lock, re-reads only the counters whose bits are set and
 * updates only the affected views. The constructor marks every bit dirty, so the first pass binds
 * all four views.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

public class ActivityUserNewsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound expression to slots 5 to 8 of the bindings array,
     * after the tagged views in slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivHasNews;
    public final LinearLayout llUserNewFans;
    public final LinearLayout llUserNews;
    public final LinearLayout llUserPraise;
    public final LinearLayout llUserQNotify;
    /**
     * Bits: 1 notify count, 2 fans count, 4 like count, 8 model, 16 reply count, 32 full rebind.
     * The initial -1 has every bit set until the constructor's invalidateAll replaces it with 32.
     */
    private long mDirtyFlags = -1;
    private UserNewsViewModel mUserNewsVM;
    private final LinearLayout mboundView0;
    private final ImageView mboundView2;
    private final ImageView mboundView3;
    private final ImageView mboundView4;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_news, 5);
        sViewsWithIds.put(R.id.ll_user_praise, 6);
        sViewsWithIds.put(R.id.ll_user_new_fans, 7);
        sViewsWithIds.put(R.id.ll_user_q_notify, 8);
    }

    public ActivityUserNewsBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots this binding uses, matching local ids 0 to 4
        // passed to updateRegistration.
        super(bindingComponent, root, 5);
        // 9 slots in total: tagged views 0 to 4 plus the four id-mapped layouts at 5 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivHasNews = (ImageView) bindings[1];
        this.ivHasNews.setTag(null);
        this.llUserNewFans = (LinearLayout) bindings[7];
        this.llUserNews = (LinearLayout) bindings[5];
        this.llUserPraise = (LinearLayout) bindings[6];
        this.llUserQNotify = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to read every counter, even before any model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of the masks 41, 42, 44 and 56, so a full rebind runs all four counter
            // blocks and sets all four visibilities.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is recorded and not yet applied by executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean z;
        switch (variableId) {
            // Only variable id 81 is accepted; any other id returns false and leaves the model
            // unchanged.
            case 81:
                setUserNewsVM((UserNewsViewModel) variable);
                z = true;
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setUserNewsVM(UserNewsViewModel userNewsVM) {
        // Registering under local id 3 makes later change notifications from this model arrive in
        // onFieldChange case 3.
        updateRegistration(3, userNewsVM);
        this.mUserNewsVM = userNewsVM;
        synchronized (this) {
            // Bit 8 is in all four counter masks, so a new model causes all four counters to be
            // re-read and re-registered.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public UserNewsViewModel getUserNewsVM() {
        return this.mUserNewsVM;
    }

    /**
     * Dispatches on the local id used at registration: 0 notify, 1 fans, 2 like, 3 model, 4 reply.
     * Returns true only when a dirty bit was set.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        switch (localFieldId) {
            case 0:
                if (onChangeMNotifyCount((ObservableInt) object, fieldId)) {
                    z = true;
                }
                return z;
            case 1:
                if (onChangeMFansCountUs((ObservableInt) object, fieldId)) {
                    z = true;
                }
                return z;
            case 2:
                if (onChangeMLikeCountUs((ObservableInt) object, fieldId)) {
                    z = true;
                }
                return z;
            case 3:
                if (onChangeUserNewsVM((UserNewsViewModel) object, fieldId)) {
                    z = true;
                }
                return z;
            case 4:
                if (onChangeMReplyCountU((ObservableInt) object, fieldId)) {
                    z = true;
                }
                return z;
            default:
                return false;
        }
    }

    /**
     * Only field id 0, the id a plain ObservableInt change reports, sets bit 1; any other field id
     * is ignored and returns false.
     */
    private boolean onChangeMNotifyCount(ObservableInt mNotifyCountUserNewsVM, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    private boolean onChangeMFansCountUs(ObservableInt mFansCountUserNewsVM, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    private boolean onChangeMLikeCountUs(ObservableInt mLikeCountUserNewsVM, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * For the model itself, only a whole-object change (field id 0) marks it dirty; notifications
     * for specific property ids are ignored.
     */
    private boolean onChangeUserNewsVM(UserNewsViewModel userNewsVM, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    private boolean onChangeMReplyCountU(ObservableInt mReplyCountUserNewsVM, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    protected void executeBindings() {
        int mNotifyCountGt0;
        int mFansCountUsGt0;
        int mLikeCountUsGt0;
        int mReplyCountUGt0;
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int mNotifyCountVisibility = 0;
        int mFansCountUsVisibility = 0;
        ObservableInt mLikeCountUs = null;
        ObservableInt mNotifyCount = null;
        ObservableInt mReplyCountU = null;
        ObservableInt mFansCountUs = null;
        int boxingMNotifyCountGet = 0;
        int mLikeCountUsVisibility = 0;
        int boxingMReplyCountUGet = 0;
        int mReplyCountUVisibility = 0;
        UserNewsViewModel userNewsVM = this.mUserNewsVM;
        int boxingMFansCountUsGet = 0;
        int boxingMLikeCountUsGet = 0;
        // 63 covers the five data bits plus 32, so nothing is read when only unrelated bits are
        // set.
        if ((63 & dirtyFlags) != 0) {
            // 41 is 32 | 8 | 1: a full rebind, a new model or a notify count change.
            if ((41 & dirtyFlags) != 0) {
                if (userNewsVM != null) {
                    mNotifyCount = userNewsVM.mNotifyCount;
                }
                // Re-registering on every pass moves the listener to the counter of the current
                // model; with a null model the counter is null and the count stays 0.
                updateRegistration(0, mNotifyCount);
                if (mNotifyCount != null) {
                    boxingMNotifyCountGet = mNotifyCount.get();
                }
                // For example a count of 3 gives visibility 0 (VISIBLE), while 0 or a negative
                // count gives 8 (GONE).
                mNotifyCountGt0 = boxingMNotifyCountGet > 0 ? 1 : 0;
                if ((41 & dirtyFlags) != 0) {
                    if (mNotifyCountGt0 != 0) {
                        // Bits 64 and above are set only on the local copy and are never written
                        // back to mDirtyFlags.
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                mNotifyCountVisibility = mNotifyCountGt0 != 0 ? 0 : 8;
            }
            // 42 is 32 | 8 | 2: full rebind, new model or fans count change.
            if ((42 & dirtyFlags) != 0) {
                if (userNewsVM != null) {
                    mFansCountUs = userNewsVM.mFansCount;
                }
                updateRegistration(1, mFansCountUs);
                if (mFansCountUs != null) {
                    boxingMFansCountUsGet = mFansCountUs.get();
                }
                mFansCountUsGt0 = boxingMFansCountUsGet > 0 ? 1 : 0;
                if ((42 & dirtyFlags) != 0) {
                    if (mFansCountUsGt0 != 0) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                mFansCountUsVisibility = mFansCountUsGt0 != 0 ? 0 : 8;
            }
            // 44 is 32 | 8 | 4: full rebind, new model or like count change.
            if ((44 & dirtyFlags) != 0) {
                if (userNewsVM != null) {
                    mLikeCountUs = userNewsVM.mLikeCount;
                }
                updateRegistration(2, mLikeCountUs);
                if (mLikeCountUs != null) {
                    boxingMLikeCountUsGet = mLikeCountUs.get();
                }
                mLikeCountUsGt0 = boxingMLikeCountUsGet > 0 ? 1 : 0;
                if ((44 & dirtyFlags) != 0) {
                    if (mLikeCountUsGt0 != 0) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                mLikeCountUsVisibility = mLikeCountUsGt0 != 0 ? 0 : 8;
            }
            // 56 is 32 | 16 | 8: full rebind, reply count change or new model.
            if ((56 & dirtyFlags) != 0) {
                if (userNewsVM != null) {
                    mReplyCountU = userNewsVM.mReplyCount;
                }
                updateRegistration(4, mReplyCountU);
                if (mReplyCountU != null) {
                    boxingMReplyCountUGet = mReplyCountU.get();
                }
                mReplyCountUGt0 = boxingMReplyCountUGet > 0 ? 1 : 0;
                if ((56 & dirtyFlags) != 0) {
                    if (mReplyCountUGt0 != 0) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                mReplyCountUVisibility = mReplyCountUGt0 != 0 ? 0 : 8;
            }
        }
        // Reply count drives ivHasNews, like count mboundView2, fans count mboundView3 and notify
        // count mboundView4; each view is set only when its own mask matches, so one counter
        // changing leaves the other three views untouched.
        if ((56 & dirtyFlags) != 0) {
            this.ivHasNews.setVisibility(mReplyCountUVisibility);
        }
        if ((44 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(mLikeCountUsVisibility);
        }
        if ((42 & dirtyFlags) != 0) {
            this.mboundView3.setVisibility(mFansCountUsVisibility);
        }
        if ((41 & dirtyFlags) != 0) {
            this.mboundView4.setVisibility(mNotifyCountVisibility);
        }
    }

    public static ActivityUserNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserNewsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_news, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_user_news, null, false), bindingComponent);
    }

    public static ActivityUserNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is anything else, including null, gets a RuntimeException naming the
        // tag it actually had.
        if ("layout/activity_user_news_0".equals(view.getTag())) {
            return new ActivityUserNewsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
