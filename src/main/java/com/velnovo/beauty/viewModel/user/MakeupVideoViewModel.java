/*
 * Loads the paged video posts for one makeup-box product into VideosNormalAdapter, ten per
 * request, and opens VideoPlayActivity with the tapped post. loadInitialData serves
 * pull-to-refresh when isRefresh is true, resetting page to 1, and load-more when it is false,
 * using the current page. Results reach the main thread, replace or append the adapter data, and
 * tell the recycler view whether another page exists.
 */
package com.velnovo.beauty.viewModel.user;

import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.base.adapter.VideosNormalAdapter;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityMakeupVideoBinding;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.Serializable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeupVideoViewModel extends LoadingViewModel {
    private Subscription mSubscribe;
    private UserService mUserService;
    /**
     * Next page to fetch; it is not tied to productId, so the same product must be passed on
     * load-more calls.
     */
    int page = 1;
    /**
     * Holds all loaded posts; the click handler reads them by position.
     */
    public VideosNormalAdapter adapter;

    public MakeupVideoViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        mUserService = RetrofitFactory.create(UserService.class);
        adapter = new VideosNormalAdapter();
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
     * 初始化数据加载
     *
     */
    public void loadInitialData(final ActivityMakeupVideoBinding binding, final boolean isRefresh, int productId) {
        // Resetting page before unsubscribing is safe because nothing reads page in between.
        if (isRefresh) {
            page =1;
            unSubscribe(mSubscribe);
        }
        // Page and size go as ints here, along with the stored user id and the product id.
        Observable<HttpResult<PostList>> observable = mUserService.makeupBoxVideos(UIUtils.getUserId(), productId, page, 10);
        mSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(PostList postList) {
                        hideLoading();
                        boolean has_more_pages = postList.isHas_more_pages();
                        // Trace: a response for page 2 with more pages moves page to 3; without
                        // more pages it stays 2 and the flag is handed to the list view.
                        if (has_more_pages) page ++;
                        if (isRefresh) {
                            adapter.replaceData(postList.getPosts());
                            binding.LoadMoreRecyclerView.refreshComplete(binding.PtrLayout, has_more_pages);
                        } else {
                            adapter.addData(postList.getPosts());
                            binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                        }
                        // Set again on each response; position indexes the accumulated adapter
                        // list across all pages.
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            Bundle bundle = new Bundle();
                            // The post is passed as a Serializable extra; the cast throws at click
                            // time if the type does not implement it.
                            bundle.putSerializable("video_detail", (Serializable) adapter.getData().get(position));
                            ActivitySwitchUtil.switchActivity(VideoPlayActivity.class, bundle);
                        });

                        // Logs the product, the next page and how many posts arrived.
                        L.e("tag: " + productId + " page: " + page +" size: " + postList.getPosts().size());
                    }
                });
    }
}
