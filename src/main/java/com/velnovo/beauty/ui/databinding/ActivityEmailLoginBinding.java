/*
 * Binds the email login layout to its views. The constructor picks the root LinearLayout, the two
 * EditText fields and the login Button out of the inflated tree, and the static inflate and bind
 * methods are the ways to create it. One long of dirty bits, guarded by the instance lock, tracks
 * pending work: invalidateAll and field-change callbacks set bits, hasPendingBindings reads them,
 * and executeBindings clears them. setVariable accepts variable id 36, but no view is filled from
 * a model value.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.user.LoginViewModel;

public class ActivityEmailLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_userName, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
    }

    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUserName;
    /**
     * Bit value 1 marks a model field change and bit value 2 a full invalidation. Starting at -1
     * sets every bit, so a binding is pending from the moment the object exists.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityEmailLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument declares one observable slot, which is why onFieldChange only handles
        // localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[3];
        this.etPassword = (EditText) bindings[2];
        this.etUserName = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag was only needed to locate it. Clearing it comes before setRootTag, which
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces earlier bits with the full-invalidation bit.
            // requestRebind then schedules executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 36 returns true, telling the caller the id belongs to this layout; any
        // other id returns false. The passed object is not kept here.
        boolean variableSet;
        switch (variableId) {
            case 36:
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLoginViewModel(@Nullable LoginViewModel viewModel) {
    }

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeLoginViewMod((LoginViewModel) object, fieldId);
            default:
                return changed;
        }
    }

    private boolean onChangeLoginViewMod(LoginViewModel loginViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only fieldId 0 sets bit 1 and reports a change. Other field ids leave the
                    // flags alone and return false.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed under one lock, so a bit set from another thread
            // either lands before this read or stays set for the next pass. No view is updated
            // from them, so this only ends the pending state.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The four-argument overload hands the layout id to
        // DataBindingUtil, which inflates under the optional parent and returns the binding it
        // creates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEmailLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_email_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then goes through bind so the root's tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_email_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEmailLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. Any other tag, including none, throws with the
        // tag that was found, so a view from another layout is rejected.
        if ("layout/activity_email_login_0".equals(view.getTag())) {
            return new ActivityEmailLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
