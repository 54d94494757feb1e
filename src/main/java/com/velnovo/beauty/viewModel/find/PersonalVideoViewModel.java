/*
 * Loads one user's video posts page by page into a recycler view adapter and opens the video
 * player when an item is tapped. loadInitialData builds the request from the user id and the
 * shared page counter. It runs the request on the io scheduler and handles the response on the
 * main thread. The counter moves forward only when the server reports more pages, so each later
 * call asks for the following page. A first load resets the counter to 1 and hands the previous
 * subscription to unSubscribe, as onActivityDestroy also does.
 */
package com.velnovo.beauty.viewModel.find;

import android.databinding.ObservableField;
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
import com.velnovo.beauty.ui.databinding.FragmentPersonalVideoBinding;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.Serializable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalVideoViewModel extends LoadingViewModel {
    private UserService mUserService = RetrofitFactory.create(UserService.class);
    private Subscription mSubscribe;

    public ObservableField<PostList> mUserPostsData = new ObservableField<>();// video list
    public VideosNormalAdapter mAdapter = new VideosNormalAdapter();
    /**
     * Next page to request. It starts at 1, goes back to 1 on a first load and grows by one after
     * each response that reports more pages.
     */
    int page = 1;

    public PersonalVideoViewModel(ActivityBaseViewBinding viewBinding) {
        super(viewBinding);
    }

    /**
     * @param id user id
     */
    public void loadInitialData(FragmentPersonalVideoBinding binding, boolean isFirst, final int id) {
        if (isFirst) {
            page = 1;
            unSubscribe(mSubscribe);
        }
        // Every query value is sent as a string: the id, the type "video", a page size of 10 and
        // the page. For example, id 42 on page 2 sends "42", "video", "10", "2".
        Observable<HttpResult<PostList>> observable = mUserService.getUsersPosts(id + "", "video", 10 + "", page + "");
        // Each call overwrites the stored subscription, so onActivityDestroy reaches only the
        // latest request.
        mSubscribe = observable.map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(PostList latestVideo) {
                        hideLoading();
                        // The observable field holds only the page just received, not the list
                        // built up in the adapter.
                        mUserPostsData.set(latestVideo);
                        // On a first load the old items are cleared and the adapter is attached
                        // before this page is appended. Later loads only append.
                        if (isFirst) {
                            mAdapter.getData().clear();
                            binding.rvVideoRecyclerView.setAdapter(mAdapter);
                        }

                        boolean has_more_pages = latestVideo.isHas_more_pages();
                        // If has_more_pages is false the counter stays put. For example, after
                        // page 3 reports no more pages, page remains 3.
                        if (has_more_pages) page++;
                        mAdapter.addData(latestVideo.getPosts());
                        binding.rvVideoRecyclerView.notifyMoreFinish(has_more_pages);
                        // The listener is set again on each response. The tapped position indexes
                        // the adapter's full accumulated list, and that item is passed under the
                        // key "video_detail".
                        binding.rvVideoRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("video_detail", (Serializable) mAdapter.getData().get(position));
                            ActivitySwitchUtil.switchActivity(VideoPlayActivity.class, bundle);
                        });
                        // The logged page has already been advanced, so it is the next page to
                        // fetch.
                        L.e("id: " + id + " page: " + page + " size: " + latestVideo.getPosts().size());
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
