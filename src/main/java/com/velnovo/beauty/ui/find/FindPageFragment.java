/*
 * Builds the find page: it inflates the data-binding layout and attaches a FindFragViewModel that
 * is given the host activity's base binding. It then starts the first data load and hides the
 * host's shared title header, so the view model must be bound before loadInitialData runs.
 */
package com.velnovo.beauty.ui.find;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.FragmentFindPageBinding;
import com.velnovo.beauty.viewModel.find.FindFragViewModel;

public class FindPageFragment extends BaseFragment {

    private FragmentFindPageBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and without attaching; the root it returns is what onCreateView
        // hands back.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_find_page,null,false);
        FindFragViewModel fragViewModel = new FindFragViewModel(getActivityBaseViewBinding());
        mBinding.setFindFragViewModel(fragViewModel);

        fragViewModel.loadInitialData();
        getActivityBaseViewBinding().baseTitle.hideHeader();
        return mBinding.getRoot();
    }
}
