/*
 * Loads beauty-bar content through Retrofit services and RxJava and feeds it into recycler
 * adapters for a bar screen and for list or grid post fragments. loadInitialData fetches one
 * combined payload of banners, an active-user ranking and official posts, and mBarLoadMore then
 * appends further official-activity pages using the static page counter. The three mBeautyQ
 * methods load pages of ten posts into the list or grid adapter, counting pages with mPage. Each
 * request is kept in a Subscription field so that a refresh can cancel the earlier one and
 * onActivityDestroy can cancel all four. Each result handler ends by installing a click listener
 * that opens PostDetailActivity with the tapped Post under the "post_detail" key.
 */
package com.velnovo.beauty.viewModel.mbar;

import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.BeautyBarBean;
import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.BeautyBarService;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.FragmentBeautyBarBinding;
import com.velnovo.beauty.ui.databinding.FragmentBeautyqSunsingsBinding;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.mbar.adapter.BeautyBarListAdapter;
import com.velnovo.beauty.ui.mbar.adapter.BeautyQGridAdapter;
import com.velnovo.beauty.ui.mbar.adapter.BeautyQListAdapter;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the services, the three adapters and the subscriptions; the adapters are created once per
 * instance and reused across refreshes, so a refresh changes their data rather than replacing
 * them.
 */
public class BeautyBarViewModel extends LoadingViewModel {

    public BeautyBarService mBeautyBarService;

    public UserService mUserService;

    public BeautyBarListAdapter adapter;

    public BeautyQListAdapter mListAdapter;

    public BeautyQGridAdapter mGridAdapter;

    /**
     * One slot per request stream, so starting a new request in a stream overwrites the old
     * handle; mNewestSubscribe is shared by mBeautyQNewest and mBeautyQFollow.
     */
    private Subscription mSubscribe;
    private Subscription mLoadmoreSubscribe;
    private Subscription mNewestSubscribe;
    private Subscription mFeaturedSubscribe;

    /**
     * page is static, so every instance of this view model shares it; it is the next page that
     * mBarLoadMore asks for. mPage belongs to this instance, so each list fragment (newest, follow
     * or featured) keeps its own; isRefresh or isNewFrag restart it at 1.
     */
    public static int page = 2;
    public int mPage = 1;

