/*
 * Shows a trial-report page: a summary row followed by a paged, pull-to-refresh list of posts,
 * built on the base activity's hooks. getUrl reads "pieId" and "pieName" from the intent and
 * formats the request URL. event parses the response into fromJson and posts, init wires the views
 * and adapter, and getMoreData handles later pages and reports the outcome to the handler by
 * message code. The handler then stops the list's refresh and load indicators, toggles load-more
 * and refreshes the adapter on the main thread. pieName is assigned only in getUrl, so init shows
 * it only when getUrl has already run.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseActivityTwo;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.bean.NewPlayAllBean;
import com.velnovo.beauty.fragment.DecideGoToView;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.NewBeautyPieItemHolder;
import com.velnovo.beauty.ui.holder.TestInfoTopHolder;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ShareUtils;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.List;

public class TestApplyOver extends BaseActivityTwo implements View.OnClickListener {

	/**
	 * Set to false by a NODATA message. The next DATA message uses it to turn load-more back on,
	 * then resets it to true.
	 */
	private boolean PULLTOREFRESH = true;
	private String pieId;
	private ImageView btn_pie_item_content_back;
	private FirstPageListview list_pie_item_content;
	private TestOverAdapter testOverAdapter;
	private NewPlayAllBean fromJson;
	private Gson gson;
	private List<BeautyPieBeanPosts> posts;
	private Integer comment_count;
	private String pieName;
	private Button btn_tv_pie_item_content_back;
	private ImageView iv_forward;
	private Intent intent;
	/**
	 * Message codes for hand; the value 2 is not used.
	 */
	public static final int DATA = 0;
	public static final int NODATA = 1;
	public static final int NONETWORK = 3;
	public static final int UPDATA = 4;

	Handler hand = new Handler() {
		public void handleMessage(Message msg) {
			int code = msg.what;
			switch (code) {
			case DATA:
				// Re-enables load-more only when an earlier NODATA switched it off.
				if (!PULLTOREFRESH) {

					list_pie_item_content.setPullLoadEnable(true);
				}
				list_pie_item_content.stopLoadMore();
				list_pie_item_content.stopRefresh();
				list_pie_item_content.setRefreshTime(UIUtils.getCurrntTime());
				testOverAdapter.notifyDataSetChanged();
				PULLTOREFRESH = true;
				break;
			// End of results: stops every loading indicator and disables further load-more.
			case NODATA:
				ToastUtils.show(TestApplyOver.this, "数据加载完毕");
				list_pie_item_content.stopLoadMore();
				list_pie_item_content.stopRefresh();
				list_pie_item_content.stopLoad();
				list_pie_item_content.setPullLoadEnable(false);
				PULLTOREFRESH = false;
				break;
			case NONETWORK:
				list_pie_item_content.stopLoadMore();
				list_pie_item_content.stopRefresh();
				list_pie_item_content.setRefreshTime(UIUtils.getCurrntTime());
				break;
			case UPDATA:
				testOverAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		};
	};

	@Override
	public void init() {
		list_pie_item_content = (FirstPageListview) findViewById(R.id.list_pie_item_content);
		btn_pie_item_content_back = (ImageView) findViewById(R.id.btn_pie_item_content_back);
		btn_tv_pie_item_content_back = (Button) findViewById(R.id.btn_tv_pie_item_content_back);
		btn_tv_pie_item_content_back.setText(pieName);
		iv_forward = (ImageView) findViewById(R.id.iv_forward);
		list_pie_item_content.setPullLoadEnable(true);
		list_pie_item_content.setFirstPageListviewListener(this);
		list_pie_item_content.setFocusable(false);
		btn_pie_item_content_back.setOnClickListener(this);
		iv_forward.setOnClickListener(this);
		testOverAdapter = new TestOverAdapter();
		list_pie_item_content.setAdapter(testOverAdapter);
		setOnClickEvent();
	}

	private void setOnClickEvent() {
		// With five posts or fewer, load-more starts disabled. comment_count is set in event, so
		// event must have parsed posts before this runs.
		if (comment_count <= 5) {
			list_pie_item_content.setPullLoadEnable(false);
		}
		list_pie_item_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows 0 and 1 open nothing. Position 2 maps to posts[0], position 3 to posts[1],
				// and so on.
				if (position < 2) return;
				DecideGoToView.gotoViewTwo(TestApplyOver.this, "试用报告",
						posts.get(position - 2).id,
						posts.get(position - 2).title,
						posts.get(position - 2).content);
			}
		});
	}

	class TestOverAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			if (posts != null) {
				// Adds one row for the summary at position 0, so three posts give a count of 4.
				return posts.size() + 1;
			} else {
				return 0;
			}
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Two view types keep a recycled summary row from being handed to a post row, and the
			// reverse.
			int type;
			if (position == 0) {
				type = 0;
			} else {
				type = 1;
			}
			return type;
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
				if (position == 0) {
					holder = new TestInfoTopHolder(TestApplyOver.this);
				} else {
					holder = new NewBeautyPieItemHolder(TestApplyOver.this);
				}
				convertView = holder.getRootView();
			} else {
				holder = (BaseHolder) convertView.getTag();
			}
			if (position == 0) {
				// The summary row gets the whole response. Post rows shift by one, so position 1
				// shows posts[0].
				holder.setData(fromJson);
			} else {
				holder.setData(posts.get(position - 1));
			}
			return convertView;
		}
	}

	@Override
	public void event(String jsonObject, int statusCode, Gson gson) {
		this.gson = gson;
		// fromJson is replaced only when the JSON passes checkJsonTwo; otherwise any previous
		// value is kept.
		if (UIUtils.checkJsonTwo(jsonObject)) {
			fromJson = gson.fromJson(jsonObject, NewPlayAllBean.class);
		}
		if (fromJson != null && fromJson.report != null) {
			posts = fromJson.report.posts;
			comment_count = posts.size();
		}
	}

	@Override
	public String savaLocationTime() {
		// Uses the same key as getSavaUrl, built from pieId, so it depends on getUrl having set
		// pieId.
		return "TESTOVER" + pieId;
	};

	@Override
	public int getId() {
		return R.layout.activity_test_over;
	}

	@Override
	public String getUrl() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		pieId = bundle.getString("pieId");
		pieName = bundle.getString("pieName");
		return String.format(GlobConsts.PIEITEMURL, pieId);
	}

	@Override
	public String getSavaUrl() {
		return "TESTOVER" + pieId;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pie_item_content_back:
			finish();
			break;
		case R.id.iv_forward:
			// Shares the title as both title and text, together with the poster image URL and a
			// share link formatted from the report id.
			ShareUtils.shareInfo(fromJson.title, fromJson.title, StringUrlUtils
					.getStringUrl(fromJson.poster640_640), String.format(
					GlobConsts.SHARE, fromJson.id));
			break;
		}
	}

	// 加载更多
	@Override
	protected void getMoreData(String jsonObject, int statusCode) {
		// Both 200 and 1001001 count as success. Any other code shows a network-error toast and
		// stops the indicators.
		if (statusCode == 200 || statusCode == 1001001) {
			gson = new Gson();
			fromJson = gson.fromJson(jsonObject, NewPlayAllBean.class);
			List<BeautyPieBeanPosts> comments2 = (fromJson == null || fromJson.report == null) ? null : fromJson.report.posts;
			if (comments2 != null && comments2.size() > 0) {

				// page is the base class's paging field. On 0 the fetched posts replace the list;
				// on any other value they are appended.
				if (page == 0) {
					posts.clear();
				
					posts = comments2;
				} else {
					posts.addAll(fromJson.report.posts);
				}
				// A page with fewer than five posts is treated as the last. For example, three
				// posts first refresh the adapter (UPDATA) and then disable load-more (NODATA).
				if (comments2.size() < 5) {
					hand.sendEmptyMessage(UPDATA);
					hand.sendEmptyMessage(NODATA);
				} else {
					hand.sendEmptyMessage(DATA);
				}
			} else {
				hand.sendEmptyMessage(NODATA);
			}
		} else {
			ToastUtils.show(this, "网络异常");
			hand.sendEmptyMessage(NONETWORK);
		}
	}
}
