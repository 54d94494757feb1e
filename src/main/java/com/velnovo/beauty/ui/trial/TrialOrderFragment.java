/*
 * Shows the user's trial orders. It inflates its layout, binds a TrialOrderViewModel built on the
 * host's base view binding, and hands the binding to that view model's init, which does the
 * loading.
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
import com.velnovo.beauty.ui.databinding.FragmentTrialOrderBinding;
import com.velnovo.beauty.ui.view.LazyFragmentPagerAdapter;
import com.velnovo.beauty.viewModel.trial.TrialOrderViewModel;

public class TrialOrderFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable {

    private FragmentTrialOrderBinding mBinding;
    private TrialOrderViewModel mViewModel;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_trial_order, null, false);
        mViewModel = new TrialOrderViewModel(getActivityBaseViewBinding());
        mBinding.setTrialOrderVM(mViewModel);
        // The binding variable is set before init, so the layout already points at this view model
        // when init starts.
        mViewModel.init(mBinding);
        return mBinding.getRoot();
    }

}
