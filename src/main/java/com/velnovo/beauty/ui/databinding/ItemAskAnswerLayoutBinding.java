/*
 * Binds one answer row of a question list to a Post, showing the author's avatar, nickname and
 * level name, a best-answer marker taken from the post's question, and the post's title, comment
 * count and formatted creation time. setPost stores the post and marks it dirty, and the later
 * executeBindings pass reads the nested author and question, registers listeners on them, and
 * pushes the values into the views. Each dirty bit stands for one source: 0x1 author, 0x2
 * question, 0x4 post and 0x8 a full invalidation. Changing one source therefore refreshes only the
 * views that depend on it.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.Question;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;

public class ItemAskAnswerLayoutBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression are placed after the bound views, in slots 8
     * and 9 of the bindings array, so they can still be exposed as fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_item_divider, 8);
        sViewsWithIds.put(R.id.iv_header_img, 9);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView CircleImageView;
    public final ImageView ivHeaderImg;
    public final TextView questionItemCommentcount;
    public final TextView questionItemContent;
    public final TextView questionItemTime;
    private final RelativeLayout rlRoot;
        public final TextView tvQuestionItemRole;
        public final View viewItemDivider;
        private final ImageView ivBestAnswer;
        private final TextView tvNickname;
        // variables
        private Post mPost;
        /**
         * Starting at -1 sets every bit, but the constructor's invalidateAll call replaces this
         * with 0x8 before any binding runs.
         */
        private long mDirtyFlags = -1L;

    public ItemAskAnswerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 for the author, 1 for the question and 2 for
        // the post. updateRegistration and onFieldChange use the same numbers.
        super(bindingComponent, root, 3);
        // Collects 10 views by index. Index 0 is the root, 1 to 7 are the tagged bound views, and
        // 8 and 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.CircleImageView = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        // Clears the marker tag that was used to find this view. ivHeaderImg and viewItemDivider
        // are found by id and have no such tag, so they are left alone.
        this.CircleImageView.setTag(null);
        this.ivHeaderImg = (ImageView) bindings[9];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivBestAnswer = (ImageView) bindings[1];
        this.ivBestAnswer.setTag(null);
        this.tvNickname = (TextView) bindings[3];
        this.tvNickname.setTag(null);
        this.questionItemCommentcount = (TextView) bindings[7];
        this.questionItemCommentcount.setTag(null);
        this.questionItemContent = (TextView) bindings[6];
        this.questionItemContent.setTag(null);
        this.questionItemTime = (TextView) bindings[5];
        this.questionItemTime.setTag(null);
        this.tvQuestionItemRole = (TextView) bindings[4];
        this.tvQuestionItemRole.setTag(null);
        this.viewItemDivider = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is part of every mask tested in executeBindings (0xf, 0xd, 0xe, 0xc), so the next pass
     * rewrites every bound view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 56 is the variable id for post and matches the id notified in setPost. Any other id returns
     * false so the caller knows this layout does not use that variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        case 56 :
            setPost((Post) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
    }

    public void setPost(Post post) {
        // Moves observable slot 2 to the new post, so a later whole-object change on it reaches
        // onChangePost.
        updateRegistration(2, post);
        this.mPost = post;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new post rereads its author, its question
            // and its own fields.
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
            case 0 :
                return onChangeAuthorPost((User) object, fieldId);
            case 1 :
                return onChangeQuestionPost((Question) object, fieldId);
            case 2 :
                return onChangePost((Post) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, marks the author dirty. A notification for any
     * single property returns false and is ignored.
     */
    private boolean onChangeAuthorPost(User AuthorPost, int fieldId) {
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
    private boolean onChangeQuestionPost(Question QuestionPost, int fieldId) {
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
    private boolean onChangePost(Post Post, int fieldId) {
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
        // Takes a copy of the flags and clears them under the lock. A change that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvNicknameAuthorPostNickname = null;
        java.lang.String questionItemCommentcountPostCommentsCounInt0 = null;
        com.velnovo.beauty.bean.base.Post PostPost0 = mPost;
        int ivBestAnswerQuestionPostHasBestAnswerImageViewVISIBLEImageViewGONE = 0;
        java.lang.String tvQuestionItemRoleAuthorPostLevelName = null;
        java.lang.String questionItemTimePostCreatedAt = null;
        int PostCommentsCount = 0;
        java.lang.String questionItemContentPostTitle = null;
        java.lang.String CircleImageViewAuthorPostAvatar = null;
        java.lang.String PostCreatedAt = null;
        boolean questionPostHasBestAnswer = false;
        com.velnovo.beauty.bean.base.Question questionPost = null;
        com.velnovo.beauty.bean.base.User authorPost = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is author 0x1, post 0x4 and invalidate 0x8. A change to the question alone
                // (0x2) skips this block, so the author's views keep their current values.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (PostPost0 != null) {
                                // read Post.Author
                                authorPost = PostPost0.getAuthor();
                        }
                        // Runs even when the author is null, so slot 0 always follows the current
                        // post's author and a replaced author stops driving this row.
                        updateRegistration(0, authorPost);


                        if (authorPost != null) {
                                // read Post.Author.nickname
                                tvNicknameAuthorPostNickname = authorPost.getNickname();
                                // read Post.Author.level_name
                                tvQuestionItemRoleAuthorPostLevelName = authorPost.getLevel_name();
                                // read Post.Author.avatar_url
                                CircleImageViewAuthorPostAvatar = authorPost.getAvatar_url();
                        }
                }
                // 0xe is question 0x2, post 0x4 and invalidate 0x8. For example, a question that
                // raises only 0x2 gives 0x2 & 0xd = 0 and 0x2 & 0xc = 0, so only the best-answer
                // marker is recomputed.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (PostPost0 != null) {
                                // read Post.Question
                                questionPost = PostPost0.getQuestion();
                        }
                        updateRegistration(1, questionPost);


                        if (questionPost != null) {
                                // read Post.Question.has_best_answer
                                questionPostHasBestAnswer = questionPost.isHas_best_answer();
                        }
                if((dirtyFlags & 0xeL) != 0) {
                        if(questionPostHasBestAnswer) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                        // A missing post or question leaves the flag false, so the marker is
                        // hidden with GONE, which also removes its space, rather than INVISIBLE.
                        if (questionPostHasBestAnswer) {
                            ivBestAnswerQuestionPostHasBestAnswerImageViewVISIBLEImageViewGONE = View.VISIBLE;
                        }
                        else {
                            ivBestAnswerQuestionPostHasBestAnswerImageViewVISIBLEImageViewGONE = View.GONE;
                        }
                }
                // 0xc is post 0x4 or invalidate 0x8, because these values come straight from the
                // post. With no post the count stays 0 and becomes "0", and the date formatter
                // receives null.
                if ((dirtyFlags & 0xcL) != 0) {


                        if (PostPost0 != null) {
                                // read Post.comments_count
                                PostCommentsCount = PostPost0.getComments_count();
                                // read Post.title
                                questionItemContentPostTitle = PostPost0.getTitle();
                                // read Post.created_at
                                PostCreatedAt = PostPost0.getCreated_at();
                        }


                                // read String.valueOf(Post.comments_count)
                                questionItemCommentcountPostCommentsCounInt0 = java.lang.String.valueOf(PostCommentsCount);
                                // read com.velnovo.beauty.utils.TimeFormatUtil.getStandardDate(Post.created_at)
                                questionItemTimePostCreatedAt = com.velnovo.beauty.utils.TimeFormatUtil.getStandardDate(PostCreatedAt);
                }
        }
        // The apply phase uses the same masks as the read phase, so a view is written only when
        // the values it was computed from were reread.
        if ((dirtyFlags & 0xdL) != 0) {

                // The avatar URL can be null when the post or its author is missing. It is passed
                // on to the image loader without a check.
                com.velnovo.beauty.utils.GlideUtils.imageLoader(this.CircleImageView, CircleImageViewAuthorPostAvatar);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, tvNicknameAuthorPostNickname);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionItemRole, tvQuestionItemRoleAuthorPostLevelName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                this.ivBestAnswer.setVisibility(ivBestAnswerQuestionPostHasBestAnswerImageViewVISIBLEImageViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.questionItemCommentcount, questionItemCommentcountPostCommentsCounInt0);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.questionItemContent, questionItemContentPostTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.questionItemTime, questionItemTimePostCreatedAt);
        }
    }

    public static ItemAskAnswerLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAskAnswerLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemAskAnswerLayoutBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_ask_answer_layout, root, attachToRoot, bindingComponent);
    }
    public static ItemAskAnswerLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAskAnswerLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check in bind still applies to the
        // new view.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_ask_answer_layout, null, false), bindingComponent);
    }
    public static ItemAskAnswerLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAskAnswerLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. Binding a view inflated from a different
        // layout fails here with a RuntimeException.
        if (!"layout/item_ask_answer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAskAnswerLayoutBinding(bindingComponent, view);
    }
}
