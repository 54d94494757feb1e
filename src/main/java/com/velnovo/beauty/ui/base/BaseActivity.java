/*
 * Base for screens that places each subclass's own view inside a shared data-bound frame. onCreate
 * registers the activity with PageManager, installs the frame, then adds the result of the
 * abstract onCreateView into the frame's container. Resume, pause and destroy are forwarded to the
 * LoadingViewModel held by the binding when one is set. Resume and pause are also reported to
 * MobclickAgent, and destroy unregisters from PageManager and stops ShareSDK. On MainActivity,
 * back must be pressed twice within two seconds to leave.
 */
package com.velnovo.beauty.ui.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;

import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Activity的Base View
     */
    private ActivityBaseViewBinding mActivityBaseViewBinding;

    public ActivityBaseViewBinding getActivityBaseViewBinding() {
        return mActivityBaseViewBinding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered as the first step after super.onCreate; onDestroy removes it again with
        // PageManager.removePage.
        PageManager.addPage(this);

        //初始化baseActivity的DataBinding
        mActivityBaseViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_view);

        //获取子类自己的ContentView
        setContentView(onCreateView());

        //设置透明
        mActivityBaseViewBinding.clContainer
                .setBackgroundResource(isTransparent() ? android.R.color.transparent : R.color.white);
        // Both base containers get the same background: transparent when isTransparent returns
        // true, white otherwise.
        mActivityBaseViewBinding.rlBaseContainer
                .setBackgroundResource(isTransparent() ? android.R.color.transparent : R.color.white);

    }

    /**
     * activity子类通过{@link #setContentView(View)}制定自己内容布局
     * @return
     */
    protected abstract View onCreateView();

    @Override
    public void setContentView(View view) {
        // Instead of replacing the window content, the view is added into the base layout's
        // container, filling it both ways. This works only after mActivityBaseViewBinding is set
        // in onCreate.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mActivityBaseViewBinding.container.addView(view, lp);
    }

    @Override
    protected void onDestroy() {
        PageManager.removePage(this);
        // The loading view model is optional; screens that never set it skip the cleanup.
        LoadingViewModel loading = mActivityBaseViewBinding.getLoading();
        if (loading != null) {
            L.e("Activity destroy ...  perform clean work...");
            loading.onActivityDestroy();
        }

        // Stopped before super.onDestroy, after loading cleanup.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    /**
     * Base ViewModel onActivityResume() 通知
     * 同时调用友盟统计
     */
    @Override
    protected void onResume() {
        LoadingViewModel loading = mActivityBaseViewBinding.getLoading();
        if (loading != null) {
            loading.onActivityResume();
        }
        MobclickAgent.onResume(this);
        super.onResume();

    }

    /**
     * 子类可以重写该方法，从而透明setContentView
     * @return
     */
    protected boolean isTransparent() {
        return false;
    }

    /**
     * Time of the last back press on MainActivity. It starts at 0, so the first press always
     * exceeds 2000 ms and shows the toast.
     */
    private long mPreClickTime;
    @Override
    public void onBackPressed() {
        // Other activities skip the check and go straight to the default back handling.
        if(this instanceof MainActivity){
            // 两秒内再按一次返回键退出
            if (System.currentTimeMillis()-mPreClickTime>2000){
                UIUtils.showToastShort("再按一次,退出快美妆");
                mPreClickTime=System.currentTimeMillis();
                return;
            }
            // A second press within 2000 ms stores the exit time, clears all pages and falls
            // through to super. Example: a press at 10000 shows the toast; a press at 11500 exits;
            // a press at 12500 instead would show the toast again.
            SPUtil.setLong("isToday",System.currentTimeMillis());
            PageManager.clearPage();

        }
        super.onBackPressed();
    }

    /**
     * Base ViewModel onActivityPause() 通知
     * 同时调用友盟统计
     */
    @Override
    protected void onPause() {
        // Any visible snackbar is dismissed before the pause is forwarded.
        SnackbarUtil.dismissSnackBar();

        LoadingViewModel loading = mActivityBaseViewBinding.getLoading();
        if (loading != null) {
            loading.onActivityPause();
        }
        MobclickAgent.onPause(this);
        super.onPause();

    }
}
