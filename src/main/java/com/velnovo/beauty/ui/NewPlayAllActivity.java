/*
 * Shows a tutorial play page with one or two swipeable tabs, each holding a video fragment, plus a
 * comment bar. getUrl reads the id and title from the Intent extras and builds the request URL
 * from them. event(String,int) parses the response into NewPlayAllBean, creates the fragments and
 * chooses the layout. init binds the views and sets up the pager, so it needs list, mTitles and
 * fromJson to be set by event(String,int) first. Page changes and screen-off events pause or
 * resume video, and onDestroy unregisters the screen listener.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseFragment;
import com.itheima.beauty.base.BaseFragmentActivity;
import com.velnovo.beauty.R;
import com.velnovo.beauty.bean.NewPlayAllBean;
import com.velnovo.beauty.broadcast.ScreenBroadcast;
import com.velnovo.beauty.fragment.MainPlayFragment;
import com.velnovo.beauty.fragment.StepPlayFragment;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.HideSoft;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.beauty.indicator.TabSlidingIndicator;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.widget.VideoView;

/**
 * 新的播放页
 *
 */
public class NewPlayAllActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

	private ViewPager mPager;
	private TabSlidingIndicator mIndicator;
	private String[] mTitles;
	private int main_id;
	private TextView tv_title;
	private String title;
	private ImageView btn_back;
	private int playId;
	private Gson gson;
	private NewPlayAllBean fromJson;
	private List<Fragment> list;
	private MainPlayFragment mainPlayFragment;
	private StepPlayFragment stepPlayFragment;
	//加入评论部分
	private VideoView myWebView;
	private View rlComment;
	private Button send_pie_item_content_btn;// 回复
	private EditText edit_pie_item_content;// 回复内容
	//判断是否在播放视频.切换fragment
	private int lastPosition = 0;
	private int count;
	//是否是第一次登入该页面
	 private boolean isFirst = true;
	//屏幕广播
	    private ScreenBroadcast screenBroadcast;
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	@Override
	protected void isEmpty(String json) {
		if(json!=null){
			if(json.contains("result")){
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					String result = jsonObject.getString("result");
					if (!"ok".equalsIgnoreCase(result)) {
						setISEMPTY(true);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			
			}
		}
	}

	private void event() {
		// The title from the Intent wins, and the bean's title is used only when that one is null
		// or empty.
		if (TextUtils.isEmpty(title) && fromJson != null) {
			title = fromJson.title;
		}
		tv_title.setText(title);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	public int getPlayId() {
		return playId;
	}
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void setData() {
		mPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
		mIndicator.setTextColor(UIUtils.getColor(R.color.tab_text_normal),
				UIUtils.getColor(R.color.top_color2));
		mIndicator.setViewPager(mPager);
		mIndicator.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	/**
	 * Stores the selected page in count, toggles playback in the fragment being left, and then has
	 * the new fragment load its data.
	 */
	@Override
	public void onPageSelected(int position) {
		setCount(position);
		BaseFragment baseFragment = (BaseFragment) list.get(position);
		// The toggling runs only with two tabs. lastPosition starts at 0, the initial page, so
		// the first move to page 1 takes the first branch.
		if(list.size()>1){
		// Moving from tab 0 to tab 1 hides the comment bar and calls isPauseOrPlay on the main
		// fragment, while moving from 1 to 0 does the same on the step fragment and shows the bar.
		// Each happens only if that fragment's VideoView is not null.
		if(position==1&&lastPosition==0){
			myWebView = mainPlayFragment.getMyWebView();
			if(myWebView!=null){
				rlComment.setVisibility(View.GONE);
				//暂停播放视频或继续播放
				mainPlayFragment.isPauseOrPlay();
			}
		}else if(position==0&&lastPosition==1){
			myWebView = stepPlayFragment.getMyWebView();
			if(myWebView!=null){
				//暂停播放视频或继续播放
				stepPlayFragment.isPauseOrPlay();
				rlComment.setVisibility(View.VISIBLE);
			}
		}
		lastPosition = position;
		}
		// checkPlay runs once, on the first visit to the step tab; with a single tab, position is
		// never 1, so the null stepPlayFragment is not reached.
		if(isFirst&&position==1){
			 stepPlayFragment.checkPlay();
			 isFirst = false;
				}
		baseFragment.loadData();
	}
	
	class MainPagerAdapter extends FragmentStatePagerAdapter {

		public MainPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}

		@Override
		public int getCount() {
			// Page count follows mTitles, which event(String,int) always builds with the same
			// length as list.
			return mTitles != null ? mTitles.length : 0;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles != null ? mTitles[position] : super
					.getPageTitle(position);
		}
	}
	public Button getReply() {
		return send_pie_item_content_btn;
	}

	public EditText getCommentEdit() {
		return edit_pie_item_content;
	}
	@Override
	public void event(String jsonObject,int id) {
		String json = jsonObject.toString();
		gson = new Gson();
		fromJson = gson.fromJson(json, NewPlayAllBean.class);
		list = new ArrayList<Fragment>();
		// With 0 or 1 videos there is one tab and the newplayall_activity_two layout; with 3
		// videos, for example, there are two tabs and newplayall_activity.
		if(fromJson.video.size()<=1){
			mTitles = new String[] { "完整教程" };
			mainPlayFragment = new MainPlayFragment();
			list.add(mainPlayFragment);
			main_id = R.layout.newplayall_activity_two;
		}else{
		mTitles = new String[] { "完整教程", "分布教程" };
		list = new ArrayList<Fragment>();
		mainPlayFragment = new MainPlayFragment();
		stepPlayFragment = new StepPlayFragment();
		list.add(mainPlayFragment);
		list.add(stepPlayFragment);
		main_id = R.layout.newplayall_activity;
		}
		//屏幕广播
		  screenBroadcast = new ScreenBroadcast(this);
	        // On screen off, isPauseOrPlay is called on each fragment that exists, so
	        // stepPlayFragment is skipped in the one-tab case.
	        screenBroadcast.begin(new ScreenBroadcast.ScreenStateListener() {
	            @Override
	            public void onScreenOff() {
	                if(stepPlayFragment!=null){
		                stepPlayFragment.isPauseOrPlay();  
	                }
	                if(mainPlayFragment!=null){
		                mainPlayFragment.isPauseOrPlay();  
	                }
	            }
	        });
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		 // Setting the field to null after unregistering means a second call does nothing.
		 if (screenBroadcast != null) {  
	        	screenBroadcast.unregisterListener();  
	        	screenBroadcast = null; 
		 }
	}

	public NewPlayAllBean getJsonData() {
		return fromJson;
	}

	@Override
	public int getId() {
		return main_id;
	}

	@Override
	public String getUrl() {
		// Reads id and title from the extras, so the Intent must carry a Bundle. playId set here
		// is also used by getSavaUrl and savaToLocation. The URL template gets the play id and
		// then the user id.
		HideSoft.hideSoftInput(this, new EditText(this));
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		playId = bundle.getInt("id");
		title = bundle.getString("title");
		String format = String.format(GlobConsts.NEWPLAYALL, playId,
				UIUtils.getUserID());
		return format;
	}

	@Override
	public String getSavaUrl() {
		UIUtils.showEnvironment(this);
		// The key is "NEWPLAYALL" plus playId, for example "NEWPLAYALL42", the same as
		// savaToLocation.
		return "NEWPLAYALL" + playId;
	}

	@Override
	public void init() {
		// The views must exist in whichever layout getId returned, since event() and setData use
		// them right away.
		mIndicator = (TabSlidingIndicator) findViewById(R.id.main_indicator);
		mPager = (ViewPager) findViewById(R.id.main_pager);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		//回复部分初始化
		send_pie_item_content_btn = (Button) findViewById(R.id.send_pie_item_content_btn);// 回复按钮
		edit_pie_item_content = (EditText) findViewById(R.id.edit_pie_item_content);// 回复内容
		//发表评论
		rlComment = findViewById(R.id.rl_comment);
		event();
		setData();
	}
	@Override
	public String savaToLocation() {
		
		return "NEWPLAYALL" + playId;
	}
}
