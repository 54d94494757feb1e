/*
 * Loads the signed-in user's feed of followed video posts page by page, sending each page to the
 * shared adapter and telling the fragment's recycler view when a refresh or load-more has
 * finished. A refresh restarts from page 1 and cancels the pending request. A load-more requests
 * whatever page the counter holds. One page counter and one subscription are shared across calls,
 * and onActivityDestroy cancels the last subscription.
 */
package com.velnovo.beauty.viewModel.home;

import android.databinding.ObservableField;
import android.view.View;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.config.PostNavigator;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.base.adapter.VideosNormalAdapter;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.FragmentHomeFocusBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFocusViewModel extends LoadingViewModel {

    private UserService mUserService;
    private Subscription mSubscribe;
    /**
     * Page to request next. It starts at 1, goes back to 1 on refresh, and moves forward only when
     * the server reports more pages.
     */
    int page = 1;
    /**
     * Holds the latest non-empty page; an empty response leaves the previous value in place.
     */
    public ObservableField<PostList> mFindTagListData = new ObservableField<>();
    public VideosNormalAdapter adapter = new VideosNormalAdapter();


    public HomeFocusViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        mUserService = RetrofitFactory.create(UserService.class);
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
     * With isRefresh true, page 1 is fetched and replaces the list. With false, the current page
     * is appended. For example, a refresh whose response reports more pages leaves page at 2, so
     * the next load-more asks for page 2.
     */
    public void loadInitialData(FragmentHomeFocusBinding binding, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            unSubscribe(mSubscribe);
        }


        // Asks for the user's followed posts of type "video", 10 per page.
        Observable<HttpResult<PostList>> observable = mUserService.userFollowsPost(UIUtils.getUserId(), "video", page, 10);
        // BeautyFunc1 maps each HttpResult to its PostList. The network work runs on the io
        // scheduler, and onNext runs on the main thread, where it can touch views.
        mSubscribe = observable.map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
            @Override
            public void onNext(PostList postList) {
                hideLoading();
                List<Post> posts = postList.getPosts();

                // An empty page shows the no-data state and disables the pull frame. It still ends
                // the pending refresh or load-more, reporting that there are no more pages.
                if (posts.size() > 0) {
                    mFindTagListData.set(postList);

                    boolean has_more_pages = postList.isHas_more_pages();

                    if (has_more_pages) page++;

                    // A refresh replaces the adapter data and ends the pull-to-refresh through the
                    // header frame. A load-more appends the data and ends the load-more state.
                    if (isRefresh) {
                        adapter.replaceData(posts);
                        binding.rvFindListRecyclerView.refreshComplete(binding.pcflHeaderListViewFrame,has_more_pages);
                    } else {
                        adapter.addData(posts);
                        binding.rvFindListRecyclerView.notifyMoreFinish(has_more_pages);

                    }

                } else {
                    showNoData();
                    binding.pcflHeaderListViewFrame.setEnabled(false);
                    if (isRefresh) {
                        binding.rvFindListRecyclerView.refreshComplete(binding.pcflHeaderListViewFrame, false);
                    } else {
                        binding.rvFindListRecyclerView.notifyMoreFinish(false);
                    }
                }
                // The listener is set again after every response. It reads the clicked post from
                // the adapter's data at click time and navigates with a one-element list.
                binding.rvFindListRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                    ArrayList<Post> postsData = new ArrayList<Post>();
                    postsData.add(adapter.getData().get(position));
                    PostNavigator.navigateTo(postsData);
                });

                L.e(" page: " + page + " size: " + posts.size());
            }
        });
    }
}
