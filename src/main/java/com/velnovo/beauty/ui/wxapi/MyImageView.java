/*
 * Turns touches on an image into playback callbacks. A short tap calls isPause, and a horizontal
 * drag calls fastGo or slowGo in steps. Letting go after a step calls videoPlay. Drags that are
 * mostly vertical go back to the parent unless a step has already fired.
 */
package com.velnovo.beauty.ui.wxapi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MyImageView extends ImageView {

	/**
	 * startX and startY mark where the gesture began, and lastX marks where the last counted move
	 * ended.
	 */
	private int startX;
	private int startY;
	private int lastX;
	private boolean isSeeking;
	/**
	 * These count the moves of more than 3px to the right or to the left; the fourth move in one
	 * direction fires a step.
	 */
	private int addCount;
	private int reduceCount;
	private IsOnCanclListener isOnCanclListener;
	private int distanceX;
	private int distanceY;

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Reports whether a seek step has fired since the last press.
	 */
	public boolean isBool1() {
		return isSeeking;
	}

	public void setBool1(boolean isSeeking) {
		this.isSeeking = isSeeking;
	}

	public MyImageView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// Claims the gesture at once so the parent cannot take it before its direction is
			// known.
			getParent().requestDisallowInterceptTouchEvent(true);

			isSeeking = false;
			distanceX = 0;
			distanceY = 0;
			startX = (int) ev.getX();
			startY = (int) ev.getY();
			lastX = startX;

			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (isSeeking) {
				if (isOnCanclListener != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
					isOnCanclListener.videoPlay();
					isSeeking = false;
				}
			} else {

				// A tap means the finger moved less than 8px on both axes from where it went down.
				if (Math.abs(distanceX) < 8 && Math.abs(distanceY) < 8) {
					if (isOnCanclListener != null) {
							getParent().requestDisallowInterceptTouchEvent(true);
						isOnCanclListener.isPause();
					}
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			getParent().requestDisallowInterceptTouchEvent(true);
			int endX = (int) ev.getX();
			int endY = (int) ev.getY();
			distanceX = endX - startX;
			distanceY = endY - startY;

			// Mostly vertical movement: let the parent handle it unless seeking
			if (Math.abs(distanceY) >= Math.abs(distanceX) && (Math.abs(distanceY) >= 8 || Math.abs(distanceX) <= 8)) {
				// Once seeking, vertical drift stays with this view.
				if (isSeeking == false) {
					getParent().requestDisallowInterceptTouchEvent(false);
					
					
					break;
				}
			}

			getParent().requestDisallowInterceptTouchEvent(true);

			
			// With lastX at 100, a move to 105 counts one step to the right, while a move to 102
			// counts nothing and leaves lastX unchanged.
			if (endX - lastX > 3) {
				addCount++;
				if (addCount > 3) {
					addCount = 0;
					if (isOnCanclListener != null) {
						isSeeking = true;
						isOnCanclListener.fastGo();
					}
				}
				lastX = endX;
			} else if (endX - lastX < -3) {
				reduceCount++;
				if (reduceCount > 3) {
					reduceCount = 0;
					if (isOnCanclListener != null) {
						isSeeking = true;
						isOnCanclListener.slowGo();
					}

				}
				lastX = endX;
			}

			break;
		default:
			break;
		}
		// Every event is consumed, and super is never called, so ImageView's own click handling
		// does not run.
		return true;
	}

	public IsOnCanclListener getOnIsCanclListener() {
		return isOnCanclListener;
	}

	public void setOnIsCanclListener(IsOnCanclListener isOnCanclListener) {
		this.isOnCanclListener = isOnCanclListener;
	}

	public interface IsOnCanclListener {
		public void isPause();

		public void videoPlay();

		public void slowGo();

		public void fastGo();
	}

}
