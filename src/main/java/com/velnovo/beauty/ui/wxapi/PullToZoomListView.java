/*
 * Drives the zoom by resizing the header container in onTouchEvent. While the list sits at its
 * top, a downward drag grows the header by half the finger distance and consumes the move; on
 * release an animator shrinks it back to mHeaderHeight. Scroll events pass through an internal
 * listener, which triggers onLoadMore once per load and forwards them to any listener the caller
 * set.
 */
package com.velnovo.beauty.ui.wxapi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * 头部是一张可下拉放大的图片 (getHeaderView) 和放在图片上的内容 (getHeaderContainer) 的 ListView.
 * 滑到底时回调 onLoadMore (直到 setLoadFinish); 每次按下回调 isTouch(true), 开始拖动放大时回调 isTouch(false),
 * 所以 isTouch 为 true 时的条目点击是真正的点击.
 */
public class PullToZoomListView extends ListView {

	private final FrameLayout mHeaderContainer;
	private final ImageView mHeaderImage;
	/**
	 * Resting header height in px; while it is 0 no zooming happens.
	 */
	private int mHeaderHeight;
	private PullToZoomListViewListener mListener;
	private OnScrollListener mScrollListener;
	private boolean mLoading;
	/**
	 * -1 means no press has been seen, so no zoom step is taken from it.
	 */
	private float mLastY = -1;
	private float mDownY;
	private boolean mZooming;
	private final int mTouchSlop;

	public PullToZoomListView(Context context) {
		this(context, null);
	}

	public PullToZoomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeaderContainer = new FrameLayout(context);
		mHeaderImage = new ImageView(context);
		mHeaderContainer.addView(mHeaderImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		// The list's real scroll listener is this wrapper; the setOnScrollListener override below
		// only stores the caller's listener, so both run.
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (mScrollListener != null) {
					mScrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Needs the last item visible and the first row off the top, so a list that fits
				// on one screen never loads more.
				if (!mLoading && mListener != null && totalItemCount > 0
						&& firstVisibleItem + visibleItemCount >= totalItemCount && firstVisibleItem > 0) {
					// Stays set until setLoadFinish(true), so reaching the end calls onLoadMore
					// once per load.
					mLoading = true;
					mListener.onLoadMore();
				}
				if (mScrollListener != null) {
					mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		});
	}

	public ImageView getHeaderView() {
		return mHeaderImage;
	}

	public FrameLayout getHeaderContainer() {
		return mHeaderContainer;
	}

	public int getmHeaderHeight() {
		return mHeaderHeight;
	}

	public void setmHeaderHeight(int headerHeight) {
		mHeaderHeight = headerHeight;
		setContainerHeight(headerHeight);
	}

	/** 把头部加到列表里 (先 setmHeaderHeight 并往 getHeaderContainer 里加好内容) */
	public void setHeaderView() {
		addHeaderView(mHeaderContainer);
	}

	public void setPullToZoomListViewListener(PullToZoomListViewListener listener) {
		mListener = listener;
	}

	/** 加载更多结束, 可以再次触发 onLoadMore */
	public void setLoadFinish(boolean finish) {
		mLoading = !finish;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}

	private void setContainerHeight(int height) {
		AbsListView.LayoutParams params = (AbsListView.LayoutParams) mHeaderContainer.getLayoutParams();
		if (params == null) {
			// Before the container is added to the list it has no params, and a ListView child
			// needs AbsListView params.
			params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
		}
		params.height = height;
		mHeaderContainer.setLayoutParams(params);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = mDownY = ev.getY();
			mZooming = false;
			if (mListener != null) {
				mListener.isTouch(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float y = ev.getY();
			// Called on every move beyond the touch slop, not just once.
			if (mListener != null && Math.abs(y - mDownY) > mTouchSlop) {
				mListener.isTouch(false);
			}
			int height = mHeaderContainer.getHeight();
			// Zooms only while the header row is at the top, and only when pulling down or still
			// stretched, so moving up first shrinks the header before the list scrolls.
			if (mLastY != -1 && mHeaderHeight > 0 && getFirstVisiblePosition() == 0 && mHeaderContainer.getTop() >= 0
					&& (y > mLastY || height > mHeaderHeight)) {
				// Half the finger travel, never below the resting height: from 600 px, a 40 px
				// pull down gives 620.
				setContainerHeight(Math.max(mHeaderHeight, height + (int) ((y - mLastY) / 2)));
				mLastY = y;
				mZooming = true;
				// Returned without calling super, so the list does not scroll during the zoom.
				return true;
			}
			mLastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			if (mHeaderHeight > 0 && mHeaderContainer.getHeight() > mHeaderHeight) {
				// Springs back from the stretched height to the resting one over 200 ms.
				ValueAnimator animator = ValueAnimator.ofInt(mHeaderContainer.getHeight(), mHeaderHeight);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						setContainerHeight((Integer) animation.getAnimatedValue());
					}
				});
				animator.setDuration(200).start();
			}
			if (mZooming) {
				// the list saw no move while zooming, so the release must not count as a tap
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		default:
			break;
		}
		// Moves that do not zoom, and all other events, reach the ListView's own handling.
		return super.onTouchEvent(ev);
	}

	public interface PullToZoomListViewListener {
		void onLoadMore();

		void isTouch(boolean isTouch);
	}
}
