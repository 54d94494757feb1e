/*
 * Shows a paged list of posts for the user's best-makeup query. bestMakeupData either starts again
 * at page 1 (refresh) or fetches the page held in page (load more). It then replaces or appends
 * the adapter's data and tells the LoadMoreRecyclerView whether more pages remain. Each response
 * sets an item-click listener that opens the tapped post through PostNavigator.
 */
package com.velnovo.beauty.viewModel.user;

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
import com.velnovo.beauty.ui.databinding.ActivityBestMakeupBinding;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("TryWithIdenticalCatches")
public class BestMakeupViewModel extends LoadingViewModel {

	/**
	 * Only one request is tracked. A refresh cancels it before starting again.
	 */
	private Subscription mSubscribe;
	private UserService mUserService;
	public VideosNormalAdapter adapter;

	public BestMakeupViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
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
	 * Next page to request, starting at 1. It only goes up when the server reports more pages.
	 */
	int page = 1;

	public void bestMakeupData(final ActivityBestMakeupBinding binding, String answer, final boolean isRefresh) {
		//判断如果是刷新操作，就回到第一页
		if (isRefresh) {
			page = 1;
			// Cancels any load-more request still running, so an older page cannot be added after
			// the refresh.
			unSubscribe(mSubscribe);
		}
		// Removes every space from the answer before sending it, for example "a b c" becomes
		// "abc".
		answer = answer.replace(" ", "");
		// Asks for 10 posts per page.
		Observable<HttpResult<PostList>> observable = mUserService.userBestMakeup(UIUtils.getUserId(), answer, page, 10);
		mSubscribe = observable.map(new BeautyFunc1<PostList>(getActivityBaseViewBinding())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
					@Override
					public void onNext(PostList postList) {
						hideLoading();
						boolean has_more_pages = postList.isHas_more_pages();
						if (has_more_pages) {
							// If has_more_pages is false the counter stays put, and the list is
							// told that no more pages remain.
							page++;
						}
						if (isRefresh) {
							adapter.replaceData(postList.getPosts());
							binding.RecyclerView.refreshComplete(binding.PtrLayout, has_more_pages);
						} else {
							adapter.addData(postList.getPosts());
							binding.RecyclerView.notifyMoreFinish(has_more_pages);
						}
						//跳转详情
						binding.RecyclerView.setOnRecyclerViewItemClickListener(new LoadMoreRecyclerView.OnRecyclerViewItemClickListener() {
							@Override
							public void OnRecyclerViewItemClick(View view, int position) {
								// The tapped post is wrapped in a one-item list because
								// PostNavigator.navigateTo takes a list.
								ArrayList<Post> postList = new ArrayList<>();
								postList.add(adapter.getData().get(position));
								PostNavigator.navigateTo(postList);
							}
						});
					}
				});
	}
}
