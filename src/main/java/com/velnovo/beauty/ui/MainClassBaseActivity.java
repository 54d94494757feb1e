/*
 * Shows a loading screen with a frame animation while a JSON request runs through BaseProtect,
 * built from getUrl and getSavaUrl, then swaps the screen according to the result. An empty JSON
 * object shows an empty page with a back button. A non-200 status or an unparsable body shows an
 * error page whose retry button repeats the request. Otherwise the subclass layout from getId is
 * shown, then init and event run in that order. Subclasses supply the five abstract hooks, and
 * pressing back twice within two seconds ends the process.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.loopj.android.http.BaseProtect;
import com.velnovo.beauty.R;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MainClassBaseActivity extends Activity {
	/**
	 * json and code hold the parsed body and status of a non-empty 200 response; the REAL branch
	 * hands them to event.
	 */
	private JSONObject json;
	private int code;
	/**
	 * Message what codes for handler: EMPTY, REAL and ERROR pick the empty page, the subclass page
	 * or the error page.
	 */
	private int EMPTY = 100;
	private int REAL = 101;
	private int ERROR = 102;
	private AnimationDrawable ad;
	protected View view;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_progress);
		ImageView imageView = (ImageView) findViewById(R.id.progress_image);
		LinearLayout progress_ll = (LinearLayout) findViewById(R.id.progress_ll);
		progress_ll.setVisibility(View.VISIBLE);
		imageView.setBackgroundResource(R.drawable.frame);
		// The cast needs the frame background to be an AnimationDrawable; the animation is stopped
		// only in the REAL branch.
		ad = (AnimationDrawable) imageView.getBackground();
		ad.start();
		goToNet();
	
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == EMPTY) {
				setContentView(R.layout.pager_empty);
				findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			} else if (msg.what == REAL) {
				ad.stop();
				setContentView(getId());
				// view is a second inflation of the same layout with no parent, separate from the
				// one setContentView puts on screen.
				view = View.inflate(getApplicationContext(),getId(),null);
				init();
				event(json, code);
			} else if (msg.what == ERROR) {
				setContentView(R.layout.pager_error);
				findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});

				findViewById(R.id.error_btn_retry).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Retry reruns the whole request; the error page stays until the next
						// result message arrives.
						goToNet();
					}
				});
			}
		}
	};

	private void goToNet() {
		new BaseProtect(getUrl(), getSavaUrl()) {
			@Override
			public void getData(String data, int statusCode) {
				if (statusCode == 200) {
					JSONObject obj;
					try {
						obj = new JSONObject(data);
						// A body of "{}" parses to length 0 and gives the empty page; text that is
						// not a JSON object lands in the catch and gives ERROR.
						if (obj.length() == 0) {
							handler.sendEmptyMessage(EMPTY);
						} else {
							handler.sendEmptyMessage(REAL);
							json = obj;
							code=statusCode;
						}
					} catch (JSONException e) {
						e.printStackTrace();
						handler.sendEmptyMessage(ERROR);
					}
				} else {
					handler.sendEmptyMessage(ERROR);
				}
			}
		};
	}

	private long firstTime=0;

	/**
	 * firstTime starts at 0, so the first back press always toasts and records the time; presses
	 * at 5000 ms and 6500 ms differ by 1500, which is not over 2000, so the second one exits.
	 * Other keys go to the superclass.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			long secondTime = System.currentTimeMillis();
			if (secondTime - firstTime > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				firstTime = secondTime;
				return true;

			} else {
				System.exit(0);
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 得到布局文件
	 * @return
	 */
	public abstract int getId();

	/**
	 * 拿到Url地址
	 */
	public abstract String getUrl();

	/**
	 * 得到保存地址
	 * @return
	 */
	public abstract String getSavaUrl();

	/**
	 * 数据的解析
	 */
	public abstract void event(JSONObject json, int code);

	/**
	 * 初始化
	 */
	public abstract void init();
}
