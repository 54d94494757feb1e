/*
 * Shows a wrapping row of makeup tag buttons above a paged list of posts filtered by the selected
 * tags. getUrl reads the starting tag from the "name" extra and builds the first request. event
 * fills the parallel tag name and id lists and takes the first response's posts, and init lays out
 * the tag buttons and the list. Toggling a tag or pulling to load more calls loadNewData. It
 * rebuilds the query from listCheckId and page, then replaces or extends posts and sends DATA,
 * NODATA or NONETWORK to hand, which updates the list views. isClick rejects tag toggles while a
 * request is pending.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseActivityThree;
import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.bean.BeautyPieBeanPostsTwo;
import com.velnovo.beauty.bean.FirstBeanTwo;
import com.velnovo.beauty.bean.TagListBean;
import com.velnovo.beauty.ui.wxapi.HeaderView;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.widget.FlowLayout;

public class RandomDrawActiviy extends BaseActivityThree implements FirstPageListview.IFirstPageListviewListener {
	private Intent intent;
	private Integer checkId;
	private String checkName,checkNameString;
	private TextView tv_head, tempTv;
	private ScrollView sc_random_draw;
	private FirstPageListview fl_random_page_listview;
	private HeaderView new_header;
	private LinearLayout ll_video_or_dynamic_loding;
	private FirstBeanTwo fromJson;
	private List<BeautyPieBeanPostsTwo> posts;
	private List<TagListBean> tagListTwo; 
	private BeautyPieBeanPostsTwo tempPostTwo;
	private Gson gson;
	
	private FlowLayout layout;
	private RandomPageAdapter randomPageAdapter;
	private int page=0;
	private List<String> haveTagsTite;
	private ArrayList<String> mDatas;
	private ArrayList<Integer> mDatasId;
	private List<String> listCheck;
	private List<Integer> listCheckId;
	private boolean PULLTOREFRESH = true;
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	protected static final int NONETWORK = 3;
	/**
	 * Set to false by loadNewData and back to true in its callback, so tag clicks in between only
	 * show a toast.
	 */
	private boolean isClick=true;
	
	/**
	 * Created with the activity, so list and loading-view updates from the request callback run
	 * through this handler's messages.
	 */
	Handler hand = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DATA:
				ll_video_or_dynamic_loding.setVisibility(View.GONE);
				fl_random_page_listview.stopLoadMore();
				randomPageAdapter.notifyDataSetChanged();
				// Only a fresh first page recomputes whether pull-load is allowed; appended pages
				// keep the current setting.
				if (page == 0) {
					isHaveLoadMore();
				}

				break;
			case NODATA:
				ll_video_or_dynamic_loding.setVisibility(View.GONE);
				randomPageAdapter.notifyDataSetChanged();
				ToastUtils.show(RandomDrawActiviy.this, "数据加载完毕");
				fl_random_page_listview.stopLoad();
				// Turning pull-load off stops further onLoadMore calls until a tag change runs
				// isHaveLoadMore again.
				fl_random_page_listview.setPullLoadEnable(false);
				break;

			case NONETWORK:
				ll_video_or_dynamic_loding.setVisibility(View.GONE);
				fl_random_page_listview.stopLoadMore();
				break;
			}
		}
	};
	
	@Override
	public void init() {
		sc_random_draw = (ScrollView) findViewById(R.id.sc_random_draw);
		fl_random_page_listview = (FirstPageListview) findViewById(R.id.first_page_listview);
		new_header = (HeaderView) findViewById(R.id.new_header);
		ll_video_or_dynamic_loding = (LinearLayout) findViewById(R.id.ll_video_or_dynamic_loding);
		new_header.setHeaderText("随手画");
		// setRandomDraw iterates mDatas, so getData, called from event, must have filled it before
		// init runs.
		setRandomDraw();
		fl_random_page_listview.setPullLoadEnable(true);
		 fl_random_page_listview.setPullRefreshEnable(false);
		fl_random_page_listview.setFirstPageListviewListener(this);
		randomPageAdapter = new RandomPageAdapter();
		// Runs after posts may hold the first response, so a short first page starts with
		// pull-load off.
		isHaveLoadMore();
		fl_random_page_listview.setAdapter(randomPageAdapter);
	}
	
	private void event() {
		fl_random_page_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(position>0){
				position -= 1;
				
				if (posts != null) {
					if (posts.get(position) != null) {
						Intent intent = new Intent(RandomDrawActiviy.this, NewPlayAllActivity.class);
						Bundle extras = new Bundle();
						extras.putInt("id", Integer.valueOf(posts.get(position).id));
						extras.putString("title", posts.get(position).title);
						UIUtils.startActivityNextAnim(intent, RandomDrawActiviy.this);
					}
				}
			}

			}
		});
	}

	private void setRandomDraw() {
		layout = new FlowLayout(this);
		layout.setSpace(20, 15);
		layout.setPadding(10, 10, 10, 10);
		sc_random_draw.addView(layout);

		// One button per entry in mDatas; getText marks the one matching checkName as selected.
		for (int i = 0; i < mDatas.size(); i++) {
			final String text = mDatas.get(i);
			final TextView tv1 = getText(layout, text);
			tv1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(isClick){
					tempTv = (TextView) v;
					checkNameString = tempTv.getText().toString();
					page = 0;
					if (tempTv.isSelected()) {
						// at least one tag always stays selected
						if (listCheck.size() > 1) {
							tempTv.setSelected(false);
							tempTv.setTextColor(getResources().getColor(R.color.ramdow_black_text));
							listCheck.remove(checkNameString);
							// mDatasId.get returns an Integer, so remove(Object) is chosen and the
							// id is removed by value, not by index.
							listCheckId.remove(mDatasId.get(mDatas.indexOf(checkNameString)));
							ll_video_or_dynamic_loding.setVisibility(View.VISIBLE);
							// loadNewData is asynchronous, so the isHaveLoadMore and notify calls
							// here still see the old posts; hand refreshes again when the reply
							// arrives.
							loadNewData();
							isHaveLoadMore();
							randomPageAdapter.notifyDataSetChanged();
						}
	
					} else {
						tempTv.setSelected(true);
						tempTv.setTextColor(getResources().getColor(R.color.white));
						 listCheckId.add(mDatasId.get(mDatas.indexOf(checkNameString)));
						// The name goes to the front of listCheck while the id goes to the end of
						// listCheckId, so the two lists agree in content but not in order.
						listCheck.add(0, checkNameString.toString());
						ll_video_or_dynamic_loding.setVisibility(View.VISIBLE);
						loadNewData();
						isHaveLoadMore();
						randomPageAdapter.notifyDataSetChanged();
	
					}
					}else{
						ToastUtils.show(RandomDrawActiviy.this, "网络刷新过程中,不允许其他操作哦!");
						
					}
				}
			});
		}
	}
	/**
	 * 判断是否加载更多
	 */
	private void isHaveLoadMore() {
		// Fewer than five posts turns pull-load off, e.g. 3 posts; null posts or five or more turn
		// it on.
		if(posts !=null && posts.size()<5 && fl_random_page_listview !=null){
			fl_random_page_listview.setPullLoadEnable(false);
		}else{
			fl_random_page_listview.setPullLoadEnable(true);
		}
		
	}
	private TextView getText(FlowLayout layout, String text) {
		TextView tv1 = new TextView(this);
		tv1.setText("" + text);
		tv1.setTextSize(16);
		tv1.setGravity(Gravity.CENTER);
		tv1.setTextColor(getResources().getColor(R.color.ramdow_black_text));
		tv1.setPadding(16, 5, 16, 5);
		
		tv1.setBackgroundDrawable(getResources().getDrawable(R.drawable.random_btn_shape));
		// The case-insensitive match against checkName makes the starting tag appear selected.
		if (text.equalsIgnoreCase(checkName)) {
			tv1.setSelected(true);
			tv1.setTextColor(getResources().getColor(R.color.white));

		}

		layout.addView(tv1);
		return tv1;
	
		

	}

	@Override
	public void event(String jsonObject, int statusCode, Gson gson) {
		this.gson=gson;
		getData();
		// Only an accepted response creates listCheck and sets posts; otherwise posts stays null
		// and the list shows nothing.
		if(UIUtils.checkJsonTwo(jsonObject)){
			fromJson = gson.fromJson(jsonObject, FirstBeanTwo.class);
			listCheck = new ArrayList<String>();
			listCheck.add(checkName);
			posts = fromJson.posts;
			 }

	}

	@Override
	public String savaLocationTime() {
		return "";
	}

	@Override
	public int getId() {
		return R.layout.activity_beauty_random_draw;
	}

	@Override
	public String getUrl() {
		checkName = getIntent().getStringExtra("name");
		// Starts with id 217, which getData pairs with that same name, or 211 for any other name.
		checkId = "眉笔".equalsIgnoreCase(checkName) ? 217 : 211;
		listCheckId = new ArrayList<Integer>();
		listCheckId.add(checkId);
		return getLoadMoreUrl();
	}

	@Override
	public String getSavaUrl() {
		return "";
	}

	/**
	 * mDatas and mDatasId are parallel lists: the id at index i belongs to the name at index i,
	 * e.g. index 7 pairs with 217. Names become ids through mDatas.indexOf followed by
	 * mDatasId.get.
	 */
	private void getData() {
		mDatas = new ArrayList<String>();
		mDatasId = new ArrayList<Integer>();

		mDatas.add("隔离");
		mDatas.add("粉底");
		mDatas.add("气垫BB霜");
		mDatas.add("遮瑕");
		mDatas.add("散粉");
		mDatas.add("粉饼");
		mDatas.add("腮红");
		mDatas.add("眉笔");
		mDatas.add("染眉膏");
		mDatas.add("眉粉");
		mDatas.add("眼影");
		mDatas.add("眼线笔");
		mDatas.add("眼线液");
		mDatas.add("眼线膏");
		mDatas.add("修容");
		mDatas.add("高光");
		mDatas.add("口红");
		mDatas.add("假睫毛");
		mDatas.add("睫毛膏");
		mDatas.add("双眼皮贴");

		mDatasId.add(210);
		mDatasId.add(211);
		mDatasId.add(212);
		mDatasId.add(213);
		mDatasId.add(214);
		mDatasId.add(215);
		mDatasId.add(216);
		mDatasId.add(217);
		mDatasId.add(218);
		mDatasId.add(219);
		mDatasId.add(220);
		mDatasId.add(221);
		mDatasId.add(222);
		mDatasId.add(223);
		mDatasId.add(224);
		mDatasId.add(225);
		mDatasId.add(226);
		mDatasId.add(227);
		mDatasId.add(228);
		mDatasId.add(229);
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request; a failed reply decrements it so the next pull
		// refetches the same page.
		page++;
		loadNewData();
	}
	private void loadNewData() {
		isClick=false;
	new BaseProtect1(getLoadMoreUrl(),"","") {
		
		@Override
		public void getData(String jsonObject, int statusCode) {
			isClick=true;
			// Either of these two status codes counts as a successful reply.
			if(statusCode==200 || statusCode==1001001){
					gson = new Gson();
					FirstBeanTwo fromJsonLoadMore;
				
						fromJsonLoadMore = gson.fromJson(jsonObject, FirstBeanTwo.class);
						List<BeautyPieBeanPostsTwo> comments2 =fromJsonLoadMore.posts;
						if(comments2 !=null && comments2.size()>0){
							// Page 0, which follows a tag change, or a missing list replaces
							// posts, while later pages are appended.
							if(page==0 || posts == null){
								if (posts != null) {
									posts.clear();
								}
								posts = comments2;
							}else{
								posts.addAll(fromJsonLoadMore.posts);
							}	
							hand.sendEmptyMessage(DATA);
						}else if(comments2 !=null &&comments2.size()!=0){
							hand.sendEmptyMessage(NONETWORK);
						}else{
							// An empty first page clears the old posts so the previous tag's
							// results do not stay visible.
							if (page == 0 && posts != null) {
								posts.clear();
							}
							hand.sendEmptyMessage(NODATA);

						}
			
				
			}else{
				// A failure on page 0 came from a tag toggle, so the toggle is undone to keep the
				// buttons in step with listCheckId.
				boolean tagRequest = page == 0;
				if (page != 0) {
					page--;
				}
				// revert the tag that triggered this request
				if (tagRequest && tempTv != null) {
					// The state is reversed relative to the click: a button that is now selected
					// was selected by the failed click.
					if (tempTv.isSelected()) {
						tempTv.setSelected(false);
						tempTv.setTextColor(getResources().getColor(R.color.ramdow_black_text));
						listCheck.remove(checkNameString);
						listCheckId.remove(mDatasId.get(mDatas.indexOf(checkNameString)));
					} else {
						tempTv.setSelected(true);
						tempTv.setTextColor(getResources().getColor(R.color.white));
						listCheckId.add(mDatasId.get(mDatas.indexOf(checkNameString)));
						listCheck.add(0, checkNameString);
					}
				}
				ToastUtils.show(RandomDrawActiviy.this, "网络异常");
				hand.sendEmptyMessage(NONETWORK);
				
			}
			
		}
		};
		
	}
	private String getLoadMoreUrl() {
		StringBuffer listNamePage = new StringBuffer();
		// Ids are joined with commas in list order, e.g. [211, 220] gives "211,220", which is
		// formatted with page into RANDOW_DRAW_LOADMORE.
		if (listCheckId != null && listCheckId.size() > 0) {
			for (int i = 0; i < listCheckId.size(); i++) {
				if (i != 0) {
					listNamePage.append(",");
				}
				listNamePage.append(listCheckId.get(i));
			}
		}
		return String.format(GlobConsts.RANDOW_DRAW_LOADMORE, listNamePage.toString(), page);
	}
	class RandomPageAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			// A null posts list shows as an empty list, not an error.
			return posts != null?posts.size():0;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			Holder holder = null;
			if (convertView == null) {
				convertView = View.inflate(UIUtils.getContext(), R.layout.random_draw_item, null);
				holder = new Holder();

				holder.iv_ramdom_draw = (ImageView) convertView.findViewById(R.id.iv_ramdom_draw);
				holder.tv_name_title = (TextView) convertView.findViewById(R.id.tv_name_title);
				
				holder.sl_tags = (ScrollView) convertView.findViewById(R.id.sl_tags);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// The row position indexes posts directly; getItem and getItemId are not used for
			// lookups.
			BitmapUtil.setCircle(posts.get(position).poster640_360, holder.iv_ramdom_draw);

			holder.tv_name_title.setText(posts.get(position).title);
			
			setItemRandomDraw(holder.sl_tags, posts.get(position).taglist);
			
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					intent = new Intent(RandomDrawActiviy.this, NewPlayAllActivity.class);

					Bundle bundle = new Bundle();
					// The post id is converted with Integer.valueOf before being passed to
					// NewPlayAllActivity along with the title.
					bundle.putInt("id", Integer.valueOf(posts.get(position).id));
					bundle.putString("title", posts.get(position).title);
					intent.putExtras(bundle);
					
					UIUtils.startActivityNextAnim(intent, RandomDrawActiviy.this);
				}
			});
			
			return convertView;
		}
		
		private void setItemRandomDraw(ScrollView sc,List<TagListBean> list) {
			// Each call builds a new FlowLayout and stores it in the activity's shared layout
			// field.
			layout = new FlowLayout(RandomDrawActiviy.this);
			layout.setSpace(8, 3);
			// Clearing the ScrollView first keeps a recycled row from showing the previous post's
			// tags.
			sc.removeAllViews();
			sc.addView(layout);
			
			
			// at most five tags per item, colored by their group in mDatas
			for(int i = 0, count = 0; i <list.size() && count < 5; i ++){
				String text;
				// Only the text before the first '#' is used for the group lookup, while the full
				// title is still displayed.
				if(list.get(i).title.contains("#")){
					String[] split = list.get(i).title.split("#");
					text = split[0];
				}else{
					text = list.get(i).title;
				}
				int j = mDatas.indexOf(text);
				
				// The index in mDatas picks the color group: 0–5 get the first color, 6–11 the
				// second and 12 and up the third. A name missing from mDatas gives -1 and takes
				// the first color; for example, index 6 falls in the second group.
				if(j < 6){
					j = R.color.ramdow_zise;
				}else if(j < 12){
					j = R.color.ramdow_huangsese;
				}else{
					j = R.color.ramdow_lvse;
				}
				
				TextView tv1 = new TextView(RandomDrawActiviy.this);
				tv1.setText("" +list.get(i).title );
				tv1.setGravity(Gravity.LEFT);
				tv1.setTextColor(getResources().getColor(j));
				tv1.setPadding(5, 2, 5, 2);
				tv1.setTextSize(10);
				layout.addView(tv1);
				count++;
			}

		}
		
	}
	static class Holder {
		ImageView iv_ramdom_draw;
		TextView tv_name_title;
		ScrollView sl_tags;
	}

}
