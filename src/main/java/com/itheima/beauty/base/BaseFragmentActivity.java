/*
 * Base activity that shows a frame-animated progress layout, requests getUrl() with the subclass's
 * save key and save time, then replaces the whole content view according to the outcome. A 200 or
 * 1001001 response with usable JSON leads to the subclass's own layout. Either status with null or
 * flagged-empty JSON leads to an empty page, and any other status leads to an error page with a
 * retry button. The network callback only stores the JSON and status and posts a message, and the
 * Handler then changes the views.
 */
package com.itheima.beauty.base;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.ui.R;

public abstract class BaseFragmentActivity extends FragmentActivity {
	/**
	 * 返回的为空界面
	 */
	private int EMPTY = 100;
	/**
	 * 返回的为实际界面
	 */
	private int REAL = 101;
	/**
	 * 返回的为错误界面
	 */
	private int ERROR = 102;
	/**
	 * 用于判断返回的数据是否为空
	 */
	private boolean ISEMPTY = false;
	/**
	 * 
	 * 方法名称 setISEMPTY 方法描述 在获取返回的 Json 后判断数据是否为空
	 */
	public void setISEMPTY(boolean iSEMPTY) {
		// The flag is never reset by this class, so once it is set, every later 200 or 1001001
		// response goes to the empty page until the subclass clears it.
		ISEMPTY = iSEMPTY;
	}
	/**
	 * 
	 * CODE
	 * @type int
	 */
	private int code;
	/**
	 * 
	 * JSON
	 * @type String
	 */
	private String json;
	/**
	 * 	加载网络数据的动画图片
	 */
	private AnimationDrawable ad;

	/**
	 * Created in a field initializer, so it is bound to the looper of the thread that constructs
	 * the activity, which is the main thread. Its what values are the EMPTY, REAL and ERROR codes
	 * 100, 101 and 102.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == EMPTY){
				setContentView(com.velnovo.beauty.ui.R.layout.pager_empty);
				findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

					
					@Override
					public void onClick(View v) {
						BaseFragmentActivity.this.finish();
					}
				});
			}
			else if (msg.what == REAL) {
				// event runs with the stored JSON and status before setContentView(getId()) and
				// init, so the subclass receives its data before its layout is inflated and its
				// views are set up.
				ad.stop();//停止动画
				event(json, code);
				setContentView(getId());
				init();
			} else if (msg.what == ERROR) {
				setContentView(com.velnovo.beauty.ui.R.layout.pager_error);
				findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						BaseFragmentActivity.this.finish();
					}
				});
				findViewById(R.id.error_btn_retry).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Retry issues a fresh request with the same URL, save key and
								// save time.
								goToNet();
							}
						});
			}
		};
	};

	/**
	 * 需要加载的资源id
	 * 
	 * @return
	 */
	public abstract int getId();

	/**
	 * 需要访问网络的Url
	 * 
	 * @return
	 */
	public abstract String getUrl();
	/**
	 * 需要保存到本地数据库表中的数据json
	 * 
	 * @return
	 */
	public abstract String getSavaUrl();
	/**
	 * 返回保存到数据库表中的时间
	 * @return
	 */
	public abstract String savaToLocation();
	/**
	 * 对控件进行初始化的操作
	 */
	public abstract void init();

	/**
	 * 进行事件处理的地方
	 * 
	 * @param jsonObject
	 * @param statusCode
	 */
	public abstract void event(String jsonObject, int statusCode);

	/**
	 * 防止出现自定义联网结果比如code为200，返回的责是“”空字符串或null
	 * 
	 * @param jsonObject
	 */
	protected void isEmpty(String jsonObject) {

	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_progress);
		ImageView imageView = (ImageView)findViewById(R.id.progress_image);
		((LinearLayout)findViewById(R.id.progress_ll)).setVisibility(View.VISIBLE);
		imageView.setBackgroundResource(R.drawable.frame);
		 ad = (AnimationDrawable)imageView.getBackground();
		 ad.start();//开始播放动画
		goToNet();
	};

	/**
	 * 正式开始访问网络数据
	 */
	private void goToNet() {
		new BaseProtect1(getUrl(),getSavaUrl(),savaToLocation()) {

			@Override
			public void getData(String jsonObject, int statusCode) {
				if (statusCode == 200) {
					// 防止出现自定义联网结果比如code为200，返回的责是“”空字符串或null
					isEmpty(jsonObject);
					// isEmpty runs just before this check, so the subclass can call setISEMPTY for
					// a body it considers empty even though the status was accepted.
					if (jsonObject != null && ISEMPTY == false) {// 解析json数据成功了
						json = jsonObject;
						BaseFragmentActivity.this.code = statusCode;
						handler.sendEmptyMessage(REAL);
					} else {// 解析json数据失败 并完成了正确的连接
						handler.sendEmptyMessage(EMPTY);
					}
				}else if (statusCode == 1001001) {
					// 防止出现自定义联网结果比如code为200，返回的责是“”空字符串或null
					isEmpty(jsonObject);
					if (jsonObject != null && ISEMPTY == false) {// 解析json数据成功了
						json = jsonObject;
						BaseFragmentActivity.this.code = statusCode;
						handler.sendEmptyMessage(REAL);
					} else {// 解析json数据失败 并完成了正确的连接
						handler.sendEmptyMessage(EMPTY);
					}
				}else {// 类似404,123等错误码,且只加载这个联网为止的数据，不再进行下一步的联网
					handler.sendEmptyMessage(ERROR);
				}
			}
		};
	}

}
