/*
 * Binds one product row of an order: a Goods value supplies the title, a price-and-quantity line
 * and, through its Cover, the image URL loaded into a circular logo. Setting the good, or a change
 * reported by the good or by its cover, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs are dirty. The cover is registered again on every pass that touches the image, so a
 * good that swaps its cover is followed. Instances come from the inflate and bind factories, which
 * check the layout tag first.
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
import com.velnovo.beauty.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemUserOrderProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bound expression are mapped here to indices 4 and 5, after the bound
     * views 0 to 3, so mapBindings can still place them in the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_name_and_price, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
    }
    // views
    public final View dividerLine;
    public final CircleImageView ivProductLogo;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlNameAndPrice;
    public final TextView tvProductName;
    public final TextView tvProductPriceAmount;
    // variables
    private Goods mGood;

    /**
     * Bit 0x1 marks the cover changed, 0x2 the good changed and 0x4 a full invalidate; the
     * constructor's invalidateAll replaces this starting value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemUserOrderProductBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observed slots: slot 0 holds the cover and slot 1 the good,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings walks the root's views into an array of 6, so each index used below must
        // stay below 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dividerLine = (View) bindings[5];
        this.ivProductLogo = (CircleImageView) bindings[1];
        this.ivProductLogo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlNameAndPrice = (RelativeLayout) bindings[4];
        this.tvProductName = (TextView) bindings[2];
        this.tvProductName.setTag(null);
        this.tvProductPriceAmount = (TextView) bindings[3];
        this.tvProductPriceAmount.setTag(null);
        // setRootTag lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 alone passes both masks 0x7 and 0x6 in
                // executeBindings, so every view is rebound.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 26 is the variable id routed to setGood; any other id returns false to show this
            // layout has no such variable.
            case 26 :
                setGood((Goods) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGood(Goods good) {
        // Slot 1 moves its change listener from the previous good to this one, so later changes to
        // the good trigger onChangeGood.
        updateRegistration(1, good);
        this.mGood = good;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells anyone observing this binding that its good variable changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public Goods getGood() {
        return mGood;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true makes the binding
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCoverGood((Cover) object, fieldId);
            case 1 :
                return onChangeGood((Goods) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoverGood(Cover CoverGood, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for a change to all properties; a change to one named property of
            // the cover is not handled and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGood(Goods Good, int fieldId) {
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
        // The snapshot and reset happen under the same lock the setters use, so bits set by a
        // setter while binding runs are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int goodNumber = 0;
        java.lang.String textViewAndroidStringProduct123 = null;
        com.velnovo.beauty.bean.base.Goods good = mGood;
        java.lang.String coverImageUrl = null;
        com.velnovo.beauty.bean.base.Cover coverGood = null;
        java.lang.String goodTitle = null;
        java.lang.String goodPrice = null;

        // Mask 0x7 covers cover, good and full invalidate; with a null good, null is registered in
        // slot 0 and the URL stays null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (good != null) {
                    coverGood = good.getCover();
                }
                updateRegistration(0, coverGood);

                if (coverGood != null) {
                    coverImageUrl = coverGood.getImage_url();
                }
        }
        // Mask 0x6 leaves out the cover bit, so a cover-only change skips the text work.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null good the locals keep their defaults, so the price line reads null,
                // then the separator, then 0.
                if (good != null) {
                    goodTitle = good.getTitle();
                    goodNumber = good.getNumber();
                    goodPrice = good.getPrice();
                }

                // price, localized separator, then quantity
                textViewAndroidStringProduct123 = goodPrice + getRoot().getResources().getString(R.string.product_x) + goodNumber;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The image view and the URL, even a null one, go straight to GlideUtils.imageLoader.
            GlideUtils.imageLoader(this.ivProductLogo, coverImageUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvProductName, goodTitle);
            TextViewBindingAdapter.setText(this.tvProductPriceAmount, textViewAndroidStringProduct123);
        }
    }

    public static ItemUserOrderProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserOrderProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates this binding for the layout, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ItemUserOrderProductBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_user_order_product, root, attachToRoot, bindingComponent);
    }
    public static ItemUserOrderProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserOrderProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_user_order_product, null, false), bindingComponent);
    }
    public static ItemUserOrderProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUserOrderProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout raises a
        // RuntimeException.
        if (!"layout/item_user_order_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserOrderProductBinding(bindingComponent, view);
    }
}
