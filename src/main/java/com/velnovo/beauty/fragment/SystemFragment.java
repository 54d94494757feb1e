/*
 * Shows the user's system messages in a pull-to-refresh list, or an empty-state view when the
 * first response has no posts. The base fragment fetches the first page with getUrl and passes the
 * JSON to getData, which keeps it in fromJson; onSuccessView then builds the list from it. Later
 * refreshes and page loads go through getDataRefreshOrLoadMore, which updates postsList and the
 * page counter and then posts a code to hand. The handler runs on the fragment's thread and stops
 * the list's loading indicators and redraws rows through the animation adapter.
 */
package com.velnovo.beauty.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.itheima.beauty.base.BaseFragment;
import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.bean.SystemMessage;
import com.velnovo.beauty.bean.SystemPost;
import com.velnovo.beauty.ui.NewMyMessageActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.List;

public class SystemFragment extends BaseFragment implements FirstPageListview.IFirstPageListviewListener {

	private NewMyMessageActivity mainActivity;
	/**
	 * Codes posted to hand: DATA for a full page that may have more after it, NODATA for a short
	 * or empty page, NONETWORK for a failed request.
	 */
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	protected static final int NONETWORK = 3;
	private FirstPageListview mListView;
	private Gson gson;
	private SystemMessage fromJson;
	private SystemAdapter showMessageAdapter;
	private List<SystemPost> postsList;
	/**
	 * Zero-based page index, used as the second format argument of the message URL; refresh resets
	 * it to 0 and load more adds one.
	 */
	private int page;
	private String savaAddress;
	private String locationTime;
	private SwingBottomInAnimationAdapter swingBottomInAnimationAdapter;
	private View view;
	/**
	 * Set to false after a NODATA result so that the next DATA result turns load-more back on.
	 */
	private boolean PULLTOREFRESH = true;

	@Override
	protected View onSuccessView() {
		// A null or empty first response gets the empty-page view, and the list, adapter and
		// listeners are not built.
		if (fromJson == null || fromJson.posts == null || fromJson.posts.size() == 0) {
			View noDataView = View.inflate(getActivity(), R.layout.fragemntpage_empty, null);
			((TextView) noDataView.findViewById(R.id.tv_empty_page)).setText("还没有系统消息哦～");
			return noDataView;
		} else {
			view = View.inflate(getActivity(), R.layout.pie_list, null);
			mListView = (FirstPageListview) view.findViewById(R.id.listview_sns_pie);

			mListView.setPullLoadEnable(true);
			mListView.setFirstPageListviewListener(this);

			postsList = fromJson.posts;
			showMessageAdapter = new SystemAdapter();

			swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(showMessageAdapter);

			swingBottomInAnimationAdapter.setListView(mListView);
			mListView.setAdapter(swingBottomInAnimationAdapter);

			mainActivity = (NewMyMessageActivity) getActivity();

			event();
			return mListView;
		}
	}

