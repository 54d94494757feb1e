/*
 * Shows makeup subjects as a horizontal strip of twelve image tabs above a pull-to-refresh list of
 * posts. The base class fetches getUrl and passes the response to event. event keeps the raw JSON
 * and the Gson, and seeds posts from subcategory 0. init then builds the strip and preselects the
 * subject named in the intent's "name" extra. Tapping a tab re-parses the stored JSON, fills posts
 * from that subcategory and records its postId. Refresh and load-more then fetch pages for that id
 * through loadMore, which reports back through the hand handler.
 */
package com.velnovo.beauty.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseActivityThree;
import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.bean.BeautySubjectBean;
import com.velnovo.beauty.bean.FirstBean;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.NewFirstItemHolder;
import com.velnovo.beauty.ui.wxapi.HeaderView;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 美妆专题
 * 
 */
public class BeautySubjectActivity extends BaseActivityThree implements
		FirstPageListview.IFirstPageListviewListener {
	/**
	 * DATA, NODATA and NONETWORK are the what values that hand handles.
	 */
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	protected static final int NONETWORK = 3;
	private HorizontalScrollView hs_subject;
	private LinearLayout ll_subject;
	/**
	 * images, images1 and titles are parallel by index: base image, selected overlay and label of
	 * one tab. All three must keep twelve entries in the same order.
	 */
	private int[] images = new int[] { R.drawable.beauty_a4,
			R.drawable.beauty_a6, R.drawable.beauty_a7, R.drawable.beauty_a8,
			R.drawable.beauty_a1, R.drawable.beauty_a7, R.drawable.beauty_a2,
			R.drawable.beauty_a9, R.drawable.beauty_a5, R.drawable.beauty_a3,
			R.drawable.beauty_a11, R.drawable.beauty_a12};
	private int[] images1 = new int[] { R.drawable.beauty_a4_4,
			R.drawable.beauty_a6_6, R.drawable.beauty_a7_7,
			R.drawable.beauty_a8_8, R.drawable.beauty_a1_1,
			R.drawable.beauty_a7_7, R.drawable.beauty_a2_2,
			R.drawable.beauty_a9_9, R.drawable.beauty_a5_5,
			R.drawable.beauty_a3_3, R.drawable.beauty_a11_11,
			R.drawable.beauty_a12_12 };
	private FirstPageListview first_page_listview;
	private List<BeautyPieBeanPosts> posts;
	private String name;
	private Button btn_back;
	private HeaderView tv_head;
	private String postId;
	private String json;
	private Gson gson;
	/**
	 * Becomes false after a NODATA result. The next DATA result re-enables load-more and sets it
	 * back to true.
	 */
	private boolean PULLTOREFRESH = true;
	/**
	 * Static, and replaced with a new list on each getData call.
	 */
	private static List<String> titles;

	@Override
	public void init() {
		first_page_listview = (FirstPageListview) findViewById(R.id.first_page_listview);
		first_page_listview.setPullLoadEnable(true);
		first_page_listview.setFirstPageListviewListener(this);
		subjectPageAdapter = new SubjectPageAdapter();
		first_page_listview.setAdapter(subjectPageAdapter);
		// getData must run before setFancyCoverFlow, which reads titles by each tab's index.
		getData();
		setFancyCoverFlow();
		tv_head = (HeaderView) findViewById(R.id.hv_header);
		tv_head.setHeaderText("美妆入门");
		
		hs_subject = (HorizontalScrollView) findViewById(R.id.hs_subject);

		ll_subject = (LinearLayout) findViewById(R.id.ll_subject);
		// ll_subject has a width only after layout, so the scroll is done once from a global
		// layout listener that removes itself.
		hs_subject.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {

						hs_subject.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						
						int measuredWidth = ll_subject.getWidth();
						// Assumes tabs of equal width. A 2400-pixel strip of twelve tabs gives 200
						// each, so "眉毛" at index 2 scrolls to x = 400. An unknown name gives
						// indexOf −1.
						int width = measuredWidth / titles.size();
						int indexOf = titles.indexOf(name);
						hs_subject.scrollTo(indexOf * width, 0);
					}
				});
		
		
	}

	private void getData() {
		titles = new ArrayList<String>();
		titles.add("底妆");
		titles.add("遮瑕");
		titles.add("眉毛");
		titles.add("双眼皮");
		titles.add("眼线");
		titles.add("睫毛");
		titles.add("眼影");
		titles.add("腮红");
		titles.add("修容");
		titles.add("唇妆");
		titles.add("工具篇");
		titles.add("卸妆");
	}

	/**
	 * Holds the overlay of the tab preselected from name. isFirst makes the first tap hide it
	 * once.
	 */
	private ImageView firstSelct;
	/** 是否是第一次更换 **/
	private boolean isFirst = true;

	/**
	 * 设置FancyCoverFLow效果
	 */

	private void setFancyCoverFlow() {
		LinearLayout ll_subject = (LinearLayout) findViewById(R.id.ll_subject);
		// Each tab gets 20-pixel left and right margins.
		for (int i = 0; i < images.length; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 20;
			params.rightMargin = 20;
			ll_subject.addView(getImg(images[i], images1[i], titles.get(i)),
					params);

		}

		// position captures the loop index so each listener selects its own subcategory.
		for (int i = 0; i < ll_subject.getChildCount(); i++) {
			final int position = i;
			ll_subject.getChildAt(i).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Relies on the subject_item layout putting a FrameLayout first in the
							// tab, with the overlay image as that frame's second child.
							FrameLayout li = (FrameLayout) ((LinearLayout) v)
									.getChildAt(0);

							if (isFirst && firstSelct != null) {
								isFirst = false;
								firstSelct.setVisibility(View.INVISIBLE);
							}
							// Hiding the previously tapped overlay keeps only one tab marked.
							if (lastIv != null) {
								lastIv.setVisibility(View.INVISIBLE);
							}
							View childAt = li.getChildAt(1);
							childAt.setVisibility(View.VISIBLE);

							lastId = images[position];
							lastIv = (ImageView) li.getChildAt(1);
							setSelectPositionData(position);

						}
					});
		}
		// Applies the intent's subject without a tap. name is set only in getUrl, so this needs
		// getUrl to have run before init.
		if(!TextUtils.isEmpty(name)){
			int indexOf = titles.indexOf(name);
			setSelectPositionData(indexOf);
		}
	}

	private void setSelectPositionData(int position) {
		// posts is null until event finds posts in subcategory 0, so selections before that do
		// nothing.
		if (posts == null) {
			return;
		}
		posts.clear();
		// With page reset, the next load-more asks for page 1 of the new postId.
		page = 0;
		// Uses the json and gson stored by event, which always sets both before posts can be
		// non-null.
		fromJson = gson.fromJson(json, BeautySubjectBean.class);
		postId = fromJson.category.subcategory.get(position).id;
		posts.addAll(fromJson.category.subcategory.get(position).posts.posts);
		// Fewer than five posts means no further page is expected. For example, 3 posts turn
		// load-more off and 5 keep it on.
		if (posts != null && posts.size() < 5) {
			first_page_listview.setPullLoadEnable(false);
		} else {
			first_page_listview.setPullLoadEnable(true);
		}
		subjectPageAdapter.notifyDataSetChanged();
	}

	private BeautySubjectBean fromJson;
	private SubjectPageAdapter subjectPageAdapter;



	/**
	 * Applies loadMore results on the thread that created the activity, where the list view may be
	 * touched.
	 */
	Handler hand = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DATA:
				if (!PULLTOREFRESH) {
					first_page_listview.setPullLoadEnable(true);
				}
				//销毁loadmore的进度条显示
				first_page_listview.stopLoadMore();
				first_page_listview.stopRefresh();
				// listview get新的数据
				subjectPageAdapter.notifyDataSetChanged();
				// 刷新listview的刷新时间
				first_page_listview.setRefreshTime(UIUtils.getCurrntTime());
				PULLTOREFRESH = true;
				break;
			case NODATA:
				/** 没有更多数据了 **/
				ToastUtils.show(BeautySubjectActivity.this, "数据加载完毕");
				first_page_listview.setRefreshTime(UIUtils.getCurrntTime());
				first_page_listview.stopRefresh();
				first_page_listview.stopLoad();
				first_page_listview.setPullLoadEnable(false);
				subjectPageAdapter.notifyDataSetChanged();
				PULLTOREFRESH = false;
				break;
			// NONETWORK falls through into default, which only breaks.
			case NONETWORK:
				first_page_listview.stopLoadMore();
				first_page_listview.stopRefresh();
				// 刷新listview的刷新时间
				first_page_listview.setRefreshTime(UIUtils.getCurrntTime());

			default:
				break;
			}
		}
	};

	@Override
	public void event(String jsonObject, int statusCode, Gson gson) {
		json = jsonObject;
		this.gson = gson;
		if (UIUtils.checkJsonTwo(jsonObject)) {
			fromJson = gson.fromJson(jsonObject, BeautySubjectBean.class);
			if (fromJson.category.subcategory.get(0) != null
					&& fromJson.category.subcategory.get(0).posts != null) {
				posts = fromJson.category.subcategory.get(0).posts.posts;
			}
			
		}
	}

	@Override
	public String savaLocationTime() {
		return "BEAUTYSUBJECT";
	}

	@Override
	public int getId() {
		return R.layout.activity_beauty_subject;
	}

	@Override
	public String getUrl() {
		// This is the only place name is set. getImg and the preselection see it only after this
		// has run.
		name = getIntent().getStringExtra("name");
		return GlobConsts.BEAUTY_SUBJECT;
	}

	@Override
	public String getSavaUrl() {
		return "BEAUTYSUBJECT";
	}


	/**
	 * 刷新页面
	 */
	@Override
	public void onRefresh() {
		page = 0;
		// Fills postId and the page number into the RANDOW_DRAW_LOADMORE pattern.
		String beautySubjectLoadMore = String.format(
				GlobConsts.RANDOW_DRAW_LOADMORE, postId, page);
		loadMore(beautySubjectLoadMore);
	}

	/**
	 * 页面加载更多
	 */
	@Override
	public void onLoadMore() {
		// The page is advanced before the request. loadMore steps it back on failure, so a retry
		// asks for the same page.
		page++;
		String beautySubjectLoadMore2 = String.format(
				GlobConsts.RANDOW_DRAW_LOADMORE, postId, page);
		loadMore(beautySubjectLoadMore2);
	}

	public void loadMore(String url) {

		new BaseProtect1(url, "", "") {
			@Override
			public void getData(String jsonObject, int statusCode) {
				// Either of these two status codes is treated as a response to parse.
				if (statusCode == 200 || statusCode == 1001001) {
					gson = new Gson();
					List<BeautyPieBeanPosts> comments = null;
					FirstBean fromJson2 = null;
					if (UIUtils.checkJsonTwo(jsonObject)) {
						fromJson2 = gson.fromJson(jsonObject, FirstBean.class);
						comments = fromJson2.posts;
					}
					if (comments != null && comments.size() > 0) {
						// Page 0 (a refresh) replaces the list and later pages append to it. For
						// example, page 2 with 5 comments grows 10 posts to 15.
						if (page == 0 || posts == null) {
							// clear集合
							if (posts != null) {
								posts.clear();
							}
							// 复制最新的集合
							posts = comments;
						} else {
							// 将所有数据add到原有的集合
							posts.addAll(fromJson2.posts);
						}
						// A page shorter than five is taken as the last one. NODATA shows a toast
						// and disables load-more.
						if (comments.size() < 5) {
							hand.sendEmptyMessage(NODATA);
						} else {
							hand.sendEmptyMessage(DATA);
						}
					} else {
						hand.sendEmptyMessage(NODATA);
					}

				} else {
					// Undoes onLoadMore's increment.
					page--;
					ToastUtils.show(BeautySubjectActivity.this, "网络异常");
					hand.sendEmptyMessage(NONETWORK);
				}
			}
		};
	}
	private ImageView lastIv;
	private int lastId;
	/**
	 * Builds one tab from subject_item. iv1 shows the base image and iv2 the overlay. The overlay
	 * is visible only when text equals name ignoring case, and that view is then kept in
	 * firstSelct.
	 */
	public View getImg(int id,int id2,String text) {
		LinearLayout linear = (LinearLayout) View.inflate(this,
				R.layout.subject_item, null);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		linear.setOrientation(LinearLayout.VERTICAL);
		ImageView iv1 = (ImageView) linear.findViewById(R.id.iv1);
		iv1.setBackground(getResources().getDrawable(id));
		ImageView iv2 = (ImageView) linear.findViewById(R.id.iv2);
		iv2.setBackground(getResources().getDrawable(id2));
		if (!TextUtils.isEmpty(name) && name.equalsIgnoreCase(text)) {
			iv2.setVisibility(View.VISIBLE);
			firstSelct = iv2;
		} else {
			iv2.setVisibility(View.INVISIBLE);
		}
		TextView tv1 = (TextView) linear.findViewById(R.id.tv1);
		tv1.setText(text);
		return linear;
	}
	/**
	 * Reads the activity's posts field directly, so any replacement or clearing of posts shows
	 * after notifyDataSetChanged.
	 */
	class SubjectPageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return posts != null ? posts.size() : 0;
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
			BaseHolder holder;
			if (convertView == null) {
				holder = new NewFirstItemHolder(BeautySubjectActivity.this);
				convertView = holder.getRootView();
			} else {
				// Reuse expects the recycled view's tag to be its BaseHolder.
				holder = (BaseHolder) convertView.getTag();
			}
			holder.setData(posts.get(position));
			return convertView;
		}
	}
	private static int measuredHeight;
}
