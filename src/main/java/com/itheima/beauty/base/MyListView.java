/*
 * Makes the list measure to the full height of all its rows rather than a scrolling window.
 */
package com.itheima.beauty.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 类名称：MyListView 
 * 类描述：讲ListView变为可以放在ScrollView中适合的高度。
 */
public class MyListView extends BaseListView {

	@SuppressLint("WrongCall")
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);		
	}

	@SuppressLint("WrongCall")
	public MyListView(Context context) {
		super(context);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in the top two bits, so the size must fit in the remaining 30
		// bits; Integer.MAX_VALUE >> 2 is 536870911, which fits.
		int mExpandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);   //这个不错
		
		super.onMeasure(widthMeasureSpec, mExpandSpec); 
	}

}
