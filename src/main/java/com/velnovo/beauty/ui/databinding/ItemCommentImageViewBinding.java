/*
 * Binds one picked image in the comment editor to an ImageItem and a CommentActivity. The image
 * path loads into an ImageView, the item's mimeType is written into the description EditText, and
 * all three image buttons share one listener that calls the activity's onAskClick with the tapped
 * view. Neither variable is observed, so views refresh only when a setter is called again or
 * invalidateAll runs.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.bean.ImageItem;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.mbar.CommentActivity;
import com.velnovo.beauty.utils.GlideUtils;

public class ItemCommentImageViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider is the only view with no binding expression, so it is found by id in slot 6
        // rather than by tag.
        sViewsWithIds.put(R.id.view_item_divider, 6);
    }

    @NonNull
    public final EditText etImageDes;

    @NonNull
    public final ImageButton ibtnBeautyPic;

    @NonNull
    public final ImageButton ibtnDeletePic;

    @NonNull
    public final ImageButton ibtnReplacePic;
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private CommentActivity mCommentActivity;
    /**
     * Bit layout: 1 = CommentActivity, 2 = ImageItem, 4 = full rebind. It starts at -1 until the
     * constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;
    private ImageItem mImageItem;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    @NonNull
    public final View viewItemDivider;

    public ItemCommentImageViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: neither variable is registered for change notifications.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etImageDes = (EditText) bindings[2];
        this.etImageDes.setTag(null);
        this.ibtnBeautyPic = (ImageButton) bindings[5];
        this.ibtnBeautyPic.setTag(null);
        this.ibtnDeletePic = (ImageButton) bindings[3];
        this.ibtnDeletePic.setTag(null);
        this.ibtnReplacePic = (ImageButton) bindings[4];
        this.ibtnReplacePic.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.viewItemDivider = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemCommentImageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentImageViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged with this layout's marker, including one with a null tag, by
        // throwing.
        if ("layout/item_comment_image_view_0".equals(view.getTag())) {
            return new ItemCommentImageViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemCommentImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_comment_image_view, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCommentImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCommentImageViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment_image_view, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Unknown ids return false so the caller can tell the variable was not used by this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 20:
                setCommentActivity((CommentActivity) variable);
                return true;
            case 32:
                setImageItem((ImageItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCommentActivity(@Nullable CommentActivity CommentActivity) {
        // Only a plain assignment with no registration; state changes inside the activity never
        // trigger a rebind on their own.
        this.mCommentActivity = CommentActivity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public CommentActivity getCommentActivity() {
        return this.mCommentActivity;
    }

    public void setImageItem(@Nullable ImageItem ImageItem) {
        // Later edits to this ImageItem's path or mimeType are not seen until setImageItem is
        // called again.
        this.mImageItem = ImageItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public ImageItem getImageItem() {
        return this.mImageItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change callback can arrive for this binding.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so setter calls made during binding mark bits for
            // the next pass.
            this.mDirtyFlags = 0;
        }
        CommentActivity commentActivity = this.mCommentActivity;
        ImageItem imageItem = this.mImageItem;
        String PathImageItem = null;
        String TypeImageItem = null;
        View.OnClickListener androidViewViewOnClickListenerCl = null;
        // Mask 5 is activity or full rebind. With a null activity the listener stays null and the
        // buttons below lose their clicks.
        if ((dirtyFlags & 5) != 0 && (commentActivity != null)) {

            if (this.mAndroidViewViewOnCl == null) {
                this.mAndroidViewViewOnCl = new OnClickListenerImpl();
            }
            androidViewViewOnClickListenerCl = this.mAndroidViewViewOnCl.setValue(commentActivity);
        }

        // Mask 6 is image item or full rebind. A null item leaves path and type null, and both go
        // to the views as null.
        if ((dirtyFlags & 6) != 0 && (imageItem != null)) {

            PathImageItem = imageItem.path;
            TypeImageItem = imageItem.mimeType;
        }

        if ((dirtyFlags & 6) != 0) {


            // The description field is filled with the item's mimeType, so any text typed there is
            // overwritten on each image rebind.
            TextViewBindingAdapter.setText(this.etImageDes, TypeImageItem);

            GlideUtils.imageLoadersquare(this.mboundView1, PathImageItem);
        }

        if ((dirtyFlags & 5) != 0) {


            // All three buttons get the same instance. The activity receives the tapped view and
            // must tell the buttons apart from it.
            this.ibtnBeautyPic.setOnClickListener(androidViewViewOnClickListenerCl);
            this.ibtnDeletePic.setOnClickListener(androidViewViewOnClickListenerCl);
            this.ibtnReplacePic.setOnClickListener(androidViewViewOnClickListenerCl);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CommentActivity value;

        /**
         * It returns null for a null activity, so no listener that would dereference null is ever
         * installed.
         */
        public OnClickListenerImpl setValue(CommentActivity value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onAskClick(arg0);
        }
    }
}
