/*
 * Binds one Post to a small row of views: the comment count and like count as text, and a like
 * icon that shows one of two drawables and is clickable only while the post is not yet liked.
 * Setting the post, or a change reported by the observable post, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, and it writes the views
 * only when the post bit or the full-invalidate bit is set. The static inflate and bind methods
 * build an instance from the layout, and bind rejects a view whose root tag doesn't match this
 * layout.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel;

public class ItemTrialDetailAddCommentsViewBinding extends ViewDataBinding {
    
    /**
     * No included layouts and no views that have an id but no binding expression, so mapBindings
     * finds every view through its tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivJoinCommentsLikes;
    private Post mPost;
    public final TextView tvCommentsCount;
    public final TextView tvLikesCount;
    private final LinearLayout rootLayout;
    /**
     * Bits of pending work: 0x1 is a view model field change, 0x2 is a post change and 0x4 is a
     * full invalidate. It starts with all bits set until the constructor's invalidateAll narrows
     * it to 0x4, and every access is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemTrialDetailAddCommentsViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots, matching localFieldId 0 (view model) and 1
        // (post) in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 4 tagged views by index: 0 is the root, 1 the comments count, 2 the like
        // icon and 3 the likes count. Each tag is cleared once its view has been found.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivJoinCommentsLikes = (ImageView)bindings[2];
        this.ivJoinCommentsLikes.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvCommentsCount = (TextView)bindings[1];
        this.tvCommentsCount.setTag(null);
        this.tvLikesCount = (TextView)bindings[3];
        this.tvLikesCount.setTag(null);
        this.setRootTag(root);
        // Forces the first executeBindings to write every view, even before any post is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so earlier bits are replaced. That is
                // harmless here because 0x4 falls inside the 0x6 mask, so every view is rewritten
                // anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for ids 8 and 56 so the caller knows this layout accepts the variable;
            // any other id returns false.
            if (8 == variableId) {
                // applicationDetailViewModel is accepted but not bound to any view
            }
            else if (56 == variableId) {
                setPost((Post) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setApplicationDetailViewModel(ApplicationDetailViewModel applicationDetailViewModel) {
    }
    public ApplicationDetailViewModel getApplicationDetailViewModel() {
        return null;
    }
    public void setPost(Post post) {
        // Moves observable slot 1 to the new post so that its change notifications reach
        // onChangePost.
        updateRegistration(1, post);
        this.mPost = post;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 56 is the same id that setVariable maps to setPost.
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public Post getPost() {
        return mPost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values are the slot numbers passed to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeApplicationDetailViewModel((ApplicationDetailViewModel) object, fieldId);
            case 1 :
                return onChangePost((Post) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApplicationDetailViewModel(ApplicationDetailViewModel ApplicationDetailViewModel, int fieldId) {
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
    private boolean onChangePost(Post Post, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the post dirty; any other field id returns false and causes no
            // rebind.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being written sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int postLikes_Count = 0;
        boolean postHas_liked = false;
        boolean androidxDatabindingViewAdaptersViewViewEnabled = false;
        Drawable iv_jionCommentLikes = null;
        com.velnovo.beauty.bean.base.Post post = mPost;
        java.lang.String tvLikesCountPostLikesCount = null;
        java.lang.String tvCommentsCountPostCommentsCount = null;
        int postComments_count = 0;

        // 0x6 covers the post bit and the invalidate bit. For example, after setPost the flags are
        // 0x2 and 0x2 & 0x6 is nonzero, so the views update; a view model change alone gives 0x1 &
        // 0x6 = 0, so nothing is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null post the defaults stand: both counts bind as "0", has_liked is
                // false, the icon is grey and it stays clickable.
                if (post != null) {
                    // read post.likes_count
                    postLikes_Count = post.getLikes_count();
                    // read post.has_liked
                    postHas_liked = post.isHas_liked();
                    // read post.comments_count
                    postComments_count = post.getComments_count();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(postHas_liked) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read String.valueOf(post.likes_count)
                tvLikesCountPostLikesCount = java.lang.String.valueOf(postLikes_Count);


                // read !post.has_liked
                androidxDatabindingViewAdaptersViewViewEnabled = !postHas_liked;
                // Picks the red drawable when the post is liked and the grey one otherwise.
                if((dirtyFlags & 0x6L) != 0) {

                    // read post.has_liked ? R.drawable.iv_praise_red : R.drawable.iv_praise_grey
                    iv_jionCommentLikes = postHas_liked ? getDrawableFromResource(getRoot(), R.drawable.iv_praise_red) : getDrawableFromResource(getRoot(), R.drawable.iv_praise_grey);
                }


                // read String.valueOf(post.comments_count)
                tvCommentsCountPostCommentsCount = java.lang.String.valueOf(postComments_count);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon is clickable only while the post is not liked. For example, has_liked true
            // gives setClickable(false), along with the red drawable and the two count strings.
            this.ivJoinCommentsLikes.setClickable(androidxDatabindingViewAdaptersViewViewEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.ivJoinCommentsLikes, iv_jionCommentLikes);
            TextViewBindingAdapter.setText(this.tvCommentsCount, tvCommentsCountPostCommentsCount);
            TextViewBindingAdapter.setText(this.tvLikesCount, tvLikesCountPostLikesCount);
        }
    }
    public static ItemTrialDetailAddCommentsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTrialDetailAddCommentsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding itself and attaches to root only when
        // attachToRoot is true.
        return (ItemTrialDetailAddCommentsViewBinding)DataBindingUtil.inflate(inflater, R.layout.item_trial_detail_add_comments_view, root, attachToRoot, bindingComponent);
    }
    public static ItemTrialDetailAddCommentsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTrialDetailAddCommentsViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is never attached and bind runs on the new root
        // directly.
        return bind(inflater.inflate(R.layout.item_trial_detail_add_comments_view, null, false), bindingComponent);
    }
    public static ItemTrialDetailAddCommentsViewBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTrialDetailAddCommentsViewBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // throws.
        if (!"layout/item_trial_detail_add_comments_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTrialDetailAddCommentsViewBinding(bindingComponent, view);
    }
}
