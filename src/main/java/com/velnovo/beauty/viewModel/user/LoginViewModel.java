/*
 * Drives the login screen's network work: phone, email and third-party login, verification codes,
 * registration and phone binding, each sent through AccessService as an RxJava chain that runs on
 * the io scheduler and delivers on the main thread. WeChat login chains three requests:
 * OnWechatLogin trades an authorization code for an access token and openid on a second Retrofit
 * client, getWeixinUserInfo fetches nickname and avatar, and loginByThird posts them to the app
 * backend. Login and registration results go to loginSuccess or registerSuccess, which store the
 * session through UIUtils and finish the current activity. Each Rx request keeps its Subscription
 * in a field so onActivityDestroy can cancel them.
 */
package com.velnovo.beauty.viewModel.user;

import android.content.Intent;
import android.view.View;

import com.velnovo.beauty.bean.LoginSuccessBean;
import com.velnovo.beauty.bean.WeiXinBean;
import com.velnovo.beauty.bean.WeiXinUserBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.AccessService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.view.TimeCount;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.StringUtils;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginViewModel extends LoadingViewModel {

    /**
     * Each field holds the latest Subscription of one request kind; a repeat call replaces the
     * reference, so onActivityDestroy reaches only the most recent one of each kind.
     */
    private Subscription mSubscribe, mLoginByEmailSubscribe, mGetVerifyCodeSubscribe, mRegisterSubscribe, mBindPhoneSubscribe, mThirdLoginSubscribe;
    /**
     * Backend client from RetrofitFactory, used by every Rx request method in this class.
     */
    private AccessService mAccessService;
    /**
     * Separate client for the WeChat host with Gson conversion, used through plain Call callbacks
     * rather than Rx, and only by OnWechatLogin and getWeixinUserInfo.
     */
    Retrofit retrofit;
    AccessService accessService;

    public LoginViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        mAccessService = RetrofitFactory.create(AccessService.class);
        // Both clients are built from the same AccessService interface, so which host a method
        // reaches depends on the instance it is called on.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())  // 解析方法
                .build();
        accessService = retrofit.create(AccessService.class);
        // The screen starts with loading hidden; each request method shows it again.
        hideLoading();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        // No retry action is offered on this screen.
        return null;
    }

    @Override
    public void onActivityDestroy() {
        // The WeChat Call requests have no Subscription and are outside this list.
        unSubscribe(mSubscribe, mLoginByEmailSubscribe, mGetVerifyCodeSubscribe, mRegisterSubscribe, mBindPhoneSubscribe, mThirdLoginSubscribe);
    }

    /**
     * First WeChat step: exchanges the authorization code, with grant type fixed to
     * authorization_code, for an access token and openid.
     */
    public void OnWechatLogin(String code) {
        // Stays visible across both WeChat calls until getWeixinUserInfo or a failure hides it.
        showLoading();
        Call<WeiXinBean> call = accessService.weixinGetUser("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", "authorization_code", code);
        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread,
        // so views can be touched here.
        call.enqueue(new Callback<WeiXinBean>() {
            @Override
            public void onResponse(Call<WeiXinBean> call, Response<WeiXinBean> response) {
                // Retrofit gives a null body for non-success HTTP status, which ends the flow here
                // with no message to the user.
                if (response.body() == null) {
                    hideLoading();
                    return;
                }
                String access_token = response.body().getAccess_token();
                String openid = response.body().getOpenid();
                // Chains the second call while the loader stays up.
                getWeixinUserInfo(access_token, openid);
            }

            @Override
            public void onFailure(Call<WeiXinBean> call, Throwable t) {
                hideLoading();
                L.e(t.getMessage());
            }
        });
    }

    /**
     * Second WeChat step: needs both the token and the openid from the first response.
     */
    private void getWeixinUserInfo(String access_token, String openid) {
        Call<WeiXinUserBean> callUser = accessService.weixinUserInfo(access_token, openid);
        callUser.enqueue(new Callback<WeiXinUserBean>() {
            @Override
            public void onResponse(Call<WeiXinUserBean> call, Response<WeiXinUserBean> response) {
                // Hidden before checking the body; loginByThird shows it again straight away on
                // success.
                hideLoading();
                WeiXinUserBean body = response.body();
                if (body == null) {
                    return;
                }
                String nickname = body.getNickname();
                String headimgurl = body.getHeadimgurl();
                // Backend login is keyed by type "WX" plus the openid, not the access token.
                loginByThird("WX",openid,nickname,headimgurl);
            }

            @Override
            public void onFailure(Call<WeiXinUserBean> call, Throwable t) {
                hideLoading();
                L.e(t.getMessage());
            }
        });
    }

    /**
     * For WeChat, type is "WX" and id is the openid; the result goes to loginSuccess like any
     * other login.
     */
    public void loginByThird(String type, String id, String nickName, String avatar) {
        showLoading();
        Observable<HttpResult<LoginSuccessBean>> observable = mAccessService.thirdLogin(type, id, nickName, avatar);
        // The map turns each HttpResult into its LoginSuccessBean via BeautyFunc1; hideLoading
        // runs only in onNext, so the error path is left to BeautySubscriber.
        mThirdLoginSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<LoginSuccessBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(LoginSuccessBean loginSuccessBean) {
                        hideLoading();
                        loginSuccess(loginSuccessBean);
                    }
                });
    }


    /**
     * Same pipeline as third-party login, using a phone number and the code requested through
     * getVerifyCode.
     */
    public void loginByPhone(String phone, String verifyCode) {
        showLoading();
        Observable<HttpResult<LoginSuccessBean>> observable = mAccessService.accessLogin(phone, verifyCode);
        mSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<LoginSuccessBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(LoginSuccessBean loginSuccessBean) {
                        hideLoading();
                        loginSuccess(loginSuccessBean);
                    }
                });
    }


    /**
     * Email and password login, tracked in its own Subscription field.
     */
    public void loginByEamil(String email, String password) {
        showLoading();
        Observable<HttpResult<LoginSuccessBean>> observable = mAccessService.accessEmailLogin(email, password);
        mLoginByEmailSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<LoginSuccessBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(LoginSuccessBean loginSuccessBean) {
                        hideLoading();
                        loginSuccess(loginSuccessBean);
                    }
                });
    }

    /**
     * type is passed through unchanged; timeCount starts only in onNext, so the countdown never
     * begins when sending the code fails.
     */
    public void getVerifyCode(String phone, String type, TimeCount timeCount) {
        showLoading();
        Observable<HttpResult<Object>> observable = mAccessService.getVerificationCode(phone, type);
        mGetVerifyCodeSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        timeCount.start();
                    }
                });
    }

    public void register(String phone, String nickname, String verifyCode) {
        showLoading();
        // The service takes verifyCode before nickname, the reverse of this method's parameter
        // order.
        Observable<HttpResult<LoginSuccessBean>> observable = mAccessService.accessRegister(phone, verifyCode, nickname);
        // This BeautyFunc1 variant also gets a success text along with the binding.
        mRegisterSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding(), "注册成功"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<LoginSuccessBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(LoginSuccessBean loginSuccessBean) {
                        hideLoading();
                        registerSuccess(loginSuccessBean);
                    }
                });
    }

    public void bindPhone(String phone, String verifyCode) {
        showLoading();
        // Uses the stored user id, so a prior login must have saved one; success only hides the
        // loader and saves nothing.
        Observable<HttpResult<Object>> observable = mAccessService.userBindPhone(UIUtils.getUserId(), phone, verifyCode);
        mBindPhoneSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding(), "绑定手机成功"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                    }
                });
    }

    /**
     * Does nothing for a null bean; the token is stored even when user is null, but id, phone and
     * the login flag only when user is present.
     */
    private void loginSuccess(LoginSuccessBean loginSuccessBean) {
        if (loginSuccessBean != null) {
            String user_token = loginSuccessBean.getUser_token();
            UIUtils.setToken(user_token);
            User user = loginSuccessBean.getUser();
            if (user != null) {
                int id = user.getId();
                String phone_number = user.getPhone_number();
                // Stored as a String, so id 42 becomes "42".
                UIUtils.setUserId(id + "");
                UIUtils.setUserPhone(phone_number);
                UIUtils.setLogin(true);
            }
            // A newly registered user leaves with result code 777 and the formatted red-bag amount
            // in the "tag" extra; others finish with no result set.
            if (loginSuccessBean.is_register()) {  // 是刚刚注册的用户
                Intent intent = new Intent();
                intent.putExtra("tag", StringUtils.formatDoubleTwo(Double.valueOf(loginSuccessBean.getRedbag().getAmount())));
                PageManager.getCurrentActivity().setResult(777, intent);
                PageManager.getCurrentActivity().finish();
            } else {
                PageManager.getCurrentActivity().finish();
            }

        }
    }


    /**
     * Stores the session like loginSuccess but always takes the new-user exit with code 777 and
     * the amount.
     */
    private void registerSuccess(LoginSuccessBean loginSuccessBean) {
        if (loginSuccessBean != null) {
            String user_token = loginSuccessBean.getUser_token();
            UIUtils.setToken(user_token);
            User user = loginSuccessBean.getUser();
            if (user != null) {
                int id = user.getId();
                String phone_number = user.getPhone_number();
                UIUtils.setUserId(id + "");
                UIUtils.setUserPhone(phone_number);
                UIUtils.setLogin(true);
            }

            Intent intent = new Intent();
            // Double.valueOf then doubleValue gives a primitive double, formatted the same way as
            // in loginSuccess.
            intent.putExtra("tag", StringUtils.formatDoubleTwo(Double.valueOf(loginSuccessBean.getRedbag().getAmount()).doubleValue()));
            PageManager.getCurrentActivity().setResult(777, intent);
            PageManager.getCurrentActivity().finish();
        }
    }
}
