/*
 * Binds one video post row from item_common_video_layout: the author's avatar and nickname, the
 * cover image, the view count, the first title prefix, the title, the formatted publish date and
 * the formatted duration of the first video. The post comes in through setPost or setVariable and
 * is observed in slot 3. executeBindings reads the post's author, first video and cover and
 * observes them in slots 0, 1 and 2, so a whole-object change reported by any of the four sets its
 * own dirty bit through onFieldChange. Each later pass redraws only the view groups whose mask
 * those bits hit, and invalidateAll's bit 0x10 forces all of them.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemCommonVideoLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the five views that no expression writes to, at slots 9 to 13 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView ciAuthorCircleview;
    public final ImageView ivHeaderImg;
    public final ImageView ivNewFirstPageItemImg;
    public final LinearLayout llTime;
    public final LinearLayout rlAuthorHeader;
    public final TextView tvNewFirstPageVideoClickCount;
    public final TextView tvNewFirstPageVideoTag;
    public final TextView tvNewFirstPageVideoTime;
    public final TextView tvNewFirstPageVideoTitle;
    public final TextView tvPublishName;
    public final TextView tvPublishTime;
    public final View viLine;
    public final View viewItemDivider;
    private final LinearLayout rootLayout;
    private Post mPost;
    /**
     * Bits: 0x1 author, 0x2 first video, 0x4 cover, 0x8 post set or changed, 0x10 full rebind.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.view_item_divider, 9);
        sViewsWithIds.put(R.id.rl_author_header, 10);
        sViewsWithIds.put(R.id.iv_header_img, 11);
        sViewsWithIds.put(R.id.ll_time, 12);
        sViewsWithIds.put(R.id.vi_line, 13);
    }

    public ItemCommonVideoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 author, 1 first video, 2 cover, 3 post.
        super(bindingComponent, root, 4);
        // Fourteen views are gathered. Indices 0 to 8 are the root and the bound views, whose tags
        // are cleared; indices 9 to 13 come from sViewsWithIds and are not touched.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ciAuthorCircleview = (CircleImageView) bindings[1];
        this.ciAuthorCircleview.setTag(null);
        this.ivHeaderImg = (android.widget.ImageView) bindings[11];
        this.ivNewFirstPageItemImg = (android.widget.ImageView) bindings[4];
        this.ivNewFirstPageItemImg.setTag(null);
        this.llTime = (android.widget.LinearLayout) bindings[12];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlAuthorHeader = (android.widget.LinearLayout) bindings[10];
        this.tvNewFirstPageVideoClickCount = (android.widget.TextView) bindings[6];
        this.tvNewFirstPageVideoClickCount.setTag(null);
        this.tvNewFirstPageVideoTag = (android.widget.TextView) bindings[7];
        this.tvNewFirstPageVideoTag.setTag(null);
        this.tvNewFirstPageVideoTime = (android.widget.TextView) bindings[5];
        this.tvNewFirstPageVideoTime.setTag(null);
        this.tvNewFirstPageVideoTitle = (android.widget.TextView) bindings[8];
        this.tvNewFirstPageVideoTitle.setTag(null);
        this.tvPublishName = (android.widget.TextView) bindings[2];
        this.tvPublishName.setTag(null);
        this.tvPublishTime = (android.widget.TextView) bindings[3];
        this.tvPublishTime.setTag(null);
        this.viLine = (android.view.View) bindings[13];
        this.viewItemDivider = (android.view.View) bindings[9];
        setRootTag(root);
        // Schedules the first full pass so every bound view is filled before any post is set; with
        // no post, every read falls back to null or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x10 without OR is enough, since 0x10 is part of every mask that
            // executeBindings tests.
            mDirtyFlags = 0x10L;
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
            // Variable id 56, which is also the id setPost passes to notifyPropertyChanged, is the
            // only one accepted.
            case 56:
                setPost((com.velnovo.beauty.bean.base.Post) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPost(com.velnovo.beauty.bean.base.Post post) {
        // Slot 3 now watches this post; the nested author, video and cover registrations are
        // refreshed on the next executeBindings pass, not here.
        updateRegistration(3, post);
        this.mPost = post;
        synchronized (this) {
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
        // Slot numbers mirror the updateRegistration calls in setPost and executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthorPost((com.velnovo.beauty.bean.base.User) object, fieldId);
            case 1 :
                return onChangeVideo((com.velnovo.beauty.bean.base.Video) object, fieldId);
            case 2 :
                return onChangeCoverPost((com.velnovo.beauty.bean.base.Cover) object, fieldId);
            case 3 :
                return onChangePost((com.velnovo.beauty.bean.base.Post) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthorPost(com.velnovo.beauty.bean.base.User AuthorPost, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications (BR._all) count; any other field id returns false
            // and nothing is marked.
            case com.velnovo.beauty.ui.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVideo(com.velnovo.beauty.bean.base.Video Video, int fieldId) {
        switch (fieldId) {
            case com.velnovo.beauty.ui.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCoverPost(com.velnovo.beauty.bean.base.Cover CoverPost, int fieldId) {
        switch (fieldId) {
            case com.velnovo.beauty.ui.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePost(com.velnovo.beauty.bean.base.Post Post, int fieldId) {
        switch (fieldId) {
            case com.velnovo.beauty.ui.BR._all: {
                synchronized (this) {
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
        // Copying and clearing the flags in one locked step means a change during the view updates
        // sets new bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AuthorPostAvatar_url = null;
        int VideoDuration = 0;
        com.velnovo.beauty.bean.base.User AuthorPost = null;
        java.lang.String PostViewsCount = null;
        java.lang.String PostCreated_at = null;
        com.velnovo.beauty.bean.base.Cover PostCover = null;
        com.velnovo.beauty.bean.base.Post post = mPost;
        java.lang.String AuthorPostNickname = null;
        int postViewsCount = 0;
        java.util.List<com.velnovo.beauty.bean.base.Video> PostVideos = null;
        com.velnovo.beauty.bean.base.Video Video = null;
        java.lang.String PostTitle = null;
        java.lang.String secToMinuteAndSecondVideoDuration = null;
        java.util.List<java.lang.String> PostTitle_prefixes = null;
        java.lang.String PostTitle_prefixes0 = null;
        java.lang.String getStandardDatePostCreated_at = null;
        java.lang.String PostCoverImage_url = null;

        // 0x1f is the union of all five bits; each inner block then tests its own group.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is author, post and full rebind. For example, a post change gives 0x8, and 0x8
            // & 0x19, 0x1a, 0x1c and 0x18 are all non-zero, so every group reloads.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (post != null) {
                        // read post.author
                        AuthorPost = post.getAuthor();
                    }
                    // Re-pointing slot 0 on each pass, null included, keeps the observation on the
                    // author that the current post actually holds.
                    updateRegistration(0, AuthorPost);


                    if (AuthorPost != null) {
                        // read post.author.avatar_url
                        AuthorPostAvatar_url = AuthorPost.getAvatar_url();
                        // read post.author.nickname
                        AuthorPostNickname = AuthorPost.getNickname();
                    }
            }
            // 0x1a is first video, post and full rebind. For example, a change reported by the
            // observed video gives 0x2; only 0x2 & 0x1a is non-zero, so only the duration text is
            // rewritten.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (post != null) {
                        // read post.videos
                        PostVideos = post.getVideos();
                    }


                    // Only index 0 of the list is used; with a null list the video stays null and
                    // its duration 0, which is still formatted below.
                    if (PostVideos != null) {
                        // read post.videos[0]
                        Video = getFromList(PostVideos, 0);
                    }
                    // Slot 1 follows whichever video sits at index 0 on this pass.
                    updateRegistration(1, Video);


                    if (Video != null) {
                        // read post.videos[0].duration
                        VideoDuration = Video.getDuration();
                    }


                    // read TimeFormatUtil.secToMinuteAndSecond(post.videos[0].duration)
                    secToMinuteAndSecondVideoDuration = com.velnovo.beauty.utils.TimeFormatUtil.secToMinuteAndSecond(VideoDuration);
            }
            // 0x1c is cover, post and full rebind, so a cover-only change (0x4) reloads only the
            // cover image.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (post != null) {
                        // read post.cover
                        PostCover = post.getCover();
                    }
                    updateRegistration(2, PostCover);


                    if (PostCover != null) {
                        // read post.cover.image_url
                        PostCoverImage_url = PostCover.getImage_url();
                    }
            }
            // 0x18 is post and full rebind only, so changes reported by the author, video or cover
            // never redraw the title, view count, date or prefix.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (post != null) {
                        // read post.title
                        PostTitle = post.getTitle();
                        // read post.views_count
                        postViewsCount = post.getViews_count();
                        // read post.created_at
                        PostCreated_at = post.getCreated_at();
                        // read post.title_prefixes
                        PostTitle_prefixes = post.getTitle_prefixes();
                    }


                    // read String.valueOf(post.views_count)
                    PostViewsCount = java.lang.String.valueOf(postViewsCount);
                    // read TimeFormatUtil.getStandardDate(post.created_at)
                    getStandardDatePostCreated_at = com.velnovo.beauty.utils.TimeFormatUtil.getStandardDate(PostCreated_at);
                    // Only the first title prefix is shown; with no prefix list it stays null.
                    if (PostTitle_prefixes != null) {
                        // read post.title_prefixes[0]
                        PostTitle_prefixes0 = getFromList(PostTitle_prefixes, 0);
                    }
            }
        }
        // Avatar and nickname are redrawn together under the same mask that governed reading them,
        // using the plain loader rather than the xhdpi one used for the cover.
        if ((dirtyFlags & 0x19L) != 0) {
            com.velnovo.beauty.utils.GlideUtils.imageLoader(this.ciAuthorCircleview, AuthorPostAvatar_url);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishName, AuthorPostNickname);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.velnovo.beauty.utils.GlideUtils.imageLoaderXhdpi(this.ivNewFirstPageItemImg, PostCoverImage_url);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewFirstPageVideoClickCount, PostViewsCount);
            // tvNewFirstPageVideoTag gets the first title prefix, while tvNewFirstPageVideoTitle
            // gets the title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewFirstPageVideoTag, PostTitle_prefixes0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewFirstPageVideoTitle, PostTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishTime, getStandardDatePostCreated_at);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewFirstPageVideoTime, secToMinuteAndSecondVideoDuration);
        }
    }
    public static ItemCommonVideoLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommonVideoLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil inflates the layout and builds the binding
        // itself.
        return android.databinding.DataBindingUtil.<ItemCommonVideoLayoutBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_common_video_layout, root, attachToRoot, bindingComponent);
    }
    public static ItemCommonVideoLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommonVideoLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_common_video_layout, null, false), bindingComponent);
    }
    public static ItemCommonVideoLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommonVideoLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; otherwise a RuntimeException is thrown
        // before the constructor casts any view.
        if (!"layout/item_common_video_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommonVideoLayoutBinding(bindingComponent, view);
    }
}
