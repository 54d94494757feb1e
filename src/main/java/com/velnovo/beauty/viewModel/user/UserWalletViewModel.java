/*
 * Loads the signed-in user's wallet and offers two withdrawal routes, a phone top-up or Alipay,
 * once the balance is high enough. loadInitialData requests the first wallet page of 10 entries.
 * It stores the result both in mWallet and in the screen binding. walletClick reads mWallet, so it
 * does nothing until that response has arrived. Each sheet item checks the sum again when tapped.
 * The request is released in onActivityDestroy.
 */
package com.velnovo.beauty.viewModel.user;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.WalletBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityUserWalletBinding;
import com.velnovo.beauty.ui.user.WithdrawActivity;
import com.velnovo.beauty.ui.view.ActionSheetDialog;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserWalletViewModel extends LoadingViewModel {
    private UserService mUserService = RetrofitFactory.create(UserService.class);
    private Subscription mSubscribe;

    /**
     * Null until the first wallet response arrives; walletClick opens the sheet only once it is
     * there.
     */
    public ObservableField<WalletBean> mWallet = new ObservableField<>();

    public UserWalletViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        // Starts hidden; loadInitialData does not show loading itself.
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

    public void loadInitialData(ActivityUserWalletBinding binding){
        // Page 1 with size 10 is fixed; no later pages are requested here.
        Observable<HttpResult<WalletBean>> observable = mUserService.userWallet(UIUtils.getUserId(),1,10);
        mSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<WalletBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(WalletBean walletBean) {
                        hideLoading();
                        // mWallet feeds walletClick while the binding drives the layout, so both
                        // take the same response.
                        mWallet.set(walletBean);
                        binding.setWallet(walletBean);
                    }
                });
    }

    public  void walletClick(View view){
        if (mWallet.get() == null)
            return;
        ActionSheetDialog sheetDialog = new ActionSheetDialog(view.getContext()).builder();
        sheetDialog.hideTitle();
        sheetDialog.addSheetItem("手机话费", ActionSheetDialog.SheetItemColor.Black,
                which -> {
                    // A sum below 20 only shows a toast. A sum of 20 or more opens
                    // WithdrawActivity with tag "phone" under request code 100. For example, 19
                    // shows the toast and 20 proceeds.
                    if (mWallet.get().getSum() < 20)
                        UIUtils.showToastShort("总金额达到20元以上才可以提现至手机话费，再努力一下把~");
                    else {
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "phone");
                        ActivitySwitchUtil.switchActivityForResult(WithdrawActivity.class, bundle, 100);
                    }
        })
                .addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Black,
                        which -> {
                            // Same threshold as the phone item, but the tag passed to
                            // WithdrawActivity is "alipay".
                            if (mWallet.get().getSum() < 20)
                                UIUtils.showToastShort("总金额达到20元以上才可以提现至支付宝，再努力一下把~");
                            else {
                                Bundle bundle = new Bundle();
                                bundle.putString("tag", "alipay");
                                ActivitySwitchUtil.switchActivityForResult(WithdrawActivity.class, bundle, 100);
                            }
                }).show();
    }
}
