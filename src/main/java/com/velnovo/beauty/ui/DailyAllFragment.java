/*
 * Shows a pull-to-refresh list of posts from one fixed category, fetched over HTTP and parsed from
 * a "posts" JSON array into DailyAll items. onCreateView starts a frame animation, sets up the
 * list and calls getDailyData, whose callbacks fill the shared dailys field (falling back to a
 * JSON file cached on external storage) and post message 0. The handler then builds a fresh
 * adapter, stops the animation and resets the list's indicators. Pull-up paging runs through
 * onLoadMore, addItems and getMoreDaily, which append to the adapter's list and post message 2 so
 * the handler redraws the rows. The count field holds the last page requested and is reset by each
 * pull-down refresh.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.R;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.DailyAll;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public class DailyAllFragment extends Fragment implements
		FirstPageListview.IFirstPageListviewListener {

	private FirstPageListview daily_all_listView;
	private int start = 0;
	private DailyAllFragmentAdapter dailyAllFragmentAdapter;
	private ImageView imageView;
	private AnimationDrawable ad;
	private String address;
	private String title;
	private JSONObject jsonObj;
	private AsyncHttpClient client;
	private View progress_ll;
	private NetworkInfo netinfo;
	private ConnectivityManager nw;

	/**
	 * Everything after inflation sits in one try block, so an exception partway leaves later views
	 * unset and returns whatever view was inflated, possibly null.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = null;
		try {
			view = inflater.inflate(R.layout.daily_all, null);
			nw = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
			netinfo = nw.getActiveNetworkInfo();
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
			imageView = (ImageView) view.findViewById(R.id.progress_image);
			progress_ll = (LinearLayout) view.findViewById(R.id.progress_ll);
			progress_ll.setVisibility(View.VISIBLE);
			imageView.setBackgroundResource(R.drawable.frame);
			// The cast works only because the frame resource set just above yields an
			// AnimationDrawable as the background.
			ad = (AnimationDrawable) imageView.getBackground();
			ad.start();
			client = new AsyncHttpClient();
			// setupView must run before getDailyData because the handler's message 0 sets the
			// adapter on daily_all_listView.
			setupView(view);
			getDailyData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	private void getDailyData() {
		client.get(String.format("http://cosmetics.example/beauty/data.php?method=posts&category=%s", "日常淡妆"),new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
						if (statusCode == 200) {
							try {
								String json = new String(responseBody);
								jsonObj = new JSONObject(json);
								// The JSONObject is built first, so only a response that parses as
								// a JSON object reaches the cache file that onFailure later reads.
								WriteJsonObject.saveFile(json, Environment.getExternalStorageDirectory()+ "/.Imageloader/json/DAILYALL");
								// getDaily also assigns the field itself; the assignment here
								// stores the same list.
								dailys = getDaily(jsonObj);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// Message 0 is posted even for a non-200 status or a parse error, so the
						// loading screen is dismissed and the adapter is built from whatever
						// dailys holds, which may be the previous list or null.
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						try {
							// netinfo is read only once, in onCreateView. Both branches fall back
							// to the cached file the same way, and if no cache exists they show a
							// toast and still post message 0, so the progress animation stops.
							if (netinfo == null) {
								File file = new File(Environment.getExternalStorageDirectory()
											+ "/.Imageloader/json/DAILYALL");
									if(!file.exists()){
										Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
										handler.sendEmptyMessage(0);
									}else{
										try {
											String result = WriteJsonObject .readFile(Environment .getExternalStorageDirectory()+ "/.Imageloader/json/DAILYALL") .toString();
											jsonObj = new JSONObject(result);
											// Cached JSON goes through the same parser as a fresh
											// response, so the list shows the last successfully
											// saved page.
											dailys = getDaily(jsonObj);
										} catch (Exception e) {
											e.printStackTrace();
										}
									Message message = new Message();
									message.what = 0;
									handler.sendMessage(message);
									}
							}else{
								File file = new File(Environment.getExternalStorageDirectory()
										+ "/.Imageloader/json/DAILYALL");
								if(!file.exists()){
									Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
									handler.sendEmptyMessage(0);
								}else{
									try {
										String result = WriteJsonObject .readFile(Environment .getExternalStorageDirectory()+ "/.Imageloader/json/DAILYALL") .toString();
										jsonObj = new JSONObject(result);
										dailys = getDaily(jsonObj);
									} catch (Exception e) {
										e.printStackTrace();
									}
								Message message = new Message();
								message.what = 0;
								handler.sendMessage(message);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Shared between the HTTP callbacks, the handler and the adapter; each full load replaces it
	 * with a new list.
	 */
	List<DailyAll> dailys;

	/**
	 * 解析jsonObject对象
	 */
	protected List<DailyAll> getDaily(JSONObject json) {
		try {
			dailys = new ArrayList<DailyAll>();
			int LENGTH = json.getJSONArray("posts").length();
			for (int i = 0; i < LENGTH; i++) {
				String id = json.getJSONArray("posts")
						.getJSONObject(i).getString("id")
						.toString();
				String title = json.getJSONArray("posts")
						.getJSONObject(i).getString("title")
						.toString();
				String pageview = json.getJSONArray("posts")
						.getJSONObject(i).getString("pageview")
						.toString();
				String poster640X360 = json.getJSONArray("posts")
						.getJSONObject(i)
						.getString("poster640-360").toString();
				String authorId = json.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("id").toString();
				String nickname = json.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("nickname").toString();
				String avatar = json.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("avatar").toString();
				String role = json.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("role").toString();
				String tag = json.getJSONArray("posts")
						.getJSONObject(i).getString("tag")
						.toString();
				// A JSON null tagcolor is stored as the string "null", which getView reads as the
				// signal to hide the tag bar; any other value is kept as the object's JSON text.
				String tagcolor;
				if (json.getJSONArray("posts").getJSONObject(i)
						.isNull("tagcolor")) {
					tagcolor = "null";
				} else {
					tagcolor = json.getJSONArray("posts")
							.getJSONObject(i)
							.getJSONObject("tagcolor").toString();
				}
				dailys.add(new DailyAll(id, title, pageview, poster640X360,
						authorId, nickname, avatar, role, tag, tagcolor));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dailys;
	}

	private void setupView(View view) {
		daily_all_listView = (FirstPageListview) view.findViewById(R.id.daily_all_listView);
		daily_all_listView.setPullLoadEnable(true);
		daily_all_listView.setFirstPageListviewListener(this);
	}

	/**
	 * Ends both the refresh and load-more indicators and stamps the current time as "yyyy-MM-dd
	 * HH:mm:ss" in the list header.
	 */
	protected void onLoad() {
		daily_all_listView.stopRefresh();
		daily_all_listView.stopLoadMore();
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		daily_all_listView.setRefreshTime(String.valueOf(dateFormat.format(date)));
	}

	/**
	 * Static, so the counter keeps growing across every instance of this fragment for the life of
	 * the process.
	 */
	private static int refreshCnt = 0;

	/**
	 * 监听下拉刷新动作
	 */
	@Override
	public void onRefresh() {
		// This runs on the handler's thread after 2000 ms. It fetches the first page again whether
		// or not data has been parsed before. Resetting count makes the next pull-up request page 1
		// again.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				start = ++refreshCnt;
				if (dailys == null) {
					count = 0;
					getDailyData();
				} else {
					count = 0;
					getDailyData();
				}
			}
		}, 2000);
	}

	/**
	 * Last page number requested by pull-up; 0 means no extra page has been asked for since the
	 * last refresh.
	 */
	private int count;

	/**
	 * 监听上拉读取更多动作
	 */
	@Override
	public void onLoadMore() {
		// The page number is claimed before the delay, so two quick pulls request pages 1 and 2
		// rather than the same page twice.
		final int page = ++count;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				addItems(page);
			}
		}, 2000);
	}

	/**
	 * The parameter shadows the count field, so the field is reached through
	 * DailyAllFragment.this.count.
	 */
	protected void addItems(final int count) {
		try {
			String url = String.format("http://cosmetics.example/beauty/data.php?method=posts&category=%s","日常淡妆");
			client.get(url + "&count=10&page=" + count,new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
							if (statusCode == 200) {
								try {
									String jsonStr = new String(responseBody);
									JSONObject jsonObject = new JSONObject(jsonStr);
									int moreSize = jsonObject.getJSONArray("posts").length();
									// An empty page returns before message 2 is posted, so this
									// path neither notifies the adapter nor calls onLoad.
									if (moreSize == 0) {
										daily_all_listView.noLoad();
										return;
									} else {
										getMoreDaily(jsonObject);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							// Sent for non-200 responses and parse errors too, so onLoad still
							// clears the load-more indicator.
							Message msg = new Message();
							msg.what = 2;
							handler.sendMessage(msg);
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
							ToastUtils.show(getActivity(), "网络异常");
							// Rolls the counter back only if no later pull has moved it on. For
							// example, pulls for pages 1 and 2 with page 1 failing leave count at
							// 2, so the failed page is not retried at that number.
							if (DailyAllFragment.this.count == count) {
								DailyAllFragment.this.count--;
							}
							onLoad();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析jsonObject对象
	 */
	protected void getMoreDaily(JSONObject Obj) {
		try {
			int LENGTH = Obj.getJSONArray("posts").length();
			for (int i = 0; i < LENGTH; i++) {
				DailyAll dailyAll = new DailyAll();
				dailyAll.setId(Obj.getJSONArray("posts")
						.getJSONObject(i).getString("id"));
				dailyAll.setTitle(Obj.getJSONArray("posts")
						.getJSONObject(i).getString("title"));
				dailyAll.setPageview(Obj.getJSONArray("posts")
						.getJSONObject(i).getString("pageview"));
				dailyAll.setPoster640X360(Obj.getJSONArray("posts")
						.getJSONObject(i).getString("poster640-360"));
				dailyAll.setAuthorId(Obj.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("id"));
				dailyAll.setAvatar(Obj.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("avatar"));
				dailyAll.setNickname(Obj.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("nickname"));
				dailyAll.setRole(Obj.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("role"));
				dailyAll.setTag(Obj.getJSONArray("posts")
						.getJSONObject(i).getString("tag"));
				if (Obj.getJSONArray("posts").getJSONObject(i)
						.isNull("tagcolor")) {
					dailyAll.setTagcolor("null");
				} else {
					dailyAll.setTagcolor(Obj.getJSONArray("posts")
							.getJSONObject(i)
							.getJSONObject("tagcolor").toString());
				}
				dailyAllFragmentAdapter.addMoreDaily(dailyAll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the fragment, and
	 * handleMessage touches views, so messages are handled there.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// A new adapter replaces the old one on every full load, so pages added by
				// load-more are dropped after a refresh.
				dailyAllFragmentAdapter = new DailyAllFragmentAdapter(getActivity(),jsonObj, dailys);
				daily_all_listView.setAdapter(dailyAllFragmentAdapter);
				onLoad();
				progress_ll.setVisibility(View.GONE);
				ad.stop();
				break;
			case 2:
				// getMoreDaily has already appended the items to the adapter's list, so only a
				// redraw is needed here.
				dailyAllFragmentAdapter.notifyDataSetChanged();
				onLoad();
				break;
			}
		}
	};

	/**
	 * Binds DailyAll items to rows that show a 16:9 poster, title, optional tag bar, author
	 * avatar, name, role badge and view count, and opens other screens on taps.
	 */
	class DailyAllFragmentAdapter extends BaseAdapter {
		Context context;
		JSONObject jsonObj;
		List<DailyAll> dailys;

		public DailyAllFragmentAdapter(Context context, JSONObject jsonObj,
				List<DailyAll> dailys) {
			this.context = context;
			this.jsonObj = jsonObj;
			// A null list becomes empty so getCount returns 0, for example when the first load
			// failed and no cache file existed.
			if (dailys == null) {
				this.dailys = new ArrayList<DailyAll>();
			} else {
				// The fragment's list is stored by reference, so items added through addMoreDaily
				// also show up in the fragment's dailys field.
				this.dailys = dailys;
			}
		}

		public void addMoreDaily(DailyAll dailyAll) {
			dailys.add(dailyAll);
		}

		@Override
		public int getCount() {
			return dailys.size();
		}

		@Override
		public Object getItem(int position) {
			return dailys.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		@SuppressLint("UseValueOf")
		public View getView(final int position, View convertView,ViewGroup parent) {
			View view = convertView;
			final ViewHolder holder;
			if (view != null && ((ViewHolder) view.getTag()).flag == position) {
				holder = (ViewHolder) view.getTag();
			} else {
				view = LayoutInflater.from(context).inflate(R.layout.first_page_item_content,null);
				int ScreenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
				// Height uses integer division before multiplying: a 1080-pixel width gives 1080 /
				// 16 = 67, then 67 * 9 = 603 pixels.
				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ScreenWidth, ScreenWidth / 16 * 9);
				ll.gravity = Gravity.CENTER;
				holder = new ViewHolder();
				holder.imageView = (ImageView) view.findViewById(R.id.first_page_item_content_image);
				holder.imageView.setLayoutParams(ll);
				holder.tv_title = (TextView) view.findViewById(R.id.first_page_item_content_title);
				holder.tv_tag = (TextView) view.findViewById(R.id.first_page_item_content_tv_tag);
				holder.rel = (RelativeLayout) view.findViewById(R.id.re);
				// 作者头像,名字,角色
				holder.daily_circle = (CircleImageView) view.findViewById(R.id.first_page_item_content_circle);
				holder.daily_name = (TextView) view.findViewById(R.id.first_page_item_content_name);
				holder.daily_role = (ImageView) view.findViewById(R.id.first_page_item_content_role);
				holder.daily_pageview = (TextView) view.findViewById(R.id.first_page_item_content_pageview);
				view.setTag(holder);
			}
			// An exception at any step stops binding for this row, leaving the fields and click
			// listeners after that step as they were.
			try {
				// Matches the "null" marker that both parsers store when the JSON tagcolor is
				// null.
				if (dailys.get(position).getTagcolor() == "null") {
					holder.rel.setVisibility(View.GONE);
				} else {
					holder.rel.setVisibility(View.VISIBLE);
					String tag = dailys.get(position).getTag();
					holder.tv_tag.setText("#" + tag + "#");
				}
				
				holder.tv_title.setText(dailys.get(position).getTitle());
				String uri = dailys.get(position).getPoster640X360();
				String url = StringUrlUtils.getStringUrl(uri);
				ImageLoader.getInstance().displayImage(url, holder.imageView,PictureOption.getSimpleOptions16x9());
				// 头像
				String av = dailys.get(position).getAvatar();
				String avatar = StringUrlUtils.getStringUrl(av);
				ImageLoader.getInstance().displayImage(avatar, holder.daily_circle,PictureOption.getSimpleOptions());
				// 名字
				String name = dailys.get(position).getNickname();
				holder.daily_name.setText(name);
				// 观看
				String pageView = dailys.get(position).getPageview();
				holder.daily_pageview.setText(pageView);
				// 角色
				String role = dailys.get(position).getRole();
				holder.daily_role.setVisibility(View.VISIBLE);
				// Only "editor" and "author" get a badge; any other role hides the badge image.
				if (role.equals("editor")) {
					holder.daily_role.setBackgroundResource(R.drawable.myattention_item_teacher);
				} else if (role.equals("author")) {
					holder.daily_role.setBackgroundResource(R.drawable.myattention_item_people);
				} else {
					holder.daily_role.setVisibility(View.GONE);
				}
				// 图片点击
				holder.imageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								try {
									// A non-numeric id throws NumberFormatException, which the
									// catch below absorbs, and the detail screen is not opened.
									int id = Integer.parseInt(dailys.get(position).getId());
									String title = dailys.get(position).getTitle();
									Intent intent = new Intent(context, PlayAllActivity.class);
									Bundle bundle = new Bundle();
									bundle.putInt("id", id);
									bundle.putString("title", title);
									intent.putExtras(bundle);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
				// 头像点击
				holder.daily_circle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						String authorId = dailys.get(position).getAuthorId();
						Intent intent = new Intent(context, PeoplePage.class);
						Bundle bundle = new Bundle();
						// The author id travels under the key "authorObj" as a plain string.
						bundle.putString("authorObj", authorId);
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}

		/**
		 * Caches the views of one row so a bind can skip repeated findViewById lookups.
		 */
		class ViewHolder {
			CircleImageView daily_circle;
			TextView daily_name;
			TextView daily_pageview;
			ImageView daily_role;
			ImageView imageView;
			TextView tv_title;
			int flag;
			RelativeLayout rel;// 标签bar
			TextView tv_tag;
		}
	}
}
