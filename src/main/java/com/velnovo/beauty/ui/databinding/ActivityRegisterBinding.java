/*
 * Holds typed references to the phone-number, verification-code, nickname and register views of
 * the activity_register layout, looked up once in the constructor from the inflated tree. Creation
 * goes through the inflate overloads or through bind, which refuses a root whose tag does not name
 * this layout. setVariable accepts variable id 36 without storing it, and one observed slot (local
 * field 0) is reserved for that view-model type. A change reported on that slot sets dirty bit
 * 0x1. executeBindings only clears the dirty flags, since no view here is bound to an expression.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;

public class ActivityRegisterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 are the views with ids; slot 0 is the root LinearLayout. The array size of 9
     * passed to mapBindings depends on these numbers.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_phone_number, 1);
        sViewsWithIds.put(R.id.tv_verification, 2);
        sViewsWithIds.put(R.id.btn_get_verification_code, 3);
        sViewsWithIds.put(R.id.et_verification_code, 4);
        sViewsWithIds.put(R.id.ll_input_nickname, 5);
        sViewsWithIds.put(R.id.et_nick_name, 6);
        sViewsWithIds.put(R.id.view_nickname_line, 7);
        sViewsWithIds.put(R.id.btn_register, 8);
    }
    // views
    public final android.widget.Button btnGetVerificationCode;
    public final android.widget.Button btnRegister;
    public final android.widget.EditText etNickName;
    public final android.widget.EditText etPhoneNumber;
    public final android.widget.EditText etVerificationCode;
    public final android.widget.LinearLayout llInputNickname;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvVerification;
    public final android.view.View viewNicknameLine;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, the one onFieldChange handles as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnGetVerificationCode = (android.widget.Button) bindings[3];
        this.btnRegister = (android.widget.Button) bindings[8];
        this.etNickName = (android.widget.EditText) bindings[6];
        this.etPhoneNumber = (android.widget.EditText) bindings[1];
        this.etVerificationCode = (android.widget.EditText) bindings[4];
        this.llInputNickname = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so the tag no longer matches what bind expects.
        this.mboundView0.setTag(null);
        this.tvVerification = (android.widget.TextView) bindings[2];
        this.viewNicknameLine = (android.view.View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit tied to no variable, so a full invalidation does not
                // mark the view-model bit 0x1.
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

    /**
     * Returns true for id 36 and false for any other id. The passed value is not kept, so
     * getLoginViewModel still returns null afterwards.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 36 :
                // loginViewModel is accepted but not used by this layout
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Has no body, so the argument is neither stored nor registered on the observed slot.
     */
    public void setLoginViewModel(@Nullable com.velnovo.beauty.viewModel.user.LoginViewModel LoginViewModel) {
    }
    @Nullable
    public com.velnovo.beauty.viewModel.user.LoginViewModel getLoginViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewMod((com.velnovo.beauty.viewModel.user.LoginViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks bit 0x1 dirty and returns true, which lets the base class request a rebind;
     * any other field id is ignored and returns false.
     */
    private boolean onChangeLoginViewMod(com.velnovo.beauty.viewModel.user.LoginViewModel LoginViewMod, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag string, for example
        // when a view from another layout is passed in.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loginViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
