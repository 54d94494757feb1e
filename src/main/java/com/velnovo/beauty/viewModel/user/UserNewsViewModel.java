/*
 * Loads the current user's message counts and four filtered, paged message lists (notifications,
 * new fans, likes and replies), and pushes the results into bound counters and list adapters. Each
 * list method calls the same userNews endpoint with its filter, the shared page number and a page
 * size of 10. The result is mapped through BeautyFunc1, fetched on the io scheduler and delivered
 * on the main thread. All four list methods share one page counter and one subscription field, so
 * refreshing any list sets page back to 1 and cancels whichever list request is still pending.
 */
package com.velnovo.beauty.viewModel.user;

import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.NewsCount;
import com.velnovo.beauty.bean.UserNewsBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Message;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityCommentReplyBinding;
import com.velnovo.beauty.ui.databinding.ActivityNewFansBinding;
import com.velnovo.beauty.ui.databinding.ActivityNotificationBinding;
import com.velnovo.beauty.ui.databinding.ActivityPraiseBinding;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.ui.user.adapter.NewFansAdapter;
import com.velnovo.beauty.ui.user.adapter.NotificationAdapter;
import com.velnovo.beauty.ui.user.adapter.PraiseAdapter;
import com.velnovo.beauty.ui.user.adapter.ReplyAdapter;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: 用户-消息列表 ViewModel
 */
public class UserNewsViewModel extends LoadingViewModel {
    /**
     * Created once in the constructor; the count request and every list request go through this
     * service.
     */
    private UserService mUserService;
    /**
     * Holds the most recent list request. A refresh cancels the one still running before it
     * starts, and onActivityDestroy unsubscribes the last one.
     */
    private Subscription mNotifySubscribe;
    /**
     * Holds the latest count request so that onActivityDestroy can unsubscribe it. It is kept
     * apart from mNotifySubscribe, so a list refresh never cancels it.
     */
    private Subscription mCountSubscribe;
    /**
     * Next page to request, starting at 1. All four list methods share it: a refresh sets it to 1,
     * and each response reporting more pages adds one. Example: a refresh requests page 1, the
     * response has has_more_pages true, so page becomes 2 and the next load-more requests page 2.
     */
    int page = 1;
    /**
     * getNewsCount sets these four counters from the fans, like, reply and notification fields of
     * the NewsCount response.
     */
    public ObservableInt mFansCount = new ObservableInt();
    public ObservableInt mLikeCount = new ObservableInt();
    public ObservableInt mReplyCount = new ObservableInt();
    public ObservableInt mNotifyCount = new ObservableInt();
    /**
     * One adapter per list. A refresh replaces its data and a load-more appends to it, and both
     * calls also receive this ViewModel.
     */
    public NotificationAdapter mNotificationAdapter = new NotificationAdapter();
    public NewFansAdapter mNewFansAdapter = new NewFansAdapter();
    public PraiseAdapter mPraiseAdapter = new PraiseAdapter();
    public ReplyAdapter mReplyAdapter = new ReplyAdapter();

