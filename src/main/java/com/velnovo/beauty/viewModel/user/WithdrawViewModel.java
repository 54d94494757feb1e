/*
 * Submits a withdrawal request for the current user and closes the screen on success. withDraw
 * builds a form map, sends it through the user service on an IO thread and handles the reply on
 * the main thread. On a non-null reply it shows a toast, returns the reply's value to the calling
 * screen under result code 666 and finishes the current activity. The subscription is kept so
 * onActivityDestroy can cancel a request still in flight.
 */
package com.velnovo.beauty.viewModel.user;

import android.content.Intent;
import android.view.View;

import com.velnovo.beauty.bean.WalletTake;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityWithdrawBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：提现申请
 */
public class WithdrawViewModel extends LoadingViewModel {
    private UserService mUserService= RetrofitFactory.create(UserService.class);
    private Subscription mSubscribe;

    public WithdrawViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        // Nothing is loaded when the screen opens, so the loading state is hidden at once.
        hideLoading();
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe);
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    public void withDraw(ActivityWithdrawBinding binding,String method,String account,int count){
        Map<String, String> stringStringMap = new HashMap<>();
        // The method string becomes the map key for the account. Example: withDraw(b, "m", "acc",
        // 50) sends {"m": "acc", "value": "50"}.
        stringStringMap.put(method, account);
        stringStringMap.put("value", count + "");
        L.e(method+"  "+account+"  "+count);

        Observable<HttpResult<WalletTake>> observable = mUserService.withdrawUser(UIUtils.getUserId(), stringStringMap);
        mSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                                                 .subscribeOn(Schedulers.io())
                                                 .observeOn(AndroidSchedulers.mainThread())
                                                 .subscribe(new BeautySubscriber<WalletTake>(getActivityBaseViewBinding()) {
            @Override
            public void onNext(WalletTake walletTake) {
                hideLoading();
                // A null reply leaves the screen open and shows no message.
                if (walletTake!=null){
                    UIUtils.showToastShort("提交成功！工作人员将在3个工作日内为您充值~");
                    Intent intent = new Intent();
                    intent.putExtra("point",walletTake.getValue());
                    // The calling screen must check for result code 666 and read the "point"
                    // extra.
                    PageManager.getCurrentActivity().setResult(666,intent);
                    PageManager.getCurrentActivity().finish();

                }
            }


        });
    }

}
