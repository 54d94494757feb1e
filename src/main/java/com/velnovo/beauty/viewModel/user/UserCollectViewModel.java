/*
 * Lists the user's collected video posts with paging, removes a post from the collection, and
 * opens the video player for a post. getUserCollectData requests 10 posts of type all for the
 * current page and either replaces or appends them. It also saves the binding that delCollect
 * later uses to redraw the list. Both requests are unwrapped by BeautyFunc1 and delivered on the
 * main thread, and both are cancelled on destroy.
 */
package com.velnovo.beauty.viewModel.user;

import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.UserCollectBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.PostService;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityUserCollectBinding;
import com.velnovo.beauty.ui.user.adapter.UserCollectAdapter;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCollectViewModel extends LoadingViewModel {
    private UserService mUserService = RetrofitFactory.create(UserService.class);
    private PostService mPostService = RetrofitFactory.create(PostService.class);
    private Subscription mSubscribe;
    public UserCollectAdapter adapter = new UserCollectAdapter();
    /**
     * 1-based page number for the next request; it is reset on refresh and advanced only when the
     * server reports more pages.
     */
    int page;
    /**
     * Set by getUserCollectData and read by delCollect, so a deletion assumes the list has been
     * loaded at least once.
     */
    private ActivityUserCollectBinding mBinding;
    private Subscription mDelSubscribe;

    public UserCollectViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        page = 1;
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe);
        unSubscribe(mDelSubscribe);
    }

    /**
     * 获取数据
     * @param binding
     */
    public void getUserCollectData(ActivityUserCollectBinding binding, boolean isRefresh) {
        // Refresh cancels the earlier request first, so an older load-more response cannot append
        // onto the list being rebuilt.
        if (isRefresh) {
            page = 1;
            unSubscribe(mSubscribe);
        }
        mBinding = binding;
        // The service takes page and page size as strings, so page is sent as text, for example
        // "2" and "10".
        Observable<HttpResult<UserCollectBean>> observable = mUserService.getUserCollectList(UIUtils.getUserId(), "all", page + "", "10");
        mSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<UserCollectBean>(getActivityBaseViewBinding()) {
                               @Override
                               public void onNext(UserCollectBean userCollectBean) {
                                   hideLoading();
                                   boolean has_more_pages = userCollectBean.isHas_more_pages();
                                   if (has_more_pages) {
                                       page++;
                                   }
                                   if (isRefresh) {
                                       adapter.replaceData(userCollectBean.getPosts(), UserCollectViewModel.this);
                                       binding.rvFindListRecyclerView.refreshComplete(binding.pcflHeaderListViewFrame, has_more_pages);
                                   } else {
                                       adapter.addData(userCollectBean.getPosts(), UserCollectViewModel.this);
                                       binding.rvFindListRecyclerView.notifyMoreFinish(has_more_pages);
                                   }
                                   // The click listener is installed again after every response.
                                   // It reads the adapter's data when the click happens, so
                                   // positions match whatever is on screen at that moment.
                                   binding.rvFindListRecyclerView.setOnRecyclerViewItemClickListener((view, position) -> {
                                       Bundle bundle = new Bundle();
                                       bundle.putSerializable("video_detail", adapter.getData().get(position));
                                       ActivitySwitchUtil.switchActivity(VideoPlayActivity.class, bundle);
                                   });
                                   // Logs the page after it may have been advanced. For example, a
                                   // first page with more to come logs page 2.
                                   L.e(" page: " + page + " size: " + userCollectBean.getPosts().size());
                               }
                           }
                );
    }

    /**
     * 删除操作
     *
     * @param view
     */
    public void delClick(View view) {
        // The view's tag must hold the Post for its row, which this cast relies on. The snackbar
        // appears before the server has confirmed the deletion.
        Post post = ((Post) view.getTag());
        SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "删除了" + post.getAuthor().getNickname());
        delCollect(post);
    }

    /**
     * Opens the player for the row's post, passed under the same "video_detail" key the list click
     * listener uses.
     */
    public void itemClick(View view) {
        Post post = ((Post) view.getTag());
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_detail", post);
        ActivitySwitchUtil.switchActivity(VideoPlayActivity.class, bundle);
    }

    /**
     * 网络删除操作
     *
     * @param post
     */
    public void delCollect(Post post) {
        // Asks the server to remove the post from the user's collection, and drops it from the
        // list only after success.
        showLoading();
        Observable<HttpResult<Object>> observable = mPostService.cancelCollectPost(UIUtils.getUserId(), post.getId());
        mDelSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        List<Post> data = adapter.getData();
                        // The post is removed from the adapter's own list by equality. Setting the
                        // adapter again then makes the list redraw without that row.
                        data.remove(post);
                        mBinding.rvFindListRecyclerView.setAdapter(adapter);
                    }
                });

    }
}
