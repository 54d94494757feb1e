/*
 * Shows a pull-to-refresh list of posts from one shared feed, lets the user delete a post, and
 * lets other code insert a new post at the top. getData parses the first response into fromJson,
 * which onSuccessView needs in order to build the list. Pull-down and scroll-to-end go through
 * onRefresh and onLoadMore, which set page and the cache keys before getDataRefreshOrLoadMore
 * sends a paged request whose response reaches getMoreData. getMoreData merges posts into
 * beautyPiePost and signals hand, which stops the loading indicators and toggles load-more; a
 * delete edits the same list and rewrites the cached first page.
 */
package com.velnovo.beauty.fragment;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.beauty.waterfull.XListView;
import com.google.gson.Gson;
import com.itheima.beauty.base.BaseFragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.bean.BeautyPieBean;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.ui.NewBeautyGroup;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.NewShowMakeUpHolder;
import com.velnovo.beauty.util.DialogUtils;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.HttpUtil;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.util.ArrayList;
import java.util.List;

public class NewShowMakeUpFragment extends BaseFragment implements XListView.IXListViewListener {
	private XListView mListView;
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	protected static final int NONETWORK = 3;
	/**
	 * Becomes false after NODATA turns load-more off, so that the next DATA message knows to turn
	 * load-more back on.
	 */
	private boolean PULLTOREFRESH = true;
	private String url;
	/**
	 * Cache keys passed to the request: refresh sets them from getSavaUrl and savaLocationTime,
	 * and load-more empties them.
	 */
	private String savaAddress;
	/**
	 * Zero-based page number put into the request URL; onLoadMore increments it and a failed
	 * request steps it back.
	 */
	private int page;
	private int size;
	private String locationTime;
	private BeautyPieBean fromJson;
	private Gson gson;
	/**
	 * Rows shown by the adapter; refresh replaces them, load-more extends them, and delete and
	 * updata edit them in place.
	 */
	private List<BeautyPieBeanPosts> beautyPiePost;
	private NewShowMakeUpAdapter showMakuPhotoAdapter;
	private AsyncHttpClient client;
	private View view;
	private NewBeautyGroup mainActivity;
	
	@Override
	protected View onSuccessView() {
		client = new AsyncHttpClient();
		view = View.inflate(UIUtils.getContext(), R.layout.water_pull_to_refresh_sample, null);
		mListView = (XListView) view.findViewById(R.id.list);
		mListView.setPullLoadEnable(true);// 初始化的值，ru果看过第一页
		mListView.setXListViewListener(this);
		if (beautyPiePost == null) {
			beautyPiePost = new ArrayList<BeautyPieBeanPosts>();
		}
		// This assumes getData has already parsed a response; when it has posts, the list
		// then shares that object.
		if (fromJson.posts != null) {
			beautyPiePost = fromJson.posts;
		}
		showMakuPhotoAdapter = new NewShowMakeUpAdapter();
		mListView.setAdapter(showMakuPhotoAdapter);
		// Kept for the delete dialog, which is only opened while this is non-null.
		mainActivity  = (NewBeautyGroup) getActivity();
		return mListView;
	}

	@Override
	protected String getUrl() {
		return GlobConsts.NEWSHOWMAKEUP;
	}

	@Override
	protected String getSavaUrl() {
		return "NEWSHOWMAKEUPFRAGMENT";
	}

	@Override
	protected String savaLocationTime() {
		return "NEWSHOWMAKEUPFRAGMENT";
	}

	@Override
	protected void getData(String jsonObject, int statusCode) {
		gson = new Gson();
		// This also creates the Gson instance that getMoreData replaces and that deleteJson uses
		// to write the cache.
		fromJson = gson.fromJson(jsonObject, BeautyPieBean.class);
	}

	private void getDataRefreshOrLoadMore() {
		getUrl();
		// The page number fills the feed URL's format placeholder, e.g. 2 after two load-mores;
		// the overridden getData forwards the response to this fragment's getMoreData.
		new BaseProtect1(String.format(GlobConsts.NEWSHOWMAKEUP, page),
				savaAddress, locationTime) {

			@Override
			public void getData(String jsonObject, int statusCode) {
				NewShowMakeUpFragment.this.getMoreData(jsonObject, statusCode);

			}
		};
	}

	protected void getMoreData(String jsonObject, int statusCode) {
		if (statusCode == 200 || statusCode == 1001001) {
			gson = new Gson();
			fromJson = gson.fromJson(jsonObject, BeautyPieBean.class);
			List<BeautyPieBeanPosts> newComments = fromJson.posts;
			if (newComments != null && newComments.size() > 0) {
				// Page 0 is a refresh, so the response replaces the rows; later pages are appended
				// after the current ones.
				if (page == 0) {
					beautyPiePost.clear();
					beautyPiePost = newComments;
				} else
					beautyPiePost.addAll(fromJson.posts);
				// Fewer than 10 new posts, e.g. 6, send NODATA and end load-more; 10 or more send
				// DATA.
				if (newComments.size() < 10) {
					hand.sendEmptyMessage(NODATA);
				} else
					hand.sendEmptyMessage(DATA);
			} else {
				hand.sendEmptyMessage(NODATA);
			}
		} else {
			ToastUtils.show(getActivity(), "网络异常");
			// A failed load-more undoes its page++, so the next attempt asks for the same page: if
			// page 2 fails, page drops to 1 and the next onLoadMore requests 2 again.
			if (page > 0) {
				page--;
			}
			hand.sendEmptyMessage(NONETWORK);

		}

	}

