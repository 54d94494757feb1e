package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;

public class ItemChosenAddressViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has an id but no bound expression, so it is found by id and given slot 5.
        // mapBindings therefore needs 6 slots, 0 to 5.
        sViewsWithIds.put(R.id.view_item_divider, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.RadioButton rbChosen;
    @NonNull
    public final android.view.View viewItemDivider;
    // variables
    private com.velnovo.beauty.bean.base.Address mAddress;
    private com.velnovo.beauty.viewModel.user.ChosenAddressViewModel mChosenAddressVM;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    /**
     * Every bit is set until the constructor's invalidateAll runs. 0x1 is the Address, 0x2 the
     * view model and 0x4 a full rebind; 0x8 and 0x10 record which is_default branch was taken.
     */
    private long mDirtyFlags = -1L;
    public ItemChosenAddressViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two observed fields: Address in slot 0 and the view model in slot 1. These
        // must match the slots in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rbChosen = (android.widget.RadioButton) bindings[1];
        this.rbChosen.setTag(null);
        this.viewItemDivider = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Ids 4 and 17 must match the ids passed to notifyPropertyChanged in the setters; any
            // other id is reported as not set.
            case 4 :
                setAddress((com.velnovo.beauty.bean.base.Address) variable);
                break;
            case 17 :
                setChosenAddressVM((com.velnovo.beauty.viewModel.user.ChosenAddressViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddress(@Nullable com.velnovo.beauty.bean.base.Address Address) {
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.velnovo.beauty.bean.base.Address getAddress() {
        return mAddress;
    }
    public void setChosenAddressVM(@Nullable com.velnovo.beauty.viewModel.user.ChosenAddressViewModel ChosenAddressVM) {
        updateRegistration(1, ChosenAddressVM);
        this.mChosenAddressVM = ChosenAddressVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.velnovo.beauty.viewModel.user.ChosenAddressViewModel getChosenAddressVM() {
        return mChosenAddressVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((com.velnovo.beauty.bean.base.Address) object, fieldId);
            case 1 :
                return onChangeChosenAddres((com.velnovo.beauty.viewModel.user.ChosenAddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddress(com.velnovo.beauty.bean.base.Address Address, int fieldId) {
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
    private boolean onChangeChosenAddres(com.velnovo.beauty.viewModel.user.ChosenAddressViewModel ChosenAddressVM, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty; other notifications are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so changes arriving during binding schedule
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String addressPhone_number = null;
        int addressIs_default = 0;
        boolean androidDatabindingDynamicUtilUnboxAddressIs_defaultInt1 = false;
        android.view.View.OnClickListener androidViewViewOnClickChosenAddressVM = null;
        java.lang.String addressAddress = null;
        com.velnovo.beauty.viewModel.user.ChosenAddressViewModel chosenAddressVM = mChosenAddressVM;
        com.velnovo.beauty.bean.base.Address address = mAddress;
        boolean androidDatabindingDynamicBooleanAddressIs_defaultInt1 = false;
        java.lang.String addressTrue_name = null;

        // 0x5 means Address or full rebind; the three texts and the checked state depend only on
        // the address.
        if ((dirtyFlags & 0x5L) != 0) {

                if (address != null) {
                    // read address.phone_number
                    addressPhone_number = address.getPhone_number();
                    // read address.is_default
                    addressIs_default = address.getIs_default();
                    // read address.address
                    addressAddress = address.getAddress();
                    // read address.true_name
                    addressTrue_name = address.getTrue_name();
                }

                // read AddressIs_default == 1
                androidDatabindingDynamicUtilUnboxAddressIs_defaultInt1 = (addressIs_default) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidDatabindingDynamicUtilUnboxAddressIs_defaultInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Only is_default == 1 checks the button. Any other value, or no Address at all
                // (read as 0), leaves it unchecked and sets the texts to null.
                androidDatabindingDynamicBooleanAddressIs_defaultInt1 = androidDatabindingDynamicUtilUnboxAddressIs_defaultInt1 ? true : false;
        }
        // 0x6 means view model or full rebind; only the click listener depends on it.
        if ((dirtyFlags & 0x6L) != 0) {

                // One listener instance is reused across rebinds and repointed at the current view
                // model. With no view model the button gets a null click handler, and the cached
                // instance still holds the previous model but is not attached.
                if (chosenAddressVM != null) {
                    // reuse the cached listener, creating it on first use
                    androidViewViewOnClickChosenAddressVM = ((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(chosenAddressVM);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressTrue_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addressPhone_number);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, addressAddress);
            // The checked state always comes from is_default, so a rebind after an Address change
            // overwrites whatever the user toggled. Clicks are handed to the view model instead.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbChosen, androidDatabindingDynamicBooleanAddressIs_defaultInt1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rbChosen.setOnClickListener(androidViewViewOnClickChosenAddressVM);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velnovo.beauty.viewModel.user.ChosenAddressViewModel value;
        public OnClickListenerImpl setValue(com.velnovo.beauty.viewModel.user.ChosenAddressViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener at all, rather
            // than one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check because value is non-null whenever this listener is attached;
            // setValue returns null otherwise.
            this.value.radioButtonClick(arg0); 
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
     public static ItemChosenAddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
     public static ItemChosenAddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
         return android.databinding.DataBindingUtil.<ItemChosenAddressViewBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.item_chosen_address_view, root, attachToRoot, bindingComponent);
     }
    /**
     * Inflates the view contained with the root element <layout>.
     *
     * @param inflater The LayoutInflater used to inflate the view
     * @return The new binding instance which contains the view as a property
     */
     @NonNull
     public static ItemChosenAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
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
     public static ItemChosenAddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
         return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.item_chosen_address_view, null, false), bindingComponent);
     }
    @NonNull
    public static ItemChosenAddressViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChosenAddressViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_chosen_address_view and must not have been bound before,
        // since binding clears this tag.
        if (!"layout/item_chosen_address_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChosenAddressViewBinding(bindingComponent, view);
    }

}
