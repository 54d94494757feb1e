/*
 * Loads the user's points log into a paged list that supports pull-to-refresh and load-more. Each
 * call to userPointsIn asks for 10 entries of the given filter at the current page. A refresh
 * resets to page 1 and replaces the list, while any other call appends to it. The page counter is
 * the only state shared between calls, and it advances only when the server reports more pages.
 */
package com.velnovo.beauty.viewModel.user;

import android.databinding.ObservableInt;
import android.view.View;

import com.velnovo.beauty.bean.PointsList;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Point;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityPointsBinding;
import com.velnovo.beauty.ui.user.adapter.PointsAdapter;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 积分详情
 *
 */

public class PointsViewModel extends LoadingViewModel {

    private Subscription mSubscribe;
    /**
     * 1-based page number for the next request; it is reset to 1 on refresh and incremented after
     * a successful response that has more pages.
     */
    private int page = 1;
    private UserService mUserService = RetrofitFactory.create(UserService.class);
    public PointsAdapter adapter = new PointsAdapter();
    public ObservableInt totalPoints = new ObservableInt();

    public PointsViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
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
     * On refresh, the earlier request is cancelled before page is reset. This keeps a slow
     * load-more response from appending onto the new list. Load-more calls show no loading view
     * and overwrite mSubscribe without cancelling.
     */
    public void userPointsIn(ActivityPointsBinding binding, String filter, boolean isRefresh) {
        if (isRefresh){
            page = 1;
            unSubscribe(mSubscribe);
            showLoading();
        }

        Observable<HttpResult<PointsList>> observable = mUserService.userPointsLog(UIUtils.getUserId(), filter, page, 10);
        mSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PointsList>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(PointsList pointsList) {
                        hideLoading();
                        boolean has_more_pages = pointsList.isHas_more_pages();
                        if (has_more_pages){
                            // When there are no more pages, page stays where it is. The false flag
                            // passed to the list view below then ends further load-more requests.
                            page++;
                        }
                        ArrayList<Point> list = new ArrayList<>();
                        list.clear();
                        List<Point> points = pointsList.getPoints();
                        if (points.size() == 0) {
                            // An empty page shows the no-data view, but the loop and adapter
                            // update below still run. On refresh this clears the list.
                            showNoData();
                        }
                        for (int i = 0; i < points.size(); i++) {
                            Point point = points.get(i);
                            if (isRefresh)  {
                                point.setPosition(i);
                            } else {
                                // Positions continue from the entries already shown. For example,
                                // with 10 rows displayed, a second page of 10 gets positions 10 to
                                // 19.
                                point.setPosition(adapter.getData().size() + i);
                            }
                            list.add(point);
                        }
                        if (isRefresh){
                            // Refresh finishes the pull-to-refresh header, while load-more
                            // finishes the footer. Both receive has_more_pages so the list knows
                            // whether to offer another load.
                            adapter.replaceData(list);
                            binding.LoadMoreRecyclerView.refreshComplete(binding.PtrLayout, has_more_pages);
                        } else {
                            adapter.addData(list);
                            binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                        }
                    }
                });
    }
}
