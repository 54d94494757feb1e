/*
 * Binds one Comment and an ApplicationDetailViewModel to a comment row: author avatar, nickname
 * and level name, formatted publish time, content text, and a delete icon. The delete icon is
 * shown only when the signed-in user's id matches the author's id, and it forwards clicks to the
 * view model's delCommentClick. Three observable slots are tracked, each with its own dirty bit:
 * the view model, the comment and the comment's author, plus a full-invalidate bit.
 * executeBindings takes and clears those bits and rewrites only the groups of views whose inputs
 * changed, re-registering the comment and its current author each time it reads them.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Comment;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.utils.TimeFormatUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemTrialDetailCommentsViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single listener object is created lazily and reused on every bind; only the view model it
     * points at is replaced.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private ApplicationDetailViewModel mApplicationVM;
    public final CircleImageView ciAuthorCircleview;
    private Comment mComment;
    public final ImageView ivDelComment;
    public final RecyclerView llCommentSections;
    private final LinearLayout rootLayout;
    private final TextView contentText;
    /**
     * Bits of pending work: 0x1 view model, 0x2 comment author, 0x4 comment and 0x8 full
     * invalidate. It starts with all bits set until invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        // These views have ids but no binding expressions. They take indices 7 to 9 after the
        // bound views at 0 to 6, and their tags are left as they are.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_author_header, 7);
        sViewsWithIds.put(R.id.ll_comment_sections, 8);
        sViewsWithIds.put(R.id.view_item_divider, 9);
    }

    public final LinearLayout rlAuthorHeader;
    public final TextView tvLevelName;
    public final TextView tvPublishName;
    public final TextView tvPublishTime;
    public final View viewItemDivider;

    public ItemTrialDetailCommentsViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 is the view model, 1 the comment's author and 2 the comment.
        super(bindingComponent, root, 3);
        // Fills 10 slots by index; the casts that follow depend on these index assignments
        // matching the layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ciAuthorCircleview = (CircleImageView) bindings[1];
        this.ciAuthorCircleview.setTag(null);
        this.ivDelComment = (ImageView) bindings[5];
        this.ivDelComment.setTag(null);
        this.llCommentSections = (RecyclerView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[6];
        this.contentText.setTag(null);
        this.rlAuthorHeader = (LinearLayout) bindings[7];
        this.tvLevelName = (TextView) bindings[3];
        this.tvLevelName.setTag(null);
        this.tvPublishName = (TextView) bindings[2];
        this.tvPublishName.setTag(null);
        this.tvPublishTime = (TextView) bindings[4];
        this.tvPublishTime.setTag(null);
        this.viewItemDivider = (View) bindings[9];
        this.setRootTag(root);
        // Makes the first executeBindings write every group of views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces any earlier bits, but 0x8 falls inside all three masks used
            // in executeBindings.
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
        // Ids 9 and 19 route to the two setters, which call notifyPropertyChanged with those same
        // ids; any other id returns false.
        if (9 == variableId) {
            setApplicationVM((ApplicationDetailViewModel) variable);
        } else if (19 == variableId) {
            setComment((Comment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setApplicationVM(ApplicationDetailViewModel applicationVM) {
        // Moves slot 0 to the new view model so that its change notifications set bit 0x1 through
        // onChangeApplicationVM.
        updateRegistration(0, applicationVM);
        this.mApplicationVM = applicationVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public ApplicationDetailViewModel getApplicationVM() {
        return mApplicationVM;
    }

    public void setComment(Comment comment) {
        // Moves slot 2 to the new comment so that its notifications set bit 0x4.
        updateRegistration(2, comment);
        this.mComment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public Comment getComment() {
        return mComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeApplicationVM((ApplicationDetailViewModel) object, fieldId);
            case 1:
                // Slot 1 has no setter. executeBindings registers it to whichever User the comment
                // currently returns as its author.
                return onChangeAuthorComment((User) object, fieldId);
            case 2:
                return onChangeComment((Comment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeApplicationVM(ApplicationDetailViewModel ApplicationVM, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty; other field ids return false and trigger
            // no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAuthorComment(User AuthorComment, int fieldId) {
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

    private boolean onChangeComment(Comment Comment, int fieldId) {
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
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made while binding leave
            // fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String createdAtComment = null;
        boolean authorCommentIdCurrentUserid = false;
        int delCommentAndroidVisibilityVISIBLEAuthorCommentIdCurrentUserid = 0;
        java.lang.String avatarUrlAuthorComment = null;
        java.lang.String authorCommentIdCurrentUserid2 = null;
        android.view.View.OnClickListener applicationVMDelCommentClickAndroidViewve = null;
        ApplicationDetailViewModel applicationVM = mApplicationVM;
        com.velnovo.beauty.bean.base.User authorComment = null;
        java.lang.String currentUserid = null;
        java.lang.String levelNameAuthorComment = null;
        com.velnovo.beauty.bean.base.Comment comment = mComment;
        java.lang.String contentComment = null;
        java.lang.String nicknameAuthorComment = null;
        int idAuthorComment = 0;
        java.lang.String publishTimeComment = null;

        // 0x9 is the view model bit or invalidate. A comment change alone (0x4 & 0x9 = 0) leaves
        // the click listener untouched.
        if ((dirtyFlags & 0x9L) != 0) {


            // With a null view model the listener stays null, so the delete icon ends up with no
            // click listener.
            if (applicationVM != null) {
                // read (ApplicationDetailViewModel::delCommentClick)::android.view.View
                applicationVMDelCommentClickAndroidViewve = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new
                        OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(applicationVM));
            }
        }
        // 0xe is author, comment or invalidate. For example, an author-only change (0x2) passes
        // this check but fails the 0xc check below, so only the avatar, nickname, level and delete
        // visibility are refreshed.
        if ((dirtyFlags & 0xeL) != 0) {

            // read com.velnovo.beauty.utils.UIUtils.getUserId()
            currentUserid = UIUtils.getUserId();
            // Re-registers slot 2 so the comment being read stays the one observed.
            updateRegistration(2, comment);
            // Content and publish time depend only on the comment itself, so they are re-read just
            // for the comment bit or invalidate.
            if ((dirtyFlags & 0xcL) != 0) {
                if (comment != null) {
                    // read comment.created_at
                    createdAtComment = comment.getCreated_at();
                    // read comment.content
                    contentComment = comment.getContent();
                }

                // read com.velnovo.beauty.utils.TimeFormatUtil.getStandardDate(comment.created_at)
                publishTimeComment = TimeFormatUtil.getStandardDate(createdAtComment);
            }
            // A null comment leaves authorComment null, and the author fields below keep their
            // null or 0 defaults.
            if (comment != null) {
                // read comment.author
                authorComment = comment.getAuthor();
            }
            // Points slot 1 at the comment's current author, so edits to that User set bit 0x2 and
            // a replaced author is observed instead of the old one.
            updateRegistration(1, authorComment);
            if (authorComment != null) {
                // read authorComment.avatar_url
                avatarUrlAuthorComment = authorComment.getAvatar_url();
                // read authorComment.id
                idAuthorComment = authorComment.getId();
                // read authorComment.level_name
                levelNameAuthorComment = authorComment.getLevel_name();
                // read authorComment.nickname
                nicknameAuthorComment = authorComment.getNickname();
            }


            // read String.valueOf(authorComment.id)
            authorCommentIdCurrentUserid2 = java.lang.String.valueOf(idAuthorComment);
            // The ids are compared as strings. For example, a current id of "42" and an author id
            // of 42 give "42".equals("42"), so the icon is VISIBLE. A null current id or any
            // mismatch leaves the flag false, giving GONE. A missing author compares as "0".
            if (currentUserid != null) {
                authorCommentIdCurrentUserid = currentUserid.equals(authorCommentIdCurrentUserid2);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (authorCommentIdCurrentUserid) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read UIUtils.getUserId().equals(String.valueOf(authorComment.id)) ? View.VISIBLE : View.GONE
            delCommentAndroidVisibilityVISIBLEAuthorCommentIdCurrentUserid = authorCommentIdCurrentUserid ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Receives the shared listener, or null when no view model is set.
            this.ivDelComment.setOnClickListener(applicationVMDelCommentClickAndroidViewve);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The avatar URL is passed to GlideUtils.imageLoader even when it is null.
            GlideUtils.imageLoader(this.ciAuthorCircleview, avatarUrlAuthorComment);
            this.ivDelComment.setVisibility(delCommentAndroidVisibilityVISIBLEAuthorCommentIdCurrentUserid);
            TextViewBindingAdapter.setText(this.tvLevelName, levelNameAuthorComment);
            TextViewBindingAdapter.setText(this.tvPublishName, nicknameAuthorComment);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Content and time are written only under the 0xc mask, matching the reads above.
            TextViewBindingAdapter.setText(this.contentText, contentComment);
            TextViewBindingAdapter.setText(this.tvPublishTime, publishTimeComment);
        }
    }

    public static ItemTrialDetailCommentsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrialDetailCommentsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding and attaches it to root only when
        // attachToRoot is true.
        return (ItemTrialDetailCommentsViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_trial_detail_comments_view, root, attachToRoot, bindingComponent);
    }

    public static ItemTrialDetailCommentsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrialDetailCommentsViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_trial_detail_comments_view, null, false), bindingComponent);
    }

    public static ItemTrialDetailCommentsViewBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrialDetailCommentsViewBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a different or null tag throws.
        if (!"layout/item_trial_detail_comments_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTrialDetailCommentsViewBinding(bindingComponent, view);
    }

    /**
     * Adapts the view model's delCommentClick method to a View.OnClickListener so that one object
     * can be kept and re-targeted.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ApplicationDetailViewModel value;

        public OnClickListenerImpl setValue(ApplicationDetailViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller sets no listener instead of one
            // that would call through null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the view model set by the latest setValue.
            this.value.delCommentClick(arg0);
        }
    }
}
