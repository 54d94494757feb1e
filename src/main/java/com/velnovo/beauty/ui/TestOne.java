/*
 * Decides where the skin test starts. A first-test flag in the first_test preferences selects
 * either the first question screen or the results screen. The choice is posted to a Handler, so
 * navigation runs from the message queue after onCreate returns, and this activity finishes itself
 * once the target is started.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class TestOne extends BaseActivity2 {
	/**
	 * A zero delay still defers the jump to the next message handled by the main looper.
	 */
	private static final long SPLASH_DELAY_MILLIS = 0;
	private static final String SHAREDPREFERENCES_NAME = "first_test";
	private static final int GO_HOME = 1000;
	private static final int GO_GUIDE = 1001;
	boolean isClick = true;
	boolean isFirstIn = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init();
	}
	
	private void init() {
		// 读取SharedPreferences中需要的数据
		SharedPreferences preferences = getSharedPreferences(
				SHAREDPREFERENCES_NAME, MODE_PRIVATE);

		// 取得相应的值，如果没有该值，说明还未写入，用true作为默认值
		isFirstIn = preferences.getBoolean("isFirstIn", true);

		// 如果是第一次测试则跳转到测试界面，否则跳转到结果界面
		if (!isFirstIn) {
			handler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
		} else {
			handler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message codes other than these two are ignored.
			switch (msg.what) {
			case GO_HOME:
				goHome();
				break;
			case GO_GUIDE:
				goGuide();
				break;
			}
		}
	};

	protected void goGuide() {
		Intent intent = new Intent(TestOne.this, TestOneOne.class);
		startActivity(intent);
		this.finish();
	}

	protected void goHome() {
		Intent intent = new Intent(TestOne.this, TestResults.class);
		startActivity(intent);
		this.finish();
	}
	
}
