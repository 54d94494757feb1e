/*
 * Shows the featured trial reports. It inflates its layout, binds a TrialReportViewModel built on
 * the host's base view binding, and hands the binding to that view model's init for loading.
 */
package com.velnovo.beauty.ui.trial;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.FragmentTrialReportBinding;
import com.velnovo.beauty.ui.view.LazyFragmentPagerAdapter;
import com.velnovo.beauty.viewModel.trial.TrialReportViewModel;

public class TrialReportFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable {

    private FragmentTrialReportBinding mBinding;
    private TrialReportViewModel mViewModel;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_trial_report, null, false);
        mViewModel = new TrialReportViewModel(getActivityBaseViewBinding());
        mBinding.setTrialReportModel(mViewModel);
        // init is called last, after the binding variable is set, with the same binding the layout
        // uses.
        mViewModel.init(mBinding);
        return mBinding.getRoot();
    }

}
