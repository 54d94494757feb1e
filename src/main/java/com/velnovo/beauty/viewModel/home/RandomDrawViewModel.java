/*
 * Loads pages of hand-painting posts that match a tag string and feeds them to a RandomDrawAdapter
 * shown in a load-more list. getHandPaintingData asks for 10 posts of the current page on an IO
 * thread, unwraps the HttpResult through BeautyFunc1, and handles the result on the main thread.
 * The page counter is shared across calls: a refresh resets it to 1, and each response that
 * reports more pages advances it, so the next non-refresh call fetches the following page. The
 * running subscription is kept so that a refresh or onActivityDestroy can cancel it.
 */
package com.velnovo.beauty.viewModel.home;

import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.bean.base.Tag;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.HomeService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityRandomDrawBinding;
import com.velnovo.beauty.ui.home.adapter.RandomDrawAdapter;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RandomDrawViewModel extends LoadingViewModel {

    private Subscription mSubscribe;
    /**
     * Next page to request, starting at 1; it stays unchanged after a response that reports no
     * more pages.
     */
    int page = 1;

    private HomeService mHomeService = RetrofitFactory.create(HomeService.class);

    /**
     * Holds the posts loaded so far: a refresh replaces its data, and a load-more appends to it.
     */
    public RandomDrawAdapter adapter = new RandomDrawAdapter();

    public RandomDrawViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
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
     * tags is the filter string sent to the server; the names in tagsData become Tag objects
     * attached to every returned post; isSelect only decides whether the loading view is shown
     * first.
     */
    public void getHandPaintingData(final ActivityRandomDrawBinding binding, final boolean isRefresh , final String tags, final ArrayList<String> tagsData, boolean isSelect) {
        // A refresh restarts paging and cancels any request still pending, so an older response
        // cannot land on the list that is about to be replaced.
        if (isRefresh) {
            page = 1;
            unSubscribe(mSubscribe);
        }
        if (isSelect) {
            showLoading();
        }
        // Tag taps stay disabled until the request ends in onNext or onError, which re-enable them.
        binding.TagFlowLayout.setClickable(false);
        // Page size is fixed at 10, and page is read now, before the response can advance it.
        Observable<HttpResult<PostList>> observable = mHomeService.getHandPainting(10, page, tags);
        // A refresh has cancelled the request still running; onActivityDestroy cancels this one.
        mSubscribe = observable.map(new BeautyFunc1<PostList>(getActivityBaseViewBinding())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
            @Override
            public void onError(Throwable e) {
                // Taps are re-enabled before the base error handling runs, so a failed request
                // does not leave the tag layout locked.
                binding.TagFlowLayout.setClickable(true);
                super.onError(e);
            }

            @Override
            public void onNext(final PostList postList) {

                hideLoading();
                binding.TagFlowLayout.setClickable(true);

                // Example: the first request is for page 1; if it reports more pages, page becomes
                // 2 and the next load-more asks for page 2.
                final boolean has_more_pages = postList.isHas_more_pages();
                if (has_more_pages) {
                    page++;
                }
                // One Tag list is built from tagsData and the same instance is set on every post
                // of this response; an empty tagsData gives every post an empty list.
                ArrayList<Tag> tags = new ArrayList<Tag>();
                Tag tag;
                int i;
                for (i = 0; i < tagsData.size(); i++) {
                    tag = new Tag();
                    tag.setName(tagsData.get(i));
                    tags.add(tag);
                }
                final List<Post> posts = postList.getPosts();
                for (int i1 = 0; i1 < posts.size(); i1++) {
                    posts.get(i1).setTags(tags);
                }

                // A refresh swaps the whole list and ends pull-to-refresh; otherwise the posts are
                // appended and the load-more footer learns whether more pages follow.
                if (isRefresh) {
                    adapter.replaceData(posts);
                    binding.LoadMoreRecyclerView.refreshComplete(binding.PtrClassicFrameLayout, has_more_pages);
                } else {
                    adapter.addData(posts);
                    binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);

                }

                // The listener is set again on every response, and position indexes the adapter
                // data directly, with no offset.
                binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener(new LoadMoreRecyclerView.OnRecyclerViewItemClickListener() {
                    @Override
                    public void OnRecyclerViewItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        // The tapped post is passed to VideoPlayActivity as a Serializable under
                        // "video_detail".
                        bundle.putSerializable("video_detail", (Serializable) adapter.getData().get(position));
                        ActivitySwitchUtil.switchActivity(VideoPlayActivity.class, bundle);
                    }
                });
                L.e(" page: " + page + " size: " + posts.size());
            }
        });
    }


}
