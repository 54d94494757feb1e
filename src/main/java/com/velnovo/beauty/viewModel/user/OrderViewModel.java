/*
 * Screen logic for one order's details: it changes the order's delivery address, opens an address
 * screen, and deletes the order. Each of the three requests follows the same path: the Retrofit
 * service call is unwrapped from HttpResult by BeautyFunc1, runs on the io scheduler, and is
 * delivered to a BeautySubscriber on the Android main thread. Its Subscription is kept in its own
 * field so onActivityDestroy can cancel all three. The tracking list shown by the adapter is
 * filled separately through setExpress.
 */
package com.velnovo.beauty.viewModel.user;

import android.view.View;

import com.velnovo.beauty.bean.AddressList;
import com.velnovo.beauty.bean.OrdersBean;
import com.velnovo.beauty.bean.base.Address;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Tracking;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.AddressService;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.address.AddAddressActivity;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityOrderDetailBinding;
import com.velnovo.beauty.ui.user.ChosenAddressActivity;
import com.velnovo.beauty.ui.user.adapter.ExpressAdapter;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderViewModel extends LoadingViewModel {

    private UserService mUserService = RetrofitFactory.create(UserService.class);
    private AddressService mAddressService = RetrofitFactory.create(AddressService.class);
    /**
     * Public so the layout or activity can attach it to the tracking list; its contents come only
     * from setExpress.
     */
    public ExpressAdapter adapter = new ExpressAdapter();
    private Subscription mAddressSubscribe;
    private Subscription mDelSubscribe;
    private Subscription mUpdateSubscribe;

    public OrderViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        // The base view starts out hidden; loading is shown only while updateOrder runs.
        hideLoading();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        // No retry action is offered for this screen.
        return null;
    }

    @Override
    public void onActivityDestroy() {
        // Cancels any of the three requests still in flight, so no callback touches the binding or
        // activity after the screen is gone.
        unSubscribe(mAddressSubscribe, mDelSubscribe, mUpdateSubscribe);
    }

    public void setExpress(List<Tracking> trackings) {
        // Replaces the whole list instead of appending, so calling this again shows only the
        // newest trackings.
        adapter.replaceData(trackings);
    }

    /**
     * Sends the chosen address id for the trade number and changes the displayed address only once
     * the server has accepted it. The address must be non-null because its id is read before the
     * request starts.
     */
    public void updateOrder(ActivityOrderDetailBinding binding, String trade_no, Address address) {
        showLoading();
        Observable<HttpResult<OrdersBean>> observable = mUserService.updateOrder(UIUtils.getUserId(), trade_no, address.getId());
        mUpdateSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<OrdersBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(OrdersBean ordersBean) {
                        hideLoading();
                        // The binding is updated only inside onNext, so a failed request leaves
                        // the old address on screen.
                        binding.setAddress(address);
                    }
                });
    }

    /**
     * Fetches the user's saved addresses only to decide which screen to open next. Both screens
     * are started with request code 100, so the caller's result handling cannot tell from the code
     * which screen returned.
     */
    public void getAddressList() {
        Observable<HttpResult<AddressList>> observable = mAddressService.getAddressList(UIUtils.getUserId());
        mAddressSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<AddressList>(getActivityBaseViewBinding()){
                    @Override
                    public void onNext(AddressList addressListBean) {
                        hideLoading();
                        List<Address> addresses = addressListBean.getAddresses();
                        // A null list and an empty list both count as having no address, so the
                        // user is sent to add one instead of choosing from nothing.
                        if (addresses == null || addresses.size() <= 0){
                            ActivitySwitchUtil.switchActivityForResult(AddAddressActivity.class, 100);
                        } else {
                            ActivitySwitchUtil.switchActivityForResult(ChosenAddressActivity.class, 100);
                        }
                    }
                });
    }

    /**
     * Deletes the order by its trade number and closes the current screen once the server
     * confirms.
     */
    public void delOrders(OrdersBean ordersBean) {
        Observable<HttpResult<Object>> observable = mUserService.delOrder(UIUtils.getUserId(), ordersBean.getTrade_no());
        mDelSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        // Result code 666 tells the opening activity that the order was removed.
                        // The activity used is whichever one is current when the response arrives.
                        PageManager.getCurrentActivity().setResult(666);
                        PageManager.getCurrentActivity().finish();
                    }
                });
    }
}
