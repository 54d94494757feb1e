/*
 * A ViewPager for use inside a vertically scrolling parent. On touch down it blocks the parent
 * from intercepting, and on each move it keeps that block only while the horizontal distance from
 * the down point is at least the vertical one.
 */
package com.velnovo.beauty.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在列表头里的 ViewPager: 横向滑动时不让父控件 (ListView) 拦截, 竖向滑动交给父控件
 */
public class HorizontalScrollViewPager extends ViewPager {

	private float mStartX;
	private float mStartY;

	public HorizontalScrollViewPager(Context context) {
		super(context);
	}

	public HorizontalScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mStartX = ev.getX();
			mStartY = ev.getY();
			// Blocking up front stops the parent taking the gesture before the first move is
			// measured.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - mStartX);
			float dy = Math.abs(ev.getY() - mStartY);
			// Distances are measured from the down point; dx 30, dy 10 keeps the pager, dx 5, dy
			// 20 lets the parent scroll, and a tie stays with the pager.
			getParent().requestDisallowInterceptTouchEvent(dx >= dy);
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
