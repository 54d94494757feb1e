/*
 * A home feed screen: a pull-to-refresh list whose first row is a header built from the whole
 * parsed FirstBean, followed by one row per post. event parses JSON handed in with a Gson and
 * replaces fromJson and posts. getMoreData parses paged results; it replaces the list on page 0
 * and appends otherwise. It then posts DATA, NODATA or NONETWORK to hand. hand stops the loading
 * indicators, refreshes the adapter and turns load-more on or off, keeping PULLTOREFRESH in step.
 */
package com.velnovo.beauty.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseActivityTwo;
import com.velnovo.beauty.R;
import com.velnovo.beauty.adapter.UpdateManager;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.bean.FirstBean;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.NewFirstHeader;
import com.velnovo.beauty.ui.holder.NewFirstItemHolder;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.List;

public class FirstPage extends BaseActivityTwo {

	private FirstPageAdapter firstPageAdapter;
	private Gson gson;
	private FirstPageListview first_page_listview;
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	private FirstBean fromJson;
	private List<BeautyPieBeanPosts> posts;
	/**
	 * false 表示数据已加载完毕,上拉加载已关闭
	 */
	private boolean PULLTOREFRESH = true;
	protected static final int NONETWORK = 3;
	@Override
	public void init() {
		first_page_listview = (FirstPageListview) findViewById(R.id.first_page_listview);
		first_page_listview.setPullLoadEnable(true);
		first_page_listview.setFirstPageListviewListener(this);
		firstPageAdapter = new FirstPageAdapter();
		first_page_listview.setAdapter(firstPageAdapter);
		UpdateManager manager = new UpdateManager(this);
		manager.checkUpdate();
		
	}
	
	/**
	 * Every case stops the refresh indicators and updates the refresh time. Only NODATA turns
	 * load-more off, and only DATA turns it back on.
	 */
	Handler hand = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			int code = msg.what;
			switch (code) {
			case DATA:
				// Load-more is re-enabled only if an earlier NODATA had turned it off.
				if (!PULLTOREFRESH) {
					first_page_listview.setPullLoadEnable(true);
				}
				first_page_listview.stopLoadMore();
				first_page_listview.stopRefresh();
				firstPageAdapter.notifyDataSetChanged();
				first_page_listview.setRefreshTime(UIUtils.getCurrntTime());
				PULLTOREFRESH = true;
				break;
			case NODATA:
				ToastUtils.show(FirstPage.this, "数据加载完毕");
				firstPageAdapter.notifyDataSetChanged();
				first_page_listview.setRefreshTime(UIUtils.getCurrntTime());
				first_page_listview.stopRefresh();
				first_page_listview.stopLoad();
				first_page_listview.setPullLoadEnable(false);
				PULLTOREFRESH = false;
				break;
			case NONETWORK:
				first_page_listview.stopLoadMore();
				first_page_listview.stopRefresh();
				first_page_listview.setRefreshTime(UIUtils.getCurrntTime());
				break;

			default:
				break;
			}
		}
		
	};

	@Override
	public void event(String jsonObject,int statusCode, Gson gson) {
		this.gson = gson;
		// fromJson and posts are replaced only when checkJsonTwo accepts the text; otherwise they
		// keep their earlier values.
		if (UIUtils.checkJsonTwo(jsonObject)) {
			fromJson = gson.fromJson(jsonObject, FirstBean.class);
			posts = fromJson.posts;
		}
	}

	class FirstPageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// One extra row for the header, so 10 posts give 11 rows. With no posts the header is
			// not shown either.
			return posts != null ? posts.size() + 1 : 0;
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
			
			// Because getItemViewType and getViewTypeCount declare two types, a recycled view
			// always matches its row's type, and the tag cast gives the right holder.
			if (convertView == null) {
				// 创建ViewHolder对象来缓存子View
				if (position == 0) {
					holder = new NewFirstHeader(FirstPage.this);
				} else {
					holder = new NewFirstItemHolder(FirstPage.this);
				}
				// 获取 当前item的条目
				convertView = holder.getRootView();
			}else {
				holder = (BaseHolder) convertView.getTag();
			}
			
			if (position == 0) {
				holder.setData(fromJson);
			} else {
				// Row 1 shows posts[0], so position - 1 maps rows to posts.
				holder.setData(posts.get(position - 1));
			}

			return convertView;
		}

		@Override
		public int getItemViewType(int position) {
			return position == 0 ? 0 : 1;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}
	}

	@Override
	public String savaLocationTime() {
		return "FIRSTPAGE";
	}

	@Override
	public int getId() {
		return R.layout.new_first_page;
	}

	@Override
	public String getUrl() {
		return GlobConsts.FIRSTPAGE;
	}

	@Override
	public String getSavaUrl() {
		return "FIRSTPAGE";
	}

	@Override
	protected void getMoreData(String jsonObject, int statusCode) {
		// Only status codes 200 and 1001001 are treated as data; any other shows a network error
		// and just stops the indicators.
		if (statusCode != 200 && statusCode != 1001001) {
			ToastUtils.show(this, "网络异常");
			hand.sendEmptyMessage(NONETWORK);
		}else {
			gson = new Gson();
			fromJson = gson.fromJson(jsonObject, FirstBean.class);
			List<BeautyPieBeanPosts> comments2 = fromJson.posts;
			if ((comments2 != null) && (comments2.size() > 0)) {
				// A first page, or no list yet, replaces the posts; a later page is appended to
				// them.
				if (page == 0 || posts == null) {
					if (posts != null) {
						posts.clear();
					}
					posts = comments2;
				}else {
					posts.addAll(fromJson.posts);
				}
				// Ten posts per page is the threshold: a page of 7 sends NODATA and turns
				// load-more off, while a page of 10 sends DATA.
				if (comments2.size() < 10) {
					hand.sendEmptyMessage(NODATA);
				}else {
					hand.sendEmptyMessage(DATA);
				}
			}else {
				// An empty or missing page also ends loading, and posts keeps its earlier
				// contents.
				hand.sendEmptyMessage(NODATA);
			}
		}
	}
}
