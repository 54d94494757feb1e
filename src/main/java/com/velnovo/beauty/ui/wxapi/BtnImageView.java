package com.velnovo.beauty.ui.wxapi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image view that refuses the press that starts a touch and passes every other event to
 * ImageView.
 */
public class BtnImageView extends ImageView {
	
	
	public BtnImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public BtnImageView(Context context){
		super(context);
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = false;
		switch (event.getAction()) {
		// Returning false here means the view does not take the gesture that begins.
		case MotionEvent.ACTION_DOWN:
			
			break;

		default:
			flag = super.onTouchEvent(event);
			break;
		}
		
		
		return flag;
	}

}
