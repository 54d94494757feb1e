/*
 * Lists trial-application posts in the inherited pull-to-refresh list and opens a detail screen
 * when an entry is tapped. The base class supplies mListView, baseAapter, page and hand, and calls
 * getData for the first response and getMoreData for later pages. onSuccessView builds the adapter
 * from the parsed posts. getMoreData replaces or extends beautyPiePost, then posts DATA or NODATA
 * to the handler. updata puts a new post at the top once the list exists.
 */
package com.velnovo.beauty.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.itheima.beauty.base.BaseFragmentThree;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.bean.TestApplyBean;
import com.velnovo.beauty.ui.MyTestActivity;
import com.velnovo.beauty.ui.NewSnsItemContentActivity;
import com.velnovo.beauty.ui.TestApplyOver;
import com.velnovo.beauty.ui.holder.BaseHolderTwo;
import com.velnovo.beauty.ui.holder.TestAppyItemHolder;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TestApplyFragmennt extends BaseFragmentThree {
	private MyTestActivity mainActivity;
	private Gson gson;
	private TestApplyBean fromJson;
	private SwingBottomInAnimationAdapter swingBottomInAnimationAdapter;
	private List<BeautyPieBeanPosts> beautyPiePost;

	@Override
	protected View onSuccessView() {
		// A response without posts still gets an empty list, so the adapter and updata have a list
		// to work on.
		beautyPiePost = fromJson.posts;
		if (beautyPiePost == null) {
			beautyPiePost = new ArrayList<BeautyPieBeanPosts>();
		}
		baseAapter = new ShowTestApplyAdapter();
		swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(baseAapter);
		swingBottomInAnimationAdapter.setListView(mListView);
		mListView.setAdapter(swingBottomInAnimationAdapter);
		mainActivity = (MyTestActivity) getActivity();
		event();

		return mListView;
	}

	private void event() {
		if (fromJson != null && fromJson.posts != null) {
			// Five is the page size here, so a total of 5 or fewer fits on the first page and
			// load-more is turned off.
			if (Integer.valueOf(fromJson.count_total) <= 5) {
				mListView.setPullLoadEnable(false);
			}
		}

		// 设置点击事件
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				position = position - 1;
				// 试色过后进入该界面,未试色直接进入申请试色页面
				Integer status = Integer.valueOf(beautyPiePost.get(position).status);
				Intent intent;
				// Statuses 3 and 4 open TestApplyOver; any other status opens
				// NewSnsItemContentActivity. Both screens get the post id and the same title
				// extra.
				if (status == 4 || status == 3) {
					intent = new Intent(getActivity(), TestApplyOver.class);
				} else {
					// 申请试用界面
					intent = new Intent(getActivity(), NewSnsItemContentActivity.class);
				}
				intent.putExtra("pieId", beautyPiePost.get(position).id);
				intent.putExtra("pieName", "申请试用");
				UIUtils.startActivityNextAnim(intent, mainActivity);
			}
		});
	}

	@Override
	protected String getUrl() {
		return GlobConsts.TEST_APPLY;
	}

	@Override
	protected String getSavaUrl() {
		return "TESTAPPLY";
	}

	@Override
	protected String savaLocationTime() {
		return "TESTAPPLY";
	}

	@Override
	protected void getData(String jsonObject, int statusCode) {
		gson = new Gson();
		fromJson = gson.fromJson(jsonObject, TestApplyBean.class);
	}

	@Override
	protected void getMoreData(String jsonObject, int statusCode) {
		// Only status 200 or 1001001 is handled; any other status changes neither the list nor
		// hand.
		if (statusCode == 200 || statusCode == 1001001) {

			gson = new Gson();
			fromJson = gson.fromJson(jsonObject, TestApplyBean.class);
			List<BeautyPieBeanPosts> shortTest = fromJson.posts;
			if (shortTest != null && shortTest.size() > 0) {
				// Page 0 replaces the list with the new page; later pages are appended.
				if (page == 0) {
					beautyPiePost.clear();
					beautyPiePost = shortTest;
				} else {
					beautyPiePost.addAll(fromJson.posts);
				}

				// A page shorter than five, such as 3 posts, is taken as the last one and sends
				// NODATA.
				if (shortTest.size() < 5) {
					hand.sendEmptyMessage(NODATA);
				} else {
					hand.sendEmptyMessage(DATA);
				}
			} else {
				// 如果这一页没有数据，则按照没有更多数据来执行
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
		public View getView(int position, View convertView, ViewGroup parent) {

			BaseHolderTwo<BeautyPieBeanPosts> holder;
			// The item holder's root view is the row, and for a reused row the holder is read back
			// from its tag.
			if (convertView == null) {
				holder = new TestAppyItemHolder(getActivity());
				convertView = holder.getRootView();
			} else {
				holder = (BaseHolderTwo<BeautyPieBeanPosts>) convertView.getTag();
			}
			// 准备数据
			BeautyPieBeanPosts bean = beautyPiePost.get(position);
			// 更新界面
			holder.setData(bean);
			return convertView;
		}

	}

	/**
	 * Does nothing until the list, adapter and view all exist; after that the post goes in at
	 * index 0 and the list scrolls to the top.
	 */
	public void updata(BeautyPieBeanPosts pie) {
		if (beautyPiePost != null && baseAapter != null && mListView != null) {
			beautyPiePost.add(0, pie);
			baseAapter.notifyDataSetChanged();
			mListView.setSelection(0);
		}
	}
}
