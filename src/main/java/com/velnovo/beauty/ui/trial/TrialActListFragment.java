/*
 * Lists trial activities in a load-more recycler view inside a pull-to-refresh frame. Every load
 * goes through TrialListViewModel.loadTrialList: true is passed on a pull-to-refresh, and false on
 * the first load and on each load-more.
 */
package com.velnovo.beauty.ui.trial;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.config.BeautyApplication;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.FragmentTrialActListBinding;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.trial.TrialListViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class TrialActListFragment extends BaseFragment {

    private FragmentTrialActListBinding mBinding;
    private TrialListViewModel mViewModel;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_trial_act_list,null,false);
        mViewModel = new TrialListViewModel(getActivityBaseViewBinding());
        mBinding.setTrialListViewModel(mViewModel);

        //配置规则和刷新设置
        mBinding.rvTrailList.setLayoutManager(new LinearLayoutManager(BeautyApplication.sContext));
        AppBasicSetUtil.setMakeupHeader(mBinding.ptrTrial,this.getActivity());
        mBinding.ptrTrial.disableWhenHorizontalMove(true);//当横向移动时，禁用刷新。
        //加载跟更多 设置监听事件
        mBinding.rvTrailList.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes false, unlike the refresh path below, which passes true.
                mViewModel.loadTrialList(mBinding,false);
            }
        });

        //ptRFrameLayout
        mBinding.ptrTrial.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.rvTrailList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新数据
                mViewModel.loadTrialList(mBinding, true);
            }
        });

        //加载数据
        mViewModel.loadTrialList(mBinding,false);

        return mBinding.getRoot();
    }

}
