/*
 * Phone-and-code login screen that also offers WeChat, Weibo and QQ sign-in. onCreateView builds
 * the binding and the LoginViewModel. The QQ, Weibo and phone paths end in that model:
 * loginByPhone for the form, and loginByThird with a platform tag and profile data for QQ and
 * Weibo. loginEvent is the single click dispatcher for the layout's buttons. QQ and Weibo results
 * come back through onActivityResult, which forwards them to their SDKs so the listeners set up in
 * qqLogin and weiboLogin fire. It also relays a result from the register screen back to this
 * screen's caller.
 */
package com.velnovo.beauty.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityLoginBinding;
import com.velnovo.beauty.ui.setting.HelpActivity;
import com.velnovo.beauty.ui.view.TimeCount;
import com.velnovo.beauty.ui.view.weibo.UsersAPI;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.FormValidation;
import com.velnovo.beauty.utils.KeyboardUtils;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.user.LoginViewModel;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding mBinding;

    /**
     * Static, so it outlives this instance; onDestroy resets it to null only when it still refers
     * to this instance's bound model.
     */
    public static LoginViewModel mViewModel;

    /**
     * Created and registered in onCreateView; weixinLogin sends the auth request through it.
     */
    public IWXAPI mWeixinAPI;
    /**
     * Countdown for the get-code button, handed to the view model with each code request.
     */
    private TimeCount mTimeCount;
    private AuthInfo mAuthInfo;

    /**
     * Parsed from the Weibo authorize result; its uid keys the profile request.
     */
    private Oauth2AccessToken mAccessToken;

    /**
     * Kept so onActivityResult can pass the SSO result back to it; null until the first Weibo
     * login.
     */
    private SsoHandler mSsoHandler;

    private Tencent mTencent;
    /**
     * Listener for both QQ calls, also handed to Tencent.onActivityResultData in onActivityResult.
     */
    private IUiListener mLoginListener;

    @Override
    protected View onCreateView() {

        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_login, null, false);

        // A fresh model per instance overwrites the static field, so the newest login screen owns
        // it.
        mViewModel = new LoginViewModel(getActivityBaseViewBinding());
        mBinding.setLoginViewModel(mViewModel);

        // 60000 ms in total with 1000 ms ticks gives a 60-step countdown on the get-code button.
        mTimeCount = new TimeCount(60000L, 1000L, mBinding.btnGetVerifyCode);

        // The app is registered under the same id the API was created with, before any request is
        // sent.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
        mWeixinAPI.registerApp("YOUR_WEIXIN_APP_ID");

        return mBinding.getRoot();
    }

    /**
     * Dispatches every click in the layout on view id. Every action except back is skipped when
     * UIUtils reports a fast double click, so a quick second tap does not start a second login or
     * request.
     */
    public void loginEvent(View view) {

        switch (view.getId()) {

            case R.id.btn_login:
                //登录
                if (!UIUtils.isFastDoubleClick()) {
                    // Sign-in and the event are recorded before the form is checked, so they are
                    // logged even when login() rejects the input.
                    MobclickAgent.onProfileSignIn(UIUtils.getUserId());
                    MobclickAgent.onEvent(this, "loginclcik");
                    login();
                }
                break;

            case R.id.ibtn_login_back:
                finish();
                break;

            case R.id.btn_get_verify_code:
                //获取验证码
                if (!UIUtils.isFastDoubleClick()) {
                    getVerifyCode();
                }
                break;

            case R.id.tv_email_login:
                //切换邮箱登录
                if (!UIUtils.isFastDoubleClick()) {
                    ActivitySwitchUtil.switchActivity(EmailLoginActivity.class);
                    // This screen is finished after starting the email login, so it is not left
                    // behind it.
                    finish();
                }
                break;

            case R.id.tv_register:
                //新用户注册
                if (!UIUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(this, "registerclick");
                    // Request code 100 is matched in onActivityResult to pick up the register
                    // screen's result.
                    ActivitySwitchUtil.switchActivityForResult(RegisterActivity.class, 100);
                }
                break;

            case R.id.ibtn_weixin_login:
                //微信登录
                if (!UIUtils.isFastDoubleClick()) {
                    MobclickAgent.onProfileSignIn("WX", UIUtils.getUserId());
                    MobclickAgent.onEvent(this, "login3click", "weixin");
                    weixinLogin();
                }
                break;

            case R.id.ibtn_weibo_login:
                //微博登录
                if (!UIUtils.isFastDoubleClick()) {
                    MobclickAgent.onProfileSignIn("WB", UIUtils.getUserId());
                    MobclickAgent.onEvent(this, "login3click", "weibo");
                    weiboLogin();
                }
                break;

            case R.id.ibtn_qq_login:
                if (!UIUtils.isFastDoubleClick()) {
                    //QQ登录
                    MobclickAgent.onProfileSignIn("QQ", UIUtils.getUserId());
                    MobclickAgent.onEvent(this, "login3click", "qq");
                    qqLogin();
                }
                break;

            case R.id.ll_to_help:
                if (!UIUtils.isFastDoubleClick()) {
                    //前往帮助界面
                    ActivitySwitchUtil.switchActivity(HelpActivity.class);
                }
                break;

            default:
                break;

        }
    }

    private void weixinLogin() {

        // A snackbar replaces the request when WeChat is not installed; no reply is handled in
        // this class, only the request is sent.
        if (!mWeixinAPI.isWXAppInstalled()) {
            SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "您没有安装微信");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "beauty";
            mWeixinAPI.sendReq(req);
        }
    }

    /**
     * A new Tencent instance and listener are created on every QQ tap, replacing the fields
     * onActivityResult uses.
     */
    private void qqLogin() {

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        mLoginListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject jsResp = (JSONObject) o;

                try {
                    // A response with access_token is the login result: token and openid are set
                    // on the QQToken before the profile is requested.
                    if (jsResp.has("access_token")) {
                        String accessToken = jsResp.getString("access_token");
                        String openId = jsResp.getString("openid");

                        QQToken qqToken = mTencent.getQQToken();
                        qqToken.setAccessToken(accessToken, "YOUR_QQ_APP_ID");
                        qqToken.setOpenId(openId);

                        // 用授权结果再取用户信息，回调仍走本监听器
                        UserInfo info = new UserInfo(LoginActivity.this, qqToken);
                        info.getUserInfo(this);
                    } else if (jsResp.has("nickname") && jsResp.has("figureurl_qq_2")) {
                        String nickName = jsResp.getString("nickname");
                        String iconUrl = jsResp.getString("figureurl_qq_2");
                        mViewModel.loginByThird("QQ", mTencent.getOpenId(), nickName, iconUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "登录失败");
                L.e(uiError.toString());
            }

            @Override
            public void onCancel() {
                SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "取消QQ登录");
            }
        };

        // The result reaches mLoginListener through onActivityResult.
        mTencent.login(this, "all", mLoginListener);
    }

    /**
     * Runs Weibo SSO authorization, then fetches the user's profile with the returned token and
     * logs in with idstr, screen_name and profile_image_url.
     */
    private void weiboLogin() {

        mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.baidu.com", "all");

        mSsoHandler = new SsoHandler(this, mAuthInfo);
        mSsoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle bundle) {
                mAccessToken = Oauth2AccessToken.parseAccessToken(bundle);
                // An invalid session ends here with no message.
                if (mAccessToken.isSessionValid()) {

                    UsersAPI usersAPI = new UsersAPI(LoginActivity.this, "YOUR_WEIBO_APP_KEY", mAccessToken);
                    long uid = Long.parseLong(mAccessToken.getUid());
                    usersAPI.show(uid, new RequestListener() {
                        @Override
                        public void onComplete(String response) {
                            if (!TextUtils.isEmpty(response)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String token = jsonObject.getString("idstr");
                                    String nickName = jsonObject.getString("screen_name");
                                    String iconUrl = jsonObject.getString("profile_image_url");

                                    // All three fields must be non-empty; otherwise nothing
                                    // happens and no message is shown, and JSON errors are only
                                    // printed.
                                    if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(nickName)
                                            && !TextUtils.isEmpty(iconUrl))
                                        mViewModel.loginByThird("WB", token, nickName, iconUrl);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onWeiboException(WeiboException e) {
                            // Profile fetch failures are only logged, not shown to the user.
                            L.e(e.toString());
                        }
                    });
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
                SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "微博登录出错" + e.toString());
            }

            @Override
            public void onCancel() {
                SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "取消微博登录");
            }
        });

    }

    /**
     * The keyboard is hidden first; only a valid mobile number starts the request, with purpose
     * "login" and mTimeCount for the countdown.
     */
    private void getVerifyCode() {
        KeyboardUtils.hide(this);
        String phoneNumber = mBinding.etPhoneNumber.getText().toString().trim();
        if (FormValidation.isMobile(phoneNumber)) {
            mViewModel.getVerifyCode(phoneNumber, "login", mTimeCount);
        } else
            UIUtils.showToastShort("请输入正确的手机号码");
    }

    /**
     * valid() returns true on error, so loginByPhone runs only when both checks pass.
     */
    private void login() {
        KeyboardUtils.hide(this);
        String phoneNumber = mBinding.etPhoneNumber.getText().toString().trim();
        String verifyCode = mBinding.etVerifyCode.getText().toString().trim();
        if (!valid(phoneNumber, verifyCode))
            mViewModel.loginByPhone(phoneNumber, verifyCode);
    }

    /**
     * 验证
     *
     * @param phoneNumber 手机号
     * @param verifyCode  验证码
     * @return true 验证不通过
     */
    public boolean valid(String phoneNumber, String verifyCode) {

        // The phone number is checked before the code, and only the first failure gets a toast: a
        // bad number with an empty code gives true and only the phone-number toast. The code is
        // checked only for emptiness.
        boolean error = false;

        if (!FormValidation.isMobile(phoneNumber)) {
            error = true;
            UIUtils.showToastShort("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(verifyCode)) {
            error = true;
            UIUtils.showToastShort("验证码格式错误");
        }

        return error;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both SDKs see every result before the register check so their listeners fire; the Weibo
        // handler only once a Weibo login has created it.
        Tencent.onActivityResultData(requestCode, resultCode, data, mLoginListener);
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        // When register returns 777 with data, its tag is passed on under the same code and this
        // screen closes: tag "x" from register becomes this activity's result 777 with tag "x".
        if (requestCode == 100 && resultCode == 777 && data != null) {
            String tag = data.getStringExtra("tag");
            Intent intent = new Intent();
            intent.putExtra("tag", tag);
            setResult(777, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // A newer LoginActivity may have replaced the static model, so it is cleared only if it is
        // still this instance's own.
        if (mViewModel == mBinding.getLoginViewModel()) {
            mViewModel = null;
        }
        super.onDestroy();
    }
}
