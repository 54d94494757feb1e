/*
 * Sends the user's feedback text, phone and QQ contact to the user service, and closes the current
 * screen once the server accepts it. submitFeedBack shows loading, runs the request on an IO
 * thread and handles the result on the main thread. The subscription it stores in mSubscribe is
 * released in onActivityDestroy.
 */
package com.velnovo.beauty.viewModel.user;

import android.view.View;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.config.PageManager;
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

public class FeedBackViewModel extends LoadingViewModel {
    UserService mUserService = RetrofitFactory.create(UserService.class);
    /**
     * Holds the subscription of the latest submission only.
     */
    private Subscription mSubscribe;

    public FeedBackViewModel(ActivityBaseViewBinding baseViewBinding) {
        super(baseViewBinding);
        hideLoading();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe);
    }

    public void submitFeedBack(String FeedBack, String phone, String qq) {
        showLoading();
        // The service takes its arguments in a different order from this method: user id, then qq,
        // then phone, and the feedback text last.
        Observable<HttpResult<Object>> observable = mUserService.userGiveFeedback(UIUtils.getUserId(), qq, phone, FeedBack);
        mSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding(), "提交反馈成功"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        // Finishes whichever activity PageManager reports as current, not an
                        // activity held by this view model.
                        PageManager.getCurrentActivity().finish();
                    }
                });
    }
}
