/*
 * Signs a user in either with a username and password or through QQ, WeChat or Weibo
 * authorization, then writes the returned profile into the "user" SharedPreferences and closes the
 * screen. Password login encrypts the password with DES3, Base64-encodes and URL-encodes it into
 * GlobConsts.LOGIN_URL. Each third-party path first resolves an id, nickname and avatar and passes
 * them to RegUser, which calls GlobConsts.THREE_LOGIN_URL. QQ replies arrive at
 * onComplete(Object), Weibo goes through onActivityResult into the SSO handler and then
 * onComplete(Bundle), and OnWechatLogin, which nothing in this class calls, takes a WeChat
 * authorization code. The login button shows a busy label while login or RegUser runs and is reset
 * on each of their failure branches.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.OnLoginListener;
import com.velnovo.beauty.adapter.SignupPage;
import com.velnovo.beauty.util.DES3;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.StringUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;

import org.apache.http.Header;
import org.bouncycastle.util.encoders.Base64;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, Handler callback for handler1, Weibo auth listener and QQ UI
 * listener, so the two onComplete overloads are told apart only by parameter type: Bundle for
 * Weibo, Object for QQ.
 */
@SuppressLint("HandlerLeak")
public class LoginActivity extends Activity implements View.OnClickListener,
		Handler.Callback, WeiboAuthListener, IUiListener{

	/**
	 * These codes are what handleMessage(Message) switches on for messages sent to handler1; they
	 * start at 2 and so do not collide with codes 0 and 1 of the separate anonymous handler.
	 */
	private static final int MSG_AUTH_CANCEL = 2;
	private static final int MSG_AUTH_ERROR = 3;
	private static final int MSG_AUTH_COMPLETE = 4;

	private Button btn_login;
	private Button btn_regist1;
	private Button forget_password;
	private ImageButton ibtn_qq;
	private ImageButton ib_tn_weixin;
	private ImageButton ibtn_weibo;
	private EditText et_userName;
	private EditText et_password;
	private ImageView btn_back;
	String jsonString = "";

	/** 定义SCOPE */
	String SCOPE = "get_user_info,get_simple_userinfo";

	/**
	 * Read only for MSG_AUTH_COMPLETE; while it is null, an auth-complete message shows its toast
	 * but never opens a SignupPage.
	 */
	private OnLoginListener signupListener;

	/**
	 * 将OnLoginListener传递进来用于执行 OnLoginListener.onSignin方法
	 */
	public void setOnLoginListener(OnLoginListener l) {
		signupListener = l;
	}
	/**
	 * Separate from handler1: code 1 closes the screen unconditionally, while code 0 closes it
	 * only when status equals "ok".
	 */
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				if (status.equals("ok")) {
					finish();
				}
				break;
			case 1:
				finish();
				break;
			}

		}

	};

	/**
	 * Static reference to the latest created instance, set at the end of onCreate and cleared in
	 * onDestroy.
	 */
	public static LoginActivity loginAct;
	private String status;
	/**
	 * Re-read at the start of every onClick, so the offline checks there reflect connectivity at
	 * the moment of the tap, not at creation.
	 */
	private NetworkInfo netinfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		ConnectivityManager NW = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		netinfo = NW.getActiveNetworkInfo();
		// 创建微博授权信息对象
		mWeiboAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
				"http://www.baidu.com", "all");
		// 创建微博授权Handler
		mWeiboSsoHandler = new SsoHandler(this, mWeiboAuthInfo);
		// Wraps this activity as the Handler.Callback, so messages sent to handler1 run
		// handleMessage(Message) on the thread that created it, here the UI thread.
		handler1 = new Handler(this);

		et_userName = (EditText) findViewById(R.id.et_userName);
		et_userName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
				} else {
					// The length checks fire only when focus leaves a field and only warn;
					// checkEdit blocks just empty input, so a three-character name like "abc"
					// still gets submitted.
					if (et_userName.getText().toString().trim().length() < 4) {
						Toast.makeText(LoginActivity.this, "用户名不能小于4个字符", 0)
								.show();
					}
				}
			}
		});

		et_password = (EditText) findViewById(R.id.et_password);
		et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
				} else {
					if (et_password.getText().toString().trim().length() < 6) {
						Toast.makeText(LoginActivity.this, "密码不能小于6个字符", 0)
								.show();
					}
				}
			}
		});

		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);

		btn_regist1 = (Button) findViewById(R.id.btn_regist1);
		btn_regist1.setOnClickListener(this);

		forget_password = (Button) findViewById(R.id.forget_password);
		forget_password.setOnClickListener(this);

		ibtn_qq = (ImageButton) findViewById(R.id.ibtn_qq);
		ibtn_qq.setOnClickListener(this);
		ib_tn_weixin = (ImageButton) findViewById(R.id.ib_tn_weixin);
		ib_tn_weixin.setOnClickListener(this);

		ibtn_weibo = (ImageButton) findViewById(R.id.ibtn_weibo);
		ibtn_weibo.setOnClickListener(this);

		// Published only after every view is bound and listened to.
		loginAct = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The identity check keeps a newer instance, created before this one is destroyed, from
		// losing its static reference.
		if (loginAct == this) {
			loginAct = null;
		}
	}

	@Override
	public void onClick(View v) {
		// A null active network means offline; every network-bound branch below then shows a toast
		// and returns before sending anything.
		netinfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		switch (v.getId()) {
		case R.id.btn_back:// 返回按钮
			finish();
			break;
		case R.id.btn_login:// 登录按钮

			MobclickAgent.onEvent(this, "loginclcik");
			boolean result = checkEdit();// 对用户名和密码的约定
			if (result) {
				// login throws checked exceptions from encryption or URL encoding; this catch
				// resets the busy button it had already set.
				try {
					
					if (netinfo == null) {
						ToastUtils.show(this, "无网络");
						return;
					} else {
						login(et_userName.getText().toString(),
								et_password.getText().toString());// 登录方法
					}

				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show(this, "登录失败,请重试");
					UIUtils.btnShape(btn_login, "登录");
				}
			}
			break;
		case R.id.btn_regist1:// 注册跳转

			MobclickAgent.onEvent(this, "registerclick");
			Intent intent_loginterater = new Intent(this, RegistActivity.class);
			// 打开新Activity后销毁此Activity
			UIUtils.startActivityNextAnimAndFinish(intent_loginterater, this);

			break;
		case R.id.forget_password:// 忘记密码跳转

			Intent intent_forget = new Intent(this,
					ForgetPasswordActivity.class);
			startActivity(intent_forget);
			break;

		case R.id.ibtn_qq:
			// 友盟统计
			MobclickAgent.onEvent(this, "login3click","qq");

			if (netinfo == null) {
				ToastUtils.show(this, "无网络");
				return;
			} else {
				// Uses the Tencent instance held statically by HomeActivity; passing this as
				// listener routes both the login reply and the later user-info reply to
				// onComplete(Object).
				HomeActivity.mTencent
						.login(this, "get_user_info,get_simple_userinfo", this);
			}
			break;
		case R.id.ib_tn_weixin:
			// The install check comes before the analytics event and the network check, so a
			// device without the client records no event.
			if (!UIUtils.isInstallWinXin()) {
				ToastUtils.show(this, "您没有安装微信客户端哦!");
				return;
			}
			
			// 友盟统计
			MobclickAgent.onEvent(this, "login3click","weixin");
			

			if (netinfo == null) {
				ToastUtils.show(this, "无网络");
				return;
			}

			// send oauth request
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "beauty"; 
			HomeActivity.mWeixinAPI.sendReq(req);
			break;
		case R.id.ibtn_weibo:
			// 友盟统计
			MobclickAgent.onEvent(this, "login3click","weibo");

			if (netinfo == null) {
				ToastUtils.show(this, "无网络");
				return;
			} else {
				// The result comes back through onActivityResult, which hands it to the SSO
				// handler, which calls onComplete(Bundle) or onWeiboException.
				mWeiboSsoHandler.authorize(this);
			}
			break;
		}
	}

	// 处理授权结果消息的Handler对象
	private Handler handler1;
	/* 新浪微博的SSO授权Handler, 记住要在回调中判断是否为null */
	private SsoHandler mWeiboSsoHandler;

	/* 新浪的认证信息 */

	private AuthInfo mWeiboAuthInfo;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO 授权回调
		// 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
		if (mWeiboSsoHandler != null) {
			// Without this forwarding the SSO handler never sees the result and no Weibo callback
			// fires.
			mWeiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	// QQ登录及请求用户信息后的回调
	@Override
	public void onComplete(Object response) {
		// Serves two replies in turn: the login reply carrying access_token starts getUserInfo
		// with this same listener, and the second reply carrying nickname and figureurl_qq_2 goes
		// to RegUser with the QQ openid. A nonzero ret or missing keys end silently.
		JSONObject jsResp = (JSONObject) response;
		try {
			int ret = jsResp.getInt("ret");
			if (ret == 0) {
				if (jsResp.has("access_token")) {
					UserInfo info = new UserInfo(this,
							HomeActivity.mTencent.getQQToken());
					info.getUserInfo(this);
				} else if (jsResp.has("nickname")
						&& jsResp.has("figureurl_qq_2")) {
					String nickname = jsResp.getString("nickname");
					String avatar = jsResp.getString("figureurl_qq_2");
					RegUser(HomeActivity.mTencent.getOpenId(), "QQ", StringUrlUtils.getEcodeUrlTwo(nickname), avatar);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}     
	}

	@Override
	public void onError(UiError e) {

	}

	@Override
	public void onCancel() {

	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_AUTH_CANCEL:
			Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT)
					.show();
			break;
		case MSG_AUTH_ERROR:
			Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT)
					.show();
			break;
		case MSG_AUTH_COMPLETE:
			Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT)
					.show();
			// msg.obj must be an Object[] holding the platform name at index 0 and the result map
			// at index 1; any other shape throws ClassCastException here.
			Object[] objs = (Object[]) msg.obj;
			String platform = (String) objs[0];
			@SuppressWarnings("unchecked")
			HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
			// A true return from onSignin is what opens the SignupPage for that platform.
			if (signupListener != null && signupListener.onSignin(platform, res)) {
				SignupPage signupPage = new SignupPage();
				signupPage.setOnLoginListener(signupListener);
				signupPage.setPlatform(platform);
				signupPage.show(this, null);
			}
			break;	
		
		}
		// Returning false lets Handler fall through to its own handleMessage, which does nothing
		// for the plain handler1.
		return false;
	}

	/**
	 * 对用户名和密码输入框，进行约束
	 * 
	 * @return 用户名和密码都不为空时返回true
	 */
	private boolean checkEdit() {
		// Input is trimmed first, so whitespace-only counts as empty; only the first empty field
		// is reported, the username taking priority.
		boolean result = false;
		if (et_userName.getText().toString().trim().equals("")) {
			Toast.makeText(this, "用户名不能为空", 0).show();
		} else if (et_password.getText().toString().trim().equals("")) {
			Toast.makeText(this, "密码不能为空", 0).show();
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 登录方法
	 * 
	 * @param user_login
	 * @param user_password
	 * @throws Exception
	 */
	private void login(String user_login, String user_password)
			throws Exception {
		// The busy label is set before encryption, so a throw here is reset by the catch in
		// onClick.
		UIUtils.btnShapeSelect(btn_login, "登录中...");
		// getBytes uses the platform default charset; the ciphertext is Base64-encoded and then
		// escaped by getEcodeUrlThree, while the username is URL-encoded as UTF-8.
		byte[] encrypted = DES3.encryptMode(DES3.keyBytes,
				user_password.getBytes());
		String password = new String(Base64.encode(encrypted));
		password = StringUrlUtils.getEcodeUrlThree(password);
		String url = String.format(GlobConsts.LOGIN_URL, URLEncoder.encode(user_login, "UTF-8"), password);
		AsyncHttpClient client = new AsyncHttpClient();
		// Both parameters are already encoded, so client-side encoding is turned off to avoid
		// escaping their percent signs a second time.
		client.setURLEncodingEnabled(false);
		client.get(url, new AsyncHttpResponseHandler() {

			/**
			 * statusCode成功返回的http状态码 headers服务器返回的http头消息 responseBody 服务器返回的消息体
			 */

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				try {
					String jsonString = new String(responseBody);
					JSONObject jsonObject = new JSONObject(jsonString);
					// Any result other than "ok" is treated as bad credentials: both fields are
					// cleared and the button reset.
					if (jsonObject.getString("result").equals("ok")) {
						JSONObject user = jsonObject.getJSONObject("user");
						// 将个人信息保存到sharedpreferences中
						SharedPreferences sp = getSharedPreferences("user",
								MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("id", user.getString("id"));
						editor.putString("nickname", user.getString("nickname"));
						editor.putString("avatar", user.getString("avatar"));
						editor.putString("role", user.getString("role"));
						String followme_count = user
								.getString("followme_count");
						// An empty follower count is stored as "0".
						if (TextUtils.isEmpty(followme_count)) {
							followme_count = "0";
						}
						// Here the key carries the user id as suffix, e.g. "followme_count42",
						// whereas RegUser writes the plain key "followme_count".
						editor.putString("followme_count" + user.getString("id"), followme_count);
						editor.putString("score", user.getString("score"));
						editor.putString("rank", user.getString("rank"));
						editor.putString("background",
								user.getString("background"));
						editor.putString("description",
								user.getString("description"));
						// Empty name, mobile or address values are stored as ""; a missing key
						// makes getString throw and lands in the catch below.
						editor.putString("name", StringUtils.isEmpty(user
								.getString("name")) ? "" : user
								.getString("name"));
						editor.putString("mobile", StringUtils.isEmpty(user
								.getString("mobile")) ? "" : user
								.getString("mobile"));
						editor.putString("address", StringUtils.isEmpty(user
								.getString("address")) ? "" : user
								.getString("address"));
						
						// "from" is written only when present; otherwise any earlier value in the
						// preferences stays, since the editor clears nothing.
						if (user != null && user.has("from")) {
							editor.putString("from", user.getString("from"));
						}
						
						// commit writes synchronously, so the profile is stored before finish
						// closes the screen.
						editor.commit();
						
						// Registers the user id as push alias; the callback ignores the result.
						JPushInterface.setAlias(LoginActivity.this, user.getString("id"), new TagAliasCallback() {
							
							@Override
							public void gotResult(int responseCode, String alias, Set<String> tags) {

						}
						});
						finish();
					} else {
						Toast.makeText(LoginActivity.this.getApplicationContext(), "您输入用户名或密码有误，请重新输入", 0).show();
						et_userName.setText("");
						et_password.setText("");
						UIUtils.btnShape(btn_login, "登录");
					}
				} catch (Exception e) {
					// Unparsable responses and missing profile keys get the same message and reset
					// as a rejected login.
					ToastUtils.show(LoginActivity.this, "您输入用户名或密码有误，请重新输入");
					et_userName.setText("");
					et_password.setText("");
					UIUtils.btnShape(btn_login, "登录");
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// Transport or HTTP failure leaves the fields intact and only resets the button.
				ToastUtils.show(LoginActivity.this, "网络异常,请检查网络重试...");
				UIUtils.btnShape(btn_login, "登录");
			}
		});
	}
	
	/**
	 * 微博授权完成时，该函数被调用。
	 * 
	 * @see {@link Activity#onActivityResult}
	 */
	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		Oauth2AccessToken mWeiboAccessToken = Oauth2AccessToken
				.parseAccessToken(values);
		// Only a valid session triggers the profile lookup; a non-numeric uid would make parseLong
		// throw, and nothing here catches it.
		if (mWeiboAccessToken.isSessionValid()) {

			UsersAPI ui = new UsersAPI(this, "YOUR_WEIBO_APP_KEY",
					mWeiboAccessToken);
			long uid = Long.parseLong(mWeiboAccessToken.getUid());
			ui.show(uid, mListener);

		}
	}

	/**
	 * 授权发生错误时，该回调被调用
	 * 
	 */
	@Override
	public void onWeiboException(WeiboException e) {
	}

	/**
	 * 用于获取用户信息的接口回调
	 */
	private RequestListener mListener = new RequestListener() {
		@Override
		public void onComplete(String response) {
			// The Weibo profile must yield non-empty idstr, screen_name and profile_image_url, or
			// no login request is sent.
			if (!TextUtils.isEmpty(response)) {
				try {
					// 将JSON串解析成JSONObject
					JSONObject data = new JSONObject(response);
					String id = data.getString("idstr");
					String nickname = data.getString("screen_name");
					String avatar = data.getString("profile_image_url");
					if ((!TextUtils.isEmpty(id)
							&& !TextUtils.isEmpty(nickname) && !TextUtils
								.isEmpty(avatar))) {
						RegUser(id, "WB", StringUrlUtils.getEcodeUrlTwo(nickname), avatar);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
		}
	};

	/**
	 * Arguments fill THREE_LOGIN_URL in the order id, nickname, from, avatar; callers pass the
	 * nickname already encoded by getEcodeUrlTwo, and this client keeps its default URL encoding,
	 * unlike login.
	 */
	protected void RegUser(String id, String from, String nickname,
			String avatar) {
		String url = String.format(GlobConsts.THREE_LOGIN_URL, id, nickname,
				from, avatar);
		UIUtils.btnShapeSelect(btn_login, "登录中...");
		// 发送请求
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(url, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				String msg = new String(responseBody);
				try {
					JSONObject data = new JSONObject(msg);
					// The user object is read before result is checked, so a reply without "user"
					// goes to the catch and shows the same timeout message as a failed result.
					JSONObject user = data.getJSONObject("user");
					if (data.getString("result").equals("ok")) {
						// 将个人信息保存到sharedpreferences中
						SharedPreferences sp = getSharedPreferences("user",
								MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("id", user.getString("id"));
						editor.putString("nickname", user.getString("nickname"));
						editor.putString("avatar", user.getString("avatar"));
						// A third-party login stores an empty password and records the source tag
						// passed by the caller, e.g. "QQ", "WB" or "WX".
						editor.putString("password", "");
						editor.putString("role", user.getString("role"));
						editor.putString("from", from);
						String followme_count = user
								.getString("followme_count");
						if (TextUtils.isEmpty(followme_count)) {
							followme_count = "0";
						}
						// Plain key without the id suffix used by login.
						editor.putString("followme_count", followme_count);
						editor.putString("score", user.getString("score"));
						editor.putString("rank", user.getString("rank"));
						editor.putString("background",
								user.getString("background"));
						editor.putString("name", StringUtils.isEmpty(user
								.getString("name")) ? "" : user
								.getString("name"));
						editor.putString("mobile", StringUtils.isEmpty(user
								.getString("mobile")) ? "" : user
								.getString("mobile"));
						editor.putString("address", StringUtils.isEmpty(user
								.getString("address")) ? "" : user
								.getString("address"));
						editor.commit();
						finish();
					} else {
						UIUtils.btnShape(btn_login, "登录");
						ToastUtils.show(LoginActivity.this, "登录链接超时,请重新登录");
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show(LoginActivity.this, "登录链接超时,请重新登录");
					UIUtils.btnShape(btn_login, "登录");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				ToastUtils.show(LoginActivity.this, "登录链接超时,请重新登录");
				UIUtils.btnShape(btn_login, "登录");
			}

		});
	}

	/**
	 * 用微信授权返回的code换取access_token并获取用户信息后登录
	 * 
	 * @param code
	 */
	public void OnWechatLogin(String code) {

		// First exchanges the code for access_token and openid, then fetches the profile with them
		// and calls RegUser with the openid as id and "WX" as source. Only a parse error on the
		// first reply shows a toast; HTTP failures on either request are just logged.
		String url = String
				.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=%s&grant_type=authorization_code",
						code);
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(url, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				String msg = new String(responseBody);
				try {
					JSONObject data = new JSONObject(msg);
					String access_token = data.getString("access_token");
					String openid = data.getString("openid");
					// Both values must be non-empty before the profile request is made; openid is
					// captured by the inner handler for RegUser.
					if (!TextUtils.isEmpty(access_token)
							&& !TextUtils.isEmpty(openid)) {
						String url_user = String
								.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
										access_token, openid);
						AsyncHttpClient client_user = new AsyncHttpClient();
						client_user.get(url_user,
								new AsyncHttpResponseHandler() {

									@Override
									public void onSuccess(int statusCode,
											Header[] headers, byte[] responseBody) {
										String msg_user = new String(
												responseBody);
										try {
											JSONObject data_user = new JSONObject(
													msg_user);
											String nickname = data_user
													.getString("nickname");
											String avatar = data_user
													.getString("headimgurl");
											// Profile data is used only when both nickname and
											// headimgurl are non-empty; otherwise the flow stops
											// without feedback.
											if ((!TextUtils.isEmpty(nickname)
													&& !TextUtils
															.isEmpty(avatar))) {
												RegUser(openid, "WX", StringUrlUtils.getEcodeUrlTwo(nickname),
														avatar);
											}
										} catch (Exception e_user) {
											e_user.printStackTrace();
										}

									}

									@Override
									public void onFailure(int statusCode,
											Header[] headers,
											byte[] responseBody, Throwable error) {
										String msg = responseBody == null ? "" : new String(responseBody);
										// The response body serves as both log tag and message,
										// and is "" when no body arrived.
										Log.v(msg, msg);
									}

								});

					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show(LoginActivity.this, "微信登录失败,请重试");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				String msg = responseBody == null ? "" : new String(responseBody);
				Log.v(msg, msg);
			}
		});

	}
}
