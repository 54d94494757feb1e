package com.velnovo.beauty.ui.wxapi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * Leaves mostly vertical drags to the parent and keeps other drags. Like MyImageView it reports
 * taps and horizontal seek drags through IsOnCanclListener, but every event still reaches WebView.
 */
public class MyWebView extends WebView {
	
	public boolean isBool1() {
		return isSeeking;
	}

	public void setBool1(boolean isSeeking) {
		this.isSeeking = isSeeking;
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MyWebView(Context context){
		super(context);
	}
	
	private int startX;
	private int startY;
	private int lastX;
	private boolean isSeeking;
	private int addCount;
	private int reduceCount;
	private int distanceX;
	private int distanceY;
	private IsOnCanclListener isOnCanclListener;

	public void setOnIsCanclListener(IsOnCanclListener isOnCanclListener) {
		this.isOnCanclListener = isOnCanclListener;
	}

	/** Same callbacks as MyImageView.IsOnCanclListener. */
	public interface IsOnCanclListener extends MyImageView.IsOnCanclListener {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);

			isSeeking = false;
			startX = (int) ev.getX();
			startY = (int) ev.getY();
			lastX = startX;
			
			break;
		case MotionEvent.ACTION_MOVE:
			getParent().requestDisallowInterceptTouchEvent(true);

			int endX = (int) ev.getX();
			int endY = (int) ev.getY();
			distanceX = endX - startX;
			distanceY = endY - startY;

			// Mostly vertical movement: let the parent handle it unless seeking
			if (Math.abs(distanceY) >= Math.abs(distanceX) && (Math.abs(distanceY) >= 8 || Math.abs(distanceX) <= 8)) {
				// Once a seek step has fired (isSeeking), vertical drift stays with this view.
				if (isSeeking == false) {
					getParent().requestDisallowInterceptTouchEvent(false);
					break;
				}
			}
			// Same seek counting as MyImageView: every fourth move of more than 3px is one step.
			if (isOnCanclListener != null && Math.abs(endX - lastX) > 3) {
				if (endX > lastX ? ++addCount > 3 : ++reduceCount > 3) {
					isSeeking = true;
					if (endX > lastX) {
						addCount = 0;
						isOnCanclListener.fastGo();
					} else {
						reduceCount = 0;
						isOnCanclListener.slowGo();
					}
				}
				lastX = endX;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (isOnCanclListener != null) {
				if (isSeeking) {
					isSeeking = false;
					isOnCanclListener.videoPlay();
				} else if (Math.abs(distanceX) < 8 && Math.abs(distanceY) < 8) {
					isOnCanclListener.isPause();
				}
			}
			break;
		default:
			break;
		}
		// WebView still handles every event, including the scrolling and clicks the parent may
		// also receive.
		return super.onTouchEvent(ev);
	}
}
