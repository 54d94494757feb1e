package com.velnovo.beauty.ui.setting;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivitySettingBinding;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.UIUtils;

/**
 * 设置: 绑定/修改手机、意见反馈、关于、帮助和退出登录。
 * The Me page opens it with request code 100; logging out finishes it with result 666, on which
 * MainActivity goes back to the home tab.
 */
public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding mBinding;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_setting, null, false);
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("设置");
        return mBinding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return: a login happens on another screen, and the Me page stores the
        // bound phone each time it loads the profile.
        mBinding.tvSettingPhone.setText(UIUtils.isBindPhone() ? "修改手机" : "绑定手机");
        mBinding.btnLogout.setVisibility(UIUtils.isLogin() ? View.VISIBLE : View.GONE);
    }

    public void settingClick(View view) {
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_setting_phone:
                //绑定或修改手机
                if (!UIUtils.isLogin()) {
                    ActivitySwitchUtil.switchActivity(LoginActivity.class);
                } else if (UIUtils.isBindPhone()) {
                    ActivitySwitchUtil.switchActivity(ChangePhoneActivity.class);
                } else {
                    ActivitySwitchUtil.switchActivity(BindPhoneActivity.class);
                }
                break;
            case R.id.tv_setting_feedback:
                //意见反馈
                if (UIUtils.isLogin()) {
                    ActivitySwitchUtil.switchActivity(FeedBackActivity.class);
                } else {
                    ActivitySwitchUtil.switchActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_setting_about:
                ActivitySwitchUtil.switchActivity(AboutKmzActivity.class);
                break;
            case R.id.tv_setting_help:
                ActivitySwitchUtil.switchActivity(HelpActivity.class);
                break;
            case R.id.btn_logout:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录: clears what a login stores, the same keys AboutKmzActivity clears.
     */
    private void logout() {
        UIUtils.setUserId(null);
        UIUtils.setToken(null);
        UIUtils.setLogin(false);
        UIUtils.setUserPhone(null);
        setResult(666);
        finish();
    }
}
