/*
 * Binds a phone number to the account: a code request and a bind request both read the phone
 * field, check it, and pass it to a LoginViewModel built on the base view binding. onCreateView
 * must run first, because it creates the binding, view model and countdown that the click handlers
 * use.
 */
package com.velnovo.beauty.ui.setting;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityBindPhoneBinding;
import com.velnovo.beauty.ui.view.TimeCount;
import com.velnovo.beauty.utils.FormValidation;
import com.velnovo.beauty.utils.KeyboardUtils;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.user.LoginViewModel;

public class BindPhoneActivity extends BaseActivity {

    private ActivityBindPhoneBinding mBinding;
    private TimeCount mTimeCount;
    LoginViewModel mViewModel;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater() , R.layout.activity_bind_phone , null , false);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("绑定手机");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mViewModel = new LoginViewModel(getActivityBaseViewBinding());
        mBinding.setLoginViewModel(mViewModel);
        // One countdown tied to the get-code button, created once and handed to the view model
        // with every code request.
        mTimeCount = new TimeCount(60000, 1000,mBinding.btnGetVerificationCode);
        return mBinding.getRoot();
    }

    /**
     * Click handler for both buttons, chosen by view id. Only the bind button is guarded against a
     * fast double tap, and any other id does nothing.
     */
    public void bindPhoneClick(View view){
        switch (view.getId()){
            case  R.id.btn_get_verification_code:
                getVerifyCode();
                break;
            case R.id.btn_bind_phone:
                if(!UIUtils.isFastDoubleClick()){
                    bindPhone();
                }
                break;
        }

    }
    // 绑定手机
    private void bindPhone() {
        KeyboardUtils.hide(this);
        String phone = mBinding.etPhoneNumber.getText().toString().trim();
        String verifyCode = mBinding.etVerificationCode.getText().toString().trim();
        // valid returns true when a check failed, so the request is sent only on false.
        if(!valid(phone,verifyCode)){
        mViewModel.bindPhone(phone,verifyCode);
        }
    }

    // 获取验证码方法
    private void getVerifyCode() {
        KeyboardUtils.hide(this);
        String phone = mBinding.etPhoneNumber.getText().toString().trim();
        if (!FormValidation.isMobile(phone)){
           UIUtils.showToastShort("请输入正确的手机号码");
        }else {
            // The code is requested with the purpose "bind". An invalid number only shows a toast
            // and never reaches the countdown.
            mViewModel.getVerifyCode(phone,"bind",mTimeCount);
        }
    }

    /**
     * Returns true after the first failed check and its toast, testing the mobile number before
     * the empty code. False means both passed.
     */
    public  boolean valid(String phone, String verifyCode) {

        if(!FormValidation.isMobile(phone)){
            UIUtils.showToastShort("请输入正确的手机号码");
            return  true;
        }else if(TextUtils.isEmpty(verifyCode)){
            UIUtils.showToastShort("验证码格式错误");
            return true;
        }
        return false;
    }


}
