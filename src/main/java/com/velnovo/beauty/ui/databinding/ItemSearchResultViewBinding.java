/*
 * Binds one search result row to a Post: cover image, author nickname, title, and labelled view
 * and like counts. setPost and the change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots the bits and recomputes only the groups those bits reach.
 * Each pass re-registers listeners on the post's author and cover, so edits to those nested
 * objects also trigger a pass. Instances come from the static bind and inflate methods.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Cover;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;

public class ItemSearchResultViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final View viewItemDivider;
    /**
     * The single variable read by executeBindings; set through setPost or setVariable with id 56.
     */
    private Post mPost;
    /**
     * Guarded by this object's lock: 1 author, 2 cover, 4 post, 8 full refresh from invalidateAll.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final ImageView coverImage;
    private final TextView nicknameText;
    private final TextView titleText;
    private final TextView viewsText;
    private final TextView likesText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding, so it is located by id into slot 6 and, unlike slots 0 to 5,
        // its tag is never cleared.
        sViewsWithIds.put(R.id.view_item_divider, 6);
    }

    public ItemSearchResultViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 author, 1 cover, 2 post, matching onFieldChange.
        super(bindingComponent, root, 3);
        // All bits stay set until invalidateAll narrows them to the full-refresh bit.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        coverImage = (ImageView) bindings[1];
        // Each tag was only needed by mapBindings to place the view in its slot.
        coverImage.setTag(null);
        nicknameText = (TextView) bindings[2];
        nicknameText.setTag(null);
        titleText = (TextView) bindings[3];
        titleText.setTag(null);
        viewsText = (TextView) bindings[4];
        viewsText.setTag(null);
        likesText = (TextView) bindings[5];
        likesText.setTag(null);
        viewItemDivider = (View) bindings[6];
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param root The root of the layout.
     * @return The layout that was inflated.
     */
    public static ItemSearchResultViewBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param root              The root of the layout.
     * @param bindingComponent The DataBindingComponent used for binding.
     * @return The layout that was inflated.
     */
    public static ItemSearchResultViewBinding bind(View root, DataBindingComponent bindingComponent) {
        // Rejects a root inflated from a different layout before any slot is cast.
        if (!"layout/item_search_result_view_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemSearchResultViewBinding(bindingComponent, root);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The layout that was inflated.
     */
    public static ItemSearchResultViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent used for binding.
     * @return The layout that was inflated.
     */
    public static ItemSearchResultViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_search_result_view, null, false), bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The layout that was inflated.
     */
    public static ItemSearchResultViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param root             The root of the layout.
     * @param attachToRoot     true to attach the inflated View to the root, false otherwise.
     * @param bindingComponent The DataBindingComponent used for binding.
     * @return The layout that was inflated.
     */
    public static ItemSearchResultViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSearchResultViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_search_result_view, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies masks 12, 13 and 14, so every view is rewritten.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 56 returns false, leaving the variable unset.
        switch (variableId) {
            case 56:
                setPost((Post) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPost(Post Post) {
        // Moves slot 2's listener to the new post before it is stored, so its whole-object changes
        // reach onChangePost.
        updateRegistration(2, Post);
        this.mPost = Post;
        synchronized (this) {
            // Bit 4 lies in masks 12, 13 and 14, so a new post recomputes text, nickname and
            // cover.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public Post getPost() {
        return this.mPost;
    }

    /**
     * Slot numbers are those given to updateRegistration in setPost and executeBindings.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAuthorPost((User) object, fieldId);
            case 1:
                return onChangeCoverPost((Cover) object, fieldId);
            case 2:
                return onChangePost((Post) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAuthorPost(User AuthorPost, int fieldId) {
        // Only fieldId 0, the whole-object change, sets a bit; other property ids return false and
        // schedule nothing. The cover and post handlers behave alike.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCoverPost(Cover CoverPost, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePost(Post Post, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps any change that lands mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int postViewsCount = 0;
        int postLikesCount = 0;
        Cover postCover = null;
        String postViews = null;
        String authorPostNickname = null;
        String coverPostImageUrl = null;
        String postTitle = null;
        User authorPost = null;
        Post post = this.mPost;
        String postLikes = null;
        // 15 covers all four bits; the inner masks choose which groups run.
        if ((15 & dirtyFlags) != 0) {
            // 12 is post or full refresh; an author change (flag 1) or cover change (flag 2)
            // leaves title and counts untouched.
            if ((12 & dirtyFlags) != 0) {
                if (post != null) {
                    postViewsCount = post.getViews_count();
                    postLikesCount = post.getLikes_count();
                    postTitle = post.getTitle();
                }
                // Label and count are joined with no separator: a likes_count of 12 gives the
                // likes string followed by 12. With a null post the counts stay 0, so both texts
                // still show their labels followed by 0.
                String likes = getRoot().getResources().getString(R.string.likes);
                postLikes = likes + postLikesCount;
                String views = getRoot().getResources().getString(R.string.views);
                postViews = views + postViewsCount;
            }
            if ((13 & dirtyFlags) != 0) {
                if (post != null) {
                    authorPost = post.getAuthor();
                }
                // Re-registering points slot 0 at the current author, so later changes to that
                // object reach onChangeAuthorPost.
                updateRegistration(0, authorPost);
                if (authorPost != null) {
                    authorPostNickname = authorPost.getNickname();
                }
            }
            // 14 is cover, post or full refresh; flag 2 alone reloads only the image.
            if ((14 & dirtyFlags) != 0) {
                if (post != null) {
                    postCover = post.getCover();
                }
                updateRegistration(1, postCover);
                if (postCover != null) {
                    coverPostImageUrl = postCover.getImage_url();
                }
            }
        }
        // The URL is null when the post or its cover is missing.
        if ((14 & dirtyFlags) != 0) {
            GlideUtils.imageLoaderXhdpi(this.coverImage, coverPostImageUrl);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, authorPostNickname);
        }
        // Only written when recomputed above, so stale locals never reach these views.
        if ((12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, postTitle);
            TextViewBindingAdapter.setText(this.viewsText, postViews);
            TextViewBindingAdapter.setText(this.likesText, postLikes);
        }
    }
}
