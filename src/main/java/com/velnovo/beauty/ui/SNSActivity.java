/*
 * Shows a three-tab community screen: a pager of three fragments, switched by swiping or by three
 * tab buttons, plus a publish button and a first-visit overlay. onCreate finds the views, starts a
 * loading animation and requests the category list. On success the JSON is parsed and cached; on
 * failure the cached copy is read. Both paths post message 0, and the handler then wires the
 * listeners and builds the pager on the main thread. The selected page index, the current category
 * name and the publish flag are static, so they outlive this instance and can be read through
 * getCount and the accessors.
 */
package com.velnovo.beauty.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.R;
import com.velnovo.beauty.adapter.SNSFragmentPagerAdapter;
import com.velnovo.beauty.util.CacheUtils;
import com.velnovo.beauty.util.IntentUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;

/**
 * 美圈
 * 
 */
public class SNSActivity extends FragmentActivity implements View.OnClickListener,ViewPager.OnPageChangeListener {

	/**
	 * Indices 0, 1 and 2 match the pie, bond and question tabs as bound in setupView. The same
	 * index picks the pager page and the element of array whose name becomes categroy.
	 */
	Button btns[] = new Button[3];
	ImageView imageviews[] = new ImageView[3];
	private ImageView ivCatchgirl;
	
	private Button btCatchgirl;
	private SNSPieFragment pieFragment;
	
	/**
	 * 美圈页切换页卡
	 */
	ViewPager viewPager;
	
	/**
	 * fragment数据集
	 */
	ArrayList<Fragment> list;
	
	/**
	 * 美圈页发布
	 */
	private Button btn_publish;
	
	/**
	 * Static so getCount can report the selected tab without an instance; it is not reset in
	 * onCreate, so a new instance starts from the last selected value.
	 */
	static int currentPageIndex = 0;
	
	/**
	 * 标注是否已打开发布(初始化值为：false)
	 */
	public static boolean isPublicOpenTopic = false;
	
	/**
	 * 加载进度条
	 */
	public static LinearLayout progress_ll;
	private ImageView imageView;
	public static AnimationDrawable ad;

	/**
	 * 当前页签的标签
	 */
	public static	String categroy;
	/**
	 * netinfo is captured once in onCreate and is not refreshed afterwards.
	 */
	private ConnectivityManager nw;
	private NetworkInfo netinfo;
	private AsyncHttpClient client ;
	private Intent intent ;
	
	/**
	 * Holds the category list from the server or the cache and stays null until a parse succeeds.
	 * Every read of it sits in a try block that swallows the resulting exception and leaves
	 * categroy unchanged.
	 */
	private JSONArray array;
	private static FrameLayout flCatchgirl;
	
