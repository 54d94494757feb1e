/*
 * Shows one paged post list for the host's tab, choosing its layout and loader from the "tag" and
 * "type" arguments: circle gets a single-column list, any other tag a two-column grid. The first
 * load, a pull-to-refresh from the PtrFrameLayout and a load-more from the recycler all go through
 * the same three-way choice in BeautyBarViewModel. Circle with newest goes to mBeautyQFollow,
 * circle otherwise to mBeautyQNewest, and the rest to mBeautyQFeatured. The first circle/newest
 * load waits in onResume through mFollowPending until a user is logged in.
 */
package com.velnovo.beauty.ui.mbar;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.FragmentBeautyqSunsingsBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.mbar.BeautyBarViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * desc 美Q和晒晒Fragment
 */
public class BeautyQSunSingsFragment extends BaseFragment {

    private FragmentBeautyqSunsingsBinding mBinding;
    private BeautyBarViewModel mViewModel;
    private String mTag, mType;
    /**
     * Set only for the circle/newest page, between onCreateView and its first load in onResume.
     * Once cleared it stays false, so later resumes do not load again.
     */
    private boolean mFollowPending;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_beautyq_sunsings, null, false);
        // The host must set arguments before this runs, as the activity does. Without them
        // getArguments returns null and this line throws.
        mTag = getArguments().getString("tag");
        mType = getArguments().getString("type");
        mViewModel = new BeautyBarViewModel(getActivityBaseViewBinding());
        mBinding.setBeautyBarViewModel(mViewModel);
        if ("circle".equals(mTag)) {
            mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            if ("newest".equals(mType)) {
                // The flag pair tells the calls apart: (false, true) for the first load, (true,
                // false) for pull-to-refresh, (false, false) for load-more. 关注 needs a login, so
                // its first load waits in onResume for a logged-in user.
                mFollowPending = true;
            } else {
                mViewModel.mBeautyQNewest(mBinding, mTag, mType, false, true);
            }
        } else {
            mBinding.LoadMoreRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            // For cosmetic, both pages use mBeautyQFeatured and only mType tells them apart; e.g.
            // tag cosmetic with type newest loads the 最新 grid.
            mViewModel.mBeautyQFeatured(mBinding, mTag, mType, false, true);
        }

        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);
        // Horizontal drags are left to the pager instead of starting a pull.
        mBinding.PtrClassicFrameLayout.disableWhenHorizontalMove(true);
        AppBasicSetUtil.setMakeupHeader(mBinding.PtrClassicFrameLayout, getActivity());
        mBinding.PtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the recycler can scroll no further up. The check uses
                // the list itself rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.LoadMoreRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Same routing as the first load, with flags (true, false) so the view model
                // treats the call as a refresh.
                if ("circle".equals(mTag)) {
                    if ("newest".equals(mType)) {
                        mViewModel.mBeautyQFollow(mBinding, mTag, true, false);
                    } else {
                        mViewModel.mBeautyQNewest(mBinding, mTag, mType, true, false);
                    }
                } else {
                    mViewModel.mBeautyQFeatured(mBinding, mTag, mType, true, false);
                }
            }
        });
        // Same routing again with both flags false, marking the call as a load-more.
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() -> {
            if ("circle".equals(mTag)) {
                if ("newest".equals(mType)) {
                    mViewModel.mBeautyQFollow(mBinding, mTag, false, false);
                } else {
                    mViewModel.mBeautyQNewest(mBinding, mTag, mType, false, false);
                }
            } else {
                mViewModel.mBeautyQFeatured(mBinding, mTag, mType, false, false);
            }
        });
        return mBinding.getRoot();
    }

    /**
     * The pager builds the 关注 page together with 精选, also for a logged-out user; it loads once a
     * user is logged in, e.g. on coming back from the login its tab opened.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mFollowPending) {
            if (UIUtils.isLogin()) {
                mFollowPending = false;
                // The flag is cleared before loading, so this first load runs once.
                mViewModel.mBeautyQFollow(mBinding, mTag, false, true);
            } else {
                // While logged out only hideLoading runs and the flag stays set, so the next
                // resume checks the login again.
                mViewModel.hideLoading();
            }
        }
    }
}
