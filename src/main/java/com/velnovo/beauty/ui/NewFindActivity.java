/*
 * Shows a discovery screen with four featured author avatars, six category tiles, eleven tag
 * images, a "more" button and a search button. On creation it binds every view, registers the
 * activity as their shared click listener, and requests the featured authors; the response is
 * parsed into fromJson and fills the avatar and name slots. Clicks are routed through one onClick
 * switch. Author clicks read fromJson to open a profile. Category and tag clicks put a display
 * label from TAGSTRING and an id from TAGSTRINGID into a reused intent and open
 * NewFindResultActivity, which reads both extras.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.NewFind;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.UIUtils;

/**
 * 新版发现页面
 */
public class NewFindActivity extends Activity implements View.OnClickListener {
	/**
	 * Avatar slots 1 to 4, filled from authors indexes 0 to 3 in event() and read at the same
	 * indexes in onClick.
	 */
	private CircleImageView ci_user_picture1, ci_user_picture2,
			ci_user_picture3, ci_user_picture4;
	/**
	 * The six tiles of the first category row, each mapped in onClick to one TAGSTRING/TAGSTRINGID
	 * pair.
	 */
	private RelativeLayout rl_find_center_1, rl_find_center_2, rl_find_center_3,
			rl_find_center_4, rl_find_center_5, rl_find_center_6;
	/**
	 * The eleven tag images of the lower section, each mapped in onClick to its own
	 * TAGSTRING/TAGSTRINGID pair.
	 */
	private ImageView iv_find_bottom_1,iv_find_bottom_2,iv_find_bottom_3,
	iv_find_bottom_4,iv_find_bottom_5,iv_find_bottom_6,iv_find_bottom_7,
	iv_find_bottom_8,iv_find_bottom_9,iv_find_bottom_10,iv_find_bottom_11;
	private TextView tv_user_name1,tv_user_name2,tv_user_name3,tv_user_name4;
	private ImageView iv_find_more;
	/**
	 * Created on the first category or tag click and reused afterwards; every such click
	 * overwrites both extras it carries.
	 */
	private Intent intent;
	private Button bt_search_img;
	/**
	 * Set in onCreate so that the onResume right after creation does not send a second request,
	 * then cleared by that onResume.
	 */
	private boolean isFirst = false;
	@Override
	protected void onResume() {
		// A later resume requests the authors again only while no response has been parsed, for
		// example after a failed first load.
		if(!isFirst && fromJson == null){
			event();
		}
		isFirst = false;
		super.onResume();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before init(), because init() looks up every view by id and
		// attaches listeners to it.
		setContentView(R.layout.new_find_actvity);
		isFirst = true;
		init();
		event();
	}
	/**
	 * Parsed authors response, written by getData and read by onClick; it stays null until a
	 * response passes the status check and parses.
	 */
	private NewFind fromJson;
	private void event() {
		// The request object is not stored; its results are handled only in the getData override
		// below, which updates the shared views.
		new BaseProtect1(GlobConsts.NEWFIND, "NEWFIND","NEWFIND"){
			
			@Override
			public void getData(String jsonObject, int statusCode) {
				// Only status 200 or 1001001 is accepted; any other status returns early and
				// leaves fromJson and the views as they were.
				if (statusCode!= 200 && 1001001!=statusCode) {
					return;
				}
				if (null == jsonObject) {
					return;
				}
				// fromJson is assigned before the authors check, so a parsed body with null
				// authors still makes fromJson non-null and stops onResume from requesting again.
				fromJson = UIUtils.getGson().fromJson(jsonObject, NewFind.class);
				if (null== fromJson||null==fromJson.authors) {
					return;
				}
				// Authors 0 to 3 fill the four fixed avatar slots in order; their nicknames go to
				// the name views in the same order.
				BitmapUtil.setCircleTwo(fromJson.authors.get(0).avatar, ci_user_picture1);
				BitmapUtil.setCircleTwo(fromJson.authors.get(1).avatar, ci_user_picture2);
				BitmapUtil.setCircleTwo(fromJson.authors.get(2).avatar, ci_user_picture3);
				BitmapUtil.setCircleTwo(fromJson.authors.get(3).avatar, ci_user_picture4);
				
				tv_user_name1.setText(fromJson.authors.get(0).nickname);
				tv_user_name2.setText(fromJson.authors.get(1).nickname);
				tv_user_name3.setText(fromJson.authors.get(2).nickname);
				tv_user_name4.setText(fromJson.authors.get(3).nickname);
			}
		};
	}
	private void init() {
		ci_user_picture1 = (CircleImageView) findViewById(R.id.ci_user_picture1);
		ci_user_picture2 = (CircleImageView) findViewById(R.id.ci_user_picture2);
		ci_user_picture3 = (CircleImageView) findViewById(R.id.ci_user_picture3);
		ci_user_picture4 = (CircleImageView) findViewById(R.id.ci_user_picture4);
		rl_find_center_1 = (RelativeLayout) findViewById(R.id.rl_find_center_1);
		rl_find_center_2 = (RelativeLayout) findViewById(R.id.rl_find_center_2);
		rl_find_center_3 = (RelativeLayout) findViewById(R.id.rl_find_center_3);
		rl_find_center_4 = (RelativeLayout) findViewById(R.id.rl_find_center_4);
		rl_find_center_5 = (RelativeLayout) findViewById(R.id.rl_find_center_5);
		rl_find_center_6 = (RelativeLayout) findViewById(R.id.rl_find_center_6);
		iv_find_bottom_1= (ImageView) findViewById(R.id.iv_find_bottom_1);
		iv_find_bottom_2= (ImageView) findViewById(R.id.iv_find_bottom_2);
		iv_find_bottom_3= (ImageView) findViewById(R.id.iv_find_bottom_3);
		iv_find_bottom_4= (ImageView) findViewById(R.id.iv_find_bottom_4);
		iv_find_bottom_5= (ImageView) findViewById(R.id.iv_find_bottom_5);
		iv_find_bottom_6= (ImageView) findViewById(R.id.iv_find_bottom_6);
		iv_find_bottom_7= (ImageView) findViewById(R.id.iv_find_bottom_7);
		iv_find_bottom_8= (ImageView) findViewById(R.id.iv_find_bottom_8);
		iv_find_bottom_9= (ImageView) findViewById(R.id.iv_find_bottom_9);
		iv_find_bottom_10= (ImageView) findViewById(R.id.iv_find_bottom_10);
		iv_find_bottom_11= (ImageView) findViewById(R.id.iv_find_bottom_11);
		tv_user_name1 = (TextView) findViewById(R.id.tv_user_name1);
		tv_user_name2 = (TextView) findViewById(R.id.tv_user_name2);
		tv_user_name3 = (TextView) findViewById(R.id.tv_user_name3);
		tv_user_name4 = (TextView) findViewById(R.id.tv_user_name4);
		
		iv_find_more = (ImageView) findViewById(R.id.iv_find_more);
		bt_search_img = (Button) findViewById(R.id.bt_search_img);

		// Every view below uses the activity as its listener, so all clicks arrive in onClick and
		// are told apart by view id.
		ci_user_picture1.setOnClickListener(this);
		ci_user_picture2.setOnClickListener(this);
		ci_user_picture3.setOnClickListener(this);
		ci_user_picture4.setOnClickListener(this);
		
		rl_find_center_1.setOnClickListener(this);
		rl_find_center_2.setOnClickListener(this);
		rl_find_center_3.setOnClickListener(this);
		rl_find_center_4.setOnClickListener(this);
		rl_find_center_5.setOnClickListener(this);
		rl_find_center_6.setOnClickListener(this);
		
		iv_find_bottom_1.setOnClickListener(this);
		iv_find_bottom_3.setOnClickListener(this);
		iv_find_bottom_2.setOnClickListener(this);
		iv_find_bottom_4.setOnClickListener(this);
		iv_find_bottom_6.setOnClickListener(this);
		iv_find_bottom_5.setOnClickListener(this);
		iv_find_bottom_7.setOnClickListener(this);
		iv_find_bottom_8.setOnClickListener(this);
		iv_find_bottom_9.setOnClickListener(this);
		iv_find_bottom_10.setOnClickListener(this);
		iv_find_bottom_11.setOnClickListener(this);
		iv_find_more.setOnClickListener(this);
		bt_search_img.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// One intent is shared by all category and tag cases; since each case sets both "category"
		// and "id", no value from an earlier click is carried over.
		if(intent==null){
			intent = new Intent(NewFindActivity.this,NewFindResultActivity.class);
		}
		switch (v.getId()) {
		case R.id.ci_user_picture1:
			// fromJson and its authors list are checked here. The author index must match the slot filled in
			// event().
			if (null!=fromJson && null!=fromJson.authors) {
				UIUtils.openPeopleMyOrAuthor(NewFindActivity.this,
						fromJson.authors.get(0).id,
						fromJson.authors.get(0).role);
			}
			break;
			
		case R.id.ci_user_picture2:
			if (null!=fromJson && null!=fromJson.authors) {
				UIUtils.openPeopleMyOrAuthor(NewFindActivity.this,
						fromJson.authors.get(1).id,
						fromJson.authors.get(1).role);
			}
			break;
			
		case R.id.ci_user_picture3:
			if (null!=fromJson && null!=fromJson.authors) {
				UIUtils.openPeopleMyOrAuthor(NewFindActivity.this,
						fromJson.authors.get(2).id,
						fromJson.authors.get(2).role);
			}
			break;
			
		case R.id.ci_user_picture4:
			if (null!=fromJson && null!=fromJson.authors) {
				UIUtils.openPeopleMyOrAuthor(NewFindActivity.this,
						fromJson.authors.get(3).id,
						fromJson.authors.get(3).role);
			}
			break;
		//********* <p>第一排分类</p>
		case R.id.rl_find_center_1:
			// The label and the id come from the constant with the same name in both enums, so
			// FIND_HUFU sends the label from TAGSTRING and the id "184" from TAGSTRINGID.
			intent.putExtra("category",
					TAGSTRING.FIND_HUFU.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_HUFU.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.rl_find_center_2:
			intent.putExtra("category",
					TAGSTRING.FIND_TUYA.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_TUYA.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.rl_find_center_3:
			intent.putExtra("category",
					TAGSTRING.FIND_FAXING.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_FAXING.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.rl_find_center_4:
			intent.putExtra("category",
					TAGSTRING.FIND_PINGCE.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_PINGCE.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.rl_find_center_5:
			intent.putExtra("category",
					TAGSTRING.FIND_JUCHANG.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_JUCHANG.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.rl_find_center_6:
			intent.putExtra("category",
					TAGSTRING.FIND_KETANG.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_KETANG.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
	//******<p>第一排分类结束</p>
		
		case R.id.iv_find_bottom_1:
			// The tag images follow the same pattern as the tiles; for example iv_find_bottom_3
			// sends FIND_QUANBU, whose id is "377".
			intent.putExtra("category",
			TAGSTRING.FIND_RICHANG.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_RICHANG.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.iv_find_bottom_2:
			intent.putExtra("category",
			TAGSTRING.FIND_XIAOYUAN.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_XIAOYUAN.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.iv_find_bottom_3:
			intent.putExtra("category",
			TAGSTRING.FIND_QUANBU.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_QUANBU.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.iv_find_bottom_4:
			intent.putExtra("category",
			TAGSTRING.FIND_OUMEI.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_OUMEI.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.iv_find_bottom_5:
			intent.putExtra("category",
			TAGSTRING.FIND_RIHAN.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_RIHAN.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.iv_find_bottom_6:
			intent.putExtra("category",
			TAGSTRING.FIND_XINGNAN.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_XINGNAN.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.iv_find_bottom_7:
			intent.putExtra("category",
			TAGSTRING.FIND_PAIDUI.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_PAIDUI.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.iv_find_bottom_8:
			intent.putExtra("category",
			TAGSTRING.FIND_MINGXING.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_MINGXING.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.iv_find_bottom_9:
			intent.putExtra("category",
			TAGSTRING.FIND_XINGNIANG.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_XINGNIANG.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.iv_find_bottom_10:
			intent.putExtra("category",
			TAGSTRING.FIND_FENGGE.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_FENGGE.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		case R.id.iv_find_bottom_11:
			intent.putExtra("category",
			TAGSTRING.FIND_GUZHUANG.getState());
			intent.putExtra("id", TAGSTRINGID.FIND_GUZHUANG.getState());
			UIUtils.startActivityNextAnim(intent, NewFindActivity.this);
			break;
		
		case R.id.iv_find_more:
			// "More" and search each build a fresh intent without extras, so the shared category
			// intent is left untouched.
			Intent intent1 = new Intent(NewFindActivity.this,MoreSmallQ.class);
			UIUtils.startActivityNextAnim(intent1, NewFindActivity.this);
			break;
		case R.id.bt_search_img:
			Intent intent2 = new Intent(this, FirstpageSearch.class);
			UIUtils.startActivityNextAnim(intent2, this);
			break;
		}
	}
	
	/**
	 * Display labels sent as the "category" extra; NewFindResultActivity shows that value as its
	 * header title.
	 */
	public enum TAGSTRING{
		FIND_HUFU("完美护肤"), FIND_TUYA("趣味涂鸦"), 
		FIND_FAXING("当季发型"),
		FIND_PINGCE("妆品评测"), FIND_JUCHANG("主题剧场"),
		FIND_KETANG("星座课堂"),  FIND_RICHANG("日常"),
		FIND_XIAOYUAN("校园"), FIND_QUANBU("全部"),
		FIND_OUMEI("欧美"),FIND_RIHAN("日韩"),
		FIND_XINGNAN("型男"),FIND_PAIDUI("派对"),
		FIND_MINGXING("明星"), FIND_XINGNIANG("新娘"),
		FIND_FENGGE("风格"), FIND_GUZHUANG("古装")
		;
		String state;
		

		private TAGSTRING(String state) {
			this.state = state;
		}



		public String getState() {
			return state;
		}
		
	}
	
	/**
	 * Ids sent as the "id" extra; NewFindResultActivity formats the id into its request URL and
	 * into its cache key.
	 */
	public enum TAGSTRINGID{
		FIND_HUFU("184"), FIND_TUYA("187"),
		FIND_FAXING("185"), 
		FIND_PINGCE("188"),
		FIND_JUCHANG("186"),
		FIND_KETANG("190"),
		
		FIND_RICHANG("378"),
		FIND_XIAOYUAN("379"),
		FIND_QUANBU("377"),
		FIND_OUMEI("380"),
		FIND_RIHAN("381"),
		FIND_XINGNAN("384"),
		FIND_PAIDUI("385"),
		
		
		FIND_MINGXING("382"),
		FIND_XINGNIANG("383"),
		
		FIND_FENGGE("386"),
		FIND_GUZHUANG("387");
		
		String state;

		private TAGSTRINGID(String state) {
			this.state = state;
		}

		public String getState() {
			return state;
		}
		
	}
	
}
