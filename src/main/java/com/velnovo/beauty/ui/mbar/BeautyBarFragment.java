/*
 * Builds the bar's home page as a fragment. It sets up the shared title bar without a left icon, a
 * vertical list and a pull-to-refresh frame, then asks BeautyBarViewModel for the first page. A
 * refresh calls loadInitialData with true and the first load calls it with false. Reaching the end
 * of the list calls mBarLoadMore instead, unlike AskAnswerActivity, which reuses loadInitialData
 * for further pages.
 */
package com.velnovo.beauty.ui.mbar;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.FragmentBeautyBarBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.mbar.BeautyBarViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 美吧首页
 */

public class BeautyBarFragment extends BaseFragment {
    private FragmentBeautyBarBinding mBinding;
    private BeautyBarViewModel mViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent and not attached; the returned root becomes the
        // fragment's view.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_beauty_bar, null, false);
        mViewModel = new BeautyBarViewModel(getActivityBaseViewBinding());
        mBinding.setBeautyBarViewModel(mViewModel);
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);
        // Horizontal drags are not taken as a pull, so sideways swipes on the page do not start a
        // refresh.
        mBinding.PtrClassicFrameLayout.disableWhenHorizontalMove(true);
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.hideLeftIcon();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("美吧");
        // The shared header style is set with the host activity as context, before the handler is
        // installed.
        AppBasicSetUtil.setMakeupHeader(mBinding.PtrClassicFrameLayout, getActivity());
        mBinding.PtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the recycler view is scrolled to its top, not based
                // on the content view the frame reports.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,mBinding.LoadMoreRecyclerView,header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                        mViewModel.loadInitialData(mBinding, true);
            }
        });
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() ->
                mViewModel.mBarLoadMore(mBinding));
        // The first load passes false, so it is not treated as a refresh.
        mViewModel.loadInitialData(mBinding, false);
        return mBinding.getRoot();
    }
}
