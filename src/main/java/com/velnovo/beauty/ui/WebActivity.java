/*
 * Shows a web page in a WebView, passing the current user id as a userid query parameter, with a
 * frame animation while loading and a retry panel for load and network failures. Pages call back
 * through two custom URLs: a share link whose JSON payload starts the share flow, and a login link
 * that opens LoginActivity. Both flows leave state in fields (decode, isLogin) or in the static
 * shareAlreay flag. onResume reads that state to reload the right page with a refreshed user id.
 * init must run before getData because it fills the URL, user id and preferences that getData and
 * goToWeiXin use.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnovo.beauty.bean.ShareAKey;
import com.velnovo.beauty.ui.wxapi.HeaderView;
import com.velnovo.beauty.util.IntentUtils;
import com.velnovo.beauty.util.ShareUtils;
import com.velnovo.beauty.util.UIUtils;

import java.net.URLDecoder;

public class WebActivity extends Activity {
	private WebView webView;
	private String loadUrlStr;
	private String userId;
	private SharedPreferences sharedPreferences;
	private RelativeLayout rl_rl_header;
	private HeaderView hv_header;
	private Button btn_back;
	private TextView webpage_page_title;
	private SharedPreferences share;
	private String decode;
	private ShareAKey fromJson;
	private String returntitle;
	/**
	 * Static, so it keeps its value across instances; init and onResume reset it to false, and
	 * onResume loads the share return page when it is true.
	 */
	public static boolean shareAlreay = false;
	private Intent intent;
	/**
	 * Set to the login URL when LoginActivity is opened, so onResume knows to reload the page with
	 * a fresh user id.
	 */
	private String isLogin;
	protected ImageView imageView;
	protected AnimationDrawable ad;
	protected LinearLayout progress_ll;//进度条
	private LinearLayout progress_ll_error;
	private Button error_btn_retry;
	/**
	 * From the isshow extra; true shows HeaderView in place of the plain title bar.
	 */
	private boolean booleanExtra;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityweb);
		imageView = (ImageView) findViewById(R.id.progress_image);
		progress_ll = (LinearLayout) findViewById(R.id.progress_ll);
		progress_ll_error = (LinearLayout) findViewById(R.id.progress_ll_error);
		error_btn_retry = (Button) findViewById(R.id.error_btn_retry);
		imageView.setBackgroundResource(R.drawable.frame);
		ad = (AnimationDrawable) imageView.getBackground();
		ad.start();
		// A result of -1 from getNetWorkType is treated as no connection: the animation stops and
		// the retry panel replaces the loading view.
		if (UIUtils.getNetWorkType() == -1) {
			ad.stop();
			progress_ll.setVisibility(View.GONE);
			progress_ll_error.setVisibility(View.VISIBLE);
			error_btn_retry.setText("当前没有网络,请检查网络重试...");
			error_btn_retry.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Retry does nothing while still offline; once connected it runs the same
					// init-then-getData sequence as the online path.
					if (UIUtils.getNetWorkType() != -1) {
						progress_ll.setVisibility(View.VISIBLE);
						progress_ll_error.setVisibility(View.GONE);
						ad.start();
						init();
						getData();
					}
				}
			});
		} else {
			init();
			getData();
		}
	}

	private void init() {
		shareAlreay = false;
		share = UIUtils.getUserInfo();
		userId = UIUtils.getUserID();
		intent = getIntent();
		if (intent != null) {
			loadUrlStr = intent.getStringExtra("content");
			booleanExtra = intent.getBooleanExtra("isshow", false);
			// When the stored ISSUCCESS marker is present, the URL comes from the preferences
			// instead of the content extra.
			if ("ISSUCCESS".equals(share.getString("ISSUCCESS", null))) {
				loadUrlStr = share.getString("url", null);
				returntitle = share.getString("title", null);
				// clear() removes every key in the preferences returned by UIUtils.getUserInfo(),
				// not just url and title; UserAddress reads its saved name, mobile and address
				// through the same call.
				share.edit().clear().commit();
			}
		}
		rl_rl_header = (RelativeLayout) findViewById(R.id.rl_header);
		hv_header = (HeaderView) findViewById(R.id.hv_header);
		webView = (WebView) findViewById(R.id.webView);
		webpage_page_title = (TextView) findViewById(R.id.webpage_page_title);
		btn_back = (Button) findViewById(R.id.webactivity_btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (booleanExtra) {
			rl_rl_header.setVisibility(View.GONE);
			hv_header.setVisibility(View.VISIBLE);
		} else {
			rl_rl_header.setVisibility(View.VISIBLE);
			hv_header.setVisibility(View.GONE);
		}
	}

	private void goToWeiXin() {
		Gson gson = new Gson();
		fromJson = new ShareAKey();
		// decode must already hold the JSON text taken from a share URL; the return URL and title
		// are saved before the share UI opens.
		fromJson = gson.fromJson(decode, ShareAKey.class);
		share.edit().putString("url", fromJson.getReturnUrl()).commit();
		share.edit().putString("title", fromJson.getReturnTitle()).commit();
		ShareUtils.showShare(WebActivity.this, fromJson);
	}

	private void getData() {
		// 获取设置对象
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// 预览图宽<==>比例for h5
		webSettings.setUseWideViewPort(true);
		// 允许JS自动打开窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 缩小内容以适应屏幕
		webSettings.setLoadWithOverviewMode(true);
		// 缩放web
		webSettings.setSupportZoom(true);
		// 控制缩放的显示
		webSettings.setDisplayZoomControls(true);
		// webview实际上是有两个组件组成的，WebViewClient处理我们的通知请求事件，WebChromeClient辅助WebView处理Javascript的对话框（包括alert），网站Icon，网站title,加载进度等
		webView.setWebChromeClient(new WebChromeClient());
		// 需要得到焦点时。 use this API (requestFocus());
		webView.requestFocusFromTouch();
		// The user id is appended after a fixed "?", e.g. a user id of 42 adds ?userid=42.
		webView.loadUrl(loadUrlStr + "?userid=" + userId);
		// This client replaces the one set above, so each page title reaches both header views.
		webView.setWebChromeClient(new WebChromeClient() {
			// 获得网站的标题信息
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				webpage_page_title.setText(title);
				hv_header.setHeaderText(title);
			}
		});
		// 如果希望WebView处理页面控制，从而控制Web之前进，后退，那么要实现WebViewClient类
		webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The whole URL is percent-decoded, then the text after the share prefix is kept
				// as the JSON payload for goToWeiXin; returning true keeps the WebView from
				// navigating to it.
				if (url.contains("share://app.example/?q=")) {
					decode = URLDecoder.decode(url);
					decode = decode
							.substring("share://app.example/?q=".length());
					goToWeiXin();
					return true;
				} else if ("login://app.example/".equals(url)) {
					isLogin = "login://app.example/";
					IntentUtils
							.startActivity(WebActivity.this, LoginActivity.class);
					return true;
				}
				return false;
			};

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The finish work is posted to handler, which runs on the main thread because it
				// was created there.
				Message msg = new Message();
				msg.what = 0;
				handler.sendMessage(msg);
			}
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Shows the retry panel; its listener reloads the same URL with the current userId
				// field, which onResume may have updated.
				progress_ll.setVisibility(View.GONE);
				progress_ll_error.setVisibility(View.VISIBLE);
				error_btn_retry.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						progress_ll.setVisibility(View.VISIBLE);
						progress_ll_error.setVisibility(View.GONE);
						webView.loadUrl(loadUrlStr + "?userid=" + userId);
					}
				});
			}
		});
	}

	/**
	 * 消息传递，得到信息并显示
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Calls the page's startplay function, then hides both panels and stops the
				// loading animation.
				webView.loadUrl("javascript:startplay();");
				// 加载成功
				progress_ll.setVisibility(View.GONE);
				progress_ll_error.setVisibility(View.GONE);
				ad.stop();
				break;
			}
		};
	};

	@Override
	protected void onResume() {
		if (webView != null) {
			webView.onResume();
		}
		// Both reload paths need a connection and use a freshly read user id.
		if (UIUtils.getNetWorkType() != -1) {
			userId = UIUtils.getUserID();
			// After sharing, the return URL from the same decoded payload is loaded instead of the
			// original page.
			if (shareAlreay) {
				Gson gson = new Gson();
				fromJson = new ShareAKey();
				fromJson = gson.fromJson(decode, ShareAKey.class);
				String returnUrl = fromJson.getReturnUrl();
				webView.loadUrl(returnUrl + "?userid=" + userId);
				shareAlreay = false;
				// super.onResume is called on this early-return path as well, because Activity
				// requires it on every path.
				super.onResume();
				return;
			}
			// Reached after LoginActivity returns; the marker is cleared so later resumes do not
			// reload again.
			if ("login://app.example/".equals(isLogin)) {
				isLogin = null;
				webView.loadUrl(loadUrlStr + "?userid=" + userId);
			}
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses the WebView along with the activity; onResume resumes it.
		if (webView != null) {
			webView.onPause();
		}
	}
}
