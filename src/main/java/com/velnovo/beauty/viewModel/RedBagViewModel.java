/*
 * Credits a red-bag amount to the current user's wallet and reports the outcome with dialogs. The
 * constructor runs the LoadingViewModel setup, which registers the binding and checks the network,
 * and then hides the loading overlay at once so the page opens without it. addRedBag shows a
 * blocking progress dialog and sends the wallet request on the io scheduler. It unwraps the
 * HttpResult through BeautyFunc1 and handles the result on the main thread, where the progress
 * dialog is dismissed on both success and error.
 */
package com.velnovo.beauty.viewModel;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.view.RedBagSuccessDialog;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedBagViewModel extends LoadingViewModel {
    /**
     * Service proxy created by RetrofitFactory for this instance; addRedBag is its only user here.
     */
    UserService mUserService = RetrofitFactory.create(UserService.class);

    public RedBagViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        // The super constructor has already called showLoading through checkNetwork, so
        // mAnimationDrawable is set when hideLoading stops it.
        hideLoading();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        // Returning null makes onRetry ignore retry clicks on this screen.
        return null;
    }

    @Override
    public void onActivityDestroy() {

    }

    public void addRedBag(String source, String value, final Dialog redDialog) {
        final ProgressDialog dialog = new ProgressDialog(getActivityBaseViewBinding().getRoot().getContext());
        dialog.setMessage("正在充值...");
        dialog.show();
        Observable<HttpResult<Object>> observable = mUserService.addWallet(UIUtils.getUserId(), source, value);
        observable.map(new BeautyFunc1<Object>(getActivityBaseViewBinding())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // The progress dialog is closed first, then BeautySubscriber's own error
                        // handling runs.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object object) {
                        // The progress dialog is closed before the null check so it never stays
                        // open. The red-bag dialog is replaced by the success dialog only when the
                        // payload is non-null.
                        dialog.dismiss();
                        if (object != null) {
                            redDialog.dismiss();
                            RedBagSuccessDialog builder = new RedBagSuccessDialog(PageManager.getCurrentActivity()).builder();
                            builder.show();
                        }
                    }
                });
    }
}
