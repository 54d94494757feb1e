/*
 * Shows a pull-to-refresh list of posts fetched over HTTP. onCreateView starts the loading
 * animation and calls getDailyData, which parses the response into DailyAll objects with getDaily
 * and saves the raw JSON to a file on external storage. If the request fails, it reads that file
 * instead. Each path then sends handler message 0, which builds the adapter and hides the loading
 * view. Load-more requests a numbered page through addItems, appends its posts to the adapter's
 * list with getMoreDaily, and sends message 1 to refresh the rows.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public class DailyOldFragment extends Fragment implements
		FirstPageListview.IFirstPageListviewListener {
	/**
	 * Pull-to-refresh list; this fragment registers itself as its listener in setupView.
	 */
	private FirstPageListview daily_old_listView;
	private int start = 0;
	/**
	 * Static, so the counter is shared by every instance of this fragment and survives view
	 * recreation.
	 */
	private static int refreshCnt = 0;
	private AsyncHttpClient client;
	private ImageView imageView;
	private View progress_ll;
	private AnimationDrawable animationDrawable;
	/**
	 * The first-page list; when the adapter is built with it, the adapter holds this same list
	 * object, so its later appends grow this list too.
	 */
	private List<DailyAll> dailys;
	/**
	 * Page number for the next load-more request; onLoadMore raises it, a failed request lowers it
	 * back, and a refresh sets it to 0.
	 */
	private int count;
	private ConnectivityManager connectivityManager;
	/**
	 * Captured once when the view is created and never refreshed.
	 */
	private NetworkInfo netinfo;
	/**
	 * Parsed first-page response; addItems reads it to decide whether paging is possible.
	 */
	private JSONObject jsonObj; // 数据源

	/**
	 * Created when the fragment is constructed, so messages run on that thread's looper, where
	 * views can be touched. Message 0 means first-page data is ready and message 1 means more rows
	 * were appended.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				// A new adapter is built on every message 0, so a refresh replaces the old rows
				// rather than adding to them. A null list becomes an empty one inside the adapter.
				dailyOldFragmentAdapter = new DailyOldFragmentAdapter(
						getActivity(), dailys);
				daily_old_listView.setAdapter(dailyOldFragmentAdapter);
				onLoad();
				progress_ll.setVisibility(View.GONE);
				animationDrawable.stop();
				break;
			case 1:
				// Assumes message 0 already created the adapter.
				dailyOldFragmentAdapter.notifyDataSetChanged();
				onLoad();
				break;
			default:
				break;
			}
		};
	};
	private DailyOldFragmentAdapter dailyOldFragmentAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = null;

		// Any failure here is only printed; the view is still returned, possibly not fully set up.
		try {
			view = inflater.inflate(R.layout.daily_old, null);
			connectivityManager = (ConnectivityManager) getActivity()
					.getSystemService(Context.CONNECTIVITY_SERVICE); // 获取网络连接管理器
			netinfo = connectivityManager.getActiveNetworkInfo();
			client = new AsyncHttpClient();
			ImageLoader.getInstance().init(
					ImageLoaderConfiguration.createDefault(getActivity()));

			setupView(view);

			imageView = (ImageView) view.findViewById(R.id.progress_image);
			progress_ll = (LinearLayout) view.findViewById(R.id.progress_ll);
			progress_ll.setVisibility(View.VISIBLE);// 加载中的帧动画
			imageView.setBackgroundResource(R.drawable.frame);
			animationDrawable = (AnimationDrawable) imageView.getBackground();
			animationDrawable.start();
			getDailyData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**
	 * Every outcome except an exception thrown inside onFailure ends with message 0, so the
	 * loading animation is stopped even when there is nothing to show.
	 */
	private void getDailyData() {
		client.get("http://api.example/beauty/data.php?method=posts&category=\u6210\u719f",
				new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// For any other success code, nothing is parsed, and message 0 rebuilds the
				// adapter from whatever dailys already held.
				if (statusCode == 200) {// 请求数据成功返回200
					try {
						String jsonString = new String(responseBody);
						// Parsing comes before saving, so a body that is not valid JSON throws
						// here and leaves the earlier cached file untouched.
						jsonObj = new JSONObject(jsonString);
						// The saved file is what onFailure reads back when the request fails.
						WriteJsonObject
								.saveFile(
										jsonString,
										Environment
												.getExternalStorageDirectory()
												+ "/.Imageloader/json/DAILYOLD");
						dailys = getDaily(jsonObj);// 得到JSONObject数据
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {

				try {
					// netinfo was captured once in onCreateView, so this checks that snapshot and
					// not the current network state. Both branches fall back to the cached
					// response when the file exists. Without the file, a toast is shown and
					// message 0 is still sent so the loading animation stops.
					if (netinfo == null) {// 断网处理
						if (!new File(Environment
								.getExternalStorageDirectory()
								+ "/.Imageloader/json/DAILYOLD").exists()) {
							Toast.makeText(getActivity(), "网络异常",
									Toast.LENGTH_SHORT).show();
							Message message = new Message();
							message.what = 0;
							handler.sendMessage(message);
						} else {

							try {
								String jsonString = WriteJsonObject
										.readFile(
												Environment
														.getExternalStorageDirectory()
														+ "/.Imageloader/json/DAILYOLD")
										.toString();
								jsonObj = new JSONObject(jsonString);
								dailys = getDaily(jsonObj);// 得到JSONObject数据
							} catch (Exception e) {
								e.printStackTrace();
							}

							Message message = new Message();
							message.what = 0;
							handler.sendMessage(message);
						}
					} else {// 网络异常
						if (!new File(Environment
								.getExternalStorageDirectory()
								+ "/.Imageloader/json/DAILYOLD").exists()) {
							Toast.makeText(getActivity(), "网络异常",
									Toast.LENGTH_SHORT).show();
							Message message = new Message();
							message.what = 0;
							handler.sendMessage(message);
						} else {
							try {
								String jsonString = WriteJsonObject
										.readFile(
												Environment
														.getExternalStorageDirectory()
														+ "/.Imageloader/json/DAILYOLD")
										.toString();
								jsonObj = new JSONObject(jsonString);
								dailys = getDaily(jsonObj);// 得到JSONObject数据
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
	 * Assigns the new list to the field as well as returning it. The list is created before
	 * "posts" is read, so a missing key yields an empty list, not null. If any post lacks one of
	 * the eight keys, the JSONException ends the loop and the posts read so far are returned.
	 */
	protected List<DailyAll> getDaily(JSONObject json) {
		try {
			dailys = new ArrayList<DailyAll>();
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
				dailys.add(new DailyAll(id, title, pageview, poster640X360,authorId,
						nickname, avatar, role));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dailys;
	}

	private void setupView(View view) {
		daily_old_listView = (FirstPageListview) view
				.findViewById(R.id.daily_old_listView);
		// Enables the load-more footer, which leads to onLoadMore.
		daily_old_listView.setPullLoadEnable(true);
		daily_old_listView.setFirstPageListviewListener(this);
	}

	/**
	 * Ends both the refresh and load-more indicators and sets the shown refresh time to the
	 * current local time in the pattern year-month-day hour:minute:second.
	 */
	protected void onLoad() {
		daily_old_listView.stopRefresh();
		daily_old_listView.stopLoadMore();
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		daily_old_listView.setRefreshTime(String.valueOf(dateFormat
				.format(date)));
	}

	@Override
	public void onRefresh() {
		// The work runs 2000 ms after the pull. If nothing has ever loaded, the list is told there
		// is nothing to load and the first page is fetched again. Otherwise count resets so the
		// next load-more asks for page 1 again, and the refetch rebuilds the adapter.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				start = ++refreshCnt;
				if (dailys == null) {
					daily_old_listView.noLoad();
					getDailyData();
				} else {
					count = 0;
					getDailyData();
				}
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// Raised before the delay, so the runnable reads the latest value. For example, two pulls
		// in quick succession make both runnables request page 2.
		++count;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				addItems(count);
			}
		}, 2000);
	}

	/**
	 * If jsonObj is still null because nothing has loaded yet, the NullPointerException is caught
	 * below and onLoad closes the footer.
	 */
	protected void addItems(int pageNumber) {
		try {
			int page = jsonObj.getJSONArray("posts").length();
			// An empty first page means there is nothing to page through, so the rows are
			// refreshed without a request.
			if (page == 0) {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			} else {
				// For example, pageNumber 1 appends "&count=10&page=1" to the first-page query.
				String TMPATGEURL = "http://api.example/beauty/data.php?method=posts&category=\u6210\u719f&count=10&page="
						+ pageNumber;
				client.get(TMPATGEURL, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						if (statusCode == 200) {// 请求数据成功返回代码200
							try {
								String jsonString = new String(responseBody);
								// This local object shadows the field, so a later page never
								// replaces the first-page response that the check above reads.
								JSONObject jsonObj = new JSONObject(jsonString);
								// An empty page disables further loading and returns before
								// message 1 is sent.
								if (jsonObj.getJSONArray("posts").length() == 0) {
									daily_old_listView.noLoad();
									return;
								} else {
									getMoreDaily(jsonObj);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						// Also sent when the status is not 200 or parsing failed, so the footer is
						// always closed on a successful reply.
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						ToastUtils.show(getActivity(), "网络异常");
						// Rolls the page number back so the next load-more asks for the same page
						// again. For example, count 2 fails and returns to 1, and the next attempt
						// raises it to 2 again.
						count--;
						onLoad();
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			onLoad();
		}
	}

	/**
	 * Same fields as getDaily, but each post is appended straight to the adapter. A parse error
	 * stops the loop, and posts already added stay in the list.
	 */
	protected void getMoreDaily(JSONObject json) {
		try {
			int size = json.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				DailyAll dailyAll = new DailyAll();
				dailyAll.setId(json.getJSONArray("posts").getJSONObject(i)
						.getString("id"));
				dailyAll.setTitle(json.getJSONArray("posts").getJSONObject(i)
						.getString("title"));
				dailyAll.setPageview(json.getJSONArray("posts")
						.getJSONObject(i).getString("pageview"));
				dailyAll.setPoster640X360(json.getJSONArray("posts")
						.getJSONObject(i).getString("poster640-360"));

				dailyAll.setAuthorId(json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("id"));
				dailyAll.setAvatar(json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("avatar"));
				dailyAll.setNickname(json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("nickname"));
				dailyAll.setRole(json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("role"));
				dailyOldFragmentAdapter.addMoreDaily(dailyAll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds DailyAll entries to the item rows and opens the detail screen or the author page when
	 * a row is tapped.
	 */
	class DailyOldFragmentAdapter extends BaseAdapter {
		Context context;
		List<DailyAll> dailys;

		public DailyOldFragmentAdapter(Context context, List<DailyAll> dailys) {
			this.context = context;
			if (dailys == null) {
				this.dailys = new ArrayList<DailyAll>();
			} else {
				// Stores the list it was given rather than a copy, so addMoreDaily also grows the
				// fragment's dailys list.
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

		@SuppressLint({ "InflateParams", "UseValueOf" })
		@Override
		public View getView(final int position, View v, ViewGroup parent) {

			ViewHolder holder;
			// A recycled view is reused only when its holder's flag equals this position;
			// otherwise a new row is inflated and given a new holder.
			if (v == null || ((ViewHolder) v.getTag()).flag != position) {
				v = LayoutInflater.from(context).inflate(R.layout.classy_item,
						parent, false);
				// The poster spans the screen width minus 28 px at 16:9. Integer division runs
				// before the multiply, so a 1080 px screen gives 1052 wide and 1052 / 16 = 65,
				// times 9 = 585 high.
				int screenWidth = ((Activity) context).getWindowManager()
						.getDefaultDisplay().getWidth();// 获取屏幕宽度
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
						screenWidth - 28, (screenWidth - 28) / 16 * 9);
				lp.gravity = Gravity.CENTER;
				holder = new ViewHolder();
				holder.imageView = (ImageView) v.findViewById(R.id.image_class1);
				holder.imageView.setLayoutParams(lp);
				holder.tv_title = (TextView) v.findViewById(R.id.tv_title);
				holder.daily_circle = (CircleImageView) v
						.findViewById(R.id.daily_circle);// 头像
				holder.daily_name = (TextView) v.findViewById(R.id.daily_name);// 名字
				holder.daily_role = (ImageView) v.findViewById(R.id.daily_role);// 标识
				holder.daily_pageview = (TextView) v
						.findViewById(R.id.daily_pageview);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}
			try {
				holder.tv_title.setText(dailys.get(position).getTitle());

				String url = StringUrlUtils.getStringUrl(dailys.get(position).getPoster640X360());
				ImageLoader.getInstance().displayImage(url, holder.imageView, PictureOption.getSimpleOptions16x9());
				
				String avatar = StringUrlUtils.getStringUrl(dailys.get(position).getAvatar());
				ImageLoader.getInstance().displayImage(avatar, holder.daily_circle, PictureOption.getSimpleOptions());
				
				String name = dailys.get(position).getNickname();
				holder.daily_name.setText(name);
				
				String pageView = dailys.get(position).getPageview();
				holder.daily_pageview.setText(pageView);
				
				String role = dailys.get(position).getRole();
				// Visibility is reset before the role check because a reused row may have been
				// hidden for an earlier item.
				holder.daily_role.setVisibility(View.VISIBLE);
				// A null role throws here. The catch below then skips attaching both click
				// listeners for this row.
				if (role.equals("editor")) {
					holder.daily_role
							.setBackgroundResource(R.drawable.myattention_item_teacher);
				} else if (role.equals("author")) {
					holder.daily_role
							.setBackgroundResource(R.drawable.myattention_item_people);
				} else {
					holder.daily_role.setVisibility(View.GONE);
				}

				holder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							// A non-numeric id makes parseInt throw, and the catch leaves the tap
							// with no effect.
							int id = Integer.parseInt(dailys.get(position)
									.getId());
							String title = dailys.get(position).getTitle();
							Intent intent = new Intent(context,
									PlayAllActivity.class);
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
						String authorId = dailys.get(position).getAuthorId();// 作者id
						Intent intent = new Intent(context,PeoplePage.class);
						Bundle bundle = new Bundle();
						// The author id is passed as a String under the key "authorObj".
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
		 * Caches a row's child views so a reused row skips the findViewById lookups.
		 */
		class ViewHolder {
			ImageView imageView;
			TextView tv_title;
			TextView daily_pageview;
			CircleImageView daily_circle;
			ImageView daily_role;
			TextView daily_name;
			int flag;
		}
	}
}
