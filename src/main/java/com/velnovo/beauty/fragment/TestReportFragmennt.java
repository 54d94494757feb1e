/*
 * Shows a list of trial-report posts and lets the user open or delete them. getData parses a
 * response into fromJson, and onSuccessView takes its posts as the list model beautyPiePost and
 * attaches ShowTestApplyAdapter. getMoreData replaces or extends that same list one page at a
 * time. The adapter, the item click handler, deletion and updata all read or change beautyPiePost,
 * and each change is followed by notifyDataSetChanged. Deleting a row removes it locally, sends
 * the delete request and rewrites the cached JSON file with at most ten posts.
 */
package com.velnovo.beauty.fragment;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.itheima.beauty.base.BaseFragmentThree;
import com.loopj.android.http.AsyncHttpClient;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.bean.TestApplyBean;
import com.velnovo.beauty.ui.MyTestActivity;
import com.velnovo.beauty.ui.holder.BaseHolderTwo;
import com.velnovo.beauty.ui.holder.TestReportItemHolder;
import com.velnovo.beauty.util.DialogUtils;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.HttpUtil;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.util.ArrayList;
import java.util.List;

public class TestReportFragmennt extends BaseFragmentThree {

	/**
	 * Row model shared by the adapter and every handler; it is assigned the parsed posts list
	 * rather than a copy, so it can be the same object as fromJson.posts.
	 */
	private List<BeautyPieBeanPosts> beautyPiePost;
	/**
	 * Last parsed response; getMoreData overwrites it for each page, and deleteJson writes it back
	 * to the cache with its posts replaced by the current list.
	 */
	private TestApplyBean fromJson;
	private Gson gson;
	private String locationTime;


	private SwingBottomInAnimationAdapter swingBottomInAnimationAdapter;
	private String followme_count;

	private AsyncHttpClient client;

	private String savaAddress;

