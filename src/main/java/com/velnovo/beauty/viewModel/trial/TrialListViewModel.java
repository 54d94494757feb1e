/*
 * Loads pages of trial posts into a fragment's pull-to-refresh list, publishes each response
 * through an observable field and opens the application detail screen for a tapped post. Callers
 * pass the fragment binding to each loadTrialList call, while the page counter and the one live
 * subscription are shared across calls. onActivityDestroy cancels that subscription. A static
 * data-binding adapter turns a trial status string into a label and a background on a TextView.
 */
package com.velnovo.beauty.viewModel.trial;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.TrialService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.FragmentTrialActListBinding;
import com.velnovo.beauty.ui.trial.ApplicationDetailActivity;
import com.velnovo.beauty.ui.trial.TrialStatus;
import com.velnovo.beauty.ui.trial.adapter.ActListAdapter;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrialListViewModel extends LoadingViewModel {
    /**
     * Set to each response as it arrives, so bound views see only the latest page's PostList, not
     * the merged list held by the adapter.
     */
    public ObservableField<PostList> mPostList = new ObservableField<>();
    public ActListAdapter adapter;
    private Subscription mActListSubscribe;
    /**
     * Page sent with the next request. A refresh resets it to 1, and it advances only when a
     * response reports more pages.
     */
    int page = 1;

    public TrialListViewModel(ActivityBaseViewBinding activityBaseView) {
        super(activityBaseView);
        adapter = new ActListAdapter();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mActListSubscribe);
    }

    /**
     * The binding is not stored; each call's callbacks use the binding passed to that call. With
     * isRefresh true the load restarts at page 1 and replaces the adapter data; with false it
     * appends the current page.
     */
    public void loadTrialList(FragmentTrialActListBinding binding, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            unSubscribe(mActListSubscribe);
        }
        // A new service is created on each call, and only the page number is sent with the
        // request.
        TrialService trialService = RetrofitFactory.create(TrialService.class);
        Observable<HttpResult<PostList>> trialList = trialService.getTrialList(page);
        // A refresh has cancelled the request still running; onActivityDestroy cancels this one.
        mActListSubscribe = trialList.map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(PostList postList) {
                        hideLoading();
                        boolean has_more_pages = postList.isHas_more_pages();
                        // Example: the first load at page 1 with has_more_pages true moves page to
                        // 2, so the next non-refresh call fetches page 2.
                        if(has_more_pages) page++;
                        mPostList.set(postList);
                        if (isRefresh) {
                            adapter.replaceData(postList.getPosts());
                            binding.rvTrailList.refreshComplete(binding.ptrTrial,has_more_pages);
                        } else {
                            adapter.addData(postList.getPosts());
                            binding.rvTrailList.notifyMoreFinish(has_more_pages);
                        }
                        // Replaced on every response. It looks the post up in the adapter at tap
                        // time, so the position matches the list after any replace or append.
                        binding.rvTrailList.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            Bundle bundle = new Bundle();
                            Post post = adapter.getData().get(position);
                            bundle.putSerializable("post_detail", post);
                            ActivitySwitchUtil.switchActivity(ApplicationDetailActivity.class, bundle);
                        });
                        hideLoading();
                    }
                });
    }

    /**
     * Runs for views that set the trialBackground attribute in a layout.
     */
    @BindingAdapter("trialBackground")
    public static void trialBackground(TextView view, String status) {
        // The lookup runs before the null check. The view changes only when both the raw string
        // and the resolved status are non-null.
        TrialStatus trialStatus = TrialStatus.getTrialStatus(status);
        if (status != null && trialStatus != null) {
            // Each listed status sets its description as the text and its own drawable as the
            // background. Any status outside these four cases leaves the view unchanged.
            switch (trialStatus) {
                case TRYING:
                    view.setText(trialStatus.getDesc());
                    view.setBackgroundResource(R.drawable.trial_status_trying);   //试用中
                    break;
                case OVER:
                    view.setText(trialStatus.getDesc());
                    view.setBackgroundResource(R.drawable.trial_status_over);  //结束
                    break;
                case APPLYING:
                    view.setText(trialStatus.getDesc());
                    view.setBackgroundResource(R.drawable.trial_status_applying);  //申请中
                    break;
                case COMING:
                    view.setText(trialStatus.getDesc());
                    view.setBackgroundResource(R.drawable.trial_status_coming);   //即将开始
                    break;
            }
        }
    }
}
