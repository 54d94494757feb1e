/*
 * Loads the wallet entries for the current user id from UIUtils, page by page, into adapter.
 * loadInitialData asks the user service for ten entries of the current page on an IO thread and
 * handles the reply on the main thread. The page field carries over between calls. A refresh
 * resets it to 1, and it moves on only when the reply says more pages exist, so each load-more
 * carries on from the previous reply.
 */
package com.velnovo.beauty.viewModel.user;

import android.view.View;

import com.velnovo.beauty.bean.WalletBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.WalletData;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityWalletDetailBinding;
import com.velnovo.beauty.ui.user.adapter.WalletDetailAdapter;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：钱包详情
 */
public class WalletDetailViewModel extends LoadingViewModel {
    public WalletDetailAdapter adapter=new WalletDetailAdapter();
    private UserService mUserService= RetrofitFactory.create(UserService.class);
    /**
     * 1-based number of the page the next request asks for.
     */
    private int page=1;
    public WalletDetailViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    public void loadInitialData(ActivityWalletDetailBinding binding, boolean isRefresh){
        if (isRefresh)page=1;

        Observable<HttpResult<WalletBean>> observable = mUserService.userWallet(UIUtils.getUserId(), page, 10);
        observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                                           .subscribeOn(Schedulers.io())
                                           .observeOn(AndroidSchedulers.mainThread())
                                           .subscribe(new BeautySubscriber<WalletBean>(getActivityBaseViewBinding()) {
                @Override
                public void onNext(WalletBean walletBean) {
                    hideLoading();
                    boolean has_more_pages = walletBean.isHas_more_pages();
                    List<WalletData> data = walletBean.getData();
                    // A null or empty list shows the no-data state, and the same list is still
                    // passed to the adapter below.
                    if (data==null||data.size()==0) showNoData();
                    // Example: a refresh fetches page 1, and if has_more_pages is true page
                    // becomes 2, so the next load-more asks for page 2. When it is false, page is
                    // left unchanged.
                    if (has_more_pages) page++;

                    // A refresh replaces the whole list and ends the pull-to-refresh; otherwise
                    // the entries are appended and the load-more footer ends. Both pass
                    // has_more_pages so the list knows whether more can be loaded.
                    if (isRefresh){
                        adapter.replaceData(data);
                        binding.LoadMoreRecyclerView.refreshComplete(binding.PtrLayout,has_more_pages);
                    }else{
                        adapter.addData(data);
                        binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                    }
                }
            });

    }
}
