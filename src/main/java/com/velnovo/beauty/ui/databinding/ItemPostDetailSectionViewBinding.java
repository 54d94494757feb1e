/*
 * Binds one Section to a row that shows its image and its description text. setSection registers
 * the section in observable slot 0, marks bit 0x1 and requests a rebind. A change notification
 * from the section with field id 0 marks the same bit. executeBindings takes and clears the flags
 * under the lock, then loads the image URL through GlideUtils and sets the description. Both
 * values are recomputed together whenever the section bit or the full-invalidate bit is pending.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velnovo.beauty.bean.base.Section;
import com.velnovo.beauty.utils.GlideUtils;

public class ItemPostDetailSectionViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivSection;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvSectionDes;
    // variables
    @Nullable
    private Section mSection;
    // dirty flag
    // 0x1: section, 0x2: all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPostDetailSectionViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The superclass is given one observable slot for the section, and mapBindings collects
        // three views: the root at index 0, the image at 1 and the text at 2.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivSection = (android.widget.ImageView) bindings[1];
        this.ivSection.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvSectionDes = (android.widget.TextView) bindings[2];
        // Each captured view has its layout tag cleared.
        this.tvSectionDes.setTag(null);
        setRootTag(root);
        // invalidateAll sets the 0x2 "all" bit, so the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so overwriting the flags
                // loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 65 is accepted; any other id leaves the binding unchanged and
            // returns false.
            case 65 :
                setSection((Section) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSection(@Nullable Section Section) {
        // Registering in slot 0 routes later change notifications from this section to
        // onFieldChange.
        updateRegistration(0, Section);
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        // The rebind is only scheduled here; the views change when executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public Section getSection() {
        return mSection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSection((Section) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSection(Section Section, int fieldId) {
        // Only fieldId 0 marks the section dirty. Any other property id returns false and
        // schedules nothing.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step keeps bits set during the pass
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Section section = mSection;
        java.lang.String sectionImageUrl = null;
        java.lang.String sectionDescription = null;
        // 0x3 covers section or all. A null section leaves both values null, and they are still
        // passed on, so the image loader and the text view receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (section != null) {
                // read section.image_url
                sectionImageUrl = section.getImage_url();
                // read section.description
                sectionDescription = section.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            GlideUtils.imageLoaderXhdpi(this.ivSection, sectionImageUrl);
            TextViewBindingAdapter.setText(this.tvSectionDes, sectionDescription);
        }
    }
    @NonNull
    public static com.velnovo.beauty.ui.databinding.ItemPostDetailSectionViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.velnovo.beauty.ui.databinding.ItemPostDetailSectionViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.velnovo.beauty.ui.databinding.ItemPostDetailSectionViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_post_detail_section_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.velnovo.beauty.ui.databinding.ItemPostDetailSectionViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.velnovo.beauty.ui.databinding.ItemPostDetailSectionViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then checked and bound through
        // bind.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_post_detail_section_view, null, false), bindingComponent);
    }
    @NonNull
    public static com.velnovo.beauty.ui.databinding.ItemPostDetailSectionViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.velnovo.beauty.ui.databinding.ItemPostDetailSectionViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_post_detail_section_view_0". Any other tag, or
        // none, throws a RuntimeException.
        if (!"layout/item_post_detail_section_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.velnovo.beauty.ui.databinding.ItemPostDetailSectionViewBinding(bindingComponent, view);
    }
}
