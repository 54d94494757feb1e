/*
 * Shows a list under a fixed header title, with pull-to-refresh and load-more. One
 * MasterPrefectureViewModel and the binding are captured by the refresh handler and the load-more
 * lambda, so every load goes through loadInitialData(binding, flag). The flag is true for a
 * pull-down refresh and false for both load-more and the first load at the end of onCreateView.
 */
package com.velnovo.beauty.ui.find;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityMasterPrefectureBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MasterPrefectureActivity extends BaseActivity {

    @Override
    protected View onCreateView() {

        final ActivityMasterPrefectureBinding binding = (ActivityMasterPrefectureBinding)
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_master_prefecture, null, false);

        final MasterPrefectureViewModel viewModel = new MasterPrefectureViewModel(getActivityBaseViewBinding());
        binding.setMasterViewModel(viewModel);
        getActivityBaseViewBinding().baseTitle.showHeader();

        getActivityBaseViewBinding().baseTitle.setHeaderTitle("达人专区");


        // setHasFixedSize tells the RecyclerView that its own size does not change with the
        // adapter's contents, so it can skip a relayout when items change.
        binding.rvFindListRecyclerView.setHasFixedSize(true);
        binding.rvFindListRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        //美妆头部设置
        AppBasicSetUtil.setMakeupHeader(binding.pcflHeaderListViewFrame, this);

        binding.pcflHeaderListViewFrame.setPtrHandler(new PtrHandler
                () {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the recycler view itself, so pulling down triggers a refresh only when
                // the list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.rvFindListRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                viewModel.loadInitialData(binding, true);
            }
        });

        //rv加载更多
        binding.rvFindListRecyclerView.setLoadMoreListener(() -> viewModel.loadInitialData(binding, false));
        viewModel.loadInitialData(binding, false);
        return binding.getRoot();
    }
}
