/*
 * Shows the video list of the user whose id comes in the fragment arguments, loaded into a
 * RecyclerView by a PersonalVideoViewModel.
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
import com.velnovo.beauty.ui.databinding.FragmentPersonalVideoBinding;
import com.velnovo.beauty.viewModel.find.PersonalVideoViewModel;

/**
 * 类描述：个人中心-视频
 * <p>
 */

public class PersonalVideoFragment extends BaseFragment {

    private int mId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The "id" argument is read on each view creation, and a missing key yields 0.
        mId = getArguments().getInt("id");
        FragmentPersonalVideoBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_video, null, false);
        PersonalVideoViewModel viewModel = new PersonalVideoViewModel(getActivityBaseViewBinding());
        binding.setVideoModel(viewModel);
        binding.rvVideoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Here loadInitialData takes the flag before the id, the reverse of the dynamic fragment's
        // order. It is false for load-more at the list end and true for the first load below.
        binding.rvVideoRecyclerView.setLoadMoreListener(() -> viewModel.loadInitialData(binding, false, mId));
        viewModel.loadInitialData(binding, true, mId);
        return binding.getRoot();
    }
}