	private void event() {

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row 1 maps to postsList index 0, so the clicked position is shifted down by one
				// before indexing.
				position = position - 1;
				DecideGoToView.gotoView(getActivity(), postsList.get(position).page, postsList.get(position).pageid, postsList.get(position).title);
			}
		});
		
		// Ten is the page size, so a total of, say, 8 fits on the first page and load-more is
		// turned off from the start.
		if (fromJson.posts != null && Integer.valueOf(fromJson.count_total) <= 10) {
			mListView.setPullLoadEnable(false);
		}
	}

	@Override
	protected String getUrl() {
		// The first load always asks for page 0; later pages are requested by
		// getDataRefreshOrLoadMore with the current page value.
		return String.format(GlobConsts.SYSTEMMESSAGE, UIUtils.getUserID(), 0);
	}

	@Override
	protected String getSavaUrl() {
		return "SYSTEMMESSAGE" + UIUtils.getUserID();
	}

	@Override
	protected void getData(String jsonObject, int statusCode) {
		gson = new Gson();
		// Only parses the response; onSuccessView decides what to show from fromJson.
		fromJson = gson.fromJson(jsonObject, SystemMessage.class);
	}

	@Override
	public void onRefresh() {
		// A refresh sends the save key and the time key with the request and starts again from
		// page 0.
		savaAddress = getSavaUrl();
		locationTime = savaLocationTime();
		page = 0;
		getDataRefreshOrLoadMore();
	}

	@Override
	public void onLoadMore() {
		// Load more sends an empty save address.
		savaAddress = "";
		page++;
		getDataRefreshOrLoadMore();
	}

	private void getDataRefreshOrLoadMore() {
		// The anonymous BaseProtect1 is not kept; its getData callback handles the response for
		// the current page value.
		new BaseProtect1(String.format(GlobConsts.SYSTEMMESSAGE, UIUtils.getUserID(), page), savaAddress, locationTime) {

			@Override
			public void getData(String jsonObject, int statusCode) {
				if (statusCode == 200) {
					gson = new Gson();
					fromJson = gson.fromJson(jsonObject, SystemMessage.class);

					List<SystemPost> comments = fromJson.posts;
					if (comments != null && comments.size() > 0) {
						// Page 0 replaces the whole list, while later pages are appended to it.
						if (page == 0) {
							postsList.clear();
							postsList = comments;
						} else {
							postsList.addAll(comments);
						}
						// 不足一页说明没有更多数据
						if (comments.size() < 10) {
							hand.sendEmptyMessage(NODATA);
						} else {
							hand.sendEmptyMessage(DATA);
						}
					} else {
						hand.sendEmptyMessage(NODATA);
					}

				} else {
					ToastUtils.show(getActivity(), "网络异常");
					// A failed page is given back, so if page 2 fails the counter returns to 1 and
					// the next load more asks for page 2 again.
					if (page > 0) {
						page--;
					}
					hand.sendEmptyMessage(NONETWORK);
				}
			}

		};

	}

	@Override
	protected String savaLocationTime() {
		return "SystemFragmennt";
	}

	Handler hand = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DATA:
				// Load-more was turned off by an earlier NODATA, so a full page from a refresh
				// turns it on again.
				if (!PULLTOREFRESH) {
					mListView.setPullLoadEnable(true);
				}
				mListView.stopLoadMore();
				mListView.stopRefresh();
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				swingBottomInAnimationAdapter.notifyDataSetChanged();
				PULLTOREFRESH = true;
				break;
			case NODATA:
				ToastUtils.show(getActivity(), "数据加载完毕");
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				mListView.stopLoad();
				mListView.stopRefresh();
				mListView.setPullLoadEnable(false);
				swingBottomInAnimationAdapter.notifyDataSetChanged();
				PULLTOREFRESH = false;
				break;
			case NONETWORK:
				mListView.stopLoadMore();
				mListView.stopRefresh();
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				break;

			}
		};
	};

	class SystemAdapter extends BaseAdapter {
		class Holder {
			TextView tv_system_content;
			TextView tv_system_time;
			ImageView iv_system;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// Rows are reused: the Holder is stored as the view's tag, so findViewById only runs
			// when a row is first inflated.
			if (convertView == null) {
				holder = new Holder();
				convertView = View.inflate(getActivity(), R.layout.fragmentsystem, null);
				holder.iv_system = (ImageView) convertView.findViewById(R.id.iv_system);
				holder.tv_system_content = (TextView) convertView.findViewById(R.id.tv_system_content);
				holder.tv_system_time = (TextView) convertView.findViewById(R.id.tv_system_time);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// 设置消息类型背景
			if ("privatemessage".equalsIgnoreCase(postsList.get(position).page)) {
				holder.iv_system.setBackground(getResources().getDrawable(R.drawable.personal_message));
			} else {
				holder.iv_system.setBackground(getResources().getDrawable(R.drawable.system_message));
			}
			holder.tv_system_content.setText(postsList.get(position).content);
			holder.tv_system_time.setText(TimeFormat.getStandardDate(postsList.get(position).datetime));
			return convertView;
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
		public int getCount() {
			int count = 0;
			if (postsList != null && postsList.size() > 0) {

				// Five posts or fewer triggers the list's noLoad on every count query.
				if (postsList.size() <= 5) {
					mListView.noLoad();
				}

				count = postsList.size();

			}
			return count;
		}

	}
}
