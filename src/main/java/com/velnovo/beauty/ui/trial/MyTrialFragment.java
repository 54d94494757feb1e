/*
 * Holds the user's trial application records. It inflates its layout, binds a TrialMyViewModel
 * built on the host's base view binding, and leaves all loading to the view model's init.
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
import com.velnovo.beauty.ui.databinding.FragmentTrialMyBinding;
import com.velnovo.beauty.ui.view.LazyFragmentPagerAdapter;
import com.velnovo.beauty.viewModel.trial.TrialMyViewModel;

public class MyTrialFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable {

    private FragmentTrialMyBinding mBinding;
    private TrialMyViewModel mViewModel;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_trial_my, null, false);
        mViewModel = new TrialMyViewModel(getActivityBaseViewBinding());
        mBinding.setTrialMyModel(mViewModel);
        // init runs after the binding variable is set, so the view model receives a binding
        // already wired to it.
        mViewModel.init(mBinding);
        return mBinding.getRoot();
    }

}
