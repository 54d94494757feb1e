/*
 * Drives a payment screen: it loads an order's detail, changes the order's delivery address and
 * requests payment data, then hands that data to WeChat or Alipay. Each request comes from a
 * Retrofit service, is unwrapped by BeautyFunc1, runs on the io scheduler and is delivered on the
 * Android main thread to a BeautySubscriber. Results go into the screen binding's address and into
 * mOrdersField. The Alipay path reads mOrdersField, so the order detail should be loaded before
 * paying by Alipay.
 */
package com.velnovo.beauty.viewModel.pay;

import android.databinding.ObservableField;
import android.view.View;

import com.velnovo.beauty.bean.OrderDetailBean;
import com.velnovo.beauty.bean.OrdersBean;
import com.velnovo.beauty.bean.PayBean;
import com.velnovo.beauty.bean.base.Address;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Wxpay;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.PayService;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityPayBinding;
import com.velnovo.beauty.ui.pay.AlipayUtils;
import com.velnovo.beauty.ui.pay.WeChatPay;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayViewModel extends LoadingViewModel {

    public UserService mUserService;
    public PayService mPayService;
    /**
     * Holds the order detail last delivered by getOrderDetail. It stays null until that first
     * reply arrives, and pay passes its value to Alipay.
     */
    public ObservableField<OrderDetailBean> mOrdersField;
    /**
     * Hold the most recent subscription from getOrderDetail, pay and updateOrder respectively.
     * Each is cancelled on destroy.
     */
    private Subscription mSubscribe;
    private Subscription mPaySubscribe;
    private Subscription mUpdateSubscribe;

    /**
     * Builds both Retrofit services once, so every request made by this view model reuses them.
     */
    public PayViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        mUserService = RetrofitFactory.create(UserService.class);
        mPayService = RetrofitFactory.create(PayService.class);
        mOrdersField = new ObservableField<>();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe, mPaySubscribe, mUpdateSubscribe);
    }

    /**
     * Shows the loading view and fetches the detail for trade_no of the current user. On the main
     * thread it then hides loading, binds the order's address to the screen and stores the whole
     * detail in mOrdersField.
     */
    public void getOrderDetail(final ActivityPayBinding binding, String trade_no) {
        showLoading();
        Observable<HttpResult<OrderDetailBean>> observable = mUserService.getUserOrdersDetail(UIUtils.getUserId(), trade_no);
        mSubscribe = observable.map(new BeautyFunc1<OrderDetailBean>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<OrderDetailBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        hideLoading();
                        binding.setAddress(orderDetailBean.getOrder().getAddress());
                        mOrdersField.set(orderDetailBean);
                    }
                });
    }

    public void pay(final String type, String trade_no) {
        showLoading();
        Observable<HttpResult<PayBean>> observable = mPayService.pay(type, trade_no);
        // Cancels any earlier pay request still in flight, so a superseded reply cannot also
        // launch a payment client.
        unSubscribe(mPaySubscribe);
        mPaySubscribe = observable.map(new BeautyFunc1<PayBean>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PayBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(PayBean payBean) {
                        hideLoading();
                        // type picks the client: "wechat" uses the Wxpay part of the reply, and
                        // "alipay" uses the Alipay part plus the stored order detail. Any other
                        // value only hides the loading view.
                        if ("wechat".equals(type)) {
                            Wxpay wxpay = payBean.getWxpay();
                            WeChatPay weChatPay = new WeChatPay();
                            weChatPay.toPay(wxpay);
                        } else if ("alipay".equals(type)) {
                            AlipayUtils mAlipayUtils = new AlipayUtils();
                            mAlipayUtils.pay(payBean.getAlipay(), mOrdersField.get());
                        }
                    }
                });
    }

    /**
     * address must be non-null, because its id is read while building the request. On success the
     * binding shows this passed-in address, not anything read from the returned OrdersBean.
     */
    public void updateOrder(final ActivityPayBinding binding, String trade_no, final Address address) {
        showLoading();
        Observable<HttpResult<OrdersBean>> observable = mUserService.updateOrder(UIUtils.getUserId(),
                trade_no, address.getId());
        // This subscription is kept in mUpdateSubscribe, so onActivityDestroy cancels it.
        unSubscribe(mUpdateSubscribe);
        mUpdateSubscribe = observable.map(new BeautyFunc1<OrdersBean>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<OrdersBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(OrdersBean ordersBean) {
                        hideLoading();
                        binding.setAddress(address);
                    }
                });
    }
}
