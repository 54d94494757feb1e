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
import com.velnovo.beauty.ui.holder.NewCommentHolder;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the signed-in user's own comments in a pull-to-refresh list and opens each comment's
 * source item on tap. getUrl names page 0, and getData parses a response into fromJson, which
 * onSuccessView reads to build either the list or an empty-state view. Refresh and load-more fetch
 * pages through BaseProtect1 and update the shared comments list in its callback. The callback
 * then posts DATA, NODATA or NONETWORK to the Handler, which stops the list's loading indicators,
 * redraws it and turns load-more on or off.
 */
public class MyCommentFragmennt extends BaseFragment implements FirstPageListview.IFirstPageListviewListener{

	private FirstPageListview mListView;
	private View view;
	private NewComment1 fromJson;
	private Gson gson;
	private NewMyMessageActivity mainActivity;
	private List<Comments1> comments;


	/**
	 * Handler message codes: DATA means a full page arrived, NODATA a short or empty page, and
	 * NONETWORK a failed request.
	 */
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	protected static final int NONETWORK = 3;
	private int page;
	private ShowMessageAdapter showMessageAdapter;
	private String savaAddress;
	private String locationTime;
	/**
	 * Set false by NODATA; the next DATA message re-enables load-more only when this is false.
	 */
	private boolean PULLTOREFRESH=true;
	private SwingBottomInAnimationAdapter swingBottomInAnimationAdapter;

	@Override
	protected View onSuccessView() {
		// Needs getData to have run first; a null or empty comment list shows the empty page
		// instead.
		if(fromJson!=null&&fromJson.comments!=null&&fromJson.comments.size()!=0){
			view = View.inflate(getActivity(), R.layout.pie_list, null);
			mListView = (FirstPageListview) view.findViewById(R.id.listview_sns_pie);
			mListView.setPullLoadEnable(true);
			mListView.setFirstPageListviewListener(this);
			if(comments==null){
				comments = new ArrayList<Comments1>();
			}
			// Replaces the list just created with the parsed one, so comments and
			// fromJson.comments are the same list object.
			comments=fromJson.comments;
			showMessageAdapter = new ShowMessageAdapter();

			
			swingBottomInAnimationAdapter=new SwingBottomInAnimationAdapter(showMessageAdapter);
			swingBottomInAnimationAdapter.setListView(mListView);

			mListView.setAdapter(showMessageAdapter);
			mainActivity = (NewMyMessageActivity) getActivity();
			event();
			return mListView;
		}else{
			View emptyView = View.inflate(getActivity(), R.layout.fragemntpage_empty, null);
			TextView tv_empty_page_artist= (TextView) emptyView.findViewById(R.id.tv_empty_page);
			tv_empty_page_artist.setText("还没有评论过任何内容哦～");
			return emptyView;
		}
		

	}

