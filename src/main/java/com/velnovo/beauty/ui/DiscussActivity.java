/*
 * A feedback form that sends the feedback text and two contact fields to the server in a single
 * GET request. A submit tap sets isCheck to false and starts the request. Either callback then
 * posts a message, and the handler sets isCheck back to true and reacts. A "result" of "ok" shows
 * a toast and closes the screen. A network failure shows an error toast and also closes it. Any
 * other result leaves the form open for another try.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.R;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class DiscussActivity extends Activity implements View.OnClickListener {

	private ImageView btn_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_discuss);
		setupView();
	}

	private Button submit_button;
	private EditText feedback_content_edit;
	private EditText qq_contact_edit;
	protected String status;
	private AsyncHttpClient client;
	private EditText phone_contact_edit;
	private void setupView() {
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		feedback_content_edit = (EditText) findViewById(R.id.feedback_content_edit);
		qq_contact_edit = (EditText) findViewById(R.id.qq_contact_edit);
		phone_contact_edit = (EditText) findViewById(R.id.phone_contact_edit);
		submit_button = (Button) findViewById(R.id.submit_button);
		submit_button.setOnClickListener(this);
	}

	/**
	 * True while no submission is in progress; sendMessage clears it and every handler message
	 * restores it.
	 */
	private boolean isCheck = true;

	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Restored before the switch so a reply that is not "ok" lets the user submit again.
			isCheck = true;
			switch (msg.what) {
			case 0:
				// Written this way so a null status, left when the reply could not be parsed, just
				// keeps the form open.
				if ("ok".equals(status)) {
					Toast.makeText(getApplicationContext(), "成功发送", 0).show();
					finish();
				}
				break;
			case 1:
				Toast.makeText(getApplicationContext(), "网络异常", 0).show();
				finish();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.submit_button:
			// Taps made while a request is pending are ignored.
			if (isCheck) {
				ToastUtils.show(this, "意见提交中,请稍等");
				sendMessage();
			}
			break;
		default:
			break;
		}
	}

	private void sendMessage() {
		isCheck = false;
		final String feedback_content = feedback_content_edit.getText().toString();
		final String qq_contact = qq_contact_edit.getText().toString();
		final String phone_contact = phone_contact_edit.getText().toString();
		client = new AsyncHttpClient();
		// Uri.encode percent-escapes each value so spaces, "&" and non-ASCII text cannot break the
		// query; "a b&c" becomes "a%20b%26c".
		client.get(String.format(GlobConsts.FANKUI, Uri.encode(feedback_content), Uri.encode(qq_contact), Uri.encode(phone_contact)),
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							String json = new String(responseBody);
							JSONObject object = new JSONObject(json);
							status = object.getString("result");
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Posted even after a parse failure, so isCheck is always restored.
						Message m = new Message();
						m.what = 0;
						handler.sendMessage(m);
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						Message m = new Message();
						m.what = 1;
						handler.sendMessage(m);
					}
				});
		
	}

}
