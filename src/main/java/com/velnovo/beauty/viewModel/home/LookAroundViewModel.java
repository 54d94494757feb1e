/*
 * Feeds a swipeable card stack with posts that have at least one video, fetched 10 per page. The
 * constructor attaches the adapter and registers this object as the stack's fling listener.
 * getLookAroundData either replaces or appends the filtered posts of one page. When swiping leaves
 * three cards, onAdapterAboutToEmpty asks for the next page. isNeedLoad allows that only after a
 * response has arrived, and only once per response.
 */
package com.velnovo.beauty.viewModel.home;

import android.view.View;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.HomeService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityLookAroundBinding;
import com.velnovo.beauty.ui.home.adapter.LookAroundAdapter;
import com.velnovo.beauty.ui.view.flingswipe.SwipeFlingAdapterView;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LookAroundViewModel extends LoadingViewModel implements SwipeFlingAdapterView.onFlingListener {
    /**
     * Page to request next; it moves forward only when the server reports more pages.
     */
    private int page = 1;
    private Subscription mSubscribe;
    public LookAroundAdapter adapter;
    private HomeService mHomeService;
    /**
     * Reused for every response: cleared, then refilled with the latest page's posts that have
     * videos.
     */
    public ArrayList<Post> mPosts = new ArrayList<Post>();
    private ActivityLookAroundBinding mBinding;

    public LookAroundViewModel(ActivityBaseViewBinding binding, ActivityLookAroundBinding mBinding) {
        super(binding);
        this.mHomeService = RetrofitFactory.create(HomeService.class);
        this.adapter = new LookAroundAdapter();

        this.mBinding = mBinding;
        mBinding.swipeView.setAdapter(adapter);
        mBinding.swipeView.setFlingListener(this);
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
     * Set true when a response arrives and false when onAdapterAboutToEmpty starts a load. It
     * stays false until the first response, so no load-more starts before it.
     */
    private boolean isNeedLoad = false;

    /**
     * isNeedMore true shows the loading state and appends; false replaces the cards. For example,
     * a page of 10 posts with 7 that have videos adds 7 cards and moves page to 2 if more pages
     * exist.
     */
    public void getLookAroundData(final boolean isNeedMore) {

        if (isNeedMore) showLoading();

        Observable<HttpResult<PostList>> observable = mHomeService.getLookAround(10, page);
        mSubscribe = observable.map(new BeautyFunc1<PostList>(getActivityBaseViewBinding())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(PostList postList) {
                        hideLoading();
                        isNeedLoad = true;
                        List<Post> posts = postList.getPosts();
                        mPosts.clear();
                        for (int i = 0; i < posts.size(); i++) {
                            // Posts whose video list is empty are dropped.
                            if (posts.get(i).getVideos().size() > 0) {
                                mPosts.add(posts.get(i));
                            }
                        }
                        boolean has_more_pages = postList.isHas_more_pages();
                        if (has_more_pages) page++;

                        if (isNeedMore) {
                            adapter.addData(mPosts);
                        } else {
                            adapter.replaceData(mPosts);
                        }
                    }
                });
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // Drops the top card after it is swiped away and stores true under "ISNEEDSETPATH" in
        // shared preferences.
        adapter.remove(0);
        SPUtil.setBoolean("ISNEEDSETPATH", true);
    }

    @Override
    public void onLeftCardExit(Object dataObject) {

    }

    @Override
    public void onRightCardExit(Object dataObject) {

    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // Only a report of exactly three remaining items triggers a load; every other count is
        // ignored.
        if (itemsInAdapter == 3) {
            if (isNeedLoad) {
                getLookAroundData(true);
                isNeedLoad = false;
            }
        }
    }



    @Override
    public void onScroll(float progress, float scrollXProgress) {

    }


}
