/*
 * Drives a list of the current user's trial records, with pull-to-refresh and load-more. init
 * wires the RecyclerView and refresh frame to loadReportList, which fetches one page from
 * UserService on an IO thread and, on the main thread, either replaces or appends adapter data.
 * page and mReportSubscribe are the state shared across loads. A static binding adapter styles
 * each item's status TextView from the trial status and the user's trial status. subReportClick
 * routes taps on that view to the report, a new-report screen, or login. init must run before any
 * load, because the callbacks use mActListBinding.
 */
package com.velnovo.beauty.viewModel.trial;

import android.databinding.BindingAdapter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.config.BeautyApplication;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.FragmentTrialMyBinding;
import com.velnovo.beauty.ui.mbar.NewPostActivity;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.trial.ApplicationDetailActivity;
import com.velnovo.beauty.ui.trial.TrialStatus;
import com.velnovo.beauty.ui.trial.UserTrialStatus;
import com.velnovo.beauty.ui.trial.adapter.TrialRecordAdapter;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the paging state and the current request subscription for one list screen; the adapter
 * instance is kept across refreshes and only its data is replaced.
 */
public class TrialMyViewModel extends LoadingViewModel {

    /* mApi及参数管理*/
    public UserService mUserService;
    public TrialRecordAdapter adapter;

    /**
     * Next page to request. Refresh resets it to 1, and it advances only when the server reports
     * more pages. For example, a load of page 1 with has_more_pages true sets it to 2; with false
     * it stays at 1.
     */
    int page = 1;

    /* 子线程管理*/
    private Subscription mReportSubscribe;

    /**
     * Assigned in init; the network callbacks read it, so no load may start before init.
     */
    FragmentTrialMyBinding mActListBinding;

