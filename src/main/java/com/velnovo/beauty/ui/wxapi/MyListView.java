/*
 * A list view that measures itself with no practical height limit, so it takes the full height of
 * all its rows instead of scrolling.
 */
package com.velnovo.beauty.ui.wxapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.itheima.beauty.base.BaseListView;

public class MyListView extends BaseListView{


	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context) {
		super(context);
	}

	// Measure with an unbounded height so all items are shown
	@SuppressLint("WrongCall")
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting by 2 keeps the size within the 30 bits that MeasureSpec leaves below its two
		// mode bits.
		int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, mExpandSpec); 
	}

}
