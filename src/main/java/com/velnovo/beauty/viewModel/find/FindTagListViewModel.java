/*
 * Loads a paged list of posts for one tag and feeds it into VideosNormalAdapter and the binding's
 * recycler view. The page counter is shared between calls. A refresh resets it to 1 and cancels
 * the pending request, a load-more call uses the current value, and each response that reports
 * more pages advances it by one. On the main thread each response replaces or extends the adapter
 * data, tells the recycler view whether more pages remain, and sets the item click that opens
 * VideoPlayActivity.
 */
package com.velnovo.beauty.viewModel.find;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.FindTagListBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.FindService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.base.adapter.VideosNormalAdapter;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityFindTagListBinding;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.Serializable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindTagListViewModel extends LoadingViewModel{

    private FindService mFindService = RetrofitFactory.create(FindService.class);
    private Subscription mSubscribe;
    public ObservableField<FindTagListBean> mFindTagListData = new ObservableField<>();
    public VideosNormalAdapter adapter = new VideosNormalAdapter();
    /**
     * Next page number to request; starts at 1.
     */
    int page = 1;

    public FindTagListViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        // The loading overlay started by the super constructor stays visible until the first
        // response calls hideLoading.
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

    public void loadInitialData(ActivityFindTagListBinding binding,boolean isRefresh,String tag,int per_page) {
        if (isRefresh){
            page = 1;
            // Cancelling first keeps a late reply for an older page from being applied after the
            // reset.
            unSubscribe(mSubscribe);
        }
        Observable<HttpResult<FindTagListBean>> observable = mFindService.getFindPosts(per_page+"",page+"",tag);
        mSubscribe = observable.map(new BeautyFunc1<FindTagListBean>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<FindTagListBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(FindTagListBean findTagListBean) {
                        hideLoading();
                        mFindTagListData.set(findTagListBean);
                        boolean has_more_pages = findTagListBean.isHas_more_pages();
                        // Example: with page 1 and has_more_pages true, page becomes 2, and the
                        // next load-more call requests page 2.
                        if (has_more_pages) {
                            page ++;
                        }
                        if (isRefresh) {
                            // A refresh replaces the adapter contents and closes the pull header.
                            // A load-more call appends the posts and ends the load-more state.
                            adapter.replaceData(findTagListBean.getPosts());
                            binding.rvFindListRecyclerView.refreshComplete(binding.pcflHeaderListViewFrame, has_more_pages);
                        } else {
                            adapter.addData(findTagListBean.getPosts());
                            binding.rvFindListRecyclerView.notifyMoreFinish(has_more_pages);
                        }
                        // The click handler is set again on every response and reads
                        // adapter.getData() at click time, so the position indexes the full list
                        // across all loaded pages.
                        binding.rvFindListRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("video_detail", (Serializable) adapter.getData().get(position));
                            ActivitySwitchUtil.switchActivity(VideoPlayActivity.class, bundle);
                        });
                        L.e("tag: " + tag + " page: " + page + " size: " + findTagListBean.getPosts().size());
                    }
                });
    }
}
