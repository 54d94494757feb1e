/*
 * Binds one product row: a round image shows the product's category icon and a text view shows the
 * product title, next to a divider that gets no data. setProduct stores the product, observes it
 * in slot 0, sets dirty bit 0x1 and asks for a rebind. executeBindings then fetches
 * product.getCategory(), observes that category in slot 1, and pushes the icon URL through
 * GlideUtils.imageLoader and the title through TextViewBindingAdapter. Every write to mDirtyFlags
 * happens under the object's monitor, and executeBindings takes and clears the flags in one step.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;

public class ItemMakeupBoxViewBinding extends ViewDataBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 3 of the bindings array is found by the divider's id, and indices 0 to 2 are the
     * tagged views, which gives the count of 4 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_item_divider, 3);
    }
    private final android.widget.LinearLayout mboundView0;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.view.View viewItemDivider;
    private com.velnovo.beauty.bean.base.Product mProduct;

    public ItemMakeupBoxViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable-listener slots: slot 0 for the product and slot 1 for its
        // category.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.viewItemDivider = (android.view.View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x7 and the 0x5 masks in executeBindings, so a full refresh
                // recomputes every view even when no product was set, and the texts then come out
                // null.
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

    /**
     * Returns false for any id other than 60, so the caller can see the variable was not taken; a
     * value that is not a Product makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 60 :
                setProduct((com.velnovo.beauty.bean.base.Product) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(com.velnovo.beauty.bean.base.Product Product) {
        // Moves slot 0's listener to the new product before storing it, so later changes on that
        // product reach onFieldChange with localFieldId 0.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public com.velnovo.beauty.bean.base.Product getProduct() {
        return mProduct;
    }

    /**
     * Routes a change notice by slot, 0 to the product handler and 1 to the category handler; any
     * other slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.velnovo.beauty.bean.base.Product) object, fieldId);
            case 1 :
                return onChangeCategoryProd((com.velnovo.beauty.bean.base.Category) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.velnovo.beauty.bean.base.Product Product, int fieldId) {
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
    /**
     * A change on the category sets only bit 0x2, which passes the 0x7 mask but not 0x5, so the
     * icon is reloaded and the title is left as it is.
     */
    private boolean onChangeCategoryProd(com.velnovo.beauty.bean.base.Category CategoryProd, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being written set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String productTitle = null;
        com.velnovo.beauty.bean.base.Product product = mProduct;
        java.lang.String categoryProductIconUrl = null;
        com.velnovo.beauty.bean.base.Category categoryProduct = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (product != null) {
                    // read product.category
                    categoryProduct = product.getCategory();
                }
                // Re-points slot 1 at the category the product holds now; a null product or a null
                // category leaves slot 1 with nothing to observe.
                updateRegistration(1, categoryProduct);


                if (categoryProduct != null) {
                    // read product.category.iconUrl
                    categoryProductIconUrl = categoryProduct.getIcon_url();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                if (product != null) {
                    // read product.title
                    productTitle = product.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a product whose getCategory() returns null gives a null URL, and that
            // null is still handed to GlideUtils.imageLoader.
            GlideUtils.imageLoader(this.mboundView1, categoryProductIconUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productTitle);
        }
    }

    public static ItemMakeupBoxViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMakeupBoxViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil creates this class for R.layout.item_makeup_box_view.
        return (ItemMakeupBoxViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_makeup_box_view, root, attachToRoot, bindingComponent);
    }

    public static ItemMakeupBoxViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMakeupBoxViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_makeup_box_view, null, false), bindingComponent);
    }

    public static ItemMakeupBoxViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMakeupBoxViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not the layout tag, an untagged view
        // included.
        if (!"layout/item_makeup_box_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMakeupBoxViewBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): categoryProduct
        flag 2 (0x4L): null
    flag mapping end*/
}
