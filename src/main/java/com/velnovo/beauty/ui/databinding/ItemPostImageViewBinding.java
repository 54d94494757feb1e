/*
 * Binds one row of the post-image editor layout, holding its views plus a NewPostActivity and an
 * ImageItem and pushing their values into those views. Each setter sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views tied to the bits that were set. The static inflate and bind methods
 * create instances, and the constructor calls invalidateAll so the first pass fills every view.
 * The three image buttons share one click listener that forwards to NewPostActivity.onPostClick.
 */
package com.velnovo.beauty.ui.databinding;

import com.lzy.imagepicker.bean.ImageItem;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.mbar.NewPostActivity;

public class ItemPostImageViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.view_item_divider to slot 6 so mapBindings finds the divider by id; slots 0 to 5
     * are the views whose tags the constructor clears after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_item_divider, 6);
    }
    // views
    public final android.widget.EditText etImageDes;
    public final android.widget.ImageButton ibtnBeautyPic;
    public final android.widget.ImageButton ibtnDeletePic;
    public final android.widget.ImageButton ibtnReplacePic;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    public final android.view.View viewItemDivider;
    // variables
    private NewPostActivity mNewPost;
    private ImageItem mImageItem;
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ItemPostImageViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Fills a 7-slot array, indices 0 to 6, and each index is cast below to a fixed view type,
        // so a layout whose views sit at other indices fails with ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etImageDes = (android.widget.EditText) bindings[2];
        this.etImageDes.setTag(null);
        this.ibtnBeautyPic = (android.widget.ImageButton) bindings[5];
        this.ibtnBeautyPic.setTag(null);
        this.ibtnDeletePic = (android.widget.ImageButton) bindings[3];
        this.ibtnDeletePic.setTag(null);
        this.ibtnReplacePic = (android.widget.ImageButton) bindings[4];
        this.ibtnReplacePic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // The divider was located by id rather than by tag, so its tag is left as it is.
        this.viewItemDivider = (android.view.View) bindings[6];
        setRootTag(root);
        // Sets only bit 0x4, which falls in both masks tested in executeBindings (0x5 and 0x6), so
        // the first pass sets the text, image and listeners even before any variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with 0x4; since 0x4 matches
            // every mask, nothing set earlier is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * True from any setter or invalidateAll until the next executeBindings clears the bits.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 46 and 32 go to their typed setters, whose casts throw ClassCastException for a value of
     * the wrong type; any other id returns false to report that this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 46 :
                setNewPost((NewPostActivity) variable);
                return true;
            case 32 :
                setImageItem((ImageItem) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1: at the next pass 0x1 & 0x5 is nonzero, so the listeners are rebuilt, while 0x1
     * & 0x6 is zero, so the text and image are left alone.
     */
    public void setNewPost(NewPostActivity NewPost) {
        this.mNewPost = NewPost;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public NewPostActivity getNewPost() {
        return mNewPost;
    }
    /**
     * Sets bit 0x2: 0x2 & 0x6 is nonzero, so the text and image reload, and 0x2 & 0x5 is zero, so
     * the listeners stay as they are.
     */
    public void setImageItem(ImageItem ImageItem) {
        this.mImageItem = ImageItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public ImageItem getImageItem() {
        return mImageItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits inside the lock means a setter that runs during this pass
        // marks a new rebind instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageItemDescription = null;
        java.lang.String imageItemImageUrl = null;
        NewPostActivity newPost = mNewPost;
        com.lzy.imagepicker.bean.ImageItem imageItem = mImageItem;
        android.view.View.OnClickListener androidViewViewOnCli = null;

        // Example: after only setNewPost, dirtyFlags is 0x1, so this block runs and both 0x6
        // blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // The single OnClickListenerImpl is created once and then only retargeted. With a
                // null activity the listener stays null and the buttons below are given no
                // listener.
                if (newPost != null) {
                    // read newPost::onPostClick
                    androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(newPost));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item both strings stay null and are passed on as null to setText and
                // imageLoadersquare.
                if (imageItem != null) {
                    // read imageItem.mimeType
                    imageItemDescription = imageItem.mimeType;
                    // read imageItem.path
                    imageItemImageUrl = imageItem.path;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etImageDes, imageItemDescription);
            com.velnovo.beauty.utils.GlideUtils.imageLoadersquare(this.mboundView1, imageItemImageUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All three buttons share one listener instance, so the View passed to onPostClick is
            // what distinguishes them.
            this.ibtnBeautyPic.setOnClickListener(androidViewViewOnCli);
            this.ibtnDeletePic.setOnClickListener(androidViewViewOnCli);
            this.ibtnReplacePic.setOnClickListener(androidViewViewOnCli);
        }
    }

    public static ItemPostImageViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPostImageViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemPostImageViewBinding>inflate(inflater, R.layout.item_post_image_view, root, attachToRoot, bindingComponent);
    }
    public static ItemPostImageViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind so the root tag is
     * checked.
     */
    public static ItemPostImageViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_post_image_view, null, false), bindingComponent);
    }
    public static ItemPostImageViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPostImageViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/item_post_image_view_0 is accepted; any other tag,
        // null included, throws before a binding is built.
        if (!"layout/item_post_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPostImageViewBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NewPostActivity value;
        /**
         * Returns null for a null activity and this otherwise, so the result can be installed
         * directly as the listener.
         */
        public OnClickListenerImpl setValue(NewPostActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPostClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newPost
        flag 1 (0x2L): imageItem
        flag 2 (0x4L): null
    flag mapping end*/
}
