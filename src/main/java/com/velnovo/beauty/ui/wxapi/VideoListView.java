/*
 * A list view with a transparent cache hint and selector, no fading edges and no dividers, set the
 * same way by both constructors.
 */
package com.velnovo.beauty.ui.wxapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class VideoListView extends ListView{

	private boolean enabled = true;
	private int startX;
	private int startY;
	private int lastX;
	private int addCount;
	private int reduceCount;
	private int distanceX;
	private int distanceY;
	private MyWebView webView;

	public VideoListView(Context context) {
		super(context);
		init(context);
	}

	public VideoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {

		webView = new MyWebView(context);


		// A cache color hint of 0 is transparent, so scrolling draws no solid background behind
		// the rows.
		setCacheColorHint (0);
		// 去掉默认的点击效果
		setSelector(android.R.color.transparent);
		// Removes the fade at the top and bottom edges as well as the lines between rows.
		setFadingEdgeLength(0);
		setDividerHeight(0);

	}
}
