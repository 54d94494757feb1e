/*
 * Collects post text and sends it with the user id, category and an optional related item id in a
 * GET request. Category and the related id come from intent extras read in onCreate, with "pieId"
 * used only when "id" is missing or empty. On an "ok" reply, toPost builds a local post from the
 * reply, stored user info and defaults, and it is handed back to the caller so a list can show it
 * without reloading.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.bean.NewAuthor;
import com.velnovo.beauty.bean.PostResult;
import com.velnovo.beauty.ui.wxapi.HeaderView;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import org.apache.http.Header;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 发帖 (美圈 / 晒妆 / 问答区 / 试用报告, extra category): 文字发给 submit_post, 所关联的帖子/视频/试用
 * (extra id 或 pieId) 作为 subject. 成功后把新帖 (BeautyPieBeanPosts) 放在 "sns2" 里返回 RESULT_OK.
 */
public class PublishTopic extends Activity {

	private EditText etContent;
	private String category;
	private String subject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		category = getIntent().getStringExtra("category");
		subject = getIntent().getStringExtra("id");
		if (TextUtils.isEmpty(subject)) {
			subject = getIntent().getStringExtra("pieId");
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		HeaderView header = new HeaderView(this);
		// A missing category gives the generic "发帖" title.
		header.setHeaderText(TextUtils.isEmpty(category) ? "发帖" : category);
		root.addView(header);
		etContent = new EditText(this);
		etContent.setHint("说点什么吧");
		etContent.setGravity(Gravity.TOP);
		etContent.setMinLines(5);
		root.addView(etContent);
		final Button publish = new Button(this);
		publish.setText("发布");
		publish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				publish(publish);
			}
		});
		root.addView(publish);
		setContentView(root);
	}

	private void publish(final Button publish) {
		// Login is checked before the text, so a logged-out user goes to LoginActivity even with
		// content typed.
		if (TextUtils.isEmpty(UIUtils.getUserID())) {
			ToastUtils.show(this, "请登录");
			UIUtils.startActivityNextAnim(new Intent(this, LoginActivity.class), this);
			return;
		}
		final String content = etContent.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtils.show(this, "请输入内容");
			return;
		}
		// Six format arguments: user id, content, category, subject and two empty strings; a null
		// category or subject becomes empty so the url never carries "null".
		String url = String.format(GlobConsts.SUBMITPOST, UIUtils.getUserID(), StringUrlUtils.getEcodeUrlTwo(content),
				StringUrlUtils.getEcodeUrlTwo(category == null ? "" : category),
				subject == null ? "" : StringUrlUtils.getEcodeUrlTwo(subject), "", "");
		UIUtils.btnShapeSelect(publish, "发布中...");
		new AsyncHttpClient().get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				UIUtils.btnShape(publish, "发布");
				// Parse errors, including new String on a null body, are caught and leave result
				// null, which is handled like a non-ok reply.
				PostResult result = null;
				try {
					result = UIUtils.getGson().fromJson(new String(responseBody), PostResult.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// "ok" is compared ignoring case, so "OK" also counts as success.
				if (result == null || !"ok".equalsIgnoreCase(result.result)) {
					ToastUtils.show(PublishTopic.this, "发布失败");
					return;
				}
				ToastUtils.show(PublishTopic.this, "发布成功");
				setResult(RESULT_OK, new Intent().putExtra("sns2", toPost(result, content)));
				finish();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				UIUtils.btnShape(publish, "发布");
				ToastUtils.show(PublishTopic.this, "网络异常,请检查网络重试...");
			}
		});
	}

	/** 列表里显示新帖用 */
	private BeautyPieBeanPosts toPost(PostResult result, String content) {
		SharedPreferences user = UIUtils.getUserInfo();
		NewAuthor author = new NewAuthor();
		author.id = UIUtils.getUserID();
		author.nickname = user.getString("nickname", "");
		author.avatar = user.getString("avatar", "");
		author.role = user.getString("role", "");
		author.rank = user.getString("rank", "");
		BeautyPieBeanPosts post = new BeautyPieBeanPosts();
		post.id = result.id;
		post.title = result.title;
		// Falls back to the typed text when the reply carries no content.
		post.content = TextUtils.isEmpty(result.content) ? content : result.content;
		post.section = result.section;
		post.category = category;
		post.author = author;
		// Local device time at the moment of success in yyyy-MM-dd HH:mm:ss, not a time sent by
		// the server.
		post.datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		// A new post starts with zero counts and an empty image array, so list code can read them
		// without null checks.
		post.pageview = "0";
		post.comment_count = "0";
		post.likeit_count = "0";
		post.image = new String[0];
		return post;
	}
}
