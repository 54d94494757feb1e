/*
 * Presents a transparent daily check-in screen driven by SignInViewModel, which loads its initial
 * data into the binding on creation. signInClick closes the screen, opens the points-mall web page
 * through BannerNavigator, or asks the view model to sign in. Opening the screen records the
 * current time under "isToday".
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.BannerType;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivitySignInBinding;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.viewModel.user.SignInViewModel;

public class SignInActivity extends BaseActivity {

    private ActivitySignInBinding mBinding;
    private SignInViewModel mViewModel;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_sign_in, null, false);
        mViewModel = new SignInViewModel(getActivityBaseViewBinding());
        mViewModel.loadInitialData(mBinding);
        // Written every time the view is created, before any sign-in, so it records when the
        // screen was last opened.
        SPUtil.setLong("isToday", System.currentTimeMillis());
        return mBinding.getRoot();
    }

    public void signInClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check_in_exit:
                finish();
                break;
            case R.id.tv_sign_in_exchange:
                Banner banner = new Banner();
                banner.setWeb_url("http://pro.m.shop.example/v1/points-mall.html");
                banner.setType(BannerType.getDesc(BannerType.WEB));
                BannerNavigator.navigateTo(banner);
                break;
            case R.id.tv_sign_in:
                mViewModel.signIn(mBinding);
                break;
        }
    }

    @Override
    protected boolean isTransparent() {
        return true;
    }
}
