/*
 * Gives FragmentActivity subclasses the same load-then-switch flow as BaseActivity. A progress
 * animation runs while BaseProtect fetches from getUrl and getSavaUrl. The handler then sets the
 * content view to the empty page, to the error page with back and retry, or to the subclass layout
 * followed by init and event. Because it extends FragmentActivity, subclasses can host support
 * fragments in the layout they give through getId.
 */
package com.velnovo.beauty.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.BaseProtect;

public abstract class BaseFragmentActivity extends FragmentActivity {
	/**
	 * Codes sent from the request callback and matched in handleMessage.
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
	 * The handler runs on the looper of the thread that builds the activity, so the content-view
	 * swaps happen there.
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
				// Stops the progress animation before its layout is replaced by the subclass view.
				ad.stop();
				// The subclass layout is set before init, so init can look up its views, and event
				// gets the JSON only after that.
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
								// Starts a new request without bringing back the progress layout.
								goToNet();
							}
						});
			}

		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before the first setContentView call.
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
					// An override of isEmpty can mark a 200 reply with content as empty through
					// setISEMPTY(true); a null body is always shown as empty.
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
