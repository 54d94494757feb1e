/*
 * Copies title and content from the WebBean into the "title" and "content" extras and starts
 * WebActivity through startActivityNextAnim; a null webBean throws before anything starts.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Intent;

import com.velnovo.beauty.bean.WebBean;
import com.velnovo.beauty.util.UIUtils;

/**
 * 用 WebActivity 打开 WebBean 的网页 (content 为网址, title 为标题)
 */
public class GoToWeb {

	public static void goWeb(Activity activity, WebBean webBean) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("title", webBean.getTitle());
		intent.putExtra("content", webBean.getContent());
		UIUtils.startActivityNextAnim(intent, activity);
	}
}
