/*
 * Binds the wheel area-picker layout: two text buttons, three WheelViews and a root LinearLayout.
 * All six are captured into fields once, in the constructor. No binding expression reads the
 * AddressViewModel variable. The dirty-flag methods keep the usual protocol, but executeBindings
 * only clears the bits and never touches a view. Callers work with the public view fields
 * directly.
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

public class ViewWheelAreaPickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to its index in the array from mapBindings: cancel 1, confirm 2,
        // province 3, city 4, district 5. Index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.id_province, 3);
        sViewsWithIds.put(R.id.id_city, 4);
        sViewsWithIds.put(R.id.id_district, 5);
    }
    // views
    public final android.widget.TextView btnCancel;
    public final android.widget.TextView btnConfirm;
    public final com.velnovo.beauty.ui.view.wheelview.WheelView idCity;
    public final com.velnovo.beauty.ui.view.wheelview.WheelView idDistrict;
    public final com.velnovo.beauty.ui.view.wheelview.WheelView idProvince;
    /**
     * The root layout is captured only so its binding tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;

    // the variable is declared in the layout but no binding expression uses it
    public void setAddressViewModel(com.velnovo.beauty.viewModel.user.AddressViewModel AddressViewModel) {
    }
    /**
     * This returns null whatever was passed to setAddressViewModel, because nothing is stored.
     */
    public com.velnovo.beauty.viewModel.user.AddressViewModel getAddressViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observer slot, and a change on it is routed to
        // onChangeAddressViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressViewModel((com.velnovo.beauty.viewModel.user.AddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressViewModel(com.velnovo.beauty.viewModel.user.AddressViewModel AddressViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1; any other field id returns false and schedules no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public ViewWheelAreaPickerBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot is declared, and mapBindings fills six entries: the root plus the five
        // id-mapped views.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.TextView) bindings[1];
        this.btnConfirm = (android.widget.TextView) bindings[2];
        this.idCity = (com.velnovo.beauty.ui.view.wheelview.WheelView) bindings[4];
        this.idDistrict = (com.velnovo.beauty.ui.view.wheelview.WheelView) bindings[5];
        this.idProvince = (com.velnovo.beauty.ui.view.wheelview.WheelView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the five child views are found by id rather than by
        // binding tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and replaces the all-ones starting value.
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 5 is reported as handled but its value is not kept; any other id returns
            // false.
            case 5 :
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the bits makes hasPendingBindings return false after the pass; no view is
            // updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ViewWheelAreaPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewWheelAreaPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewWheelAreaPickerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velnovo.beauty.ui.R.layout.view_wheel_area_picker, root, attachToRoot, bindingComponent);
    }
    public static ViewWheelAreaPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewWheelAreaPickerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnovo.beauty.ui.R.layout.view_wheel_area_picker, null, false), bindingComponent);
    }
    public static ViewWheelAreaPickerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewWheelAreaPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other view throws
        // RuntimeException with the tag it found.
        if (!"layout/view_wheel_area_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewWheelAreaPickerBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