	@Override
	public void onRefresh() {
		// A refresh uses this fragment's own cache keys and restarts from page 0.
		savaAddress = getSavaUrl();
		locationTime = savaLocationTime();
		page = 0;
		getDataRefreshOrLoadMore();
	}

	@Override
	public void onLoadMore() {
		// Later pages pass empty strings as cache keys instead of this fragment's keys.
		savaAddress = "";
		locationTime = "";
		page++;
		getDataRefreshOrLoadMore();
	}

	
	Handler hand = new Handler() {
		// Runs on the Looper of the thread that constructed the fragment, because Handler() was
		// given no Looper.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DATA:
				if (!PULLTOREFRESH) {
					mListView.setPullLoadEnable(true);// 恢复加载更多功能
				}
				mListView.stopLoadMore();
				mListView.stopRefresh();
				showMakuPhotoAdapter.notifyDataSetChanged();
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
				showMakuPhotoAdapter.notifyDataSetChanged();
				mListView.stopLoadMore();
				mListView.stopRefresh();
				mListView.setRefreshTime(UIUtils.getCurrntTime());// 刷新刷新时间，如果有需要
				mListView.setPullLoadEnable(false);// 取消加载更多功能
				PULLTOREFRESH = false;
				break;
			default:
				break;
			}
		}

	};
	
	public class NewShowMakeUpAdapter extends BaseAdapter {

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
			BaseHolder<BeautyPieBeanPosts> holder = null;
			// A new row gets its view from a new NewShowMakeUpHolder; a recycled row takes its
			// holder back from the view's tag.
			if(convertView == null){
				holder = new NewShowMakeUpHolder(getActivity());
				convertView = holder.getRootView();
			}else{
				holder = (BaseHolder<BeautyPieBeanPosts>) convertView.getTag();
			}
			
			NewShowMakeUpHolder newHolder = (NewShowMakeUpHolder) holder;
			// The click listener is set again on every bind, so the delete button always refers to
			// the row's current position.
			deletePosition(newHolder.getDelete(), position);
			
			holder.setData(beautyPiePost.get(position));// 刷新数据
			return convertView;
		}

		/**
		 * 删除帖子
		 */
		private void deletePosition(Button deletePosition, final int position) {
			deletePosition.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Deleting is offered only after onSuccessView has captured the hosting
					// activity.
					if (mainActivity != null) {
						new DialogUtils(mainActivity, "确认删除吗?") {
							@Override
							public void doYourWork() {
								// The position captured at bind time selects the post, and its id
								// goes into the server request.
								String post_id = beautyPiePost.get(position).id;
								// A post without an id is not sent to the server; the list is left
								// as it is, and the user is asked to pull down and refresh.
								if (TextUtils.isEmpty(post_id)) {
									if (getActivity() != null) {
										ToastUtils.show(getActivity(),
												"删除帖子失败,请下拉刷新重试");
									}
								} else {
									// The row is removed and the list redrawn right away, before
									// any server answer arrives; HttpUtil.sendMsg gets the texts
									// for reporting success or failure.
									beautyPiePost.remove(position);
									NewShowMakeUpAdapter.this
											.notifyDataSetChanged();
									HttpUtil.sendMsg(
											getActivity(),
											String.format(
													GlobConsts.DELETEPIE,
													post_id,
													UIUtils.getUserID()),
											"删除成功", "删除失败");
									deleteJson();
								}
							}

							private void deleteJson() {
								// This is the same object as fromJson, so setting its posts below
								// also changes fromJson.
								BeautyPieBean beautyPieBean = fromJson;
								List<BeautyPieBeanPosts> savePosts = beautyPiePost;
								// At most the first 10 posts are cached: with 23 posts a copy of
								// the first 10 is saved, and with 8 the live list itself is saved;
								// the copy keeps the saved list separate from beautyPiePost.
								if (beautyPiePost.size() > 10) {
									savePosts = new ArrayList<BeautyPieBeanPosts>(beautyPiePost.subList(0, 10));
								}
								// The cached file under getSavaUrl() is rewritten with the start of the
								// current list, so a later cached load leaves out the deleted post.
								beautyPieBean.posts = savePosts;
								// The file path joins the external storage directory, the
								// SAVAADDRESSALL folder and getSavaUrl().
								WriteJsonObject
										.saveFile(
												gson.toJson(beautyPieBean),
												Environment
														.getExternalStorageDirectory()
														+ SaveAddress.SAVAADDRESSALL
														+ getSavaUrl());
							}
						};
					}
				}
			});
		}
	}
	
	/**
	 * Puts a new post at the top and scrolls there; does nothing until onSuccessView has created
	 * the list, the adapter and the view.
	 */
	public void updata(BeautyPieBeanPosts beautyPieBeanPosts) {
		if (beautyPiePost != null && showMakuPhotoAdapter != null) {
			if (mListView != null) {
				beautyPiePost.add(0, beautyPieBeanPosts);
				showMakuPhotoAdapter.notifyDataSetChanged();
				mListView.setSelection(0);
			}
		}
	}
}
