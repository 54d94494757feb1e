/*
 * Loads a paged list of posts for one report id into a pull-to-refresh list and opens a post's
 * detail screen when an item is tapped. init must run first: it stores the binding, wires the
 * pull-down and load-more listeners and fires the first load. All loads go through loadReportList,
 * which shares the page counter and the one live subscription with both listeners, and
 * onActivityDestroy cancels that subscription.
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
import com.velnovo.beauty.ui.databinding.ActivityMoreReportBinding;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.mbar.adapter.BeautyQListAdapter;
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

public class MoreReportViewModel extends LoadingViewModel {
    /**
     * Holds the latest list request so that a refresh or onActivityDestroy can cancel it.
     */
    private Subscription mSubscribe;
    public BeautyQListAdapter adapter;
    public PostService mPostService;
    ActivityMoreReportBinding mActListBinding;
    /**
     * Next page to request, starting at 1.
     */
    int page = 1;

    public MoreReportViewModel(ActivityBaseViewBinding activityBaseView) {
        super(activityBaseView);
        mPostService = RetrofitFactory.create(PostService.class);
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

    /**
     * Must run before any load, because loadReportList and its callbacks dereference the binding
     * stored here. Both listeners capture rePortId, so every later page asks for the same report.
     */
    public void init(final int rePortId, ActivityMoreReportBinding actListBinding) {
        mActListBinding = actListBinding;
        mActListBinding.rvTrailList.setLayoutManager(new LinearLayoutManager(BeautyApplication.sContext));
        AppBasicSetUtil.setMakeupHeader(mActListBinding.ptrTrial, PageManager.getCurrentActivity());
        mActListBinding.ptrTrial.disableWhenHorizontalMove(true);
        mActListBinding.rvTrailList.setLoadMoreListener(() -> loadReportList(rePortId, false));
        mActListBinding.ptrTrial.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the recycler view rather than the content view that is passed in, so a
                // pull-down refresh can start only while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mActListBinding.rvTrailList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadReportList(rePortId, true);
            }
        });
        // The first load is not a refresh, so its posts are appended to the empty adapter and the
        // list is finished with notifyMoreFinish.
        loadReportList(rePortId, false);
    }

    private void loadReportList(int rePortId, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            unSubscribe(mSubscribe);
        }
        // Asks for ten posts per page. For example, after a first response that reports more
        // pages, page is 2, so the next scroll to the bottom requests page 2.
        Observable<HttpResult<PostList>> moreReportList = mPostService.getMoreReportList(rePortId, page, 10);
        // A refresh has cancelled the request still running; onActivityDestroy cancels this one.
        mSubscribe = moreReportList.map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(PostList postList) {
                        hideLoading();
                        boolean has_more_pages = postList.isHas_more_pages();
                        // The counter advances only when the server reports more pages. A refresh
                        // resets it to 1 before it requests again.
                        if(has_more_pages) page++;
                        if (isRefresh) {
                            adapter.replaceData(postList.getPosts());
                            mActListBinding.rvTrailList.refreshComplete(mActListBinding.ptrTrial, has_more_pages);
                        } else {
                            adapter.addData(postList.getPosts());
                            mActListBinding.rvTrailList.notifyMoreFinish(has_more_pages);
                        }
                        // Set again on every response. It reads adapter.getData() at tap time, so
                        // the position indexes the list as it stands after the latest replace or
                        // append.
                        mActListBinding.rvTrailList.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("post_detail", (Serializable) adapter.getData().get(position));
                            ActivitySwitchUtil.switchActivity(PostDetailActivity.class, bundle);
                        });
                    }
                });
    }
}
