/*
 * Builds a registration form in code with three single-line fields and a button; regist checks
 * input locally, encrypts the password, and sends user and password in a GET request. On an
 * accepted reply it opens LoginActivity and finishes; otherwise the user stays on the form with a
 * toast.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Intent;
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
import com.velnovo.beauty.util.DES3;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import org.apache.http.Header;
import org.bouncycastle.util.encoders.Base64;

/**
 * 注册: 账号 + 两次密码, 密码同登录一样 3DES + Base64 后发给 register, 成功后回到登录页
 */
public class RegistActivity extends Activity {

	private EditText etUser;
	private EditText etPassword;
	private EditText etPasswordAgain;
	private Button btnRegist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		HeaderView header = new HeaderView(this);
		header.setHeaderText("注册");
		root.addView(header);
		etUser = addEdit(root, "邮箱/用户名", InputType.TYPE_CLASS_TEXT);
		etPassword = addEdit(root, "密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		etPasswordAgain = addEdit(root, "再次输入密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		btnRegist = new Button(this);
		btnRegist.setText("注册");
		btnRegist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				regist();
			}
		});
		root.addView(btnRegist);
		setContentView(root);
	}

	/**
	 * Adds the field to root and returns it, so the call order in onCreate sets the order on
	 * screen.
	 */
	private EditText addEdit(LinearLayout root, String hint, int inputType) {
		EditText editText = new EditText(this);
		editText.setHint(hint);
		editText.setInputType(inputType);
		editText.setSingleLine(true);
		root.addView(editText);
		return editText;
	}

	private void regist() {
		String user = etUser.getText().toString().trim();
		// Unlike the user name the password is not trimmed, so spaces are part of it and an
		// all-space password passes the empty check.
		String password = etPassword.getText().toString();
		if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
			ToastUtils.show(this, "请输入用户名和密码");
			return;
		}
		// Compared exactly, so any difference between the two fields, spacing included, stops
		// registration.
		if (!password.equals(etPasswordAgain.getText().toString())) {
			ToastUtils.show(this, "两次输入的密码不一致");
			return;
		}
		// password.getBytes uses the platform default charset; the bytes go through
		// DES3.encryptMode and then Base64 to become text.
		String encrypted = new String(Base64.encode(DES3.encryptMode(DES3.keyBytes, password.getBytes())));
		// Base64 output can contain +, / and =, which carry meaning in a url query, so it is
		// encoded before going into REGISTER.
		String url = String.format(GlobConsts.REGISTER, StringUrlUtils.getEcodeUrlTwo(user),
				StringUrlUtils.getEcodeUrlThree(encrypted));
		UIUtils.btnShapeSelect(btnRegist, "注册中...");
		new AsyncHttpClient().get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				UIUtils.btnShape(btnRegist, "注册");
				String json = responseBody == null ? "" : new String(responseBody);
				if (UIUtils.checkJsonTwo(json)) {
					ToastUtils.show(RegistActivity.this, "注册成功, 请登录");
					// Opens the login screen and finishes this one, so Back does not return to the
					// filled form.
					UIUtils.startActivityNextAnimAndFinish(new Intent(RegistActivity.this, LoginActivity.class),
							RegistActivity.this);
				} else {
					ToastUtils.show(RegistActivity.this, "注册失败 " + UIUtils.getResult(json));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				UIUtils.btnShape(btnRegist, "注册");
				ToastUtils.show(RegistActivity.this, "网络异常,请检查网络重试...");
			}
		});
	}
}
