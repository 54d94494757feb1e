/*
 * Starts an Alipay payment from a server-signed order string and reports the outcome as a Snackbar
 * on whichever activity PageManager reports as current. An empty order string fails at once;
 * otherwise the blocking payV2 call runs on an io thread and its result map is read on the main
 * thread.
 */
package com.velnovo.beauty.ui.pay;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.velnovo.beauty.bean.OrderDetailBean;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.utils.SnackbarUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付宝支付：把服务器签好的订单串交给支付宝，结果在当前页面用 Snackbar 告诉用户（同 WeChatPay）。
 */
public class AlipayUtils {
    /** 支付宝 resultStatus：支付成功 */
    private static final String STATUS_PAID = "9000";
    /** 支付宝 resultStatus：用户取消 */
    private static final String STATUS_CANCELLED = "6001";

    /**
     * @param orderInfo   服务器返回的签名订单串（PayBean.alipay）
     * @param orderDetail 订单详情；getOrderDetail 还没返回时为 null，支付本身不需要它
     */
    public void pay(final String orderInfo, OrderDetailBean orderDetail) {
        // TextUtils.isEmpty covers both null and "", so neither case ever creates a PayTask.
        if (TextUtils.isEmpty(orderInfo)) {
            SnackbarUtil.showSnackBar(PageManager.getCurrentActivity().getActivityBaseViewBinding(), "支付失败");
            return;
        }
        // The PayTask is built with the activity that is current at call time, before the work
        // moves to the io thread.
        final PayTask payTask = new PayTask(PageManager.getCurrentActivity());
        // payV2 会阻塞，放到 io 线程，结果回主线程
        Observable.fromCallable(() -> payTask.payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // "9000" maps to success and "6001" to cancelled. Any other value, including a
                    // missing key, which yields null, falls through to failure.
                    String status = result.get("resultStatus");
                    String message;
                    if (STATUS_PAID.equals(status)) {
                        message = "支付成功";
                    } else if (STATUS_CANCELLED.equals(status)) {
                        message = "支付已取消";
                    } else {
                        message = "支付失败";
                    }
                    // The current activity is looked up again when the result arrives, so the
                    // message goes to the page that is on top at that moment.
                    SnackbarUtil.showSnackBar(PageManager.getCurrentActivity().getActivityBaseViewBinding(), message);
                }, throwable -> SnackbarUtil.showSnackBar(
                        PageManager.getCurrentActivity().getActivityBaseViewBinding(), "支付失败"));
    }
}
