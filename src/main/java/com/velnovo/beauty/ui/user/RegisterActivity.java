/*
 * Collects a phone number, verification code and nickname, and hands registration to
 * LoginViewModel. registerClick routes the two buttons. The code button checks only the phone,
 * then asks the view model for a "register" code, passing a TimeCount tied to that button. The
 * register button is guarded against quick repeat taps; it checks all three fields and calls
 * register only when valid reports no problem. The keyboard is hidden before each action.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityRegisterBinding;
import com.velnovo.beauty.ui.view.TimeCount;
import com.velnovo.beauty.utils.FormValidation;
import com.velnovo.beauty.utils.KeyboardUtils;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.user.LoginViewModel;

public class RegisterActivity extends BaseActivity {
    ActivityRegisterBinding mBinding;
    LoginViewModel mViewModel;
    private TimeCount mTimeCount;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_register, null, false);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("注册");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mViewModel = new LoginViewModel(getActivityBaseViewBinding());
        mBinding.setLoginViewModel(mViewModel);
        // Built once with 60000, 1000 and the code button, then reused for every code request
        // through the view model's getVerifyCode.
        mTimeCount = new TimeCount(60000, 1000, mBinding.btnGetVerificationCode);
        return mBinding.getRoot();
    }

    /**
     * Dispatches by view id. Only the register button has the fast double-click guard, so each tap
     * on the code button reaches getVerifyCode.
     */
    public void registerClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verification_code:
                getVerifyCode();
                break;
            case R.id.btn_register:
                if (!UIUtils.isFastDoubleClick()) {
                    register();
                }
                break;
        }
    }

    private void register() {
        KeyboardUtils.hide(this);
        String phone = mBinding.etPhoneNumber.getText().toString().trim();
        String verifyCode = mBinding.etVerificationCode.getText().toString().trim();
        String nickName = mBinding.etNickName.getText().toString().trim();
        // valid returns true on bad input, hence the negation: the view model's register runs only
        // when every check passed.
        if(!valid(phone,verifyCode,nickName))
        {
            mViewModel.register(phone, nickName, verifyCode);
        }
    }

    private void getVerifyCode() {
        KeyboardUtils.hide(this);
        String phone = mBinding.etPhoneNumber.getText().toString().trim();
        if(!FormValidation.isMobile(phone)){
            UIUtils.showToastShort("请输入正确的手机号码");
        }else {
            mViewModel.getVerifyCode(phone, "register", mTimeCount);
        }
    }

    /**
     * Returns true when some input is invalid, after showing a toast for it.
     */
    public boolean valid(String phone,String verifyCode,String nickName)
    {
        boolean flag = false;
        // Checks run in the order phone, code, nickname and stop at the first failure, so only one
        // toast shows. For example, a bad phone with an empty nickname reports only the phone. The
        // code is checked only for emptiness.
        if (!FormValidation.isMobile(phone)) {
            UIUtils.showToastShort("请输入正确的手机号码");
            flag=true;
        } else if (TextUtils.isEmpty(verifyCode)) {
            UIUtils.showToastShort("验证码格式错误");
            flag=true;
        }  else if (TextUtils.isEmpty(nickName)) {
            UIUtils.showToastShort("昵称必须填写");
            flag=true;
        }
        return  flag;
    }


}
