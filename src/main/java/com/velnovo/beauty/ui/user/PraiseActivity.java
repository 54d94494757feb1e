/*
 * Lists "like" entries through UserNewsViewModel in a paged pull-to-refresh list. Every load calls
 * getPraiseData with the type "like" and the binding. Only a pull-to-refresh passes true; the
 * first load and each load-more pass false.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityPraiseBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PraiseActivity extends BaseActivity {

    private ActivityPraiseBinding mBinding;
    private UserNewsViewModel mViewModel;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_praise, null, false);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("赞");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);
        AppBasicSetUtil.setMakeupHeader(mBinding.PtrLayout, this);
        mViewModel = new UserNewsViewModel(getActivityBaseViewBinding());
        mBinding.setUserNewsVM(mViewModel);
        // The first fetch passes false like a load-more, not true like a refresh. It is issued
        // before the refresh handler and load-more listener below are attached.
        mViewModel.getPraiseData("like", false, mBinding);
        mBinding.PtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Using the RecyclerView here means a pull begins a refresh only when the list is
                // at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.LoadMoreRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mViewModel.getPraiseData("like", true, mBinding);
            }
        });
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() -> mViewModel.getPraiseData("like", false, mBinding));
        return mBinding.getRoot();
    }
}