    /**
     * The binding goes to LoadingViewModel and comes back through getActivityBaseViewBinding for
     * each BeautyFunc1 and BeautySubscriber built below.
     */
    public UserNewsViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        mUserService = RetrofitFactory.create(UserService.class);
    }

    /**
     * Returns null, so this screen supplies no retry click handler.
     */
    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        // Both the count request and the list request are cancelled here.
        unSubscribe(mNotifySubscribe);
        unSubscribe(mCountSubscribe);
    }

    // 消息条数
    public void getNewsCount() {
        // Loading is hidden before the request starts and again in onNext.
        hideLoading();
        Observable<HttpResult<NewsCount>> observable = mUserService.userNewsCount(UIUtils.getUserId());
        // The map step turns HttpResult<NewsCount> into the NewsCount the subscriber receives.
        // Because of observeOn, onNext runs on the main thread, where the bound counters are
        // updated.
        mCountSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<NewsCount>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(NewsCount newsCount) {
                        hideLoading();
                        int fansCount = newsCount.getFans();
                        mFansCount.set(fansCount);
                        int likeCount = newsCount.getLike();
                        mLikeCount.set(likeCount);
                        int notifyCount = newsCount.getNotification();
                        mNotifyCount.set(notifyCount);
                        int replyCount = newsCount.getReply();
                        mReplyCount.set(replyCount);
                    }
                });
    }

    // 获取通知消息数据
    public void getNotifyData(String filter, boolean isRefresh, ActivityNotificationBinding binding) {
        // On refresh, page is reset before the request is built so that page 1 is fetched. The
        // pending list request is also unsubscribed, so its onNext can no longer append stale
        // results onto the refreshed list or advance page.
        if (isRefresh) {
            page = 1;
            unSubscribe(mNotifySubscribe);
        }
        // The page size is 10 and the filter selects which kind of message the server returns.
        Observable<HttpResult<UserNewsBean>> observable = mUserService.userNews(UIUtils.getUserId(), filter, page, 10);
        mNotifySubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<UserNewsBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(UserNewsBean userNewsBean) {
                        hideLoading();
                        // page only advances when the server reports more pages. Otherwise it
                        // keeps the last page number, and a later load-more requests that same
                        // page again.
                        boolean hasMorePages = userNewsBean.isHas_more_pages();
                        if (hasMorePages) {
                            page++;
                        }
                        List<Message> messages = userNewsBean.getMessages();

                        // isRefresh is captured from the call. A refresh replaces the adapter data
                        // and calls refreshComplete with the PtrLayout. A load-more appends and
                        // calls notifyMoreFinish. Both branches pass on hasMorePages.
                        if (isRefresh) {
                            mNotificationAdapter.replaceData(messages, UserNewsViewModel.this);
                            binding.LoadMoreRecyclerView.refreshComplete(binding.PtrLayout, hasMorePages);
                        } else {
                            mNotificationAdapter.addData(messages, UserNewsViewModel.this);
                            binding.LoadMoreRecyclerView.notifyMoreFinish(hasMorePages);
                        }
                    }
                });
    }

    // 获取新的粉丝数据
    public void getNewFansData(String filter, boolean isRefresh, ActivityNewFansBinding binding) {
        // Same flow as getNotifyData, but it fills mNewFansAdapter and also sets a click listener.
        if (isRefresh) {
            page = 1;
            unSubscribe(mNotifySubscribe);
        }
        Observable<HttpResult<UserNewsBean>> observable = mUserService.userNews(UIUtils.getUserId(), filter, page, 10);
        // Stored in mNotifySubscribe as well, so a refresh of this list cancels a pending request
        // from any of the four lists.
        mNotifySubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<UserNewsBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(UserNewsBean userNewsBean) {
                        hideLoading();
                        boolean hasMorePages = userNewsBean.isHas_more_pages();
                        if (hasMorePages) {
                            page++;
                        }
                        List<Message> messages = userNewsBean.getMessages();

                        if (isRefresh) {
                            mNewFansAdapter.replaceData(messages, UserNewsViewModel.this);
                            binding.LoadMoreRecyclerView.refreshComplete(binding.PtrLayout, hasMorePages);
                        } else {
                            mNewFansAdapter.addData(messages, UserNewsViewModel.this);
                            binding.LoadMoreRecyclerView.notifyMoreFinish(hasMorePages);
                        }

                        // 点击粉丝，进入他们个人主页
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((view, position) -> {
                            // The listener is set again after every response. It reads the
                            // adapter's current data at the clicked position, so rows appended by
                            // later pages also resolve.
                            User user = mNewFansAdapter.getData().get(position).getOther_user();
                            // Only id, nickname, avatar_url, role and level_name are copied from
                            // other_user into a new User before it is passed to UserHomeActivity.
                            User mUser = new User();
                            mUser.setId(user.getId());
                            mUser.setNickname(user.getNickname());
                            mUser.setAvatar_url(user.getAvatar_url());
                            mUser.setRole(user.getRole());
                            mUser.setLevel_name(user.getLevel_name());

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("user", mUser); // 传递User类型
                            ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
                        });
                    }
                });
    }

    // 获取赞其数据
    public void getPraiseData(String filter, boolean isRefresh, ActivityPraiseBinding binding) {
        // Same reset and cancel as the other list methods. page and mNotifySubscribe are shared
        // with them.
        if (isRefresh) {
            page = 1;
            unSubscribe(mNotifySubscribe);
        }
        Observable<HttpResult<UserNewsBean>> observable = mUserService.userNews(UIUtils.getUserId(), filter, page, 10);
        // The response is mapped from HttpResult<UserNewsBean> to UserNewsBean, then fills
        // mPraiseAdapter.
        mNotifySubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<UserNewsBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(UserNewsBean userNewsBean) {
                        hideLoading();
                        boolean hasMorePages = userNewsBean.isHas_more_pages();
                        if (hasMorePages) {
                            page++;
                        }
                        List<Message> messages = userNewsBean.getMessages();

                        if (isRefresh) {
                            mPraiseAdapter.replaceData(messages, UserNewsViewModel.this);
                            binding.LoadMoreRecyclerView.refreshComplete(binding.PtrLayout, hasMorePages);
                        } else {
                            mPraiseAdapter.addData(messages, UserNewsViewModel.this);
                            binding.LoadMoreRecyclerView.notifyMoreFinish(hasMorePages);
                        }

                        // 点击赞文章，进入文章详情页面
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((view, position) -> {
                            // The clicked row's my_post is passed under the key post_detail to
                            // PostDetailActivity, the same key getReplyData uses.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("post_detail", mPraiseAdapter.getData().get(position).getMy_post()); // 传递Post类型
                            ActivitySwitchUtil.switchActivity(PostDetailActivity.class, bundle);
                        });
                    }
                });
    }

    // 获取回复数据
    public void getReplyData(String filter, boolean isRefresh, ActivityCommentReplyBinding binding) {
        // The last of the four list loaders, following the same reset, request and
        // replace-or-append steps.
        if (isRefresh) {
            page = 1;
            unSubscribe(mNotifySubscribe);
        }
        Observable<HttpResult<UserNewsBean>> observable = mUserService.userNews(UIUtils.getUserId(), filter, page, 10);
        // Overwrites mNotifySubscribe, which replaces the handle onActivityDestroy will
        // unsubscribe.
        mNotifySubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<UserNewsBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(UserNewsBean userNewsBean) {
                        hideLoading();
                        boolean hasMorePages = userNewsBean.isHas_more_pages();
                        if (hasMorePages) {
                            page++;
                        }
                        List<Message> messages = userNewsBean.getMessages();

                        if (isRefresh) {
                            mReplyAdapter.replaceData(messages, UserNewsViewModel.this);
                            binding.LoadMoreRecyclerView.refreshComplete(binding.PtrLayout, hasMorePages);
                        } else {
                            mReplyAdapter.addData(messages, UserNewsViewModel.this);
                            binding.LoadMoreRecyclerView.notifyMoreFinish(hasMorePages);
                        }

                        // 点击评论文章，进入文章详情页面
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((view, position) -> {
                            // Looks up the row in mReplyAdapter's current data by position and
                            // opens PostDetailActivity with its my_post.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("post_detail", mReplyAdapter.getData().get(position).getMy_post()); // 传递Post类型
                            ActivitySwitchUtil.switchActivity(PostDetailActivity.class, bundle);
                        });
                    }
                });
    }
}
