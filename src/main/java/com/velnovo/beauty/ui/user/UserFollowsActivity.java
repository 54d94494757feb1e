/*
 * Builds the follow-list screen. It inflates the bound layout, gives it to a view model and sets
 * the shared title bar. Pull-to-refresh and scroll-to-end loading are wired so that both call the
 * view model's loadInitialData with the same binding. The boolean argument is true only for a
 * pull-to-refresh; the first load and each further page pass false. Both anonymous handlers read
 * mBinding and mViewModel, so those fields are assigned before either handler is attached.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityUserFollowsBinding;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.user.UserFollowsViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class UserFollowsActivity extends BaseActivity {

    private ActivityUserFollowsBinding mBinding;
    private UserFollowsViewModel mViewModel;
    @Override
    protected View onCreateView() {
        mBinding = (ActivityUserFollowsBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_user_follows, null, false);
        mViewModel = new UserFollowsViewModel(getActivityBaseViewBinding());
        mBinding.setUserFollowsVM(mViewModel);

        // 设置主页title
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("关注列表");
        getActivityBaseViewBinding().baseTitle.showHeader();

        mBinding.RecyclerView.setHasFixedSize(true);
        mBinding.RecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        // Applies the app's shared refresh-header styling from AppBasicSetUtil to the
        // pull-to-refresh frame.
        AppBasicSetUtil.setMakeupHeader(mBinding.PtrLayout, this);
        mBinding.PtrLayout.setPtrHandler(new PtrHandler() {
            // Refresh is allowed only when the RecyclerView itself, rather than the content view
            // passed in, cannot scroll any further up.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 只要RecyclerView滚动到顶部，则刷新
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.RecyclerView,
                        header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新，重新加载数据
                mViewModel.loadInitialData(mBinding, true);
            }
        });

        //加载更多
        mBinding.RecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes false, the same flag as the first load, so the view model
                // appends instead of resetting.
                mViewModel.loadInitialData(mBinding, false);
            }
        });

        // 加载数据
        mViewModel.loadInitialData(mBinding, false);
        return mBinding.getRoot();
    }
}
