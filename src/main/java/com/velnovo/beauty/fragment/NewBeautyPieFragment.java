/*
 * Lists the user's posts as a pull-to-refresh list in which each row can be opened or deleted, and
 * a new post can be pushed to the top. getData receives the first response and getMoreData later
 * pages, which it merges into beautyPiePost before posting a message to hand to stop the
 * indicators and toggle load-more. Deleting a row removes it locally, sends the delete request,
 * and rewrites the saved first page so the stored JSON matches the list. beautyPiePost, fromJson
 * and gson are shared by parsing, the adapter and the delete path.
 */
package com.velnovo.beauty.fragment;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.itheima.beauty.base.BaseFragmentTwo;
import com.loopj.android.http.AsyncHttpClient;
import com.velnovo.beauty.bean.BeautyPieBean;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.bean.WebBean;
import com.velnovo.beauty.ui.NewBeautyGroup;
import com.velnovo.beauty.ui.NewSnsItemContentActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.NewBeautyPieItemHolder;
import com.velnovo.beauty.util.DialogUtils;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.HttpUtil;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.util.ArrayList;
import java.util.List;

public class NewBeautyPieFragment extends BaseFragmentTwo {

	private View view;
	private FirstPageListview mListView;
	private NewBeautyGroup mainActivity;
	private ShowBeautyPieAdapter showMessageAdapter;
	private List<BeautyPieBeanPosts> beautyPiePost;
	private BeautyPieBean fromJson;
	private SwingBottomInAnimationAdapter swingBottomInAnimationAdapter;
	private Gson gson;
private String savaAddress, locationTime,followme_count;
private AsyncHttpClient client;
/**
 * Message codes for hand; a page with fewer than ten posts yields NODATA.
 */
protected static final int NONETWORK = 3;
protected static final int DATA = 0;
protected static final int NODATA = 1;

	@Override
	protected View onSuccessView() {
		view = View.inflate(UIUtils.getContext(), R.layout.pie_list, null);
		mListView = (FirstPageListview) view.findViewById(R.id.listview_sns_pie);
		mListView.setPullLoadEnable(true);
		mListView.setFirstPageListviewListener(this);
		// Starts from an empty list so the adapter and updata still work when no response was
		// parsed.
		if (beautyPiePost == null) {
			beautyPiePost = new ArrayList<BeautyPieBeanPosts>();
		}
		// A parsed response replaces that list, and the adapter then shares the response's posts
		// list.
		if (fromJson != null && fromJson.posts != null) {
			beautyPiePost = fromJson.posts;
		}
		showMessageAdapter = new ShowBeautyPieAdapter();
		swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(showMessageAdapter);
		swingBottomInAnimationAdapter.setListView(mListView);
		mListView.setAdapter(showMessageAdapter);
		mainActivity = (NewBeautyGroup) getActivity();
		event();
		return mListView;
	}

