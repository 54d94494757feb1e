/*
 * Shows a pull-to-refresh list of posts fetched as JSON over HTTP, and falls back to a copy cached
 * on external storage when the request fails. onCreateView starts a loading animation and calls
 * getDailyData. The async response is parsed by getDaily into the shared dailys list and saved to
 * the cache file, then message 0 to the handler builds a new adapter and hides the progress view.
 * Load-more requests the page held in count through addItems, appends posts to the adapter in
 * getMoreDaily, and sends message 1 to redraw. Message 0 must have created the adapter before any
 * message 1 or getMoreDaily call can work.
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
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.DailyAll;
import com.velnovo.beauty.entity.ClassifyPosts;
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

public class DailyGirlFragment extends Fragment implements FirstPageListview.IFirstPageListviewListener{

	/**
	 * Holds the last parsed response, whether it came from the network or from the cache file.
	 */
	protected JSONObject jsonObj;

	@SuppressWarnings("unused")
	private int start = 0;

	/**
	 * Static, so it is shared by every instance of this fragment and keeps counting across view
	 * recreations.
	 */
	private static int refreshCnt = 0;
	private AsyncHttpClient client;
	/**
	 * Frame animation taken from the progress image background; started in onCreateView and
	 * stopped when message 0 arrives.
	 */
	private AnimationDrawable ad;
	private ImageView imageView;
	private LinearLayout progress_ll;
	private FirstPageListview daily_girl_listView;

	/**
	 * Built by getDaily and handed to the adapter in message 0; while it is non-null the adapter
	 * keeps this same list object, so appended posts land in it too.
	 */
	private List<DailyAll> dailys;
	private DailyGirlFragmentAdapter dailyGirlFragmentAdapter;

	/**
	 * Page number for load-more, raised in onLoadMore, lowered again on failure and reset to 0 by
	 * a refresh; after two successful load-mores it is 2, and the next request asks for page 3.
	 */
	private int count;
	/**
	 * Captured once in onCreateView and only read later in onFailure, so it reflects connectivity
	 * at view creation; null means there was no active network.
	 */
	private NetworkInfo netinfo;
	private ConnectivityManager nw;

	protected List<ClassifyPosts.Posts> listPost;

	protected List<String> playCounts;

	protected List<Double> stars;

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// If any step below throws, the exception is only printed and whatever view was reached,
		// possibly null, is returned.
		View view = null;
		try {
			view = inflater.inflate(R.layout.daily_girl, null);
			nw = (ConnectivityManager) getActivity().getSystemService(
					Context.CONNECTIVITY_SERVICE);
			netinfo = nw.getActiveNetworkInfo();
			setupView(view);
			// Initializes the global ImageLoader singleton that the adapter's displayImage calls
			// depend on, so it runs before any row is bound.
			ImageLoaderConfiguration config = ImageLoaderConfiguration
					.createDefault(getActivity());
			ImageLoader.getInstance().init(config);
			// 初始化加载
			client = new AsyncHttpClient();
			imageView = (ImageView) view.findViewById(R.id.progress_image);
			progress_ll = (LinearLayout) view.findViewById(R.id.progress_ll);
			progress_ll.setVisibility(View.VISIBLE);
			imageView.setBackgroundResource(R.drawable.frame);
			// The frame drawable set as background just above is what makes this cast to
			// AnimationDrawable hold.
			ad = (AnimationDrawable) imageView.getBackground();
			ad.start();
			// Returns at once; the parsed data reaches the screen later through message 0 on the
			// handler.
			getDailyData();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;

	}

	/**
	 * 停止上拉加载，下拉刷新
	 */
	protected void onLoad() {
		daily_girl_listView.stopRefresh();
		daily_girl_listView.stopLoadMore();
		// Stamps the list header with the current time in year-month-day and 24-hour
		// hours:minutes:seconds form.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		daily_girl_listView.setRefreshTime(String.valueOf(dateFormat.format(date)));
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that creates the fragment; the HTTP
	 * callbacks and the delayed Runnables of onRefresh and onLoadMore all go through it.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Builds a fresh adapter on every message 0, so a refresh replaces the whole list;
				// a null dailys gives an empty list instead of a crash.
				dailyGirlFragmentAdapter = new DailyGirlFragmentAdapter(
						getActivity(), dailys);
				daily_girl_listView.setAdapter(dailyGirlFragmentAdapter);
				onLoad();
				progress_ll.setVisibility(View.GONE);
				ad.stop();
				break;

			case 1:
				// Only redraws; the posts were already appended to the adapter's list by
				// getMoreDaily.
				dailyGirlFragmentAdapter.notifyDataSetChanged();
				onLoad();
				break;
			}
		};
	};

	/**
	 * Requests the first page, which carries no page parameter, unlike addItems.
	 */
	protected void getDailyData() {
		client.get(
				"http://dev.app.example/beauty/data.php?method=posts&category=本季潮妆",
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						// On a non-200 code or a parse failure, dailys keeps its previous value,
						// and message 0 below still rebuilds the list from it.
						if (statusCode == 200) {
							String ret;
							try {
								ret = new String(responseBody);
								jsonObj = new JSONObject(ret);
								// Writes the raw body to the same path onFailure reads, before
								// parsing, so even a body that getDaily rejects replaces the
								// cache.
								WriteJsonObject.saveFile(ret,
										Environment.getExternalStorageDirectory() +
										"/.Imageloader/json/DAILYGIRL");
								dailys = getDaily(jsonObj);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						// Sent on every success callback so the progress animation stops even if
						// nothing was parsed.
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);

					};

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						try {
							// Both branches take the same steps: load and parse the cache file if
							// it exists, otherwise show a short toast; either way message 0 is
							// sent so the loading view is cleared.
							if(netinfo==null){
								File file = new File(Environment.getExternalStorageDirectory()+"/.Imageloader/json/DAILYGIRL");
								if(file.exists()){
									try {
										String ret = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/DAILYGIRL").toString();
										jsonObj = new JSONObject(ret);
										dailys = getDaily(jsonObj);
									} catch (Exception e) {
										e.printStackTrace();
									}
									Message message = new Message();
									message.what = 0;
									handler.sendMessage(message);
								}else{
									Toast.makeText(getActivity(),
											"网络异常", Toast.LENGTH_SHORT)
											.show();
									Message message = new Message();
									message.what = 0;
									handler.sendMessage(message);
								}
							}else{
								File file = new File(Environment.getExternalStorageDirectory()+"/.Imageloader/json/DAILYGIRL");
								if(file.exists()){
									try {
										String ret = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/DAILYGIRL").toString();
										jsonObj = new JSONObject(ret);
										dailys = getDaily(jsonObj);
									} catch (Exception e) {
										e.printStackTrace();
									}
									Message message = new Message();
									message.what = 0;
									handler.sendMessage(message);
								}else{
									Toast.makeText(getActivity(),
											"网络异常", Toast.LENGTH_SHORT)
									.show();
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
	 * Builds a new list, stores it in dailys and also returns it; if post 3 of 5 lacks a required
	 * key, getString throws and the list keeps posts 0 to 2 only.
	 */
	protected List<DailyAll> getDaily(JSONObject json) {
		try {

			dailys = new ArrayList<DailyAll>();

			// The posts array is looked up again for every field below; size comes from the first
			// lookup.
			int size = json.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {

				String id = json.getJSONArray("posts").getJSONObject(i)
						.getString("id").toString();
				String title = json.getJSONArray("posts").getJSONObject(i)
						.getString("title").toString();
				String pageview = json.getJSONArray("posts").getJSONObject(i)
						.getString("pageview").toString();
				String poster640X360 = json.getJSONArray("posts")
						.getJSONObject(i).getString("poster640-360").toString();
				String authorId = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("id").toString();
				String nickname = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("nickname")
						.toString();
				String avatar = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("avatar").toString();
				String role = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("role").toString();
				String tag = json.getJSONArray("posts").getJSONObject(i)
						.getString("tag").toString();
				String tagcolor;
				// isNull is true for a missing key as well as for JSON null; both store the
				// literal string "null", which getView treats as no tag.
				if (json.getJSONArray("posts").getJSONObject(i).isNull("tagcolor")) {
					tagcolor = "null";
				} else {
					// A present tagcolor is kept as the JSON text of that object, not as a parsed
					// color.
					tagcolor = json.getJSONArray("posts").getJSONObject(i)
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
		daily_girl_listView = (FirstPageListview) view
				.findViewById(R.id.daily_girl_listView);
		// Turns on the pull-up footer and makes this fragment receive onRefresh and onLoadMore.
		daily_girl_listView.setPullLoadEnable(true);
		// 设置监听器
		daily_girl_listView.setFirstPageListviewListener(this);
	}

	@Override
	public void onRefresh() {
		// Waits 2000 ms on the handler before doing the refresh work.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				start = ++refreshCnt;
				// With no data yet, a refresh calls noLoad and fetches again.
				if (dailys == null) {
					// With no parsed data yet, the footer is switched off by noLoad before
					// fetching again.
					daily_girl_listView.noLoad();
					getDailyData();
				} else {
					// Resetting count makes the next load-more ask for page 1 again after the
					// first page reloads.
					count = 0;
					getDailyData();
				}
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// count is raised now but read inside the Runnable 2000 ms later; from 0 it becomes 1 and
		// addItems(1) requests page 1.
		count++;
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				addItems(count);
			}
		}, 2000);
	}

	protected void addItems(int i) {
		try {
			// Asks for 10 posts at the given page number.
			client.get("http://dev.app.example/beauty/data.php?method=posts&category=本季潮妆"
							+ "&count=10&page=" + i,
					new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							if (statusCode == 200) {
								String ret;
								try {
									ret = new String(responseBody);
									JSONObject jsonob = new JSONObject(ret);
									int size = jsonob.getJSONArray("posts")
											.length();
									// An empty page turns the footer off and returns before
									// message 1, so onLoad does not run on this path.
									if (size == 0) {
										daily_girl_listView.noLoad();
										return;
									}
									// Appends straight into the adapter's list; the message 1 that
									// follows makes the list show the new rows.
									getMoreDaily(jsonob);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							Message message = new Message();
							message.what = 1; 
							handler.sendMessage(message);
						};

						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							// Message 1 is sent on failure too, so the load-more footer stops.
							ToastUtils.show(getActivity(),"网络异常");
							// Steps count back so the next load-more asks for the same page again.
							count--;
							Message message = new Message();
							message.what = 1;
							handler.sendMessage(message);
						};
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Maps the same fields as getDaily but appends each post straight to the adapter; an exception
	 * partway leaves the posts parsed before it appended.
	 */
	protected void getMoreDaily(JSONObject jsonob) {
		try {
			
			int size = jsonob.getJSONArray("posts").length();
			for(int i = 0;i<size;i++){
				DailyAll dailyAll = new DailyAll();
				dailyAll.setId(jsonob.getJSONArray("posts").getJSONObject(i).getString("id"));
				dailyAll.setTitle(jsonob.getJSONArray("posts").getJSONObject(i).getString("title"));
				dailyAll.setPageview(jsonob.getJSONArray("posts").getJSONObject(i).getString("pageview"));
				dailyAll.setPoster640X360(jsonob.getJSONArray("posts").getJSONObject(i).getString("poster640-360"));
				dailyAll.setAuthorId(jsonob.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("id"));
				dailyAll.setAvatar(jsonob.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("avatar"));
				dailyAll.setNickname(jsonob.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("nickname"));
				dailyAll.setRole(jsonob.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("role"));
				dailyAll.setTag(jsonob.getJSONArray("posts").getJSONObject(i).getString("tag"));
				if(jsonob.getJSONArray("posts").getJSONObject(i).isNull("tagcolor")){
					dailyAll.setTagcolor("null");
				}else{
					dailyAll.setTagcolor(jsonob.getJSONArray("posts").getJSONObject(i).getJSONObject("tagcolor").toString());
				}
				dailyGirlFragmentAdapter.addMoreDaily(dailyAll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wraps the given list by reference rather than copying it, so later changes to that list show
	 * up after notifyDataSetChanged.
	 */
	class DailyGirlFragmentAdapter extends BaseAdapter {
		Context context;

		List<DailyAll> dailys;

		public DailyGirlFragmentAdapter(Context context, List<DailyAll> dailys) {
			super();
			this.context = context;
			if (dailys == null) {
				this.dailys = new ArrayList<DailyAll>();
			} else {

				this.dailys = dailys;
			}
		}

		/**
		 * Does not notify the view; callers must follow up with notifyDataSetChanged, which
		 * message 1 does.
		 */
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
			// The position doubles as the row id, so ids are not stable across refreshes.
			return position;
		}

		@SuppressLint({ "UseValueOf", "InflateParams" })
		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			ViewHolder holder;
			// Inflates and looks up the child views only when no recycled row is given; recycled
			// rows reuse the holder stored in the tag.
			if (v == null) {
				v = LayoutInflater.from(context).inflate(
						R.layout.first_page_item_content, parent, false);
				int width = ((Activity) context).getWindowManager()
						.getDefaultDisplay().getWidth();
				// Image height keeps a 16:9 ratio with integer division: a width of 1080 gives
				// 1080 / 16 = 67, then 67 * 9 = 603.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, (width / 16) * 9);
				lp.gravity = Gravity.CENTER;
				holder = new ViewHolder();
				holder.imageView = (ImageView) v
						.findViewById(R.id.first_page_item_content_image);
				holder.imageView.setLayoutParams(lp);
				holder.tv_title = (TextView) v
						.findViewById(R.id.first_page_item_content_title);
				holder.tv_tag = (TextView) v
						.findViewById(R.id.first_page_item_content_tv_tag);
				holder.rel = (RelativeLayout) v.findViewById(R.id.re);
				holder.daily_circle = (CircleImageView) v.findViewById(R.id.first_page_item_content_circle);
				holder.daily_name = (TextView) v
						.findViewById(R.id.first_page_item_content_name);
				holder.daily_role = (ImageView) v.findViewById(R.id.first_page_item_content_role);
				holder.daily_pageview = (TextView) v.findViewById(R.id.first_page_item_content_pageview);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			try {
				// Rows carrying the "null" tagcolor placeholder hide the tag bar; others show the
				// tag inside # marks, so tag abc reads #abc#.
				if (dailys.get(position).getTagcolor()  == ("null")) {
					holder.rel.setVisibility(View.GONE);
				} else {
					holder.rel.setVisibility(View.VISIBLE);
					String tag = dailys.get(position).getTag();
					holder.tv_tag.setText("#" + tag + "#");
				}
				holder.tv_title.setText(dailys.get(position).getTitle());
				
				// Poster and avatar paths go through StringUrlUtils before ImageLoader fetches
				// them.
				String url = StringUrlUtils.getStringUrl(dailys.get(position)
						.getPoster640X360());
				ImageLoader.getInstance().displayImage(url, holder.imageView,
						PictureOption.getSimpleOptions16x9());

				String avatar = StringUrlUtils.getStringUrl(dailys.get(position).getAvatar());
				ImageLoader.getInstance().displayImage(avatar, holder.daily_circle,
						PictureOption.getSimpleOptions()); 
				String name = dailys.get(position).getNickname();
				holder.daily_name.setText(name);
				String pageView = dailys.get(position).getPageview();
				holder.daily_pageview.setText(pageView);
				String role = dailys.get(position).getRole();
				// Editor and author roles get different badges; any other role hides the badge,
				// which also clears a badge left on a recycled row.
				if(role.equals("editor")){
					holder.daily_role.setVisibility(View.VISIBLE);
					holder.daily_role.setBackgroundResource(R.drawable.myattention_item_teacher);
				}else if(role.equals("author")){
					holder.daily_role.setVisibility(View.VISIBLE);
					holder.daily_role.setBackgroundResource(R.drawable.myattention_item_people);
				}else{
					holder.daily_role.setVisibility(View.GONE);
				}
				// Listeners are set again on every bind, so they capture this row's position and
				// not that of the row the view was recycled from.
				holder.imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// A non-numeric id makes parseInt throw; the catch only prints it, so
							// no screen opens.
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
				holder.daily_circle.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Passes the author id as a string under the key authorObj.
						String authorId = dailys.get(position).getAuthorId();
						Intent intent = new Intent(context,PeoplePage.class);
						Bundle bundle = new Bundle();
						bundle.putString("authorObj", authorId);
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			return v;
		}

		/**
		 * Caches the child views of one row so rebinding skips findViewById.
		 */
		class ViewHolder {
			ImageView imageView,daily_role;
			CircleImageView daily_circle;
			TextView tv_title,daily_name,tv_tag,daily_pageview;
			RelativeLayout rel;
		}
	}
	
}
