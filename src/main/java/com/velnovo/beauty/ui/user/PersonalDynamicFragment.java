/*
 * Shows the dynamic feed of the user whose id arrives in the fragment arguments, in a RecyclerView
 * filled by a PersonalDynamicViewModel.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.FragmentPersonalDynamicBinding;
import com.velnovo.beauty.viewModel.find.PersonalDynamicViewModel;

/**
 * 类描述：个人中心-动态
 * <p>
 */

public class PersonalDynamicFragment extends BaseFragment {

    private int mId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must hold an "id" int; Bundle.getInt returns 0 when the key is absent.
        mId = getArguments().getInt("id");
        FragmentPersonalDynamicBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_dynamic, null, false);
        binding.rvDynamicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PersonalDynamicViewModel viewModel = new PersonalDynamicViewModel(getActivityBaseViewBinding());
        binding.setDynamicModel(viewModel);
        // Load-more calls loadInitialData with false after the id, while the first load below
        // passes true. Both calls hand over the binding for the view model to fill.
        binding.rvDynamicRecyclerView.setLoadMoreListener(() -> viewModel.loadInitialData(binding, mId, false));
        viewModel.loadInitialData(binding, mId, true);
        return binding.getRoot();
    }
}
