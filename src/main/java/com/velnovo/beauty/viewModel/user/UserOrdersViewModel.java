/*
 * Loads the signed-in user's paged "mall" orders into a recycler view adapter, lets the user
 * delete an order or go to payment, and turns an order status number into a text label.
 * getUserOrdersList asks for ten orders per request from the shared page counter. On refresh it
 * replaces the adapter data, otherwise it appends. The counter only moves forward when the server
 * reports more pages. ordersListClick reads the order from the clicked view's tag. Cancel opens a
 * confirm dialog that leads to delOrders, and delOrders drops the order from the list once the
 * server accepts. Both requests run on the IO scheduler, deliver on the main thread, and are
 * released in onActivityDestroy.
 */
package com.velnovo.beauty.viewModel.user;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velnovo.beauty.bean.OrdersBean;
import com.velnovo.beauty.bean.OrdersListBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityUserOrdersBinding;
import com.velnovo.beauty.ui.pay.PayActivity;
import com.velnovo.beauty.ui.user.OrderDetailActivity;
import com.velnovo.beauty.ui.user.adapter.OrdersListAdapter;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserOrdersViewModel extends LoadingViewModel {

    /**
     * Static, so every instance shares it; set to true when the latest list request used an empty
     * query string and false otherwise.
     */
    public static ObservableBoolean isOrdersAll = new ObservableBoolean();

    private UserService mUserService = RetrofitFactory.create(UserService.class);
    private Subscription mListSubscribe;
    private Subscription mDelSubscribe;

    private ActivityUserOrdersBinding mBinding;
    /**
     * Next page to request, starting at 1; a refresh resets it, and a response that reports more
     * pages increments it.
     */
    int page = 1;
    public OrdersListAdapter adapter = new OrdersListAdapter();

    public UserOrdersViewModel(ActivityBaseViewBinding activityBaseViewBinding, ActivityUserOrdersBinding binding) {
        super(activityBaseViewBinding);
        mBinding = binding;
        // Starts with loading hidden; getUserOrdersList shows it again only when isSelect is true.
        hideLoading();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mListSubscribe,mDelSubscribe);
    }

    /**
     * q is the filter sent to the server, where an empty string means all orders. isRefresh
     * restarts at page 1 and passes the pending list subscription to unSubscribe before the new
     * request. isSelect only controls whether the loading view appears.
     */
    public void getUserOrdersList(ActivityUserOrdersBinding binding,String q , boolean isRefresh ,boolean isSelect){
        if (isSelect){
            showLoading();
        }
        if (isRefresh) {
            page = 1;
            unSubscribe(mListSubscribe);
        }    //改變狀態 刷新 page
        if (q.equals("")){
            isOrdersAll.set(true);
        }else {
            isOrdersAll.set(false);
        }
        // The user id comes from UIUtils; "mall" and the page size of 10 are fixed for every call.
        Observable<HttpResult<OrdersListBean>> observable  = mUserService.getUserOrdersList(UIUtils.getUserId(),"mall",q,page,10);
        // The map step turns the HttpResult into the OrdersListBean that onNext receives.
        mListSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<OrdersListBean>(getActivityBaseViewBinding()) {

                    @Override
                    public void onNext(OrdersListBean ordersListBean) {
                        hideLoading();
                        List<OrdersBean> list = ordersListBean.getOrders();
                        if (list.size() == 0){
                            showNoData();
                        }
                        boolean has_more_pages = ordersListBean.isHas_more_pages();
                        // Example: page 1 returns has_more_pages true, so page becomes 2 and the
                        // next load-more requests page 2.
                        if (has_more_pages) page++;
                        // A refresh replaces the data and closes the pull-to-refresh header; a
                        // load-more appends and finishes the footer. Both are told whether more
                        // pages remain.
                        if (isRefresh){
                            adapter.replaceData(list,UserOrdersViewModel.this);
                            binding.rvFindListRecyclerView.refreshComplete(binding.pcflHeaderListViewFrame,has_more_pages);
                        }else {
                            adapter.addData(list,UserOrdersViewModel.this);
                            binding.rvFindListRecyclerView.notifyMoreFinish(has_more_pages);
                        }
                        // Set again after every response. position indexes the adapter's current
                        // data, and that order goes to the detail screen as a Serializable under
                        // request code 100.
                        binding.rvFindListRecyclerView.setOnRecyclerViewItemClickListener((itemView,position)->{
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("order",adapter.getData().get(position));
                                ActivitySwitchUtil.switchActivityForResult(OrderDetailActivity.class,bundle,100);
                        });

                        L.e(" page: " + page + " size: " + list.size());
                    }
                });
    }

    /**
     * Deletes by trade number. On success it removes this same OrdersBean from the adapter data
     * and redraws the whole list through the binding stored at construction.
     */
    public void delOrders(OrdersBean ordersBean){
        showLoading();
        Observable<HttpResult<Object>> observable = mUserService.delOrder(UIUtils.getUserId(),ordersBean.getTrade_no());
        mDelSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        adapter.getData().remove(ordersBean);
                        mBinding.rvFindListRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * The clicked view's tag must hold the row's OrdersBean; ids other than the two buttons fall
     * through and do nothing.
     */
    public void ordersListClick(View view){
        OrdersBean ordersBean = (OrdersBean) view.getTag();
        switch (view.getId()) {
            case R.id.tv_cancle_the_order:

                // Only the positive button deletes; the negative one just dismisses the dialog.
                final BeautyDialog dialog = new BeautyDialog(PageManager.getCurrentActivity()).builder();
                dialog.setMsg("确认删除此订单?")
                    .setPositiveButton("确定", v ->{ delOrders(ordersBean);})
                    .setNegativeButton("算了", v ->{dialog.dismiss();})
                    .show();
                break;
            case R.id.tv_immediate_pay:
                Bundle bundle = new Bundle();
                bundle.putString("trade_no", ordersBean.getTrade_no());
                ActivitySwitchUtil.switchActivity(PayActivity.class,bundle);
                break;
        }
    }

    /**
     * Binding adapter for the orderBackgroundText attribute. Statuses 1, 2, 3, -1 and -2 each set
     * a fixed label, and any other value leaves the text unchanged.
     */
    @BindingAdapter("orderBackgroundText")
    public static void orderBackgroundText(final TextView textView,final int  status_id) {
        switch (status_id) {
            case 1:
                textView.setText("待发货");
                break;
            case 2:
                textView.setText("待收货");
                break;
            case 3:
                textView.setText("已完成");
                break;
            case -1:
                textView.setText("待退款");
                break;
            case -2:
                textView.setText("已退款");
                break;
        }
    }
}
