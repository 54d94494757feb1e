/*
 * Exposes the views of the activity_add_address form (name, phone, province choice, address and
 * submit button) as typed fields, and keeps an AddAddressViewModel that no expression in the
 * layout reads. The constructor maps six slots by id, clears the root's tag and marks a rebind
 * due, and executeBindings only resets the dirty flags. setVariable takes id 3 for the view model.
 * That setter neither registers nor dirties anything, so setting the model never causes a rebind.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;

/**
 * Binding for activity_add_address.
 * The new/edit address form. The view model is only held; the fields are read and filled by
 * AddAddressActivity, and its addAddressClick is wired by android:onClick.
 */
public class ActivityAddAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 and these five ids take slots 1 to 5, giving the six slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.et_real_name, 1);
        sViewsWithIds.put(R.id.et_phone_number, 2);
        sViewsWithIds.put(R.id.tv_chosen_provinces, 3);
        sViewsWithIds.put(R.id.et_real_address, 4);
        sViewsWithIds.put(R.id.btn_submit_address, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText etRealName;
    public final android.widget.EditText etPhoneNumber;
    public final android.widget.TextView tvChosenProvinces;
    public final android.widget.EditText etRealAddress;
    public final android.widget.Button btnSubmitAddress;
    // variables
    private com.velnovo.beauty.viewModel.user.AddAddressViewModel mAddAddressViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddAddressBinding(DataBindingComponent bindingComponent, View root) {
        // No fields are observed, which matches setAddAddressViewModel registering nothing.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etRealName = (android.widget.EditText) bindings[1];
        this.etPhoneNumber = (android.widget.EditText) bindings[2];
        this.tvChosenProvinces = (android.widget.TextView) bindings[3];
        this.etRealAddress = (android.widget.EditText) bindings[4];
        this.btnSubmitAddress = (android.widget.Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // This starts as true and turns false only for an unknown id, so the return value says
        // whether this binding took the variable.
        boolean variableSet = true;
        switch(variableId) {
            // Ids are per variable, not per binding: in this package the ranking model uses 1 and
            // the address list model uses 5.
            case 3 :
                setAddAddressViewModel((com.velnovo.beauty.viewModel.user.AddAddressViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddAddressViewModel(com.velnovo.beauty.viewModel.user.AddAddressViewModel AddAddressViewModel) {
        // No expression of the layout reads it, so it is only kept.
        this.mAddAddressViewModel = AddAddressViewModel;
    }

    public com.velnovo.beauty.viewModel.user.AddAddressViewModel getAddAddressViewModel() {
        // Returns the model last set, or null until setAddAddressViewModel is called.
        return mAddAddressViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no notification can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags here is what makes hasPendingBindings report false after the
            // first pass.
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static ActivityAddAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id is fixed here, so this overload always inflates activity_add_address
        // whatever root is given.
        return DataBindingUtil.<ActivityAddAddressBinding>inflate(inflater, R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_address, null, false), bindingComponent);
    }
    public static ActivityAddAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_add_address carries this tag; any other view throws.
        if (!"layout/activity_add_address_0".equals(view.getTag())) {
            // The root of this layout carries the tag "layout/activity_add_address_0"; passing the
            // EditText or button instead ends here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAddressBinding(bindingComponent, view);
    }
}
