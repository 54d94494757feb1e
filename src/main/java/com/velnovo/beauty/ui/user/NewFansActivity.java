/*
 * Shows the user's new followers as a paged list with pull-to-refresh. Every load goes through
 * UserNewsViewModel.getNewFansData with the type "fans", a refresh flag and the binding. The flag
 * is true on a pull refresh and false for the first load and for load-more.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityNewFansBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class NewFansActivity extends BaseActivity {

    private ActivityNewFansBinding mBinding;
    private UserNewsViewModel mViewModel;

    @Override
    protected View onCreateView() {

        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_new_fans, null, false);

        getActivityBaseViewBinding().baseTitle.setHeaderTitle("新的粉丝");
        getActivityBaseViewBinding().baseTitle.showHeader();
        // 初始化列表布局
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);

        AppBasicSetUtil.setMakeupHeader(mBinding.PtrLayout, this);

        // 粉丝
        mViewModel = new UserNewsViewModel(getActivityBaseViewBinding());
        mBinding.setUserNewsVM(mViewModel);
        // The first load starts here, before the refresh and load-more listeners are attached.
        mViewModel.getNewFansData("fans", false, mBinding);

        mBinding.PtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list, not the passed content view, is scrolled
                // to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(
                        frame, mBinding.LoadMoreRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // True marks this as a pull refresh, unlike the first load and load-more.
                mViewModel.getNewFansData("fans", true, mBinding);
            }
        });

        // 添加加载更多的效果
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() -> mViewModel.getNewFansData("fans", false, mBinding));

        return mBinding.getRoot();
    }
}
