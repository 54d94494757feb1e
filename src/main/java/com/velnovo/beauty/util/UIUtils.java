/*
 * Bundles app-wide helpers that take the application context from BeautyApplication. They cover a
 * main-thread runner, user data in the "user" preferences, lazily created ImageLoader and Gson
 * instances, activity launches with a shared transition, checks on response JSON, device and build
 * info, and profile navigation chosen by role. Several methods only forward to
 * com.velnovo.beauty.utils.UIUtils. Static state (the handler, the Gson instance and a tap
 * counter) is created or updated on demand and shared by all callers.
 */
package com.velnovo.beauty.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.velnovo.beauty.config.BeautyApplication;
import com.velnovo.beauty.ui.PeoplePageAuthor;
import com.velnovo.beauty.ui.PeoplePageMy;
import com.velnovo.beauty.ui.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 旧版常用方法类 (老界面用). 用户信息存在 "user" 这个 SharedPreferences 里, id 为用户 id.
 * 与 utils.UIUtils 重名的方法转给它.
 */
public class UIUtils {

	/**
	 * Created on the first call from off the main thread, then reused.
	 */
	private static Handler sHandler;
	private static Gson sGson;
	private static int sClickCount;

	public static Context getContext() {
		return BeautyApplication.sContext;
	}

