/*
 * Loads posts for a tag page by page into a pull-to-refresh, load-more list, and opens the video
 * player for a tapped item. gettingStart resets paging on a first load and can show a loading
 * view. It requests a page size of 10 for the current page and tag, and updates the adapter on the
 * main thread. A first load replaces the list and ends the refresh; a later load appends and ends
 * the load-more. onActivityDestroy unsubscribes the most recent request.
 */
package com.velnovo.beauty.viewModel.home;

import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.HomeService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.base.adapter.VideosNormalAdapter;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityBeautyInBinding;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.Serializable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BeautyInViewModel extends LoadingViewModel {
    private HomeService mHomeService = RetrofitFactory.create(HomeService.class);

    private Subscription mSubscribe;
    public VideosNormalAdapter adapter = new VideosNormalAdapter();
    /**
     * Next page to request. It is reset to 1 on a first load and advanced only when a response
     * reports more pages.
     */
    int page = 1;

    public BeautyInViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
    }

    public void gettingStart(ActivityBeautyInBinding binding, boolean isFirst, String tag, boolean isEmpty) {
        if (isFirst) {
            page = 1;
            unSubscribe(mSubscribe);
        }
        // The loading view is shown only when the caller passes isEmpty. A refresh or load-more
        // over a filled list does not show it.
        if (isEmpty) showLoading();

        // Unlike the other services, this one takes the page size and page as ints, followed by
        // the tag.
        Observable<HttpResult<PostList>> observable = mHomeService.getBeautyIntroduction(10, page, tag);
        mSubscribe = observable.map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(PostList postList) {
                        hideLoading();

                        // The empty state is shown for any response with zero posts, whether it is
                        // a first load or a later page.
                        if(postList.getPosts().size()==0){
                            showNoData();
                        }
                        boolean has_more_pages = postList.isHas_more_pages();
                        // For example, a response to page 1 that reports more pages sets page to 2
                        // for the next load-more call.
                        if (has_more_pages) page++;
                        // A first load replaces the adapter contents and closes pull-to-refresh on
                        // PtrClassicFrameLayout. Otherwise the posts are appended and load-more is
                        // closed.
                        if (isFirst) {
                            adapter.replaceData(postList.getPosts());
                            binding.LoadMoreRecyclerView.refreshComplete(binding.PtrClassicFrameLayout,has_more_pages);
                        } else {
                            adapter.addData(postList.getPosts());
                            binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                        }

                        // Re-set after each response. The position indexes the adapter's
                        // accumulated data, which is passed under the key "video_detail".
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("video_detail", (Serializable) adapter.getData().get(position));
                            ActivitySwitchUtil.switchActivity(VideoPlayActivity.class, bundle);
                        });

                        // The logged page is the one already advanced for the next request.
                        L.e("tag: " + tag + " page: " + page + " size: " + postList.getPosts().size());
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
