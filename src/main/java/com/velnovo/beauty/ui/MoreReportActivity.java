/*
 * Shows the trial-report posts for the id passed in the launching intent, in a pull-to-refresh
 * list with a swing-in row animation. getUrl reads that id to build the request and cache key, and
 * event and getMoreData parse the JSON with Gson into TestApplyBean, whose posts list backs the
 * adapter directly. getMoreData replaces or appends posts by page, then posts codes to hand, which
 * stops the list's loading indicators and switches load-more on or off. A row's delete icon
 * confirms, removes the post locally, sends a delete request and rewrites the cached JSON.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.itheima.beauty.base.BaseActivityTwo;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.bean.TestApplyBean;
import com.velnovo.beauty.fragment.DecideGoToView;
import com.velnovo.beauty.ui.holder.BaseHolderTwo;
import com.velnovo.beauty.ui.holder.TestReportItemHolder;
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

/**
 * 
 * 类的功能描述	试用报告  查看更多
 */
public class MoreReportActivity extends BaseActivityTwo {
			
	/**
	 * Codes read by the switch in hand.handleMessage.
	 */
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	protected static final int NONETWORK = 3;
	protected static final int UPDATA = 4;

	/**
	 * Set false by NODATA when load-more is turned off, so the next DATA message knows to turn it
	 * back on.
	 */
	private boolean PULLTOREFRESH = true;
	
	private MyTestActivity mainActivity;
	private FirstPageListview mListView;
	private ShowTestApplyAdapter showTestApplyAdapter;
	//列表适配器
	private SwingBottomInAnimationAdapter swingBottomInAnimationAdapter;
	//试用申请解析类
	private TestApplyBean fromJson;
	private List<BeautyPieBeanPosts> beautyPiePost;
	private Gson gson;
	private String id;
	//返回
		private ImageView btn_pie_item_content_back;

		private Button btn_tv_pie_item_content_back;
	@Override
	public void init() {
		//列表控件
		mListView = (FirstPageListview) this.findViewById(R.id.list_pie_item_content);
		btn_pie_item_content_back = (ImageView) findViewById(R.id.btn_pie_item_content_back);
		btn_tv_pie_item_content_back = (Button) findViewById(R.id.btn_tv_pie_item_content_back);
		mListView.setPullLoadEnable(true);
		//注册监听器
		mListView.setFirstPageListviewListener(this);
		//设置不获取焦点
		mListView.setFocusable(false);

		//整个更换适配器实现并重写适配器
		showTestApplyAdapter = new ShowTestApplyAdapter();
		//给适配器设置动画
		swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(showTestApplyAdapter);
		//给动画关联上listview
		swingBottomInAnimationAdapter.setListView(mListView);
		//listview关联上适配器
		mListView.setAdapter(swingBottomInAnimationAdapter);	
		setOnClickEvent();
	}

