/*
 * Shows one topic's list of posts. onCreate reads pieId and category from the launching intent and
 * calls getData, which fetches the topic JSON, saves the raw body to a file on external storage,
 * and reads that file back when the request fails. The parsed topic header (bondtops) and posts
 * (bondlists) reach the handler: message 0 binds views and installs a fresh adapter, message 1
 * refreshes after load-more appends posts, and message 2 refetches after a delete. Pull-to-refresh
 * and load-more callbacks from FirstPageListview run through two-second delayed runnables, and the
 * count field tracks the page to request. The inner adapter puts one header row at position 0 and
 * each post at position - 1.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.BondList;
import com.velnovo.beauty.bean.BondTop;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.WriteJsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

//非置顶帖子列表
public class SNSBeautyBondListActivity extends Activity implements
		OnClickListener,
		com.velnovo.beauty.util.FirstPageListview.IFirstPageListviewListener {

	/**
	 * Bound in setupView rather than onCreate, so it stays null until the first message 0 reaches
	 * the handler; onLoad and both list callbacks rely on that having happened.
	 */
	private FirstPageListview lv_sns_beautybond_list;

	private Button btn_sns_beautybond_list_back;

	private Button btn_tv_sns_beautybond_list_back;

	private TextView tv_btn_tv_sns_beautybond_list_title;

	/**
	 * Filled by getBondPost. The adapter keeps this same list object when it is non-null, so posts
	 * appended by getMoreBondList or removed on delete also change this field.
	 */
	List<BondList> bondlists;

	/**
	 * Holds at most one element, the topic header built by getBondTop; every reader takes index 0.
	 */
	List<BondTop> bondtops;

	private Button btn_publish;

	/**
	 * Page number for load-more requests: onLoadMore increments it before requesting, a failed
	 * request decrements it, and onRefresh resets it to 0.
	 */
	private int count;

	private AsyncHttpClient client;

	/**
	 * Last topic JSON parsed by getData, handed to each new adapter; addItems parses into a local
	 * variable and leaves this unchanged.
	 */
	private JSONObject object;

	private LinearLayout progress_ll;

	private ImageView imageView;

	/**
	 * Frame animation on the loading image, started in onCreate and stopped when message 0 is
	 * handled.
	 */
	private AnimationDrawable ad;

	/**
	 * Set when the publish button starts PublishTopic, so that onResume refetches once on return.
	 */
	private boolean openPublicTopic;

	private String pieId;

	private String category;

	/**
	 * Number of row kinds the adapter reports: the header row and the post rows.
	 */
	private final int TYPE_COUNT = 2;

	SNSBeautyBondListAdapter beautyBondListAdapter;

	/**
	 * Created on the thread that builds the activity, so view changes triggered from HTTP
	 * callbacks are routed through messages here. Case 0 builds a new adapter from the current
	 * lists and wraps it in SwingBottomInAnimationAdapter, which is given the list view before it
	 * is installed.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				setupView();
				beautyBondListAdapter = new SNSBeautyBondListAdapter(
						SNSBeautyBondListActivity.this, object, bondlists,
						bondtops);
				SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
						beautyBondListAdapter);
				swingBottomInAnimationAdapter.setListView(lv_sns_beautybond_list);
				lv_sns_beautybond_list.setAdapter(swingBottomInAnimationAdapter);
				onLoad();
				progress_ll.setVisibility(View.GONE);
				ad.stop();
				break;
			case 1:
				// Posts were already appended to the adapter's list in getMoreBondList, so a
				// data-change notice and onLoad are enough without rebuilding the adapter.
				beautyBondListAdapter.notifyDataSetChanged();
				onLoad();
				break;
			case 2:
				// The refetch reloads the list from the server after a deletion; getData ends in
				// message 0, which creates a new adapter.
				getData();
				Toast.makeText(getApplicationContext(), "删除成功",
						Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Static, so the counter carries across every instance of this activity; onRefresh copies its
	 * incremented value into start.
	 */
	private static int refreshCnt = 0;
	private int start = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.sns_beautybond_list);
			client = new AsyncHttpClient();
			// ImageLoader is a process-wide singleton; it is configured here with default settings
			// before any row calls displayImage.
			ImageLoader.getInstance().init(
					ImageLoaderConfiguration.createDefault(this));
			imageView = (ImageView) findViewById(R.id.progress_image);
			progress_ll = (LinearLayout) findViewById(R.id.progress_ll);
			progress_ll.setVisibility(View.VISIBLE);
			// The frame drawable has to be set as the background first, so that getBackground can
			// be cast to AnimationDrawable and started.
			imageView.setBackgroundResource(R.drawable.frame);
			ad = (AnimationDrawable) imageView.getBackground();
			ad.start();
			// 获取从前一个Activity中传过来的值
			Intent intent = getIntent();
			// getExtras returns null when no extras were sent; the call below then throws, the
			// catch skips getData, and the loading animation keeps running with no request made.
			Bundle bundle = intent.getExtras();
			// pieId names the topic in every request and in the cache file name; category is
			// forwarded to PublishTopic and to post pages.
			pieId = bundle.getString("pieId");
			category = bundle.getString("category");
			getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ends both the pull-down and pull-up indicators and stamps the list with the current time as
	 * year-month-day hour:minute:second. Runs after every full load, after each appended page, and
	 * after a failed load-more.
	 */
	protected void onLoad() {
		lv_sns_beautybond_list.stopRefresh();
		lv_sns_beautybond_list.stopLoadMore();
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		lv_sns_beautybond_list.setRefreshTime(String.valueOf(format
				.format(date)));
	}

	/**
	 * Requests the topic's first page with no page parameter. Success and failure both end in
	 * handler message 0, so the list is rebuilt even when parsing leaves the fields unchanged.
	 */
	private void getData() {
		client.get(String.format("http://api.example/beauty/data.php?method=posts&postid=%s", pieId),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							// The body is saved before it is parsed, so the cache holds whatever
							// the server returned, even text that is not valid JSON.
							String str = new String(responseBody);
							WriteJsonObject.saveFile(
									str,
									Environment.getExternalStorageDirectory()
											+ "/.Imageloader/json/" + "BEAUTYBONDLIST" + pieId);
							// getBondTop and getBondPost assign the fields themselves and also
							// return them, so these assignments store the same objects again.
							object = new JSONObject(str);
							bondtops = getBondTop(object);
							bondlists = getBondPost(object);

						} catch (Exception e) {
							e.printStackTrace();
						}
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						// 网络失败时读取本地缓存
						try {
							// Reads the copy written by the last successful response for the same
							// pieId. If reading or parsing throws, the fields keep their previous
							// values (null on first launch), and the adapter then substitutes an
							// empty post list.
							String file = WriteJsonObject
									.readFile(Environment
											.getExternalStorageDirectory()
											+ "/.Imageloader/json/" + "BEAUTYBONDLIST" + pieId);
							object = new JSONObject(file);
							bondtops = getBondTop(object);
							bondlists = getBondPost(object);
						} catch (Exception e) {
							e.printStackTrace();
						}
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);
					}
				});
	}

	/*
	 * 获取顶部话题数据
	 */
	protected List<BondTop> getBondTop(JSONObject object) {
		// The list is created before any key is read, so a missing key throws JSONException and an
		// empty list is returned; setupView then leaves the title unset.
		try {
			bondtops = new ArrayList<BondTop>();
			String title = object.getString("title").toString();
			String content = object.getString("content").toString();
			String count_total = object.getString("count_total").toString();
			String comment_count = object.getString("comment_count").toString();
			String pageview = object.getString("pageview").toString();
			bondtops.add(new BondTop(title, content, count_total,
					comment_count, pageview));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bondtops;
	}

	/*
	 * 获取非置顶帖子数据
	 */
	protected List<BondList> getBondPost(JSONObject object) {
		// Each post needs id, datetime, pageview, comment_count, content, an author object with
		// id, nickname and avatar, and an image array. The first post missing any of these ends
		// the loop, and the posts parsed before it are kept. The image array is stored as its JSON
		// text and parsed again in getView.
		try {
			bondlists = new ArrayList<BondList>();
			int length = object.getJSONArray("posts").length();
			for (int i = 0; i < length; i++) {
				String postId = object.getJSONArray("posts").getJSONObject(i)
						.getString("id").toString();
				String postdatetime = object.getJSONArray("posts")
						.getJSONObject(i).getString("datetime").toString();
				String postpageview = object.getJSONArray("posts")
						.getJSONObject(i).getString("pageview").toString();
				String postcomment_count = object.getJSONArray("posts")
						.getJSONObject(i).getString("comment_count").toString();
				String postcontent = object.getJSONArray("posts")
						.getJSONObject(i).getString("content").toString();
				String authorid = object.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("id").toString();
				String nickname = object.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("nickname")
						.toString();
				String avatar = object.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("avatar").toString();
				String imagearray = object.getJSONArray("posts")
						.getJSONObject(i).getJSONArray("image").toString();
				bondlists.add(new BondList(postId, postdatetime, postpageview,
						postcomment_count, postcontent, authorid, nickname,
						avatar, imagearray));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bondlists;
	}

	// 下拉刷新回调
	@Override
	public void onRefresh() {
		// After a two-second delay, a null list (the first load produced nothing) calls noLoad
		// instead of refetching; otherwise count goes back to 0 and getData reloads the first
		// page.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				start = ++refreshCnt;
				if (bondlists == null) {
					lv_sns_beautybond_list.noLoad();
				} else {
					count = 0;
					getData();
				}
			}
		}, 2000);
	}

	// 上拉加载更多回调
	@Override
	public void onLoadMore() {
		// Incremented before the delay, so the first pull-up requests page 1 and the next one
		// requests page 2; the runnable reads count when it runs.
		count++;
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				addItems(count);
			}
		}, 2000);
	}

	/*
	 * 根据输入的页数请求json, 传给getMoreBondList(JSONObject object)
	 */
	protected void addItems(int moreNum) {
		// Requests ten posts of page moreNum. An empty posts array calls noLoad without sending a
		// message; otherwise the posts are appended and message 1 refreshes the list. On failure
		// count steps back, so the next pull-up asks for the same page: count 3 fails and becomes
		// 2, and the next onLoadMore requests 3 again.
		client.get(
				String.format("http://api.example/beauty/data.php?method=posts&postid=%s&count=10&page=%s",
						pieId, moreNum),
				new AsyncHttpResponseHandler() {

					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							String str = new String(responseBody);
							JSONObject object = new JSONObject(str);
							if (object.getJSONArray("posts").length() == 0) {
								lv_sns_beautybond_list.noLoad();
							} else {
								getMoreBondList(object);
								Message message = new Message();
								message.what = 1;
								handler.sendMessage(message);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						count--;
						onLoad();
					}
				});
	}

	/*
	 * 将传过来的JSONObject数据分解后追加到适配器的bondlists中
	 */
	protected void getMoreBondList(JSONObject object) {
		// Extracts the same fields as getBondPost, but each post goes straight into the adapter's
		// list, which requires beautyBondListAdapter to exist; it does once message 0 has run. A
		// post missing a field ends the loop, and the posts appended before it stay.
		try {
			int length = object.getJSONArray("posts").length();
			for (int i = 0; i < length; i++) {
				String postId = object.getJSONArray("posts").getJSONObject(i)
						.getString("id").toString();
				String postdatetime = object.getJSONArray("posts")
						.getJSONObject(i).getString("datetime").toString();
				String postpageview = object.getJSONArray("posts")
						.getJSONObject(i).getString("pageview").toString();
				String postcomment_count = object.getJSONArray("posts")
						.getJSONObject(i).getString("comment_count").toString();
				String postcontent = object.getJSONArray("posts")
						.getJSONObject(i).getString("content").toString();
				String authorid = object.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("id").toString();
				String nickname = object.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("nickname")
						.toString();
				String avatar = object.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("avatar").toString();
				String imagearray = object.getJSONArray("posts")
						.getJSONObject(i).getJSONArray("image").toString();
				beautyBondListAdapter.addMorePosts(new BondList(postId,
						postdatetime, postpageview, postcomment_count,
						postcontent, authorid, nickname, avatar, imagearray));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 从发帖界面返回时重新获取数据
	 */
	@Override
	protected void onResume() {
		// The flag is cleared once the fetch starts, so only the first resume after publishing
		// reloads. onResume also runs right after onCreate, when the flag is still false, so the
		// initial fetch is not repeated.
		if (openPublicTopic) {
			getData();
			openPublicTopic = false;
		}
		super.onResume();
	}

	/**
	 * Looks up the views and registers listeners each time message 0 arrives; registering again
	 * replaces the previous listeners. The title is taken from the header's title only when
	 * getBondTop produced a header.
	 */
	private void setupView() {
		tv_btn_tv_sns_beautybond_list_title = (TextView) findViewById(R.id.tv_btn_tv_sns_beautybond_list_title);
		if (bondtops != null && !bondtops.isEmpty()) {
			tv_btn_tv_sns_beautybond_list_title.setText(bondtops.get(0)
					.getBondtitle());
		}
		lv_sns_beautybond_list = (FirstPageListview) findViewById(R.id.lv_sns_beautybond_list);
		lv_sns_beautybond_list.setPullLoadEnable(true);// 设置开启上拉加载更多功能
		lv_sns_beautybond_list.setFirstPageListviewListener(this);
		btn_sns_beautybond_list_back = (Button) findViewById(R.id.btn_sns_beautybond_list_back);
		btn_tv_sns_beautybond_list_back = (Button) findViewById(R.id.btn_tv_sns_beautybond_list_back);
		btn_publish = (Button) findViewById(R.id.btn_publish);
		btn_publish.setOnClickListener(this);
		btn_sns_beautybond_list_back.setOnClickListener(this);
		btn_tv_sns_beautybond_list_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both back buttons close the screen. Publish opens PublishTopic with the same pieId and
		// category and sets openPublicTopic for the refetch in onResume.
		switch (v.getId()) {
		case R.id.btn_sns_beautybond_list_back:
			finish();
			break;
		case R.id.btn_tv_sns_beautybond_list_back:
			finish();
			break;
		case R.id.btn_publish:
			openPublicTopic = true;
			Intent intent = new Intent(SNSBeautyBondListActivity.this,
					PublishTopic.class);
			intent.putExtra("pieId", pieId);
			intent.putExtra("category", category);
			startActivity(intent);
			break;
		}
	}

	// 打开发帖用户的个人主页
	public void startPeoplePage(int position, String userid) {
		// The author id travels under the key authorObj.
		Intent intent = new Intent(SNSBeautyBondListActivity.this,
				PeoplePage.class);
		Bundle bundle = new Bundle();
		bundle.putString("authorObj", userid);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Row 0 is the topic header drawn from bondtops.get(0), and row p > 0 shows bondlists.get(p -
	 * 1). A null post list is replaced by an empty one, so getCount still reports 1 for the
	 * header.
	 */
	class SNSBeautyBondListAdapter extends BaseAdapter {

		Context context;
		JSONObject object;
		List<BondTop> bondtops;
		List<BondList> bondlists;

		public SNSBeautyBondListAdapter(Context context, JSONObject object,
				List<BondList> bondlists, List<BondTop> bondtops) {
			this.context = context;
			this.object = object;
			this.bondtops = bondtops;

			if (bondlists == null) {
				this.bondlists = new ArrayList<BondList>();
			} else {
				this.bondlists = bondlists;
			}
		}

		// 新添item项
		public void addMorePosts(BondList bondList) {
			bondlists.add(bondList);
		}

		@Override
		public int getCount() {
			// One extra row for the header: 10 posts give 11 rows.
			return bondlists.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself as an Integer rather than a data object.
			return position;
		}

		@Override
		public long getItemId(int position) {
			// Maps list positions to post indices: 0 gives 0 for the header, 1 gives 0 and 5 gives
			// 4, so the header and the first post share id 0.
			return position == 0 ? 0 : position - 1;
		}

		// item的类型数量,两种视图类型
		@Override
		public int getViewTypeCount() {
			return TYPE_COUNT;
		}

		// 返回视图类型的一个索引
		@Override
		public int getItemViewType(int position) {
			// The header reports type 1 and posts report type 0. Both values stay below
			// TYPE_COUNT, which keeps recycled header rows and post rows apart.
			return position > 0 ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (position == 0) {
				return getTopView(convertView);
			} else {
				// flag is the post index, position - 1. It is final, so the click listeners below
				// can capture it and read the post at that index when tapped.
				final int flag = new Integer(position - 1);

				ViewHolder viewHolder = null;
				// A recycled row is kept only when its holder's flag equals this index; otherwise
				// a new row is inflated. Header and post rows have distinct view types, so any
				// convertView reaching here carries a ViewHolder tag.
				if (convertView != null
						&& ((ViewHolder) convertView.getTag()).flag == flag) {
					viewHolder = (ViewHolder) convertView.getTag();
				} else {
					viewHolder = new ViewHolder();
					convertView = LayoutInflater.from(context).inflate(
							R.layout.sns_beautybond_list_item_bottom, parent,
							false);
					// Each thumbnail is a square one third of the screen width after subtracting
					// 28 px, using integer division: a 720 px screen gives (720 - 28) / 3 = 230 px
					// per side.
					int windowsWidth = ((Activity) context).getWindowManager()
							.getDefaultDisplay().getWidth();
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							(windowsWidth - 28) / 3, (windowsWidth - 28) / 3);
					viewHolder.sns_beautybond_list_item_bottom_linearlayout = (LinearLayout) convertView
							.findViewById(R.id.sns_beautybond_list_item_bottom_linearlayout);
					viewHolder.sns_beautybond_list_item_bottom_circleview = (CircleImageView) convertView
							.findViewById(R.id.sns_beautybond_list_item_bottom_circleview);
					viewHolder.sns_beautybond_list_item_bottom_name = (TextView) convertView
							.findViewById(R.id.sns_beautybond_list_item_bottom_name);
					viewHolder.sns_beautybond_list_item_bottom_time = (TextView) convertView
							.findViewById(R.id.sns_beautybond_list_item_bottom_time);
					viewHolder.sns_beautybond_list_item_bottom_lou = (TextView) convertView
							.findViewById(R.id.sns_beautybond_list_item_bottom_lou);
					viewHolder.bondlist_item_delete = (Button) convertView
							.findViewById(R.id.bondlist_item_delete);
					viewHolder.sns_beautybond_list_item_bottom_content = (TextView) convertView
							.findViewById(R.id.sns_beautybond_list_item_bottom_content);
					viewHolder.sns_beautybond_list_item_bottom_image1 = (ImageView) convertView
							.findViewById(R.id.sns_beautybond_list_item_bottom_image1);
					viewHolder.sns_beautybond_list_item_bottom_image1
							.setLayoutParams(params);
					viewHolder.sns_beautybond_list_item_bottom_image2 = (ImageView) convertView
							.findViewById(R.id.sns_beautybond_list_item_bottom_image2);
					viewHolder.sns_beautybond_list_item_bottom_image2
							.setLayoutParams(params);
					viewHolder.sns_beautybond_list_item_bottom_image3 = (ImageView) convertView
							.findViewById(R.id.sns_beautybond_list_item_bottom_image3);
					viewHolder.sns_beautybond_list_item_bottom_image3
							.setLayoutParams(params);
					viewHolder.sns_beautybond_list_item_bottom_playcount = (TextView) convertView
							.findViewById(R.id.sns_beautybond_list_item_bottom_playcount);
					viewHolder.sns_beautybond_list_item_bottom_commentcount = (TextView) convertView
							.findViewById(R.id.sns_beautybond_list_item_bottom_commentcount);
					convertView.setTag(viewHolder);
				}
				// Everything below binds data. Any exception, such as an out-of-range index, skips
				// the remaining bindings, and the row is returned as it stands.
				try {
					viewHolder.sns_beautybond_list_item_bottom_circleview
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									try {
										startPeoplePage(
												flag,
												bondlists
														.get(flag)
														.getAuthorId());
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
					// The logged-in user id comes from the user preferences with an empty default;
					// the delete button shows only when it equals the post's author id.
					SharedPreferences sharedPreferences = context
							.getSharedPreferences("user", Context.MODE_PRIVATE);
					final String postid = sharedPreferences.getString("id", "");
					// 只有发帖人自己可以看到删除按钮
					if (postid
							.equals(bondlists.get(flag).getAuthorId())) {
						viewHolder.bondlist_item_delete
								.setVisibility(View.VISIBLE);
					} else {
						viewHolder.bondlist_item_delete
								.setVisibility(View.GONE);
					}
					viewHolder.bondlist_item_delete
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									new AlertDialog.Builder(context)
											.setTitle("温馨提示")
											.setMessage("确认要删除吗？")
											.setPositiveButton(
													"是",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															// The delete request sends the post id and the
															// stored user id. flag is read only when Yes is
															// pressed, so the index refers to the list as it is
															// at that moment.
															client.get(
																	String.format(
																			"http://api.example/beauty/data.php?method=deletepost&postid=%s&userid=%s",
																			bondlists
																					.get(flag)
																					.getPostId(),
																			postid),
																	new AsyncHttpResponseHandler() {

																		@Override
																		public void onSuccess(
																				int statusCode,
																				Header[] headers,
																				byte[] responseBody) {
																			try {
																				// flag is an int, so List.remove(int) removes by
																				// index. Message 2 then refetches the first page and
																				// rebuilds the adapter.
																				bondlists
																						.remove(flag);
																				Message message = new Message();
																				message.what = 2;
																				handler.sendMessage(message);
																			} catch (Exception e) {
																				e.printStackTrace();
																			}
																		}

																		@Override
																		public void onFailure(
																				int statusCode,
																				Header[] headers,
																				byte[] responseBody,
																				Throwable error) {
																			Toast.makeText(
																					context,
																					"网络异常",
																					Toast.LENGTH_SHORT)
																					.show();
																		}
																	});
														}
													})
											.setNegativeButton(
													"否",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															dialog.dismiss();
														}
													}).show();

								}
							});
					// The avatar value passes through StringUrlUtils.getStringUrl before
					// ImageLoader loads it into the round view.
					String uri = StringUrlUtils
							.getStringUrl(bondlists.get(flag).getAuthoravatar());
					ImageLoader.getInstance()
							.displayImage(
									uri,
									viewHolder.sns_beautybond_list_item_bottom_circleview,
									PictureOption.getSimpleOptions());
					// The floor label counts down from the header's count_total: with a total of
					// 25, index 0 shows 25楼 and index 3 shows 22楼. A non-numeric total or an empty
					// header list throws here, and the catch then skips the nickname, time,
					// content and image bindings.
					int count = Integer.parseInt(bondtops.get(0)
							.getCount_total());
					String lou = String.valueOf(count - flag);
					viewHolder.sns_beautybond_list_item_bottom_lou
							.setText(lou + "楼");
					String nickname = bondlists.get(flag).getAuthorNickname();
					viewHolder.sns_beautybond_list_item_bottom_name
							.setText(nickname);
					String time = TimeFormat.getStandardDate(bondlists.get(
							flag).getPostdatetime());
					viewHolder.sns_beautybond_list_item_bottom_time
							.setText(time);
					String postcontent = bondlists.get(flag).getPostcontent();
					viewHolder.sns_beautybond_list_item_bottom_content
							.setText(postcontent);
					String postpageview = bondlists.get(flag).getPostpageview();
					viewHolder.sns_beautybond_list_item_bottom_playcount
							.setText(postpageview);
					String postcomment_count = bondlists.get(flag)
							.getPostcomment_count();
					viewHolder.sns_beautybond_list_item_bottom_commentcount
							.setText(postcomment_count);
					// Tapping the row opens SNSPieItemContentActivity with this post's id under
					// pieId and the activity's category under pieName; the local pieId shadows the
					// field.
					viewHolder.sns_beautybond_list_item_bottom_linearlayout
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									try {
										String pieId = bondlists.get(flag)
												.getPostId();
										Intent intent = new Intent(context,
												SNSPieItemContentActivity.class);
										Bundle bundle = new Bundle();
										bundle.putString("pieName", category);
										bundle.putString("pieId", pieId);
										intent.putExtras(bundle);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
					// The image list is parsed again from the JSON text stored in BondList. Zero
					// images hide all three views, one or two show that many, and three or more
					// show the first three. Each visible thumbnail opens PhotoViewPager with the
					// whole array text under object.
					JSONArray imageArray = new JSONArray(bondlists.get(flag)
							.getImageArray());
					int length = imageArray.length();
					if (length == 0) {
						viewHolder.sns_beautybond_list_item_bottom_image1
								.setVisibility(View.GONE);
						viewHolder.sns_beautybond_list_item_bottom_image2
								.setVisibility(View.GONE);
						viewHolder.sns_beautybond_list_item_bottom_image3
								.setVisibility(View.GONE);
					} else if (length == 1) {
						String uri1 = imageArray.getString(0);
						viewHolder.sns_beautybond_list_item_bottom_image1
								.setVisibility(View.VISIBLE);
						viewHolder.sns_beautybond_list_item_bottom_image2
								.setVisibility(View.GONE);
						viewHolder.sns_beautybond_list_item_bottom_image3
								.setVisibility(View.GONE);
						ImageLoader
								.getInstance()
								.displayImage(
										uri1,
										viewHolder.sns_beautybond_list_item_bottom_image1,
										PictureOption.getSimpleOptions());
						viewHolder.sns_beautybond_list_item_bottom_image1
								.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										try {
											Intent intent = new Intent(
													context,
													PhotoViewPager.class);
											Bundle bundle = new Bundle();
											bundle.putString(
													"object",
													bondlists
															.get(flag)
															.getImageArray());
											intent.putExtras(bundle);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											context.startActivity(intent);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});

					} else if (length == 2) {
						String uri1 = imageArray.getString(0);
						String uri2 = imageArray.getString(1);
						viewHolder.sns_beautybond_list_item_bottom_image1
								.setVisibility(View.VISIBLE);
						viewHolder.sns_beautybond_list_item_bottom_image2
								.setVisibility(View.VISIBLE);
						viewHolder.sns_beautybond_list_item_bottom_image3
								.setVisibility(View.GONE);
						ImageLoader
								.getInstance()
								.displayImage(
										uri1,
										viewHolder.sns_beautybond_list_item_bottom_image1,
										PictureOption.getSimpleOptions());
						ImageLoader
								.getInstance()
								.displayImage(
										uri2,
										viewHolder.sns_beautybond_list_item_bottom_image2,
										PictureOption.getSimpleOptions());
						viewHolder.sns_beautybond_list_item_bottom_image1
								.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										try {
											Intent intent = new Intent(
													context,
													PhotoViewPager.class);
											Bundle bundle = new Bundle();
											bundle.putString(
													"object",
													bondlists
															.get(flag)
															.getImageArray());
											intent.putExtras(bundle);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											context.startActivity(intent);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});
						viewHolder.sns_beautybond_list_item_bottom_image2
								.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										try {
											Intent intent = new Intent(
													context,
													PhotoViewPager.class);
											Bundle bundle = new Bundle();
											bundle.putString(
													"object",
													bondlists
															.get(flag)
															.getImageArray());
											intent.putExtras(bundle);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											context.startActivity(intent);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});
					} else {
						// Reached for three or more images; entries after index 2 are not shown.
						String uri1 = imageArray.getString(0);
						String uri2 = imageArray.getString(1);
						String uri3 = imageArray.getString(2);
						viewHolder.sns_beautybond_list_item_bottom_image1
								.setVisibility(View.VISIBLE);
						viewHolder.sns_beautybond_list_item_bottom_image2
								.setVisibility(View.VISIBLE);
						viewHolder.sns_beautybond_list_item_bottom_image3
								.setVisibility(View.VISIBLE);
						ImageLoader
								.getInstance()
								.displayImage(
										uri1,
										viewHolder.sns_beautybond_list_item_bottom_image1,
										PictureOption.getSimpleOptions());
						ImageLoader
								.getInstance()
								.displayImage(
										uri2,
										viewHolder.sns_beautybond_list_item_bottom_image2,
										PictureOption.getSimpleOptions());
						ImageLoader
								.getInstance()
								.displayImage(
										uri3,
										viewHolder.sns_beautybond_list_item_bottom_image3,
										PictureOption.getSimpleOptions());
						viewHolder.sns_beautybond_list_item_bottom_image1
								.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										try {
											Intent intent = new Intent(
													context,
													PhotoViewPager.class);
											Bundle bundle = new Bundle();
											bundle.putString(
													"object",
													bondlists
															.get(flag)
															.getImageArray());
											intent.putExtras(bundle);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											context.startActivity(intent);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});
						viewHolder.sns_beautybond_list_item_bottom_image2
								.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										try {
											Intent intent = new Intent(
													context,
													PhotoViewPager.class);
											Bundle bundle = new Bundle();
											bundle.putString(
													"object",
													bondlists
															.get(flag)
															.getImageArray());
											intent.putExtras(bundle);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											context.startActivity(intent);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});
						viewHolder.sns_beautybond_list_item_bottom_image3
								.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										try {
											Intent intent = new Intent(
													context,
													PhotoViewPager.class);
											Bundle bundle = new Bundle();
											bundle.putString(
													"object",
													bondlists
															.get(flag)
															.getImageArray());
											intent.putExtras(bundle);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											context.startActivity(intent);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				return convertView;
			}
		}

		/**
		 * Builds the header row: it is inflated with no parent on first use and reused afterwards
		 * through its ViewHolderTop tag. Its values come from bondtops.get(0); a null or empty
		 * header list throws, and the row keeps whatever text it already had.
		 */
		private View getTopView(View convertView) {
			ViewHolderTop viewHolderTop = null;
			if (convertView == null) {
				viewHolderTop = new ViewHolderTop();
				convertView = View.inflate(context,
						R.layout.sns_beautybond_list_item_top, null);
				viewHolderTop.sns_beautybond_list_top_playcount = (TextView) convertView
						.findViewById(R.id.sns_beautybond_list_top_playcount);
				viewHolderTop.sns_beautybond_list_top_commentcount = (TextView) convertView
						.findViewById(R.id.sns_beautybond_list_top_commentcount);
				viewHolderTop.sns_beautybond_list_top_title = (TextView) convertView
						.findViewById(R.id.sns_beautybond_list_top_title);
				convertView.setTag(viewHolderTop);
			} else {
				viewHolderTop = (ViewHolderTop) convertView.getTag();
			}
			try {
				String pageview = bondtops.get(0).getPageview();
				// When pageview is the literal text null, a fixed count text replaces it.
				if (pageview.equals("null")) {
					viewHolderTop.sns_beautybond_list_top_playcount
							.setText("58次浏览");
				} else {
					viewHolderTop.sns_beautybond_list_top_playcount
							.setText(pageview + "次浏览");
				}
				String comment_count = bondtops.get(0).getComment_count();
				viewHolderTop.sns_beautybond_list_top_commentcount
						.setText(comment_count + "次评论");
				String content = bondtops.get(0).getContent();
				viewHolderTop.sns_beautybond_list_top_title.setText(content);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		/**
		 * Caches one post row's child views; getView compares flag with the post index before
		 * reusing a recycled row.
		 */
		class ViewHolder {
			LinearLayout sns_beautybond_list_item_bottom_linearlayout;
			CircleImageView sns_beautybond_list_item_bottom_circleview;
			TextView sns_beautybond_list_item_bottom_name;
			TextView sns_beautybond_list_item_bottom_time;
			TextView sns_beautybond_list_item_bottom_lou;
			Button bondlist_item_delete;
			TextView sns_beautybond_list_item_bottom_content;
			ImageView sns_beautybond_list_item_bottom_image1;
			ImageView sns_beautybond_list_item_bottom_image2;
			ImageView sns_beautybond_list_item_bottom_image3;
			TextView sns_beautybond_list_item_bottom_playcount;
			TextView sns_beautybond_list_item_bottom_commentcount;
			int flag;
		}

		/**
		 * Caches the header row's three text views so a recycled header skips the lookups.
		 */
		class ViewHolderTop {
			TextView sns_beautybond_list_top_playcount;
			TextView sns_beautybond_list_top_commentcount;
			TextView sns_beautybond_list_top_title;
		}
	}
}
