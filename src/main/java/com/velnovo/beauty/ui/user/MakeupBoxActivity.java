/*
 * Shows the user's makeup box as a paged list with pull-to-refresh. The view model is bound to the
 * layout and is given the whole binding on every load. Its boolean is true only for a pull
 * refresh, and false for the first load and for load-more at the list's end. The header, layout
 * manager and both listeners are set before the first load starts.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityMakeupBoxBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.user.MakeupBoxViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MakeupBoxActivity extends BaseActivity {

    private MakeupBoxViewModel mViewModel;

    private ActivityMakeupBoxBinding mBinding;

    @Override
    protected View onCreateView() {

        mBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_makeup_box, null, false);

        getActivityBaseViewBinding().baseTitle.setHeaderTitle("我的美妆盒");
        getActivityBaseViewBinding().baseTitle.showHeader();

        //初始化上拉加载的RecyclerView
        mBinding.rvFindListRecyclerView.setLayoutManager(
                new LinearLayoutManager(getBaseContext()));
        mBinding.rvFindListRecyclerView.setHasFixedSize(true);

        mViewModel = new MakeupBoxViewModel(getActivityBaseViewBinding());
        mBinding.setMakeupViewModel(mViewModel);

        AppBasicSetUtil.setMakeupHeader(mBinding.pcflHeaderListViewFrame, this);

        mBinding.pcflHeaderListViewFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the RecyclerView, not the passed content view, is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(
                        frame, mBinding.rvFindListRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mViewModel.getMakeupBoxData(mBinding, true);
            }
        });

        mBinding.rvFindListRecyclerView.setLoadMoreListener(() -> mViewModel.getMakeupBoxData(mBinding, false));

        // The initial load uses false, the same as load-more.
        mViewModel.getMakeupBoxData(mBinding, false);

        return mBinding.getRoot();
    }
}
