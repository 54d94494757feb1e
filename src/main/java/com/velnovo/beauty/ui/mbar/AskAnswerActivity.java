/*
 * Shows the question-and-answer list with pull-to-refresh and load-more. Both go through the view
 * model's loadInitialData: true means a refresh, and false is used for the first load and for each
 * further page. The title bar's right icon opens the new-post screen tagged "提问" for logged-in
 * users and the login screen otherwise. A result with request code 100 and result code 2333
 * triggers an automatic refresh.
 */
package com.velnovo.beauty.ui.mbar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityAskAnswerBinding;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.mbar.AskAnswerViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 爱问答
 */

public class AskAnswerActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAskAnswerBinding mBinding;
    private AskAnswerViewModel mViewModel;

    @Override
    protected View onCreateView() {
        mBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_ask_answer, null, false);
        mViewModel = new AskAnswerViewModel(getActivityBaseViewBinding());
        mBinding.setAskAnswerViewModel(mViewModel);
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);
        getActivityBaseViewBinding().baseTitle.setHeaderRightIcon(R.drawable.iv_beautyq_new_post);
        getActivityBaseViewBinding().baseTitle.setRightIconListener(this);
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("爱问答");
        // The shared refresh header style is applied to the frame before its handler is installed.
        AppBasicSetUtil.setMakeupHeader(mBinding.PtrClassicFrameLayout, this);
        mBinding.PtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the recycler view cannot scroll further up. The
                // recycler view is checked instead of the content view the frame passes in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,mBinding.LoadMoreRecyclerView,header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // true tells the view model this call is a refresh rather than a page load.
                mViewModel.loadInitialData(mBinding, true);
            }
        });
        // Reaching the end of the list reuses the same method with false, like the first load
        // below.
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() ->
                mViewModel.loadInitialData(mBinding, false));
        mViewModel.loadInitialData(mBinding, false);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                // Users who are not logged in go to LoginActivity with no bundle, so the "tag"
                // value is only set on the logged-in path.
                if (UIUtils.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "提问");
                    ActivitySwitchUtil.switchActivity(NewPostActivity.class, bundle);
                }else {
                    ActivitySwitchUtil.switchActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match. 2333 is also the result code AskAuthorActivity returns.
        // autoRefresh drives the handler's onRefreshBegin, so this takes the same path as a manual
        // pull.
        if (requestCode == 100 && resultCode == 2333){
            mBinding.PtrClassicFrameLayout.autoRefresh();
        }
        // The superclass still receives every result, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
