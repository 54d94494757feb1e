/*
 * Shows the current user's own questions as a pull-to-refresh list with load-more paging. getData
 * parses the first response into fromJson, and onSuccessView then builds either an empty-page view
 * or the list over that response's comments. Refresh and load-more each send a BaseProtect1
 * request for the page held in page, merge the parsed comments into comments, and post a message
 * to hand. The handler stops the list's loading indicators, redraws the adapter and switches
 * load-more on or off. comments, page and PULLTOREFRESH are shared between the request callback
 * and the handler.
 */
package com.velnovo.beauty.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.itheima.beauty.base.BaseFragment;
import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.bean.Comments1;
import com.velnovo.beauty.bean.NewComment1;
import com.velnovo.beauty.ui.NewMyMessageActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.NewQuestionHolder;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.List;

/**
 * 我的提问
 */
public class MyQuestionFragmennt extends BaseFragment implements FirstPageListview.IFirstPageListviewListener {

	/**
	 * Message codes for hand: a page with fewer than five comments yields NODATA, and a non-200
	 * status yields NONETWORK.
	 */
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	protected static final int NONETWORK = 3;
	private FirstPageListview mListView;
	private NewMyMessageActivity mainActivity;
	private ShowQuestionAdapter showMessageAdapter;
	private List<Comments1> comments;
	private NewComment1 fromJson;
	private Gson gson;
	private SwingBottomInAnimationAdapter swingBottomInAnimationAdapter;
	private String locationTime, savaAddress;
	private int page;
	/**
	 * Set false by a NODATA message so that the next DATA message turns load-more back on.
	 */
	private boolean PULLTOREFRESH = true;

	@Override
	protected View onSuccessView() {
		// A missing body, a missing list or an empty list all show the empty page instead of the
		// list.
		if (fromJson == null || fromJson.comments == null || fromJson.comments.size() == 0) {
			View emptyPage = View.inflate(getActivity(), R.layout.fragemntpage_empty, null);
			TextView tv_empty = (TextView) emptyPage.findViewById(R.id.tv_empty_page);
			tv_empty.setText("还没有回复内容哦～");
			return emptyPage;
		}
		View root = View.inflate(getActivity(), R.layout.pie_list, null);
		mListView = (FirstPageListview) root.findViewById(R.id.listview_sns_pie);
		mListView.setPullLoadEnable(true);
		mListView.setFirstPageListviewListener(this);
		// The adapter reads comments directly, so the list shares the parsed response's list.
		comments = fromJson.comments;
		showMessageAdapter = new ShowQuestionAdapter();
		// Wraps the adapter so rows animate in from the bottom, and the wrapper is what the list
		// view is given.
		swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(showMessageAdapter);
		swingBottomInAnimationAdapter.setListView(mListView);
		mListView.setAdapter(swingBottomInAnimationAdapter);
		mainActivity = (NewMyMessageActivity) getActivity();
		event();
		return mListView;
	}

