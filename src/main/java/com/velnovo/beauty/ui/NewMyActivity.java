/*
 * Shows the user's profile screen: a pull-to-zoom list whose header holds the avatar, nickname,
 * score, rank and a daily sign-in button, and whose rows open the user's sections. onCreate builds
 * the list, header and click wiring once. onResume fills the header from the user-info preferences
 * and, when a user ID is present, refreshes those preferences from the server, after which a
 * Handler message rewrites score and rank. Sign-in switches the button at once, sends the request,
 * then either records the sign-in locally or switches the button back.
 */
package com.velnovo.beauty.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.R;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.NewAuthor;
import com.velnovo.beauty.biz.SignInDbDao;
import com.velnovo.beauty.ui.wxapi.PullToZoomListView;
import com.velnovo.beauty.util.DataUtils;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.HttpUtils1;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMyActivity extends Activity implements View.OnClickListener,PullToZoomListView.PullToZoomListViewListener {
	/**
	 * Row codes that event() compares with the raw click position; CHANGEIMAGE also serves as the
	 * message code the Handler reacts to.
	 */
	private static final int CHANGEIMAGE=0;
	private static final int BEAUTYBOX=1;
	private static final int HOME_PAGE=2;
	private static final int DISCUSS=3;
	private static final int COLLECT=4;
	private static final int MYSATTENTION=5;
	private static final int SCORE_BUY=6;
	private static final int FOR_MY_MAKEUP_LOOK=7;

	private static final int PHOTO_REQUEST_GALLERY = 2;

	private TextView tv_nickname;
	private TextView tv_activity_score;
	private TextView tv_activity_my_rank;
	private ImageView iv_activity_score;
	private Button bt_activity_qiandao;
	private Intent intent;
	private File file;
	private ImageView headerView;
	private ImageView iv_shezhi;
	/**
	 * ids and strs are parallel arrays of seven entries in the same order; the adapter reads both
	 * at the same position, so they must stay equal in length.
	 */
	private int[] ids;
	private String[] strs;
	private CircleImageView img_user_icon;
	private AsyncHttpClient client;
	private LinearLayout ll_register_score;
	private SignInDbDao dao;
	private ScaleAnimation animation1;
	private TranslateAnimation animation;
	private AnimationSet set;
	private Button btn_login;

	boolean bool = true;
	/**
	 * Copied from the list once the header height is set in initListView; openAnimation uses it to
	 * place its vertical path.
	 */
	private int headerHeight;
	private List<HashMap<String,Object>> listItem = new ArrayList<HashMap<String,Object>>();

	private PullToZoomListView mListView;

	private MessageListAdapter mAdapter;

	private View mHeaderView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_my);
		initListView();
	}

	/**
	 * Order matters: getData fills the arrays the adapter counts, and the header must be inflated
	 * before findId looks views up inside it and before it is added to the header container.
	 */
	private void initListView() {
		getData();
		mListView = (PullToZoomListView)findViewById(R.id.listView01);
		mAdapter = new MessageListAdapter();
		mListView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		mListView.getHeaderView().setImageResource(getResources().getColor(R.color.red_tao));
		// 260 dp becomes pixels, e.g. 780 px at a density of 3.
		mListView.setmHeaderHeight(UIUtils.dip2px(this, 260));
		mHeaderView = getLayoutInflater().inflate(R.layout.layout_story_userinfo, null);
		findId();
		event();
		mListView.getHeaderContainer().addView(mHeaderView);
		mListView.setHeaderView();
		mListView.setPullToZoomListViewListener(this);
		mListView.setAdapter(mAdapter);
		headerHeight = mListView.getmHeaderHeight();
	}

	/**
	 * Each lookup runs against the inflated header, not the activity layout, because these views
	 * exist only inside mHeaderView.
	 */
	private void findId(){
		iv_shezhi = (ImageView)mHeaderView.findViewById(R.id.iv_shezhi);
		tv_activity_score = (TextView) mHeaderView.findViewById(R.id.tv_activity_score);
		iv_activity_score = (ImageView) mHeaderView.findViewById(R.id.iv_activity_score);
		bt_activity_qiandao = (Button) mHeaderView.findViewById(R.id.bt_activity_qiandao);
		img_user_icon = (CircleImageView) mHeaderView.findViewById(R.id.img_user_icon);
		tv_nickname = (TextView)mHeaderView.findViewById(R.id.tv_nickname);
		tv_activity_my_rank = (TextView) mHeaderView.findViewById(R.id.tv_activity_my_rank);
		ll_register_score = (LinearLayout) mHeaderView.findViewById(R.id.ll_register_score);
		btn_login = (Button)mHeaderView.findViewById(R.id.btn_login);
		iv_shezhi.setOnClickListener(this);
		bt_activity_qiandao.setOnClickListener(this);
		img_user_icon.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		tv_activity_score.setOnClickListener(this);
		iv_activity_score.setOnClickListener(this);
		tv_nickname.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		String nickname = UIUtils.getUserInfo().getString("nickname", "");
		String avatar = UIUtils.getUserInfo().getString("avatar", "");
		// An empty user ID means no one is logged in; dao is created only in this branch, and the
		// sign-in click later relies on it existing.
		if(!UIUtils.getUserID().isEmpty()){
			dao = new SignInDbDao(this);
			UIUtils.getInstance().displayImage(avatar, img_user_icon,PictureOption.getSimpleOptions());
			TextView tv_nickname = (TextView)findViewById(R.id.tv_nickname);
			tv_activity_my_rank.setVisibility(View.VISIBLE);
			tv_nickname.setVisibility(View.VISIBLE);
			ll_register_score.setVisibility(View.VISIBLE);
			tv_nickname.setVisibility(View.VISIBLE);
			btn_login.setVisibility(View.GONE);
			// The text, colour and selected state all come from the same check of today's date, so
			// the button is either fully signed or fully unsigned.
			bt_activity_qiandao.setText(dao.isSignIn(DataUtils.getNowFormatTime())?"已签到":"签到");
			bt_activity_qiandao.setTextColor(dao.isSignIn(DataUtils.getNowFormatTime())?getResources().getColor(R.color.white):getResources().getColor(R.color.logincolor));
			bt_activity_qiandao.setSelected(dao.isSignIn(DataUtils.getNowFormatTime()));
			tv_nickname.setText(nickname);
			tv_activity_score.setText(UIUtils.getUserInfo().getString("score", ""));
			tv_activity_my_rank.setText(UIUtils.getUserInfo().getString("rank", ""));
			// The header first shows the cached values, and this request then replaces them once
			// the server answers.
			getDataFromNet();
		}else {
			bt_activity_qiandao.setSelected(false);
			bt_activity_qiandao.setText("签到");
			bt_activity_qiandao.setTextColor(getResources().getColor(R.color.logincolor));
			Picasso.with(getApplicationContext())
					.load(R.drawable.logo)
					.placeholder(R.drawable.logo)
					.error(R.drawable.logo).into(img_user_icon);
			TextView tv_nickname = (TextView)findViewById(R.id.tv_nickname);
			ll_register_score.setVisibility(View.GONE);
			tv_nickname.setVisibility(View.INVISIBLE);
			tv_activity_my_rank.setVisibility(View.GONE);
			btn_login.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * The client is created lazily and reused on every onResume, so repeated visits share one
	 * AsyncHttpClient.
	 */
	private void getDataFromNet() {
		if(client == null){
			client = new AsyncHttpClient();
		}
		client.get(String.format(GlobConsts.MY,UIUtils.getUserID()),new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
				String str = new String(responseBody);
				// Only a response that passes checkJsonTwo is parsed; anything else leaves the
				// stored preferences as they were.
				if (UIUtils.checkJsonTwo(str)) {
					Gson gson=new Gson();
					NewAuthor lists = gson.fromJson(str, 
							NewAuthor.class);
					SharedPreferences.Editor editor = UIUtils.getUserInfo().edit();
					// Both scores must be decimal integer strings, since Integer.valueOf throws on
					// anything else.
					Integer score1 = Integer.valueOf(UIUtils.getUserInfo().getString("score", "0"));
					Integer score2 = Integer.valueOf(lists.score);
					editor.putString("id", lists.id);
					editor.putString("nickname", lists.nickname);
					editor.putString("avatar", lists.avatar);
					editor.putString("role", lists.role);
					String followme_count = lists.followme_count;
					if(TextUtils.isEmpty(followme_count)){
					}
					editor.putString("followme_count",(score1<=score2?score2:score1)+"");
					editor.putString("score",lists.score);
					editor.putString("rank",lists.rank);
					editor.putString("background",lists.background);
					editor.putString("address",lists.address);
					// commit writes synchronously, so the preferences already hold the new score
					// and rank when the Handler reads them.
					editor.commit();
					// The header is not updated here directly; the Handler rereads score and rank
					// from the preferences.
					hand.sendEmptyMessage(CHANGEIMAGE);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {


			}
		});
	}
	private void event() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// isTouch is set by the list through the isTouch callback, and clicks are ignored
				// while it is false.
				if(isTouch){
					if(UIUtils.getUserID().isEmpty()){
						ToastUtils.show(NewMyActivity.this, "请登录");
					}else{
						// position is compared as delivered by the list with the row constants, so
						// any change to the header or row order has to stay in step with those
						// constants.
						switch (position) {
							case MYSATTENTION:
								intent = new Intent(NewMyActivity.this,MyAttention.class);
								startActivity(intent);
								break;
							case BEAUTYBOX:
								intent = new Intent(NewMyActivity.this,MyMakeupBox.class);
								startActivity(intent);
								break;
							case HOME_PAGE:
								UIUtils.openPeopleMyOrAuthor(NewMyActivity.this,UIUtils.getUserID(), UIUtils.getUserInfo().getString("role",""));
								break;
							case DISCUSS:
								intent = new Intent(NewMyActivity.this,NewMyMessageActivity.class);
								startActivity(intent);
								break;
							case COLLECT:
								intent = new Intent(NewMyActivity.this,Storeup.class);
								startActivity(intent);
								break;
							case SCORE_BUY:
								intent = new Intent(getApplicationContext(),WebActivity.class);
								intent.putExtra("title","我的积分兑换");
								intent.putExtra("isshow", true);
								intent.putExtra("content","http://app.example/beauty/exchange.html");
								startActivity(intent);
								break;
							case FOR_MY_MAKEUP_LOOK:
								intent = new Intent(NewMyActivity.this,TestOne.class);
								startActivity(intent);
								break;
						}
					}
				}
			}

		});
	}

	/**
	 * Row icons and labels are built in one place so their order stays aligned with the constants
	 * above.
	 */
	private void getData() {

		ids = new int[]{
				R.drawable.beautybox,
				R.drawable.home_page,
				R.drawable.discuss,
				R.drawable.collect,
				R.drawable.mysattention,
				R.drawable.scorebuy,
				R.drawable.for_my_makeup_look,
		};
		strs = new String[]{"我的美妆盒", "我的主页", "我的消息", "我的收藏", "我的关注", "我的积分兑换" ,"适合我的妆容"};
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			intent = new Intent(this,LoginActivity.class);
			startActivity(intent);
			break;

		// Nickname and avatar lead to the same profile screen and share the same login check.
		case R.id.tv_nickname:
			if (!UIUtils.getUserID().isEmpty()) {
				Intent intent = new Intent(this,PeopleInformation.class);
				startActivity(intent);
			}else{
				ToastUtils.show(this, "请登录");
			}
			break;
		case R.id.img_user_icon:
			if (!UIUtils.getUserID().isEmpty()) {
				Intent intent = new Intent(this,PeopleInformation.class);
				startActivity(intent);
			}else{
				ToastUtils.show(this, "请登录");
			}
			break;
		case R.id.iv_shezhi:
			intent = new Intent(NewMyActivity.this,InstallActivity.class);
            startActivity(intent);
			break;
		// The score icon and the score text behave the same way: they open the score details only
		// when logged in.
		case R.id.iv_activity_score:
			if(UIUtils.getUserID().isEmpty()){
				ToastUtils.show(this, "请登录");
				break;
			}
			intent = new Intent(NewMyActivity.this,ScoreInfo.class);
			startActivity(intent);
			break;
		case R.id.tv_activity_score:
			if(UIUtils.getUserID().isEmpty()){
				ToastUtils.show(this, "请登录");
				break;
			}
			intent = new Intent(NewMyActivity.this,ScoreInfo.class);
			startActivity(intent);
			break;
		case R.id.bt_activity_qiandao:
			if (UIUtils.getUserID().isEmpty()) {
				ToastUtils.show(this, "请登录");
			}else if(!dao.isSignIn(DataUtils.getNowFormatTime())){
				String url = String.format(GlobConsts.SIGNINCHECKIN, UIUtils.getUserID(),"");
				// The button is switched to the signed state before the request returns; each
				// failure path below switches it back.
				bt_activity_qiandao.setText("已签到");
				bt_activity_qiandao.setTextColor(getResources().getColor(R.color.white));
				bt_activity_qiandao.setSelected(true);
				@SuppressWarnings("unused")
				HttpUtils1 httpUtils1 = new HttpUtils1(this,url){
					@Override
					public void getResult(int statusCode, String str) {

						if(str!=null){
							try {
								JSONObject json=new JSONObject(str);
								String result = "";
								if (json!=null) {
									result = json.getString("result");
								}
								// On status 200 the local flags are cleared, today's date and the
								// returned score are stored, and a sign-in record is added, so the
								// next isSignIn check for today finds it.
								if(statusCode==200){
									dao.clearAllFlag();
									dao.upDateTime(DataUtils.getNowFormatTime());
									String score = json.getString("score");
									tv_activity_score.setText(score);
									// The score is kept in preferences as well, so the next
									// onResume shows it before the network refresh.
									UIUtils.getUserInfo().edit().putString("score", score).commit();
									ToastUtils.show(NewMyActivity.this, "签到成功");
									dao.add(UIUtils.getUserID(),DataUtils.getNowFormatTime(),DataUtils.getNowFormatInfoTime(),DataUtils.getNowLastDataLongTime(), 0, "2", UIUtils.getUserInfo().getString("score", ""), "签到");
								}else {
									ToastUtils.show(NewMyActivity.this, "签到失败:"+result);
									bt_activity_qiandao.setText("签到");
									bt_activity_qiandao.setTextColor(NewMyActivity.this.getResources().getColor(R.color.logincolor));
									bt_activity_qiandao.setSelected(false);
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}else {
							ToastUtils.show(NewMyActivity.this, "签到失败:网络异常");
							bt_activity_qiandao.setText("签到");
							bt_activity_qiandao.setTextColor(NewMyActivity.this.getResources().getColor(R.color.logincolor));
							bt_activity_qiandao.setSelected(false);
						}
					}};
			}
			break;
		}
	}

	/**
	 * Serves a fixed list of seven rows taken from strs and ids; getItem and getItemId are not
	 * used to pick rows.
	 */
	class MessageListAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return strs.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call and convertView is not reused, which is workable
			// for seven rows.
			View view = View.inflate(getApplicationContext(),R.layout.my_activity_item,null);
			ImageView beautybox = (ImageView) view.findViewById(R.id.beautybox);

			TextView btn_mybox = (TextView) view.findViewById(R.id.btn_mybox);
			View bg = view.findViewById(R.id.bg);
			// The separator view is shown only on rows 0, 2 and 6, which splits the list into
			// groups.
			if(position == 0 || position == 2 || position == 6){
				bg.setVisibility(View.VISIBLE);
			}else{
				bg.setVisibility(View.GONE);
			}
			beautybox.setBackgroundDrawable(getResources().getDrawable(ids[position]));
			btn_mybox.setText(strs[position]);
			return view;
		}

	}
	/**
	 * Reacts only to CHANGEIMAGE by copying score and rank from the preferences into the header;
	 * the null checks cover messages that arrive before findId has run.
	 */
	Handler hand = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case CHANGEIMAGE:
					if (tv_activity_score!= null) {
						tv_activity_score.setText(UIUtils.getUserInfo().getString("score", ""));
					}
					if(tv_activity_my_rank!=null){
						tv_activity_my_rank.setText(UIUtils.getUserInfo().getString("rank", ""));
					}
					break;
			}
		};
	};
	/**
	 * Moves the view along a three-point path over 600 ms after startOffSet: translationX goes
	 * from its current value to -280 and then to minus half the screen width minus 20 (e.g. -560
	 * on a 1080 px screen); translationY goes to headerHeight-100 and then to headerHeight-200;
	 * both scales go 0.5, 1.5, 0.5.
	 */
	public void openAnimation(final View iv,long startOffSet){

		final ObjectAnimator anim1 = ObjectAnimator.ofFloat(iv, "translationX", iv.getTranslationX(), -280,-UIUtils.getScreenWidth(this)/2-20);
		final ObjectAnimator anim2 = ObjectAnimator.ofFloat(iv, "translationY", iv.getTranslationY(), headerHeight-100,headerHeight-200);
		final ObjectAnimator anim3 = ObjectAnimator.ofFloat(iv, "scaleX", 0.5f,1.5f,0.5f);
		final ObjectAnimator anim4 = ObjectAnimator.ofFloat(iv, "scaleY", 0.5f,1.5f,0.5f);
		AnimatorSet animSet = new AnimatorSet();
		animSet.setDuration(600);
		animSet.setStartDelay(startOffSet);
		animSet.setInterpolator(new LinearInterpolator());
		animSet.playTogether(anim1,anim2,anim3,anim4);
		animSet.start();
		// The listener is added right after start(); it is still in place when the 600 ms set
		// ends, which is the only event it handles.
		animSet.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				// At the end the translation jumps back to zero over 1 ms, so the view returns to
				// where it started while keeping its final scale of 0.5.
				ObjectAnimator anim1 = ObjectAnimator.ofFloat(iv, "translationX",  iv.getTranslationX(),0);
				ObjectAnimator anim2 = ObjectAnimator.ofFloat(iv, "translationY",  iv.getTranslationY(),0);
				AnimatorSet animSet = new AnimatorSet();
				animSet.setDuration(1);
				animSet.setInterpolator(new LinearInterpolator());
				animSet.playTogether(anim1,anim2);
				animSet.start();
				hand.sendEmptyMessageDelayed(BEAUTYBOX, 1000);
			}
		});
	}
	/**
	 * Time of the last Back press that showed the exit toast; 0 means none yet.
	 */
	private long firstTime = 0;
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				long secondTime = System.currentTimeMillis();
				// Example: a press at 10000 ms with firstTime 0 gives a gap over 2000, so the
				// toast shows and firstTime becomes 10000; a press at 11500 gives a gap of 1500
				// and the process exits.
				if (secondTime - firstTime > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
					Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					firstTime = secondTime;// 更新firstTime
					return true;
				} else { // 两次按键小于2秒时，退出应用
					System.exit(0);
					return true;
				}
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onLoadMore() {

		mListView.setLoadFinish(true);
	}
	/**
	 * Set by the list's callback; it gates row clicks in event().
	 */
	private boolean isTouch;
	@Override
	public void isTouch(boolean bool) {
		isTouch = bool;
	}
}
