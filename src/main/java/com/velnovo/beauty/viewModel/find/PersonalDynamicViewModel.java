/*
 * Loads one user's posts into a load-more list, ten per request, and opens a post's detail page
 * when an item is tapped. The page counter and the single subscription persist between calls. A
 * refresh resets the counter and cancels the pending request, a load-more continues from the
 * current page, and onActivityDestroy cancels whatever is still running.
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
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.FragmentPersonalDynamicBinding;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.user.adapter.DynamicNomalAdapter;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.Serializable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户 个人主页 动态模块ViewModel
 */
public class PersonalDynamicViewModel extends LoadingViewModel{

    private UserService mUserService = RetrofitFactory.create(UserService.class);
    /**
     * Latest page of posts returned, replaced on each response.
     */
    public ObservableField<PostList> mDynamicData = new ObservableField<>();
    private Subscription mSubscribe;

    public DynamicNomalAdapter mAdapter = new DynamicNomalAdapter();

    /**
     * Next page to request; reset to 1 on refresh and advanced only when the server reports more
     * pages.
     */
    int page = 1;

    public PersonalDynamicViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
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
     * Pass isRefresh true for the first load and for pull-to-refresh, and false to append the next
     * page.
     */
    public void loadInitialData(FragmentPersonalDynamicBinding binding,int userId,boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            // Cancelling first keeps a stale response from adding posts after the reset.
            unSubscribe(mSubscribe);
        }
        // The user id and paging values are sent as strings, together with the fixed argument
        // "other".
        Observable<HttpResult<PostList>> observable = mUserService.getUsersPosts(userId+"","other",
                "10",page+"");
        mSubscribe = observable
                .map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(PostList latestVideo) {
                        hideLoading();
                        mDynamicData.set(latestVideo);
                        // Logs the section count of every post in the page.
                        for (int i = 0; i < latestVideo.getPosts().size(); i++) {
                            L.e("size: "+latestVideo.getPosts().get(i).getSections().size());
                        }
                        // The adapter is attached only on refresh, so the first load must pass
                        // isRefresh true for the list to appear. A refresh starts a new adapter so
                        // earlier posts are replaced; otherwise posts are appended.
                        if(isRefresh) {
                            mAdapter = new DynamicNomalAdapter();
                            binding.rvDynamicRecyclerView.setAdapter(mAdapter);
                        }
                        boolean hasMorePages = latestVideo.isHas_more_pages();
                        // When no more pages remain the counter stays, and the list is told to
                        // stop loading more.
                        if(hasMorePages){
                            page++;
                        }
                        // Appends to whichever adapter is current, which is the fresh one right
                        // after a refresh.
                        mAdapter.addData(latestVideo.getPosts());
                        binding.rvDynamicRecyclerView.notifyMoreFinish(hasMorePages);

                        // 点击条目跳转帖子详情页
                        binding.rvDynamicRecyclerView.setOnRecyclerViewItemClickListener((view, position) -> {
                            Bundle bundle = new Bundle();
                            // The tapped post is read from mAdapter at tap time, so after a
                            // refresh it comes from the new adapter, and it is cast to
                            // Serializable under "post_detail".
                            bundle.putSerializable("post_detail",(Serializable) mAdapter.getData().get(position));
                            ActivitySwitchUtil.switchActivity(PostDetailActivity.class,bundle);
                        });
                    }
                });
    }
}
