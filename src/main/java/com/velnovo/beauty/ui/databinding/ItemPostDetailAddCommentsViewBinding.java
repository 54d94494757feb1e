/*
 * Binds the item_post_detail_add_comments_view layout, a row of a report button, a like icon and
 * comment and like counts, to two variables: a PostDetailViewModel and a Post. The setters
 * register each variable as observed and set its own dirty bit. onFieldChange sets the same bits
 * when an observed object reports a whole-object change. executeBindings drains the bits, derives
 * view values from the Post, and routes button clicks through a reused OnClickListenerImpl to the
 * view model. The view model's bit only controls the click listener, and the Post's bit controls
 * everything else. The inflate and bind factories check the root's layout tag before constructing
 * the binding.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.mbar.PostDetailViewModel;

public class ItemPostDetailAddCommentsViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, every view is found by its binding tag, so mapBindings fills the five
     * slots from tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final Button btnLookMoreReport;
    public final ImageView ivJoinCommentsLikes;
    private final LinearLayout mboundView0;
    public final TextView tvCommentsCount;
    public final TextView tvLikesCount;
    // variables
    private PostDetailViewModel mPostDetailViewModel;
    private Post mPost;

    /**
     * Created on the first pass that has a view model, then reused and repointed at whichever view
     * model is current.
     */
    private OnClickListenerImpl mClickListener;

    public ItemPostDetailAddCommentsViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: slot 0 for the view model and slot 1 for the post.
        super(bindingComponent, root, 2);
        // Slots are the root (0), report button (1), comments count (2), like icon (3) and likes
        // count (4).
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnLookMoreReport = (Button) bindings[1];
        // Each tagged view's tag is cleared after lookup.
        this.btnLookMoreReport.setTag(null);
        this.ivJoinCommentsLikes = (ImageView) bindings[3];
        this.ivJoinCommentsLikes.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentsCount = (TextView) bindings[2];
        this.tvCommentsCount.setTag(null);
        this.tvLikesCount = (TextView) bindings[4];
        this.tvLikesCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; it falls inside both the 0x5 and 0x6 masks, so both
            // binding blocks run on the next pass.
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
        // Id 58 sets the view model and 56 the post; any other id returns false without changing
        // state.
        boolean variableSet = true;
        switch (variableId) {
            case 58:
                setPostDetailViewModel((com.velnovo.beauty.viewModel.mbar.PostDetailViewModel) variable);
                break;
            case 56:
                setPost((com.velnovo.beauty.bean.base.Post) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPostDetailViewModel(PostDetailViewModel PostDetailViewModel) {
        // Registers the new object in observed slot 0, so its change notifications arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, PostDetailViewModel);
        this.mPostDetailViewModel = PostDetailViewModel;
        synchronized(this) {
            // Bit 0x1 only triggers the listener block (mask 0x5), not the post-derived views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public PostDetailViewModel getPostDetailViewModel() {
        return mPostDetailViewModel;
    }
    public void setPost(Post Post) {
        // Registers the post in observed slot 1, so its change notifications arrive at
        // onFieldChange with localFieldId 1.
        updateRegistration(1, Post);
        this.mPost = Post;
        synchronized(this) {
            // Bit 0x2 only triggers the post block (mask 0x6), leaving the click listener
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public Post getPost() {
        return mPost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observed slot number back to the variable whose dirty bit must be set.
        switch (localFieldId) {
            case 0 :
                return onChangePostDetailViewModel((com.velnovo.beauty.viewModel.mbar.PostDetailViewModel) object, fieldId);
            case 1 :
                return onChangePost((com.velnovo.beauty.bean.base.Post) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostDetailViewModel(PostDetailViewModel PostDetailViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (field id 0) schedules a rebind; other property ids
            // return false.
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
            // Snapshot and reset happen under the lock, so a setter racing with this pass sets new
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int postLikesCount = 0;
        boolean postHasLiked = false;
        com.velnovo.beauty.viewModel.mbar.PostDetailViewModel postDetailViewModel = mPostDetailViewModel;
        com.velnovo.beauty.bean.base.Post post = mPost;
        java.lang.String postType = null;
        int IsReport = 0;
        java.lang.String StringPostCommentsCount = null;
        java.lang.String postLikesCountJavaLangString = null;
        boolean PostTypeEqualsReport = false;
        boolean postHasLikedPostHasLiked = false;
        int postCommentsCount = 0;
        View.OnClickListener postDetailViewModelMoreReportClick = null;
        Drawable PostHasLikedJavaLangObjectNullIvJoinCommentsLikesAndroidDrawableIvPraiseRedIvJoinCommentsLikesAndroidDrawableIvPraiseGrey = null;

        // Runs when the view model changed or everything is invalidated; with a null view model
        // the listener stays null and clicks are cleared below.
        if ((dirtyFlags & 0x5L) != 0) {
            if(postDetailViewModel != null) {
                // read postDetailViewModel::moreReportClick
                OnClickListenerImpl impl;
                // The listener instance is allocated once and then only repointed, avoiding a new
                // object per rebind.
                if (mClickListener == null) {
                    impl = new OnClickListenerImpl();
                    mClickListener = impl;
                } else {
                    impl = mClickListener;
                }
                postDetailViewModelMoreReportClick = impl.setValue(postDetailViewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null post the defaults hold: counts 0, not liked and null type, which yields
            // "0" texts, a grey clickable icon and a hidden report button.
            if(post != null) {
                // read post.likes_count
                postLikesCount = post.getLikes_count();
                // read post.has_liked
                postHasLiked = post.isHas_liked();
                // read post.type
                postType = post.getType();
                // read post.comments_count
                postCommentsCount = post.getComments_count();
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(postHasLiked) {
                        dirtyFlags |= 0x10L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x80L;
                }
            }

            // read String.valueOf(post.likes_count)
            postLikesCountJavaLangString = java.lang.String.valueOf(postLikesCount);
            // read post.has_liked ? false : true
            postHasLikedPostHasLiked = !(postHasLiked);
            // read post.has_liked ? @drawable/iv_praise_red : @drawable/iv_praise_grey
            PostHasLikedJavaLangObjectNullIvJoinCommentsLikesAndroidDrawableIvPraiseRedIvJoinCommentsLikesAndroidDrawableIvPraiseGrey = (postHasLiked) ? (getDrawableFromResource(getRoot(), R.drawable.iv_praise_red)) : (getDrawableFromResource(getRoot(), R.drawable.iv_praise_grey));
            // read String.valueOf(post.comments_count)
            java.lang.String postCommentsCountJavaLangString = java.lang.String.valueOf(postCommentsCount);
            // read post.type.equals("report")
            if (postType != null) {
                // A null type skips the comparison, leaving the button hidden; the match is exact
                // and case-sensitive.
                PostTypeEqualsReport = postType.equals("report");
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(PostTypeEqualsReport) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read String.valueOf(post.comments_count) + @string/people
            StringPostCommentsCount = new StringBuilder().append(postCommentsCountJavaLangString)
                    .append(getRoot().getResources().getString(R.string.people)).toString();
            // read post.type.equals("report") ? View.VISIBLE : View.GONE
            IsReport = PostTypeEqualsReport ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Passing null here removes any click handler left by an earlier view model.
            this.btnLookMoreReport.setOnClickListener(postDetailViewModelMoreReportClick);
        }
        // Example: likes 5, has_liked true, type "report", comments 12 gives a visible button, a
        // red non-clickable icon, the text "12" followed by the people string, and the text "5".
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnLookMoreReport.setVisibility(IsReport);
            // The icon accepts taps only while the post is not yet liked.
            this.ivJoinCommentsLikes.setClickable(postHasLikedPostHasLiked);
            ImageViewBindingAdapter.setImageDrawable(this.ivJoinCommentsLikes, PostHasLikedJavaLangObjectNullIvJoinCommentsLikesAndroidDrawableIvPraiseRedIvJoinCommentsLikesAndroidDrawableIvPraiseGrey);
            TextViewBindingAdapter.setText(this.tvCommentsCount, StringPostCommentsCount);
            TextViewBindingAdapter.setText(this.tvLikesCount, postLikesCountJavaLangString);
        }
    }

    public static ItemPostDetailAddCommentsViewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPostDetailAddCommentsViewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build the binding for it, with an optional
        // parent.
        return (ItemPostDetailAddCommentsViewBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_post_detail_add_comments_view, root, attachToRoot, bindingComponent);
    }

    public static ItemPostDetailAddCommentsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPostDetailAddCommentsViewBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates without a parent and then applies bind, so the layout-tag check still runs.
        return bind(inflater.inflate(R.layout.item_post_detail_add_comments_view, null, false), bindingComponent);
    }

    public static ItemPostDetailAddCommentsViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPostDetailAddCommentsViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, is rejected with a RuntimeException.
        if (!"layout/item_post_detail_add_comments_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPostDetailAddCommentsViewBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PostDetailViewModel value;
        public OnClickListenerImpl setValue(PostDetailViewModel _value) {
            this.value = _value;
            // Returns null for a null view model, so the button gets no listener rather than one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model most recently set by executeBindings.
            this.value.moreReportClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
