/*
 * Sends the app start-up request and two share-report requests. appInit compares the upgrade
 * version code from the server with the installed version code. It then saves update flags through
 * SPUtil under "has_new_version", "need_force_update" and "update_address". shareWeb and
 * sharePosts only hide the loading view on success. Their subscriptions are not stored, so
 * onActivityDestroy can reach only the appInit subscription.
 */
package com.velnovo.beauty.viewModel.home;

import android.view.View;

import com.velnovo.beauty.bean.AppInitBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.AppService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.utils.AppSystemUtil;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppViewModel extends LoadingViewModel {

    private AppService mAppService = RetrofitFactory.create(AppService.class);
    private Subscription mSubscribe;

    public AppViewModel(ActivityBaseViewBinding viewBinding) {
        super(viewBinding);
        // The loading view is hidden right at construction, so nothing shows loading until a
        // response arrives.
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

    public void appInit(HashMap<String, String> params) {
        Observable<HttpResult<AppInitBean>> observable = mAppService.appInit(params);
        BeautyFunc1<AppInitBean> beautyFunc1 = new BeautyFunc1<>(getActivityBaseViewBinding());
        // Only this request's mapping step is built with setShowSnackBarMsg(false); the share
        // requests keep the default.
        beautyFunc1.setShowSnackBarMsg(false);
        mSubscribe = observable.map(beautyFunc1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<AppInitBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(AppInitBean hospitalBean) {
                        hideLoading();
                        // Update info is stored only when the server's version code is higher. For
                        // example, server 12 against installed 10 copies the has-new, force-update
                        // and apk URL values. Server 10 against installed 10 sets both flags to
                        // false.
                        int code = hospitalBean.getUpgrade().getVersion_code();
                        int versionCode = AppSystemUtil.getVersionCode();
                        if (code > versionCode) {
                            SPUtil.setBoolean("has_new_version", hospitalBean.getUpgrade().isHas_new());
                            SPUtil.setBoolean("need_force_update", hospitalBean.getUpgrade().isForce_update());
                            SPUtil.setString("update_address", hospitalBean.getUpgrade().getApk_url());
                        } else {
                            SPUtil.setBoolean("has_new_version", false);
                            SPUtil.setBoolean("need_force_update", false);
                        }
                    }
                });
    }

    public void shareWeb(String type,String platform,String web_url){
        Observable<HttpResult<Object>> observable= mAppService.shareWeb(type, platform,web_url);
        // The result is not kept in mSubscribe, so a later appInit or onActivityDestroy does not
        // affect this request.
        observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                    }
                });
    }

    public void sharePosts(int postId,String platform){
        Observable<HttpResult<Object>> observable= mAppService.sharePosts( postId,platform);
        // Like shareWeb, this subscription is not stored and the response body is ignored.
        observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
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
