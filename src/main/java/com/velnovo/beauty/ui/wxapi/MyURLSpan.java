/*
 * A click chooses its target from the url text and starts it with an animation from the stored
 * activity. When drawn, the link has a fixed color and no underline.
 */
package com.velnovo.beauty.ui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import com.velnovo.beauty.ui.NewPlayAllActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.WebActivity;
import com.velnovo.beauty.util.UIUtils;

/**
 * URLSpan that opens video links in the player and other links in the web page.
 */
public class MyURLSpan extends URLSpan{

	private Activity activity;
	private String url;
	private String linkUrlId;

	public MyURLSpan(String url, Activity activity) {
		super(url);
		this.url = url;
		this.activity=activity;
	}

	@Override
	public void onClick(View widget) {

		Intent intent = new Intent(UIUtils.getContext(), WebActivity.class);


		if (url.contains("video") && url.matches("[^:]*://[0-9]+")) {
			intent = new Intent(UIUtils.getContext(), NewPlayAllActivity.class);
			linkUrlId = url.substring(url.indexOf("://") + 3);
			Bundle bundle = new Bundle();
			bundle.putInt("id", Integer.parseInt(linkUrlId));
			intent.putExtras(bundle);
			UIUtils.startActivityNextAnim(intent, activity);
		} else {
			// Any other link opens the web page, with the url passed as its content.
			intent.putExtra("title", "web");
			intent.putExtra("content", url);
			if (!TextUtils.isEmpty(url)) {
				intent.putExtra("isshow", true);

			}
			UIUtils.startActivityNextAnim(intent, activity);
		}





	}

	@Override
	public void updateDrawState(TextPaint ds) {//选中字体颜色的改变
		super.updateDrawState(ds);
		// Removes the underline that URLSpan draws and applies the aotulink color.
		ds.setUnderlineText(false);
		ds.setColor(activity.getResources().getColor(R.color.aotulink));
	}

}
