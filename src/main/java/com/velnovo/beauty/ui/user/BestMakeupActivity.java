/*
 * Shows the makeup list matched to the stored skin-test answer for a user passed in through the
 * intent, and lets that user retake the test. onCreateView reads the answer from SPUtil once,
 * shows it in the layout and hands it to every BestMakeupViewModel.bestMakeupData call. The first
 * page loads at creation, pull-to-refresh passes true, and the list's load-more listener passes
 * false. testAgainClick sends the same User on to SkinTestActivity and closes this screen.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityBestMakeupBinding;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.viewModel.user.BestMakeupViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class BestMakeupActivity extends BaseActivity {

    private ActivityBestMakeupBinding mBinding;
    private BestMakeupViewModel mViewModel;
    private User mUser;

    @Override
    protected View onCreateView() {
        // The intent must carry the User as a Serializable under "user"; it is bound into the
        // layout and later passed on by testAgainClick.
        mUser = (User) getIntent().getSerializableExtra("user");
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_best_makeup, null, false);
        // Kept in a final local so both callbacks below reuse this single read instead of querying
        // SPUtil again.
        final String answer = SPUtil.getString("answer");//获取测试的答案

        mViewModel = new BestMakeupViewModel(getActivityBaseViewBinding());
        mBinding.setBestMakeupVM(mViewModel);
        mBinding.setUser(mUser);
        mBinding.testResult.setText(answer);

        mBinding.RecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.RecyclerView.setHasFixedSize(true);

        getActivityBaseViewBinding().baseTitle.setHeaderTitle("适合我的妆容");
        getActivityBaseViewBinding().baseTitle.showHeader();

        AppBasicSetUtil.setMakeupHeader(mBinding.PtrLayout, this);
        mBinding.PtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView rather than the content view, so a pull starts a refresh
                // only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.RecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mViewModel.bestMakeupData(mBinding, answer, true);
            }
        });
        mBinding.RecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mViewModel.bestMakeupData(mBinding, answer, false);
            }
        });
        // The first load passes false, the same flag as load-more; only the pull-to-refresh path
        // passes true.
        mViewModel.bestMakeupData(mBinding, answer, false);

        return mBinding.getRoot();
    }

    public void testAgainClick(View view) {
        Bundle bundleUser = new Bundle();
        bundleUser.putSerializable("user",mUser);
        ActivitySwitchUtil.switchActivity(SkinTestActivity.class,bundleUser);
        // Finishing here means going back from SkinTestActivity does not return to this result
        // screen.
        finish();
    }
}
