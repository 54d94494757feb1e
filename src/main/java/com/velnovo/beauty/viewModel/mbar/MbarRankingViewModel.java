/*
 * Loads one of two rankings, activity or points, into a shared adapter and wires item clicks to
 * open the tapped user's home page. The fragment calls getActiveRankingData or
 * getPointsRankingData with its binding. Each call flips isActive, hands both ranking
 * subscriptions to unSubscribe before starting its own request, and stores its subscription so
 * onActivityDestroy can cancel it. Both success paths feed the same adapter, reset the list's
 * no-more-data flag and install the same click handler, so the two methods differ only in the
 * endpoint, the flag value and the field they store.
 */
package com.velnovo.beauty.viewModel.mbar;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.MbarRankingBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.BeautyBarService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.FragmentMbarRankingBinding;
import com.velnovo.beauty.ui.mbar.adapter.MbarRankingAdapter;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 美帮排行榜ViewModel
 */
public class MbarRankingViewModel extends LoadingViewModel {
    /**
     * Public Retrofit service that serves both ranking endpoints.
     */
    public BeautyBarService mBeautyBarService = RetrofitFactory.create(BeautyBarService.class);
    private Subscription mActiveSubscribe;
    private Subscription mPointsSubscribe;

    /**
     * Shared by both rankings; each response's list is passed to addData together with this view
     * model.
     */
    public MbarRankingAdapter adapter = new MbarRankingAdapter();

    /**
     * True while the activity ranking is selected, false for points; it is set before the request
     * starts, so bound views switch at once.
     */
    public ObservableBoolean isActive = new ObservableBoolean();

    public MbarRankingViewModel(ActivityBaseViewBinding binding) {
        super(binding);
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        // Cancels whichever ranking request may still be pending when the activity goes away.
        unSubscribe(mActiveSubscribe, mPointsSubscribe);
    }

    //获得活跃度排行榜数据
    public void getActiveRankingData(FragmentMbarRankingBinding binding) {
        isActive.set(true);
        Observable<HttpResult<MbarRankingBean>> observable = mBeautyBarService.getMbarActiveRanking();
        // Any earlier activity-ranking or points-ranking request is cancelled before a new one
        // replaces mActiveSubscribe.
        unSubscribe(mActiveSubscribe, mPointsSubscribe);
        mActiveSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<MbarRankingBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(MbarRankingBean mbarRankingBean) {
                        hideLoading();
                        List<MbarRankingBean.RankingBean> rankingList = mbarRankingBean.getRanking();
                        adapter.addData(rankingList, MbarRankingViewModel.this);
                        //关闭无更多数据标记
                        binding.LoadMoreRecyclerView.notifyMoreFinish(false);
                        //设置item点击监听，进入个人中心
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            // A fresh User is built with only id, avatar, nickname and role "user"
                            // copied in, then passed serialized under the key "user" for
                            // UserHomeActivity to read.
                            User user1 = new User();
                            User user = adapter.getData().get(position).getUser();
                            user1.setId(user.getId());
                            user1.setAvatar_url(user.getAvatar_url());
                            user1.setNickname(user.getNickname());
                            user1.setRole("user");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("user",user1);
                            ActivitySwitchUtil.switchActivity(UserHomeActivity.class,bundle);
                        });
                    }
                });
    }

    //获得积分排行榜数据
    public void getPointsRankingData(FragmentMbarRankingBinding binding) {
        isActive.set(false);
        Observable<HttpResult<MbarRankingBean>> observable = mBeautyBarService.getMbarPointsRanking();
        // As with the activity ranking, both pending requests are cancelled before
        // mPointsSubscribe is replaced, so a late activity response cannot land after the switch
        // to points.
        unSubscribe(mActiveSubscribe, mPointsSubscribe);
        mPointsSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<MbarRankingBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(MbarRankingBean mbarRankingBean) {
                        hideLoading();
                        List<MbarRankingBean.RankingBean> rankingList = mbarRankingBean.getRanking();
                        adapter.addData(rankingList, MbarRankingViewModel.this);
                        //关闭无更多数据标记
                        binding.LoadMoreRecyclerView.notifyMoreFinish(false);
                        //设置item点击监听，进入个人中心
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            User user1 = new User();
                            User user = adapter.getData().get(position).getUser();
                            user1.setId(user.getId());
                            user1.setAvatar_url(user.getAvatar_url());
                            user1.setNickname(user.getNickname());
                            user1.setRole("user");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("user",user1);
                            ActivitySwitchUtil.switchActivity(UserHomeActivity.class,bundle);
                        });

                    }
                });
    }

}
