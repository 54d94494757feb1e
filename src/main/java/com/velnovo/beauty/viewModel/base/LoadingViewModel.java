/*
 * Drives the shared overlays of ActivityBaseViewBinding (loading, error retry, no data, not logged
 * in, no network) through five ObservableBoolean flags that the layout binds to. The constructor
 * registers this object as the binding's loading variable and then runs checkNetwork, which calls
 * showLoading and starts the frame animation. Each show method sets its own flag and clears the
 * others it touches. Subclasses supply the retry listener and the destroy hook, and cancel their
 * Rx subscriptions with unSubscribe.
 */
package com.velnovo.beauty.viewModel.base;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.velnovo.beauty.config.BeautyApplication;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.NetworkUtil;
import com.velnovo.beauty.utils.SnackbarUtil;

import rx.Subscription;

/**
 * 描述：需要有加载功能的界面需继承，并在相关的生命周期中执行其对应方法
 */

public abstract class LoadingViewModel extends BaseViewModel {


    public final ObservableBoolean showLoading = new ObservableBoolean(false);
    public final ObservableBoolean errorRetry = new ObservableBoolean(false);
    public final ObservableBoolean noDataView = new ObservableBoolean(false);
    public final ObservableBoolean notLoginView = new ObservableBoolean(false);
    public final ObservableBoolean noNetwork = new ObservableBoolean(false);

    /**
     * Only showLoading assigns this, and hideLoading calls stop on it, so hideLoading relies on an
     * earlier showLoading; the constructor provides one through checkNetwork.
     */
    private AnimationDrawable mAnimationDrawable;


    /** 网络请求错误重试按钮点击事件 */
    public abstract View.OnClickListener onRetryClick();

    public LoadingViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        // Must run before checkNetwork so the layout's flags and animation view are bound to this
        // model when they change.
        mActivityBaseViewBinding.setLoading(this);
        checkNetwork();
    }

    /**
     * Skips null and already-unsubscribed entries, so fields that were never assigned can be
     * passed, and repeated calls are harmless.
     */
    protected void unSubscribe(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

    }

    public void showLoading() {
        L.e("loading........");
        L.e(showLoading.get() + "-------------------");
        showLoading.set(true);
        mActivityBaseViewBinding.activityLoading.ivAppLoadingAnim.setImageResource(R.drawable.animate_frame_loading);
        mAnimationDrawable = (AnimationDrawable) mActivityBaseViewBinding.activityLoading.ivAppLoadingAnim.getDrawable();
        mAnimationDrawable.start();
        errorRetry.set(false);
        noDataView.set(false);
        notLoginView.set(false);
    }

    public void hideLoading() {
        L.e("hide loading......" + getClass().getSimpleName());
        showLoading.set(false);
        mAnimationDrawable.stop();
        errorRetry.set(false);
        noDataView.set(false);
        notLoginView.set(false);
    }

    /** 显示网络错误，需要重试按钮 */
    public void showNoErrorRetry() {
        showLoading.set(false);
        errorRetry.set(true);
        noDataView.set(false);
        notLoginView.set(false);
    }

    /** 显示无网络状态 */
    public void showNoNetwork() {

        showLoading.set(false);
        errorRetry.set(false);
        // noNetwork is cleared only by showNoData and showNotLogin; showLoading, hideLoading and
        // showNoErrorRetry leave it as it is.
        noNetwork.set(true);
        noDataView.set(false);
        notLoginView.set(false);
    }

    public void showNoData() {
        showLoading.set(false);
        errorRetry.set(false);
        noNetwork.set(false);
        noDataView.set(true);
        notLoginView.set(false);
    }

    public void showNotLogin() {
        showLoading.set(false);
        errorRetry.set(false);
        noNetwork.set(false);
        noDataView.set(false);
        notLoginView.set(true);
    }

    public void checkNetwork() {
        showLoading();
        // When offline, the loading overlay just started is stopped and replaced by the no-network
        // state. When online, loading stays visible until a subclass hides it.
        if (NetworkUtil.isNotAvailable(BeautyApplication.sContext)) {
            L.e("没有网络.....");
            SnackbarUtil.showSnackBar(mActivityBaseViewBinding, "没有网络，请检查网络设置");
            hideLoading();
            showNoNetwork();
        }
    }

    /**
     * ViewModel 生命周期回调
     */
    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityBackPressed() {
    }

    /**
     * ViewModel 生命周期回调
     */
    public abstract void onActivityDestroy();

    /**
     * This is the layout's retry click handler. It calls onRetryClick and passes the click to
     * the listener it returns, if any.
     */
    public void onRetry(View v) {
        L.e("onRetryClick");
        // The listener is fetched on every click, so a subclass can return a different one per
        // state; null means nothing happens.
        View.OnClickListener listener = onRetryClick();
        if (listener != null) {
            listener.onClick(v);
        }
    }

}
