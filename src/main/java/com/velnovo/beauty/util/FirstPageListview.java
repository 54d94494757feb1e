/*
 * Extends ListView with pull-to-refresh and load-more. Touch handling resizes a header built in
 * code, whose height drives its hint; releasing past a threshold fires onRefresh. Reaching the
 * footer while idle, or tapping it, fires onLoadMore. The flags mPullRefreshing and mPullLoading
 * block repeat callbacks until the owner calls stopRefresh, stopLoadMore or stopLoad. The view is
 * its own scroll listener and forwards scroll events to any listener set from outside.
 */
package com.velnovo.beauty.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新 / 上拉加载更多的 ListView. 固定有一个头 (下拉区) 和一个尾 (加载更多),
 * 所以条目点击的 position 比数据下标大 1. 头尾视图在代码里建.
 */
public class FirstPageListview extends ListView implements AbsListView.OnScrollListener {

	/** 手指移动距离与下拉高度之比 */
	private static final float OFFSET_RADIO = 1.8f;

	/**
	 * Last raw Y of the gesture; -1 means no gesture is tracked, so the next event re-seeds it
	 * instead of producing a jump.
	 */
	private float mLastY = -1;
	private IFirstPageListviewListener mListener;
	private OnScrollListener mScrollListener;

	private LinearLayout mHeaderView;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	/**
	 * Both the release threshold and the height the header holds while refreshing: 60dp, e.g.
	 * 120px at density 2.
	 */
	private int mRefreshHeight;
	private TextView mFooterHint;

	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;

	public FirstPageListview(Context context) {
		super(context);
		init(context);
	}

	public FirstPageListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FirstPageListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Must call super directly, because the overridden setOnScrollListener only stores an
		// outside listener; this registration is what makes onScrollStateChanged run.
		super.setOnScrollListener(this);
		float density = context.getResources().getDisplayMetrics().density;
		int padding = (int) (10 * density);
		mRefreshHeight = (int) (60 * density);

		mHeaderView = new LinearLayout(context);
		mHeaderView.setOrientation(LinearLayout.VERTICAL);
		mHeaderView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		mHeaderHint = new TextView(context);
		mHeaderHint.setText("下拉刷新");
		mHeaderTime = new TextView(context);
		mHeaderTime.setTextSize(12);
		mHeaderTime.setTextColor(Color.GRAY);
		mHeaderTime.setPadding(0, 0, 0, padding);
		mHeaderView.addView(mHeaderHint);
		mHeaderView.addView(mHeaderTime);
		// The header starts at zero height, so it stays invisible until a pull grows it.
		mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		// Not selectable, so taps on the header give no item click.
		addHeaderView(mHeaderView, null, false);

		LinearLayout footer = new LinearLayout(context);
		mFooterHint = new TextView(context);
		mFooterHint.setGravity(Gravity.CENTER);
		mFooterHint.setPadding(padding, padding, padding, padding);
		mFooterHint.setText("查看更多");
		// The footer text stays hidden until setPullLoadEnable(true).
		mFooterHint.setVisibility(View.GONE);
		mFooterHint.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footer.addView(mFooterHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addFooterView(footer, null, false);
	}

	public void setFirstPageListviewListener(IFirstPageListviewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (enable) {
			mPullLoading = false;
			mFooterHint.setText("查看更多");
			mFooterHint.setVisibility(View.VISIBLE);
		} else {
			mFooterHint.setVisibility(View.GONE);
		}
	}

	/** 置为 true 时不再触发加载更多, 直到 stopLoadMore */
	public void setmPullLoading(boolean pullLoading) {
		mPullLoading = pullLoading;
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText("最后更新: " + time);
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			// The flag is cleared before collapsing so that setHeaderHeight also resets the hint
			// to the pull text.
			mPullRefreshing = false;
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		mPullLoading = false;
		mFooterHint.setText("查看更多");
	}

	/** 加载结束, 没有更多数据 */
	public void stopLoad() {
		mPullLoading = false;
		mFooterHint.setText("没有更多数据了");
	}

	public void noLoad() {
		stopLoad();
	}

	private void startLoadMore() {
		if (mEnablePullLoad && !mPullLoading) {
			mPullLoading = true;
			mFooterHint.setText("正在加载...");
			if (mListener != null) {
				mListener.onLoadMore();
			}
		}
	}

	private int getHeaderHeight() {
		return mHeaderView.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		AbsListView.LayoutParams params = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
		// Clamped so an upward drag cannot make the height negative; e.g. height 30 with a -60
		// change becomes 0.
		params.height = Math.max(0, height);
		mHeaderView.setLayoutParams(params);
		if (!mPullRefreshing) {
			mHeaderHint.setText(height > mRefreshHeight ? "松开刷新数据" : "下拉刷新");
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// If no down event reached this view, the first event seen seeds the position.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// The header grows by the drag divided by 1.8, so a 90px finger move adds 50px.
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				// Keeps the list at its top so the drag shows up as header growth rather than
				// scrolling.
				setSelection(0);
			}
			break;
		default:
			// Any other action, such as up or cancel, ends the gesture. Past the threshold the
			// header snaps to it and refresh starts; otherwise it collapses.
			mLastY = -1;
			if (getFirstVisiblePosition() == 0 && !mPullRefreshing) {
				if (mEnablePullRefresh && getHeaderHeight() > mRefreshHeight) {
					mPullRefreshing = true;
					mHeaderHint.setText("正在刷新...");
					setHeaderHeight(mRefreshHeight);
					if (mListener != null) {
						mListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and the footer, so this holds when the footer row is the
		// last one visible.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	/** 下拉刷新 / 加载更多的回调 */
	public interface IFirstPageListviewListener {
		void onRefresh();

		void onLoadMore();
	}
}
