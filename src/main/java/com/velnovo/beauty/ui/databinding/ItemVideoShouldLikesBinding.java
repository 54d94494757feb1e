/*
 * Binds a post row to a Post, loading the post's cover image fit-centred into an image view and
 * showing the post title in a text view. Setting the post, or a change reported by the post or its
 * cover, sets a dirty bit and requests a rebind. executeBindings copies and clears the bits and
 * touches only the views those bits affect. The cover is observed on its own and registered again
 * on each pass, so a change to the cover alone reloads the image.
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
import com.velnovo.beauty.utils.GlideUtils;

public class ItemVideoShouldLikesBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; all three come from binding tags.
        sViewsWithIds = null;
    }
    // views
    private final ImageView mboundView1;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    // variables
    private Post mPost;

    public ItemVideoShouldLikesBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the post's cover and 1 for the post, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which is in both masks used by executeBindings (0x7 and 0x6), so the first
        // pass binds both the image and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch(variableId) {
            // Id 56 matches the one setPost passes to notifyPropertyChanged; any other id returns
            // false.
            case 56 :
                setPost((Post) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setPost(Post Post) {
        // Registers the post in slot 1 so its later changes reach onChangePost.
        updateRegistration(1, Post);
        this.mPost = Post;
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the cover registered during executeBindings, not an object passed
                // to a setter.
                return onChangeCoverPost((Cover) object, fieldId);
            case 1 :
                return onChangePost((Post) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoverPost(Cover CoverPost, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: a cover change sets only 0x1; 0x1 & 0x7 is non-zero but 0x1 &
                        // 0x6 is zero, so only the image is reloaded and the title is left alone.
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
                        // Only field id 0 marks the post dirty; any other field id returns false
                        // and schedules nothing.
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
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so bits set while this pass runs survive into the
            // next one.
            mDirtyFlags = 0;
        }
        Post post = mPost;
        java.lang.String imageUrlCoverPost = null;
        java.lang.String titlePost = null;
        com.velnovo.beauty.bean.base.Cover CoverPost = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (post != null) {
                    // read post.cover
                    CoverPost = post.getCover();
                }
                // Follows the current post's cover; a null post or null cover drops the
                // observation of the old cover.
                updateRegistration(0, CoverPost);


                // A null post or cover leaves the URL null, and glideFitCenter is called with
                // null.
                if (CoverPost != null) {
                    // read CoverPost.image_url
                    imageUrlCoverPost = CoverPost.getImage_url();
                }
            // The title depends only on the post (0x2) or a full rebind (0x4), not on the cover
            // bit.
            if((dirtyFlags & 0x6L) != 0) {

                    if (post != null) {
                        // read post.title
                        titlePost = post.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            GlideUtils.glideFitCenter(this.mboundView1, imageUrlCoverPost);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, titlePost);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coverPost
        flag 1 (0x2L): post
        flag 2 (0x4L): null
    flag mapping end*/

    public static ItemVideoShouldLikesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoShouldLikesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemVideoShouldLikesBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_video_should_likes, root, attachToRoot, bindingComponent);
    }
    public static ItemVideoShouldLikesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoShouldLikesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_video_should_likes, null, false), bindingComponent);
    }
    public static ItemVideoShouldLikesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoShouldLikesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from item_video_should_likes and throws with the tag it
        // actually found.
        if (!"layout/item_video_should_likes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoShouldLikesBinding(bindingComponent, view);
    }
}
