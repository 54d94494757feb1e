/*
 * A FrameLayout that stacks loading, empty, error and success views and shows only the one that
 * matches mCurrentState. loadData sets the loading state and starts a BaseProtect request with url
 * and savaUrl. Its callback hands status 200 to getData1 and marks success, treats any other
 * status as an error, and then refreshes visibility. The success view is built lazily through
 * onCreateSuccessView the first time success is reached, and the retry button on the error view
 * calls loadData again.
 */
package com.velnovo.beauty.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.BaseProtect;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.UIUtils;

public abstract class LoadingPager extends FrameLayout implements
		View.OnClickListener {
	/**
	 * STATE_NONE means no load has started yet, and updateUIStyle shows it the same way as
	 * loading.
	 */
	private static final int STATE_NONE = -1;
	private static final int STATE_LOADING = 0;
	private static final int STATE_EMPTY = 1;
	private static final int STATE_ERROR = 2;
	private static final int STATE_SUCCESS = 3;
	private int mCurrentState = STATE_NONE;
	private String url;
	private String savaUrl;
	private View mLoadingView;
	private View mEmptyView;
	private View mErrorView;
	private View mBtnRetry;
	private View mSuccessView;
	private AnimationDrawable ad;
	/**
	 * 加载结果的枚举
	 * 
	 */
	public enum LoadedResult {
		/**
		 * Each result carries the state constant it stands for, so loadData can assign
		 * result.getState() directly to mCurrentState.
		 */
		EMPTY(STATE_EMPTY), ERROR(STATE_ERROR), SUCCESS(STATE_SUCCESS);
		int state;

		private LoadedResult(int state) {
			this.state = state;
		}

		public int getState() {
			return state;
		}
	}

	public LoadingPager(Context context, String url, String savaUrl) {
		super(context);
		this.url = url;
		this.savaUrl = savaUrl;
		initView();
	}

	public LoadingPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.url = url;
		this.savaUrl = savaUrl;
		initView();
	}

	/**
	 * The three fixed views are inflated once and added in the order loading, empty, error. The
	 * null checks keep repeated calls from adding duplicates.
	 */
	private void initView() {
		System.out.println("initView");
		if (mLoadingView == null) {
			mLoadingView = View.inflate(getContext(),
					R.layout.activity_progress, null);
			ImageView imageView = (ImageView) mLoadingView
					.findViewById(R.id.progress_image);
			LinearLayout linearLayout = (LinearLayout) mLoadingView
					.findViewById(R.id.progress_ll);
			linearLayout.setVisibility(View.VISIBLE);
			imageView.setBackgroundResource(R.drawable.frame);
			// The cast needs the frame drawable to be an AnimationDrawable. The animation starts
			// at once because the first state shows the loading view.
			ad = (AnimationDrawable) imageView.getBackground();
			ad.start();
			addView(mLoadingView);

		}
		if (mEmptyView == null) {
			mEmptyView = View.inflate(getContext(), R.layout.pager_empty, null);
			addView(mEmptyView);

		}
		if (mErrorView == null) {
			mErrorView = View.inflate(getContext(), R.layout.pager_error, null);
			addView(mErrorView);
			mBtnRetry = mErrorView.findViewById(R.id.error_btn_retry);
			mBtnRetry.setOnClickListener(this);
		}
		safeUpdateUIStyle();

	}

	private void safeUpdateUIStyle() {
		// Each refresh goes through UIUtils.runOnUiThread, whether it comes from the constructor,
		// from loadData or from the request callback.
		UIUtils.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				updateUIStyle();
			}
		});
	}

	private void updateUIStyle() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(mCurrentState == STATE_LOADING
					|| mCurrentState == STATE_NONE ? View.VISIBLE : View.GONE);
		}
		if (mEmptyView != null) {
			mEmptyView.setVisibility(mCurrentState == STATE_EMPTY ? View.VISIBLE
					: View.GONE);
		}
		if (mErrorView != null) {
			mErrorView.setVisibility(mCurrentState == STATE_ERROR ? View.VISIBLE
					: View.GONE);
		}
		// The success view is created only once, on the first success, and the spinner animation
		// stops at that point. After that, state changes only toggle its visibility.
		if (mSuccessView == null && mCurrentState == STATE_SUCCESS) {
			if (ad != null) {
				ad.stop();
			}
			mSuccessView = onCreateSuccessView();
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			addView(mSuccessView, params);
		}
		if (mSuccessView != null) {
			mSuccessView.setVisibility(mCurrentState == STATE_SUCCESS ? View.VISIBLE
					: View.GONE);
		}

	}

	public void loadData() {
		// A call made while a request is loading, or after a success, sends no new request and
		// only re-applies visibility.
		if (mCurrentState == STATE_EMPTY || mCurrentState == STATE_ERROR
				|| mCurrentState == STATE_NONE) {
			mCurrentState = STATE_LOADING;
			// The context returned by UIUtils is cast to Activity, so it must really be an
			// Activity or a ClassCastException follows.
			new BaseProtect(url, savaUrl, (Activity) UIUtils.getContext()) {

				@Override
				public void getData(String jsonObject, int statusCode) {
					LoadedResult result;
					if (statusCode == 200) {
						result = LoadedResult.SUCCESS;
						// getData1 runs before the state becomes SUCCESS, so the subclass already
						// has its data when updateUIStyle creates the success view.
						getData1(jsonObject, statusCode);
					} else {
						result = LoadedResult.ERROR;
					}
					mCurrentState = result.getState();
					safeUpdateUIStyle();
				}

			};
		}
		safeUpdateUIStyle();
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnRetry) {
			loadData();
		}
	}

	protected abstract View onCreateSuccessView();

	protected abstract void getData1(String jsonObject, int statusCode);

}
