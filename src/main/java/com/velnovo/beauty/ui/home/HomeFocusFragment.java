/*
 * Builds the follow-feed screen: a list inside a pull-to-refresh frame, both driven through
 * HomeFocusViewModel.loadInitialData with the whole binding. The view model is created and bound
 * before any handler is set, because the pull, load-more and first-load paths all call into it. A
 * pull passes true, while load-more and the first load pass false.
 */
package com.velnovo.beauty.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.FragmentHomeFocusBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.home.HomeFocusViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class HomeFocusFragment extends BaseFragment {
    private FragmentHomeFocusBinding mBinding;
    private HomeFocusViewModel mViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_focus, null, false);
        mViewModel = new HomeFocusViewModel(getActivityBaseViewBinding());
        mBinding.setHomeFocusViewModel(mViewModel);
        mBinding.rvFindListRecyclerView.setHasFixedSize(true);
        mBinding.rvFindListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AppBasicSetUtil.setMakeupHeader(mBinding.pcflHeaderListViewFrame,getActivity());
        mBinding.pcflHeaderListViewFrame.setEnabled(true);
        mBinding.pcflHeaderListViewFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView rather than the content view the frame passes in, so
                // pulling starts only when that list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.rvFindListRecyclerView, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mViewModel.loadInitialData(mBinding,true);
            }
        });

        mBinding.rvFindListRecyclerView.setLoadMoreListener(() -> mViewModel.loadInitialData(mBinding,false));
        // Starts the first load as soon as the view is built, before any user gesture.
        mViewModel.loadInitialData(mBinding,false);

        return mBinding.getRoot();
    }

}
