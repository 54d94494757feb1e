package com.velnovo.beauty.viewModel.user;

import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.MasterPrefectureListBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityUserFollowsBinding;
import com.velnovo.beauty.ui.find.adapter.MasterPrefectureListAdapter;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the current user's follows list in pages of 10, either replacing the list on refresh or
 * appending to it on load-more.
 */
public class UserFollowsViewModel extends LoadingViewModel {
    private UserService mUserService;
    private Subscription mSubscribe;
    public MasterPrefectureListAdapter adapter;
    public int page;


    public UserFollowsViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        mUserService = RetrofitFactory.create(UserService.class);
        adapter = new MasterPrefectureListAdapter();
        page = 1;
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        // Cancels the pending request so onNext does not update views after the screen is gone.
        unSubscribe(mSubscribe);
    }

    public void loadInitialData(final ActivityUserFollowsBinding binding, final boolean isRefresh) {
        // A refresh always restarts from page 1; a load-more reuses whatever page the last
        // response left.
        if (isRefresh) {
            page = 1;
            unSubscribe(mSubscribe);
        }

        Observable<HttpResult<MasterPrefectureListBean>> observable = mUserService.userFollowsList(UIUtils.getUserId(), page, 10);

        mSubscribe = observable.map(new BeautyFunc1<MasterPrefectureListBean>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<MasterPrefectureListBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(MasterPrefectureListBean masterPrefectureListBean) {
                        hideLoading();
                        boolean more = masterPrefectureListBean.isHas_more_pages();
                        // The page number advances only when the server reports further pages, so
                        // the next load-more asks for the page after this one.
                        if (more)
                            page++;
                        if (isRefresh) {
                            adapter.replaceData(masterPrefectureListBean.getUsers());
                            binding.RecyclerView.refreshComplete(binding.PtrLayout, more);
                        } else {
                            adapter.addData(masterPrefectureListBean.getUsers());
                            binding.RecyclerView.notifyMoreFinish(more);
                        }

                        // The listener reads the adapter at click time, so positions in appended
                        // pages resolve to the right user.
                        binding.RecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            User user = adapter.getData().get(position);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("user", user);
                            ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
                        });
                        L.e("getMasters:  page: " + page + " size: " + masterPrefectureListBean.getUsers().size());
                    }
                });

    }


}
