/*
 * Runs the app's bottom tab bar. A TabHost hosts one activity per tab, and each tab is found by a
 * Chinese tag. onCreate shows or hides a guide overlay based on the launching intent's "isFirstIn"
 * extra, and setupView adds the home tab with its button selected. doClick takes a clicked view
 * and either selects one bottom button, adds that button's tab and switches to it, or steps the
 * guide overlay. onResume can jump to the "美吧" tab when the "PLAY" preferences hold a "PLAYALL"
 * marker. The QQ and WeChat handles and the context are static, so other classes can reach them.
 */
package com.velnovo.beauty.ui;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.Toast;

import com.velnovo.beauty.R;
import com.velnovo.beauty.util.UIUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

/**
 * 首页
 * 
 */
public class HomeActivity extends TabActivity{

	/**
	 * Index of the selected bottom button: 0 home, 1 美吧, 2 发现, 3 试用, 4 我的.
	 */
	private int current = 0;
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; onKeyUp measures the
	 * next press against it.
	 */
	private long firstTime = 0;
	/**
	 * These button fields are set in setupView, which onCreate calls before the first onResume, so
	 * onResume and doClick can use them without null checks.
	 */
	private ImageButton ibtn_home;
	private ImageButton ibtn_attention;
	private ImageButton ibtn_search;
	private ImageButton ibtn_my;
	// 第一次打开
	private static final String SHAREDPREFERENCES_NAME = "first_pref";

	/**
	 * Reassigned on every onCreate, so readers of these statics get the handles from the most
	 * recently created instance.
	 */
	public static IWXAPI mWeixinAPI;// 微信
	public static Tencent mTencent;// QQ互联

	private TabHost tabHost;
	/**
	 * spec and intent are scratch values, overwritten each time a tab is built.
	 */
	private TabHost.TabSpec spec;
	private Intent intent;

	/**
	 * Guide overlay image, stepped through the draw array by doClick.
	 */
	private ImageView home_imgBtn1;
	private ImageButton main_tab_home;
	private ImageButton main_tab_test;
	/**
	 * Counts how many draw entries the overlay has shown, from 0 to 2.
	 */
	private int guideIndex = 0;

	/**
	 * Set in onCreate and read by changTo to load its animation.
	 */
	private static Context context;

	/**
	 * Two further guide images; the guideIndex < 2 bound in doClick matches this length.
	 */
	private int[] draw = { R.drawable.guidance02, R.drawable.guidance03 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		UIUtils.showEnvironment(this);
		setContentView(R.layout.home_activity);

		HomeActivity.context = this;
		tabHost = getTabHost();
		// main_tab_home and ibtn_home refer to the same view.
		main_tab_home = (ImageButton) findViewById(R.id.main_tab_home);
		home_imgBtn1 = (ImageView) findViewById(R.id.home_imgBtn1);

		// 取得相应的值，如果没有该值，则说明还未写入，则用true作为默认值
		boolean isFirstIn = this.getIntent().getBooleanExtra("isFirstIn", true);

		// A missing extra reads as true, so a launch without it shows the guide.
		if (isFirstIn == false) {
			home_imgBtn1.setVisibility(View.GONE);
		} else {
			home_imgBtn1.setVisibility(View.VISIBLE);
		}
		tabHost.setCurrentTab(current);
		// setupView adds the "首页" tab, which changTo switches back to.
		setupView();

		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		// 微信注册
		mWeixinAPI = WXAPIFactory.createWXAPI(this,
				"YOUR_WECHAT_APP_ID", false);
		// Registers the same app id that was passed to createWXAPI.
		mWeixinAPI.registerApp("YOUR_WECHAT_APP_ID");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Cleared only if it still refers to this instance, so destroying an older HomeActivity
		// does not null out a newer one's reference.
		if (context == this) {
			context = null;
		}
		super.onDestroy();
	}

	/**
	 * 变换底部菜单按钮
	 */
	@Override
	public void onResume() {
		// The marker is not removed here, so every resume while it is stored repeats the jump to
		// "美吧".
		SharedPreferences play = getSharedPreferences("PLAY",
				Context.MODE_PRIVATE);
		String playAll = play.getString("PLAYALL", "");
		if (!TextUtils.isEmpty(playAll) && playAll.contains("PLAYALL")) {
			current = 1;
			ibtn_home.setSelected(false);
			ibtn_attention.setSelected(true);
			ibtn_search.setSelected(false);
			ibtn_my.setSelected(false);
			main_tab_test.setSelected(false);
			tabHost.setCurrentTabByTag("美吧");
			// Switching to an unknown tag leaves the current tab unchanged, so a differing tag
			// means the tab was never added; it is created and then selected.
			if (!"美吧".equals(tabHost.getCurrentTabTag())) {
				intent = new Intent().setClass(this, NewBeautyGroup.class);
				spec = tabHost.newTabSpec("美吧").setIndicator("美吧").setContent(intent);
				tabHost.addTab(spec);
				tabHost.setCurrentTabByTag("美吧");
			}
		}
		super.onResume();
		MobclickAgent.onResume(this);
	}

