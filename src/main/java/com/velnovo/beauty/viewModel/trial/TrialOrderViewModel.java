/*
 * Drives the trial-order list screen. `init` wires a pull-to-refresh frame and a load-more
 * recycler view to `loadOrderList`, which pages through the user's trial orders ten at a time and
 * either replaces or appends the adapter's rows. The shared `page` counter is reset by a refresh
 * and advanced only when the server reports more pages. Row buttons go through `ordersListClick`,
 * either to a confirm-then-delete flow or to the payment screen, and a binding adapter turns an
 * order status code into label text. `mBinding` is set in `init` and used by every response
 * callback, and both network subscriptions are kept so `onActivityDestroy` can cancel them.
 */
package com.velnovo.beauty.viewModel.trial;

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
import com.velnovo.beauty.ui.databinding.FragmentTrialOrderBinding;
import com.velnovo.beauty.ui.pay.PayActivity;
import com.velnovo.beauty.ui.trial.adapter.TrialOrdersAdapter;
import com.velnovo.beauty.ui.user.OrderDetailActivity;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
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

public class TrialOrderViewModel extends LoadingViewModel {

    public TrialOrdersAdapter adapter;
    public UserService mUserService;
    private Subscription mSubscribe;
    /**
     * Handle of the latest delete request. A second delete overwrites it, so only the newest
     * delete is cancelled on destroy.
     */
    private Subscription mDelSubscribe;
    FragmentTrialOrderBinding mBinding;
    /**
     * Next page to request, counted from 1. For example, the first load asks for page 1; if that
     * response has more pages, page becomes 2 and the next scroll to the end asks for page 2.
     */
    int page =1;



    public TrialOrderViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        this.mUserService = RetrofitFactory.create(UserService.class);
        adapter = new TrialOrdersAdapter();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe, mDelSubscribe);
    }

    public void init(FragmentTrialOrderBinding binding) {
        this.mBinding = binding;
        // The layout manager is built from the application context rather than an activity.
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(BeautyApplication.sContext));
        AppBasicSetUtil.setMakeupHeader(mBinding.PtrClassicFrameLayout,
                PageManager.getCurrentActivity());
        // Horizontal swipes are not taken as a pull, so sideways gestures inside the list do not
        // start a refresh.
        mBinding.PtrClassicFrameLayout.disableWhenHorizontalMove(true);
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadOrderList(false);
            }
        });
        mBinding.PtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the recycler view itself can no longer scroll up.
                // The check uses the recycler view rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.LoadMoreRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadOrderList(true);
            }
        });
        // The first load uses the append path with page 1, so the empty adapter just receives the
        // first page and the load-more footer state is updated.
        loadOrderList(false);
    }


    private void loadOrderList(final boolean isRefresh) {
        // A refresh restarts at the first page before the request below is built from `page`.
        if (isRefresh){
            page = 1;
        }

        // Requests the current user's orders with the fixed "trial" filter, an empty string
        // argument, the current page and a page size of 10.
        Observable<HttpResult<OrdersListBean>> reportList = mUserService.getUserOrdersList(
                UIUtils.getUserId(), "trial", "",page, 10);
        // Each call cancels the previous list request before starting a new one, so at most one
        // list request is live and it is the one cancelled on destroy.
        unSubscribe(mSubscribe);
        // The work is subscribed on the IO scheduler and delivered on the main thread, so `onNext`
        // may touch views directly.
        mSubscribe = reportList.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<OrdersListBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(final OrdersListBean ordersListBean) {
                        hideLoading();
                        // `page` is advanced only here. When no more pages are reported it stays
                        // put, and the list is told that loading more has ended.
                        final boolean has_more_pages = ordersListBean.isHas_more_pages();
                        if (has_more_pages){
                            page++;
                        }
                        if (isRefresh){
                            // A refresh swaps in the new rows and ends the pull animation. Any
                            // other load appends rows and finishes the load-more footer.
                            adapter.replaceData(ordersListBean.getOrders(),TrialOrderViewModel.this);
                            mBinding.LoadMoreRecyclerView.refreshComplete(mBinding.PtrClassicFrameLayout,has_more_pages);
                        }else {
                            adapter.addData(ordersListBean.getOrders(),TrialOrderViewModel.this);
                            mBinding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                        }
                        // The click listener is reinstalled on every response and replaces the
                        // previous one. It reads the adapter's data at click time, so `position`
                        // indexes the current list.
                        mBinding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener(new LoadMoreRecyclerView.OnRecyclerViewItemClickListener() {
                            @Override
                            public void OnRecyclerViewItemClick(View itemView, int position) {
                                Bundle bundle = new Bundle();
                                // The tapped order is passed as a Serializable under "order", and
                                // the detail screen is started for a result with request code 100.
                                bundle.putSerializable("order",(Serializable) adapter.getData().get(position));
                                ActivitySwitchUtil.switchActivityForResult(OrderDetailActivity.class,bundle,
                                        100);
                            }
                        });
                    }

                });
    }

    public void delOrders(final OrdersBean ordersBean){
        // Deletes the order by its trade number on behalf of the current user.
        Observable<HttpResult<Object>> observable = mUserService.delOrder(UIUtils.getUserId(), ordersBean.getTrade_no());
        mDelSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        // Removes the same bean that was clicked, matched by equality, then
                        // rebinds the whole list because no row position is tracked.
                        adapter.getData().remove(ordersBean);
                        mBinding.LoadMoreRecyclerView.getAdapter().notifyDataSetChanged();//刷新适配器
                    }
                });
    }

    public void ordersListClick(View view){
        // The clicked view's tag must hold the row's `OrdersBean`. The view id picks the action,
        // and any other id does nothing.
        final OrdersBean ordersBean = (OrdersBean) view.getTag();
        switch (view.getId()){
            case R.id.tv_cancle_the_order://删除订单数据
                BeautyDialog dialog = new BeautyDialog(PageManager.getCurrentActivity()).builder();
                // The order is deleted only after the positive button is pressed; the negative
                // button just closes the dialog.
                dialog.setMsg("确认删除此订单?").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delOrders(ordersBean);
                    }
                }).setNegativeButton("算了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       dialog.dismiss();
                    }
                }).show();
                break;

            case R.id.tv_immediate_pay://跳转到支付界面

                Bundle bundle = new Bundle();
                // The payment screen receives only the order's trade number.
                bundle.putString("trade_no",ordersBean.getTrade_no());
                ActivitySwitchUtil.switchActivity(PayActivity.class,bundle);
                break;

        }
    }

    /**
     * Binding adapter for `trialOrderBackgroundText`. Codes -1, -2, 1, 2 and 3 each set a fixed
     * status label, and any other code leaves the text as it was.
     */
    @BindingAdapter({"trialOrderBackgroundText"})
    public static void trialOrderBackgroundText(TextView view,int type){
        switch (type){
            case -1:view.setText("待退款");
                break;
            case -2:
                view.setText("已退款");
                break;
            case 1:view.setText("待发货");
                break;
            case 2:
                view.setText("待收货");
                break;
            case 3:
                view.setText("已完成");
                break;
        }
    }
}
