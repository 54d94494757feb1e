/*
 * Binds one row of an address list, where an Address fills the name, phone and address text and
 * the default-address radio button. An AddressViewModel receives taps from the delete, edit and
 * radio views. Both objects are observed, so setting or changing either ORs its bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the flags and updates only
 * the view groups whose bits are set, reusing one click listener across passes. Instances come
 * from the static inflate or bind methods, which require the layout's root tag.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Address;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.user.AddressViewModel;

public class ItemAddressListViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivDeleteAddress;
    public final ImageView ivEditAddress;
    public final RadioButton rbtnSetDefaultAddress;
    public final View viewItemDivider;
    private Address mAddress;
    private AddressViewModel mAddressViewModel;
    /**
     * Created on first need in executeBindings and reused afterwards, so a rebind only swaps its
     * target view model.
     */
    private OnClickListenerImpl mClickListener;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    /**
     * Forwards each click to addressListClick along with the clicked view, so one listener serves
     * the delete, edit and radio views.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AddressViewModel value;

        public OnClickListenerImpl setValue(AddressViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the listeners rather than
            // install one with no target.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.addressListClick(arg0);
        }
    }

    static {
        // The divider is found by its id at index 7 instead of by a binding tag, and it is exposed
        // without any bound value.
        sViewsWithIds.put(R.id.view_item_divider, 7);
    }

    public ItemAddressListViewBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 observes the Address and slot 1 the view model, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Eight slots hold the seven tagged views plus the divider mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivDeleteAddress = (ImageView) bindings[5];
        this.ivDeleteAddress.setTag(null);
        this.ivEditAddress = (ImageView) bindings[6];
        this.ivEditAddress.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rbtnSetDefaultAddress = (RadioButton) bindings[4];
        this.rbtnSetDefaultAddress.setTag(null);
        this.viewItemDivider = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside masks 5, 6 and 7, so the pass after a full invalidation refreshes
            // every view group.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setAddress((Address) variable);
                break;
            case 5:
                setAddressViewModel((AddressViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddress(Address Address) {
        // Registers the new Address in slot 0 before storing it, so its later field-0 changes set
        // bit 1 through onChangeAddress.
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public Address getAddress() {
        return this.mAddress;
    }

    public void setAddressViewModel(AddressViewModel AddressViewModel) {
        // Observing the view model in slot 1 makes its field-0 changes set bit 2, which
        // re-installs the listeners.
        updateRegistration(1, AddressViewModel);
        this.mAddressViewModel = AddressViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public AddressViewModel getAddressViewModel() {
        return this.mAddressViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddress((Address) object, fieldId);
            case 1:
                return onChangeAddressViewM((AddressViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAddress(Address Address, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeAddressViewM(AddressViewModel AddressViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean checked = false;
        boolean clickable = false;
        String defaultText = null;
        String phoneNumber = null;
        View.OnClickListener clickListener = null;
        Address address = this.mAddress;
        int isDefault = 0;
        AddressViewModel addressViewModel = this.mAddressViewModel;
        String addressText = null;
        String trueName = null;
        // Mask 7 matches any bit, mask 5 matches the Address or a full invalidation, and mask 6
        // matches the view model or a full invalidation.
        if ((7 & dirtyFlags) != 0) {
            if ((5 & dirtyFlags) != 0 && address != null) {
                phoneNumber = address.getPhone_number();
                addressText = address.getAddress();
                trueName = address.getTrue_name();
            }
            if (address != null) {
                // A null address leaves isDefault at 0, which counts as not default.
                isDefault = address.getIs_default();
            }
            if (addressViewModel != null) {
                OnClickListenerImpl listenerImpl;
                // The listener object is made once and then retargeted on each pass.
                if (this.mClickListener == null) {
                    listenerImpl = new OnClickListenerImpl();
                    this.mClickListener = listenerImpl;
                } else {
                    listenerImpl = this.mClickListener;
                }
                clickListener = listenerImpl.setValue(addressViewModel);
            }
            // Only the value 1 marks the default address; any other number is treated as not
            // default.
            boolean isDefaultAddress = isDefault == 1;
            if ((5 & dirtyFlags) != 0) {
                if (isDefaultAddress) {
                    dirtyFlags = (dirtyFlags | 16) | 256;
                } else {
                    dirtyFlags = (dirtyFlags | 8) | 128;
                }
            }
            if ((7 & dirtyFlags) != 0) {
                if (isDefaultAddress) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((5 & dirtyFlags) != 0) {
                checked = isDefaultAddress;
                // Example: is_default 1 gives a checked button with the default_address text that
                // ignores taps. Is_default 0 gives an unchecked button with the set_default text
                // whose taps reach the view model.
                defaultText = isDefaultAddress ? getRoot().getResources().getString(R.string.default_address) : getRoot().getResources().getString(R.string.set_default);
            }
            // the default address can't be set as default again
            clickable = !isDefaultAddress;
        }
        if ((6 & dirtyFlags) != 0) {
            // With a null view model, clickListener is null here, which removes the previous
            // listeners from both icons.
            this.ivDeleteAddress.setOnClickListener(clickListener);
            this.ivEditAddress.setOnClickListener(clickListener);
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, trueName);
            TextViewBindingAdapter.setText(this.mboundView2, phoneNumber);
            TextViewBindingAdapter.setText(this.mboundView3, addressText);
            CompoundButtonBindingAdapter.setChecked(this.rbtnSetDefaultAddress, checked);
            TextViewBindingAdapter.setText(this.rbtnSetDefaultAddress, defaultText);
        }
        if ((7 & dirtyFlags) != 0) {
            // Runs on any bit because both the listener and the default state feed it; with
            // clickable false the button ignores taps but still shows as checked.
            ViewBindingAdapter.setOnClick(this.rbtnSetDefaultAddress, clickListener, clickable);
        }
    }

    public static ItemAddressListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAddressListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAddressListViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_address_list_view, root, attachToRoot, bindingComponent);
    }

    public static ItemAddressListViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAddressListViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_address_list_view, null, false), bindingComponent);
    }

    public static ItemAddressListViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAddressListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other view raises a
        // RuntimeException that reports the tag found.
        if ("layout/item_address_list_view_0".equals(view.getTag())) {
            return new ItemAddressListViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