	// 初始化底部功能模块
	private void setupView() {

		ibtn_home = (ImageButton) findViewById(R.id.main_tab_home);
		ibtn_attention = (ImageButton) findViewById(R.id.main_tab_attention);
		ibtn_search = (ImageButton) findViewById(R.id.main_tab_search);
		ibtn_my = (ImageButton) findViewById(R.id.main_tab_my);
		main_tab_test = (ImageButton) findViewById(R.id.main_tab_test);

		ibtn_home.setSelected(true);
		ibtn_attention.setSelected(false);
		ibtn_search.setSelected(false);
		ibtn_my.setSelected(false);
		main_tab_test.setSelected(false);

		// Only the home tab exists after startup; the others are added on demand by doClick.
		intent = new Intent().setClass(this, FirstPage.class);
		spec = tabHost.newTabSpec("首页").setIndicator("首页").setContent(intent);
		tabHost.addTab(spec);
	}

	/**
	 * Each button branch sets current, marks only its own button as selected, adds a tab for its
	 * activity under a fixed tag and switches to that tag.
	 */
	public void doClick(View view) {
		switch (view.getId()) {

		case R.id.main_tab_home:
			current = 0;
			ibtn_home.setSelected(true);
			ibtn_attention.setSelected(false);
			ibtn_search.setSelected(false);
			ibtn_my.setSelected(false);
			main_tab_test.setSelected(false);
			intent = new Intent().setClass(this, FirstPage.class);
			spec = tabHost.newTabSpec("首页").setIndicator("首页").setContent(intent);
			tabHost.addTab(spec);
			tabHost.setCurrentTabByTag("首页");
			break;
		case R.id.main_tab_search:
			current = 2;
			ibtn_home.setSelected(false);
			ibtn_attention.setSelected(false);
			ibtn_search.setSelected(true);
			main_tab_test.setSelected(false);
			ibtn_my.setSelected(false);
			intent = new Intent().setClass(this, NewFindActivity.class);
			spec = tabHost.newTabSpec("发现").setIndicator("发现").setContent(intent);
			tabHost.addTab(spec);
			tabHost.setCurrentTabByTag("发现");
			break;
		case R.id.main_tab_attention:
			current = 1;
			ibtn_home.setSelected(false);
			ibtn_attention.setSelected(true);
			ibtn_search.setSelected(false);
			ibtn_my.setSelected(false);
			main_tab_test.setSelected(false);
			intent = new Intent().setClass(this, NewBeautyGroup.class);
			spec = tabHost.newTabSpec("美吧").setIndicator("美吧").setContent(intent);
			tabHost.addTab(spec);
			tabHost.setCurrentTabByTag("美吧");
			break;
		case R.id.main_tab_test:
			current = 3;
			ibtn_home.setSelected(false);
			ibtn_attention.setSelected(false);
			ibtn_search.setSelected(false);
			main_tab_test.setSelected(true);
			ibtn_my.setSelected(false);
			intent = new Intent().setClass(this, MyTestActivity.class);
			spec = tabHost.newTabSpec("试用").setIndicator("试用").setContent(intent);
			tabHost.addTab(spec);
			tabHost.setCurrentTabByTag("试用");
			break;
		case R.id.main_tab_my:
			current = 4;
			ibtn_home.setSelected(false);
			ibtn_attention.setSelected(false);
			main_tab_test.setSelected(false);
			ibtn_search.setSelected(false);
			ibtn_my.setSelected(true);
			intent = new Intent().setClass(this, NewMyActivity.class);
			spec = tabHost.newTabSpec("我的").setIndicator("我的").setContent(intent);
			tabHost.addTab(spec);
			tabHost.setCurrentTabByTag("我的");
			break;

		// Steps the guide per tap: at guideIndex 0 it shows draw[0] and moves to 1, at 1 it shows
		// draw[1] and moves to 2, and the third tap saves the flag and hides the overlay.
		case R.id.home_imgBtn1:
			if (guideIndex < 2) {
				home_imgBtn1.setImageResource(draw[guideIndex]);
				guideIndex++;
			} else {
				SharedPreferences getSharedPreferences = getApplicationContext()
						.getSharedPreferences(SHAREDPREFERENCES_NAME, 0);
				SharedPreferences.Editor edit = getSharedPreferences.edit();
				// commit writes synchronously, so the flag is on disk before the overlay is
				// hidden.
				edit.putBoolean("isFirstIn", false);
				edit.commit();
				home_imgBtn1.setVisibility(View.GONE);
			}

			break;
		default:
			break;
		}
	}

	// 返回效果
	public void changTo(int i) {
		// Returns to the home tab, slides its view in from the left and makes the home button
		// clickable again; it needs the static context to be set.
		tabHost.setCurrentTabByTag("首页");
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.slide_left_in);
		tabHost.getCurrentView().startAnimation(animation);
		main_tab_home.setClickable(true);
	}

	/**
	 * 退出
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// A back press more than 2000 ms after the last toast shows the toast again and is
		// consumed; a press within 2000 ms ends the process. For example, presses at 10000 and
		// 11500 ms are 1500 apart, so the second exits. Other keys go to the superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			long secondTime = System.currentTimeMillis();
			if (secondTime - firstTime > 2000) {
				Toast.makeText(HomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT)
						.show();
				firstTime = secondTime;
				return true;
			} else {
				System.exit(0);
			}
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

}
