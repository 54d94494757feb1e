/*
 * Runs the launch screen. While a one-second animation runs on the welcome image, it clears the
 * login flag when no user id or token is stored and sends device and screen details to
 * AppViewModel.appInit. When the animation ends it checks the Android version. It then opens
 * SplashActivity for a first login, or plays a bundled video and opens MainActivity 4.5 seconds
 * after the video is ready. The Timer carries that delayed launch and is cancelled in onDestroy.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityWelcomeBinding;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.utils.AppSystemUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.home.AppViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {

	private ActivityWelcomeBinding mBinding;
	private AppViewModel mViewModel;
	/**
	 * One Timer per activity, so onDestroy can cancel the pending MainActivity launch.
	 */
	private final Timer mTimer = new Timer();

	@Override
	protected View onCreateView() {
		mBinding = (ActivityWelcomeBinding) DataBindingUtil.inflate(
				getLayoutInflater(), R.layout.activity_welcome, null, false);
		setBackgroundAnim();
		// Without both a user id and a token, the session is treated as logged out.
		if (UIUtils.getUserId() == null || UIUtils.getToken() == null) {
			UIUtils.setLogin(false);
		}
		MobclickAgent.setDebugMode(true);
		HashMap<String, String> args = appInit();
		L.d("初始化参数" + args.entrySet().toString());
		mViewModel = new AppViewModel(getActivityBaseViewBinding());
		mViewModel.appInit(args);
		return mBinding.getRoot();
	}

	private HashMap<String, String> appInit() {
		HashMap<String, String> args = new HashMap<>();
		args.put("device_id", AppSystemUtil.getDeviceId());
		args.put("platform", AppSystemUtil.getPLATFORM());
		// The os and device keys both come from getDeviceName, so they hold the same text.
		args.put("os", AppSystemUtil.getDeviceName());
		args.put("os_version", AppSystemUtil.getOSVERSION());
		args.put("version", AppSystemUtil.getVersionName());
		// Numeric values are turned into text by string concatenation, since the map holds only
		// strings.
		args.put("version_code", AppSystemUtil.getVersionCode() + "");
		args.put("device", AppSystemUtil.getDeviceName());
		args.put("screen_width", UIUtils.getScreenWidth(this) + "");
		args.put("screen_height", UIUtils.getScreenHeight(this) + "");
		return args;
	}

	/**
	 * Navigation waits for the end of the welcome animation, so nothing is decided before its one
	 * second has passed.
	 */
	private class WelcomeAnimationListener implements
			Animation.AnimationListener {
		@Override
		public void onAnimationStart(Animation anim) {
		}

		@Override
		public void onAnimationEnd(Animation anim) {

			// A false result leaves the blocking dialog from checkVersionSDK on screen while the
			// page stack is cleared.
			if (checkVersionSDK()) {
				// Returning users see the video. First-time users go to SplashActivity, and this
				// activity is finished so Back does not return here.
				if (!UIUtils.isFirstLogin()) {
					playVideo();
				} else {
					startActivity(new Intent(WelcomeActivity.this,
							SplashActivity.class));
					finish();
				}
			} else {
				PageManager.clearPage();
			}
		}

		@Override
		public void onAnimationRepeat(Animation anim) {
		}
	}

	/**
	 * 背景动画 alpha
	 */
	private void setBackgroundAnim() {
		// Alpha from 1 to 1 leaves the image unchanged, so the set only serves as a 1000 ms delay
		// before the listener fires.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 1F);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setDuration(1000L);
		animationSet.setAnimationListener(new WelcomeAnimationListener());
		mBinding.flWelcomeImage.startAnimation(animationSet);
	}

	/**
	 * 播放视频
	 */
	private void playVideo() {
		// Builds a resource URI for the bundled raw video so the video view can load it from the
		// app package.
		String uri = "android.resource://" + getPackageName() + "/" + R.raw.welcome_video;
		mBinding.fsvvFullVideoView.setVideoURI(Uri.parse(uri));
		mBinding.fsvvFullVideoView
				.setOnPreparedListener(mp -> {

                        mBinding.fsvvFullVideoView.bringToFront();

                    // The 4500 ms delay counts from when the video is prepared, not from its end.
                    // The run method executes on the Timer's background thread.
                    mTimer.schedule(
							new TimerTask() {
								@Override
								public void run() {
									startActivity(new Intent(
											WelcomeActivity.this,
											MainActivity.class));
									finish();
								}
							}, 4500L);
				});
		mBinding.fsvvFullVideoView
				.setOnCompletionListener(mp -> {
                });
		mBinding.fsvvFullVideoView.requestFocus();
		mBinding.fsvvFullVideoView.start();
	}

	/**
	 * Cancelling the Timer first drops a pending launch, so MainActivity is not opened after this
	 * screen is gone.
	 */
	@Override
	protected void onDestroy() {
		mTimer.cancel();
		super.onDestroy();
	}

	/**
	 * 显示 Sofa 图片
	 */
	private void showSofaBackground() {
		mBinding.flWelcomeImage.setVisibility(View.GONE);
		mBinding.fsvvFullVideoView.setVisibility(View.GONE);
		mBinding.ivWelcomeBg.setVisibility(View.VISIBLE);

		new Thread(() -> {

            SystemClock.sleep(3000L);
            startActivity(new Intent(WelcomeActivity.this,
                    MainActivity.class));
        }).start();
	}

	/**
	 * 校验版本
	 * 
	 * @return true 版本号符合要求
	 */
	private boolean checkVersionSDK() {
		// API level 14 is Android 4.0, matching the dialog text.
		if (Build.VERSION.SDK_INT < 14) {
			BeautyDialog dialog = new BeautyDialog(this).builder();
			// The dialog cannot be cancelled, so the only way out is the button, which dismisses
			// it and finishes the activity.
			dialog.setCancelable(false);
			dialog.setTitle("确认")
					.setMsg("手机系统版本过低\n需要Android 4.0以上")
					.setPositiveButton("是", v -> {

						dialog.dismiss();
						finish();
					}).show();
			return false;
		}
		return true;
	}
}
