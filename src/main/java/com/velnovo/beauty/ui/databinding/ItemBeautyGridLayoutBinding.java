/*
 * Binds one post to a grid item: the author's avatar, level and nickname, the cover image, and the
 * title with its comment and like counts. setPost or setVariable store the post and set its dirty
 * bit. The post, its author and its cover each take an observed slot, and each slot's change
 * callback sets its own bit. executeBindings takes and clears those bits under the lock, reads
 * only the values the set bits call for, and then writes them into the matching views. Every
 * inflate overload and bind ends in the constructor, which maps the views and schedules a full
 * bind.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;

public class ItemBeautyGridLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included layouts to hand to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id, with no bound expression; their indices 8 and 9 follow the bound
     * views 0 to 7 in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the author changed, 0x2 the cover, 0x4 the post, and 0x8 a full refresh. The
     * field starts at -1 (all bits set) until the constructor's invalidateAll replaces it with
     * 0x8. It is read and written only while holding the lock on this.
     */
    private long mDirtyFlags =  -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final de.hdodenhof.circleimageview.CircleImageView ciAuthorCircleview;
    public final android.widget.ImageView ivHeaderImg;
    public final android.widget.ImageView llBeautyImage;
    /**
     * The bound post, which may be null; in that case the texts are set to null and both counts
     * show "0".
     */
    private com.velnovo.beauty.bean.base.Post mPost;
    public final android.widget.LinearLayout rlAuthorHeader;
    public final android.widget.TextView tvLevelName;
    public final android.widget.TextView tvPublishName;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_author_header, 8);
        sViewsWithIds.put(R.id.iv_header_img, 9);
    }

    public ItemBeautyGridLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observed slots: author in slot 0, cover in slot 1 and post in slot 2, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the view tree into an array of 10 entries, finding bound views by their tag index
        // and id-only views through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ciAuthorCircleview = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        // Clears the marker tag that let mapBindings locate this view, so the tag is free for
        // other use.
        this.ciAuthorCircleview.setTag(null);
        this.ivHeaderImg = (android.widget.ImageView) bindings[9];
        this.llBeautyImage = (android.widget.ImageView) bindings[4];
        this.llBeautyImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[5];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[6];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[7];
        this.mboundView3.setTag(null);
        this.rlAuthorHeader = (android.widget.LinearLayout) bindings[8];
        this.tvLevelName = (android.widget.TextView) bindings[3];
        this.tvLevelName.setTag(null);
        this.tvPublishName = (android.widget.TextView) bindings[2];
        this.tvPublishName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before any post is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 appears in every mask that executeBindings tests,
                // so this bit alone forces every read and every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 56 is the id of the post variable. The cast throws if the value is not a Post. Any
            // other id returns false, telling the caller this layout has no such variable.
            case 56 :
                setPost((com.velnovo.beauty.bean.base.Post) variable);
                break;
            default:
                variableSet = false;
            break;
        }
            return variableSet;
    }

    public void setPost(com.velnovo.beauty.bean.base.Post Post) {
        // Points slot 2 at the new post, so its later field-0 changes set bit 0x4.
        updateRegistration(2, Post);
        this.mPost = Post;
        synchronized(this) {
            // 0x4 is part of all three masks in executeBindings, so a new post refreshes the
            // author, cover and text views together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public com.velnovo.beauty.bean.base.Post getPost() {
        return mPost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A true result asks the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthorPost((com.velnovo.beauty.bean.base.User) object, fieldId);
            case 1 :
                return onChangeCoverPost((com.velnovo.beauty.bean.base.Cover) object, fieldId);
            case 2 :
                return onChangePost((com.velnovo.beauty.bean.base.Post) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthorPost(com.velnovo.beauty.bean.base.User AuthorPost, int fieldId) {
        // Only field id 0 marks the author dirty; any other id returns false and leaves the views
        // unchanged.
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
    private boolean onChangeCoverPost(com.velnovo.beauty.bean.base.Cover CoverPost, int fieldId) {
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
    private boolean onChangePost(com.velnovo.beauty.bean.base.Post Post, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the post, author or cover is null: counts stay 0 and become
        // the text "0", and strings stay null.
        int postLikesCount = 0;
        com.velnovo.beauty.bean.base.User authorPost = null;
        java.lang.String authorPostAvatarUrl = null;
        java.lang.String postCommentsCountText = null;
        java.lang.String authorPostNickname = null;
        com.velnovo.beauty.bean.base.Cover coverPost = null;
        com.velnovo.beauty.bean.base.Post post = mPost;
        java.lang.String postTitle = null;
        java.lang.String authorPostLevelName = null;
        int postCommentsCount = 0;
        java.lang.String coverPostImageUrl = null;
        java.lang.String postLikesCountText = null;

        // 0xf covers every bit; if none is set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc is the post bit (0x4) or the full bit (0x8); the title and counts depend on the
            // post alone.
            if ((dirtyFlags & 0xcL) != 0) {
                if (post != null) {
                    // read post.likes_count
                    postLikesCount = post.getLikes_count();
                    // read post.title
                    postTitle = post.getTitle();
                    // read post.comments_count
                    postCommentsCount = post.getComments_count();
                }
                // read String.valueOf(post.likes_count)
                postLikesCountText = java.lang.String.valueOf(postLikesCount);
                // read String.valueOf(post.comments_count)
                postCommentsCountText = java.lang.String.valueOf(postCommentsCount);
            }
            // 0xd adds the author bit. For example, an author change alone gives 0x1: 0x1 & 0xd is
            // nonzero while 0xc and 0xe are zero, so only the author views update.
            if ((dirtyFlags & 0xdL) != 0) {
                if (post != null) {
                    // read post.author
                    authorPost = post.getAuthor();
                }
                // Moves slot 0 to the post's current author, or to nothing when there is none, so
                // a replaced author stops reporting changes here.
                updateRegistration(0, authorPost);

                if (authorPost != null) {
                    // read post.author.avatar_url
                    authorPostAvatarUrl = authorPost.getAvatar_url();
                    // read post.author.nickname
                    authorPostNickname = authorPost.getNickname();
                    // read post.author.level_name
                    authorPostLevelName = authorPost.getLevel_name();
                }
            }
            // 0xe is the cover bit (0x2) with the post and full bits.
            if ((dirtyFlags & 0xeL) != 0) {
                if (post != null) {
                    // read post.cover
                    coverPost = post.getCover();
                }
                // Moves slot 1 to the current cover in the same way as the author slot.
                updateRegistration(1, coverPost);

                if (coverPost != null) {
                    // read post.cover.image_url
                    coverPostImageUrl = coverPost.getImage_url();
                }
            }
        }

        // Writes come after all reads and use the same masks, so each view is touched only when a
        // value it shows may have changed.
        if ((dirtyFlags & 0xdL) != 0) {
                com.velnovo.beauty.utils.GlideUtils.imageLoader(this.ciAuthorCircleview, authorPostAvatarUrl);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelName, authorPostLevelName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishName, authorPostNickname);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                com.velnovo.beauty.utils.GlideUtils.glideFitCenter(this.llBeautyImage, coverPostImageUrl);
        }
        // mboundView1, 2 and 3 receive the title, the comment count text and the like count text.
        if ((dirtyFlags & 0xcL) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, postTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, postCommentsCountText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, postLikesCountText);
        }
    }

    public static ItemBeautyGridLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBeautyGridLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it, attaching
        // the view to root only when attachToRoot is set.
        return (ItemBeautyGridLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_beauty_grid_layout, root,
                attachToRoot, bindingComponent);
    }

    public static ItemBeautyGridLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBeautyGridLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_beauty_grid_layout, null, false), bindingComponent);
    }

    public static ItemBeautyGridLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBeautyGridLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's marker tag; any other view fails with a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_beauty_grid_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBeautyGridLayoutBinding(bindingComponent, view);
    }
}