    /**
     * The binding is handed to the base class and later passed to every BeautyFunc1 and
     * BeautySubscriber through getActivityBaseViewBinding().
     */
    public BeautyBarViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        mBeautyBarService = RetrofitFactory.create(BeautyBarService.class);
        mUserService = RetrofitFactory.create(UserService.class);
        adapter = new BeautyBarListAdapter();
        mListAdapter = new BeautyQListAdapter();
        mGridAdapter = new BeautyQGridAdapter();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    /**
     * Cancels every request that may still be in flight so that no result handler touches views
     * after the activity is gone.
     */
    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe, mLoadmoreSubscribe, mNewestSubscribe, mFeaturedSubscribe);
    }

    /**
     * With isRefresh true, resetting page to 2 and cancelling a pending load-more keeps an older
     * page from being appended after the fresh data; the next mBarLoadMore call then asks for page
     * 2.
     */
    public void loadInitialData(final FragmentBeautyBarBinding binding, final boolean isRefresh) {
        if (isRefresh) {
            page = 2;
            unSubscribe(mLoadmoreSubscribe);
        }
        binding.LoadMoreRecyclerView.setAdapter(adapter);
        Observable<HttpResult<BeautyBarBean>> observable = mBeautyBarService.getMbarData();
        // The map step turns HttpResult<BeautyBarBean> into BeautyBarBean; the work runs on the io
        // scheduler and onNext runs on the Android main thread, where the adapter and views may be
        // changed.
        mSubscribe = observable
                .map(new BeautyFunc1<BeautyBarBean>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<BeautyBarBean>(getActivityBaseViewBinding()) {

                    @Override
                    public void onNext(BeautyBarBean beautyBarBean) {
                        BeautyBarViewModel.this.hideLoading();

                        boolean has_more_pages = beautyBarBean.getOfficial_activities().isHas_more_pages();
                        List<Banner> banners = beautyBarBean.getBanners();
                        List<BeautyBarBean.ActiveUsersRankingBean> rankingBeanList = beautyBarBean.getActive_users_ranking();
                        List<Post> posts = beautyBarBean.getOfficial_activities().getPosts();

                        // A refresh replaces the post list and closes the pull-to-refresh header,
                        // while a first load appends and closes the load-more footer; banners and
                        // ranking are handed over in both cases.
                        if (isRefresh) {
                            adapter.addBannerData(banners);
                            adapter.replaceData(posts);
                            adapter.addMasterData(rankingBeanList);
                            binding.LoadMoreRecyclerView.refreshComplete(binding.PtrClassicFrameLayout, has_more_pages);
                        } else {
                            adapter.addBannerData(banners);
                            adapter.addData(posts);
                            adapter.addMasterData(rankingBeanList);
                            binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                        }
                        // The listener is set again on every result, so it always reads the
                        // current adapter data when tapped.
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            L.e("recyclerView item click...  " + position);
                            // the first two rows are not posts
                            if (position > 1) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("post_detail", (Serializable) adapter.getData().get(position - 2));
                                ActivitySwitchUtil.switchActivity(PostDetailActivity.class, bundle);
                            }
                        });
                    }
                });

    }

    /**
     * Requests the "activity"/"newest" list at the shared static page with a page size of ten and
     * appends whatever comes back.
     */
    public void mBarLoadMore(final FragmentBeautyBarBinding binding) {
        Observable<HttpResult<PostList>> observable = mBeautyBarService.getMbarList("activity", "newest", page, 10);
        mLoadmoreSubscribe = observable.map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {

                    @Override
                    public void onNext(PostList latestVideo) {
                        boolean has_more_pages = latestVideo.isHas_more_pages();
                        // page moves forward only when the server reports more pages: page 2 with
                        // has_more_pages true leads the next call to ask for page 3, and with
                        // false page stays at 2.
                        if (has_more_pages) {
                            page++;
                        }
                        List<Post> posts = latestVideo.getPosts();
                        adapter.addData(posts);
                        binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                    }
                });
    }

    /**
     * Cancelling mNewestSubscribe on refresh or on a new fragment keeps a response for the old
     * page from landing after the counter is back at 1; the adapter is attached only for a new
     * fragment, so later calls keep the list already shown.
     */
    public void mBeautyQNewest(final FragmentBeautyqSunsingsBinding binding,
                               String tag, String type,
                               final boolean isRefresh, boolean isNewFrag) {
        if (isRefresh || isNewFrag) {
            mPage = 1;
            unSubscribe(mNewestSubscribe);
        }
        if (isNewFrag) {
            binding.LoadMoreRecyclerView.setAdapter(mListAdapter);
        }
        Observable<HttpResult<PostList>> observable = mBeautyBarService.getMbarList(tag, type, mPage, 10);
        mNewestSubscribe = observable
                .map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {

                    @Override
                    public void onNext(PostList latestVideo) {
                        boolean has_more_pages = latestVideo.isHas_more_pages();
                        // After a response for mPage 1 with more pages, mPage becomes 2 and the
                        // next non-refresh call appends page 2.
                        if (has_more_pages) {
                            mPage++;
                        }
                        List<Post> posts = latestVideo.getPosts();
                        // isRefresh picks replaceData with the refresh header closed; otherwise
                        // the page is appended and the load-more footer is closed, which also
                        // covers the first load of a new fragment.
                        if (isRefresh) {
                            mListAdapter.replaceData(posts);
                            binding.LoadMoreRecyclerView.refreshComplete(binding.PtrClassicFrameLayout, has_more_pages);
                        } else {
                            mListAdapter.addData(posts);
                            binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                        }
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            L.e("recyclerView item click...  " + position);
                            // Here positions map directly to adapter data with no offset, so
                            // position 0 opens the first post in mListAdapter.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("post_detail", (Serializable) mListAdapter.getData().get(position));
                            ActivitySwitchUtil.switchActivity(PostDetailActivity.class, bundle);
                        });
                        // Loading is hidden only after the data and listener are in place.
                        BeautyBarViewModel.this.hideLoading();
                        L.e("mListAdapter： Size: " + mListAdapter.getData().size());
                    }
                });
    }

    /**
     * Follows the same paging as mBeautyQNewest but asks UserService for posts from users the
     * current user follows, identified by UIUtils.getUserId(); because it stores its handle in
     * mNewestSubscribe, a refresh here also cancels a pending newest request.
     */
    public void mBeautyQFollow(final FragmentBeautyqSunsingsBinding binding,
                               String type, final boolean isRefresh, boolean isNewFrag) {
        if (isRefresh || isNewFrag) {
            mPage = 1;
            unSubscribe(mNewestSubscribe);
        }
        if (isNewFrag) {
            binding.LoadMoreRecyclerView.setAdapter(mListAdapter);
        }
        Observable<HttpResult<PostList>> observable = mUserService.userFollowsPost(UIUtils.getUserId(), type, mPage, 10);
        mNewestSubscribe = observable
                .map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {

                    @Override
                    public void onNext(PostList latestVideo) {
                        boolean has_more_pages = latestVideo.isHas_more_pages();
                        if (has_more_pages) {
                            mPage++;
                        }
                        List<Post> posts = latestVideo.getPosts();

                        // As with the newest list, a refresh swaps the data and a plain call
                        // appends it, both into the shared mListAdapter.
                        if (isRefresh) {
                            mListAdapter.replaceData(posts);
                            binding.LoadMoreRecyclerView.refreshComplete(binding.PtrClassicFrameLayout, has_more_pages);
                        } else {
                            mListAdapter.addData(posts);
                            binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                        }
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            L.e("recyclerView item click...  " + position);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("post_detail", (Serializable) mListAdapter.getData().get(position));
                            ActivitySwitchUtil.switchActivity(PostDetailActivity.class, bundle);
                        });
                        BeautyBarViewModel.this.hideLoading();
                        L.e("mListAdapter： Size: " + mListAdapter.getData().size());
                    }
                });
    }

    /**
     * Works like mBeautyQNewest but shows results in mGridAdapter and keeps its own subscription
     * slot, so resetting it leaves list requests running.
     */
    public void mBeautyQFeatured(final FragmentBeautyqSunsingsBinding binding,
                                 String tag, String type, final boolean isRefresh, boolean isNewFrag) {
        if (isRefresh || isNewFrag) {
            mPage = 1;
            unSubscribe(mFeaturedSubscribe);
        }
        if (isNewFrag) {
            binding.LoadMoreRecyclerView.setAdapter(mGridAdapter);
        }
        Observable<HttpResult<PostList>> observable = mBeautyBarService.getMbarList(tag,type, mPage, 10);
        mFeaturedSubscribe = observable
                .map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {

                    @Override
                    public void onNext(PostList latestVideo) {
                        boolean has_more_pages = latestVideo.isHas_more_pages();
                        // mPage is the same instance field the list methods use, so it counts
                        // pages for whichever of the three streams this instance serves.
                        if (has_more_pages) {
                            mPage++;
                        }
                        List<Post> posts = latestVideo.getPosts();
                        if (isRefresh) {
                            mGridAdapter.replaceData(posts);
                            binding.LoadMoreRecyclerView.refreshComplete(binding.PtrClassicFrameLayout, has_more_pages);
                        } else {
                            mGridAdapter.addData(posts);
                            binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                        }
                        // The tapped grid cell's position indexes mGridAdapter's data directly.
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            L.e("recyclerView item click...  " + position);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("post_detail", (Serializable) mGridAdapter.getData().get(position));
                            ActivitySwitchUtil.switchActivity(PostDetailActivity.class, bundle);
                        });
                        BeautyBarViewModel.this.hideLoading();
                        L.e("mGridAdapter： Size: " + mGridAdapter.getData().size());
                    }
                });
    }
}
