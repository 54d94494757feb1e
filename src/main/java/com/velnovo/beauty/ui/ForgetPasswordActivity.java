/*
 * Builds its form in code, a header, an email field and a button, and sends the trimmed email in a
 * GET request whose reply decides whether the screen closes. The button shows a busy look during
 * the call and is restored first in either callback.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.ui.wxapi.HeaderView;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import org.apache.http.Header;

/**
 * 找回密码: 输入注册邮箱, 发给 resetpassword (地址里 user_email=? 换成邮箱)
 */
public class ForgetPasswordActivity extends Activity {

	private EditText etEmail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		HeaderView header = new HeaderView(this);
		header.setHeaderText("找回密码");
		root.addView(header);
		etEmail = new EditText(this);
		etEmail.setHint("注册邮箱");
		etEmail.setSingleLine(true);
		etEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		root.addView(etEmail);
		final Button submit = new Button(this);
		submit.setText("找回密码");
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit(submit);
			}
		});
		root.addView(submit);
		setContentView(root);
	}

	private void submit(final Button submit) {
		// Trimmed so that spaces alone count as empty and are rejected with a toast before any
		// request goes out.
		String email = etEmail.getText().toString().trim();
		if (TextUtils.isEmpty(email)) {
			ToastUtils.show(this, "请输入邮箱");
			return;
		}
		// Each literal "user_email=?" in FINDPASSWORD is swapped for the encoded email; if the
		// constant lacks it, the url is sent as is.
		String url = GlobConsts.FINDPASSWORD.replace("user_email=?",
				"user_email=" + StringUrlUtils.getEcodeUrlTwo(email));
		UIUtils.btnShapeSelect(submit, "提交中...");
		new AsyncHttpClient().get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				UIUtils.btnShape(submit, "找回密码");
				// A null body becomes an empty string, so checkJsonTwo and getResult always get
				// text.
				String json = responseBody == null ? "" : new String(responseBody);
				if (UIUtils.checkJsonTwo(json)) {
					ToastUtils.show(ForgetPasswordActivity.this, "重置密码的邮件已发送, 请查收");
					finish();
				} else {
					ToastUtils.show(ForgetPasswordActivity.this, "找回密码失败 " + UIUtils.getResult(json));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				UIUtils.btnShape(submit, "找回密码");
				// Transport failures and error statuses end here with a generic toast; the screen
				// stays open so the user can try again.
				ToastUtils.show(ForgetPasswordActivity.this, "网络异常,请检查网络重试...");
			}
		});
	}
}
