/*
 * Drives the trial-report feed. `init` hooks a pull-to-refresh frame and a load-more recycler view
 * to `loadReportList`, which fetches report posts by page number and replaces or appends them in
 * the adapter. The `page` counter is shared by refresh and load-more: a refresh sets it back to 1,
 * and a response advances it only when more pages exist. Tapping a row opens the post detail
 * screen with that post. The latest request handle is kept so it can be cancelled when the
 * activity is destroyed.
 */
package com.velnovo.beauty.viewModel.trial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.config.BeautyApplication;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.PostService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.FragmentTrialReportBinding;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.mbar.adapter.BeautyQListAdapter;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrialReportViewModel extends LoadingViewModel {

    public BeautyQListAdapter adapter;

    public PostService mPostService;

    private Subscription mSubscribe;


    FragmentTrialReportBinding mActListBinding;
    /**
     * Next page to request, counted from 1. It is advanced after a response that reports more
     * pages, so a first load with more data moves it from 1 to 2.
     */
    int page = 1;

    public TrialReportViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        this.mPostService = RetrofitFactory.create(PostService.class);
        adapter = new BeautyQListAdapter();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe);
    }

    public void init(FragmentTrialReportBinding binding) {
        this.mActListBinding = binding;
        // The layout manager is built from the application context rather than an activity.
        mActListBinding.rvTrailList.setLayoutManager(new LinearLayoutManager(BeautyApplication.sContext));
        AppBasicSetUtil.setMakeupHeader(mActListBinding.ptrTrial,
                PageManager.getCurrentActivity());
        // Horizontal swipes do not start a pull-to-refresh.
        mActListBinding.ptrTrial.disableWhenHorizontalMove(true);
        mActListBinding.rvTrailList.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadReportList(false);
            }
        });
        mActListBinding.ptrTrial.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the report list can no longer scroll up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mActListBinding.rvTrailList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadReportList(true);
            }
        });
        // The first load appends page 1 into the empty adapter.
        loadReportList(false);
    }


    private void loadReportList(final boolean isRefresh) {
        // A refresh restarts at page 1 and cancels the running request first, so an older page
        // cannot be appended after the list is replaced. A load-more does not cancel anything.
        if (isRefresh) {
            page = 1;
            unSubscribe(mSubscribe);
        }

        // Only the page number is sent; the page size and the filtering are left to the service.
        Observable<HttpResult<PostList>> reportList = mPostService.getReportList(page);
        // A refresh has cancelled the request still running; this one is cancelled on destroy.
        mSubscribe = reportList.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(final PostList ordersListBean) {
                        hideLoading();
                        // When no more pages are reported, `page` stays unchanged and the list is
                        // told that loading more has ended.
                        final boolean has_more_pages = ordersListBean.isHas_more_pages();
                        if (has_more_pages) {
                            page++;
                        }
                        if (isRefresh) {
                            // A refresh replaces all posts and ends the pull animation. Any other
                            // load appends posts and finishes the load-more footer.
                            adapter.replaceData(ordersListBean.getPosts());
                            mActListBinding.rvTrailList.refreshComplete(mActListBinding.ptrTrial, has_more_pages);
                        } else {
                            adapter.addData(ordersListBean.getPosts());
                            mActListBinding.rvTrailList.notifyMoreFinish(has_more_pages);
                        }
                        // The click listener is reinstalled after each response and reads the
                        // adapter's data at click time, so `position` always indexes the current
                        // list.
                        mActListBinding.rvTrailList.setOnRecyclerViewItemClickListener(new LoadMoreRecyclerView.OnRecyclerViewItemClickListener() {
                            @Override
                            public void OnRecyclerViewItemClick(View itemView, int position) {
                                Bundle bundle = new Bundle();
                                // The tapped post is passed as a Serializable under "post_detail";
                                // no result is expected back.
                                bundle.putSerializable("post_detail", (Serializable) adapter.getData().get(position));
                                ActivitySwitchUtil.switchActivity(PostDetailActivity.class, bundle);
                            }
                        });
                    }
                });
    }

}
