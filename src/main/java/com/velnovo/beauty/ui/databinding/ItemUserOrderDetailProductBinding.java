/*
 * Binds one Goods item to an order-detail product row: cover image, title, and a price text built
 * from price, a string resource and quantity. A click anywhere on the row is forwarded to the
 * order-detail activity. setGood and setOrderDetail set dirty bits 0x2 and 0x4 and request a
 * rebind. The good is observed in listener slot 1 and its cover in slot 0, re-registered on each
 * pass that reads it. executeBindings clears the bits and refreshes only the views tied to them,
 * keeping one OnClickListenerImpl that is re-aimed at the current activity.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Cover;
import com.velnovo.beauty.bean.base.Goods;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.user.OrderDetailActivity;
import com.velnovo.beauty.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemUserOrderDetailProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rlNameAndPrice and dividerLine have ids but no bound values, so mapBindings places them
        // at indices 4 and 5; the bound views take 0 to 3 and have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.rl_name_and_price, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
    }
    // views
    public final View dividerLine;
    public final CircleImageView ivProductLogo;
    public final LinearLayout llProduct;
    public final RelativeLayout rlNameAndPrice;
    public final TextView tvProductName;
    public final TextView tvProductPriceAmount;
    // variables
    private Goods mGood;
    private OrderDetailActivity mOrderDetail;
    /**
     * Created on the first pass that has an activity and reused afterwards; only its target
     * changes.
     */
    private OnClickListenerImpl mOnClickListener;

    public ItemUserOrderDetailProductBinding(DataBindingComponent bindingComponent, View root) {
        // Two listener slots: 0 for the cover and 1 for the good.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dividerLine = (View) bindings[5];
        this.ivProductLogo = (CircleImageView) bindings[1];
        this.ivProductLogo.setTag(null);
        this.llProduct = (LinearLayout) bindings[0];
        this.llProduct.setTag(null);
        this.rlNameAndPrice = (RelativeLayout) bindings[4];
        this.tvProductName = (TextView) bindings[2];
        this.tvProductName.setTag(null);
        this.tvProductPriceAmount = (TextView) bindings[3];
        this.tvProductPriceAmount.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit 0x8, which every mask in executeBindings includes, so the
        // first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Id 26 is the good and id 49 the activity; other ids return false, and a value of the wrong
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 26: {
                setGood((Goods) variable);
                return true;
            }
            case 49: {
                setOrderDetail((OrderDetailActivity) variable);
                return true;
            }
        }
        return false;
    }

    public void setGood(Goods Good) {
        updateRegistration(1, Good);
        this.mGood = Good;
        synchronized(this) {
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public Goods getGood() {
        return mGood;
    }
    /**
     * The activity is stored but not registered for change notifications, so only another call to
     * this setter rebinds the click listener.
     */
    public void setOrderDetail(OrderDetailActivity OrderDetail) {
        this.mOrderDetail = OrderDetail;
        synchronized(this) {
            this.mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public OrderDetailActivity getOrderDetail() {
        return mOrderDetail;
    }

    /**
     * Slot 0 is the cover registered during executeBindings and slot 1 the good; only field id 0
     * sets a bit, and any other id returns false with no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCover((Cover) object, fieldId);
            case 1 :
                return onChangeGood((Goods) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCover(Cover object, int fieldId) {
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
    private boolean onChangeGood(Goods object, int fieldId) {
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
        // Clearing under the lock means bits set by a setter during this pass start a new rebind
        // instead of vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Cover cover = null;
        String goodTitle = null;
        int goodNumber = 0;
        Goods good = mGood;
        String priceText = null;
        View.OnClickListener orderDetailProductClickAndroidViewViewOrderDetailProductBinding1 = null;
        String goodCoverImage_url = null;
        OrderDetailActivity orderDetail = mOrderDetail;

        // 0xb is the cover, the good or full refresh; the inner 0xa block leaves out the cover, so
        // a cover-only change reloads just the image.
        if ((dirtyFlags & 0xbL) != 0) {
                if ((dirtyFlags & 0xaL) != 0) {
                        String goodPrice = null;
                        if (good != null) {
                                // read good.title, good.number, good.price
                                goodTitle = good.getTitle();
                                goodNumber = good.getNumber();
                                goodPrice = good.getPrice();
                        }
                        // read good.price + getString(R.string.product_x) + good.number
                        String goodPriceWithSuffix = goodPrice + getRoot().getResources().getString(R.string.product_x);
                        priceText = goodPriceWithSuffix + goodNumber;
                }
                // read good.cover
                if (good != null) {
                        cover = good.getCover();
                }
                // Re-points slot 0 at the current cover, or at nothing if the good or its cover is
                // null, so a later change to that cover rebinds the image.
                updateRegistration(0, cover);

                if (cover != null) {
                        // read cover.getImage_url()
                        goodCoverImage_url = cover.getImage_url();
                }
        }
        // 0xc is the activity or full refresh; with a null activity the listener local stays null
        // and the row's click listener is cleared.
        if ((dirtyFlags & 0xcL) != 0) {

                if (orderDetail != null) {
                        // read orderDetail::productClick
                        if (mOnClickListener == null) {
                                mOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the shared instance now aimed at this activity.
                        orderDetailProductClickAndroidViewViewOrderDetailProductBinding1 = mOnClickListener.setValue(orderDetail);
                }
        }

        // Reloads on cover, good or full-refresh changes, passing null when there is no cover.
        if ((dirtyFlags & 0xbL) != 0) {
                GlideUtils.imageLoader(this.ivProductLogo,
                        goodCoverImage_url);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.llProduct.setOnClickListener(orderDetailProductClickAndroidViewViewOrderDetailProductBinding1);
        }
        // Title and price text depend only on the good, so a cover or activity change leaves them
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.tvProductName, goodTitle);
                TextViewBindingAdapter.setText(this.tvProductPriceAmount, priceText);
        }
    }

    /**
     * Overloads only default the DataBindingComponent; the parentless inflate creates the root
     * unattached and calls bind directly.
     */
    public static ItemUserOrderDetailProductBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserOrderDetailProductBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemUserOrderDetailProductBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_user_order_detail_product, root, attachToRoot, bindingComponent);
    }

    public static ItemUserOrderDetailProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserOrderDetailProductBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_user_order_detail_product, null, false), bindingComponent);
    }

    public static ItemUserOrderDetailProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's root tag, so a view from
     * another layout can't be wrapped.
     */
    public static ItemUserOrderDetailProductBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_user_order_detail_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserOrderDetailProductBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private OrderDetailActivity value;
        /**
         * Returns null for a null activity, so the row gets no listener instead of a listener with
         * no target.
         */
        public OnClickListenerImpl setValue(OrderDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to the activity's productClick; executeBindings installs this
         * listener only after setValue received a non-null activity.
         */
        @Override
        public void onClick(View arg0) {
            this.value.productClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cover
        flag 1 (0x2L): good
        flag 2 (0x4L): orderDetail
        flag 3 (0x8L): null
    flag mapping end*/
}
