/*
 * Shows the user's points orders in a pull-to-refresh list that loads more pages as it scrolls,
 * and handles deleting and paying for those orders. init wires the views and starts the first
 * load. Both refresh and load-more go through loadOrderList, which fetches ten orders per page and
 * either replaces or appends the adapter's data. Row buttons reach ordersListClick, which either
 * confirms a delete and calls delOrders or opens the pay screen. init must run before any load,
 * because every result callback writes to mBinding.
 */
package com.velnovo.beauty.viewModel.user;

import android.databinding.BindingAdapter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.velnovo.beauty.bean.OrdersBean;
import com.velnovo.beauty.bean.OrdersListBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.config.BeautyApplication;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.FragmentIntegralOrderBinding;
import com.velnovo.beauty.ui.pay.PayActivity;
import com.velnovo.beauty.ui.user.OrderDetailActivity;
import com.velnovo.beauty.ui.user.adapter.IntegralOrdersAdapter;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntegralOrderViewModel extends LoadingViewModel {
    FragmentIntegralOrderBinding mBinding;
    public UserService mUserService = RetrofitFactory.create(UserService.class);
    /**
     * Next page to request, starting at 1. A refresh resets it, and it advances only when a
     * response reports more pages.
     */
    int page = 1;
    public IntegralOrdersAdapter adapter = new IntegralOrdersAdapter();
    private Subscription mSubscribe;
    /**
     * Kept apart from mSubscribe so a delete does not overwrite the list request's subscription;
     * both are released in onActivityDestroy.
     */
    private Subscription mDelSubscribe;

    public IntegralOrderViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe,mDelSubscribe);
    }

    public void init(FragmentIntegralOrderBinding binding) {
        mBinding = binding;
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(BeautyApplication.sContext));
        AppBasicSetUtil.setMakeupHeader(mBinding.PtrClassicFrameLayout, PageManager.getCurrentActivity());
        mBinding.PtrClassicFrameLayout.disableWhenHorizontalMove(true);
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() -> loadOrderList(false));
        mBinding.PtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View v1) {
                // Refresh is allowed only when the RecyclerView can be pulled down; the check uses
                // the list, not the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mBinding.LoadMoreRecyclerView, v1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadOrderList(true);
            }
        });
        // The first load takes the append path with page 1, so addData fills the empty adapter.
        loadOrderList(false);
    }

    private void loadOrderList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            unSubscribe(mSubscribe);
        }
        // Requests the current user's orders of type "points", ten per page, with an empty string
        // as the argument after the type.
        Observable<HttpResult<OrdersListBean>> reportList = mUserService.getUserOrdersList(UIUtils.getUserId(), "points", "", page, 10);
        mSubscribe = reportList
                .map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<OrdersListBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(OrdersListBean ordersListBean) {
                        hideLoading();
                        boolean has_more_pages = ordersListBean.isHas_more_pages();
                        // For example, if page 1 returns has_more_pages true, page moves to 2 and
                        // the next load-more asks for page 2; if it returns false, page stays
                        // where it is.
                        if (has_more_pages) page++;
                        // A refresh replaces the rows and ends the pull-down header, while a
                        // load-more appends rows and ends the footer; both paths pass
                        // has_more_pages to the list view.
                        if (isRefresh) {
                            adapter.replaceData(ordersListBean.getOrders(), IntegralOrderViewModel.this);
                            mBinding.LoadMoreRecyclerView.refreshComplete(mBinding.PtrClassicFrameLayout, has_more_pages);
                        } else {
                            adapter.addData(ordersListBean.getOrders(), IntegralOrderViewModel.this);
                            mBinding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                        }
                        // The click listener is set again after every load. It reads the order
                        // from the adapter's current data by position and opens the detail screen
                        // for a result with request code 100.
                        mBinding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order", (Serializable) adapter.getData().get(position));
                            ActivitySwitchUtil.switchActivityForResult(OrderDetailActivity.class, bundle, 100);
                        });
                    }
                });
    }

    public void delOrders(OrdersBean ordersBean) {
        // Deletes by the order's trade number. On success the same object is removed from the
        // adapter's list and the whole list is redrawn.
        Observable<HttpResult<Object>> observable = mUserService.delOrder(UIUtils.getUserId(), ordersBean.getTrade_no());
        mDelSubscribe = observable.
                map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        adapter.getData().remove(ordersBean);
                        mBinding.LoadMoreRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    public void ordersListClick(View view) {
        // The clicked view's tag must hold the OrdersBean for its row; the view id decides whether
        // to delete or to pay.
        OrdersBean ordersBean = (OrdersBean) view.getTag();
        switch (view.getId()) {
            case R.id.tv_cancle_the_order:
                //删除
                BeautyDialog dialog = new BeautyDialog(PageManager.getCurrentActivity()).builder();
                dialog.setMsg("确认删除此订单?")
                        .setPositiveButton("确定", v -> delOrders(ordersBean))
                        .setNegativeButton("算了", v -> dialog.dismiss())
                        .show();
                break;
            case R.id.tv_immediate_pay:
                //立即支付
                Bundle bundle = new Bundle();
                bundle.putString("trade_no", ordersBean.getTrade_no());
                ActivitySwitchUtil.switchActivity(PayActivity.class, bundle);
                break;
        }
    }

    @BindingAdapter(value = "integralOrderBackgroundText")
    public static void integralOrderBackgroundText(TextView view, int differentiated) {
        switch (differentiated) {
            case 1:
                view.setText("待发货");
                break;
            case -1:
                view.setText("待退款");
                break;
            case -2:
                view.setText("已退款");
                break;
            case 3:
                view.setText("已完成");
                break;
            case 2:
                view.setText("待收货");
                break;
            // Any other code leaves the TextView's existing text unchanged.
            default:
                break;
        }
    }
}
