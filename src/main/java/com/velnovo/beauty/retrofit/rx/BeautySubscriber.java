/*
 * Holds the binding given at construction and reads its LoadingViewModel only when an error
 * arrives.
 */
package com.velnovo.beauty.retrofit.rx;

import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 网络请求的订阅者, 子类只需实现 onNext.
 * 状态码的错误已由 BeautyFunc1 提示 (并抛出异常结束请求), 这里处理其余的错误:
 * 网络不通或 HTTP 出错时显示重试界面并提示; 仍在加载中的界面不再停在加载动画上.
 */
public abstract class BeautySubscriber<T> extends Subscriber<T> {

    private ActivityBaseViewBinding mBinding;

    public BeautySubscriber(ActivityBaseViewBinding binding) {
        mBinding = binding;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        L.e("请求出错: " + e);
        // Without a binding there is no view to update, so the error only goes to L.e.
        if (mBinding == null) {
            return;
        }
        // getLoading may return null, so each use below is guarded.
        LoadingViewModel loading = mBinding.getLoading();
        // IOException covers an unreachable network and HttpException a non-2xx reply from
        // Retrofit; both get the retry view and a snackbar, even when loading had already
        // finished.
        if (e instanceof IOException || e instanceof HttpException) {
            if (loading != null) {
                loading.hideLoading();
                loading.showNoErrorRetry();
            }
            SnackbarUtil.showSnackBar(mBinding, "网络连接失败，请稍后重试");
        } else if (loading != null && loading.showLoading.get()) {
            // 首次加载就失败了 (如 BeautyFunc1 抛出的错误), 换成重试界面
            loading.hideLoading();
            loading.showNoErrorRetry();
        }
    }
}
