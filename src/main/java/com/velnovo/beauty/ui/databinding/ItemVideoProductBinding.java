/*
 * Binds a product row to a Product and a VideoPlayViewModel. The row shows the product's category
 * icon in a circular image and the product title, marks the add icon as selected from the
 * favourited flag, and sends taps on that icon to the view model. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those
 * bits and updates only the views whose bits are set. The product's category is observed as a
 * third object, registered again on each pass, so a change to the category alone reloads the icon.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Category;
import com.velnovo.beauty.bean.base.Product;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.viewModel.home.VideoPlayViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemVideoProductBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_add_makeup has an id but no binding tag, so it is found by id and takes slot 4, after
        // the four tagged views.
        sViewsWithIds.put(R.id.rl_add_makeup, 4);
    }
    // views
    public final CircleImageView circlePlayAllPhoto;
    public final ImageView ivAddMakeup;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlAddMakeup;
    public final TextView tvMakeupInfo;
    // variables
    private VideoPlayViewModel mVideoPlayVM;
    private Product mProduct;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ItemVideoProductBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the view model, 1 for the product and 2 for the product's
        // category, matching the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Five slots: indices 0 to 3 come from binding tags in the layout and index 4 comes from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.circlePlayAllPhoto = (CircleImageView) bindings[1];
        // Binding tags are cleared once the views are captured; rlAddMakeup was found by id, so it
        // has no binding tag to clear.
        this.circlePlayAllPhoto.setTag(null);
        this.ivAddMakeup = (ImageView) bindings[3];
        this.ivAddMakeup.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddMakeup = (RelativeLayout) bindings[4];
        this.tvMakeupInfo = (TextView) bindings[2];
        this.tvMakeupInfo.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first pass binds every view, replacing the all-ones starting value
        // of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in all three masks used by executeBindings (0x9, 0xe, 0xa), so it
                // forces every view to be bound again.
                mDirtyFlags = 8L;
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
            // The same id that setVideoPlayVM passes to notifyPropertyChanged; 60 likewise matches
            // setProduct.
            case 87 :
                setVideoPlayVM((VideoPlayViewModel) variable);
                break;
            case 60 :
                setProduct((Product) variable);
                break;
            default:
                // Unknown ids return false, so a caller can tell this layout has no such variable.
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setVideoPlayVM(VideoPlayViewModel VideoPlayVM) {
        // Registers the new view model in slot 0 in place of any earlier one, so its later changes
        // reach onChangeVideoPlayVM.
        updateRegistration(0, VideoPlayVM);
        this.mVideoPlayVM = VideoPlayVM;
        synchronized(this) {
            // Bit 0x1 affects only the click listener, since mask 0x9 is the only mask in
            // executeBindings that includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public VideoPlayViewModel getVideoPlayVM() {
        return mVideoPlayVM;
    }

    public void setProduct(Product Product) {
        // Example: setProduct sets 0x2, which hits masks 0xe and 0xa but not 0x9, so the icon,
        // title and selected state refresh while the click listener stays as it is.
        updateRegistration(1, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public Product getProduct() {
        return mProduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other value is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoPlayVM((VideoPlayViewModel) object, fieldId);
            case 1 :
                return onChangeProduct((Product) object, fieldId);
            case 2 :
                return onChangeCategoryProd((Category) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayVM(VideoPlayViewModel VideoPlayVM, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty; any other field id returns false and
            // schedules nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProduct(Product Product, int fieldId) {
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
    private boolean onChangeCategoryProd(Category CategoryProduct, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: a category change sets only 0x4; 0x4 & 0xe is non-zero but 0x4
                        // & 0xa is zero, so only the icon is reloaded.
                        mDirtyFlags |= 0x4L;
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
            // Reading and clearing the bits under one lock means a bit set by another thread
            // during this pass is kept for the next pass, not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlayViewModel videoPlayVM = mVideoPlayVM;
        Product product = mProduct;
        java.lang.String imageUrlCategoryProdu = null;
        android.view.View.OnClickListener androidViewViewOnCli = null;
        boolean hasFavoritedProduct = false;
        com.velnovo.beauty.bean.base.Category categoryProduct = null;
        java.lang.String titleProduct = null;

        if ((dirtyFlags & 0x9L) != 0) {


                if (videoPlayVM != null) {
                    // read videoPlayVM::addProductClick
                    android.view.View.OnClickListener androidViewViewOnClVideoPlayVMAddProductClickAndroidViewViewOnClickListener = ((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(videoPlayVM);
                    androidViewViewOnCli = androidViewViewOnClVideoPlayVMAddProductClickAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (product != null) {
                    // read product.category
                    categoryProduct = product.getCategory();
                }
                // Registered again on each product or category pass so the observed category
                // follows the current product; passing null drops the old registration.
                updateRegistration(2, categoryProduct);


                if (categoryProduct != null) {
                    // read categoryProduct.icon_url
                    imageUrlCategoryProdu = categoryProduct.getIcon_url();
                }
            // Title and favourite state depend only on the product, so a category-only change
            // (0x4) skips them.
            if((dirtyFlags & 0xaL) != 0) {

                    if (product != null) {
                        // read product.title
                        titleProduct = product.getTitle();
                        // read product.has_favorited
                        hasFavoritedProduct = product.isHas_favorited();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            GlideUtils.imageLoader(this.circlePlayAllPhoto, imageUrlCategoryProdu);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Selected state follows has_favorited; with a null product it is false and the title
            // is set to null.
            this.ivAddMakeup.setSelected(hasFavoritedProduct);
            TextViewBindingAdapter.setText(this.tvMakeupInfo, titleProduct);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.ivAddMakeup.setOnClickListener(androidViewViewOnCli);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VideoPlayViewModel value;
        public OnClickListenerImpl setValue(VideoPlayViewModel value) {
            this.value = value;
            // Returning null rather than this lets the caller pass the result straight to
            // setOnClickListener, which removes the listener when there is no view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on to the view model's addProductClick.
            this.value.addProductClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoPlayVM
        flag 1 (0x2L): product
        flag 2 (0x4L): categoryProduct
        flag 3 (0x8L): null
    flag mapping end*/

    public static ItemVideoProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemVideoProductBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_video_product, root, attachToRoot, bindingComponent);
    }
    public static ItemVideoProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent view, then relies on bind to check the root tag.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_video_product, null, false), bindingComponent);
    }
    public static ItemVideoProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVideoProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag shows the view was inflated from item_video_product; any other view throws.
        if (!"layout/item_video_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoProductBinding(bindingComponent, view);
    }
}
