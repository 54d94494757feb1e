/*
 * Drives the home screen list. One home-data request fills the banners, the recommended masters
 * and the latest videos into a single adapter, and paged requests append more videos as the list
 * scrolls. init must run first: it stores the fragment binding that the callbacks read, wires
 * load-more and pull-to-refresh, and starts the first load. Two static binding adapters wire
 * master portrait taps and follow buttons. Following goes through a static subscription and the
 * static binding of the most recently constructed instance. onActivityDestroy cancels all three
 * subscriptions.
 */
package com.velnovo.beauty.viewModel.home;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.HomeBody;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.HomeService;
import com.velnovo.beauty.retrofit.apiService.PostService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.FragmentHomeHotBinding;
import com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragViewModel extends LoadingViewModel {
    private HomeService homeService;
    public HomeFragRvListAdapter adapter = new HomeFragRvListAdapter();
    public ObservableField<HomeBody> mHomeBody = new ObservableField<>();
    /**
     * Next page for load-more. It starts at 2, goes back to 2 after each home load and rises by
     * one after each appended page.
     */
    private int page = 2;
    private static final int PAGE_SIZE = 10;
    /**
     * Static so the static binding-adapter handlers can build subscribers. It holds the binding of
     * the most recently constructed instance until that instance is destroyed.
     */
    private static ActivityBaseViewBinding sBinding;
    /**
     * Assigned in init. The load callbacks dereference it, so init must run before any request
     * completes.
     */
    private FragmentHomeHotBinding mHomeHotBinding;
    private Subscription mHomeDataSubscribe;
    private Subscription mLoadMoreSubscribe;
    /**
     * Static so the static follow handler can store it. Each follow overwrites it, so
     * onActivityDestroy cancels only the latest one.
     */
    private static Subscription sFollowSubs;

    public HomeFragViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        homeService = RetrofitFactory.create(HomeService.class);
        sBinding = binding;
    }

    /**
     * Starts a home reload as soon as the retry handler is asked for, and returns null instead of
     * a listener.
     */
    @Override
    public View.OnClickListener onRetryClick() {
        loadHomeData();
        return null;
    }

    @Override
    public void onActivityDestroy() {
        // Because sFollowSubs is static, destroying any instance cancels the latest follow
        // request, whichever instance's view started it.
        unSubscribe(mHomeDataSubscribe, mLoadMoreSubscribe, sFollowSubs);
        // Clears the static binding only if it still belongs to this instance, so destroying an
        // older instance leaves a newer instance's binding in place.
        if (sBinding == getActivityBaseViewBinding()) sBinding = null;
    }

    public void init(FragmentHomeHotBinding homeHotBinding) {
        mHomeHotBinding = homeHotBinding;
        // Load-more comes from the list itself; auto load-more is switched on in loadHomeData's
        // onNext.
        homeHotBinding.rvHomePageList.setLoadMoreListener(() -> {
            L.e("onLoadMore...");
            loadMoreVideos();
        });

        homeHotBinding.pcflHeaderListViewFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only when the list cannot scroll further up, as checked by the
                // pull-to-refresh library's default helper.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, homeHotBinding.rvHomePageList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadHomeData();
            }
        });
        // Horizontal moves disable the pull frame, so sideways drags inside the list are not taken
        // as pulls.
        homeHotBinding.pcflHeaderListViewFrame.disableWhenHorizontalMove(true);

        loadHomeData();
    }


    /**
     * Called from init, from pull-to-refresh and from onRetryClick. Each call replaces banners,
     * masters and the video list together.
     */
    private void loadHomeData() {
        Observable<HttpResult<HomeBody>> observable = homeService.getHomeData();
        mHomeDataSubscribe = observable.map(new BeautyFunc1<HomeBody>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<HomeBody>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(HomeBody homeBody) {
                        L.e("  ====== " + homeBody);
                        hideLoading();

                        // Setting the observable field updates anything bound to mHomeBody; the
                        // next line reads the same object back through it.
                        mHomeBody.set(homeBody);
                        adapter.replaceBannerData(homeBody.getBanners());
                        adapter.replaceMasterData(homeBody.getRecommended_masters());
                        adapter.replaceData(mHomeBody.get().getLatest_videos().getPosts());
                        // The adapter is set on the list again after every home load.
                        mHomeHotBinding.rvHomePageList.setAdapter(adapter);
                        mHomeHotBinding.pcflHeaderListViewFrame.refreshComplete();
                        // Re-enables auto load-more, which loadMoreVideos turns off after the last
                        // page, and resets the page so the next load-more asks for page 2.
                        mHomeHotBinding.rvHomePageList.setAutoLoadMoreEnable(true);
                        page = 2;
                    }
                });
    }

    private void loadMoreVideos() {
        // Requests PAGE_SIZE videos for the current page value.
        Observable<HttpResult<PostList>> observable = homeService.getHomeVideos(PAGE_SIZE, page);
        mLoadMoreSubscribe = observable.map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {

                    @Override
                    public void onNext(PostList postList) {
                        adapter.addData(postList.getPosts());
                        // The page is advanced after every append. For example, appending page 2
                        // leaves page at 3. When no more pages remain, auto load-more stays off
                        // until the next home load.
                        page++;
                        mHomeHotBinding.rvHomePageList.notifyMoreFinish(true);
                        if (!postList.isHas_more_pages()) {
                            mHomeHotBinding.rvHomePageList.setAutoLoadMoreEnable(false);
                        }
                    }
                });
    }

    /**
     * Tapping a portrait sets the bound User's role to "master", puts the user in a Bundle under
     * "user" and opens UserHomeActivity with it.
     */
    @BindingAdapter("portraitClick")
    public static void onMasterPortraitClick(View view, User user) {
        L.e("onMasterPortraitClick");
        view.setOnClickListener(v -> {
            user.setRole("master");
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
        });
    }

    /**
     * The view is selected exactly when the user is not yet followed. For a TextView, the label is
     * chosen between the two strings by the followed flag. A tap starts followMaster.
     */
    @BindingAdapter("focusClick")
    public static void onMasterFocusClick(View view, User user) {
        L.e("onMasterFocusClick");
        view.setSelected(!user.isHas_followed());
        if (view instanceof TextView)
            ((TextView) view).setText(user.isHas_followed() ? "已关注" : "+关注");
        view.setOnClickListener(v -> followMaster(view, user));
    }


    /**
     * When logged in, this marks the user as loading and posts a follow request with the current
     * user id and the master's id as a string; otherwise it opens LoginActivity. The subscription
     * goes into the shared static field, and both callbacks use the static binding.
     */
    private static void followMaster(View view, User user) {
        if (UIUtils.isLogin()) {
            user.isLoading.set(true);
            PostService postService = RetrofitFactory.create(PostService.class);
            Observable<HttpResult<Object>> observable = postService.followMaster(UIUtils.getUserId(), String.valueOf(user.getId()));
            sFollowSubs = observable.map(new BeautyFunc1<Object>(sBinding, null, false))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BeautySubscriber<Object>(sBinding) {
                        @Override
                        public void onNext(Object o) {
                            user.isLoading.set(false);
                            // The followed flag and label are set on any successful response,
                            // whatever the response contains, so a rebound row keeps them.
                            user.setHas_followed(true);
                            // With the followed flag now true, the view becomes unselected,
                            // matching what onMasterFocusClick shows for followed users.
                            view.setSelected(!user.isHas_followed());
                            ((TextView) view).setText("已关注");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the followed flag is unchanged, so the label goes back to
                            // the not-followed string and the selection is recomputed from that
                            // flag.
                            user.isLoading.set(false);
                            ((TextView) view).setText("+关注");
                            view.setSelected(!user.isHas_followed());

                        }
                    });
        } else {
            ActivitySwitchUtil.switchActivity(LoginActivity.class);
        }
    }
}
