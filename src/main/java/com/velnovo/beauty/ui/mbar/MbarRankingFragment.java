/*
 * Shows one ranking list in a load-more RecyclerView and picks which list from the ranking
 * argument. The view model is built with the host's base binding and is handed this fragment's own
 * binding. It starts fetching into that binding straight away during onCreateView.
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
import com.velnovo.beauty.ui.databinding.FragmentMbarRankingBinding;
import com.velnovo.beauty.viewModel.mbar.MbarRankingViewModel;

/**
 * mbar 页面 排行榜 Fragment
 */
public class MbarRankingFragment extends BaseFragment {

    private FragmentMbarRankingBinding mBinding;
    private String mRanking;
    private MbarRankingViewModel mViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRanking = getArguments().getString("ranking");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mbar_ranking, null, false);

        mViewModel = new MbarRankingViewModel(getActivityBaseViewBinding());
        mBinding.setRankingViewModel(mViewModel);

        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);
        // Only the exact value active loads the activity ranking; any other value loads the points
        // ranking, and so does a missing one, because equals is called on the literal.
        if ("active".equals(mRanking)){
            mViewModel.getActiveRankingData(mBinding);
        }else {
            mViewModel.getPointsRankingData(mBinding);
        }
        return mBinding.getRoot();
    }
}
