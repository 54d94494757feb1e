/*
 * Logs a user in with an email address and password through LoginViewModel. A tap on btn_login is
 * ignored while UIUtils reports a fast double click; otherwise it records analytics events and
 * runs emailLogin. emailLogin hides the keyboard, trims both fields and checks them with valid.
 * Only input that passes is sent: the password is DES3-encrypted and Base64-encoded, then passed
 * with the email to loginByEamil.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityEmailLoginBinding;
import com.velnovo.beauty.utils.Base64;
import com.velnovo.beauty.utils.DES3;
import com.velnovo.beauty.utils.FormValidation;
import com.velnovo.beauty.utils.KeyboardUtils;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.user.LoginViewModel;
import com.umeng.analytics.MobclickAgent;

public class EmailLoginActivity extends BaseActivity {


    ActivityEmailLoginBinding mBinding;
    LoginViewModel mViewModel;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_email_login, null, false);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("邮箱登陆");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mViewModel = new LoginViewModel(getActivityBaseViewBinding());
        mBinding.setLoginViewModel(mViewModel);
        return mBinding.getRoot();
    }

    public void emailLoginCilck(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // A second tap that UIUtils.isFastDoubleClick flags does nothing, so a quick
                // double tap sends one request.
                if (!UIUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(this, "loginclcik");
                    // The sign-in profile event is recorded on the tap itself, ahead of validation
                    // and the login request.
                    MobclickAgent.onProfileSignIn("email", UIUtils.getUserId());
                    emailLogin();
                }
                break;
        }
    }

    private void emailLogin() {
        KeyboardUtils.hide(this);
        // Both values are trimmed, so leading or trailing spaces in a password are dropped before
        // validation and encryption.
        String userName = mBinding.etUserName.getText().toString().trim();
        String password = mBinding.etPassword.getText().toString().trim();

        //验证登陆数据
        if (!valid(userName, password)) {
            // valid returns false for good input, hence the negation. The password bytes use the
            // platform default charset, and the DES3 output is Base64-encoded so it can travel as
            // a String.
            byte[] encryptMode = DES3.encryptMode(DES3.keyBytes, password.getBytes());
            String pass = new String(Base64.encode(encryptMode));

            mViewModel.loginByEamil(userName, pass);
        }
    }

    /**
     * 验证登陆数据正确性，返回 true 表示数据格式有误
     */
    public boolean valid(String userName, String password) {
        // Starts as true (rejected) and turns false only when both checks pass. The email is
        // checked first, so with a bad email and a bad password only the email toast appears.
        boolean valid = true;

        if (!FormValidation.isEmail(userName)) {
            UIUtils.showToastShort("用户名格式错误");
        } else if (!FormValidation.isSimplePassword(password)) {
            UIUtils.showToastShort("密码格式错误");
        } else {
            valid = false;
        }
        return valid;
    }

}
