/*
 * Holds the views of the activity_bind_phone layout as public fields: the phone and code inputs, a
 * label and two buttons. The activity can then read and wire these views itself. The constructor
 * locates all six views, five by id and the root through its binding tag, and then flags a full
 * refresh. executeBindings only clears the dirty flags, so the binding sets no view content. The
 * static inflate and bind methods create instances from an inflater or from an existing tagged
 * view.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.user.LoginViewModel;

public class ActivityBindPhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnBindPhone;
    public final Button btnGetVerificationCode;
    public final EditText etPhoneNumber;
    public final EditText etVerificationCode;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView tvVerification;

    static {
        // Every child view is found by id, at slots 1 to 5; only the root at slot 0 comes from its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone_number, 1);
        sViewsWithIds.put(R.id.tv_verification, 2);
        sViewsWithIds.put(R.id.btn_get_verification_code, 3);
        sViewsWithIds.put(R.id.et_verification_code, 4);
        sViewsWithIds.put(R.id.btn_bind_phone, 5);
    }

    public ActivityBindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observer slot, which onFieldChange reads as slot 0.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBindPhone = (Button) bindings[5];
        this.btnGetVerificationCode = (Button) bindings[3];
        this.etPhoneNumber = (EditText) bindings[1];
        this.etVerificationCode = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here, since the children were located by id.
        this.mboundView0.setTag(null);
        this.tvVerification = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-refresh bit; bit 1 is the one onChangeLoginViewMod sets.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for id 36 and false for any other id; no field is written in either case.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 36:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLoginViewModel(LoginViewModel loginViewModel) {
    }

    public LoginViewModel getLoginViewModel() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A notice in slot 0 is passed on; any other slot returns false and asks for no rebind.
        switch(localFieldId) {
            case 0:
                return onChangeLoginViewMod((LoginViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoginViewMod(LoginViewModel LoginViewMod, int fieldId) {
        switch(fieldId) {
            // Field id 0 means a whole-object change and sets bit 1; any other field id returns
            // false.
            case 0:
                synchronized(this) {
                        this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // The flags are still read and zeroed under the lock, so hasPendingBindings returns false
        // once a pass has run.
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
        }
        return;
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with a parent lets the new view be attached to it when
        // attachToRoot is true.
        return (ActivityBindPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the root is inflated detached and then checked by bind.
        return bind(inflater.inflate(R.layout.activity_bind_phone, null, false), bindingComponent);
    }

    public static ActivityBindPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other tag, or none, raises a
        // RuntimeException naming the tag found.
        if ("layout/activity_bind_phone_0".equals(view.getTag())) {
            return new ActivityBindPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
