/*
 * Shows the user's personal menu screen and switches it between a logged-out and a logged-in look
 * based on the "user" SharedPreferences. onCreate binds the views through setupView before
 * onResume first runs, because onResume loads images into the avatar view that setupView finds.
 * Every click goes through one onClick switch. Most entries re-read the stored "id" and open their
 * screen only when it is non-empty, otherwise they show a login toast. Pressing back twice within
 * 2 seconds ends the process, tracked through firstTime.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.util.PictureOption;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

public class MyActivity extends Activity implements View.OnClickListener {	
	/**
	 * Time in ms of the last back press that showed the exit toast; starting at 0 means the first
	 * press always exceeds the 2000 ms window.
	 */
	private long firstTime = 0;
	private CircleImageView ib_imageTop;
	private LinearLayout ll_btn_login_regist;
	// 按钮
	private Button btn_right_shezhi;// 右设置
	private Button btn_login;// 登陆注册
	private Button btn_home_page;// 我的主页
	private Button btn_mybox;// 我的化妆盒
	private Button btn_storeup;// 我的收藏
	private Button btn_publish;// 我的发布
	private Button btn_myattention;// 我的关注
	private Button btn_comment;// 我的评论
	private Button btn_for_my_makeup_look;
	/**
	 * Shared by several onClick cases, although some cases declare a local intent that shadows it.
	 */
	private Intent intent;
	private String id;
	private SharedPreferences user;
	protected String status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Starts a timed analytics event that onDestroy ends with the same "myclick" key, so the
		// pair spans the activity's lifetime.
		MobclickAgent.onEventBegin(this, "myclick");
		setContentView(R.layout.activity_my);
		setupView();
	}	

	@Override
	protected void onDestroy() {
		MobclickAgent.onEventEnd(this, "myclick");
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again every time the screen returns, so a login or logout done in another activity
		// shows up here without recreating this one.
		SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
		String nickname = user.getString("nickname", "");
		String avatar = user.getString("avatar", "");
		// The logged-out look needs both values empty. If only one is set, the else branch runs:
		// nickname "Amy" with an empty avatar passes an empty URL to ImageLoader and shows "Amy".
		if ("".equals(nickname) && "".equals(avatar)) {
			Picasso.with(getApplicationContext()).load(R.drawable.logo)
					.placeholder(R.drawable.logo)
					.error(R.drawable.logo)
					.into(ib_imageTop);

			TextView tv_nickname = (TextView) findViewById(R.id.tv_nickname);
			tv_nickname.setText("");
			tv_nickname.setVisibility(View.GONE);

			// The row is looked up again here even though setupView already stored it in this
			// field.
			ll_btn_login_regist = (LinearLayout) findViewById(R.id.ll_btn_login_regist);
			ll_btn_login_regist.setVisibility(View.VISIBLE);

		} else {
			// Remote avatars go through ImageLoader, while the logged-out branch uses Picasso for
			// the bundled logo.
			ImageLoader.getInstance().displayImage(avatar, ib_imageTop,
					PictureOption.getSimpleOptions());
			TextView tv_nickname = (TextView) findViewById(R.id.tv_nickname);
			tv_nickname.setText(nickname);
			tv_nickname.setVisibility(View.VISIBLE);

			ll_btn_login_regist = (LinearLayout) findViewById(R.id.ll_btn_login_regist);
			ll_btn_login_regist.setVisibility(View.GONE);
		}
	}

	private void setupView() {
		// Six icon ImageViews get their pictures as backgrounds here; none of them has a click
		// listener.
		ImageView ii =(ImageView) findViewById(R.id.beautybox);
		ii.setBackgroundResource(R.drawable.beautybox);
		ImageView ii_1=(ImageView) findViewById(R.id.home_page);
		ii_1.setBackgroundResource(R.drawable.home_page);
		ImageView ii_2=(ImageView) findViewById(R.id.mysattention);
		ii_2.setBackgroundResource(R.drawable.mysattention);
		ImageView ii_3=(ImageView) findViewById(R.id.mycollect);
		ii_3.setBackgroundResource(R.drawable.collect);
		ImageView ii_4=(ImageView) findViewById(R.id.mydiscuss);
		ii_4.setBackgroundResource(R.drawable.discuss);
		ImageView ii_5=(ImageView) findViewById(R.id.for_my_makeup_look);
		ii_5.setBackgroundResource(R.drawable.for_my_makeup_look);
		
		// Must be bound before onResume, since both of its branches load an image into this view.
		ib_imageTop = (CircleImageView) findViewById(R.id.ib_imageTop);// 头像
		ib_imageTop.setOnClickListener(this);
		TextView nickname = (TextView) findViewById(R.id.tv_nickname);
		ll_btn_login_regist = (LinearLayout) findViewById(R.id.ll_btn_login_regist);

		btn_right_shezhi = (Button) findViewById(R.id.btn_right_shezhi);
		btn_right_shezhi.setOnClickListener(this);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
		btn_home_page = (Button) findViewById(R.id.btn_home_page);
		btn_home_page.setOnClickListener(this);
		btn_storeup = (Button) findViewById(R.id.btn_storeup);
		btn_storeup.setOnClickListener(this);
		btn_myattention = (Button) findViewById(R.id.btn_myattention);
		btn_myattention.setOnClickListener(this);
		btn_for_my_makeup_look=(Button)findViewById(R.id.btn_for_my_makeup_look);
		btn_for_my_makeup_look.setOnClickListener(this);
		btn_comment = (Button) findViewById(R.id.btn_comment);
		btn_comment.setOnClickListener(this);
		btn_mybox = (Button) findViewById(R.id.btn_mybox);
		btn_mybox.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id only; a view with a listener but no case here does nothing when
		// clicked.
		switch (v.getId()) {
		case R.id.btn_right_shezhi:
			 intent = new Intent(MyActivity.this, InstallActivity.class);
			 startActivity(intent);
			break;
		case R.id.btn_login:
			intent = new Intent(MyActivity.this, LoginActivity.class);
			startActivity(intent);
			break;
		case R.id.ib_imageTop:
			// Being logged in is judged solely by a non-empty "id". The avatar opens
			// PeopleInformation, or shows a long toast asking the user to log in.
			user = getSharedPreferences("user", MODE_PRIVATE);
			id = user.getString("id", "");
			if (!"".equals(id)) {
				Intent intent = new Intent(MyActivity.this,
						PeopleInformation.class);
				startActivity(intent);
			} else {
				Toast.makeText(MyActivity.this, "请登录", Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.btn_mybox:
			user = getSharedPreferences("user", MODE_PRIVATE);
			id = user.getString("id", "");
			// Same login check as the avatar case, repeated for each protected entry below.
			if (id.equals("") || id.equals(null)) {
				Toast.makeText(getApplicationContext(), "请登录",
						Toast.LENGTH_LONG).show();
			} else {
				intent = new Intent(MyActivity.this, MyMakeupBox.class);
				startActivity(intent);
			}
			break;
		case R.id.btn_home_page:

			user = getSharedPreferences("user", MODE_PRIVATE);
			id = user.getString("id", "");
			if (id.equals("") || id.equals(null)) {
				Toast.makeText(getApplicationContext(), "请登录",
						Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent(MyActivity.this, PeoplePage.class);
				Bundle mBundle = new Bundle();
				// The stored id is passed under the key "authorObj", so PeoplePage is opened for
				// the current user.
				mBundle.putString("authorObj", id);
				intent.putExtras(mBundle);
				// This is the only launch in the switch that adds a flag to its intent.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				startActivity(intent);
			}

			break;
		case R.id.btn_myattention:

			user = getSharedPreferences("user", MODE_PRIVATE);
			id = user.getString("id", "");
			if (id.equals("") || id.equals(null)) {
				Toast.makeText(getApplicationContext(), "请登录",
						Toast.LENGTH_LONG).show();
			} else {
				intent = new Intent(MyActivity.this, MyAttention.class);
				startActivity(intent);
			}

			break;
		case R.id.btn_storeup:
			user = getSharedPreferences("user", MODE_PRIVATE);
			id = user.getString("id", "");
			if (id.equals("") || id.equals(null)) {
				Toast.makeText(getApplicationContext(), "请登录",
						Toast.LENGTH_LONG).show();
			} else {
				intent = new Intent(MyActivity.this, Storeup.class);
				startActivity(intent);
			}
			break;
		case R.id.btn_comment:
			user = getSharedPreferences("user", MODE_PRIVATE);
			id = user.getString("id", "");
			if (id.equals("") || id.equals(null)) {
				Toast.makeText(getApplicationContext(), "请登录",
						Toast.LENGTH_LONG).show();
			} else {
				intent = new Intent(MyActivity.this, MyCommentActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.btn_for_my_makeup_look:
			// Opens TestOne with no login check, unlike the other personal entries.
			Intent intent=new Intent(MyActivity.this, TestOne.class);
			startActivity(intent);
			break;
		}
	}
	

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Holds the parent's result for keys other than back; the back branch either returns early
		// or ends the process.
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// 如果两次按键时间间隔大于2秒，则不退出
			long secondTime = System.currentTimeMillis();
			// Example: presses at 10000 ms and 11500 ms are 1500 apart, so the second one exits.
			// Presses at 10000 and 12500 are 2500 apart, so the toast shows again and firstTime
			// moves to 12500.
			if (secondTime - firstTime > 2000) {
				Toast.makeText(MyActivity.this, "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				firstTime = secondTime;// 更新firstTime
				return true;
			} else {
				// Ends the whole app process, not just this activity, so onDestroy and its
				// analytics end call are not reached.
				System.exit(0);// 否则退出程序
			}
			break;
		default:
			flag = super.onKeyUp(keyCode, event);
		}
		return flag;
	}

}
