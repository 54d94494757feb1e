/*
 * Runs a keyword search for posts page by page and shows the results in a pull-to-refresh,
 * load-more list whose items open the video player. loadInitialData sends the keywords, a page
 * size of 10 and the shared page counter, doing the work on the io scheduler and handling the
 * result on the main thread. A first load resets paging, replaces the list and ends the refresh.
 * Later loads append and end the load-more. onActivityDestroy unsubscribes the most recent
 * request.
 */
package com.velnovo.beauty.viewModel.find;

import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.FindService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.base.adapter.SearchResultAdapter;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivitySearchResultBinding;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchResultViewModel extends LoadingViewModel {
    private FindService mFindService = RetrofitFactory.create(FindService.class);
    private Subscription mSubscribe;
    public SearchResultAdapter mAdapter = new SearchResultAdapter();
    /**
     * Next page to request. It is reset to 1 on a first load and advanced only when a response
     * reports more pages.
     */
    int page = 1;


    public SearchResultViewModel(ActivityBaseViewBinding viewBinding) {
        super(viewBinding);
    }

    public void loadInitialData(final String keywords, final ActivitySearchResultBinding binding, boolean isFirst) {
        if (isFirst) {
            page = 1;
            unSubscribe(mSubscribe);
        }
        // The keywords are passed as given. For example, the second page of "lipstick" is
        // requested as "lipstick", "10", "2".
        Observable<HttpResult<PostList>> observable = mFindService.searchResult(keywords, 10 + "", page + "");
        mSubscribe = observable.map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(PostList latestVideo) {
                        hideLoading();
                        // Despite its name, hasData is the server's more-pages flag, not whether
                        // this page contains posts.
                        boolean hasData = latestVideo.isHas_more_pages();
                        List<Post> posts = latestVideo.getPosts();
                        // The empty state appears only for a non-null, empty list; a null list
                        // skips it. hideLoading has already run above.
                        if (posts != null && posts.size() == 0) showNoData();
                        if (hasData) page++;
                        // A first load replaces the adapter contents and ends pull-to-refresh on
                        // PtrClassicFrameLayout. A later load appends and ends load-more. hasData
                        // tells the list whether to offer more.
                        if (isFirst) {
                            mAdapter.replaceData(posts);
                            binding.searchResultRecyclerView.refreshComplete(binding.PtrClassicFrameLayout,hasData);
                        } else {
                            mAdapter.addData(posts);
                            binding.searchResultRecyclerView.notifyMoreFinish(hasData);
                        }
                        // Re-set on every response. The position indexes the adapter's accumulated
                        // data, which is passed under the key "video_detail".
                        binding.searchResultRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("video_detail", (Serializable) mAdapter.getData().get(position));
                            ActivitySwitchUtil.switchActivity(VideoPlayActivity.class, bundle);
                        });

                        // Guards against a null post list so that logging cannot throw.
                        L.e("keywords: " + keywords + " page: " + page + " size: " + (posts == null ? 0 : posts.size()));
                    }
                });
    }


    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe);
    }
}
