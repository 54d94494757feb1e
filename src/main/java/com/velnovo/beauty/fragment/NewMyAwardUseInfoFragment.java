/*
 * Shows a paged list of the current user's point-spending records, or an empty-page message when
 * the parsed response has no posts. The overrides getUrl, getSavaUrl and savaLocationTime give the
 * user-specific request URL and cache keys. getData parses a response into fromJson, and
 * onSuccessView builds the screen from it, so parsing has to come first. getMoreData merges
 * further pages into comments and posts a DATA, NODATA or NONETWORK message; hand then updates the
 * list view and adapter.
 */
package com.velnovo.beauty.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.itheima.beauty.base.BaseFragmentTwo;
import com.velnovo.beauty.bean.MyScoreInfoBean;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.ScoreInfo;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class NewMyAwardUseInfoFragment extends BaseFragmentTwo {
	private FirstPageListview mListView;
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	protected static final int NONETWORK = 3;
	/**
	 * Becomes false once a NODATA message has turned load-more off; a later DATA message then
	 * turns load-more back on and sets this to true again.
	 */
	private boolean PULLTOREFRESH = true;
	private ScoreInfo mainActivity;
	private int checkPosition;
	private MyScoreInfoBean fromJson;
	private Gson gson;
	/**
	 * Rows shown by ShowScoreAdapter; it starts as the first response's posts and is then replaced
	 * or extended by getMoreData.
	 */
	private List<MyScoreInfoBean.MyScoreInfoItemBean> comments;

	private ShowScoreAdapter showMessageAdapter;
	private SwingBottomInAnimationAdapter swingBottomInAnimationAdapter;

	private View view;

	@Override
	protected View onSuccessView() {
		
		mainActivity = (ScoreInfo) getActivity();
		// The list is built only when the parsed response has at least one post; a null response,
		// null posts or an empty list all lead to the empty page.
		if (fromJson != null && fromJson.posts != null && fromJson.posts.size() != 0) {
			view = View.inflate(getActivity(), R.layout.pie_list, null);
			mListView = (FirstPageListview) view
					.findViewById(R.id.listview_sns_pie);
			mListView.setPullLoadEnable(true);// 初始化的值，ru果看过第一页
			mListView.setFirstPageListviewListener(this);
			if (comments == null) {
				comments = new ArrayList<MyScoreInfoBean.MyScoreInfoItemBean>();
			}
			// The adapter reads this field on every call, so reassigning it here or in getMoreData
			// changes what the rows show.
			comments = fromJson.posts;
			showMessageAdapter = new ShowScoreAdapter();
			swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
					showMessageAdapter);
			swingBottomInAnimationAdapter.setListView(mListView);
			mListView.setAdapter(showMessageAdapter);

			// Must run after mListView exists, because it may turn off the load-more that was just
			// enabled above.
			event();
			return mListView;
		}

		else {
			// Empty page: a plain layout whose text says there is no point spending yet.
			View viewempty = View.inflate(getActivity(),
					R.layout.fragemntpage_empty, null);
			((TextView) viewempty.findViewById(R.id.tv_empty_page))
			.setText("还没有任何积分消费哦～");
		return viewempty;
		}
	}

	@Override
	protected String getUrl() {
		// The user id fills the format placeholder, so each user gets a separate endpoint, and
		// through getSavaUrl a separate cache key.
		return String.format(GlobConsts.NEWMYSCOREUSE, UIUtils.getUserID());
	}

	@Override
	protected String getSavaUrl() {
		return "NEWMYAWARDUSEINFOFRAGMENT" + UIUtils.getUserID();
	}

	@Override
	protected String savaLocationTime() {
		return "NEWMYAWARDUSEINFOFRAGMENT" + UIUtils.getUserID();
	}

	@Override
	protected void getData(String jsonObject, int statusCode) {
		// This also creates the Gson instance that getMoreData reuses, so getMoreData depends on
		// getData having run first.
		gson = new Gson();
		fromJson = gson.fromJson(jsonObject, MyScoreInfoBean.class);
	}

	@Override
	protected void getMoreData(String jsonObject, int statusCode) {
		// Status 200 and 1001001 both count as success; any other status shows a network error
		// toast and only stops the list's loading indicators.
		if (statusCode == 200 || statusCode == 1001001) {
			fromJson = gson.fromJson(jsonObject, MyScoreInfoBean.class);
			List<MyScoreInfoBean.MyScoreInfoItemBean> newComments = fromJson.posts;
			if (newComments != null && newComments.size() > 0) {
				// When page is 0 the response replaces the rows; otherwise its posts are appended
				// after the current ones.
				if (page == 0) {
					comments.clear();
					comments = newComments;
				} else
					comments.addAll(fromJson.posts);
				// A short page marks the end: 7 new rows send NODATA and switch load-more off,
				// while 10 or more send DATA.
				if (newComments.size() < 10) {
					hand.sendEmptyMessage(NODATA);
				} else
					hand.sendEmptyMessage(DATA);
			} else {
				hand.sendEmptyMessage(NODATA);
			}
		} else {
			ToastUtils.show(getActivity(), "网络异常");
			hand.sendEmptyMessage(NONETWORK);

		}

	}

	/**
	 * Handles the DATA, NODATA and NONETWORK messages that getMoreData sends.
	 */
	Handler hand = new Handler() {
		// Handler() with no Looper argument binds to the Looper of the thread that constructs the
		// fragment, so these view updates run on that thread's queue.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DATA:
				if (!PULLTOREFRESH) {
					mListView.setPullLoadEnable(true);// 恢复加载更多功能
				}
				mListView.stopLoadMore();
				mListView.stopRefresh();

				showMessageAdapter.notifyDataSetChanged();
				mListView.setRefreshTime(UIUtils.getCurrntTime());// 刷新刷新时间，如果有需要
				PULLTOREFRESH = true;
				break;
			case NONETWORK:
				mListView.stopLoadMore();
				mListView.stopRefresh();
				mListView.setRefreshTime(UIUtils.getCurrntTime());// 刷新刷新时间，如果有需要

				break;
			case NODATA:// 没有数据的话，提示状态，加载完毕
				ToastUtils.show(getActivity(), "数据加载完毕");
				showMessageAdapter.notifyDataSetChanged();
				mListView.stopLoad();
				mListView.stopRefresh();
				mListView.setPullLoadEnable(false);// 取消加载更多功能
				PULLTOREFRESH = false;
				break;
			default:
				break;
			}
		}

	};

	@SuppressWarnings("deprecation")
	private void event() {
		if (fromJson.posts != null) {
			// count_total arrives as a string and must parse as an integer, or Integer.valueOf
			// throws; a total of 15 or fewer, e.g. 12, turns load-more off from the start.
			if (Integer.valueOf(fromJson.count_total) <= 15) {
				mListView.setPullLoadEnable(false);
			}
		}
	}

	class ShowScoreAdapter extends BaseAdapter {
		/**
		 * One holder field is shared by all getView calls and only ever points at the holder of
		 * the row being bound.
		 */
		private Holder holder;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row inflates the layout and stores its three TextViews in a Holder tag; a
			// recycled row reuses that tag and skips findViewById.
			if (convertView == null) {
				holder = new Holder();
				convertView = View.inflate(UIUtils.getContext(),
						R.layout.newmyawardscoreinfoitem, null);
				holder.tv_data = (TextView) convertView
						.findViewById(R.id.tv_data);
				holder.tv_qiandao = (TextView) convertView
						.findViewById(R.id.tv_qiandao);
				holder.tv_scorecount = (TextView) convertView
						.findViewById(R.id.tv_scorecount);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// Backgrounds alternate: positions 0, 2, 4 use bgcolor, and positions 1, 3, 5 use
			// bgcolorwhite.
			if (position % 2 == 0) {
				convertView.setBackgroundColor(UIUtils
						.getColor(R.color.bgcolor));
			} else {
				convertView.setBackgroundColor(UIUtils
						.getColor(R.color.bgcolorwhite));
			}
			holder.tv_data.setText(comments.get(position).datetime);
			holder.tv_qiandao.setText(comments.get(position).key);
			// Each score is shown with a leading minus sign, so 20 appears as -20.
			holder.tv_scorecount.setText("-"
					+ comments.get(position).score);
			return convertView;
		}

		class Holder {
			TextView tv_data, tv_qiandao, tv_scorecount;
		}

		@Override
		public int getCount() {
			// Zero rows while comments is still null.
			return comments != null ? comments.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// No item object or id is exposed; rows are read from comments by position only.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
	}

}
