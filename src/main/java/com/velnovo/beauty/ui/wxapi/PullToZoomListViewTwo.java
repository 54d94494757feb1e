/*
 * Adds no behaviour to PullToZoomListView: both constructors pass straight to it, and the nested
 * listener type extends the parent listener without adding methods.
 */
package com.velnovo.beauty.ui.wxapi;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 个人主页用的 PullToZoomListView, 回调接口叫 PullToZoomListViewListenerTwo
 */
public class PullToZoomListViewTwo extends PullToZoomListView {

	public PullToZoomListViewTwo(Context context) {
		super(context);
	}

	public PullToZoomListViewTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface PullToZoomListViewListenerTwo extends PullToZoomListViewListener {
	}
}