	private void event() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
				// 列表头部占一行
				int position = itemPosition-1;
				// The post's page field is what gets passed on as pageid.
				String pageid = beautyPiePost.get(position).page;
				String title = beautyPiePost.get(position).title;
				String content = beautyPiePost.get(position).content;
				Intent intent = new Intent(getActivity(), NewSnsItemContentActivity.class);
				intent.putExtra("pieName", title);
				intent.putExtra("pieId", beautyPiePost.get(position).id);
				WebBean webBean = new WebBean(pageid, title, content);
				// DecideGoToView.gotoView gets the prepared intent carrying pieName and pieId,
				// plus a WebBean of page, title and content.
				DecideGoToView.gotoView(getActivity(), intent, pageid, webBean);
			}
		});

	}

	class ShowBeautyPieAdapter extends BaseAdapter {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BaseHolder<BeautyPieBeanPosts> holder;
			if (convertView == null) {
				holder = new NewBeautyPieItemHolder(getActivity());
				convertView = holder.getRootView();
			} else {
				// A recycled row carries its holder as the view tag, so only new rows create a
				// NewBeautyPieItemHolder.
				holder = (BaseHolder) convertView.getTag();
			}
			holder.setData(beautyPiePost.get(position));
			// Each bind attaches a fresh listener, so the position it captures matches the row's
			// current data.
			ImageView deleteButton=((NewBeautyPieItemHolder)holder).getDeleteButton();
			deletePosition(deleteButton, position);
			return convertView;
		}

		private void deletePosition(ImageView deleteButton, final int position) {
			deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mainActivity != null) {
						new DialogUtils(mainActivity, "确认删除吗?") {
							@Override
							public void doYourWork() {
								String post_id = beautyPiePost.get(position).id;
								// An empty id gives nothing to send to the server, so the row is
								// kept and only a toast is shown.
								if (TextUtils.isEmpty(post_id)) {
									if(getActivity()!=null){
										ToastUtils.show(getActivity(), "删除帖子失败,请下拉刷新重试");
									}
								}else{
									// The row is removed and redrawn first, then the request is
									// sent, with the success and failure toast texts given to
									// HttpUtil.sendMsg.
									beautyPiePost.remove(position);
									notifyDataSetChanged();
									HttpUtil.sendMsg(getActivity(), String.format(GlobConsts.DELETEPIE, post_id,UIUtils.getUserID()), "删除成功", "删除失败");
									deleteJson();
								}
							}
							private void deleteJson() {
								BeautyPieBean deleteData=fromJson;
								List<BeautyPieBeanPosts> firstPage = beautyPiePost;
								// The saved file holds at most ten posts: with 14 left, a copy of
								// posts 0 to 9 is written; with 8, the live list itself is used.
								if (beautyPiePost.size()>10) {
									firstPage = new ArrayList<BeautyPieBeanPosts>(beautyPiePost.subList(0, 10));
								}
								// This assigns into fromJson itself, so the in-memory response
								// also holds the trimmed list.
								deleteData.posts=firstPage;
								// The path is external storage plus SaveAddress.SAVAADDRESSALL and
								// the getSavaUrl key, so it depends on the user ID; gson is the
								// one set by getData or getMoreData.
								WriteJsonObject.saveFile(gson.toJson(deleteData), Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL+getSavaUrl());
							}
						};
					}
				}
			});
		}

		@Override
		public int getCount() {
			return beautyPiePost != null ? beautyPiePost.size() : 0;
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
		// Formatted with the user ID only.
		return String.format(GlobConsts.NEWBEAUTYPIE, UIUtils.getUserID());
	}

	@Override
	protected String getSavaUrl() {
    	return "BEAUTYPIE"+UIUtils.getUserID();
	}
	
	@Override
	protected String savaLocationTime() {
		return "NewBeautyPieFragment";
	}

	@Override
	protected void getData(String jsonObject1, int statusCode1) {
		gson = new Gson();
		// JSON that fails UIUtils.checkJsonTwo leaves fromJson as it was, possibly null, and
		// onSuccessView then shows an empty list.
		if (UIUtils.checkJsonTwo(jsonObject1)) {
			fromJson = gson.fromJson(jsonObject1, BeautyPieBean.class);
		}
	}

	@Override
	protected void getMoreData(final String jsonObject, final int statusCode) {
		// Both 200 and 1001001 are treated as success.
		if(statusCode == 200||statusCode==1001001){
			gson = new Gson();
			fromJson = gson.fromJson(jsonObject, BeautyPieBean.class);
			List<BeautyPieBeanPosts> comments2 = fromJson.posts;
			if (comments2 != null&&comments2.size()>0) {
				// page comes from the base class; page 0 replaces the held list, and later pages
				// are appended to it.
				if (page == 0) {
					beautyPiePost.clear();
					beautyPiePost = comments2;
				} else {
					beautyPiePost.addAll(fromJson.posts);
				}
				// Fewer than ten posts ends paging, e.g. 7 send NODATA and 10 send DATA.
				if(comments2.size()<10){
					hand.sendEmptyMessage(NODATA);
				}else{
					hand.sendEmptyMessage(DATA);
				}
			}else {
				hand.sendEmptyMessage(NODATA);
			}
		}else {
			ToastUtils.show(getActivity(), "网络异常");
			// Only the indicators stop; the loaded posts stay as they were.
			hand.sendEmptyMessage(NONETWORK);
		}
	}
	// 刷新事件完成和集合大小的判定
	Handler hand =new Handler(){
		// Lives inside the handler: set false after NODATA, so the next DATA re-enables load-more.
		private boolean PULLTOREFRESH =true;

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DATA:
				if(!PULLTOREFRESH){
					mListView.setPullLoadEnable(true);
				}
				mListView.stopLoadMore();
				mListView.stopRefresh();
				showMessageAdapter.notifyDataSetChanged();
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				PULLTOREFRESH =true;
				break;
			case NODATA:
				ToastUtils.show(getActivity(), "数据加载完毕");
				showMessageAdapter.notifyDataSetChanged();
				mListView.stopLoad();
				mListView.stopRefresh();
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				// Load-more stays off until a DATA message arrives.
				mListView.setPullLoadEnable(false);
				PULLTOREFRESH =false;
				
				break;
			case NONETWORK:
				mListView.stopLoadMore();
				mListView.stopRefresh();
				break;

			default:
				break;
			}
		}
	};
	
	public void updata(BeautyPieBeanPosts post){
		// Before onSuccessView has run there is no list or adapter to insert into, so the post is
		// dropped.
		if (beautyPiePost == null||showMessageAdapter == null||mListView == null) {
			return ;
		}else{
			// The new post goes first and the list scrolls back to it.
			beautyPiePost.add(0, post);
			showMessageAdapter.notifyDataSetChanged();
			mListView.setSelection(0);
		}
	}
}