	/**
	 * 注册监听
	 */
	private void event() {
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
					// Positions are shifted by one, so tapping position 1 opens comments.get(0).
					// The comment's page field supplies the content type, pageid the id,
					// post_title the title and content the web content.
					DecideGoToView.gotoViewTwo(getActivity(),
							comments.get(position-1).page,
							comments.get(position-1).pageid,
							comments.get(position-1).post_title,
							comments.get(position-1).content);

			}
		});
		// A total of 5 or fewer, for example 4, fits in the first page, so load-more is turned
		// off.
		if (fromJson.comments != null && Integer.valueOf(fromJson.count_total) <= 5) {
			mListView.setPullLoadEnable(false);
		}
	}

	@Override
	protected String getUrl() {
		// Always asks for page index 0; later pages go through getDataRefreshOrLoadMore, which
		// uses the page field.
		return String.format(GlobConsts.MYCOMMENT,UIUtils.getUserID(),0);
	}
	@Override
	protected String getSavaUrl(){
		// 缓存使用
		return "MYCOMMENT" + UIUtils.getUserID();
	}

	@Override
	protected void getData(String jsonObject, int statusCode) {
		gson = new Gson();
		fromJson = gson.fromJson(jsonObject, NewComment1.class);
		
	}

	class ShowMessageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			if(comments != null && comments.size() > 0){
				return comments.size() ;
			}else{
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BaseHolder holder;
			if (convertView == null) {
				holder = new NewCommentHolder(getActivity());
				convertView = holder.getRootView();
			} else {
				// A reused row must carry its BaseHolder as the view tag, or this cast yields null
				// and setData fails.
				holder = (BaseHolder) convertView.getTag();
			}

			holder.setData(comments.get(position));
			return convertView;
		}
	}

	/**
	 * 刷新访问网络更新 适配器
	 * 线程处理子线程已经保存数据
	 */
	@Override
	public void onRefresh() {
		// 刷新和加载更多数据使用的地址是一样的 所以需要进行区分
		// 刷新数据将原有数据删除替换为新的
		// 加载更多数据在原有的基础上进行增加
		savaAddress = "MYCOMMENT" + UIUtils.getUserID();
		// Refresh keeps the cache key and resets to page 0, so its response replaces the list
		// instead of appending to it.
		locationTime = savaLocationTime();
		page = 0;
		getDataRefreshOrLoadMore();	
	}

	@Override
	public void onLoadMore() {
		// 刷新和加载更多数据使用的地址是一样的 所以需要进行区分
		// 刷新数据将原有数据删除替换为新的
		// 加载更多数据在原有的基础上进行增加
		//将缓存地址储存为空
		savaAddress = "";
		locationTime = "";
		// Advanced before the request; on a non-200 status the callback steps it back, so a retry
		// asks for the same page.
		page++;
		getDataRefreshOrLoadMore();	
	}

	private void getDataRefreshOrLoadMore(){
		new BaseProtect1 (String.format(GlobConsts.MYCOMMENT,UIUtils.getUserID(),page),savaAddress,locationTime){
			@Override
			public void getData(String jsonObject, int statusCode) {
				if (statusCode == 200) {
					gson = new Gson();
					NewComment1 newComment = gson.fromJson(jsonObject, NewComment1.class);
					List<Comments1> newcomments = newComment.comments;
					if (newcomments != null&&newcomments.size()>0) {
						// Page 0 swaps in the new list and later pages append to it; clear runs on
						// the old list, which may be the same object as fromJson.comments.
						if (page == 0) {
							comments.clear();
							comments=newcomments;
						}else{
							comments.addAll(newComment.comments);
						}
						// Fewer than 5 items marks the last page; for example, 3 new comments post
						// NODATA and turn off load-more.
						if(newcomments.size()<5){
							hand.sendEmptyMessage(NODATA);
						}else{
							hand.sendEmptyMessage(DATA);
						}
					} else {
						hand.sendEmptyMessage(NODATA);
					}
				} else {
					ToastUtils.show(getActivity(), "网络异常");
					if (page > 0) page--;
					hand.sendEmptyMessage(NONETWORK);
				}
			}
		};
				
	}

	Handler hand = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// DATA stops both loading indicators and redraws; NODATA also shows a toast that
			// loading is done and disables load-more until a later full page arrives.
			switch (msg.what) {
			case DATA: 
				if(!PULLTOREFRESH){
					mListView.setPullLoadEnable(true);
				}
				mListView.stopLoadMore();
				mListView.stopRefresh();
				showMessageAdapter.notifyDataSetChanged();
				mListView.setRefreshTime(UIUtils.getCurrntTime());

				PULLTOREFRESH=true;
				break;
			case NODATA: 
				ToastUtils.show(getActivity(), "数据加载完毕");
				showMessageAdapter.notifyDataSetChanged();
				mListView.stopLoad();
				mListView.stopRefresh();
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				mListView.setPullLoadEnable(false);
				PULLTOREFRESH=false;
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

	public void getMoreData(int loadmoreNumber) {
		
	}

	@Override
	protected String savaLocationTime() {
		return "MyCommentFragmennt";
	}

}
