/*
 * Backs a user's home page: it loads the profile and exposes it to data binding with two flags,
 * one telling whether the user is a master or teacher and one telling whether the current user
 * follows them. isFollowed toggles following by calling the delete or add request according to the
 * current flag. The flag changes only in onNext after a successful response, so the bound state
 * follows the server. All three subscriptions are cancelled in onActivityDestroy.
 */
package com.velnovo.beauty.viewModel.find;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.velnovo.beauty.bean.UserHomepageBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户 个人主页 ViewModel
 */
public class PersonalHomeViewModel extends LoadingViewModel {

    private UserService mUserService = RetrofitFactory.create(UserService.class);
    public ObservableField<User> mUserField = new ObservableField<>();
    /**
     * True when the loaded user's role is "master" or "teacher".
     */
    public ObservableBoolean isMasters = new ObservableBoolean();
    /**
     * Current follow state; set from the profile and updated after each add or delete, and it
     * decides what isFollowed does next.
     */
    public ObservableBoolean isHasFollowed = new ObservableBoolean();

    private Subscription mAddSubscribe;
    private Subscription mDelSubscribe;

    public PersonalHomeViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    /**
     * Tracked with the follow subscriptions and cancelled together with them on destroy.
     */
    private Subscription mHomeSubscribe;

    @Override
    public void onActivityDestroy() {
        unSubscribe(mAddSubscribe,mDelSubscribe,mHomeSubscribe);
    }

    /**
     * For example, with the flag true a tap calls delFollowed, and after success the flag becomes
     * false, so the next tap adds again.
     */
    public void isFollowed(int followedId) {
        if(isHasFollowed.get()){
            delFollowed(followedId);
        }else{
            addFollowed(followedId);
        }
    }

    public void addFollowed(int followedId) {
        showLoading();
        // Sends the signed-in user's id from UIUtils as the follower and followedId as the user
        // being followed.
        Observable<HttpResult<Object>> observable = mUserService.addFollowed(UIUtils.getUserId(),followedId);
        mAddSubscribe = observable
                .map(new BeautyFunc1<Object>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object followStatusBean) {
                        hideLoading();
                        // The flag flips only here, after the request succeeds.
                        isHasFollowed.set(true);
                    }
                });
    }

    public void delFollowed(int followedId) {
        showLoading();
        // Same request shape as addFollowed, calling the delete endpoint instead.
        Observable<HttpResult<Object>> observable = mUserService.delFollowed(UIUtils.getUserId(),followedId);
        mDelSubscribe = observable
                .map(new BeautyFunc1<Object>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object followStatusBean) {
                        hideLoading();
                        isHasFollowed.set(false);
                    }
                });
    }

    public void userHome(int userId) {
        // The profile is requested with the user id as a string.
        Observable<HttpResult<UserHomepageBean>> observable = mUserService.userHomepage(userId+"");
        mHomeSubscribe = observable.map(new BeautyFunc1<UserHomepageBean>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<UserHomepageBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(UserHomepageBean userHomepageBean) {
                        hideLoading();
                        User user = userHomepageBean.getUser();
                        // Calling equals on the constant gives false for a null role instead of
                        // throwing.
                        if("master".equals(user.getRole()) || "teacher".equals(user.getRole())){
                            isMasters.set(true);
                        }else{
                            isMasters.set(false);
                        }

                        user.isHas_followed();
                        // The follow flag comes from the server's profile data, so it is correct
                        // before the first toggle.
                        isHasFollowed.set(user.isHas_followed());
                        mUserField.set(user);
                    }
                });
    }

}
