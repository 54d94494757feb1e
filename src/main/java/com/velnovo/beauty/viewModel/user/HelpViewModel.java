/*
 * Submits a phone-number change, made of a verification code and the old and new numbers, to the
 * access service. changePhone shows loading, performs the call on an IO thread and clears loading
 * on the main thread when a result arrives. The stored subscription is released when the activity
 * is destroyed.
 */
package com.velnovo.beauty.viewModel.user;

import android.view.View;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.AccessService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpViewModel extends LoadingViewModel {
    private AccessService mAccessService = RetrofitFactory.create(AccessService.class);
    /**
     * Holds the subscription of the latest changePhone call, which onActivityDestroy hands to
     * unSubscribe.
     */
    private Subscription mSubscribe;


    public HelpViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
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

    public void changePhone(String yanzhengma,String oldPhone,String newPhone){
        showLoading();
        Observable<HttpResult<Object>> observable = mAccessService.changePhone(yanzhengma,oldPhone,newPhone);
        // BeautyFunc1 is built here without a message string, and onNext only clears loading,
        // leaving the screen open.
        mSubscribe = observable
                .map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                    }
                });
    }
}
