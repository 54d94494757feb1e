/*
 * Builds the hot-feed screen and hands all list loading to HomeFragViewModel. Only the layout
 * manager and the pull-to-refresh header are set here. No refresh or load-more handler is set in
 * this class, so any such behaviour comes from init, which receives the whole binding.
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
import com.velnovo.beauty.ui.databinding.FragmentHomeHotBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.home.HomeFragViewModel;

public class HomeHotFragment extends BaseFragment {
    private FragmentHomeHotBinding mBinding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_hot, null, false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.rvHomePageList.setLayoutManager(linearLayoutManager);
        AppBasicSetUtil.setMakeupHeader(mBinding.pcflHeaderListViewFrame, getActivity());

        HomeFragViewModel homeHotVM = new HomeFragViewModel(getActivityBaseViewBinding());
        mBinding.setHomeHotVM(homeHotVM);
        // Called after setHomeHotVM, so the view model is already bound to the layout when init
        // works on the binding.
        homeHotVM.init(mBinding);


        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
