/*
 * Binds one post to a list item: the author's avatar, level and nickname, the publish time, the
 * title with comment and view counts, and the images of the post's first three sections. setPost
 * or setVariable store the post and set its dirty bit. The post, its author and each of the three
 * sections take an observed slot whose change callback sets its own bit. executeBindings swaps out
 * the bits under the lock, reads only the values those bits need, re-points the slots at the
 * objects now reached, and then updates the matching views. Every inflate overload and bind ends
 * in the constructor, which maps the views and schedules a full bind.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;

public class ItemBeautyListLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included layouts for mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id, with no bound expression: the divider, the author header, the
     * header image and the image row. Their indices 11 to 14 follow the bound views 0 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is the author, 0x2 the first section, 0x4 the post, 0x8 the third section, 0x10 the
     * second section, and 0x20 a full refresh. Note that the section bits do not follow section
     * order. The field holds -1 until invalidateAll sets it to 0x20, and it is accessed only under
     * the lock on this.
     */
    private long mDirtyFlags =  -1L;
    private final android.widget.TextView mboundView10;
    /**
     * mboundView5, 6 and 7 show the images of sections 0, 1 and 2.
     */
    private final android.widget.ImageView mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.widget.ImageView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    private final android.widget.LinearLayout mboundView0;
    public final de.hdodenhof.circleimageview.CircleImageView ciAuthorCircleview;
    public final android.widget.ImageView ivHeaderImg;
    public final android.widget.LinearLayout llBeautyImage;
    /**
     * The bound post, which may be null; the text views then get null strings, and both counts
     * show "0".
     */
    private com.velnovo.beauty.bean.base.Post mPost;
    public final android.widget.LinearLayout rlAuthorHeader;
    public final android.widget.TextView tvLevelName;
    public final android.widget.TextView tvPublishName;
    public final android.widget.TextView tvPublishTime;
    public final android.view.View viewItemDivider;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_item_divider, 11);
        sViewsWithIds.put(R.id.rl_author_header, 12);
        sViewsWithIds.put(R.id.iv_header_img, 13);
        sViewsWithIds.put(R.id.ll_beauty_image, 14);
    }

    public ItemBeautyListLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five observed slots: 0 author, 1 first section, 2 post, 3 third section, 4 second
        // section.
        super(bindingComponent, root, 5);
        // Fills 15 entries: 0 to 10 are tagged bound views, and 11 to 14 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ciAuthorCircleview = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        // Clears the marker tag used to find this bound view; the id-only views keep their tags.
        this.ciAuthorCircleview.setTag(null);
        this.ivHeaderImg = (android.widget.ImageView) bindings[13];
        this.llBeautyImage = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlAuthorHeader = (android.widget.LinearLayout) bindings[12];
        this.tvLevelName = (android.widget.TextView) bindings[3];
        this.tvLevelName.setTag(null);
        this.tvPublishName = (android.widget.TextView) bindings[2];
        this.tvPublishName.setTag(null);
        this.tvPublishTime = (android.widget.TextView) bindings[4];
        this.tvPublishTime.setTag(null);
        this.viewItemDivider = (android.view.View) bindings[11];
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Schedules the first full bind so the item is filled even before any post is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 appears in every mask in executeBindings, so this
                // bit alone refreshes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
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
            // 56 is the post variable id; the cast throws for a non-Post, and any other id returns
            // false.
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
        // Points slot 2 at the new post so that its later field-0 changes set bit 0x4.
        updateRegistration(2, Post);
        this.mPost = Post;
        synchronized(this) {
            // 0x4 appears in every mask below (0x25, 0x24, 0x3e, 0x26, 0x2c, 0x34), so a new post
            // refreshes every bound view.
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
        // Routes each slot to its handler: slot 1 sets 0x2, slot 3 sets 0x8 and slot 4 sets 0x10.
        // A true result asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthorPost((com.velnovo.beauty.bean.base.User) object, fieldId);
            case 1 :
                return onChangeFirstSection((com.velnovo.beauty.bean.base.Section) object, fieldId);
            case 2 :
                return onChangePost((com.velnovo.beauty.bean.base.Post) object, fieldId);
            case 3 :
                return onChangeThirdSection((com.velnovo.beauty.bean.base.Section) object, fieldId);
            case 4 :
                return onChangeSecondSection((com.velnovo.beauty.bean.base.Section) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthorPost(com.velnovo.beauty.bean.base.User AuthorPost, int fieldId) {
        // Only field id 0 marks the object dirty; any other id returns false. The four handlers
        // below follow the same rule.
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
    private boolean onChangeFirstSection(com.velnovo.beauty.bean.base.Section FirstSection, int fieldId) {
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
    private boolean onChangeThirdSection(com.velnovo.beauty.bean.base.Section ThirdSection, int fieldId) {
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
    private boolean onChangeSecondSection(com.velnovo.beauty.bean.base.Section SecondSection, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock keeps changes that arrive mid-pass as fresh bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postTitle = null;
        java.lang.String postCommentsCount = null;
        java.lang.String firstSectionImageUrl = null;
        java.util.List<com.velnovo.beauty.bean.base.Section> postSections = null;
        java.lang.String postViewsCount = null;
        com.velnovo.beauty.bean.base.User authorPost = null;
        java.lang.String secondSectionImageUrl = null;
        com.velnovo.beauty.bean.base.Post post = mPost;
        com.velnovo.beauty.bean.base.Section secondSection = null;
        java.lang.String thirdSectionImageUrl = null;
        java.lang.String authorPostAvatarUrl = null;
        // Defaults used when the post or its parts are null: counts stay 0 and become "0", and
        // strings and sections stay null.
        int postCommentsCount2 = 0;
        int postViewsCount1 = 0;
        java.lang.String authorPostNickname = null;
        java.lang.String postPublishTime = null;
        java.lang.String authorPostLevelName = null;
        com.velnovo.beauty.bean.base.Section firstSection = null;
        com.velnovo.beauty.bean.base.Section thirdSection = null;
        java.lang.String postCreatedAt = null;

        // 0x3f covers every bit; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x25 is the author bit (0x1) with the post bit (0x4) and the full bit (0x20).
            if ((dirtyFlags & 0x25L) != 0) {
                if (post != null) {
                    // read post.author
                    authorPost = post.getAuthor();
                }
                // Moves slot 0 to the post's current author, or clears it when there is none.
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
            // 0x24 is just the post bit and the full bit, since the title, counts and created_at
            // come from the post alone. The publish time passes created_at to
            // TimeFormatUtil.getStandardDate even when the post is null.
            if ((dirtyFlags & 0x24L) != 0) {
                if (post != null) {
                    // read post.title
                    postTitle = post.getTitle();
                    // read post.comments_count
                    postCommentsCount2 = post.getComments_count();
                    // read post.views_count
                    postViewsCount1 = post.getViews_count();
                    // read post.created_at
                    postCreatedAt = post.getCreated_at();
                }
                // read String.valueOf(post.comments_count)
                postCommentsCount = java.lang.String.valueOf(postCommentsCount2);
                // read String.valueOf(post.views_count)
                postViewsCount = java.lang.String.valueOf(postViewsCount1);
                // read com.velnovo.beauty.utils.TimeFormatUtil.getStandardDate(post.created_at)
                postPublishTime = com.velnovo.beauty.utils.TimeFormatUtil.getStandardDate(postCreatedAt);
            }
            // 0x3e matches any section bit or the post or full bit; the sections list is fetched
            // once here for all three lookups.
            if ((dirtyFlags & 0x3eL) != 0) {
                if (post != null) {
                    // read post.sections
                    postSections = post.getSections();
                }
                // 0x26 is the first-section bit (0x2) with the post and full bits.
                if ((dirtyFlags & 0x26L) != 0) {
                    // getFromList gives null for an index past the end of the list, so a post with
                    // one section leaves the second and third entries null.
                    if (postSections != null) {
                        // read post.sections[0]
                        firstSection = getFromList(postSections, 0);
                    }
                    // Moves slot 1 to the current first section, or clears it when there is none.
                    updateRegistration(1, firstSection);

                    if (firstSection != null) {
                        firstSectionImageUrl = firstSection.getImage_url();
                    }
                }
                // 0x2c adds the third-section bit, 0x8, to the post and full bits.
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (postSections != null) {
                        // read post.sections[2]
                        thirdSection = getFromList(postSections, 2);
                    }
                    // Slot 3 follows the section at index 2.
                    updateRegistration(3, thirdSection);

                    if (thirdSection != null) {
                        thirdSectionImageUrl = thirdSection.getImage_url();
                    }
                }
                // 0x34 adds the second-section bit, 0x10. For example, a change to the second
                // section sets only 0x10: 0x3f, 0x3e and 0x34 match while 0x25, 0x24, 0x26 and
                // 0x2c do not, so only mboundView6 reloads.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (postSections != null) {
                        // read post.sections[1]
                        secondSection = getFromList(postSections, 1);
                    }
                    // Slot 4 follows the section at index 1.
                    updateRegistration(4, secondSection);

                    if (secondSection != null) {
                        secondSectionImageUrl = secondSection.getImage_url();
                    }
                }
            }
        }

        // Writes come after all reads and reuse the same masks, so a view is touched only when its
        // value may have changed.
        if ((dirtyFlags & 0x25L) != 0) {
                com.velnovo.beauty.utils.GlideUtils.imageLoader(this.ciAuthorCircleview, authorPostAvatarUrl);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelName, authorPostLevelName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishName, authorPostNickname);
        }
        // mboundView10 gets the comment count, mboundView8 the title, and mboundView9 the view
        // count, each as text.
        if ((dirtyFlags & 0x24L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, postCommentsCount);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, postTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, postViewsCount);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishTime, postPublishTime);
        }
        // Each section image is reloaded under its own mask, even when its url is null.
        if ((dirtyFlags & 0x26L) != 0) {
                com.velnovo.beauty.utils.GlideUtils.imageLoadersquare(this.mboundView5, firstSectionImageUrl);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                com.velnovo.beauty.utils.GlideUtils.imageLoadersquare(this.mboundView6, secondSectionImageUrl);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                com.velnovo.beauty.utils.GlideUtils.imageLoadersquare(this.mboundView7, thirdSectionImageUrl);
        }
    }

    public static ItemBeautyListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBeautyListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching the view to root
        // only if attachToRoot is set.
        return (ItemBeautyListLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_beauty_list_layout, root,
                attachToRoot, bindingComponent);
    }

    public static ItemBeautyListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBeautyListLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.item_beauty_list_layout, null, false), bindingComponent);
    }

    public static ItemBeautyListLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBeautyListLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other view fails with a
        // RuntimeException showing the tag it found.
        if (!"layout/item_beauty_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBeautyListLayoutBinding(bindingComponent, view);
    }
}
