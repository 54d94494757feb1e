/*
 * Pages through posts of type "question", sorted "newest", 10 per request, into an
 * AskAnswerAdapter list. loadInitialData shares the page counter with its callback: a refresh
 * resets it to 1 and cancels the pending request, and a response that reports more pages advances
 * it. A refresh replaces the adapter data and ends pull-to-refresh, while a load-more appends and
 * updates the footer. Tapping a post opens PostDetailActivity for a result.
 */
package com.velnovo.beauty.viewModel.mbar;

import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.BeautyBarService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityAskAnswerBinding;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.mbar.adapter.AskAnswerAdapter;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.Serializable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AskAnswerViewModel extends LoadingViewModel {

    public BeautyBarService mBeautyBarService = RetrofitFactory.create(BeautyBarService.class);
    private Subscription mSubscribe;

    public AskAnswerAdapter adapter = new AskAnswerAdapter();

    public AskAnswerViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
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
     * Next page to request, starting at 1; it is advanced only by responses that report more
     * pages.
     */
    public int page = 1;

    /**
     * isRefresh chooses between reloading from page 1 with replaced data and appending the next
     * page.
     */
    public void loadInitialData(final ActivityAskAnswerBinding binding, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            unSubscribe(mSubscribe);
        }
        // The arguments are post type, sort order, page, then a page size of 10.
        Observable<HttpResult<PostList>> observable = mBeautyBarService.getMbarList("question", "newest", page, 10);
        // A refresh has cancelled the request still running; this one is cancelled on destroy.
        mSubscribe = observable.map(new BeautyFunc1<PostList>(getActivityBaseViewBinding())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
            @Override
            public void onNext(PostList latestVideo) {
                hideLoading();

                // Example: a refresh loads page 1; if more pages exist, page becomes 2, so the
                // next load-more requests page 2.
                boolean has_more_pages = latestVideo.isHas_more_pages();
                if (has_more_pages) {
                    page++;
                }
                if (isRefresh) {
                    adapter.replaceData(latestVideo.getPosts());
                    binding.LoadMoreRecyclerView.refreshComplete(binding.PtrClassicFrameLayout, has_more_pages);
                } else {
                    adapter.addData(latestVideo.getPosts());
                    binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                }
                // The listener is set again after every response, always reading the adapter's
                // current data.
                binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener(new LoadMoreRecyclerView.OnRecyclerViewItemClickListener() {
                    @Override
                    public void OnRecyclerViewItemClick(View view, int position) {
                        // The click position is offset by one: position 1 opens the first post;
                        // position 0 is the header. Request code 100 identifies the result
                        // returned from PostDetailActivity.
                        if (position > 0) {
                            Bundle bundle = new Bundle();
                            // The selected post is passed as a Serializable under "post_detail";
                            // for example, position 3 opens the post at index 2.
                            bundle.putSerializable("post_detail", (Serializable) adapter.getData().get(position -1));
                            ActivitySwitchUtil.switchActivityForResult(PostDetailActivity.class, bundle, 100);
                        }
                    }
                });
            }

        });
    }
}
