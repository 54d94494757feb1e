/*
 * Lets the signed-in user replace their profile description. onCreate() fetches the profile for
 * the id stored in the "user" preferences and caches the body in the "MY" file, or falls back to
 * that file if the request fails. It then sends message 1, and the handler calls setupView() to
 * show the current description as a hint and wire the buttons. The confirm button runs
 * changeInformation(), whose response sets object2 and result and sends message 2. When result is
 * "ok", the handler stores the new description in preferences and closes the screen.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangInformation extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_information);
		client = new AsyncHttpClient();
		nw = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		netinfo = nw.getActiveNetworkInfo();
		SharedPreferences user = getSharedPreferences("user", 0);
		// An absent id gives an empty string, which is still formatted into the profile URL.
		String userid = user.getString("id", "");
		client.get(String.format(GlobConsts.PEOPLEPAGE, userid),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							String jsonString = new String(responseBody);
							object = new JSONObject(jsonString);
							WriteJsonObject
									.saveFile(
											jsonString,
											Environment
													.getExternalStorageDirectory()
													+ SaveAddress.SAVAADDRESSALL
													+ "MY");
						} catch (Exception e) {
							e.printStackTrace();
						}
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {
						// Both branches behave the same way: they read the cached "MY" file if it
						// exists, or otherwise show a toast. Either way message 1 is sent, so the
						// buttons still get wired.
						try {
							if (netinfo == null) {
								File saveFile = new File(Environment
										.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL + "MY");
								if (!saveFile.exists()) {
									Toast.makeText(ChangInformation.this,
											"网络异常", Toast.LENGTH_SHORT).show();
									handler.sendEmptyMessage(1);
								} else {
									try {
										String jsonString = WriteJsonObject
												.readFile(
														Environment
																.getExternalStorageDirectory()
																+ SaveAddress.SAVAADDRESSALL
																+ "MY")
												.toString();
										object = new JSONObject(jsonString);
									} catch (Exception e) {
										e.printStackTrace();
									}
									Message message = new Message();
									message.what = 1;
									handler.sendMessage(message);
								}
							} else {
								File savaFile = new File(Environment
										.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL + "MY");
								if (!savaFile.exists()) {
									Toast.makeText(ChangInformation.this,
											"网络异常", Toast.LENGTH_SHORT).show();
									handler.sendEmptyMessage(1);
								} else {
									try {
										String jsonString = WriteJsonObject
												.readFile(
														Environment
																.getExternalStorageDirectory()
																+ SaveAddress.SAVAADDRESSALL
																+ "MY")
												.toString();
										object = new JSONObject(jsonString);
									} catch (Exception e) {
										e.printStackTrace();
									}
									Message message = new Message();
									message.what = 1;
									handler.sendMessage(message);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}

	/**
	 * Message 1 comes from the profile load and message 2 from the change request.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				setupView();
				break;
			case 2:
				// result is null until a change response parses, so a failed parse shows the
				// failure toast. On "ok", the stored description comes from the response's "desc"
				// field. If that field is missing, the failure toast is shown and finish() still
				// runs.
				if ("ok".equals(result)) {
					try {
						SharedPreferences.Editor editor = UIUtils
								.getUserInfo().edit();
						String information = object2.getString("desc");
						editor.putString("description", information);
						editor.commit();
						Toast.makeText(ChangInformation.this, "修改成功",
								Toast.LENGTH_SHORT).show();
					} catch (JSONException e) {
						Toast.makeText(ChangInformation.this, "修改失败",
								Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
					finish();
				} else {
					Toast.makeText(ChangInformation.this, "修改失败",
							Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		};
	};
	private TextView old_information;
	private EditText new_information;
	private Button btn_confirm;
	private ImageView btn_back;
	private ConnectivityManager nw;
	private NetworkInfo netinfo;
	private AsyncHttpClient client;
	/**
	 * Profile JSON from the server or the cache; setupView() reads author.description from it.
	 */
	JSONObject object;
	/**
	 * Response to the change request, holding "result" and "desc".
	 */
	private JSONObject object2;
	private String result;

	/**
	 * The views and listeners are bound here rather than in onCreate. If the load fails with no
	 * cached file, a 1 is still sent so the buttons are wired without a hint.
	 */
	private void setupView() {
		try {
			old_information = (TextView) findViewById(R.id.old_information);
			String information = object.getJSONObject("author").getString(
					"description");
			old_information.setHint(information.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		new_information = (EditText) findViewById(R.id.new_information);
		btn_confirm = (Button) findViewById(R.id.btn_confirmer);
		btn_confirm.setOnClickListener(this);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirmer:
			changeInformation();
			break;
		case R.id.btn_back:
			// There is no break, so control falls into default, which only breaks.
			finish();
		default:
			break;
		}
	}

	private void changeInformation() {
		// new_information is assigned in setupView(), where this button's listener is also set, so
		// this click can only arrive after message 1 has run.
		String information = new_information.getText().toString();
		SharedPreferences user = getSharedPreferences("user", 0);
		String userid = user.getString("id", "");
		if (!TextUtils.isEmpty(information)) {
			// 用户输入需编码后再拼入请求地址
			String encodedInformation;
			try {
				// Encodes the text for the query string; for example, "a b&c" becomes "a+b%26c".
				// UTF-8 is a required charset on every Java platform, so the fallback is not
				// reached in practice.
				encodedInformation = URLEncoder.encode(information, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				encodedInformation = information;
			}
			// INFORMATION takes the user id first, then the encoded text.
			client.get(String.format(GlobConsts.INFORMATION,userid,encodedInformation),
					new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						String string = new String(responseBody);
						object2 = new JSONObject(string);
						result = object2.getString("result");
					} catch (Exception e) {
						e.printStackTrace();
					}
					Message message = new Message();
					message.what = 2;
					handler.sendMessage(message);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
						Throwable error) {
					// Only a toast is shown; no message is sent, so the screen stays open for
					// another try.
					Toast.makeText(ChangInformation.this, "网络异常",
							Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			Toast.makeText(getApplicationContext(), "修改内容不能为空",
					Toast.LENGTH_SHORT).show();
		}
	}
}
