/*
 * Shows an author's page as a pull-to-zoom list: a background image from the author data, then a
 * profile row, a video/dynamic tab row and the author's posts. getUrl reads the author id from the
 * intent and builds both feed URLs, and event parses a response into dynamicFromJson. init reads
 * the author background from that parsed data. Tapping a tab, either in the list's tab row or in
 * the sticky copy shown once the list scrolls past it, clears the posts and reloads the chosen
 * feed through gotoNetGetData. That call then attaches ListPeopleAdapter for videos or
 * ListPeoplePageAdapter for dynamic posts. Both adapters share one tab-row holder, whose views
 * getDataFromPageHeaderThree copies into the fields that drive the loading, empty and retry
 * states.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseActivityThree;
import com.loopj.android.http.BaseProtect;
import com.velnovo.beauty.bean.BeautyPieBean;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.fragment.DecideGoToView;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.PeoplePageDynamic;
import com.velnovo.beauty.ui.holder.PeoplePageHeaderDynamic;
import com.velnovo.beauty.ui.holder.PeoplePageHeaderThree;
import com.velnovo.beauty.ui.holder.PeoplePageVideoDynamic;
import com.velnovo.beauty.ui.wxapi.PullToZoomListViewTwo;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.StringUtils;
import com.velnovo.beauty.util.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PeoplePageAuthor extends BaseActivityThree implements View.OnClickListener,
		PullToZoomListViewTwo.PullToZoomListViewListenerTwo {
	private PullToZoomListViewTwo mListView;
	private ImageView btn_back;
	/**
	 * Author id from the intent extra "authorObj"; it is formatted into both feed URLs and
	 * appended to every request key.
	 */
	private String authorId;
	private int top;
	private LinearLayout ll_peoplepage_header;
	private TextView tv_header_video;
	private View vi_header_line_one;
	private TextView tv_header_dynamic;
	private View vi_header_line_two;
	private LinearLayout ll_header_dynamic;
	private LinearLayout ll_header_video;
	private View mHeaderView;
	private LinearLayout loading;
	private LinearLayout noInfo;
	private TextView video;
	private View lineVidew;
	private TextView dynamic;
	private View lineDynamic;
	/**
	 * 第一个可见条目
	 */
	private int firstVisibleItem;

	/**
	 * Holder for the tab row at adapter position 1; whichever adapter draws that row first builds
	 * it once, and both adapters then reuse it.
	 */
	private PeoplePageHeaderThree peoplePageHeaderThree;
	private TextView noInfoNoNet;
	private ListPeoplePageAdapter mAdapterDenamic;
	private ListPeopleAdapter mAdapter;
	private Gson gson;
	/**
	 * Current feed: row 0 shows it whole and rows from 2 show its posts; each successful response
	 * replaces it, and its posts are cleared on every tab switch.
	 */
	private BeautyPieBean dynamicFromJson;
	private String peoplePageDinamic;
	private String peoplePageVideo;
	private boolean isTouch = true;
	private String people;

	/**
	 * Needs dynamicFromJson already parsed, because author.background is read without a null
	 * check; when that string is empty the default bg drawable stays.
	 */
	@Override
	public void init() {
		mListView = (PullToZoomListViewTwo) findViewById(R.id.listView01);
		mAdapter = new ListPeopleAdapter();
		mAdapterDenamic = new ListPeoplePageAdapter();

		// 设置图片显示的样式
		mListView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		mListView.getHeaderView().setBackgroundResource(R.drawable.bg);
		if (!StringUtils.isEmpty(dynamicFromJson.author.background)) {
			UIUtils.getInstance().displayImage(StringUrlUtils.getStringUrl(dynamicFromJson.author.background), mListView.getHeaderView(), PictureOption.getSimpleOptions());
		}
		
		// 设置可伸展图片的头部高度
		mListView.setmHeaderHeight(UIUtils.dip2px(this, 260));
		// 添加第一条目
		mHeaderView = View.inflate(this, R.layout.new_people_page_author, null);
		// The profile layout goes into the zoom header container, so findId looks up the back
		// button through mHeaderView, while the sticky tab bar views come from the activity
		// layout.
		mListView.getHeaderContainer().addView(mHeaderView);
		// 设置HeaderView
		mListView.setHeaderView();
		mListView.setPullToZoomListViewListener(this);
		// Starts on the video adapter, matching getUrl, which returns the video URL.
		mListView.setAdapter(mAdapter);
		findId();
		thisEvent();
	}

	private void findId() {
		btn_back = (ImageView) mHeaderView.findViewById(R.id.btn_back);
		ll_peoplepage_header = (LinearLayout) findViewById(R.id.ll_peoplepage_header);
		tv_header_video = (TextView) findViewById(R.id.tv_header_video);
		vi_header_line_one = findViewById(R.id.vi_header_line_one);
		tv_header_dynamic = (TextView) findViewById(R.id.tv_header_dynamic);
		vi_header_line_two = findViewById(R.id.vi_header_line_two);
		ll_header_dynamic = (LinearLayout) findViewById(R.id.ll_header_dynamic);
		ll_header_video = (LinearLayout) findViewById(R.id.ll_header_video);
		ll_header_dynamic.setFocusable(true);
		ll_header_video.setFocusable(true);
		ll_header_video.setOnClickListener(this);
		ll_header_dynamic.setOnClickListener(this);
		btn_back.setOnClickListener(this);
	}

	/**
	 * The sticky tabs reload only when the tapped tab is not already selected, so repeated taps
	 * send no request.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回键
		case R.id.btn_back:
			finish();
			break;
		// 视频
		case R.id.ll_header_video:
			if (!tv_header_video.isSelected()) {
				changeState(true);
			}
			break;

		// 动态
		case R.id.ll_header_dynamic:
			if (!tv_header_dynamic.isSelected()) {
				changeState(false);
			}
			break;
		}
	}

	/**
	 * true selects videos, false selects dynamic posts. The in-list tab row is updated only once
	 * its holder has supplied video, dynamic and loading. The request is sent either way, tagged
	 * TOPBUTTON so the scroll position is restored afterwards.
	 */
	private void changeState(boolean one) {
		if (one) {
			if (video != null && dynamic != null && loading != null) {
				video.setSelected(true); // 点击时选中
				dynamic.setSelected(false); // 与之对应的标题不被选中
				lineVidew.setVisibility(View.VISIBLE);
				lineDynamic.setVisibility((View.INVISIBLE));
				loading.setVisibility(View.VISIBLE); // 加载图片出现
				if (dynamicFromJson.posts != null) {
					dynamicFromJson.posts.clear(); // 切换状态时清空集合
				}
				vi_header_line_one.setVisibility(View.VISIBLE);
				vi_header_line_two.setVisibility(View.INVISIBLE);
			}
			gotoNetGetData(peoplePageVideo, "PEOPLEPAGEAUTHOEVIDEO" + authorId, TOPBUTTON);
		} else {
			if (video != null && dynamic != null && loading != null) {
				video.setSelected(false);
				dynamic.setSelected(true);
				lineDynamic.setVisibility(View.VISIBLE);
				lineVidew.setVisibility((View.INVISIBLE));
				loading.setVisibility(View.VISIBLE);
				if (dynamicFromJson.posts != null) {
					dynamicFromJson.posts.clear();
				}
				vi_header_line_two.setVisibility(View.VISIBLE);
				vi_header_line_one.setVisibility(View.INVISIBLE);
			}
			gotoNetGetData(peoplePageDinamic, "PEOPLEPAGEAUTHOEDYNAMIC" + authorId, TOPBUTTON);
		}
	}

	private void thisEvent() {
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (firstVisibleItem == 0) {
					View childAt = view.getChildAt(firstVisibleItem);
					top = childAt.getTop();
				} else if (firstVisibleItem == 1) {
					View childAt = view.getChildAt(firstVisibleItem - 1);
					int top = Math.abs(childAt.getTop()) + mListView.getmHeaderHeight();
				}
				PeoplePageAuthor.this.firstVisibleItem = firstVisibleItem;
				// The sticky tab bar appears only when the first visible position is above 1, that
				// is once the in-list tab row has scrolled away, and it then copies that row's
				// selection.
				ll_peoplepage_header.setVisibility(firstVisibleItem > 1 ? View.VISIBLE : View.GONE);
				if (ll_peoplepage_header.isShown()) {
					if (video != null && dynamic != null) {
						tv_header_video.setSelected(video.isSelected());
						tv_header_dynamic.setSelected(dynamic.isSelected());
						vi_header_line_one.setVisibility(video.isSelected() ? View.VISIBLE : View.GONE);
						vi_header_line_two.setVisibility(dynamic.isSelected() ? View.VISIBLE : View.GONE);
					} else {
						tv_header_video.setSelected(true);
						tv_header_dynamic.setSelected(false);
						vi_header_line_one.setVisibility(View.VISIBLE);
						vi_header_line_two.setVisibility(View.INVISIBLE);
					}
				}
			}
		});
		
		
		// Clicks are ignored while isTouch is false.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 里面的针对集合监听来做
				if (isTouch) {
					if (dynamicFromJson != null) {
						// The first three list positions are not posts, so position 3 opens
						// posts.get(0) and position 5 opens posts.get(2).
						if (position >= 3) {
							position = position - 3;
							List<BeautyPieBeanPosts> posts = dynamicFromJson.posts;
							if (posts != null && posts.size() >= 1) {

								if (posts.get(position) != null) {
									DecideGoToView.gotoViewTwo(PeoplePageAuthor.this, posts.get(position).page, posts.get(position).id, posts.get(position).title,
											posts.get(position).content);
								}
							}
						}
					}
					
				}
			}
		});
		

	}

	/**
	 * Parses with a new Gson rather than the one passed in, and keeps that instance in the field
	 * so gotoNetGetData can reuse it.
	 */
	@Override
	public void event(String jsonObject, int statusCode, Gson gson) {
		this.gson = new Gson();
		dynamicFromJson = gson.fromJson(jsonObject, BeautyPieBean.class);
	}

	@Override
	public int getId() {
		return R.layout.activity_new_my_people;
	}

	/**
	 * Reads the extras and formats both feed URLs with authorId; only the video URL is returned,
	 * so the page opens on videos.
	 */
	@Override
	public String getUrl() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		authorId = bundle.getString("authorObj");
		//让友盟友好的统计  人物页
		people = bundle.getString("people");
		// An analytics event begins only when the "people" extra is present: a value containing
		// "First" logs authorclick, and any other value logs postauthorclick.
		if (!TextUtils.isEmpty(people)) {
			if (people.contains("First")) {
				MobclickAgent.onEventBegin(PeoplePageAuthor.this, "authorclick");
			}else{
				MobclickAgent.onEventBegin(PeoplePageAuthor.this, "postauthorclick");
			}
		}
		peoplePageDinamic = String.format(GlobConsts.MYPEOPLEPAGEDYNAMIC + "&page=0&count=1000", authorId);
		peoplePageVideo = String.format(GlobConsts.PEOPLEPAGEPROGRAM, authorId);
		return peoplePageVideo;
	}
	
	/**
	 * Left empty: the dynamic feed is requested as page 0 with count 1000 in a single call.
	 */
	@Override
	public void onLoadMore() {
	}

	/**
	 * Video adapter. Row 0 is the profile bound to the whole bean, row 1 is the shared tab row,
	 * and rows from 2 are posts, so getCount is the post count plus 2, or just 2 before any data.
	 */
	class ListPeopleAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dynamicFromJson != null ? dynamicFromJson.posts.size() + 2 : 2;
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return 0;
			} else if (position == 1) {
				return 1;
			} else {
				return 2;
			}
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		/**
		 * A recycled view returns its holder from the tag. Row 1 gets no setData, because its
		 * holder keeps the tab state. Row p above 1 binds posts.get(p - 2), so row 4 shows the
		 * third post.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			BaseHolder holder;
			if (convertView == null) {// 为每个位置的条目创建视图
				if (position == 0) {// 动态条目
					holder = new PeoplePageHeaderDynamic(PeoplePageAuthor.this);
				} else if (position == 1) {// 头部条目视频和动态
					// Building the tab-row holder also copies its views into the activity fields
					// through getDataFromPageHeaderThree.
					if (peoplePageHeaderThree == null) {
						peoplePageHeaderThree = new PeoplePageHeaderThree() {
							@Override
							public void check_video_or_dynamic(int id, TextView video, TextView dynamic, LinearLayout loading) {

								// A tab tap in this row clears the posts and reloads with
								// CENTERBUTTON, so no saved scroll position is applied afterwards.
								loading.setVisibility(View.VISIBLE); // 切换时，loading页显示
								dynamicFromJson.posts.clear();
								switch (id) { // 点击标题来实现对应页面显示
								case R.id.tv_video:
									gotoNetGetData(peoplePageVideo, "PEOPLEPAGEAUTHOEVIDEO" + authorId, CENTERBUTTON);
									break;
								case R.id.tv_dynamic:
									gotoNetGetData(peoplePageDinamic, "PEOPLEPAGEAUTHOEDYNAMIC" + authorId, CENTERBUTTON);
									break;
								}
							}
						};
						getDataFromPageHeaderThree(peoplePageHeaderThree);
					}
					holder = peoplePageHeaderThree;
				} else {
					holder = new PeoplePageVideoDynamic(PeoplePageAuthor.this);
				}
				convertView = holder.getRootView();
			} else {
				holder = (BaseHolder) convertView.getTag();
			}

			if (position == 0) {
				holder.setData(dynamicFromJson);
			} else if (position > 1) {
				holder.setData(dynamicFromJson.posts.get(position - 2));
			}

			return convertView;
		}
	}

	/**
	 * Same row layout as ListPeopleAdapter, but posts are drawn by PeoplePageDynamic holders.
	 */
	class ListPeoplePageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dynamicFromJson != null ? dynamicFromJson.posts.size() + 2 : 2;
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public int getViewTypeCount() {
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return 0;
			} else if (position == 1) {
				return 1;
			} else {
				return 2;
			}
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@SuppressWarnings("unchecked")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			BaseHolder holder;
			if (convertView == null) {// 为每个位置的条目创建视图
				if (position == 0) {
					holder = new PeoplePageHeaderDynamic(PeoplePageAuthor.this);
				} else if (position == 1) {
					if (peoplePageHeaderThree == null) {
						peoplePageHeaderThree = new PeoplePageHeaderThree() {
							@Override
							public void check_video_or_dynamic(int id, TextView video, TextView dynamic, LinearLayout loading) {

								loading.setVisibility(View.VISIBLE);
								dynamicFromJson.posts.clear();
								switch (id) {
								case R.id.tv_video:
									gotoNetGetData(peoplePageVideo, "PEOPLEPAGEAUTHOEVIDEO" + authorId,CENTERBUTTON);
									break;

								case R.id.tv_dynamic:
									gotoNetGetData(peoplePageDinamic, "PEOPLEPAGEAUTHOEDYNAMIC" + authorId, CENTERBUTTON);
									break;
								}
							}
						};
						getDataFromPageHeaderThree(peoplePageHeaderThree);
					}

					holder = peoplePageHeaderThree;
				} else {
					holder = new PeoplePageDynamic(PeoplePageAuthor.this);
				}
				convertView = holder.getRootView();
			} else {
				holder = (BaseHolder) convertView.getTag();
			}

			if (position == 0) {
				holder.setData(dynamicFromJson);
			} else if (position > 1) {

				holder.setData(dynamicFromJson.posts.get(position - 2));
			}
			return convertView;
		}
	}

	/**
	 * A URL containing "myupdate" is handled as the dynamic feed. Before the request, the other
	 * feed's adapter is notified; during a tab switch that is the adapter still attached, so the
	 * just-cleared posts vanish while the new feed loads.
	 */
	public void gotoNetGetData(final String url, String savaAddrass,final String Location) {
		if (url.contains("myupdate")) {
			mAdapter.notifyDataSetChanged();
		} else {
			mAdapterDenamic.notifyDataSetChanged();
		}

		new BaseProtect(url, savaAddrass) {

			@Override
			public void getData(String jsonObject, int statusCode) {
				// Any status other than 200 shows the retry text and hides the spinner, and
				// tapping that text reloads the same feed with CENTERBUTTON.
				if (statusCode != 200) {
					noInfo.setVisibility(View.VISIBLE);
					noInfoNoNet.setText("网络异常,请点击重试");
					loading.setVisibility(View.GONE);
					noInfoNoNet.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							noInfo.setVisibility(View.INVISIBLE);
							loading.setVisibility(View.VISIBLE);
							if (url.contains("myupdate")) {
								gotoNetGetData(peoplePageDinamic, "PEOPLEPAGEAUTHOEDYNAMIC" + authorId, CENTERBUTTON);
							} else {
								gotoNetGetData(peoplePageVideo, "PEOPLEPAGEAUTHOEVIDEO" + authorId, CENTERBUTTON);
							}
						}

					});
				} else {
					if (gson == null) {
						gson = new Gson();
					}
					// On success the response replaces dynamicFromJson and this feed's adapter is
					// attached, so a video response ends with ListPeopleAdapter in place.
					dynamicFromJson = gson.fromJson(jsonObject, BeautyPieBean.class);
					judgeData(dynamicFromJson);
					if (url.contains("myupdate")) {
						mListView.setAdapter(mAdapterDenamic);
					} else {
						mListView.setAdapter(mAdapter);
					}
				}
				// Runs after both outcomes. For requests not tagged CENTERBUTTON it returns the
				// list to the first visible position saved by onScroll, keeping the reader where
				// the sticky bar was tapped.
				if (!CENTERBUTTON.equalsIgnoreCase(Location)) {
					mListView.setSelection(firstVisibleItem);
				}

			}
		};
	}

	/**
	 * Tags for where a reload came from: CENTERBUTTON for the in-list tab row and for retry,
	 * TOPBUTTON for the sticky bar.
	 */
	private static final String CENTERBUTTON = "CENTERBUTTON";
	private static final String TOPBUTTON = "TOPBUTTON";

	/**
	 * Shows the empty view only when the feed has no posts, puts the no-content text in it, then
	 * hides the spinner; expects posts to be non-null.
	 */
	private void judgeData(BeautyPieBean fromJson) {
		if (fromJson != null) {
			if (noInfo != null) {
				noInfo.setVisibility(fromJson.posts.size() == 0 ? View.VISIBLE : View.GONE);
			}
			noInfoNoNet.setText("没有发布内容哦～～ ");
			if (loading != null) {
				loading.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Same key that changeState and the retry pass with the video URL, so the first load and later
	 * video reloads share it.
	 */
	@Override
	public String getSavaUrl() {
		return "PEOPLEPAGEAUTHOEVIDEO" + authorId;
	}

	/**
	 * Copies the tab row's views into fields; until this runs they are null, which is why
	 * changeState and onScroll check video, dynamic and loading first.
	 */
	private void getDataFromPageHeaderThree(PeoplePageHeaderThree peoplePageHeaderThree) {
		loading = peoplePageHeaderThree.getLoadIng();
		noInfo = peoplePageHeaderThree.getNoinfo();
		video = peoplePageHeaderThree.getVideo();
		dynamic = peoplePageHeaderThree.getDynamic();
		lineVidew = peoplePageHeaderThree.getLineVideo();
		lineDynamic = peoplePageHeaderThree.getLineDynamic();
		noInfoNoNet = peoplePageHeaderThree.getNoInfo_NoNet();
	}
	
	/**
	 * Turns item clicks on or off; onItemClick acts only while this is true.
	 */
	@Override
	public void isTouch(boolean isTouch) {
		this.isTouch = isTouch;
	}
	
	/**
	 * Returns the same video key as getSavaUrl.
	 */
	@Override
	public String savaLocationTime() {
		return "PEOPLEPAGEAUTHOEVIDEO" + authorId;
	}
}
