/*
 * Collects a shipping name, phone number and address, validates them, and submits them with the
 * logged-in user id through an HTTP GET. The launch extras applyscore and state decide whether the
 * required-score row and the insufficient-score notice are shown. checkInfo fills the name, photo
 * and address fields that both the request URL and the success callback read, so it must run
 * before the request is built. A successful reply stores the three values in the user preferences.
 * onResume reads them back into the form, and checkInfo compares against them to skip resubmitting
 * unchanged data.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import org.apache.http.Header;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserAddress extends Activity implements View.OnClickListener {
	/**
	 * Launch extra; the value "-1", compared ignoring case, triggers the insufficient-score dialog
	 * in event().
	 */
	private String state;
	/**
	 * Launch extra with the score needed; when non-empty the score row is shown and the screen
	 * closes itself after a successful or unchanged submission.
	 */
	private String applyscore;
	private ImageView iv_new_back;
	private EditText et_real_name;
	private EditText et_real_address;
	private EditText et_real_photo;
	private Button bt_sent_to_server;
	/**
	 * Created on the first submission and reused for later ones.
	 */
	private AsyncHttpClient client;
	/**
	 * address, name and photo are filled by checkInfo from the form and read later by the request
	 * callback, so they hold the values that were sent.
	 */
	private String address;
	private String name;
	private String photo;
	private TextView tv_need_score;
	private LinearLayout ll_need_score;
	private TextView tv_user_address_header_name;
	private TextView tv_not_enough;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must come first because event reads the extras and views it sets up.
		init();
		event();
	}

	private void event() {
		tv_user_address_header_name.setText("收货地址");
		if (!TextUtils.isEmpty(applyscore)) {// 有传递载
			tv_need_score.setText(applyscore);// 需要的积分
			if ("-1".equalsIgnoreCase(state)) {
				UIUtils.showDlgWithLinkText(UserAddress.this, tv_not_enough,
						"积分不足，本次申请失败！" + "<a href=\""
								+ "http://app.example/beauty/score.html"
								+ "\">如何获取积分</a>"
								+ " <br>您可以先提交地址以便于下次更快的申请哦!");
			} else {
				// INVISIBLE hides the notice but keeps its space in the layout, unlike GONE.
				tv_not_enough.setVisibility(View.INVISIBLE);
			}
		} else {
			ll_need_score.setVisibility(View.INVISIBLE);
			tv_not_enough.setVisibility(View.INVISIBLE);
		}
	}

	private void init() {
		setContentView(R.layout.activity_useraddress);
		Intent intent = getIntent();
		if (intent != null) {
			applyscore = intent.getStringExtra("applyscore");
			state = intent.getStringExtra("state");
		}
		iv_new_back = (ImageView) findViewById(R.id.iv_new_back);
		et_real_name = (EditText) findViewById(R.id.et_real_name);
		et_real_address = (EditText) findViewById(R.id.et_real_address);
		et_real_photo = (EditText) findViewById(R.id.et_real_photo);
		bt_sent_to_server = (Button) findViewById(R.id.bt_sent_to_server);
		tv_need_score = (TextView) findViewById(R.id.tv_need_score);
		ll_need_score = (LinearLayout) findViewById(R.id.ll_need_score);
		tv_not_enough = (TextView) findViewById(R.id.tv_not_enough);
		tv_user_address_header_name = (TextView) findViewById(R.id.tv_user_address_header_name);
		iv_new_back.setOnClickListener(this);
		bt_sent_to_server.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_new_back:
			finish();
			break;
		case R.id.bt_sent_to_server:
			// checkInfo returns false only when the form is valid and differs from the saved
			// values; true covers both a validation error and an unchanged form, which it has
			// already handled.
			if (!checkInfo()) {
				// Submission needs a logged-in user id; with none, only a login prompt is shown.
				if (!TextUtils.isEmpty(UIUtils.getUserID())) {
					// The button shows the in-progress label until either callback restores it.
					UIUtils.btnShapeSelect(bt_sent_to_server, "提交中");
					// The user id and the three encoded values fill the format specifiers of
					// GlobConsts.USERADDRESS in this order.
					String url = String
							.format(GlobConsts.USERADDRESS,
									UIUtils.getUserID(), encodeParam(name),
									encodeParam(photo), encodeParam(address));
					if (client == null) {
						client = new AsyncHttpClient();
					}
					client.get(url, new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							UIUtils.btnShape(bt_sent_to_server, "提交");
							// A null body only restores the button, with no toast.
							if (responseBody != null) {
								try {
									String result = new String(responseBody);
									String res = new JSONObject(result)
											.getString("result");
									// Only a result of "ok", ignoring case, counts as success; any
									// other value is shown in the failure toast.
									if (res != null && "ok".equalsIgnoreCase(res)) {// 成功
										// Each key is written and committed on its own; these are
										// the values that onResume and checkInfo read back.
										UIUtils.getUserInfo().edit()
												.putString("name", name)
												.commit();
										UIUtils.getUserInfo().edit()
												.putString("mobile", photo)
												.commit();
										UIUtils.getUserInfo().edit()
												.putString("address", address)
												.commit();
										// Without applyscore the screen stays open after saving.
										if (!TextUtils.isEmpty(applyscore)) {
											finish();
										}
									} else {
										ToastUtils.show(UserAddress.this,
												"提交失败:"+res);
									}
								} catch (Exception e) {
									// Covers a body that is not JSON or lacks the result key,
									// since getString throws when the key is missing.
									ToastUtils
											.show(UserAddress.this, "数据异常");
								}
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							UIUtils.btnShape(bt_sent_to_server, "提交");
							ToastUtils.show(UserAddress.this, "网络异常");
						}
					});
				} else {
					ToastUtils.show(this, "请登录");
				}

			}
			break;
		default:
			break;
		}
	}

	// 对提交的参数进行URL编码
	private static String encodeParam(String value) {
		try {
			// Encoding keeps characters such as & and = from splitting the query, e.g. "a&b c"
			// becomes "a%26b+c".
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this fallback to the raw
			// value is not expected to run.
			return value;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		String name = UIUtils.getUserInfo().getString("name", "");
		// The form is refilled only when a saved name exists and is not the literal text "null";
		// address and mobile are copied even if they are empty.
		if (!TextUtils.isEmpty(name) && !"null".equalsIgnoreCase(name)) {
			if (et_real_name != null) {
				et_real_name.setText(UIUtils.getUserInfo().getString("name", ""));
			}
			if (et_real_address != null) {
				et_real_address.setText(UIUtils.getUserInfo().getString(
						"address", ""));
			}
			if (et_real_photo != null) {
				et_real_photo.setText(UIUtils.getUserInfo().getString("mobile",
						""));
			}

		}

	}

	private boolean checkInfo() {
		// Starts true, so every validation failure and the unchanged case return true; only the
		// changed-data branch sets false.
		boolean res = true;
		address = et_real_address.getText().toString();// 地址
		name = et_real_name.getText().toString();// 姓名
		photo = et_real_photo.getText().toString();
		// Checks run in order and only the first failure is reported.
		if (TextUtils.isEmpty(address)) {
			ToastUtils.show(this, "地址不能为空");
		} else if (TextUtils.isEmpty(name)) {
			ToastUtils.show(this, "姓名不能为空");
		} else if (TextUtils.isEmpty(photo)) {
			ToastUtils.show(this, "电话不能为空");
		} else if (photo.length() < 11) {
			ToastUtils.show(this, "电话号码格式错误");
		} else if (address.length() < 6
				|| !(address.contains("省") || address.contains("市") || address
						.contains("县"))) {
			// Reached when the address is under 6 characters or contains none of 省, 市 or 县; e.g.
			// "北京市朝阳区" has 6 characters and contains 市, so it passes.
			ToastUtils.show(this, "地址格式错误");
		} else {
			String lastName = UIUtils.getUserInfo().getString("name", "");
			String lastMobile = UIUtils.getUserInfo().getString("mobile", "");
			String lastAddress = UIUtils.getUserInfo().getString("address", "");
			// Comparison ignores case; if all three match the saved values, the submission is
			// treated as done without a network call.
			if (address.equalsIgnoreCase(lastAddress)
					&& photo.equalsIgnoreCase(lastMobile)
					&& name.equalsIgnoreCase(lastName)) {
				ToastUtils.show(this, "提交成功");
				if (!TextUtils.isEmpty(applyscore)) {// 有传递载
					finish();
				}

			} else {
				res = false;
			}
		}
		return res;
	}

}