	/**
	 * 对空间的单击事件要做出相应的反应
	 */
	private void setOnClickEvent() {
		// When init runs before any response, fromJson is null and load-more stays enabled;
		// count_total is parsed with Integer.valueOf, so a non-numeric value throws here.
		if(fromJson!=null&&fromJson.posts!=null&&Integer.valueOf(fromJson.count_total)<=5) {
			mListView.setPullLoadEnable(false);
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position is shifted down by one before indexing beautyPiePost, while
				// getView indexes it directly; a click at position 3 opens post 2.
				DecideGoToView.gotoViewTwo(MoreReportActivity.this, "试用报告",beautyPiePost.get(position-1).id,beautyPiePost.get(position-1).title,beautyPiePost.get(position-1).content);
			}
		});
		//对返回按钮进行监听
		btn_pie_item_content_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MoreReportActivity.this.finish();
				
			}
		});
	}	
	
	
	/* (non-Javadoc)
	 * @see com.itheima.beauty.base.BaseActivityTwo#event(java.lang.String, int, com.google.gson.Gson)
	 */
	@Override
	public void event(String jsonObject, int statusCode, Gson gson) {
		// The passed gson and statusCode are ignored; the parsed posts list itself becomes the
		// adapter's data, so later edits change what fromJson holds.
		Gson newGson = new Gson();
		fromJson = newGson.fromJson(jsonObject, TestApplyBean.class);
		beautyPiePost = fromJson.posts;
	}
	/* (non-Javadoc)
	 * @see com.itheima.beauty.base.BaseActivityTwo#savaLocationTime()
	 */
	@Override
	public String savaLocationTime() {
		// Same key as getSavaUrl; id is only set inside getUrl, so before that call the key ends
		// in "null".
		return "MOREREPORT"+id;
	}
	
	class ShowTestApplyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Zero rows until a response has been parsed.
			return beautyPiePost!=null?beautyPiePost.size():0;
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
			BaseHolderTwo<BeautyPieBeanPosts> holder = null;
			// A recycled row's holder is read back from the view's tag, so the cast needs
			// TestReportItemHolder to have stored itself there when it built the root view.
			if(convertView==null){
				holder = new TestReportItemHolder(MoreReportActivity.this);
				convertView = holder.getRootView();
			}else{
				holder = (BaseHolderTwo<BeautyPieBeanPosts>) convertView.getTag();
			}
			holder.setData(beautyPiePost.get(position));
			TestReportItemHolder questionItemHolder = (TestReportItemHolder) holder;
			// The listener is bound again on each getView so a recycled row deletes the post at
			// its current position.
			deletePosition(questionItemHolder.deleteView(),position);
			return convertView;
		}
		/**
		 * 删除试用申请项
		 * @param deleteButton
		 * @param position
		 */
		private void deletePosition(ImageView deleteButton, final int position) {
			deleteButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// No dialog is shown once the activity is finishing.
					if(!MoreReportActivity.this.isFinishing()) {
						new DialogUtils(MoreReportActivity.this, "确认删除吗?") {
							@Override
							public void doYourWork() {
								// A post without an id is left in place and only a toast is shown.
								String post_id = beautyPiePost.get(position).id;
								if(TextUtils.isEmpty(post_id)) {
									ToastUtils.show(MoreReportActivity.this, "删除失败,请下拉刷新重试");
								}else {
									// The row disappears before the request is sent, so the list
									// does not wait for the server's answer.
									beautyPiePost.remove(position);
									//通知适配器内容已经发生变化，从新从对象中获取新的数据
									ShowTestApplyAdapter.this.notifyDataSetChanged();
									HttpUtil.sendMsg(MoreReportActivity.this, String.format(GlobConsts.DELETEPIE , post_id,UIUtils.getUserID()), "删除成功", "删除失败");
									deleteJson();
								}
							}	
							/**
							 * 删除本地缓存
							 */
							private void deleteJson() {
								// testApplyBean is the same object as fromJson, so replacing its
								// posts below also changes fromJson.posts.
								TestApplyBean testApplyBean = fromJson;
								List<BeautyPieBeanPosts> cachePosts = beautyPiePost;
								// With more than 10 posts left, only the first nine are cached,
								// e.g. 15 left gives posts 0 to 8; with 10 or fewer the live list
								// itself is written.
								if(beautyPiePost.size()>10) {
									cachePosts = new ArrayList<BeautyPieBeanPosts>(beautyPiePost.subList(0, 9));
								}
								// The cached file is overwritten with the leading posts of the list
								// as it stands after the removal.
								testApplyBean.posts = cachePosts;
								//写json到sd卡中
								WriteJsonObject.saveFile(new Gson().toJson(testApplyBean), Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL+MoreReportActivity.this.getSavaUrl());
							}
						};
					}
					
				}
			});
		}
	}
	/* (non-Javadoc)
	 * @see com.itheima.beauty.base.BaseActivityTwo#getId()
	 */
	@Override
	public int getId() {
		// Layout that init's findViewById calls depend on.
		return R.layout.activity_more_report;
	}

	/* (non-Javadoc)
	 * @see com.itheima.beauty.base.BaseActivityTwo#getUrl()
	 */
	@Override
	public String getUrl() {
		// A missing extra leaves id null, which String.format writes into the URL as "null".
		Intent intent = getIntent();
		if(intent!=null) {
			id = intent.getStringExtra("id");
		}
		return String.format(GlobConsts.MORETESTREPORT, id);
	}

	@Override
	public String getSavaUrl() {
		return "MOREREPORT"+id;
	}
	
	/**
	 * 更多数据
	 * @param jsonObject
	 * @param statusCode
	 */
	@Override
	protected void getMoreData(String jsonObject, int statusCode) {
		// Only 200 or 1001001 are handled; for any other code no message is sent, so the loading
		// indicators are not stopped here.
		if (statusCode == 200||statusCode == 1001001) {
			gson = new Gson();
			
			fromJson = gson.fromJson(jsonObject, TestApplyBean.class);
			List<BeautyPieBeanPosts> comments = fromJson.posts;

			// 刷新list视图
			if (comments!=null && comments.size() > 0) {
				// page is inherited; page 0 replaces the list with the fresh posts, later pages
				// append to it.
				if(page ==0) {
					this.beautyPiePost.clear();
					this.beautyPiePost = comments;
				}else {
					this.beautyPiePost.addAll(fromJson.posts);
				}
				
				// A short page means the end was reached, e.g. 7 posts sends UPDATA to redraw the
				// rows and then NODATA to turn load-more off.
				if (comments.size() < 10) {
					// 小于10条不显示加载更多
					hand.sendEmptyMessage(UPDATA);
					hand.sendEmptyMessage(NODATA);
				} else {
					hand.sendEmptyMessage(DATA);
				}
			} else {
				// Without posts the adapter is not notified, so the rows already shown stay.
				hand.sendEmptyMessage(NODATA);
			}
		}
	}
	/**
	 * Messages are handled in the order sent, so UPDATA redraws before NODATA shows its toast.
	 */
	Handler hand = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DATA:
				// Load-more is turned back on only after a NODATA turned it off.
				if(!PULLTOREFRESH) {
					mListView.setPullLoadEnable(true);
				}
				mListView.stopLoadMore();
				mListView.stopRefresh();
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				showTestApplyAdapter.notifyDataSetChanged();
				PULLTOREFRESH = true;
				break;
			case NODATA:
				ToastUtils.show(MoreReportActivity.this, "数据加载完毕");
				// 停止加载和刷新，并关闭加载更多
				mListView.stopLoadMore();
				mListView.stopRefresh();
				mListView.stopLoad();
				mListView.setPullLoadEnable(false);
				PULLTOREFRESH = false;
				break;
			// Stops the indicators and stamps the refresh time without touching the data.
			case NONETWORK:
				// 停止加载和刷新
				mListView.stopLoadMore();
				mListView.stopRefresh();
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				break;
			case UPDATA:
				showTestApplyAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}

	};
}
