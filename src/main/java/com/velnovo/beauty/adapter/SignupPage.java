/*
 * Shows a dialog titled with the platform string and holding one nickname field. On confirm it
 * builds a UserInfo with the trimmed nickname and passes it to the listener, if one is set; cancel
 * does nothing. setPlatform and setOnLoginListener should run before show, and the Intent argument
 * is not read.
 */
package com.velnovo.beauty.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.velnovo.beauty.entity.UserInfo;

/**
 * 第三方授权后补填昵称的页面 (对话框), 确定后把 UserInfo 交给 OnLoginListener.onSignUp
 */
public class SignupPage {

	private OnLoginListener signupListener;
	private String platform;

	public void setOnLoginListener(OnLoginListener l) {
		signupListener = l;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void show(Context context, Intent i) {
		final EditText nickname = new EditText(context);
		nickname.setHint("昵称");
		new AlertDialog.Builder(context)
				.setTitle(platform)
				.setView(nickname)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						UserInfo userInfo = new UserInfo();
						// The trimmed nickname may be empty; it is passed on as is.
						userInfo.setUserName(nickname.getText().toString().trim());
						if (signupListener != null) {
							signupListener.onSignUp(userInfo);
						}
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
