/*
 * A FrameLayout that stacks loading, empty and error views and shows one of them, or a success
 * view built on demand, according to mCurrentState. loadData fetches the configured URL, judges
 * the response, calls the subclass's getData1 with accepted JSON, and then moves to the matching
 * LoadedResult state. updateUIStyle, usually posted through safeUpdateUIStyle, recomputes every
 * child's visibility from that state. The error view's retry button calls loadData again, and a
 * null URL skips the network and goes straight to success.
 */
package com.itheima.beauty.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.ui.LoginActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义的动态加载界面,具有正在加载、空白、错误显示和实际内容几种状态
 * 
 * 
 */
public abstract class LoadingPager extends FrameLayout implements
		android.view.View.OnClickListener {

	public LoadingPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.url = url;
		this.savaUrl = savaUrl;
		this.savaLocation = savaLocation;
		initView();
	}

	public LoadingPager(Context context, String url, String savaUrl,
			String savaLocation) {
		super(context);
		this.context = context;
		this.url = url;
		this.savaUrl = savaUrl;
		this.savaLocation = savaLocation;

		// Child views are built after the fields are set, because initView reads url to choose the
		// empty layout.
		initView();
	}

	/**
	 * 需要访问网络的Url
	 */
	private String url;
	/**
	 * 需要保存到本地数据库表中的数据json
	 */
	private String savaUrl;

	/**
	 * Save time passed along with savaUrl to every BaseProtect1 request.
	 */
	private String savaLocation;

	/**
	 * 未知状态
	 */
	private static final int STATE_NONE = -1;
	/**
	 * 加载状态
	 */
	private static final int STATE_LOADING = 0;
	/**
	 * 空白状态
	 */
	private static final int STATE_EMPTY = 1;
	/**
	 * 错误状态
	 */
	private static final int STATE_ERROR = 2;
	/**
	 * 成功状态
	 */
	private static final int STATE_SUCCESS = 3;

	/**
	 * 当前的状态
	 */
	protected int mCurrentState = STATE_NONE;

	/**
	 * 加载中对应的View对象
	 */
	private View mLoadingView;

	/**
	 * 成功对应的View对象
	 */
	private View mSuccessView;
	/**
	 * 加载网络数据的动画图片
	 */
	private AnimationDrawable ad;

	/**
	 * 空白状态对应的View对象
	 */
	private View mEmptyView;

	/**
	 * 错误状态对应的View对象
	 */
	private View mErrorView;
	/**
	 * 错误界面对应的重试按钮
	 */
	private View mBtnRetry;
	private Context context;

	private void initView() {
		// 加载初始化状态的View
		if (mLoadingView == null) {
			mLoadingView = View.inflate(getContext(),
					com.velnovo.beauty.ui.R.layout.activity_progress, null);
			ImageView imageView = (ImageView) mLoadingView
					.findViewById(R.id.progress_image);
			((LinearLayout) mLoadingView.findViewById(R.id.progress_ll))
					.setVisibility(View.VISIBLE);
			imageView.setBackgroundResource(R.drawable.frame);
			ad = (AnimationDrawable) imageView.getBackground();
			ad.start();// 开始播放动画
			addView(mLoadingView);
		}
		// 加载空白状态的View
		if (mEmptyView == null) {
			// A URL containing mytry& gets the alternative empty page, whose button opens
			// LoginActivity.
			if(url!=null&&url.contains("mytry&")){
				mEmptyView = View.inflate(getContext(),
						com.velnovo.beauty.ui.R.layout.fragemntpage_empty_myry, null);
				mEmptyView.findViewById(R.id.ic_empty_page_try).setOnClickListener(
						new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(UIUtils.getContext(),
										LoginActivity.class);
								// Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is
								// called from a context that is not an Activity.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							}
						});
			}else{
				mEmptyView = View.inflate(getContext(),
						com.velnovo.beauty.ui.R.layout.fragemntpage_empty, null);
			}
			addView(mEmptyView);
		}
		// 加载错误状态的View
		if (mErrorView == null) {
			mErrorView = View.inflate(getContext(),
					com.velnovo.beauty.ui.R.layout.fragment_error, null);
			addView(mErrorView);
			// 找到重试按钮,并注册点击事件
			mBtnRetry = mErrorView.findViewById(R.id.error_btn_retry);
			mBtnRetry.setOnClickListener(this);
		}

		// 修改UI的样式
		safeUpdateUIStyle();
	}

	private void safeUpdateUIStyle() {
		UIUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				updateUIStyle();
			}
		});
	}

	/**
	 * 修改UI的样式
	 */
	private void updateUIStyle() {
		// 修改加载中对应的View
		if (mLoadingView != null) {
			// STATE_NONE counts as loading, so the spinner shows from construction until the first
			// result arrives.
			mLoadingView
					.setVisibility(mCurrentState == STATE_LOADING
							|| mCurrentState == STATE_NONE ? View.VISIBLE
							: View.GONE);
		}

		// 修改空白状态对应的View
		if (mEmptyView != null) {
			mEmptyView.setVisibility(mCurrentState == STATE_EMPTY ? View.VISIBLE
					: View.GONE);
		}

		// 修改错误状态对应的View
		if (mErrorView != null) {
			mErrorView.setVisibility(mCurrentState == STATE_ERROR ? View.VISIBLE
					: View.GONE);
		}

		// 在请求网络成功时候,动态创建成功状态对应的View,并且修改此View的显示状态
		if (mSuccessView == null && mCurrentState == STATE_SUCCESS) {
			if (ad != null) {
				ad.stop();// 停止动画
			}
			// The success view is created only on the first SUCCESS update, or again after a
			// 1001001 response has cleared it; the animation is stopped first.
			mSuccessView = onCreateSuccessView();
			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// A view already attached elsewhere must be detached before addView. Its parent is
			// assumed to be a LinearLayout, and any other parent type throws ClassCastException.
			if (mSuccessView.getParent() != null) {// 判断布局是否有父类
				LinearLayout ll = (LinearLayout) mSuccessView.getParent();
				ll.removeView(mSuccessView);

			}
			// 添加成功状态的View对象
			addView(mSuccessView, params);
		}

		// 修改成功状态的View对象
		if (mSuccessView != null) {
			mSuccessView
					.setVisibility(mCurrentState == STATE_SUCCESS ? View.VISIBLE
							: View.GONE);
		}

	}

	/**
	 * 当前的状态为空白、错误或未知的时候，进行网络访问
	 */
	public void loadData() {
		// Without a URL there is nothing to fetch, so the pager goes straight to success and
		// builds the subclass view.
		if (url == null) {
			mCurrentState = STATE_SUCCESS;
			updateUIStyle();
		} else {
			// Requests start only from the none, empty or error states; calls while loading or
			// after success only refresh the views.
			if (mCurrentState == STATE_EMPTY || mCurrentState == STATE_ERROR
					|| mCurrentState == STATE_NONE) {
				mCurrentState = STATE_LOADING;
				new BaseProtect1(url, savaUrl, savaLocation) {

					@Override
					public void getData(String jsonObject, int statusCode) {
						LoadedResult resultType = null;
						if (statusCode == 200) {// 正确状态
							if (jsonObject != null
									&& jsonObject.contains("result")) {
								try {
									JSONObject jsonObject2 = new JSONObject(
											jsonObject);
									// A body containing the text result is parsed, and only a
									// result field equal to ok, ignoring case, is success. For
									// example, result FAIL gives EMPTY, and unparsable JSON or a
									// missing result field throws JSONException and also gives
									// EMPTY.
									if (!"ok".equalsIgnoreCase(jsonObject2
											.getString("result"))) {
										resultType = LoadedResult.EMPTY;
									} else {
										resultType = LoadedResult.SUCCESS;
										// getData1 runs before the state changes, so the
										// subclass's data is in place when updateUIStyle builds
										// the success view.
										LoadingPager.this.getData1(jsonObject,
												statusCode);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									resultType = LoadedResult.EMPTY;
								}
							} else {
								// A 200 body without the text result, including a null body, is
								// accepted as success.
								resultType = LoadedResult.SUCCESS;
								LoadingPager.this.getData1(jsonObject,
										statusCode);
							}
						 }else if (statusCode == 1001001) {
							if (jsonObject != null
									&& jsonObject.contains("result")) {
								try {
									JSONObject jsonObject2 = new JSONObject(
											jsonObject);
									if (!"ok".equalsIgnoreCase(jsonObject2
											.getString("result"))) {
										resultType = LoadedResult.EMPTY;

									} else {
										if (mSuccessView != null) {
											mSuccessView
													.setVisibility(View.GONE);
										}

										// For 1001001 the existing success view is hidden and
										// dropped, so updateUIStyle creates a fresh one from
										// onCreateSuccessView.
										mSuccessView = null;
										resultType = LoadedResult.SUCCESS;
										LoadingPager.this.getData1(jsonObject,
												statusCode);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									resultType = LoadedResult.EMPTY;
								}
							} else {
								if (mSuccessView != null) {
									mSuccessView.setVisibility(View.GONE);
								}
								mSuccessView = null;
								resultType = LoadedResult.SUCCESS;
								LoadingPager.this.getData1(jsonObject,
										statusCode);
							}
							
						} else {
							// Any other status shows the error view, whose retry button reloads.
							resultType = LoadedResult.ERROR;
						}

						// 校验数据正确性
						if (resultType != null) {
							// 3. 修改当前的状态
							mCurrentState = resultType.getState();

						}
						// 4. 刷新UI
						safeUpdateUIStyle();
						
					}

				};

			}
			// 刷新UI
			safeUpdateUIStyle();

		}

	}

	/**
	 * 状态基类
	 * 
	 */
	public enum LoadedResult {
		/**
		 * Each result carries the state constant it maps to.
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

	@Override
	public void onClick(View v) {
		if (v == mBtnRetry) {
			// 当前为错误状态的时候, 点击重新加载
			loadData();
		}

	}

	/**
	 * 返回成功状态对应的View, 并且在子类中实现
	 * 
	 * @return
	 */
	protected abstract View onCreateSuccessView();

	/**
	 * 处理请求到的数据，有子类实现
	 */
	protected abstract void getData1(String jsonObject, int statusCode);

}
