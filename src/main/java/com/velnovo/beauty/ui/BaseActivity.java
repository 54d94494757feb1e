/*
 * Base activity that shows an animated progress layout and fetches data through BaseProtect using
 * the subclass's getUrl and getSavaUrl. It then replaces the whole content view with an empty
 * page, an error page with back and retry buttons, or the subclass layout from getId. The request
 * callback only sends a message code to handler, and handleMessage does the layout switch. On
 * success it calls init and then event with the stored JSON and status code.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.BaseProtect;

public abstract class BaseActivity extends Activity {
	/**
	 * Message codes that handleMessage compares with msg.what.
	 */
	private int EMPTY = 100;
	private int REAL = 101;
	private int ERROR = 102;
	private boolean ISEMPTY = false;

	public void setISEMPTY(boolean iSEMPTY) {
		ISEMPTY = iSEMPTY;
	}

	private AnimationDrawable ad;
	private String json;
	private int code;
	/**
	 * A Handler made without a Looper binds to the looper of the thread that creates this activity
	 * instance.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			if (msg.what == EMPTY) {
				setContentView(R.layout.pager_empty);
				findViewById(R.id.btn_back).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								finish();
							}
						});
			} else if (msg.what == REAL) {
				// The animation is stopped before the progress layout it belongs to is replaced.
				ad.stop();
				// init runs after setContentView, so lookups in init find the subclass layout;
				// event follows once those views exist.
				setContentView(getId());
				init();
				event(json, code);
			} else if (msg.what == ERROR) {
				setContentView(R.layout.pager_error);
				findViewById(R.id.btn_back).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								finish();
							}
						});
				findViewById(R.id.error_btn_retry).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Retry sends a new request but keeps the error page on screen
								// until the next message arrives.
								goToNet();
							}
						});
			}

		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_progress);
		ImageView imageView = (ImageView) findViewById(R.id.progress_image);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.progress_ll);
		linearLayout.setVisibility(View.VISIBLE);
		imageView.setBackgroundResource(R.drawable.frame);
		ad = (AnimationDrawable) imageView.getBackground();
		ad.start();
		goToNet();
	}

	private void goToNet() {

		new BaseProtect(getUrl(), getSavaUrl(), this) {

			@Override
			public void getData(String jsonObject, int statusCode) {
				if (statusCode == 200) {
					// isEmpty is called first so that an override can call setISEMPTY(true) before
					// the check. ISEMPTY is never reset here, so a true value carries over to
					// later retries.
					isEmpty(jsonObject);
					if (jsonObject == null || ISEMPTY) {
						handler.sendEmptyMessage(EMPTY);
					} else {
						handler.sendEmptyMessage(REAL);
						json = jsonObject;
						code = statusCode;
					}
				} else {
					handler.sendEmptyMessage(ERROR);
				}
			}
		};
	}

	protected void isEmpty(String jsonObject) {
	}

	public abstract String getUrl();

	public abstract String getSavaUrl();

	public abstract int getId();

	public abstract void init();

	public abstract void event(String jsonObject, int statusCode);
}