	public static void runOnUiThread(Runnable r) {
		// On the main thread the runnable runs now, synchronously; from any other thread it is
		// posted and runs later.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			if (sHandler == null) {
				sHandler = new Handler(Looper.getMainLooper());
			}
			sHandler.post(r);
		}
	}

	/** 刷新时间, 给列表头显示 */
	public static String getCurrntTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	public static SharedPreferences getUserInfo() {
		return getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	public static SharedPreferences getUserInfoNormal(String name) {
		return getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** 未登录时为 "" */
	public static String getUserID() {
		return getUserInfo().getString("id", "");
	}

	public static boolean isLogin() {
		// Logged in means a non-empty id is stored.
		return !TextUtils.isEmpty(getUserID());
	}

	public static ImageLoader getInstance() {
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Falls back to the default configuration when nothing has initialised the loader yet.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
		}
		return imageLoader;
	}

	public static Gson getGson() {
		if (sGson == null) {
			sGson = new Gson();
		}
		return sGson;
	}

	public static void startActivityNextAnim(Intent intent, Activity activity) {
		activity.startActivity(intent);
		// Must follow startActivity so the animation applies to that transition.
		activity.overridePendingTransition(R.anim.animnext_in, R.anim.animnext_out);
	}

	public static void startActivityNextAnimAndFinish(Intent intent, Activity activity) {
		startActivityNextAnim(intent, activity);
		// The new screen is launched before this one finishes.
		activity.finish();
	}

	public static int getScreenWidth(Activity activity) {
		return com.velnovo.beauty.utils.UIUtils.getScreenWidth(activity);
	}

	public static int getScreenHigh(Activity activity) {
		return com.velnovo.beauty.utils.UIUtils.getScreenHeight(activity);
	}

	public static int dip2px(int dp) {
		return com.velnovo.beauty.utils.UIUtils.dip2px(dp);
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 rounds instead of truncating: 3dp at density 1.5 is 4.5, which becomes 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int px2dip(int px) {
		return com.velnovo.beauty.utils.UIUtils.px2dip(px);
	}

	public static int getColor(int colorId) {
		return getContext().getResources().getColor(colorId);
	}

	/** 按钮可点, 显示 text */
	public static void btnShape(TextView btn, String text) {
		btn.setText(text);
		btn.setEnabled(true);
		btn.setClickable(true);
		btn.setBackgroundResource(R.drawable.btn_square_red_selector);
	}

	/** 按钮置灰不可点 (提交中), 显示 text */
	public static void btnShapeSelect(TextView btn, String text) {
		btn.setText(text);
		btn.setEnabled(false);
		btn.setClickable(false);
		btn.setBackgroundResource(R.drawable.btn_register_grey_bg_shape);
	}

	/** -1 无网络, 0 WIFI, 3 移动网络 (同 SaveAddress) */
	public static int getNetWorkType() {
		ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return SaveAddress.NotNETWORK;
		}
		// Any connected type other than WiFi maps to MOVENETWORK.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? SaveAddress.WIFI : SaveAddress.MOVENETWORK;
	}

	/** 返回的 json 中 result (或 status) 为 ok */
	public static boolean checkJsonTwo(String json) {
		if (TextUtils.isEmpty(json)) {
			return false;
		}
		try {
			JSONObject object = new JSONObject(json);
			// result wins when present, and status is read only when result is missing.
			// {"status":"OK"} passes, but {"result":"fail","status":"ok"} fails. A parse error
			// counts as not ok.
			return "ok".equalsIgnoreCase(object.optString("result", object.optString("status")));
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean checkJson(JSONObject jsonObject) {
		// Checks only that the key exists, not its value.
		return jsonObject != null && jsonObject.has("result");
	}

	public static JSONObject getJsonObj(byte[] responseBody) {
		try {
			// A null body or invalid JSON yields null.
			return new JSONObject(new String(responseBody, "UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}

	/** json 里 result 的值 (失败原因) */
	public static String getResult(String json) {
		try {
			// A missing key gives ""; invalid JSON also gives "".
			return new JSONObject(json).optString("result");
		} catch (Exception e) {
			return "";
		}
	}

	public static String inputStream2String(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		// Reads to the end of the stream and leaves closing it to the caller.
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		return out.toString("UTF-8");
	}

	/** 测试环境 (httphead 不为空) 时提示 */
	public static void showEnvironment(Activity activity) {
		if (!TextUtils.isEmpty(GlobConsts.httphead)) {
			Toast.makeText(activity, "测试环境: " + GlobConsts.httphead, Toast.LENGTH_SHORT).show();
		}
	}

	/** 连续点 count 次显示版本和渠道 */
	public static void setClickCount(ImageView view, int count) {
		// One static counter is shared by every view and never reset by time. With count 5, the
		// fifth call from anywhere shows the toast and restarts the count. The view only supplies
		// the context.
		sClickCount++;
		if (sClickCount >= count) {
			sClickCount = 0;
			Toast.makeText(view.getContext(), "vercode " + getVersionCode() + " channel " + getChannle(),
					Toast.LENGTH_SHORT).show();
		}
	}

	public static boolean isInstallWinXin() {
		try {
			// Looks up a fixed package name; a failed lookup means not installed.
			getContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** 小编/达人进作者页, 其他进用户页 */
	public static void openPeopleMyOrAuthor(Activity activity, String id, String role) {
		// Any other role, including null, opens the user page.
		if ("editor".equals(role) || "author".equals(role)) {
			openPeople(activity, id);
		} else {
			openPeopleMy(activity, id);
		}
	}

	public static void openPeople(Activity activity, String id) {
		openPeople(activity, id, PeoplePageAuthor.class);
	}

	public static void openPeopleMy(Activity activity, String id) {
		openPeople(activity, id, PeoplePageMy.class);
	}

	private static void openPeople(Activity activity, String id, Class<?> page) {
		Intent intent = new Intent(activity, page);
		// Both pages receive the id under the extra "authorObj".
		intent.putExtra("authorObj", id);
		startActivityNextAnim(intent, activity);
	}

	/** 头像角标: 小编 / 达人, 其他不显示 */
	public static void setUserHeaderRank(ImageView imageView, String role) {
		if ("editor".equals(role)) {
			imageView.setVisibility(android.view.View.VISIBLE);
			imageView.setImageResource(R.drawable.new_first_page_shuangguan);
		} else if ("author".equals(role)) {
			imageView.setVisibility(android.view.View.VISIBLE);
			imageView.setImageResource(R.drawable.new_first_page_v);
		} else {
			imageView.setVisibility(android.view.View.GONE);
		}
	}

	public static void showDlgWithLinkText(Activity activity, TextView textView, String message) {
		com.velnovo.beauty.utils.UIUtils.showDlgWithLinkText(activity, textView, message);
	}

	public static int getVersionCode() {
		try {
			return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getVERSION() {
		return Build.VERSION.RELEASE;
	}

	public static String getUID() {
		return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** 友盟渠道 (manifest meta-data UMENG_CHANNEL) */
	public static String getChannle() {
		try {
			ApplicationInfo info = getContext().getPackageManager()
					.getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
			// No meta-data, or no such key, yields "".
			Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
			return channel == null ? "" : channel.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
