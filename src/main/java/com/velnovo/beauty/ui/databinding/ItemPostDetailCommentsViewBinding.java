/*
 * Binds one comment row to a Comment and a PostDetailViewModel. The row shows the author's avatar,
 * nickname and level, the comment text and a formatted publish time, and decides whether the
 * delete icon and the best-answer control appear. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and recomputes only the view values whose inputs are dirty. Four observable slots are
 * watched: 0 the comment's author, 1 the view model, 2 its isBestAnswerShow flag, 3 the comment.
 * Clicks go through two small listener classes that forward to the view model.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velnovo.beauty.bean.base.Comment;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.utils.TimeFormatUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.mbar.PostDetailViewModel;

public class ItemPostDetailCommentsViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views at binding indexes 9, 10 and 11 have ids but no bound expressions, so mapBindings
        // finds them by id; the constructor casts them but never clears a tag on them.
        sViewsWithIds.put(R.id.rl_author_header, 9);
        sViewsWithIds.put(R.id.ll_comment_sections, 10);
        sViewsWithIds.put(R.id.view_item_divider, 11);
    }
    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ciAuthorCircleview;
    @NonNull
    public final android.widget.ImageView ivDelComment;
    @NonNull
    public final android.support.v7.widget.RecyclerView llCommentSections;
    @NonNull
    public final android.widget.LinearLayout llSetBest;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.TextView tvBestAnswer;
    @NonNull
    private final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.LinearLayout rlAuthorHeader;
    @NonNull
    public final android.widget.TextView tvLevelName;
    @NonNull
    public final android.widget.TextView tvPublishName;
    @NonNull
    public final android.widget.TextView tvPublishTime;
    @NonNull
    public final android.view.View viewItemDivider;
    // variables
    @Nullable
    private PostDetailViewModel mPostDetailVM;
    @Nullable
    private Comment mComment;
    // listeners
    private com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding.OnClickListenerImpl1 mDelCommentClickListener;
    /**
     * Both listener objects are created on first need in executeBindings and then re-pointed at
     * the current view model on each rebind, so a row keeps one instance of each.
     */
    private com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding.OnClickListenerImpl mSetBestAnswerClickListener;
    // dirty flag
    // 0x1: comment.author, 0x2: postDetailVM, 0x4: postDetailVM.isBestAnswerShow, 0x8: comment, 0x10: all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPostDetailCommentsViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed to the superclass is the number of observable slots that updateRegistration
        // uses in this class.
        super(bindingComponent, root, 4);
        // mapBindings fills a 12-entry array indexed by binding index, from the layout's view tags
        // and from the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ciAuthorCircleview = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        // Each view located by its layout tag has that tag cleared once the view is captured.
        this.ciAuthorCircleview.setTag(null);
        this.ivDelComment = (android.widget.ImageView) bindings[5];
        this.ivDelComment.setTag(null);
        this.llCommentSections = (android.support.v7.widget.RecyclerView) bindings[10];
        this.llSetBest = (android.widget.LinearLayout) bindings[6];
        this.llSetBest.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvBestAnswer = (android.widget.TextView) bindings[7];
        this.tvBestAnswer.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[8];
        this.tvContent.setTag(null);
        this.rlAuthorHeader = (android.widget.LinearLayout) bindings[9];
        this.tvLevelName = (android.widget.TextView) bindings[3];
        this.tvLevelName.setTag(null);
        this.tvPublishName = (android.widget.TextView) bindings[2];
        this.tvPublishName.setTag(null);
        this.tvPublishTime = (android.widget.TextView) bindings[4];
        this.tvPublishTime.setTag(null);
        this.viewItemDivider = (android.view.View) bindings[11];
        setRootTag(root);
        // invalidateAll sets the 0x10 bit, so the first executeBindings computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is overwritten rather than ORed: 0x10 alone satisfies every mask
                // tested in executeBindings (0x19, 0x1a, 0x12, 0x18, 0x1f), so other pending bits
                // would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still due, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 57 goes to the view model setter and 19 to the comment setter; any other id
        // changes nothing and returns false.
        switch (variableId) {
            case 57 :
                setPostDetailVM((PostDetailViewModel) variable);
                break;
            case 19 :
                setComment((Comment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPostDetailVM(@Nullable PostDetailViewModel PostDetailVM) {
        // Registering in slot 1 means this view model's later change notifications arrive at
        // onFieldChange with localFieldId 1 and mark bit 0x2.
        updateRegistration(1, PostDetailVM);
        this.mPostDetailVM = PostDetailVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        // The rebind is only scheduled here; the views change when executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public PostDetailViewModel getPostDetailVM() {
        return mPostDetailVM;
    }
    public void setComment(@Nullable Comment Comment) {
        // The comment is watched in slot 3, so its own change notifications mark bit 0x8.
        updateRegistration(3, Comment);
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public Comment getComment() {
        return mComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each case casts the
        // object to the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentAuthor((User) object, fieldId);
            case 1 :
                return onChangePostDetailVM((PostDetailViewModel) object, fieldId);
            case 2 :
                return onChangeIsBestAnswerShow((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeComment((Comment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentAuthor(User CommentAuthor, int fieldId) {
        // Only fieldId 0 marks the author dirty; a change reported with any other property id
        // returns false and causes no rebind. The three handlers below follow the same rule for
        // their own bits.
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
    private boolean onChangePostDetailVM(PostDetailViewModel PostDetailVM, int fieldId) {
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
    private boolean onChangeIsBestAnswerShow(ObservableBoolean IsBestAnswerShow, int fieldId) {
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
    private boolean onChangeComment(Comment Comment, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so bits set by another thread after
        // this point stay pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentUserId = null;
        java.lang.String commentCreatedAt = null;
        java.lang.String commentContent = null;
        java.lang.String publishTime = null;
        java.lang.String bestAnswerText = null;
        java.lang.String authorAvatarUrl = null;
        java.lang.String authorLevelName = null;
        java.lang.String authorNickname = null;
        java.lang.String stringIdCommentAuthor = null;
        int authorId = 0;
        int bestAnswerId = 0;
        int commentId = 0;
        boolean isBestAnswer = false;
        boolean setBestAnswerClickable = false;
        boolean isCurrentUser = false;
        boolean isNotCurrentUser = false;
        boolean isBestAnswerShowValue = false;
        boolean isBestAnswerShowIsCurrent_user = false;
        int delCommentVisibility = 0;
        int setBestVisibility = 0;
        User commentAuthor = null;
        ObservableBoolean isBestAnswerShow = null;
        android.view.View.OnClickListener setBestAnswerListener = null;
        android.view.View.OnClickListener delCommentListener = null;
        // Both variables are read once into locals, so the whole pass works on one pair even if a
        // setter runs meanwhile.
        PostDetailViewModel postDetailVM = mPostDetailVM;
        Comment comment = mComment;

        // 0x19 covers author, comment or all; the current user id is needed only when the author
        // comparison below may change.
        if ((dirtyFlags & 0x19L) != 0) {
            // read UIUtils.getUserId()
            currentUserId = UIUtils.getUserId();
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1a covers view model, comment or all.
            if ((dirtyFlags & 0x1aL) != 0 && postDetailVM != null) {
                // read postDetailVM::setBestAnswerClick
                if (mSetBestAnswerClickListener == null) {
                    mSetBestAnswerClickListener = new OnClickListenerImpl();
                }
                setBestAnswerListener = mSetBestAnswerClickListener.setValue(postDetailVM);
            }
            if (postDetailVM != null) {
                // read postDetailVM.bestAnswerId
                bestAnswerId = postDetailVM.bestAnswerId;
            }
            if (comment != null) {
                // read comment.id
                commentId = comment.getId();
            }
            // read postDetailVM.bestAnswerId == comment.id
            isBestAnswer = bestAnswerId == commentId;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (isBestAnswer) {
                    dirtyFlags |= 0x40L | 0x1000L;
                } else {
                    dirtyFlags |= 0x20L | 0x800L;
                }
            }
            // Bit 0x80 marks the not-best-answer branch. Only that branch reads and observes
            // isBestAnswerShow further down.
            if (isBestAnswer) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // The label text comes from a string resource chosen by isBestAnswer. The control
                // is made non-clickable once this comment is the best answer.
                bestAnswerText = isBestAnswer
                        ? getRoot().getResources().getString(R.string.bestAnswer)
                        : getRoot().getResources().getString(R.string.setBestAnswer);
                setBestAnswerClickable = !isBestAnswer;
            }
            // 0x12 covers view model or all, because the delete listener depends only on the view
            // model.
            if ((dirtyFlags & 0x12L) != 0 && postDetailVM != null) {
                // read postDetailVM::delCommentClick
                if (mDelCommentClickListener == null) {
                    mDelCommentClickListener = new OnClickListenerImpl1();
                }
                delCommentListener = mDelCommentClickListener.setValue(postDetailVM);
            }
            // 0x18 covers comment or all. The publish time is still formatted when the comment is
            // null, from a null created_at.
            if ((dirtyFlags & 0x18L) != 0) {
                if (comment != null) {
                    // read comment.created_at
                    commentCreatedAt = comment.getCreated_at();
                    // read comment.content
                    commentContent = comment.getContent();
                }
                publishTime = TimeFormatUtil.getStandardDate(commentCreatedAt);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (comment != null) {
                    // read comment.author
                    commentAuthor = comment.getAuthor();
                }
                // Slot 0 always holds whichever author is current, null included, so a later
                // change on that author sets 0x1.
                updateRegistration(0, commentAuthor);
                if (commentAuthor != null) {
                    authorAvatarUrl = commentAuthor.getAvatar_url();
                    authorId = commentAuthor.getId();
                    authorLevelName = commentAuthor.getLevel_name();
                    authorNickname = commentAuthor.getNickname();
                }
                // read comment.author.id.toString()
                stringIdCommentAuthor = String.valueOf(authorId);
                if (currentUserId != null) {
                    isCurrentUser = currentUserId.equals(stringIdCommentAuthor);
                }
                if (isCurrentUser) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
                // The delete icon is shown only to the comment's own author.
                delCommentVisibility = isCurrentUser ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (postDetailVM != null) {
                // read postDetailVM.isBestAnswerShow
                isBestAnswerShow = postDetailVM.isBestAnswerShow;
            }
            // Observing the flag in slot 2 means that toggling it sets 0x4. That bit passes the
            // 0x1f check, so the visibility logic runs again.
            updateRegistration(2, isBestAnswerShow);
            if (isBestAnswerShow != null) {
                isBestAnswerShowValue = isBestAnswerShow.get();
            }
            if (isBestAnswerShowValue) {
                // Bit 0x10000 marks that isBestAnswerShow is true; only then is the author
                // compared with the current user.
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (comment != null) {
                // read comment.author
                commentAuthor = comment.getAuthor();
            }
            updateRegistration(0, commentAuthor);
            if (commentAuthor != null) {
                authorId = commentAuthor.getId();
            }
            stringIdCommentAuthor = String.valueOf(authorId);
            // The call runs on the author string, so a null user id gives "7".equals(null) ==
            // false and isNotCurrentUser becomes true.
            isNotCurrentUser = !stringIdCommentAuthor.equals(UIUtils.getUserId());
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // This is true only on the not-best-answer branch when the flag is on and the reader
            // is not the author. Without 0x80 it keeps its default of false.
            isBestAnswerShowIsCurrent_user = isBestAnswerShowValue ? isNotCurrentUser : false;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // the best answer is always shown; otherwise only when offered to someone other than the author
            boolean showSetBest = isBestAnswer ? true : isBestAnswerShowIsCurrent_user;
            if (showSetBest) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            // For example, with no best answer, the flag on, author "7" and user "3", the control
            // is VISIBLE. The same case with user "7" gives GONE.
            setBestVisibility = showSetBest ? View.VISIBLE : View.GONE;
        }

        // View writes use the same masks as the reads, so each view is touched only when one of
        // its inputs is dirty. The avatar loader receives a null URL when there is no author.
        if ((dirtyFlags & 0x19L) != 0) {
            GlideUtils.imageLoader(this.ciAuthorCircleview, authorAvatarUrl);
            this.ivDelComment.setVisibility(delCommentVisibility);
            TextViewBindingAdapter.setText(this.tvLevelName, authorLevelName);
            TextViewBindingAdapter.setText(this.tvPublishName, authorNickname);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.ivDelComment.setOnClickListener(delCommentListener);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            this.llSetBest.setVisibility(setBestVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // setOnClick installs the listener and sets clickability together, so a best answer
            // keeps its label but ignores taps. A null view model installs no listener.
            ViewBindingAdapter.setOnClick(this.llSetBest, setBestAnswerListener, setBestAnswerClickable);
            TextViewBindingAdapter.setText(this.tvBestAnswer, bestAnswerText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, commentContent);
            TextViewBindingAdapter.setText(this.tvPublishTime, publishTime);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PostDetailViewModel value;
        public OnClickListenerImpl setValue(PostDetailViewModel value) {
            this.value = value;
            // A null view model yields null instead of this object, so a caller that passes the
            // result to a view gets no handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded to the view model, which decides what setting a best
            // answer means.
            this.value.setBestAnswerClick(arg0);
            }
        }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PostDetailViewModel value;
        public OnClickListenerImpl1 setValue(PostDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The delete tap is forwarded to the view model's handler along with the clicked view.
            this.value.delCommentClick(arg0);
            }
        }
    @NonNull
    public static com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and creates its binding, which is cast to this
        // class.
        return (com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_post_detail_comments_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then checked and bound through
        // bind.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_post_detail_comments_view, null, false), bindingComponent);
    }
    @NonNull
    public static com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag "layout/item_post_detail_comments_view_0". Any other
        // tag, or none, throws a RuntimeException instead of binding the wrong views.
        if (!"layout/item_post_detail_comments_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding(bindingComponent, view);
    }
}
