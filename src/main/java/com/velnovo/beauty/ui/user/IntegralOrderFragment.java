/*
 * Builds the second page of IntegralShopActivity: it inflates its layout, creates an
 * IntegralOrderViewModel from the host's base binding and leaves setup and loading of the content
 * to init.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.FragmentIntegralOrderBinding;
import com.velnovo.beauty.viewModel.user.IntegralOrderViewModel;

public class IntegralOrderFragment extends BaseFragment {

    private FragmentIntegralOrderBinding mBinding;
    private IntegralOrderViewModel mViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and without attaching; the fragment manager attaches the
        // returned root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_integral_order, null, false);
        mViewModel = new IntegralOrderViewModel(getActivityBaseViewBinding());
        mBinding.setIntegralOrderVM(mViewModel);
        // Called after setIntegralOrderVM, so the binding already holds the view model when init
        // runs.
        mViewModel.init(mBinding);
        return mBinding.getRoot();
    }
}
