/*
 * Personal-center tab. It inflates a bound layout, attaches a view model and hides the shared
 * title bar. If no user is logged in, it opens the login screen with request code 100, but still
 * returns its view. Data is reloaded through loadInitialData on every onResume, so the page is
 * refreshed after returning from login or any other screen.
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
import com.velnovo.beauty.ui.databinding.FragmentUserPageBinding;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.user.UserFragViewModel;

/**
 * 个人中心主页
 */
public class UserPageFragment extends BaseFragment {

    private FragmentUserPageBinding mBinding;
    private UserFragViewModel mViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_page, null, false);
        mViewModel = new UserFragViewModel(getActivityBaseViewBinding());
        mBinding.setUserViewModel(mViewModel);

        if (!UIUtils.isLogin()) {
            // The login screen is started for a result, but creation continues, and the view is
            // built and loaded anyway.
            ActivitySwitchUtil.switchActivityForResult(LoginActivity.class, 100);
        }
        // 隐藏主页title
        getActivityBaseViewBinding().baseTitle.hideHeader();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The binding is passed on each resume so the view model can repopulate it with current
        // user data.
        mViewModel.loadInitialData(mBinding);
    }
}
