/*
 * Runs the help screen. It shows the version name, checks for updates, opens the splash pages,
 * opens feedback (or login when signed out) and opens a share dialog, then reports a finished
 * share through AppViewModel. A long press on the app icon lets users whose id is in a fixed list
 * switch the Retrofit base URL between two environments. Switching logs the user out and restarts
 * MainActivity, while any other user only sees the channel name in a toast.
 */
package com.velnovo.beauty.ui.setting;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.SplashActivity;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityAboutKmzBinding;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.view.ActionSheetDialog;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.ui.view.ShareDialog;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppSystemUtil;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.utils.UpdateManager;
import com.velnovo.beauty.viewModel.home.AppViewModel;

import java.util.ArrayList;

public class AboutKmzActivity extends BaseActivity implements View.OnLongClickListener, ShareDialog.onCompleteListenter {
    private ActivityAboutKmzBinding mBinding;
    /**
     * User ids allowed to use the environment switch. The list is filled in onCreateView and only
     * ever checked with contains.
     */
    private ArrayList<String> userIds = new ArrayList<>();

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_about_kmz, null, false);

        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("帮助");
        String versionName = AppSystemUtil.getVersionName();
        mBinding.tvVersionName.setText("快美妆" + "v" + versionName);
        userIds.add("10000565");
        userIds.add("10296021");
        userIds.add("10291461");
        userIds.add("10292838");
        userIds.add("10291461");
        mBinding.ivIcLauncher.setOnLongClickListener(this);
        return mBinding.getRoot();
    }

    public void aboutKmzClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_version:
                //检查更新
                boolean newVersion = checkHasNewVersion();
                // A false result means no dialog was shown, so the screen states it is already up
                // to date instead.
                if (!newVersion) {
                    mBinding.tvIsNewVersion.setText("已经是最新版本!");
                }
                break;
            case R.id.tv_splash_view_pager:
                //快美妆
                if (!UIUtils.isFastDoubleClick()) {
                    ActivitySwitchUtil.switchActivity(SplashActivity.class);
                }
                break;
            case R.id.tv_give_feedback:
                //意见反馈
                if (UIUtils.isLogin()) {
                    // Feedback requires a logged-in user, and anyone else is sent to login first.
                    ActivitySwitchUtil.switchActivity(FeedBackActivity.class);
                } else {
                    ActivitySwitchUtil.switchActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_recommend_to_friend:
                //推荐给好友
                ShareDialog shareDialog = new ShareDialog(this, view);
                shareDialog.showShare("快美妆，在这里你一定能学会化妆！",
                        "http://beauty-app.example/dest.html?fom=invite",
                        "潮流明星御用美妆班底强势进驻，邓紫棋、王珞丹、古天乐、林俊杰等大牌明星专用化妆造型师细致剖析妆容要点；亚洲一线美妆达人化身美妆po主，零距离互动美妆心得",
                        "http://beauty-app.example/images/app.png",
                        "http://beauty-app.example/dest.html?fom=invite",
                        "快美妆");
                // The listener is attached after showShare, and onShareComplete later reports
                // which platform was used.
                shareDialog.setOnCompleteListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * 检查是否有新版本
     *
     * @return 是否有新版本
     */
    private boolean checkHasNewVersion() {
        // A forced update takes precedence over an optional one, and its dialog offers only the
        // download button. Both dialog branches return true, so the caller leaves the version
        // label unchanged.
        boolean isForceUpdate = UIUtils.isForceUpdate();
        if (isForceUpdate) {
            //强制更新
            new BeautyDialog(PageManager.getCurrentActivity()).builder()
                    .setTitle("有新版本发布啦!")
                    .setPositiveButton("立即升级", v -> {
                        new UpdateManager().retrofitDownload();
                    })
                    .show();
            return true;
        }
        boolean isUpdate = UIUtils.isNewVersioin();

        if (isUpdate) {
            BeautyDialog dialog = new BeautyDialog(PageManager.getCurrentActivity()).builder();
            dialog.setTitle("有新版本可以更新!")
                    .setPositiveButton("更新", v -> {
                        new UpdateManager().retrofitDownload();
                    })
                    .setNegativeButton("忽略", v -> {
                        dialog.dismiss();
                    })
                    .show();
            return true;
        }
        return false;

    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ic_launcher:
                //长按改换域名
                String userId = UIUtils.getUserId();
                // A user id not in userIds gets only the channel toast, and the environment sheet
                // is not shown.
                if (!userIds.contains(userId)) {
                    UIUtils.showToastLong(AppSystemUtil.getUmengChannel());
                    break;
                }
                new ActionSheetDialog(this)
                        .builder()
                        .setTitle("选择网络请求环境")
                        .addSheetItem("测试环境", ActionSheetDialog.SheetItemColor.Blue, which -> {
                            // Each choice saves its code under network_state (2 here, 1 for the
                            // other), points RetrofitFactory at the matching host, then clears the
                            // session through clearUserInfo.
                            SPUtil.setInt("network_state", 2);
                            RetrofitFactory.setBaseUrl("http://snd.api.beauty-app.example/");
                            clearUserInfo();
                        })
                        .addSheetItem("正式环境", ActionSheetDialog.SheetItemColor.Blue, which -> {
                            SPUtil.setInt("network_state", 1);
                            RetrofitFactory.setBaseUrl("http://pro.api.beauty-app.example/");
                            clearUserInfo();
                        }).setCancelable(true).show();
                if (userIds.contains(userId)) {
                    UIUtils.showToastLong(AppSystemUtil.getUmengChannel());
                }
                break;
            default:
                break;
        }

        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * Nulls the stored id, token and phone and clears the login flag, then reopens MainActivity
     * and closes this screen.
     */
    private void clearUserInfo() {
        UIUtils.setUserId(null);
        UIUtils.setToken(null);
        UIUtils.setLogin(false);
        UIUtils.setUserPhone(null);
        ActivitySwitchUtil.switchActivity(MainActivity.class);
        finish();
    }

    /**
     * Called by ShareDialog after a share finishes. It records a web share of the invite page,
     * with the platform name, through a fresh AppViewModel.
     */
    @Override
    public void onShareComplete(String platformName) {
        //分享成功
        new AppViewModel(getActivityBaseViewBinding()).shareWeb("web", platformName, "http://beauty-app.example/dest.html?fom=invite");
    }
}