	private void event() {
		if (mListView != null) {
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
					// 列表头部占一行
					int position = itemPosition-1;
					// The tapped comment's page, pageid and post_title are handed to
					// DecideGoToView.gotoView.
					DecideGoToView.gotoView(getActivity(), comments.get(position).page, comments.get(position).pageid, comments.get(position).post_title);
				}
			});
		}
		if (fromJson.comments != null) {
			// count_total arrives as a string; with five or fewer in total, e.g. "4", load-more is
			// off from the start.
			if (Integer.valueOf(fromJson.count_total)  <= 5) {
				mListView.setPullLoadEnable(false);
			}
		}
	}

	class ShowQuestionAdapter extends BaseAdapter {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BaseHolder holder;
			if (convertView == null) {
				holder = new NewQuestionHolder(getActivity());
				convertView = holder.getRootView();
			} else {
				// A recycled row carries its holder as the view tag, so only new rows create a
				// NewQuestionHolder.
				holder = (BaseHolder) convertView.getTag();
			}
			holder.setData(comments.get(position));
			return convertView;
		}

		@Override
		public int getCount() {
			int count = 0;
			if (comments != null && comments.size() > 0) {
				// Besides returning the size, this turns off load-more whenever five or fewer
				// comments are held, e.g. 3.
				if (comments.size() <= 5) {
					mListView.noLoad();
				}
				count = comments.size();
			}

			return count;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

	}

	@Override
	protected String getUrl() {
		// The first request always asks for page 0; later pages go through
		// getDataRefreshOrLoadMore.
		return String.format(GlobConsts.MYQUESTION, UIUtils.getUserID(), 0);
	}

	@Override
	protected String getSavaUrl() {
		// Same key that onRefresh passes as savaAddress.
		return "MYQUESTION" + UIUtils.getUserID();
	}

	@Override
	protected void getData(String jsonObject1, int statusCode1) {
		gson=new Gson();
		fromJson = gson.fromJson(jsonObject1, NewComment1.class);
	}

	@Override
	public void onRefresh() {
		// Only a refresh passes savaAddress and locationTime with its request; onLoadMore sends
		// empty strings.
		savaAddress = "MYQUESTION" + UIUtils.getUserID();
		locationTime = savaLocationTime();
		page = 0;
		getDataRefreshOrLoadMore();
	}

	@Override
	public void onLoadMore() {
		savaAddress="";
		locationTime ="";
		// page advances before the request, e.g. from 0 to 1, and a failed request steps it back.
		page++;
		getDataRefreshOrLoadMore();
	}

	private void getDataRefreshOrLoadMore() {
		new BaseProtect1(String.format(GlobConsts.MYQUESTION, UIUtils.getUserID(),page), savaAddress,locationTime) {
			
			@Override
			public void getData(String jsonObject, int statusCode) {
				if (statusCode == 200) {
					gson = new Gson();
					fromJson = gson.fromJson(jsonObject, NewComment1.class);
					List<Comments1> comments2 = fromJson.comments;
					if (comments2 != null&&comments2.size()>0) {
						// Page 0 replaces the held list with the new one; any later page is
						// appended to it.
						if (page == 0) {
							comments.clear();
							comments = comments2;
						} else {
							comments.addAll(fromJson.comments);
						}
						// A short page ends paging: e.g. 4 comments send NODATA, 5 or more send
						// DATA.
						if(comments2.size()<5){
							hand.sendEmptyMessage(NODATA);
						}else{
							hand.sendEmptyMessage(DATA);
						}
					}else {
						hand.sendEmptyMessage(NODATA);
					}
				} else {
					// Undoes the increment from onLoadMore, e.g. a failed page 2 leaves page at 1,
					// so the next load-more requests 2 again.
					if (page > 0) {
						page--;
					}
					ToastUtils.show(getActivity(), "网络异常");
					hand.sendEmptyMessage(NONETWORK);
				}
				
			}
		};
	}

	// 刷新事件完成和集合大小的判定
	Handler hand =new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DATA:
				// An earlier NODATA turned load-more off; more data has arrived, so it is enabled
				// again.
				if(!PULLTOREFRESH){
					mListView.setPullLoadEnable(true);
				}
				mListView.stopLoadMore();
				mListView.stopRefresh();
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				showMessageAdapter.notifyDataSetChanged();
				PULLTOREFRESH =true;
				break;
			case NODATA:
				ToastUtils.show(getActivity(), "数据加载完毕");
				showMessageAdapter.notifyDataSetChanged();
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				mListView.stopLoad();
				mListView.stopRefresh();
				// Load-more stays off until a later DATA message re-enables it.
				mListView.setPullLoadEnable(false);
				PULLTOREFRESH =false;
				break;
			case NONETWORK:
				// Only the indicators stop; the list and adapter keep their contents.
				mListView.stopLoadMore();
				mListView.stopRefresh();
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected String savaLocationTime() {
		// This constant is passed as locationTime on refresh.
		return "MyQuestionFragmennt";
	}

}
