/*
 * Builds the profile form in code from values in the UIUtils.getUserInfo preferences: avatar and
 * nickname are read once in onCreate, while the description line is refreshed on every onResume so
 * edits made in ChangInformation show on return. Saving sends a GET with the user id and encoded
 * nickname, and only a reply that passes checkJsonTwo writes the new nickname back to the
 * preferences.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.ui.wxapi.HeaderView;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import org.apache.http.Header;

/**
 * 个人资料: 头像、昵称 (可改, 发给 nickname)、简介 (点击去 ChangInformation 修改)
 */
public class PeopleInformation extends Activity {

	private EditText etNickname;
	private TextView tvDescription;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 12 dp in pixels, e.g. density 2.0 gives 24, reused for the avatar's top margin and the
		// description's padding.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		HeaderView header = new HeaderView(this);
		header.setHeaderText("个人资料");
		root.addView(header);

		CircleImageView avatar = new CircleImageView(this);
		int size = (int) (80 * getResources().getDisplayMetrics().density);
		LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(size, size);
		avatarParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
		avatarParams.topMargin = padding;
		root.addView(avatar, avatarParams);
		// The avatar url is read only once here, so a later change shows only after the activity
		// is created again.
		BitmapUtil.setCircleTwo(UIUtils.getUserInfo().getString("avatar", ""), avatar);

		etNickname = new EditText(this);
		etNickname.setSingleLine(true);
		etNickname.setHint("昵称");
		etNickname.setText(UIUtils.getUserInfo().getString("nickname", ""));
		root.addView(etNickname);
		final Button save = new Button(this);
		save.setText("保存昵称");
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveNickname(save);
			}
		});
		root.addView(save);

		tvDescription = new TextView(this);
		tvDescription.setPadding(padding, padding, padding, padding);
		tvDescription.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIUtils.startActivityNextAnim(new Intent(PeopleInformation.this, ChangInformation.class),
						PeopleInformation.this);
			}
		});
		root.addView(tvDescription);
		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set here rather than in onCreate so the text matches the stored description each time
		// the screen comes back into view.
		tvDescription.setText("个人简介: " + UIUtils.getUserInfo().getString("description", "") + "  (点击修改)");
	}

	private void saveNickname(final Button save) {
		final String nickname = etNickname.getText().toString().trim();
		if (TextUtils.isEmpty(nickname)) {
			ToastUtils.show(this, "昵称不能为空");
			return;
		}
		// CHANGENICKNAME is filled in order with the user id and then the encoded nickname.
		String url = String.format(GlobConsts.CHANGENICKNAME, UIUtils.getUserID(),
				StringUrlUtils.getEcodeUrlTwo(nickname));
		UIUtils.btnShapeSelect(save, "保存中...");
		new AsyncHttpClient().get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				UIUtils.btnShape(save, "保存昵称");
				// A null body counts as failure; the stored nickname changes only after the server
				// accepts, so on failure the field shows new text while the old value stays saved.
				if (responseBody != null && UIUtils.checkJsonTwo(new String(responseBody))) {
					// commit writes the change to storage before it returns.
					UIUtils.getUserInfo().edit().putString("nickname", nickname).commit();
					ToastUtils.show(PeopleInformation.this, "修改成功");
				} else {
					ToastUtils.show(PeopleInformation.this, "修改失败");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				UIUtils.btnShape(save, "保存昵称");
				ToastUtils.show(PeopleInformation.this, "网络异常,请检查网络重试...");
			}
		});
	}
}
