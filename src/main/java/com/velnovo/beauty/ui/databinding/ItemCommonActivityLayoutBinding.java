/*
 * Binds one post row inflated from item_common_activity_layout, writing the post's cover image,
 * view count, comment count and title into its views. A post arrives through setPost or
 * setVariable, which stores it, observes it in slot 1 and sets dirty bit 0x2. A whole-object
 * change reported by the post or its cover sets 0x2 or 0x1, and invalidateAll sets 0x4. When the
 * data binding framework runs executeBindings, it takes and clears the flags under the lock and
 * refreshes only the view groups whose mask those flags hit. Instances come from the static
 * inflate and bind factories, which end in the constructor.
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

public class ItemCommonActivityLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the divider's id to slot 5 of the bindings array, so mapBindings can place a view that
     * no expression writes to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivNewFirstPageItemImg;
    public final View viewItemDivider;
    private final LinearLayout rootLayout;
    private final TextView viewsCountView;
    private final TextView commentsCountView;
    public final TextView tvNewFirstPageVideoTag;
    private Post mPost;
    /**
     * Bits: 0x1 cover changed, 0x2 post set or changed, 0x4 full rebind. The -1 start value is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.view_item_divider, 5);
    }

    public ItemCommonActivityLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots are reserved: 0 for the post's cover and 1 for the post itself,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Six views are gathered: indices 0 to 4 hold the root and the bound views, and index 5
        // holds the divider listed in sViewsWithIds. Tags are cleared only on the bound views; the
        // divider is not touched.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivNewFirstPageItemImg = (android.widget.ImageView) bindings[1];
        this.ivNewFirstPageItemImg.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewsCountView = (android.widget.TextView) bindings[3];
        this.viewsCountView.setTag(null);
        this.commentsCountView = (android.widget.TextView) bindings[4];
        this.commentsCountView.setTag(null);
        this.tvNewFirstPageVideoTag = (android.widget.TextView) bindings[2];
        this.tvNewFirstPageVideoTag.setTag(null);
        this.viewItemDivider = (android.view.View) bindings[5];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view, even
        // before any post is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because 0x4 alone satisfies every mask
            // tested in executeBindings.
            mDirtyFlags = 0x4L;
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
            // Only variable id 56 is recognised; it is the same id setPost announces through
            // notifyPropertyChanged, so callers can set the post generically.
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
        // Observing the new post in slot 1 lets a later whole-object notification from it reach
        // onChangePost; passing a different post replaces the earlier registration.
        updateRegistration(1, post);
        this.mPost = post;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public com.velnovo.beauty.bean.base.Post getPost() {
        return mPost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the cover read in executeBindings,
        // and 1 is the post from setPost.
        switch (localFieldId) {
            case 0 :
                return onChangeCoverPost((com.velnovo.beauty.bean.base.Cover) object, fieldId);
            case 1 :
                return onChangePost((com.velnovo.beauty.bean.base.Post) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoverPost(com.velnovo.beauty.bean.base.Cover CoverPost, int fieldId) {
        switch (fieldId) {
            // Only a notification for every field (BR._all) marks the row dirty; any other field
            // id returns false and nothing is redrawn.
            case com.velnovo.beauty.ui.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives while views
        // are being updated sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String PostViewsCount = null;
        com.velnovo.beauty.bean.base.Cover PostCover = null;
        com.velnovo.beauty.bean.base.Post post = mPost;
        int postViewsCount = 0;
        int postCommentsCount = 0;
        java.lang.String PostTitle = null;
        java.lang.String postCommentsCountString = null;
        java.lang.String PostCoverImage_url = null;

        // Mask 0x7 covers all three bits, so the cover URL is re-read on any change. For example,
        // a cover-only change gives flags 0x1: 0x1 & 0x7 is non-zero so the image reloads, while
        // 0x1 & 0x6 is zero so the texts are left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                if (post != null) {
                    // read post.cover
                    PostCover = post.getCover();
                }
                // Registered on every such pass, even when null, so slot 0 follows whichever cover
                // the current post holds.
                updateRegistration(0, PostCover);


                if (PostCover != null) {
                    // read post.cover.image_url
                    PostCoverImage_url = PostCover.getImage_url();
                }
            if ((dirtyFlags & 0x6L) != 0) {

                    // With no post, both counts stay 0 and the title stays null, so both counters
                    // show "0" and the title view gets null.
                    if (post != null) {
                        // read post.title
                        PostTitle = post.getTitle();
                        // read post.comments_count
                        postCommentsCount = post.getComments_count();
                        // read post.views_count
                        postViewsCount = post.getViews_count();
                    }


                    // read String.valueOf(post.comments_count)
                    postCommentsCountString = java.lang.String.valueOf(postCommentsCount);
                    // read String.valueOf(post.views_count)
                    PostViewsCount = java.lang.String.valueOf(postViewsCount);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the xhdpi loader; the URL is null when there is no post or no cover.
            com.velnovo.beauty.utils.GlideUtils.imageLoaderXhdpi(this.ivNewFirstPageItemImg, PostCoverImage_url);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The view named tvNewFirstPageVideoTag receives the post title here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewsCountView, PostViewsCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentsCountView, postCommentsCountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewFirstPageVideoTag, PostTitle);
        }
    }
    public static ItemCommonActivityLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommonActivityLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil inflates the layout and builds the binding
        // itself.
        return android.databinding.DataBindingUtil.<ItemCommonActivityLayoutBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_common_activity_layout, root, attachToRoot, bindingComponent);
    }
    public static ItemCommonActivityLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommonActivityLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_common_activity_layout, null, false), bindingComponent);
    }
    public static ItemCommonActivityLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommonActivityLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from another layout, or one with
        // no tag, fails with a RuntimeException before any view is cast.
        if (!"layout/item_common_activity_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommonActivityLayoutBinding(bindingComponent, view);
    }
}
