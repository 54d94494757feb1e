/*
 * Fetches pages of master users, ten per request, into two lists. One is a refreshable paged list
 * that opens a user's home page on tap. The other is a selection list where up to five users can
 * be picked into masters. Both loaders share the page counter and mDoyenPrefectureData, and each
 * one maps the HttpResult through BeautyFunc1, requests on the io scheduler and handles results on
 * the main thread. loadAskMasterData must run before itemClick, because itemClick redraws through
 * the binding it saves.
 */
package com.velnovo.beauty.viewModel.find;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.MasterPrefectureListBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.FindService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityAskAuthorBinding;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityMasterPrefectureBinding;
import com.velnovo.beauty.ui.find.adapter.AskAuthorListAdapter;
import com.velnovo.beauty.ui.find.adapter.MasterPrefectureListAdapter;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MasterPrefectureViewModel extends LoadingViewModel {
    private FindService mFindService = RetrofitFactory.create(FindService.class);

    /**
     * Holds the most recent page response and is overwritten by every load from either method.
     */
    public ObservableField<MasterPrefectureListBean> mDoyenPrefectureData = new ObservableField<>();
    private Subscription mSubscribe;
    public MasterPrefectureListAdapter adapter = new MasterPrefectureListAdapter();
    private Subscription mLoadSubcription;
    public AskAuthorListAdapter authorAdapter = new AskAuthorListAdapter();
    /**
     * Next page to request, starting at 1; only a refresh in loadInitialData resets it, and it
     * grows only when the server reports more pages.
     */
    public int page = 1;
    /**
     * Users picked in the selection list; itemClick keeps it at five or fewer.
     */
    public ArrayList<User> masters = new ArrayList<>();
    /**
     * Saved by loadAskMasterData so that itemClick can redraw the selection list.
     */
    private ActivityAskAuthorBinding mBinding;

    public MasterPrefectureViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        // Cancels both possible in-flight requests so their callbacks stop once the activity is
        // gone.
        unSubscribe(mSubscribe,mLoadSubcription);
    }

    /**
     * With isRefresh true it restarts at page 1 and replaces the adapter contents; with false it
     * appends the next page. For example, a refresh gets page 1, and if more pages exist page
     * becomes 2, so the next load-more requests page 2 and appends it.
     */
    public void loadInitialData(ActivityMasterPrefectureBinding binding, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            // Dropping the pending request keeps an older page response from arriving after the
            // refresh.
            unSubscribe(mSubscribe);
        }

        Observable<HttpResult<MasterPrefectureListBean>> observable = mFindService.getMasters("10", page + "");
        mSubscribe = observable
                .map(new BeautyFunc1<MasterPrefectureListBean>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<MasterPrefectureListBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(MasterPrefectureListBean masterPrefectureListBean) {
                        hideLoading();
                        mDoyenPrefectureData.set(masterPrefectureListBean);
                        boolean has_more_pages = masterPrefectureListBean.isHas_more_pages();
                        // Without more pages the counter stays put, so a further load-more asks
                        // for the same page number again.
                        if (has_more_pages) page++;
                        if (isRefresh) {
                            adapter.replaceData(masterPrefectureListBean.getUsers());
                            binding.rvFindListRecyclerView.refreshComplete(binding.pcflHeaderListViewFrame, has_more_pages);
                        } else {
                            adapter.addData(masterPrefectureListBean.getUsers());
                            binding.rvFindListRecyclerView.notifyMoreFinish(has_more_pages);
                        }
                        // The listener is set again on every response and reads the adapter data
                        // at tap time, so the position maps to the list as it is then.
                        binding.rvFindListRecyclerView.setOnRecyclerViewItemClickListener((View view, int position1) -> {
                            User user = adapter.getData().get(position1);
                            Bundle bundle = new Bundle();
                            // The tapped user goes to UserHomeActivity as a Serializable extra
                            // under the key "user".
                            bundle.putSerializable("user", user);
                            ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
                        });

                        L.e("getMasters: " + " page: " + page + " size: " + masterPrefectureListBean.getUsers().size());
                    }
                });
    }

    //提问达人页数据
    public void loadAskMasterData(ActivityAskAuthorBinding binding) {
        // Kept for itemClick; this loader always appends and has no refresh path, so pages follow
        // the shared counter.
        mBinding = binding;
        Observable<HttpResult<MasterPrefectureListBean>> observable = mFindService.getMasters("10", page + "");
        mLoadSubcription = observable
                .map(new BeautyFunc1<MasterPrefectureListBean>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<MasterPrefectureListBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(MasterPrefectureListBean masterPrefectureListBean) {
                        hideLoading();
                        mDoyenPrefectureData.set(masterPrefectureListBean);
                        boolean has_more_pages = masterPrefectureListBean.isHas_more_pages();
                        if (has_more_pages) page++;
                        // The view model is passed along with the users to the selection adapter.
                        authorAdapter.addData(masterPrefectureListBean.getUsers(),MasterPrefectureViewModel.this);
                        binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                        L.e("getMasters: " + " page: " + page + " size: " + masterPrefectureListBean.getUsers().size());

                    }
                });
    }

    /**
     * The view tag must hold the item position as an Integer. A selected user is deselected and
     * removed; an unselected one is added while fewer than five are picked; otherwise a message is
     * shown. With five picked, tapping a sixth only shows the message, while tapping one of the
     * five leaves four.
     */
    public void itemClick(View view) {
        int position = (int) view.getTag();
        User user = authorAdapter.getData().get(position);
      if(user.isSelected()){
          user.setSelected(false);
          // Removes the same User object that was added on selection.
          masters.remove(user);
      }else if(masters.size()<5){
          user.setSelected(true);
          masters.add(user);
      }else{
          SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "最多只能选择五位老师");
      }
        // A full redraw shows the changed selection state.
        mBinding.LoadMoreRecyclerView.getAdapter().notifyDataSetChanged();
    }
}