    public TrialMyViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        mUserService = RetrofitFactory.create(UserService.class);
        adapter = new TrialRecordAdapter();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        // Cancels any in-flight list request so its callback does not update the views of a
        // destroyed screen.
        unSubscribe(mReportSubscribe);
    }


    public void init(FragmentTrialMyBinding binding) {
        mActListBinding = binding;

        // Uses the application context, so the layout manager does not hold on to an activity.
        mActListBinding.rvTrailList.setLayoutManager(new LinearLayoutManager(BeautyApplication.sContext));
        AppBasicSetUtil.setMakeupHeader(mActListBinding.ptrTrial, PageManager.getCurrentActivity());
        // Keeps horizontal swipes inside the list from starting a pull-to-refresh.
        mActListBinding.ptrTrial.disableWhenHorizontalMove(true);
        mActListBinding.rvTrailList.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
                                                            @Override
                                                            public void onLoadMore() {
                                                                // Load-more appends the page currently stored in
                                                                // page.
                                                                loadReportList(false);
                                                            }
                                                        }
        );
        mActListBinding.ptrTrial.setPtrHandler(new
                                                       PtrHandler() {
                                                           @Override
                                                           public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                                                               // Allows a refresh only when the list is scrolled to
                                                               // its top.
                                                               return PtrDefaultHandler.checkContentCanBePulledDown(frame, mActListBinding.rvTrailList, header);
                                                           }

                                                           @Override
                                                           public void onRefreshBegin(PtrFrameLayout frame) {
                                                               loadReportList(true);
                                                           }
                                                       }
        );
        // The first load uses isRefresh false, so page 1 is appended to the empty adapter rather
        // than replacing data.
        loadReportList(false);
    }

    private void loadReportList(final boolean isRefresh) {

        // A refresh restarts at page 1 and cancels any pending request. This keeps a late
        // load-more result from being appended after the list has been replaced.
        if (isRefresh) {
            page = 1;
            unSubscribe(mReportSubscribe);
        }

        // The page is read when the request is built, so the increment in onNext decides what the
        // next load-more asks for.
        Observable<HttpResult<PostList>> reportList = mUserService.userTrialRecord(UIUtils.getUserId(),page);

        // BeautyFunc1 turns the HttpResult wrapper into its PostList. Reassigning the field means
        // onActivityDestroy cancels only the latest request; a load-more does not cancel the one
        // before it.
        mReportSubscribe = reportList
                .map(new BeautyFunc1<PostList>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<PostList>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(PostList bean) {
                        // Hides the loading view once any page arrives, whether it came from a
                        // refresh or a load-more.
                        TrialMyViewModel.this.hideLoading();   //网络请求走完，隐藏loading动画

                        boolean has_more_pages = bean.isHas_more_pages();
                        if(has_more_pages){
                            page++;
                        }

                        // A refresh swaps the data and closes the pull header. A load-more appends
                        // and tells the list whether further pages exist, which controls whether
                        // load-more fires again.
                        if(isRefresh){
                            adapter.replaceData(bean.getPosts(), TrialMyViewModel.this);
                            mActListBinding.rvTrailList.refreshComplete(mActListBinding.ptrTrial, has_more_pages);
                        }else{
                            adapter.addData(bean.getPosts(), TrialMyViewModel.this);
                            mActListBinding.rvTrailList.notifyMoreFinish(has_more_pages);
                        }

                        // The listener is set again on each response. position indexes
                        // adapter.getData(), and the clicked Post is passed under "post_detail" to
                        // ApplicationDetailActivity.
                        mActListBinding.rvTrailList.setOnRecyclerViewItemClickListener(new LoadMoreRecyclerView.OnRecyclerViewItemClickListener() {
                            @Override
                            public void OnRecyclerViewItemClick(View itemView, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("post_detail",(Serializable)adapter.getData().get(position));
                                ActivitySwitchUtil.switchActivity(ApplicationDetailActivity.class,bundle);
                            }
                        });
                    }
                });
    }

    //背景
    @BindingAdapter({"userTrialBackground"})
    public static void userTrialBackground(TextView view, Post post) {
        // The binding adapter leaves the view unchanged when there is no post or no trial data.
        if(post==null || post.getTrial()==null){
            return;
        }
        String status = post.getTrial().getStatus();
        String userStatus = post.getTrial().getUser_status();
        UserTrialStatus userTrialStatus = UserTrialStatus.getTrialStatus(userStatus);
        TrialStatus trialStatus = TrialStatus.getTrialStatus(status);
        //试用之家帖子状态判断
        if (trialStatus==TrialStatus.OVER) {
            // An ended trial overrides the user's own status: it shows the trial's description on
            // a normal red background and is not clickable.
            view.setText(trialStatus.getDesc());
            view.setBackgroundResource(R.drawable.btn_square_red_nomal_shape);
            view.setClickable(false);
            return;
        }

        //用户试用状态判断
        switch (userTrialStatus) {
            // Not applied and already applied both use the pressed red look and are not clickable.
            // Apply failed, not submitted and submitted are clickable, with red, green and purple
            // styles. Any other status leaves the view as it was.
            case NOT_APPLY:
                view.setText(userTrialStatus.getDesc());
                view.setBackgroundResource(R.drawable.btn_square_red_pressed_shape);
                view.setClickable(false);
                break;
            case ALREADY_APPLIED:
                view.setText(userTrialStatus.getDesc());
                view.setBackgroundResource(R.drawable.btn_square_red_pressed_shape);
                view.setClickable(false);
                break;
            case APPLY_FAILED:
                view.setText(userTrialStatus.getDesc());
                view.setBackgroundResource(R.drawable.btn_square_red_nomal_shape);
                view.setClickable(true);
                break;
            case NOT_SUBMITTED:
                view.setText(userTrialStatus.getDesc());
                view.setBackgroundResource(R.drawable.btn_green_selector);
                view.setClickable(true);
                break;
            case SUBMITTED:
                view.setText(userTrialStatus.getDesc());
                view.setBackgroundResource(R.drawable.btn_square_purple_nomal_shape);
                view.setClickable(true);
                break;
        }
    }

    /**
     * Layout click handler; only the tv_status view is handled, and its tag must hold the item's
     * Post.
     */
    public void subReportClick(View v){
        switch (v.getId()){
            case R.id.tv_status:
                Post post = (Post)v.getTag();
                //试用之家帖子状态判断
                String status = post.getTrial().getStatus();
                TrialStatus trialStatus = TrialStatus.getTrialStatus(status);
                // Taps on an ended trial do nothing, matching the non-clickable styling set by the
                // binding adapter.
                if(trialStatus==TrialStatus.OVER){
                    return;
                }

                //用户试用状态判断
                String userStatus = post.getTrial().getUser_status();
                UserTrialStatus userTrialStatus = UserTrialStatus.getTrialStatus(userStatus);
                switch (userTrialStatus){
                    case SUBMITTED:
                        // Replaces the tagged Post's id with the user's report post id, so
                        // PostDetailActivity opens the submitted report rather than the trial
                        // post. This mutates that Post object.
                        post.setId(post.getTrial().getUser_report_post().getId());
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("post_detail",post);
                        ActivitySwitchUtil.switchActivity(PostDetailActivity.class,bundle1);
                        break;
                    case NOT_SUBMITTED:
                        // A logged-in user goes to NewPostActivity with the trial post id as
                        // parentId; anyone else is sent to login. Other user statuses fall through
                        // and do nothing.
                        if(UIUtils.isLogin()){
                            Bundle bundle = new Bundle();
                            bundle.putString("tag","发表试用报告");
                            bundle.putString("parentId",""+post.getId());
                            ActivitySwitchUtil.switchActivity(NewPostActivity.class,bundle);
                        }else{
                            ActivitySwitchUtil.switchActivity(LoginActivity.class);
                        }
                        break;
                }
                break;
        }
    }

}
