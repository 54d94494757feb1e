/*
 * Loads the user's makeup box as a paged product list into MakeupBoxAdapter, ten items per
 * request, and opens MakeupVideoActivity with the tapped product. getMakeupBoxData serves
 * pull-to-refresh when isRefresh is true and load-more when it is false, and page carries the next
 * page number between calls. Responses arrive on the main thread, where they replace or extend the
 * adapter's data and pass the has-more flag to the recycler view.
 */
package com.velnovo.beauty.viewModel.user;

import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.MakeupBoxBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityMakeupBoxBinding;
import com.velnovo.beauty.ui.user.MakeupVideoActivity;
import com.velnovo.beauty.ui.user.adapter.MakeupBoxAdapter;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.Serializable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeupBoxViewModel extends LoadingViewModel {
    /**
     * The latest request; a refresh cancels it before starting over, and destroy cancels it.
     */
    private Subscription mSubscribe;
    private UserService mUserService;
    /**
     * Next page to request, starting at 1; it advances only when the server reports more pages.
     */
    int page = 1;

    /**
     * Its data list is also read by the item click handler to find the tapped product.
     */
    public MakeupBoxAdapter adapter;

    public MakeupBoxViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        mUserService = RetrofitFactory.create(UserService.class);
        adapter = new MakeupBoxAdapter();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe);
    }


    public void getMakeupBoxData(final ActivityMakeupBoxBinding binding, final boolean isRefresh) {
        if (isRefresh) {
            // Cancelling first keeps a pending load-more from appending its page after the list is
            // reset.
            unSubscribe(mSubscribe);
            page = 1;
        }
        // Page and page size go as strings along with the stored user id.
        Observable<HttpResult<MakeupBoxBean>> observable = mUserService.makeupBox(UIUtils.getUserId(), page + "", "10");
        mSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<MakeupBoxBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(MakeupBoxBean makeupBoxBean) {
                        hideLoading();
                        boolean has_more_pages = makeupBoxBean.isHas_more_pages();
                        // Trace: page 1 with more pages sets page to 2 for the next load-more; on
                        // the last page page stays put, and the same flag is handed to the list
                        // view.
                        if (has_more_pages) page++;
                        if (isRefresh) {
                            adapter.replaceData(makeupBoxBean.getProducts());
                            binding.rvFindListRecyclerView.refreshComplete(binding.pcflHeaderListViewFrame, has_more_pages);
                        } else {
                            adapter.addData(makeupBoxBean.getProducts());

                            binding.rvFindListRecyclerView.notifyMoreFinish(has_more_pages);
                        }

                        // Set again on every response; position indexes the adapter's accumulated
                        // data, so items from any loaded page resolve.
                        binding.rvFindListRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            L.e(" page: " + page + " position: " + position);
                            Bundle bundle = new Bundle();
                            // The cast throws ClassCastException at click time if the item type is
                            // not Serializable.
                            bundle.putSerializable("product", (Serializable) adapter.getData().get(position));
                            ActivitySwitchUtil.switchActivity(MakeupVideoActivity.class, bundle);
                        });

                        L.e(" page: " + page + " size: " + makeupBoxBean.getProducts().size());
                    }
                });

    }

}