	private MyTestActivity mainActivity;
	@Override
	protected View onSuccessView() {
		if (beautyPiePost == null) {
			beautyPiePost = new ArrayList<BeautyPieBeanPosts>();
		}
		// fromJson must already hold a parsed response here, since its posts are read directly.
		beautyPiePost = fromJson.posts;
		baseAapter = new ShowTestApplyAdapter();
		swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
				baseAapter);
		swingBottomInAnimationAdapter.setListView(mListView);
		mListView.setAdapter(baseAapter);
		mainActivity = (MyTestActivity) getActivity();
		event();
		return mListView;
	}

	private void event() {
		if (fromJson!=null) {
			if (fromJson.posts!=null) {
				// count_total arrives as a string; with 5 or fewer posts in total, loading more is
				// switched off.
				if(Integer.valueOf(fromJson.count_total) <= 5){
					mListView.setPullLoadEnable(false);
				}
			}
		}
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Shifts by one: list position 1 opens beautyPiePost element 0, and position 3
				// opens element 2.
				int i=position-1;
				DecideGoToView.gotoViewTwo(getActivity(), "试用报告",
						beautyPiePost.get(i).id,
						beautyPiePost.get(i).title,
						beautyPiePost.get(i).content);
			}

		});

	}

	@Override
	protected String getUrl() {
		return GlobConsts.TESTREPORT;
	}

	@Override
	protected String getSavaUrl() {
		// deleteJson also uses this value as the last part of the cache file path.
		return "TESTREPORT";
	}

	@Override
	protected String savaLocationTime() {
		return "TESTREPORT";
	}
	@Override
	protected void getData(String jsonObject, int statusCode) {
		gson = new Gson();
		// Parses only when checkJsonTwo accepts the text; otherwise fromJson keeps whatever it
		// held before.
		if (UIUtils.checkJsonTwo(jsonObject)) {
			fromJson = gson.fromJson(jsonObject, TestApplyBean.class);
		}
	}

	@Override
	protected void getMoreData(String jsonObject, int statusCode) {

		// Only status 200 or 1001001 is parsed; any other status leaves the list and the handler
		// untouched.
		if (statusCode == 200 || statusCode == 1001001) {
			gson = new Gson();
			fromJson = gson.fromJson(jsonObject, TestApplyBean.class);

			List<BeautyPieBeanPosts> newPosts = fromJson.posts;
			if (newPosts!=null) {
				if (newPosts.size()>0) {
					// Page 0 replaces the list with the new posts, and any later page appends to
					// it.
					if (page == 0) {
						beautyPiePost.clear();
						beautyPiePost = newPosts;
					} else {
						beautyPiePost.addAll(fromJson.posts);
					}
					// A short page means the end: 3 new posts send NODATA, while 5 or more send
					// DATA.
					if (newPosts.size() < 5) {
						hand.sendEmptyMessage(NODATA);
					}else {
						hand.sendEmptyMessage(DATA);
					}
				}else {
					// An empty posts list, like a missing one below, is also reported as NODATA.
					hand.sendEmptyMessage(NODATA);
				}
			}else {
				hand.sendEmptyMessage(NODATA);
			}
		}
	}

	
	class ShowTestApplyAdapter extends BaseAdapter {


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

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			BaseHolderTwo<BeautyPieBeanPosts> holder;
			// A new row gets a fresh TestReportItemHolder; a recycled row must carry its holder in
			// its tag.
			if (convertView == null) {
				holder = new TestReportItemHolder(getActivity());
				convertView = holder.getRootView();
			} else {
				holder = (BaseHolderTwo<BeautyPieBeanPosts>) convertView.getTag();
			}
			holder.setData(beautyPiePost.get(position));
			TestReportItemHolder questionItemHolder = (TestReportItemHolder) holder;
			// The delete listener is rebound on each getView, so it uses the position this row
			// currently shows.
			deletePosition(questionItemHolder.deleteView(),position);
			return convertView;
		}

		private void deletePosition(ImageView imageView1,final int position) {
			imageView1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						if (mainActivity != null) {
							new DialogUtils(mainActivity, "确认删除吗?") {

								@Override
								public void doYourWork() {
									String post_id = beautyPiePost.get(position).id;
									// A post without an id is not removed; the row stays and the
									// user is told to pull to refresh.
									if (TextUtils.isEmpty(post_id)) {
										if (getActivity()!=null) {
											ToastUtils.show(getActivity() ,"删除失败,请下拉刷新重试");
										}
										return;
									}
									// The row is dropped and the view refreshed before the request
									// goes out; sendMsg receives the texts to show on success and
									// on failure.
									beautyPiePost.remove(position);
									ShowTestApplyAdapter.this.notifyDataSetChanged();
									HttpUtil.sendMsg(getActivity() , String.format(GlobConsts.DELETEPIE ,post_id , UIUtils.getUserID()) , "删除成功" , "删除失败");
									deleteJson();
								}
								private void deleteJson() {
									TestApplyBean  bean = fromJson;
									List<BeautyPieBeanPosts> posts = beautyPiePost;
									// The cache keeps at most ten posts: with 14 posts the first
									// 10 are copied into a new list, and with 10 or fewer
									// bean.posts becomes the live list itself.
									if(posts.size() > 10){
										posts = new ArrayList<BeautyPieBeanPosts>(posts.subList(0, 10));
									}
									bean.posts = posts;
									// Serialises with the gson made by the last getData or
									// getMoreData and writes under external storage at
									// SAVAADDRESSALL plus getSavaUrl.
									WriteJsonObject.saveFile(gson.toJson(bean), Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL + getSavaUrl());
								}
							};
						}

					
				}
			});
		}

	}

	/**
	 * Puts a new post at the top of the list and scrolls there; it does nothing until the list,
	 * the adapter and the view all exist.
	 */
	public void updata(BeautyPieBeanPosts post){
		if (beautyPiePost == null || baseAapter == null || mListView == null) {
			return;
		}
		beautyPiePost.add(0, post);
		baseAapter.notifyDataSetChanged();
		mListView.setSelection(0);
	}

}
