/*
 * Shows the user's notification list. It inflates a bound layout with a vertical RecyclerView
 * inside a pull-to-refresh frame, then creates a UserNewsViewModel tied to the base title binding
 * to fill the list. Every load goes through getNotifyData with the "notification" key and the
 * layout binding. The boolean is true only when the user pulls down; it is false for the first
 * load and for load-more at the list end.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityNotificationBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 类描述：小q通知
 * <p>
 */
public class NotificationActivity extends BaseActivity {
    private ActivityNotificationBinding mBinding;
    private UserNewsViewModel mViewModel;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_notification, null, false);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("小Q通知");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);

        AppBasicSetUtil.setMakeupHeader(mBinding.PtrLayout, this);

        mViewModel = new UserNewsViewModel(getActivityBaseViewBinding());
        mBinding.setUserNewsVM(mViewModel);
        mViewModel.getNotifyData("notification", false, mBinding);


        mBinding.PtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the RecyclerView rather than the frame's content view, so a pull starts a
                // refresh only when the list can no longer scroll up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.LoadMoreRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mViewModel.getNotifyData("notification", true, mBinding);
            }
        });

        // Load-more passes false, the same flag as the first load and unlike the refresh handler
        // above.
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() -> {
            mViewModel.getNotifyData("notification", false, mBinding);
        });

        return mBinding.getRoot();
    }

}
