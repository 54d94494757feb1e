/*
 * Binds one row of the random-draw layout to a Post, showing the post's cover image and title.
 * setPost registers the post in observer slot 1, and executeBindings registers that post's cover
 * in slot 0, so change events from either object come back through onFieldChange as dirty bits 0x2
 * and 0x1. The image reloads when any bit in 0x7 is set but the title only for 0x6, so a change in
 * the cover alone leaves the title as it is. TagFlowLayout and the divider are found by id and
 * exposed, but no data is bound to them here.
 */
package com.velnovo.beauty.ui.databinding;

import com.velnovo.beauty.bean.base.Cover;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;

public class ItemRandomDrawViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Both views are located by id into slots 3 and 4 and keep their tags.
        sViewsWithIds.put(R.id.view_item_divider, 3);
        sViewsWithIds.put(R.id.TagFlowLayout, 4);
    }
    // views
    public final com.zhy.view.flowlayout.TagFlowLayout TagFlowLayout;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.view.View viewItemDivider;
    // variables
    private Post mPost;

    public ItemRandomDrawViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 2 is the number of observer slots, 0 for the cover and 1 for the post.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.TagFlowLayout = (com.zhy.view.flowlayout.TagFlowLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.viewItemDivider = (android.view.View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls in both masks tested in executeBindings, so image and title are both
            // refreshed.
            mDirtyFlags = 0x4L;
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
     * Only id 56 is handled; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 56 :
                setPost((Post) variable);
                return true;
        }
        return false;
    }

    public void setPost(Post Post) {
        // Moves slot 1 to the new post so only its change events set bit 0x2.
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
        // Slot 0 is the cover and slot 1 the post; each handler reacts only to fieldId 0 and
        // returns false otherwise.
        switch (localFieldId) {
            case 0 :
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
        // Copies and zeroes the bits under the lock so setters during the pass are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnovo.beauty.bean.base.Cover coverPost = null;
        com.velnovo.beauty.bean.base.Post post = mPost;
        java.lang.String coverPostImageUrl = null;
        java.lang.String postTitle = null;

        // Example: a cover event sets 0x1; 0x1 & 0x7 is nonzero, so the cover is re-read,
        // re-registered and the image reloaded, while 0x1 & 0x6 is zero, so the title is neither
        // read nor set.
        if ((dirtyFlags & 0x7L) != 0) {


                if (post != null) {
                    // read post.cover
                    coverPost = post.getCover();
                }
                // Re-points slot 0 at the current post's cover, or clears it when the post or
                // cover is null, so a replaced cover stops triggering rebinds.
                updateRegistration(0, coverPost);


                if (coverPost != null) {
                    // read post.cover.image_url
                    coverPostImageUrl = coverPost.getImage_url();
                }


                // Read only for a new post (0x2) or a full refresh (0x4).
                if ((dirtyFlags & 0x6L) != 0) {

                        if (post != null) {
                            // read post.title
                            postTitle = post.getTitle();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives a null URL when the post or its cover is null.
            com.velnovo.beauty.utils.GlideUtils.imageLoaderXhdpi(this.mboundView1, coverPostImageUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, postTitle);
        }
    }

    public static ItemRandomDrawViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRandomDrawViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemRandomDrawViewBinding>inflate(inflater, R.layout.item_random_draw_view, root, attachToRoot, bindingComponent);
    }
    public static ItemRandomDrawViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRandomDrawViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_random_draw_view, null, false), bindingComponent);
    }
    public static ItemRandomDrawViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRandomDrawViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than layout/item_random_draw_view_0, null included, throws before a
        // binding is built.
        if (!"layout/item_random_draw_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRandomDrawViewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): post.cover
        flag 1 (0x2L): post
        flag 2 (0x4L): null
    flag mapping end*/
}
