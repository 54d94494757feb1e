/*
 * Binds a post-detail header layout to a Post and a PostDetailViewModel. It fills in the author
 * avatar, nickname, level name, publish time and trimmed content, shows or hides the delete icon
 * and the follow text, and sends clicks to the view model's userHeadClick. The two setters and the
 * six observed objects each set one low bit in mDirtyFlags. requestRebind later runs
 * executeBindings, which takes and clears those bits and updates only the views whose mask
 * overlaps them. Observers are re-pointed by updateRegistration inside executeBindings, so nested
 * observables such as the post's author follow whatever the current Post holds.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;

public class HeaderPostDetailTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the author header row is located by id rather than by binding tag. It takes slot 9 of
     * the bindings array and receives no data of its own.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_author_header, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final de.hdodenhof.circleimageview.CircleImageView ciAuthorCircleview;
    public final android.widget.ImageView ivDelPost;
    public final android.widget.ImageView ivLevelRole;
    public final android.widget.LinearLayout rlAuthorHeader;
    public final android.widget.TextView tvAddAttention;
    public final android.widget.TextView tvLevelName;
    public final android.widget.TextView tvPostContent;
    public final android.widget.TextView tvPublishName;
    public final android.widget.TextView tvPublishTime;
    // variables
    private com.velnovo.beauty.viewModel.mbar.PostDetailViewModel mPostDetailViewModel;
    private com.velnovo.beauty.bean.base.Post mPost;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public HeaderPostDetailTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves six observer slots, matching the local field ids 0 to 5 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 6);
        // Collects the layout's ten tagged or id-registered views into an array indexed by binding
        // position; every cast below depends on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ciAuthorCircleview = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        // Each view found by its binding tag has the tag cleared once captured.
        this.ciAuthorCircleview.setTag(null);
        this.ivDelPost = (android.widget.ImageView) bindings[7];
        this.ivDelPost.setTag(null);
        this.ivLevelRole = (android.widget.ImageView) bindings[3];
        this.ivLevelRole.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rlAuthorHeader is found by id, not by tag, so its tag is left as it is.
        this.rlAuthorHeader = (android.widget.LinearLayout) bindings[9];
        this.tvAddAttention = (android.widget.TextView) bindings[6];
        this.tvAddAttention.setTag(null);
        this.tvLevelName = (android.widget.TextView) bindings[4];
        this.tvLevelName.setTag(null);
        this.tvPostContent = (android.widget.TextView) bindings[8];
        this.tvPostContent.setTag(null);
        this.tvPublishName = (android.widget.TextView) bindings[2];
        this.tvPublishName.setTag(null);
        this.tvPublishTime = (android.widget.TextView) bindings[5];
        this.tvPublishTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all bit: every mask tested in executeBindings includes it, so
                // this single bit forces a full rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes the generic variable ids to the typed setters. An unknown id returns false, so
        // the caller knows this layout has no such variable.
        switch(variableId) {
            case 58 :
                setPostDetailViewModel((com.velnovo.beauty.viewModel.mbar.PostDetailViewModel) variable);
                return true;
            case 56 :
                setPost((com.velnovo.beauty.bean.base.Post) variable);
                return true;
        }
        return false;
    }

    public void setPostDetailViewModel(com.velnovo.beauty.viewModel.mbar.PostDetailViewModel PostDetailViewModel) {
        // Points observer slot 1 at the new view model, so its later whole-object notifications
        // also set bit 0x2.
        updateRegistration(1, PostDetailViewModel);
        this.mPostDetailViewModel = PostDetailViewModel;
        synchronized(this) {
            // Bit 0x2 feeds the click-listener, delete-icon and follow-text masks but not the
            // author-text or content masks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public com.velnovo.beauty.viewModel.mbar.PostDetailViewModel getPostDetailViewModel() {
        return mPostDetailViewModel;
    }
    public void setPost(com.velnovo.beauty.bean.base.Post Post) {
        // Slot 3 watches the Post itself; the author it holds is observed separately in slot 0
        // during executeBindings.
        updateRegistration(3, Post);
        this.mPost = Post;
        synchronized(this) {
            // Bit 0x8 causes the author, content and publish time to be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public com.velnovo.beauty.bean.base.Post getPost() {
        return mPost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot maps to one dirty
        // bit: 0 author 0x1, 1 view model 0x2, 2 isCanDelete 0x4, 3 post 0x8, 4 isPostMaster 0x10,
        // 5 isFollowShow 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthorPost((com.velnovo.beauty.bean.base.User) object, fieldId);
            case 1 :
                return onChangePostDetailVi((com.velnovo.beauty.viewModel.mbar.PostDetailViewModel) object, fieldId);
            case 2 :
                return onChangeIsCanDeleteP((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePost((com.velnovo.beauty.bean.base.Post) object, fieldId);
            case 4 :
                return onChangeIsPostMaster((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIsFollowShow((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthorPost(com.velnovo.beauty.bean.base.User AuthorPost, int fieldId) {
        // Only field id 0 marks the author dirty. A change reported under any other field id
        // returns false and causes no rebind; the five handlers below follow the same rule.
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
    private boolean onChangePostDetailVi(com.velnovo.beauty.viewModel.mbar.PostDetailViewModel PostDetailViewModel, int fieldId) {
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
    private boolean onChangeIsCanDeleteP(android.databinding.ObservableBoolean IsCanDeletePostDetailViewModel, int fieldId) {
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
    private boolean onChangePost(com.velnovo.beauty.bean.base.Post Post, int fieldId) {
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
    private boolean onChangeIsPostMaster(android.databinding.ObservableBoolean IsPostMasterPostDetailViewModel, int fieldId) {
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
    private boolean onChangeIsFollowShow(android.databinding.ObservableBoolean IsFollowShowPostDetailViewModel, int fieldId) {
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
        synchronized(this) {
            // Copies and clears the shared flags under the lock. A change that arrives while views
            // are being updated then sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null or false, so a null post, author or view model leaves texts
        // null and listeners absent. Each view setter below runs only under the same mask that
        // computed its value.
        com.velnovo.beauty.bean.base.User authorPost = null;
        java.lang.String contentPost = null;
        boolean notAuthorPostHasFollowed = false;
        java.lang.String avatarUrlAuthorPost = null;
        java.lang.String addAttentionText = null;
        int ivDelPostVisibility = 0;
        com.velnovo.beauty.viewModel.mbar.PostDetailViewModel postDetailViewModel = mPostDetailViewModel;
        boolean notIsFollowShow = false;
        android.databinding.ObservableBoolean isCanDeleteObservable = null;
        boolean isPostMaster = false;
        boolean isFollowShow = false;
        int tvAddAttentionVisibility = 0;
        java.lang.String nicknameAuthorPost = null;
        java.lang.String timeFormatUtilGetStandardDatePost = null;
        com.velnovo.beauty.bean.base.Post post = mPost;
        android.view.View.OnClickListener userHeadClickListener = null;
        java.lang.String levelNameAuthorPost = null;
        android.databinding.ObservableBoolean isPostMasterObservable = null;
        java.lang.String trimmedContentPost = null;
        android.databinding.ObservableBoolean isFollowShowObservable = null;
        boolean isCanDelete = false;
        java.lang.String createdAtPost = null;
        boolean hasFollowedAuthorPost = false;

        // 0x7f covers all seven low bits. The higher bits ORed into dirtyFlags below are local
        // branch markers that never reach mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x4b means invalidation, view model, post or author changed. The listener is needed
            // both for the avatar views and for the follow text, whose clickability depends on the
            // author.
            if ((dirtyFlags & 0x4bL) != 0 && postDetailViewModel != null) {
                // read PostDetailViewModel::userHeadClick
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                // One listener instance is reused across passes and re-pointed at the current view
                // model.
                userHeadClickListener = mClickListener.setValue(postDetailViewModel);
            }
            // 0x76 groups every input of the delete-icon and follow-text visibility: view model,
            // isCanDelete, isPostMaster and isFollowShow.
            if ((dirtyFlags & 0x76L) != 0) {
                // read PostDetailViewModel.isPostMaster
                if (postDetailViewModel != null) {
                    isPostMasterObservable = postDetailViewModel.isPostMaster;
                }
                // Re-registers slot 4 on every such pass, so swapping the view model moves the
                // observer to the new model's isPostMaster. A null model leaves isPostMaster
                // false.
                updateRegistration(4, isPostMasterObservable);
                if (isPostMasterObservable != null) {
                    isPostMaster = isPostMasterObservable.get();
                }
                // Bit 0x10000 requests the isCanDelete read below. Only a post master can see the
                // delete icon, so isCanDelete is not read otherwise.
                if((dirtyFlags & 0x56L) != 0) {
                    if(isPostMaster) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Bit 0x20000 requests the isFollowShow read below. It is needed only when
                // isPostMaster is false, because a post master never sees the follow text.
                if((dirtyFlags & 0x72L) != 0) {
                    if(isPostMaster) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            // read post.author
            if (post != null) {
                authorPost = post.getAuthor();
            }
            // Slot 0 observes whichever author the current post holds, so replacing the post
            // re-targets the observer.
            updateRegistration(0, authorPost);
            // 0x49 (invalidation, post or author) is the subset that needs the avatar and the two
            // author texts.
            if ((dirtyFlags & 0x49L) != 0 && authorPost != null) {
                avatarUrlAuthorPost = authorPost.getAvatar_url();
                nicknameAuthorPost = authorPost.getNickname();
                levelNameAuthorPost = authorPost.getLevel_name();
            }
            // read authorPost.has_followed
            if (authorPost != null) {
                // With no author, hasFollowed stays false: the text reads add_attention and the
                // follow text stays clickable.
                hasFollowedAuthorPost = authorPost.isHas_followed();
            }
            if((dirtyFlags & 0x4bL) != 0) {
                if(hasFollowedAuthorPost) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x49L) != 0) {
                if(hasFollowedAuthorPost) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The follow text accepts clicks only while the author is not yet followed.
            notAuthorPostHasFollowed = !hasFollowedAuthorPost;
            if ((dirtyFlags & 0x49L) != 0) {
                // Chooses the already_attention or add_attention string resource by follow state.
                addAttentionText = ((hasFollowedAuthorPost) ? (getRoot().getResources().getString(R.string.already_attention)) : (getRoot().getResources().getString(R.string.add_attention)));
            }
            // Content and time depend only on the post itself (0x48), not on the author or the
            // view model.
            if ((dirtyFlags & 0x48L) != 0) {
                if (post != null) {
                    contentPost = post.getContent();
                    createdAtPost = post.getCreated_at();
                }
                if (contentPost != null) {
                    // Null content stays null instead of failing on trim.
                    trimmedContentPost = contentPost.trim();
                }
                // With a null post, getStandardDate receives a null creation time.
                timeFormatUtilGetStandardDatePost = com.velnovo.beauty.utils.TimeFormatUtil.getStandardDate(createdAtPost);
            }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // read PostDetailViewModel.isCanDelete, only needed when the user is the post master
            if (postDetailViewModel != null) {
                isCanDeleteObservable = postDetailViewModel.isCanDelete;
            }
            // Slot 2 is re-pointed only on passes where the user is the post master.
            updateRegistration(2, isCanDeleteObservable);
            if (isCanDeleteObservable != null) {
                isCanDelete = isCanDeleteObservable.get();
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // read PostDetailViewModel.isFollowShow, only needed when the user is not the post master
            if (postDetailViewModel != null) {
                isFollowShowObservable = postDetailViewModel.isFollowShow;
            }
            // Slot 5 is re-pointed only on passes where the user is not the post master.
            updateRegistration(5, isFollowShowObservable);
            if (isFollowShowObservable != null) {
                isFollowShow = isFollowShowObservable.get();
            }
            notIsFollowShow = !isFollowShow;
        }
        if ((dirtyFlags & 0x56L) != 0) {
            // read isPostMaster ? isCanDelete : false
            boolean showDelete = ((isPostMaster) ? (isCanDelete) : (false));
            if((dirtyFlags & 0x56L) != 0) {
                if(showDelete) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            ivDelPostVisibility = ((showDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // read isPostMaster || !isFollowShow
            boolean hideAddAttention = ((isPostMaster) ? (true) : (notIsFollowShow));
            if((dirtyFlags & 0x72L) != 0) {
                if(hideAddAttention) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            tvAddAttentionVisibility = ((hideAddAttention) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x42L) != 0) {
            // The same userHeadClick listener goes to the avatar, delete icon and level icon.
            // These three depend only on the view model, hence mask 0x42.
            this.ciAuthorCircleview.setOnClickListener(userHeadClickListener);
            this.ivDelPost.setOnClickListener(userHeadClickListener);
            this.ivLevelRole.setOnClickListener(userHeadClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Passes the avatar URL and circle view to GlideUtils.imageLoader; the three texts
            // come from the same author read.
            com.velnovo.beauty.utils.GlideUtils.imageLoader(this.ciAuthorCircleview, avatarUrlAuthorPost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddAttention, addAttentionText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelName, levelNameAuthorPost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishName, nicknameAuthorPost);
        }
        if ((dirtyFlags & 0x56L) != 0) {
            this.ivDelPost.setVisibility(ivDelPostVisibility);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            this.tvAddAttention.setVisibility(tvAddAttentionVisibility);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            // ViewBindingAdapter.setOnClick sets the listener and the clickable state together, so
            // the follow text reacts only while the author is unfollowed.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvAddAttention, userHeadClickListener, notAuthorPostHasFollowed);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPostContent, trimmedContentPost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishTime, timeFormatUtilGetStandardDatePost);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current view model. onClick dereferences it directly, so an instance is handed
         * out only while this is non-null.
         */
        private com.velnovo.beauty.viewModel.mbar.PostDetailViewModel value;
        public OnClickListenerImpl setValue(com.velnovo.beauty.viewModel.mbar.PostDetailViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the views' listeners instead
            // of attaching one that would fail.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.userHeadClick(arg0); 
        }
    }
    public static HeaderPostDetailTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderPostDetailTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the layout's root.
        return (HeaderPostDetailTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.header_post_detail_title, root, attachToRoot, bindingComponent);
    }
    public static HeaderPostDetailTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderPostDetailTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached root directly.
        return bind(inflater.inflate(R.layout.header_post_detail_title, null, false), bindingComponent);
    }
    public static HeaderPostDetailTitleBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderPostDetailTitleBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view is rejected before its
        // children are cast.
        if (!"layout/header_post_detail_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderPostDetailTitleBinding(bindingComponent, view);
    }
}
