/*
 * One static list shared by the whole process; add and remove must be called in pairs or finished
 * activities stay referenced.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记下打开着的 BaseActivity2 (皮肤测试的各页), finishAll 一起关掉
 */
public class ActivityCollector {

	private static final List<Activity> activities = new ArrayList<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public static void finishAll() {
		// Loops over a copy so that removeActivity changing the list cannot disturb the loop;
		// activities already finishing are skipped.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
