/*
 * Loads the ACE ranking once and shows it in an AceRankingAdapter list. When the user is logged
 * in, an extra row holding only their own User is placed at the top. getACERankingData makes a
 * single request with no paging, so the list is told at once that nothing more follows. Tapping a
 * row that has a user opens that user's home page. The subscription is kept so that
 * onActivityDestroy can cancel it.
 */
package com.velnovo.beauty.viewModel.mbar;

import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.MbarRankingBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.BeautyBarService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityAceRankingBinding;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.mbar.adapter.AceRankingAdapter;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AceRankingViewModel extends LoadingViewModel {

    public BeautyBarService mBeautyBarService = RetrofitFactory.create(BeautyBarService.class);
    private Subscription mSubscribe;

    public AceRankingAdapter adapter = new AceRankingAdapter();

    public AceRankingViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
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
     * Keeps no page or refresh state, so each call sends the same request and passes its result to
     * adapter.addData.
     */
    public void getACERankingData(final ActivityAceRankingBinding binding) {
        Observable<HttpResult<MbarRankingBean>> observable = mBeautyBarService.getMbarACERanking();
        mSubscribe = observable.map(new BeautyFunc1<MbarRankingBean>(getActivityBaseViewBinding())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BeautySubscriber<MbarRankingBean>(getActivityBaseViewBinding()) {
            @Override
            public void onNext(MbarRankingBean mbarRankingBean) {
                hideLoading();
                List<MbarRankingBean.RankingBean> rankingList = mbarRankingBean.getRanking();
                // A LinkedList is used so the user's own row can be put in front with addFirst.
                // Example: a ranking of 20 entries becomes 21 rows, with the user's own row at
                // index 0.
                LinkedList<MbarRankingBean.RankingBean> objects = new LinkedList<>();
                objects.addAll(rankingList);
                if (UIUtils.isLogin()) {
                    MbarRankingBean.MineBean mine = mbarRankingBean.getMine();

                    // The user's own row carries only the User taken from getMine; its other
                    // fields stay at their defaults.
                    MbarRankingBean.RankingBean mimeBean = new MbarRankingBean.RankingBean();
                    mimeBean.setUser(mine.getUser());

                    objects.addFirst(mimeBean);
                }
                adapter.addData(objects);
                // The whole ranking arrives in one response, so load-more is finished with no
                // further pages.
                binding.LoadMoreRecyclerView.notifyMoreFinish(false);

                binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener(new LoadMoreRecyclerView.OnRecyclerViewItemClickListener() {
                    @Override
                    public void OnRecyclerViewItemClick(View view, int position) {
                        // A fresh User gets only the id, avatar, nickname and the fixed role
                        // "user" before being sent to UserHomeActivity. The position indexes
                        // adapter data directly, so the user's own row at index 0 opens their own
                        // page.
                        User user1 = new User();
                        User user = adapter.getData().get(position).getUser();
                        // A row without a user ignores the tap.
                        if (user != null) {
                            user1.setId(user.getId());
                            user1.setAvatar_url(user.getAvatar_url());
                            user1.setNickname(user.getNickname());
                            user1.setRole("user");

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("user", user1);
                            ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
                        }
                    }
                });

            }

        });
    }
}
