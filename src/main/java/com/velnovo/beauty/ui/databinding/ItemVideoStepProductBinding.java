/*
 * Binds one Product to a row that shows the product's title and the icon of its category. There
 * are two observable slots: slot 0 is the product set through setProduct, and slot 1 is the
 * product's current category, re-registered on each bind that has any dirty bit. Bit 0x1 marks a
 * product change, 0x2 a category change and 0x4 a full invalidation. The title is refreshed only
 * on 0x1 or 0x4, while the icon is reloaded on any of the three. bind checks the root tag before
 * it builds the object.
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

import com.velnovo.beauty.bean.base.Category;
import com.velnovo.beauty.bean.base.Product;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;

public class ItemVideoStepProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView ivStepProductIcon;
    private final LinearLayout mboundView0;
    public final TextView tvStepProductDesc;
    // variables
    private Product mProduct;

    public ItemVideoStepProductBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 reserves slot 0 for the product and slot 1 for the category nested inside
        // it.
        super(bindingComponent, root, 2);
        // Three tagged views and no id-only views, so sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivStepProductIcon = (ImageView) bindings[1];
        this.ivStepProductIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStepProductDesc = (TextView) bindings[2];
        this.tvStepProductDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces both the title and the icon to refresh on the next
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 60 is the only variable accepted here; other ids return false.
            case 60 :
                setProduct((Product) variable);
                return true;
        }
        return false;
    }

    public void setProduct(Product Product) {
        // Re-points slot 0 at the new product so its whole-object change notices reach
        // onChangeProduct.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public Product getProduct() {
        return mProduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((Product) object, fieldId);
            // Slot 1 holds the category registered in executeBindings, so a change on the category
            // arrives here rather than on the product.
            case 1 :
                return onChangeCategory((Category) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(Product Product, int fieldId) {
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
    private boolean onChangeCategory(Category Category, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only the icon depends on the category; for example, a category notice
                        // gives flags 0x2, where 0x2 & 0x5 is 0 so the title is left alone, and
                        // 0x2 & 0x7 is non-zero so the icon reloads.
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
            // Snapshot and reset under the lock, so notices that arrive mid-bind queue another
            // pass.
            mDirtyFlags = 0;
        }
        final Product product = mProduct;
        final String productTitle = product != null ? product.getTitle() : null;
        final Category category = product != null ? product.getCategory() : null;
        // Observation follows the product's current category; a null product yields a null
        // category, which clears slot 1.
        if ((dirtyFlags & 0x7L) != 0) {
            // observe the product's category for changes
            updateRegistration(1, category);
        }
        // A missing category passes a null URL on to GlideUtils.
        final String categoryIconUrl = category != null ? category.getIcon_url() : null;

        // Mask 0x5 refreshes the title on a product change or a full invalidation, but not on a
        // category-only change.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvStepProductDesc, productTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Every dirty case reaches this point, because a new product, a changed category or an
            // invalidation can each change the icon URL.
            GlideUtils.imageLoaderXhdpi(this.ivStepProductIcon, categoryIconUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemVideoStepProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoStepProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemVideoStepProductBinding>inflate(inflater, R.layout.item_video_step_product, root, attachToRoot, bindingComponent);
    }
    public static ItemVideoStepProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoStepProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_video_step_product, null, false), bindingComponent);
    }
    public static ItemVideoStepProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoStepProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not belong to item_video_step_product by throwing a
        // RuntimeException.
        if (!"layout/item_video_step_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoStepProductBinding(bindingComponent, view);
    }

}
