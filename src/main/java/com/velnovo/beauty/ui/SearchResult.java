/*
 * Lists search results for the address and title handed over in the launching intent, with
 * pull-to-refresh and load-more through a FirstPageListview. The overridden hooks split the work.
 * getUrl supplies the address, event parses a reply into fromJson, init builds the view from it,
 * and getMoreData merges further pages into posts. getMoreData posts one of three codes to hand,
 * which updates the list's loading state on the thread that created the activity. Clicking a row
 * opens NewPlayAllActivity with that post's title and numeric id.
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
import com.velnovo.beauty.ui.holder.NewFindItemHolder;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
主页——搜索  二级列表
*/
public class SearchResult extends BaseActivityTwo {

	private ImageView btn_back;
	private TextView tv_head;
	private FirstPageListview list_search_result;
	private String title;
	private String addressUrl;
	/**
	 * True while more pages may follow; NODATA sets it false, and the next DATA message turns
	 * load-more back on before setting it true again.
	 */
	private boolean PULLTOREFRESH=true;
	private NewFindBean fromJson;
	private SearchAdapter adapter;
	private Gson gson;
	private List<BeautyPieBeanPosts> posts;
	protected ArrayList<Comment.Page.Comments.Author> authors;
	protected ArrayList<MyPublishEntity.PostsPublish.Author.Avatar> avatars;
	protected String jsonString;
	protected List<ClassifyPosts.Posts> listPost;
	protected ArrayList<String> playCounts;
	
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	protected static final int NONETWORK = 3;
	
	/**
	 * Created without a Looper argument, this Handler runs handleMessage on the thread that built
	 * the activity, so getMoreData reports by message instead of touching the views itself.
	 */
	Handler hand = new Handler() {
		public void handleMessage(Message msg) {
			int code = msg.what;
			switch (code) {
			case DATA:// 有数据的情况
				if (!PULLTOREFRESH) {
					list_search_result.setPullLoadEnable(true);
				}
				list_search_result.stopLoadMore();
				list_search_result.stopRefresh();
				adapter.notifyDataSetChanged();
				list_search_result.setRefreshTime(UIUtils.getCurrntTime());
				PULLTOREFRESH = true;
				break;

			case NODATA:// 没有数据的情况
				ToastUtils.show(SearchResult.this, "数据加载完毕");
				adapter.notifyDataSetChanged();
				list_search_result.setRefreshTime(UIUtils.getCurrntTime());
				list_search_result.stopRefresh();
				list_search_result.stopLoad();
				list_search_result.setPullLoadEnable(false);
				PULLTOREFRESH = false;
				break;

			case NONETWORK://如果访问异常
				list_search_result.stopLoadMore();
				list_search_result.stopRefresh();
				list_search_result.setRefreshTime(UIUtils.getCurrntTime());
				break;
			}
		};

	};
	@Override
	public String getUrl() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Also stores title, which getSavaUrl appends to its cache key, so getUrl must run before
		// getSavaUrl.
		addressUrl = bundle.getString("address");
		title=bundle.getString("title");
		return addressUrl;
	}
	
	@Override
	public String getSavaUrl() {
		// Example: a search titled lipstick gives the key SEARCHADDRESSlipstick, so each search
		// term has its own key.
		return "SEARCHADDRESS"+title;
	}
	
	@Override
	public void init() {
		setupView();
	}

	

	private void setupView() {
		tv_head = (TextView) findViewById(R.id.tv_head);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		tv_head.setText(title);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		list_search_result = (FirstPageListview) findViewById(R.id.list_search_result);
		list_search_result.setPullLoadEnable(true);
		list_search_result.setFirstPageListviewListener(this);
		list_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> view, View itemView, int postition, long id) {
				// List positions are shifted down by one, so clicked position 1 reads posts[0];
				// the post's id string must parse as an int, or parseInt throws.
				int pos = postition-1;
				Intent intent = new Intent(SearchResult.this, NewPlayAllActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("title", posts.get(pos).title);
				bundle.putInt("id",Integer.parseInt(posts.get(pos).id));
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
			
		});

			// Requires event to have set fromJson first; posts then refers to the same list object
			// as fromJson.posts.
			posts=fromJson.posts;
		
			adapter = new SearchAdapter();
			list_search_result.setAdapter(adapter);


		checkResult();

	}

	private void checkResult() {
		// count_total is parsed as an integer, and 10 or fewer results turns load-more off from
		// the start, matching the page size of 10 checked in getMoreData. Example: 7 turns it off,
		// 25 leaves it on.
		if (Integer.valueOf(fromJson.count_total)<=10){
			list_search_result.setPullLoadEnable(false);
		}
	}
	class SearchAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return posts != null?posts.size():0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			BaseHolder baseHolder;
			if (view == null){
				baseHolder = new NewFindItemHolder(SearchResult.this);
				view = baseHolder.getRootView();
			}else {
				// A recycled row is expected to carry its holder as the view tag.
				baseHolder = (BaseHolder) view.getTag();
			}
			baseHolder.setData(posts.get(position));
			return view;
		}
	
	}
	
	@Override
	public String savaLocationTime() {
		
		return getSavaUrl();
	}
	@Override
	public int getId() {
		return R.layout.search_result;
	}

	
	@Override
	public void event(String string,int code,Gson gson) {
		
		this.gson = gson;
		fromJson = gson.fromJson(string, NewFindBean.class);
	}
	@Override
	protected void getMoreData(String jsonObject, int code) {
			// Any code other than 200 or 1001001 counts as a network error and only stops the
			// list's loading indicators.
			if (code != 200 && code != 1001001) {
				ToastUtils.show(this, "网络异常");
				hand.sendEmptyMessage(NONETWORK);
			} else {
				gson = new Gson();
				fromJson = gson.fromJson(jsonObject, NewFindBean.class);
				List<BeautyPieBeanPosts> comments = null != fromJson ? fromJson.posts : null;
				if (comments != null && comments.size() > 0) {
					// Page 0 replaces the shown results with the new reply; any later page appends
					// to them.
					if (page==0){
						if (posts != null) {
							posts.clear();
						}
						posts=comments;
					}else if (posts == null) {
						posts=comments;
					}else {
						posts.addAll(fromJson.posts);
					}
					// A page of fewer than 10 posts ends paging: if page 2 returns 4 posts, they
					// are appended and NODATA turns load-more off.
					if (comments.size() < 10) {
						hand.sendEmptyMessage(NODATA);
					} else {
						hand.sendEmptyMessage(DATA);
					}
					
				} else {
					// An empty or missing posts array also ends paging and leaves posts unchanged.
					hand.sendEmptyMessage(NODATA);
				}
			}
	
	}
	
}
