/*
 * Wraps an inflated activity_login tree. The constructor resolves eleven id'd views and the root,
 * once, into final fields through an id-to-slot map. The binding also holds one variable, a
 * LoginViewModel, which can be set through setLoginViewModel or through setVariable with id 36. No
 * expression reads that model, so setting it neither raises the dirty flag nor schedules a rebind.
 * The dirty flag is raised at construction or by invalidateAll and cleared by executeBindings,
 * which does nothing else. The static inflate and bind methods all end in the constructor.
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
 * Binding for activity_login.
 * The phone/verification-code login. The views' clicks reach LoginActivity.loginEvent through
 * android:onClick; the view model is only held.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Null as no other binding layout is included; views are found through sViewsWithIds and the
     * root tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no expression are found by id; the slot numbers match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibtn_login_back, 1);
        sViewsWithIds.put(R.id.tv_register, 2);
        sViewsWithIds.put(R.id.et_phone_number, 3);
        sViewsWithIds.put(R.id.et_verify_code, 4);
        sViewsWithIds.put(R.id.btn_get_verify_code, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.tv_email_login, 7);
        sViewsWithIds.put(R.id.ll_to_help, 8);
        sViewsWithIds.put(R.id.ibtn_weixin_login, 9);
        sViewsWithIds.put(R.id.ibtn_qq_login, 10);
        sViewsWithIds.put(R.id.ibtn_weibo_login, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageButton ibtnLoginBack;
    public final android.widget.TextView tvRegister;
    public final android.widget.EditText etPhoneNumber;
    public final android.widget.EditText etVerifyCode;
    public final android.widget.Button btnGetVerifyCode;
    public final android.widget.Button btnLogin;
    public final android.widget.TextView tvEmailLogin;
    public final android.widget.LinearLayout llToHelp;
    public final android.widget.ImageButton ibtnWeixinLogin;
    public final android.widget.ImageButton ibtnQqLogin;
    public final android.widget.ImageButton ibtnWeiboLogin;
    // variables
    private com.velnovo.beauty.viewModel.user.LoginViewModel mLoginViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0 and the eleven id'd views at 1 to 11, in the same order as
        // sViewsWithIds. A new id'd view needs slot 12 and a larger count here.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping. A second bind on the same view then
        // fails the tag check and throws.
        this.mboundView0.setTag(null);
        // Each cast has to match the view class in the layout. A mismatch throws
        // ClassCastException while the binding is being built.
        this.ibtnLoginBack = (android.widget.ImageButton) bindings[1];
        this.tvRegister = (android.widget.TextView) bindings[2];
        this.etPhoneNumber = (android.widget.EditText) bindings[3];
        this.etVerifyCode = (android.widget.EditText) bindings[4];
        this.btnGetVerifyCode = (android.widget.Button) bindings[5];
        this.btnLogin = (android.widget.Button) bindings[6];
        this.tvEmailLogin = (android.widget.TextView) bindings[7];
        this.llToHelp = (android.widget.LinearLayout) bindings[8];
        this.ibtnWeixinLogin = (android.widget.ImageButton) bindings[9];
        this.ibtnQqLogin = (android.widget.ImageButton) bindings[10];
        this.ibtnWeiboLogin = (android.widget.ImageButton) bindings[11];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Runs only after all eleven fields are assigned, so the first rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag used, whatever the number of calls.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Setting the view model does not affect this result; only invalidateAll or
            // construction raises the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true so only the default branch has to change it. The result tells the caller
        // whether this layout accepts the id.
        boolean variableSet = true;
        switch(variableId) {
            case 36 :
                // An object of another type fails this cast with ClassCastException. Null passes
                // the cast and is stored.
                setLoginViewModel((com.velnovo.beauty.viewModel.user.LoginViewModel) variable);
                break;
            default:
                // Any id other than 36 is ignored without an exception and reported as not set.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Replaces the held model without raising a dirty bit or requesting a rebind, so views do not
     * change when it is set.
     */
    public void setLoginViewModel(com.velnovo.beauty.viewModel.user.LoginViewModel LoginViewModel) {
        // No expression of the layout reads it, so it is only kept.
        this.mLoginViewModel = LoginViewModel;
    }

    public com.velnovo.beauty.viewModel.user.LoginViewModel getLoginViewModel() {
        // Null until a model is set through either path.
        return mLoginViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared zero observed fields, so the model is never observed and no
        // field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps an invalidateAll from another thread from
        // being lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id and adds the view to root
        // only if attachToRoot is true.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root's layout_ attributes unapplied, and the view
        // then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        // Uses the default component, which stays null unless one has been installed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_login carries this tag; any other view throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
