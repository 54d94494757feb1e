/*
 * Shows a paged list of posts for one discovery category, using the "id", "category" and optional
 * "tag" extras from the starting intent. getUrl reads these extras and picks the request URL,
 * event parses the first response into fromJson, and init builds the list from it and disables
 * paging when there are ten or fewer results. getMoreData parses each refresh or load-more
 * response, replaces or extends the posts list that SearchAdapter reads, and posts a status code
 * to the handler, which updates the list view on the main thread.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseActivityTwo;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.bean.NewFindBean;
import com.velnovo.beauty.entity.ClassifyPosts;
import com.velnovo.beauty.entity.Comment;
import com.velnovo.beauty.entity.MyPublishEntity;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.NewFirstItemHolder;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现结果页面
 */
public class NewFindResultActivity extends BaseActivityTwo {

	private String id;
	private FirstPageListview list_search_result;
	private SearchAdapter adapter;
	private List<BeautyPieBeanPosts> posts;
	/**
	 * Starts true; NODATA sets it to false, and the next DATA turns pull-to-load back on and sets
	 * it to true again.
	 */
	private boolean PULLTOREFRESH = true;
	private ImageView btn_back;
	private Gson gson;
	private TextView tv_head;
	private String category;
	private String tag;
	/**
	 * Message codes that getMoreData sends to the handler; each one picks how the list view
	 * finishes its refresh or load.
	 */
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	protected static final int NONETWORK = 3;
	protected List<ClassifyPosts.Posts> listPost;

	protected String jsonString;

	protected ArrayList<String> playCounts;

	protected ArrayList<MyPublishEntity.PostsPublish.Author.Avatar> avatars;

	protected ArrayList<Comment.Page.Comments.Author> authors;

	Handler hand = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DATA:// 有数据
				if (!PULLTOREFRESH) {
					// Pull-to-load is re-enabled only when an earlier NODATA had switched it off.
					list_search_result.setPullLoadEnable(true);
				}
				list_search_result.stopLoadMore();
				list_search_result.stopRefresh();
				adapter.notifyDataSetChanged();
				list_search_result.setRefreshTime(UIUtils.getCurrntTime());
				PULLTOREFRESH = true;
				break;
			case NODATA:// 无数据
				ToastUtils.show(NewFindResultActivity.this, "数据加载完毕");
				adapter.notifyDataSetChanged();
				list_search_result.setRefreshTime(UIUtils.getCurrntTime());
				list_search_result.stopRefresh();
				list_search_result.stopLoad();

				// Further loading is switched off until a later DATA message turns it back on.
				list_search_result.setPullLoadEnable(false);
				PULLTOREFRESH = false;
				break;

			case NONETWORK:// 无网络
				list_search_result.stopLoadMore();
				list_search_result.stopRefresh();
				list_search_result.setRefreshTime(UIUtils.getCurrntTime());
				break;
			default:
				break;
			}
		};
	};

	private NewFindBean fromJson;

	@Override
	public void init() {
		tv_head = (TextView) findViewById(R.id.tv_head);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		// category is set only in getUrl, so the header title depends on getUrl having run before
		// init.
		tv_head.setText(category);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				NewFindResultActivity.this.finish();
			}
		});
		list_search_result = (FirstPageListview) findViewById(R.id.list_search_result);
		list_search_result.setPullLoadEnable(true);
		list_search_result.setFirstPageListviewListener(this);

		list_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the list header occupies position 0
				position -= 1;
				Intent intent = new Intent(NewFindResultActivity.this,
						NewPlayAllActivity.class);
				Bundle bundle = new Bundle();
				// posts and the shifted position must match the adapter rows; the post id must be
				// a numeric string, or Integer.parseInt throws.
				bundle.putString("title", posts.get(position).title);
				bundle.putInt("id", Integer.parseInt(posts.get(position).id));
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);

			}

		});
		// posts is taken from the response parsed in event; if nothing parsed, posts stays null
		// and the adapter shows zero rows.
		if (null != fromJson) {
			posts = fromJson.posts;
		}
		adapter = new SearchAdapter();
		list_search_result.setAdapter(adapter);
		checkResult();
	}

	@Override
	public void event(String jsonObject, int statusCode, Gson gson) {
		this.gson = gson;
		if (UIUtils.checkJsonTwo(jsonObject)) {
			fromJson = gson.fromJson(jsonObject, NewFindBean.class);
		}
	}

	@Override
	public int getId() {
		return R.layout.search_result;
	}

	@Override
	public String getUrl() {
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		category = intent.getStringExtra("category");
		tag = intent.getStringExtra("tag");
		// A "tag" of MAKEUPMOVIE, in any letter case, selects the MYMAKEUPINFO format;
		// NewFindActivity never sets "tag", so its clicks use NEWFINDRESULT.
		if ("MAKEUPMOVIE".equalsIgnoreCase(tag)) {
			return String.format(GlobConsts.MYMAKEUPINFO, id);
		} else {
			return String.format(GlobConsts.NEWFINDRESULT, id);
		}
	}

	@Override
	public String getSavaUrl() {
		// With no "tag" extra the key has "null" in it, for example "SEARCHADDRESSnull184" for id
		// "184".
		return "SEARCHADDRESS" + tag + id;
	}

	class SearchAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			if (null != posts) {
				return posts.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BaseHolder holder;
			// A reused row view must carry its holder as its tag, since the cast below takes the
			// holder from there.
			if (convertView == null) {
				holder = new NewFirstItemHolder(NewFindResultActivity.this);
				convertView = holder.getRootView();
			} else {
				holder = (BaseHolder) convertView.getTag();
			}
			holder.setData(posts.get(position));
			return convertView;

		}

	}

	private void checkResult() {
		if (null != fromJson) {
			// When the server reports ten or fewer posts in total, pull-to-load is switched off
			// from the start.
			if (Integer.valueOf(fromJson.count_total) <= 10) {
				list_search_result.setPullLoadEnable(false);
			}
		}
	}

	@Override
	public String savaLocationTime() {
		return getSavaUrl();

	}

	// 下拉加载的结果
	@Override
	protected void getMoreData(String jsonObject, int statusCode) {
		// Any status other than 200 or 1001001 shows a toast and sends NONETWORK, which stops the
		// spinners and leaves posts unchanged.
		if (statusCode != 200 && 1001001 != statusCode) {
			ToastUtils.show(this, "网络异常");
			hand.sendEmptyMessage(NONETWORK);
			return;
		} else {
			gson = new Gson();
			fromJson = gson.fromJson(jsonObject, NewFindBean.class);
			List<BeautyPieBeanPosts> comments2 = null != fromJson ? fromJson.posts : null;
			if (null != comments2 && comments2.size() > 0) {
				
				// On page 0 the old list is emptied and replaced by the new one; on later pages
				// the new posts are appended, unless no list exists yet.
				if (0 == this.page) {
					if (null != posts) {
						posts.clear();
					}
					posts = comments2;
				} else if (null == posts) {
					posts = comments2;
				} else {
					posts.addAll(fromJson.posts);
				}
				// Fewer than ten new posts means this is the last page, so NODATA disables further
				// loading; for example a page of 4 posts.
				if (comments2.size() < 10) {
					hand.sendEmptyMessage(NODATA);
				} else {
					hand.sendEmptyMessage(DATA);
				}
			} else {
				hand.sendEmptyMessage(NODATA);// 没有了下拉加载的数据
			}
			
		}
	}

}
