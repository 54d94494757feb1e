package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemBeautyqImageViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivBeautyqImage;
    // variables
    private com.velnovo.beauty.bean.base.Section mSection;

    /**
     * Starts with every bit set, so the binding counts as pending before anything else runs; the
     * constructor's invalidateAll then narrows it. Bit 0x1 marks a new or changed Section, 0x2
     * marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemBeautyqImageViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.ivBeautyqImage = (android.widget.ImageView) bindings[0];
        // Clearing the tag means a later bind() on this same view fails the tag check and throws.
        this.ivBeautyqImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Must match the id passed to notifyPropertyChanged in setSection; any other id is
            // reported as not set.
            case 65 :
                setSection((com.velnovo.beauty.bean.base.Section) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSection(@Nullable com.velnovo.beauty.bean.base.Section Section) {
        // Slot 0 must match case 0 in onFieldChange; the observer moves to the new Section.
        updateRegistration(0, Section);
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Nullable
    public com.velnovo.beauty.bean.base.Section getSection() {
        return mSection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSection((com.velnovo.beauty.bean.base.Section) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSection(com.velnovo.beauty.bean.base.Section Section, int fieldId) {
        switch (fieldId) {
            // Only field id 0 triggers a rebind; notifications for other ids return false and
            // leave the image unchanged.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // The snapshot is taken and cleared under the lock. A change that arrives while
            // binding runs sets its bit again and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionImage_url = null;
        com.velnovo.beauty.bean.base.Section section = mSection;

        // 0x3 covers both the Section bit and the full-rebind bit, so either one reloads the
        // image.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no Section the loader is still called, with a null URL.
                if (section != null) {
                    // read section.image_url
                    sectionImage_url = section.getImage_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velnovo.beauty.utils.GlideUtils.UILImageLoad(this.ivBeautyqImage, sectionImage_url);
        }
    }
    /**
     * Inflates the view contained with the root element <layout>.
     *
     * @param inflater The LayoutInflater used to inflate the view
     * @param root The view group to which the view will be added if attachToRoot is true
     * @param attachToRoot Whether to attach the inflated hierarchy to the root or not
     * @return The new binding instance which contains the view as a property
     */
     @NonNull
     public static ItemBeautyqImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
     }
     /**
      * Inflates the view contained with the root element <layout>.
      *
      * @param inflater The LayoutInflater used to inflate the view
      * @param root The view group to which the view will be added if attachToRoot is true
      * @param attachToRoot Whether to attach the inflated hierarchy to the root or not
      * @param bindingComponent The DataBindingComponent to use for this binding or null.
      * @return The new binding instance which contains the view as a property
      */
     @NonNull
     public static ItemBeautyqImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
         return android.databinding.DataBindingUtil.<ItemBeautyqImageViewBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_beautyq_image_view, root, attachToRoot, bindingComponent);
     }
    /**
     * Inflates the view contained with the root element <layout>.
     *
     * @param inflater The LayoutInflater used to inflate the view
     * @return The new binding instance which contains the view as a property
     */
     @NonNull
     public static ItemBeautyqImageViewBinding inflate(@NonNull LayoutInflater inflater) {
         return inflate(inflater, DataBindingUtil.getDefaultComponent());
     }
     /**
      * Inflates the view contained with the root element <layout>.
      *
      * @param inflater The LayoutInflater used to inflate the view
      * @param bindingComponent The DataBindingComponent to use for this binding or null.
      * @return The new binding instance which contains the view as a property
      */
     @NonNull
     public static ItemBeautyqImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
         // With a null parent, the root's layout_* attributes have no parent to resolve against.
         return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_beautyq_image_view, null, false), bindingComponent);
     }
    @NonNull
    public static ItemBeautyqImageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBeautyqImageViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, including one whose tag an earlier binding
        // already cleared.
        if (!"layout/item_beautyq_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBeautyqImageViewBinding(bindingComponent, view);
    }
}
