/*
 * Fragment that fetches a list of posts over HTTP with AsyncHttpClient, caches the raw JSON on
 * external storage, and shows each post as a card in a pull-to-refresh list. A first load, started
 * from onCreateView or onRefresh, fills the shared dailys field from the response or, on failure,
 * from the cached file. It then sends message 0 to the handler, which builds a fresh adapter,
 * attaches it and hides the animated progress view. Load-more requests fetch the page number held
 * in count, append the parsed posts straight into the adapter and send message 1 to redraw it.
 * Tapping a poster opens a detail screen, and tapping an avatar opens the author page.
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

public class DailyYoungFragment extends Fragment implements
		FirstPageListview.IFirstPageListviewListener {
	private AsyncHttpClient client;
	private JSONObject jsonObj;
	private FirstPageListview daily_young_listView;
	private DailyYoungFragmentAdapter dailyYoungFragmentAdapter;
	/**
	 * Posts from the latest full load; the handler passes this same list object to the adapter, so
	 * posts appended through addMoreDaily also grow it.
	 */
	private List<DailyAll> dailys;
	private View progress_ll;
	private ImageView imageView;
	private AnimationDrawable ad;
	private ConnectivityManager nw;
	private NetworkInfo netinfo;
	/**
	 * Static, so the refresh count is shared by every instance of this fragment within the
	 * process.
	 */
	private static int refreshCnt = 0;
	private int start = 0;
	/**
	 * Page number last asked for by load-more; raised before a request, lowered on failure, and
	 * reset to 0 when an already loaded list is refreshed.
	 */
	private int count;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Any failure while building the view is printed and swallowed, so this can return null or
		// a view with no load started.
		View view = null;
		try {
			view = inflater.inflate(R.layout.daily_young, null);
			nw = (ConnectivityManager) getActivity().getSystemService(
					Context.CONNECTIVITY_SERVICE);
			// Network state is read once here, and the failure path of getDailyData uses this
			// snapshot rather than checking again.
			netinfo = nw.getActiveNetworkInfo();
			setupView(view);
			// Image loader is set up with defaults before any adapter row asks it to display a
			// poster or avatar.
			ImageLoader.getInstance().init(
					ImageLoaderConfiguration.createDefault(getActivity()));
			client = new AsyncHttpClient();
			imageView = (ImageView) view.findViewById(R.id.progress_image);
			progress_ll = (LinearLayout) view.findViewById(R.id.progress_ll);
			// Progress view and its frame animation stay on until the handler receives message 0
			// from getDailyData.
			progress_ll.setVisibility(View.VISIBLE);
			imageView.setBackgroundResource(R.drawable.frame);
			ad = (AnimationDrawable) imageView.getBackground();
			ad.start();
			getDailyData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**
	 * Ends both pull states of the list and stamps the header with the current time as
	 * year-month-day hours:minutes:seconds; called after each handled message and after a failed
	 * load-more.
	 */
	protected void onLoad() {
		daily_young_listView.stopRefresh();
		daily_young_listView.stopLoadMore();
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		daily_young_listView.setRefreshTime(String.valueOf(dateFormat
				.format(date)));
	}

	/**
	 * Fetches the first batch of posts and always finishes by sending message 0, so the progress
	 * view is dismissed whether the data came from the network, the cache, or nowhere.
	 */
	private void getDailyData() {
		client.get("http://media.example/beauty/data.php?method=posts&category=\u8f7b\u719f",
				new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					// A non-200 reply leaves dailys as it was, so message 0 shows the previous
					// list, or an empty adapter when nothing was loaded yet.
					if (statusCode == 200) {
						String str = new String(responseBody);
						jsonObj = new JSONObject(str);
						// Raw body is written to the same cache path that onFailure reads back.
						WriteJsonObject.saveFile(str,
								Environment.getExternalStorageDirectory()
										+ "/.Imageloader/json/DAILYYOUNG");
						dailys = getDaily(jsonObj);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				try {
					// Fall back to the cached JSON when the request fails
					if (netinfo == null) {
						File f = new File(Environment
								.getExternalStorageDirectory()
								+ "/.Imageloader/json/DAILYYOUNG");
						// If there is no cache file, a toast is shown and the handler still gets
						// message 0, so the progress view is taken down.
						if (!f.exists()) {
							Toast.makeText(getActivity(), "\u7f51\u7edc\u5f02\u5e38",
									Toast.LENGTH_SHORT).show();
							handler.sendEmptyMessage(0);
						} else {
							try {
								String str = WriteJsonObject.readFile(Environment
										.getExternalStorageDirectory()
										+ "/.Imageloader/json/DAILYYOUNG").toString();
								// Cached text is parsed just like a live reply; a corrupt file
								// only leaves dailys unchanged or partly filled before message 0
								// is sent.
								jsonObj = new JSONObject(str);
								dailys = getDaily(jsonObj);
							} catch (Exception e) {
								e.printStackTrace();
							}
							Message message = new Message();
							message.what = 0;
							handler.sendMessage(message);
						}
					} else {
						File f = new File(Environment
								.getExternalStorageDirectory()
								+ "/.Imageloader/json/DAILYYOUNG");
						if (!f.exists()) {
							Toast.makeText(getActivity(), "\u7f51\u7edc\u5f02\u5e38",
									Toast.LENGTH_SHORT).show();
							handler.sendEmptyMessage(0);
						} else {
							try {
								String str = WriteJsonObject.readFile(Environment
										.getExternalStorageDirectory()
										+ "/.Imageloader/json/DAILYYOUNG").toString();
								jsonObj = new JSONObject(str);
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
	 * Builds a new list from the posts array, reading each post's id, title, pageview and
	 * poster640-360 plus the nested author's id, nickname, avatar and role. The field is replaced
	 * before parsing, so a malformed post stops the loop and keeps only the posts before it, and a
	 * missing posts array gives an empty list.
	 */
	protected List<DailyAll> getDaily(JSONObject jsonObj2) {
		try {
			dailys = new ArrayList<DailyAll>();
			int size = jsonObj2.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				String id = jsonObj2.getJSONArray("posts").getJSONObject(i)
						.getString("id").toString();
				String title = jsonObj2.getJSONArray("posts").getJSONObject(i)
						.getString("title").toString();
				String pageview = jsonObj2.getJSONArray("posts")
						.getJSONObject(i).getString("pageview").toString();
				String poster640x360 = jsonObj2.getJSONArray("posts")
						.getJSONObject(i).getString("poster640-360").toString();
				String authorId = jsonObj2.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("id").toString();
				String nickName = jsonObj2.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("nickname").toString();
				String avatar = jsonObj2.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("avatar").toString();
				String role = jsonObj2.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("role").toString();
				dailys.add(new DailyAll(id, title, pageview, poster640x360,
						authorId, nickName, avatar, role));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dailys;
	}

	private void setupView(View view) {
		daily_young_listView = (FirstPageListview) view
				.findViewById(R.id.daily_young_listView);
		// Enabling pull-to-load makes the list call onLoadMore, and registering this fragment
		// routes both onRefresh and onLoadMore here.
		daily_young_listView.setPullLoadEnable(true);
		daily_young_listView.setFirstPageListviewListener(this);
	}

	@Override
	public void onRefresh() {
		// Reload runs 2000 ms later on the handler's thread, not inside the list's callback.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshCnt++;
				start = refreshCnt;
				// Refresh reloads too when no earlier load has set dailys.
				if (dailys == null) {
					daily_young_listView.noLoad();
					getDailyData();
				} else {
					// Resetting count makes the next load-more ask for page 1 again.
					count = 0;
					getDailyData();

				}
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// The page number rises now, and the runnable reads it 2000 ms later; after a first load,
		// count goes from 0 to 1 and page=1 is requested.
		count++;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				addItems(count);

			}
		}, 2000);
	}

	/**
	 * Requests ten posts for the given page. A non-empty page is appended through the adapter and
	 * message 1 redraws the list.
	 */
	protected void addItems(final int count2) {
		try {
			client.get(
					"http://media.example/beauty/data.php?method=posts&category=\u8f7b\u719f&count=10&page="
							+ count2,
					new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							try {
								if (statusCode == 200) {
									String str = new String(responseBody);
									JSONObject jsonObj = new JSONObject(str);
									// An empty page marks the end of the list and returns before
									// message 1, so onLoad is not called on this path.
									if (jsonObj.getJSONArray("posts").length() == 0) {
										daily_young_listView.noLoad();
										return;
									} else {
										getMoreDaily(jsonObj);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							Message message = new Message();
							message.what = 1;
							handler.sendMessage(message);
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							ToastUtils.show(getActivity(), "\u7f51\u7edc\u5f02\u5e38");
							// Failure rolls count back so the next pull asks for the same page;
							// for example, count goes from 3 to 2 and the retry raises it to 3
							// again.
							count--;
							onLoad();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Parses each post into a DailyAll with the same fields as getDaily and adds it to the adapter
	 * one at a time, so a bad post stops the loop but keeps those already added. The adapter
	 * exists only after message 0 has been handled; without it, the first add throws and the
	 * exception is swallowed here.
	 */
	protected void getMoreDaily(JSONObject jsonObj) {
		try {
			int size = jsonObj.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				DailyAll dailyAll = new DailyAll();
				dailyAll.setId(jsonObj.getJSONArray("posts").getJSONObject(i)
						.getString("id"));
				dailyAll.setTitle(jsonObj.getJSONArray("posts")
						.getJSONObject(i).getString("title"));
				dailyAll.setPageview(jsonObj.getJSONArray("posts")
						.getJSONObject(i).getString("pageview"));
				dailyAll.setPoster640X360(jsonObj.getJSONArray("posts")
						.getJSONObject(i).getString("poster640-360"));
				dailyAll.setAuthorId(jsonObj.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("id"));
				dailyAll.setAvatar(jsonObj.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("avatar"));
				dailyAll.setNickname(jsonObj.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("nickname"));
				dailyAll.setRole(jsonObj.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("role"));
				dailyYoungFragmentAdapter.addMoreDaily(dailyAll);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Bound to the looper of the thread that creates the fragment, so messages sent from the HTTP
	 * callbacks are handled there. Message 0 replaces the adapter with one over dailys and stops
	 * the progress animation, while message 1 only redraws the current adapter after getMoreDaily.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				dailyYoungFragmentAdapter = new DailyYoungFragmentAdapter(getActivity(), dailys);
				daily_young_listView.setAdapter(dailyYoungFragmentAdapter);
				onLoad();
				progress_ll.setVisibility(View.GONE);
				ad.stop();
				break;
			case 1:
				dailyYoungFragmentAdapter.notifyDataSetChanged();
				onLoad();
			}

		};

	};

	/**
	 * Binds DailyAll items to classy_item rows and reuses rows through a ViewHolder kept in each
	 * view's tag.
	 */
	class DailyYoungFragmentAdapter extends BaseAdapter {
		Context context;
		List<DailyAll> dailys;

		public DailyYoungFragmentAdapter(Context context, List<DailyAll> dailys) {
			this.context = context;
			// A null list, meaning no load has filled dailys, becomes an empty list, so getCount
			// returns 0 and addMoreDaily can still append.
			if (dailys == null) {
				this.dailys = new ArrayList<DailyAll>();
			} else {
				this.dailys = dailys;
			}
		}

		public void addMoreDaily(DailyAll dailyAll) {
			this.dailys.add(dailyAll);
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

		@SuppressLint({"InflateParams", "UseValueOf"})
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.classy_item, null);
				// Poster width is the screen width minus 28 px, and its height is that width
				// divided by 16, then times 9, in integer math; a 1080 px screen gives 1052 by
				// 585, since 1052/16 is 65 and 65*9 is 585.
				int width = ((Activity) context).getWindowManager()
						.getDefaultDisplay().getWidth();
				// Poster keeps a 16:9 ratio across the screen width
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width - 28,
						(width - 28) / 16 * 9);
				lp.gravity = Gravity.CENTER;

				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.image_class1);
				holder.imageView.setLayoutParams(lp);
				holder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				holder.daily_circle = (CircleImageView) convertView
						.findViewById(R.id.daily_circle);
				holder.daily_name = (TextView) convertView
						.findViewById(R.id.daily_name);
				holder.daily_role = (ImageView) convertView
						.findViewById(R.id.daily_role);
				holder.daily_pageview = (TextView) convertView
						.findViewById(R.id.daily_pageview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Any failure while binding this row, such as a null role, is printed and leaves the
			// row partly filled.
			try {
				holder.tv_title.setText(dailys.get(position).getTitle());
				String uri = StringUrlUtils.getStringUrl(dailys.get(position)
						.getPoster640X360());
				ImageLoader.getInstance().displayImage(uri, holder.imageView,
						PictureOption.getSimpleOptions16x9());
				String avatar = StringUrlUtils.getStringUrl(dailys.get(position)
						.getAvatar());
				ImageLoader.getInstance().displayImage(avatar,
						holder.daily_circle, PictureOption.getSimpleOptions());
				String name = dailys.get(position).getNickname();
				holder.daily_name.setText(name);
				String pageView = dailys.get(position).getPageview();
				holder.daily_pageview.setText(pageView);
				String role = dailys.get(position).getRole();
				// Visibility is reset each time because a reused row may have had its badge hidden
				// by an earlier item.
				holder.daily_role.setVisibility(View.VISIBLE);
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
					public void onClick(View v) {
						try {
							// The post id must parse as an int; otherwise the exception is caught
							// and no screen opens.
							int id1 = Integer.parseInt(dailys.get(position)
									.getId());
							String title = dailys.get(position).getTitle();
							Intent intent = new Intent(context,
									PlayAllActivity.class);
							Bundle bundle = new Bundle();
							bundle.putInt("id", id1);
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
						String authorId=dailys.get(position).getAuthorId();
						Intent intent=new Intent(context, PeoplePage.class);
						Bundle bundle=new Bundle();
						// Author id is passed to the author page under the key authorObj.
						bundle.putString("authorObj", authorId);
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		class ViewHolder {
			ImageView imageView;
			TextView tv_title;
			TextView daily_pageview;
			LinearLayout linearLayout;
			TextView daily_name;
			ImageView daily_role;
			CircleImageView daily_circle;
		}
	}
}
