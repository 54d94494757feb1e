/*
 * Registers after super in onCreate and unregisters in onDestroy, so a subclass overriding either
 * must call super to keep ActivityCollector in step.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * 皮肤测试各页的基类: 创建时加入 ActivityCollector, 销毁时移出, 测完可一起关掉
 */
public class BaseActivity2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.removeActivity(this);
	}
}