	/**
	 * Created on the activity's thread, so the view work for message 0 runs on the UI thread.
	 * addListener runs first, and both steps need setupView to have filled btns and viewPager.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				addListener();
				setData();
				break;

			default:
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "barclick");
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		try{
			setContentView(R.layout.activity_sns);
			nw = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
			netinfo = nw.getActiveNetworkInfo();
			
			// init must come before getAttentonCount, which toggles flCatchgirl; pieFragment is
			// still null at this point, so its onResume is skipped.
			init();
			getAttentonCount();
			
			intent = new Intent(this,PublishTopic.class);
			client = new AsyncHttpClient();
			
			// setupView runs before the request is sent, so the views that addListener and setData
			// touch are in place when message 0 arrives.
			setupView();
			client.get("http://app-server.example/beauty/data.php?method=beautybar", new AsyncHttpResponseHandler(){
							@Override
							public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
								try{
									// new String decodes the body with the platform default
									// charset.
									String jsonString = new String(responseBody);
									// The raw response is cached only after it parses, so a later failed
									// request can fall back to it. If parsing throws, array stays
									// null and the message is still sent.
									array = new JSONArray(jsonString);
									WriteJsonObject.saveFile(jsonString ,Environment.getExternalStorageDirectory() + "/.Imageloader/json/" + "BEAUTYBAR");
								}catch(Exception e){
									e.printStackTrace();
								}
								Message message = new Message();
								message.what = 0;
								handler.sendMessage(message);
							}
							@Override
							public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
								try{
									// Whether or not a network was seen at creation, the cached
									// BEAUTYBAR file is the fallback. Without it a toast is shown
									// and message 0 is still sent with array null, so the pager
									// gets its adapter.
									if(netinfo==null){
										if(!new File(Environment.getExternalStorageDirectory() + "/.Imageloader/json/" + "BEAUTYBAR").exists()){
											Toast.makeText(SNSActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
											Message message = new Message();
											message.what = 0;
											handler.sendMessage(message);
										}else{
											try{
												// The cached text is parsed like a live response; if
												// reading or parsing fails, array stays null and
												// message 0 still follows.
												String sss = WriteJsonObject.readFile(Environment.getExternalStorageDirectory() + "/.Imageloader/json/" + "BEAUTYBAR").toString();
												array = new JSONArray(sss);
											}catch(Exception e){
												e.printStackTrace();
											}
											Message message = new Message();
											message.what = 0;
											handler.sendMessage(message);
										}
									}else{
										if(!new File(Environment.getExternalStorageDirectory() + "/.Imageloader/json/" + "BEAUTYBAR").exists()){
											Toast.makeText(SNSActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
											Message message = new Message();
											message.what = 0;
											handler.sendMessage(message);
										}else{
											try{
												String sss = WriteJsonObject.readFile(Environment.getExternalStorageDirectory() + "/.Imageloader/json/" + "BEAUTYBAR").toString();
												array = new JSONArray(sss);
											}catch(Exception e){
												e.printStackTrace();
											}
											Message message = new Message();
											message.what = 0;
											handler.sendMessage(message);
										}
									}
								}catch(Exception e){
									e.printStackTrace();
								}
							}
						});
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Shows the loading bar and starts the frame animation; both are held in static fields, so
	 * they are reachable outside this instance.
	 */
	private void init(){
		flCatchgirl = (FrameLayout) this.findViewById(R.id.fl_catchgirl);
		ivCatchgirl = (ImageView) this.findViewById(R.id.iv_catchgirl);
		btCatchgirl = (Button) this.findViewById(R.id.bt_catchgirl);
		imageView = (ImageView) this.findViewById(R.id.progress_image);
		progress_ll = (LinearLayout) this.findViewById(R.id.progress_ll);
		// 进度显示
		progress_ll.setVisibility(View.VISIBLE);
		imageView.setBackgroundResource(R.drawable.frame);
		ad = (AnimationDrawable) imageView.getBackground();
		ad.start();
		catchgirlEvent();
	}
	public FrameLayout getFlCatchgirl (){
		return flCatchgirl;
	}
	/**
	 * Called again from getAttentonCount each time the overlay is shown; setting a listener
	 * replaces the previous one rather than adding another.
	 */
	private void catchgirlEvent(){
		ivCatchgirl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				flCatchgirl.setVisibility(View.GONE);
			}
		});
		btCatchgirl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				IntentUtils.startActivity(SNSActivity.this, MoreSmallQ.class);
			}
		});
		
	}
	
	/**
	 * If array is null or empty, categroy keeps its previous value, which may come from an earlier
	 * instance since it is static, and the pager is still built. Pages are added in tab order: 0
	 * pie, 1 bond, 2 question.
	 */
	private void setData(){
		try {
			categroy = array.getJSONObject(0).getString("name");
		} catch (Exception e) {
			e.printStackTrace();
		}
		list = new ArrayList<Fragment>();
		pieFragment = new SNSPieFragment();
		SNSBeautyBondFragment beautyBondFragment = new SNSBeautyBondFragment();
		SNSQuestionFragment questionFragment = new SNSQuestionFragment();
		list.add(pieFragment);
		list.add(beautyBondFragment);
		list.add(questionFragment);
		SNSFragmentPagerAdapter snsFragmentPagerAdapter = new SNSFragmentPagerAdapter(this.getSupportFragmentManager(), list);
		viewPager.setAdapter(snsFragmentPagerAdapter);
	}
	
	/**
	 * Only reached from message 0, so tab clicks and swipes do nothing until the request has
	 * finished or fallen back to the cache.
	 */
	private void addListener(){
		btns[0].setOnClickListener(this);
		btns[1].setOnClickListener(this);
		btns[2].setOnClickListener(this);
		btn_publish.setOnClickListener(this);
		viewPager.setOnPageChangeListener(this);
	}
	
	private void setupView(){
		btn_publish = (Button)findViewById(R.id.btn_publish);
		viewPager = (ViewPager)findViewById(R.id.viewPager);
		btns[0] = (Button) findViewById(R.id.btn_sns_pie);
		btns[1] = (Button) findViewById(R.id.btn_sns_beautybond);
		btns[2] = (Button) findViewById(R.id.btn_sns_question);
		imageviews[0] = (ImageView) findViewById(R.id.sns_icon1);
		imageviews[1] = (ImageView) findViewById(R.id.sns_icon2);
		imageviews[2] = (ImageView) findViewById(R.id.sns_icon3);
	}
	/**
	 * ViewPager滑动状态改变时触发的事件监听
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	/**
	 * ViewPager滑动时触发的事件监听
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * ViewPager选择的页面监听
	 */
	@Override
	public void onPageSelected(int pageIndex) {
		// Fires for swipes and for setCurrentItem in onClick; the category comes from the array
		// element at the same index, e.g. page 2 reads the name of array[2].
		currentPageIndex = pageIndex;
		try {
			categroy = array.getJSONObject(currentPageIndex).getString("name");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The shared intent keeps this extra, but onClick rewrites category before every publish.
		if(currentPageIndex==2){
			intent.putExtra("category", "问答");
		}
		updateButton();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Sets the publish flag, then launches PublishTopic with the category matching the
			// current tab: 问答 on page 2 and 美圈 otherwise.
			case R.id.btn_publish:
				intent.putExtra("SNSPieFragment", "SNSPieFragment");
				if(currentPageIndex==2){
					intent.putExtra("category", "问答");
				}else{
					intent.putExtra("category", "美圈");
				}
				this.setPublicOpenTopic(true);
				startActivity(intent);
				break;
			case R.id.btn_sns_pie:
				currentPageIndex = 0;
				getAttentonCount();
				try {
					// If array is null this throws before the publish button is shown, but
					// updateButton below still sets its visibility.
					categroy = array.getJSONObject(currentPageIndex).getString("name");
					btn_publish.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.btn_sns_beautybond:
				flCatchgirl.setVisibility(View.INVISIBLE);
				currentPageIndex = 1;
			
				try {
					categroy = array.getJSONObject(currentPageIndex).getString("name");
					btn_publish.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.btn_sns_question:
				flCatchgirl.setVisibility(View.INVISIBLE);
				currentPageIndex = 2;
				try {
					categroy = array.getJSONObject(currentPageIndex).getString("name");
					btn_publish.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
		
		// For a tab on another page this also fires onPageSelected, which repeats the category
		// lookup and updateButton; for publish it keeps the current page.
		viewPager.setCurrentItem(currentPageIndex);
		updateButton();
	}

	/**
	 * The overlay shows only while the cached attentioncount is 0 (also the default when unset)
	 * and page 0 is selected; e.g. a count of 3, or page 1, hides it with GONE.
	 */
	private void getAttentonCount(){
		int attentoncount = CacheUtils.getInt(getApplicationContext(), "attentioncount", 0);
		if(attentoncount==0&&currentPageIndex==0){
			flCatchgirl.setVisibility(View.VISIBLE);
			if(pieFragment!=null){
				// Refreshes the pie fragment while the overlay is up; this is skipped until
				// setData has created it.
				pieFragment.onResume();
			}
			catchgirlEvent();
		}else{
			flCatchgirl.setVisibility(View.GONE);
		}
	}
	
	public boolean getPublicOpenTopic(){
		return isPublicOpenTopic;
	}
	
	public void setPublicOpenTopic(boolean isOpenTopic){
		isPublicOpenTopic = isOpenTopic;
	}
	@Override
	protected void onResume() {
		// Runs before super.onResume, so returning from another screen rechecks the cached count
		// and shows or hides the overlay.
		getAttentonCount();
		super.onResume();
		MobclickAgent.onResume(SNSActivity.this);
	}

	public static int getCount(){
		return currentPageIndex;
	}
	/**
	 * The first pass recolors the tabs: the selected one gets pink text and the sns_icon marker,
	 * the others get grey text and a white icon, and publish is hidden only on page 1. The second
	 * pass rechecks the overlay on page 0 and hides it as INVISIBLE on pages 1 and 2.
	 */
	private void updateButton(){
		for(int i=0;i<btns.length;i++){

			if (i == currentPageIndex) {
				//更改发布按钮显示
				if(i==1){
					btn_publish.setVisibility(View.INVISIBLE);
				}else{
					btn_publish.setVisibility(View.VISIBLE);
				}
				btns[i].setTextColor(Color.rgb(243, 108, 151));
				imageviews[i].setBackgroundResource(R.drawable.sns_icon);
			} else {
				btns[i].setTextColor(Color.rgb(141, 141, 141));
				imageviews[i].setBackgroundColor(Color.rgb(255, 255, 255));
			}
		}
		for(int i=0;i<btns.length;i++){
			if (i == currentPageIndex) {
				if(i==0){
					getAttentonCount();
				}else{
					flCatchgirl.setVisibility(View.INVISIBLE);					
				}
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(SNSActivity.this);

	}
}
