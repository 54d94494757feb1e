/*
 * Shows the user's saved items in a paged pull-to-refresh list filled by UserCollectViewModel. All
 * loads go through getUserCollectData with the binding. A pull-to-refresh passes true, while the
 * first load and each load-more pass false.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityUserCollectBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.user.UserCollectViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class UserCollectActivity extends BaseActivity {

    private ActivityUserCollectBinding mBinding;
    private UserCollectViewModel mViewModel;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_user_collect, null, false);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("我的收藏");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mBinding.rvFindListRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.rvFindListRecyclerView.setHasFixedSize(true);
        // Keeps horizontal drags from being taken as a pull, so sideways gestures reach the views
        // inside the list.
        mBinding.pcflHeaderListViewFrame.disableWhenHorizontalMove(true);
        mViewModel = new UserCollectViewModel(getActivityBaseViewBinding());
        mBinding.setCollectViewModel(mViewModel);
        AppBasicSetUtil.setMakeupHeader(mBinding.pcflHeaderListViewFrame, this);
        mBinding.pcflHeaderListViewFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passing the RecyclerView means a refresh can start only when the list is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.rvFindListRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mViewModel.getUserCollectData(mBinding,true);
            }
        });

        mBinding.rvFindListRecyclerView.setLoadMoreListener(() -> mViewModel.getUserCollectData(mBinding, false));
        // Issued after the refresh handler and load-more listener are set, using the same false
        // flag as a load-more.
        mViewModel.getUserCollectData(mBinding,false);
        return mBinding.getRoot();
    }
}
