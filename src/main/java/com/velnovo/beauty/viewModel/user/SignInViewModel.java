/*
 * Drives the daily sign-in screen. loadInitialData fetches the user's profile and keeps it in
 * mUserField. signIn then updates the points on that same cached user instead of fetching the
 * profile again. Because of this, signIn relies on loadInitialData having succeeded first. Both
 * requests run on the io scheduler with results on the main thread, and both subscriptions are
 * cancelled when the activity is destroyed.
 */
package com.velnovo.beauty.viewModel.user;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.SystemClock;
import android.view.View;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivitySignInBinding;
import com.velnovo.beauty.ui.user.adapter.CheckInScoreGvAdapter;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInViewModel extends LoadingViewModel {

    private UserService mUserService = RetrofitFactory.create(UserService.class);
    private Subscription mSubscribe;
    private Subscription mProfileSubscribe;
    /**
     * Grid adapter for the sign-in reward cells; it is attached to the grid only after the profile
     * arrives.
     */
    private CheckInScoreGvAdapter mGvAdapter = new CheckInScoreGvAdapter();
    /**
     * Holds the current user for binding. signIn reads and changes it in place, so it must be set
     * before a sign-in succeeds.
     */
    public ObservableField<User> mUserField = new ObservableField<>();
    public SignInViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        // The loading view starts hidden until one of the requests begins.
        hideLoading();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe);
        unSubscribe(mProfileSubscribe);
    }


    /**
     * Loads the profile, binds it, and highlights the reward cell that matches today's sign-in
     * points.
     */
    public void loadInitialData(ActivitySignInBinding binding){
        showLoading();
        Observable<HttpResult<User>> observable = mUserService.getUsersProfile(UIUtils.getUserId());
        mProfileSubscribe = observable
                .map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<User>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(User user) {
                        hideLoading();
                        mUserField.set(user);
                        binding.setUser(mUserField.get());
                        binding.BeautyGridView.setAdapter(mGvAdapter);
                        // The cell index is sign_in_points halved minus one. For example, 10
                        // points selects index 4 and 2 points selects index 0. A value of 0 or 1
                        // gives -1.
                        mGvAdapter.setSelectedItem((user.getSign_in_points()/2)-1);
                    }
                });
    }

    /**
     * Marks the user as signed in on the server, then updates the cached user locally. The server
     * response body is ignored.
     */
    public void signIn(ActivitySignInBinding binding) {
        showLoading();
        Observable<HttpResult<Object>> observable = mUserService.userSignIn(UIUtils.getUserId());
        mSubscribe = observable
                .map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        mUserField.get().setIs_sign_in(true);
                        int points_value = mUserField.get().getPoints_value();
                        int sign_in_points = mUserField.get().getSign_in_points();
                        // The new balance is computed on the client, for example 120 + 10 = 130,
                        // and then rebound so the screen shows it right away.
                        mUserField.get().setPoints_value(points_value + sign_in_points);
                        binding.setUser(mUserField.get());
                        // The updated points stay visible for 2 seconds before the screen closes.
                        // The sleep runs off the main thread, and finish is called on the
                        // activity that was current when the sign-in completed.
                        final Activity signInActivity = PageManager.getCurrentActivity();
                        new Thread(() -> {
                            SystemClock.sleep(2000);
                            if (signInActivity != null) {
                                signInActivity.finish();
                            }
                        }).start();
                    }
                });
    }
}
