package com.velnovo.beauty.viewModel.user;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.NewsCount;
import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.BannerType;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.FragmentUserPageBinding;
import com.velnovo.beauty.ui.setting.SettingActivity;
import com.velnovo.beauty.ui.user.BestMakeupActivity;
import com.velnovo.beauty.ui.user.IntegralShopActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.user.MakeupBoxActivity;
import com.velnovo.beauty.ui.user.PointsActivity;
import com.velnovo.beauty.ui.user.SignInActivity;
import com.velnovo.beauty.ui.user.SkinTestActivity;
import com.velnovo.beauty.ui.user.UserCollectActivity;
import com.velnovo.beauty.ui.user.UserFollowsActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.ui.user.UserNewsActivity;
import com.velnovo.beauty.ui.user.UserOrdersActivity;
import com.velnovo.beauty.ui.user.UserProfileActivity;
import com.velnovo.beauty.ui.user.UserWalletActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;
import com.umeng.analytics.MobclickAgent;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Backs the user page: loads the logged-in user's profile and routes each tap on the page to its
 * screen.
 */
public class UserFragViewModel extends LoadingViewModel {

    private UserService mUserService;
    private Subscription mSubscribe;
    private Subscription mNewsSubscribe;
    public ObservableBoolean isMasters;
    public ObservableField<User> mUserField;
    public ObservableInt mNewsCount;

    public UserFragViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        mUserService = RetrofitFactory.create(UserService.class);
        isMasters = new ObservableBoolean();
        mUserField = new ObservableField<>();
        mNewsCount = new ObservableInt();
        hideLoading();
    }


    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe);
        unSubscribe(mNewsSubscribe);
    }


    public void loadInitialData(final FragmentUserPageBinding binding) {
        // Only a logged-in user has an id to fetch; otherwise an empty User is bound so the layout
        // still has a user object to read.
        if (UIUtils.isLogin()) {
            Observable<HttpResult<User>> observable = mUserService.getUsersProfile(UIUtils.getUserId());

            mSubscribe = observable.map(new BeautyFunc1<User>(getActivityBaseViewBinding()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BeautySubscriber<User>(getActivityBaseViewBinding()) {
                        @Override
                        public void onNext(User user) {
                            hideLoading();
                            mUserField.set(user);
                            // The sign-in screen opens automatically only when the user has not
                            // signed in and UIUtils.isToday() is true.
                            if (!user.is_sign_in() && UIUtils.isToday()) {
                                ActivitySwitchUtil.switchActivity(SignInActivity.class);
                            }
                            // Stores the phone number under "userPhone" each time the profile
                            // loads.
                            SPUtil.setString("userPhone", user.getPhone_number());
                            String role = user.getRole();
                            // Only the roles "master" and "teacher" set isMasters; any other role,
                            // including a null one, clears it.
                            if ("master".equals(role) || "teacher".equals(role))
                                isMasters.set(true);
                            else
                                isMasters.set(false);
                            //赋值给控件

                            binding.setUser(user);
                        }
                    });
            // 未读消息数: 消息图标上的红点
            mNewsSubscribe = mUserService.userNewsCount(UIUtils.getUserId()).map(new BeautyFunc1<NewsCount>(getActivityBaseViewBinding()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BeautySubscriber<NewsCount>(getActivityBaseViewBinding()) {
                        @Override
                        public void onNext(NewsCount count) {
                            mNewsCount.set(count.getFans() + count.getLike() + count.getNotification() + count.getReply());
                        }
                    });

        } else {
            hideLoading();
            User user = new User();
            mUserField.set(user);
            mNewsCount.set(0);
            binding.setUser(user);
            // A logged-out user has no avatar, so the placeholder head image is set directly.
            binding.civUserHead.setImageResource(R.drawable.loading_head_153_153);
            hideLoading();
        }

    }

    public void userClick(View v) {
        // Created on every click but used only by the shopping cart case.
        Banner banner = new Banner();
        switch (v.getId()) {
            case R.id.btn_sign_in:
                ActivitySwitchUtil.switchActivity(SignInActivity.class);
                break;
            case R.id.iv_news:
                ActivitySwitchUtil.switchActivity(UserNewsActivity.class);
                break;
            case R.id.iv_setting:
                ActivitySwitchUtil.switchActivityForResult(SettingActivity.class, 100);
                break;
            case R.id.civ_user_head:
                if (UIUtils.isLogin()) {
                    // Guards against a double tap opening the profile or login screen twice.
                    if (!UIUtils.isFastDoubleClick()) {
                        User user = mUserField.get();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("user", user);
                        ActivitySwitchUtil.switchActivity(UserProfileActivity.class, bundle);
                    }
                } else {
                    if (!UIUtils.isFastDoubleClick())
                        ActivitySwitchUtil.switchActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_makeup_box:
                ActivitySwitchUtil.switchActivity(MakeupBoxActivity.class);
                break;
            case R.id.ll_my_orders:
                ActivitySwitchUtil.switchActivity(UserOrdersActivity.class);
                break;
            case R.id.ll_shopping_cart:
                // The cart is a web page whose URL contains the user id; it opens through
                // BannerNavigator as a WEB banner.
                banner.setWeb_url("http://shop.example/v1/users/{user_id}/cart.html"
                        .replace("{user_id}", UIUtils.getUserId()));
                banner.setType(BannerType.getDesc(BannerType.WEB));
                BannerNavigator.navigateTo(banner);
                break;
            case R.id.ll_integral:
                ActivitySwitchUtil.switchActivity(IntegralShopActivity.class);
                break;
            case R.id.ll_my_home_page:
                // Passes whatever mUserField holds, which is the empty User when logged out.
                User author = mUserField.get();
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", author);
                ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
                break;
            case R.id.ll_my_wallet:
                ActivitySwitchUtil.switchActivity(UserWalletActivity.class);
                break;
            case R.id.ll_my_collect:
                ActivitySwitchUtil.switchActivity(UserCollectActivity.class);
                break;
            case R.id.ll_suit_makeup:
                // The event is logged before the login check, so taps by logged-out users are
                // counted too.
                MobclickAgent.onEvent(PageManager.getCurrentActivity(), "testclick"); //统计点击事件

                if (UIUtils.isLogin()) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("user", mUserField.get());
                    // A logged-in user who has done the skin test goes to BestMakeupActivity; one
                    // who has not goes to SkinTestActivity first.
                    if (UIUtils.isSkinTest()) { // 已测试跳转时装发型页
                        ActivitySwitchUtil.switchActivity(BestMakeupActivity.class, bundle2);
                    } else { // 未测试跳转皮肤测试页
                        ActivitySwitchUtil.switchActivity(SkinTestActivity.class, bundle2);
                    }
                } else {
                    ActivitySwitchUtil.switchActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_user_points:
                if (mUserField.get() == null) break;
                Bundle bundlePoint = new Bundle();
                // Does nothing until loadInitialData has set mUserField; the point value is read
                // at tap time.
                bundlePoint.putInt("point", mUserField.get().getPoints_value());
                ActivitySwitchUtil.switchActivity(PointsActivity.class, bundlePoint);
                break;
            // Tapping either the follows label or its count opens the same follows list.
            case R.id.tv_user_attention:
            case R.id.tv_user_attention_num:
                ActivitySwitchUtil.switchActivity(UserFollowsActivity.class);
                break;
        }
    }
}
