/*
 * Shows one category's posts as a pull-to-refresh list of image cards and opens a player screen
 * when an image is tapped. The first page arrives through event() or, on refresh, through
 * getData(); both parse the JSON "posts" array into DailyAll items with getDaily() and send
 * message 0, and the handler then builds a new adapter over that list. Load-more passes the next
 * page index to addItems(), appends items through getMoreDaily() into the adapter's list and sends
 * message 1 to redraw. The fields jsonObj, dailys, count, categroy and client are shared by all
 * these paths. categroy and client are assigned only in getUrl(), so the request methods depend on
 * it having run first.
 */
package com.velnovo.beauty.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itheima.beauty.base.BaseActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.bean.DailyAll;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class BeautyprimerList extends BaseActivity implements
		View.OnClickListener, FirstPageListview.IFirstPageListviewListener {
	/**
	 * Holds the most recently parsed response. After event() or getData() that is the first page,
	 * but after addItems() it is the last load-more page, whose "posts" length decides whether the
	 * next load-more sends a request.
	 */
	private JSONObject jsonObj;
	private FirstPageListview beauty_primer_list_listview;
	private ImageView btn_back;
	private NetworkInfo netinfo;
	private ConnectivityManager nw;
	private int start = 0;
	private String categroy;
	private static int refreshCnt = 0;
	/**
	 * The same list object the current adapter holds, so items appended through the adapter also
	 * appear here; getDaily() replaces it with a new list on every call.
	 */
	List<DailyAll> dailys;

	private int count;

	private AsyncHttpClient client;

	/**
	 * Applies results to the list view. Message 0 replaces the adapter, so a refresh shows the new
	 * first page instead of appending to the old rows. Message 1 only redraws the existing
	 * adapter, whose list load-more has already extended.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				beautyprimerListAdapter = new BeautyprimerListAdapter(
						BeautyprimerList.this, jsonObj, dailys);
				beauty_primer_list_listview.setAdapter(beautyprimerListAdapter);
				onLoad();
				break;
			case 1:
				// 刷新
				beautyprimerListAdapter.notifyDataSetChanged();
				onLoad();
				break;

			default:
				break;
			}
		};
	};
	BeautyprimerListAdapter beautyprimerListAdapter;

	/**
	 * Runs after both message types, so whichever of the refresh header or the load-more footer is
	 * active stops; it then stamps the current local time as the last refresh time.
	 */
	protected void onLoad() {
		beauty_primer_list_listview.stopRefresh();
		beauty_primer_list_listview.stopLoadMore();
		// 更新时间
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		beauty_primer_list_listview.setRefreshTime(dateF.format(date) + "");
	}

	/**
	 * The title reads categroy, so it is only filled in if getUrl() has already assigned it.
	 */
	@Override
	public void init() {
		beauty_primer_list_listview = (FirstPageListview) findViewById(R.id.beauty_primer_list_listview);
		beauty_primer_list_listview.setPullLoadEnable(true);
		beauty_primer_list_listview.setFirstPageListviewListener(this);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(categroy);
	}

	@Override
	public void event(String jsonObject, int statusCode) {
		try {
			jsonObj = new JSONObject(jsonObject);
			dailys = getDaily(jsonObj);
			Message message = new Message();
			message.what = 0;
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getId() {
		return R.layout.beauty_primer_list;
	}

	@Override
	public String getUrl() {
		nw = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		netinfo = nw.getActiveNetworkInfo();
		client = new AsyncHttpClient();
		Intent intent = getIntent();
		categroy = intent.getExtras().getString("categroy");

		return String.format(GlobConsts.BEAUTYPRIMERLIST, categroy);
	}

	@Override
	public String getSavaUrl() {
		return "BEAUTYPRIMERLIST" + categroy;
	}

	/**
	 * Refetches the first page. On success the body is parsed before it is written to external
	 * storage. On failure the saved copy is read back instead.
	 */
	private void getData() {
		client.get(String.format(GlobConsts.BEAUTYPRIMERLIST, categroy),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						// The status code is not checked here. If the body fails to parse, nothing
						// is written, and message 0 still rebuilds the adapter from whatever
						// dailys already held.
						try {
							String jsonString = new String(responseBody);
							jsonObj = new JSONObject(jsonString);
							WriteJsonObject.saveFile(
									jsonString,
									Environment.getExternalStorageDirectory()
											+ SaveAddress.SAVAADDRESSALL
											+ "BEAUTYPRIMERLIST" + categroy);
							dailys = getDaily(jsonObj);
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
						try {
							// netinfo was read once in getUrl(), not when this request failed.
							// Both branches read the cached file if it exists and otherwise show a
							// toast and still send message 0, so the refresh header stops.
							if (netinfo == null) {
								File saveFile = new File(Environment
										.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL
										+ "BEAUTYPRIMERLIST" + categroy);
								if (!saveFile.exists()) {
									Toast.makeText(BeautyprimerList.this,
											"网络异常", Toast.LENGTH_SHORT).show();
									handler.sendEmptyMessage(0);
								} else {
									try {
										String jsonString = WriteJsonObject
												.readFile(
														Environment
																.getExternalStorageDirectory()
																+ SaveAddress.SAVAADDRESSALL
																+ "BEAUTYPRIMERLIST"
																+ categroy)
												.toString();
										jsonObj = new JSONObject(jsonString);
										dailys = getDaily(jsonObj);
									} catch (Exception e) {
										e.printStackTrace();
									}
									Message message = new Message();
									message.what = 0;
									handler.sendMessage(message);
								}
							} else {
								File savaFile = new File(Environment
										.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL
										+ "BEAUTYPRIMERLIST" + categroy);
								if (!savaFile.exists()) {
									Toast.makeText(BeautyprimerList.this,
											"网络异常", Toast.LENGTH_SHORT).show();
									handler.sendEmptyMessage(0);
								} else {
									try {
										String jsonString = WriteJsonObject
												.readFile(
														Environment
																.getExternalStorageDirectory()
																+ SaveAddress.SAVAADDRESSALL
																+ "BEAUTYPRIMERLIST"
																+ categroy)
												.toString();
										jsonObj = new JSONObject(jsonString);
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
	 * Builds a fresh list and also stores it in dailys. Each post needs id, title, pageview and
	 * poster640_360, plus an author with id, nickname, avatar and role. getString throws when any
	 * of these is missing, which ends the loop and returns only the posts read before it. For
	 * example, if the third of five posts lacks "role", two items are returned; a response without
	 * "posts" returns an empty list.
	 */
	protected List<DailyAll> getDaily(JSONObject json) {
		try {
			dailys = new ArrayList<DailyAll>();
			DailyAll daily;
			int length = json.getJSONArray("posts").length();
			for (int i = 0; i < length; i++) {
				String id = json.getJSONArray("posts").getJSONObject(i)
						.getString("id").toString();
				String title = json.getJSONArray("posts").getJSONObject(i)
						.getString("title").toString();
				String pageview = json.getJSONArray("posts").getJSONObject(i)
						.getString("pageview").toString();
				String poster640X360 = json.getJSONArray("posts")
						.getJSONObject(i).getString("poster640_360").toString();
				String authorId = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("id").toString();
				String nickname = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("nickname")
						.toString();
				String avatar = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("avatar").toString();
				String role = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("role").toString();
				daily = new DailyAll(id, title, pageview, poster640X360,
						authorId, nickname, avatar, role);
				dailys.add(daily);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dailys;
	}

	@Override
	public void onRefresh() {
		// The 2 s delay keeps the refresh header visible. The first page is fetched even if no
		// list has been loaded yet, and load-more starts again from page 1.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				count = 0;
				getData();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// count is the page index and advances on every load-more (a failed request takes it back),
		// so the first load-more asks for page 1.
		count++;
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				addItems(count);
			}
		}, 2000);
	}

	/**
	 * Sends message 1 without a request when the stored page had no posts. For a non-empty page,
	 * the index fills the second slot of the page URL format; for example, the first load-more
	 * after a refresh passes 1.
	 */
	protected void addItems(int pageIndex) {
		try {
			int length = jsonObj.getJSONArray("posts").length();
			if (length == 0) {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			} else {
				client.get(String.format(
						GlobConsts.BEAUTYPRIMERLISTPage, categroy, pageIndex),
						new AsyncHttpResponseHandler() {

							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								// Only a 200 response is parsed; other success codes fall through
								// to message 1 with the list unchanged.
								if (statusCode == 200) {
									try {
										String jsonString = new String(responseBody);
										// Overwrites jsonObj with this page, so an empty page here
										// makes every later load-more skip the request at the
										// length check above.
										jsonObj = new JSONObject(jsonString);
										if (jsonObj.getJSONArray("posts")
												.length() == 0) {
											beauty_primer_list_listview
													.noLoad();
											// Returning here skips message 1, so onLoad() is not
											// called for this response and count is not rolled
											// back.
											return;
										}
										getMoreDaily(jsonObj);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								Message message = new Message();
								message.what = 1;
								handler.sendMessage(message);
							}

							@Override
							public void onFailure(int statusCode, Header[] headers,
									byte[] responseBody, Throwable error) {
								Toast.makeText(BeautyprimerList.this, "网络异常",
										Toast.LENGTH_SHORT).show();
								count--;
								Message message = new Message();
								message.what = 1;
								handler.sendMessage(message);
							}
						});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the same fields as getDaily() but appends each post to the adapter's list as soon as
	 * it is built. A missing field part way through therefore keeps the posts already added. The
	 * adapter must already exist, which means message 0 has run.
	 */
	protected void getMoreDaily(JSONObject json) {
		try {
			DailyAll daily;
			int length = json.getJSONArray("posts").length();
			for (int i = 0; i < length; i++) {
				daily = new DailyAll();
				String id = json.getJSONArray("posts").getJSONObject(i)
						.getString("id");
				daily.setId(id);

				String title = json.getJSONArray("posts").getJSONObject(i)
						.getString("title");
				daily.setTitle(title);

				String pageview = json.getJSONArray("posts").getJSONObject(i)
						.getString("pageview");
				daily.setPageview(pageview);

				String poster640X360 = json.getJSONArray("posts")
						.getJSONObject(i).getString("poster640_360");
				daily.setPoster640X360(poster640X360);

				String authorId = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("id");
				daily.setAuthorId(authorId);

				String avatar = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("avatar");
				daily.setAvatar(avatar);

				String nickname = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("nickname");
				daily.setNickname(nickname);

				String role = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("role");
				daily.setRole(role);

				beautyprimerListAdapter.addMoreDaily(daily);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wraps the shared DailyAll list. A null list is replaced by an empty one, so getCount()
	 * returns 0 instead of failing. jsonObj is stored, but the methods shown read only the list.
	 */
	class BeautyprimerListAdapter extends BaseAdapter {

		Context context;
		JSONObject jsonObj;
		List<DailyAll> dailys;

		public BeautyprimerListAdapter(Context context, JSONObject json,
				List<DailyAll> dailys) {
			this.context = context;
			this.jsonObj = json;
			if (dailys == null) {
				this.dailys = new ArrayList<DailyAll>();
			} else {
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// A recycled row is reused only when its holder's flag matches this position;
			// otherwise a new row is inflated and tagged with a fresh holder.
			if (convertView != null && ((ViewHolder) convertView.getTag()).flag == position) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.beauty_primer_list_item, null);
				holder = new ViewHolder();
				// 设置图片平铺
				int screenWidth = getWindowManager().getDefaultDisplay()
						.getWidth();
				// Sizes the image to the full screen width at 16:9. The division runs first in
				// integers, so a width of 1080 gives 1080 / 16 = 67, times 9 = 603 pixels high.
				android.widget.LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
						screenWidth, screenWidth / 16 * 9);
				holder.beauty_primer_item_title = (TextView) convertView
						.findViewById(R.id.beauty_primer_item_title);
				holder.beauty_primer_item_playcount = (TextView) convertView
						.findViewById(R.id.beauty_primer_item_playcount);
				holder.beauty_primer_item_image = (ImageView) convertView
						.findViewById(R.id.beauty_primer_item_image);
				holder.beauty_primer_item_image.setLayoutParams(lp1);
				convertView.setTag(holder);
			}
			try {
				String title = dailys.get(position).getTitle();
				holder.beauty_primer_item_title.setText(title);

				String pageview = dailys.get(position).getPageview();
				holder.beauty_primer_item_playcount.setText(pageview + "次浏览");

				String imageurl = StringUrlUtils.getStringUrl(dailys.get(
						position).getPoster640X360());
				UIUtils.getInstance().displayImage(imageurl,
						holder.beauty_primer_item_image,
						PictureOption.getSimpleOptions16x9());

				// The listener captures position, so a tap opens the player with that row's title
				// and its id parsed to an int.
				holder.beauty_primer_item_image
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(
										BeautyprimerList.this,
										NewPlayAllActivity.class);
								Bundle extras = new Bundle();
								extras.putString("title", dailys.get(position)
										.getTitle());
								extras.putInt("id", Integer.parseInt(dailys
										.get(position).getId()));
								intent.putExtras(extras);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
							}
						});

			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		class ViewHolder {
			int flag;
			private ImageView beauty_primer_item_image;
			private TextView beauty_primer_item_title;
			private TextView beauty_primer_item_playcount;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}

	}

}
