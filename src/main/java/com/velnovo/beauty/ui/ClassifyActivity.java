/*
 * Shows the articles of one category in a pull-to-refresh list and opens an article's topic screen
 * when its image is tapped. A pull refresh fetches the first page, caches the raw JSON in a file
 * named "CLASSIFY" on external storage, parses it into dailys and sends message 0, which builds a
 * fresh adapter. Load-more fetches the page numbered by count, caches it under "CLASSIFY" plus the
 * page number, appends the items to the adapter and sends message 1. If the first-page fetch
 * fails, the cached file is parsed instead. Message 1 and getMoreDaily use the adapter, so message
 * 0 must have run first.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itheima.beauty.base.BaseActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.bean.Special;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 具体分类的活动界面
 * 
 */
public class ClassifyActivity extends BaseActivity implements
		FirstPageListview.IFirstPageListviewListener, View.OnClickListener {
	private NetworkInfo netinfo;
	/**
	 * Parsed items of the current first page. The adapter keeps this same list object, so items
	 * appended through addMoreDaily land in it too.
	 */
	private List<Special> dailys;
	protected ImageAdapter adapter;
	private FirstPageListview listView;
	/**
	 * Last parsed first-page array; message 0 checks its length.
	 */
	protected JSONArray jsonObj;
	public ArrayList<ImageView> images;
	private String addresses;
	private String title;
	private AsyncHttpClient client;
	private AnimationDrawable ad;

	@Override
	public void init() {
		// The launching intent must carry extras, or bundle is null and getString throws a
		// NullPointerException.
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		addresses = bundle.getString("address");
		title = bundle.getString("title");
		client = new AsyncHttpClient();
		setupView();
	}

	@Override
	public void event(String jsonObject, int statusCode) {
		// Malformed JSON only prints a stack trace: no message is sent and the list stays as it
		// was.
		try {
			jsonObj = new JSONArray(jsonObject);
			dailys = getDaily(jsonObj);
			Message message = new Message();
			message.what = 0;
			handler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getId() {
		return R.layout.activity_classify;
	}

	@Override
	public String getUrl() {
		return GlobConsts.INSPECIAL;
	}

	@Override
	public String getSavaUrl() {
		// Same name as the cache file written and read by getDailyData.
		return "CLASSIFY";
	}

	/**
	 * A no-argument Handler binds to the thread that creates the activity, so list updates run
	 * there. Message 0 rebuilds the adapter and message 1 redraws after an append.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				// With fewer than 5 items, load-more is switched off. The statements after the
				// block run in both cases, so the block's only lasting effect is that switch. For
				// example, 3 items disable load-more, while 10 items leave it as it was.
				if (jsonObj != null && jsonObj.length() < 5) {
					listView.setPullLoadEnable(false);
					adapter = new ImageAdapter(ClassifyActivity.this, dailys);
					// A ColorDrawable of 0 is fully transparent, so tapped rows show no highlight.
					listView.setSelector(new ColorDrawable(0));
					listView.setAdapter(adapter);
					onLoad();
				}
				adapter = new ImageAdapter(ClassifyActivity.this, dailys);
				listView.setSelector(new ColorDrawable(0));
				listView.setAdapter(adapter);
				onLoad();
				break;
			case 1:
				// Assumes message 0 already created the adapter; otherwise adapter is null.
				adapter.notifyDataSetChanged();
				onLoad();

				break;
			}

		}
	};

	/**
	 * Stops both list spinners and stamps the current time as "yyyy-MM-dd HH:mm:ss".
	 */
	protected void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		listView.setRefreshTime(String.valueOf(dateFormat.format(date)));
	}

	/**
	 * 获取联网数据
	 */
	private void getDailyData() {
		client.get(
				String.format(
						GlobConsts.INSPECIAL),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							// A success with any status other than 200 leaves jsonObj and dailys
							// unchanged, but message 0 is still sent.
							if (statusCode == 200) {
								// The body is parsed and cached only when a body arrived.
								// Otherwise message 0 still goes out with whatever dailys already
								// holds.
								if (responseBody != null) {

									String jsonString = new String(responseBody);
									jsonObj = new JSONArray(jsonString);

									// The path is external storage plus SaveAddress.SAVAADDRESSALL
									// plus "CLASSIFY", the same path onFailure reads back.
									WriteJsonObject.saveFile(
											jsonString,
											Environment
													.getExternalStorageDirectory()
													+ SaveAddress.SAVAADDRESSALL
													+ "CLASSIFY");
									dailys = getDaily(jsonObj);
								}
							}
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
							// Both branches fall back to the cached "CLASSIFY" file. Without that
							// file a toast is shown and message 0 is still sent.
							if (netinfo == null) {
								// The branches for netinfo null and non-null do identical work.
								if (!new File(Environment
										.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL
										+ "CLASSIFY").exists()) {
									Toast.makeText(ClassifyActivity.this,
											"网络异常", Toast.LENGTH_SHORT).show();
									// dailys may still be null here; ImageAdapter then uses an
									// empty list, so the list shows no rows.
									handler.sendEmptyMessage(0);
								} else {
									try {
										String jsonString = WriteJsonObject
												.readFile(
														Environment
																.getExternalStorageDirectory()
																+ SaveAddress.SAVAADDRESSALL
																+ "CLASSIFY")
												.toString();
										// If the cached text fails to parse, jsonObj and dailys
										// keep their old values and message 0 still goes out.
										jsonObj = new JSONArray(jsonString);
										dailys = getDaily(jsonObj);
									} catch (Exception e) {
										e.printStackTrace();
									}
									Message message = new Message();
									message.what = 0;
									handler.sendMessage(message);
								}
							} else {
								if (!new File(Environment
										.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL
										+ "CLASSIFY").exists()) {
									Toast.makeText(ClassifyActivity.this,
											"网络异常", Toast.LENGTH_SHORT).show();
									handler.sendEmptyMessage(0);
								} else {
									try {
										String jsonString = WriteJsonObject
												.readFile(
														Environment
																.getExternalStorageDirectory()
																+ SaveAddress.SAVAADDRESSALL
																+ "CLASSIFY")
												.toString();
										jsonObj = new JSONArray(jsonString);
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
	 * Builds a new list, stores it in the field and returns it. Each object needs all six keys. A
	 * missing key throws and is caught outside the loop, so the items before it are kept and the
	 * rest are dropped. For example, 10 objects where the 4th lacks "tag" give 3 items.
	 */
	protected List<Special> getDaily(JSONArray json) {
		try {
			dailys = new ArrayList<Special>();
			int size = json.length();
			for (int i = 0; i < size; i++) {
				String id = json.getJSONObject(i).getString("id").toString();
				String title = json.getJSONObject(i).getString("title")
						.toString();
				String poster = json.getJSONObject(i).getString("poster")
						.toString();
				String content = json.getJSONObject(i).getString("content")
						.toString();
				String datetime = json.getJSONObject(i).getString("datetime")
						.toString();
				String tag = json.getJSONObject(i).getString("tag").toString();
				dailys.add(new Special(id, title, content, poster, datetime, tag));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dailys;
	}

	/**
	 * Page index for load-more. A refresh resets it to 0, each load-more adds 1 and a failed load
	 * subtracts 1, so the first load-more asks for page 1.
	 */
	private int count;

	@Override
	public void onRefresh() {

		// The fetch starts 2 seconds after the pull. The counter resets there so that the next
		// load-more asks for page 1 again.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				count = 0;
				getDailyData();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// 加载更多
		count++;
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The page number is read from the field when the delayed task runs, not when the
				// load was requested.
				addItems(count);
			}
		}, 2000);
	}

	protected void addItems(final int count2) {
		try {
			// The URL is GlobConsts.INSPECIAL followed by "&page=" and the number, for example
			// "&page=2".
			client.get(new StringBuilder(
					String.format(
							GlobConsts.INSPECIAL))
					.append("&page=")
					.append(count2).toString(),
					new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							if (statusCode == 200) {
								try {
									// A null body throws here and is caught, and message 1 is
									// still sent.
									String jsonString = new String(responseBody);
									// This local array shadows the field, so jsonObj keeps the
									// first page's data.
									JSONArray jsonObj = new JSONArray(
											jsonString);
									// An empty page means there is nothing more. stopLoad ends
									// loading and the return skips message 1. count is not
									// lowered, so the next load-more asks for the following page.
									if (jsonObj.length() == 0) {
										listView.stopLoad();
										return;
									}
									// Each page goes to its own file, for example "CLASSIFY2" for
									// page 2.
									WriteJsonObject.saveFile(
											jsonString,
											Environment
													.getExternalStorageDirectory()
													+ SaveAddress.SAVAADDRESSALL
													+ "CLASSIFY" + count2);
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
							// A toast, the page counter goes back so the page is retried, and
							// the load-more spinner stops.
							Toast.makeText(ClassifyActivity.this, "网络异常",
									Toast.LENGTH_SHORT).show();
							count--;
							listView.stopLoadMore();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works like getDaily but appends straight to the adapter, which must exist. A missing key
	 * stops the loop and keeps the items added so far.
	 */
	protected void getMoreDaily(JSONArray Obj) {
		try {
			int size = Obj.length();
			for (int i = 0; i < size; i++) {
				Special dailyAll = new Special();
				dailyAll.setId(Obj.getJSONObject(i).getString("id"));
				dailyAll.setTitle(Obj.getJSONObject(i).getString("title"));
				dailyAll.setContent(Obj.getJSONObject(i).getString("content"));
				dailyAll.setDatetime(Obj.getJSONObject(i).getString("datetime"));
				dailyAll.setPoster(Obj.getJSONObject(i).getString("poster"));
				dailyAll.setTag(Obj.getJSONObject(i).getString("tag"));
				adapter.addMoreDaily(dailyAll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setupView() {
		listView = (FirstPageListview) findViewById(R.id.listview_classify);
		// Load-more starts enabled. This activity handles both list callbacks and the back button.
		listView.setPullLoadEnable(true);
		listView.setFirstPageListviewListener(this);
		View btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);

	}

	/**
	 * Keeps the list reference it is given rather than a copy. A null list becomes an empty one,
	 * so getCount returns 0.
	 */
	@SuppressLint("NewApi")
	class ImageAdapter extends BaseAdapter {

		Context context;
		List<Special> dailys;

		public ImageAdapter(Context context, List<Special> dailys2) {
			this.context = context;
			if (dailys2 == null) {
				dailys = new ArrayList<Special>();
			} else {
				dailys = dailys2;
			}
		}

		public void addMoreDaily(Special dailyAll) {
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
			// The row position doubles as the item id.
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		@SuppressLint("UseValueOf")
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// New rows are inflated and sized once, and their views are cached in a ViewHolder
			// tag. Recycled rows reuse that holder.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.classy_activity_item, null);
				// The image height divides before it multiplies, so the result is rounded down.
				// For example, a width of 1080 gives 1080/16 = 67, then 67*9 = 603 rather than
				// 607.5.
				int screenWidth = ((Activity) context).getWindowManager()
						.getDefaultDisplay().getWidth();// 屏幕宽度
				// 图片按屏幕宽度以 16:9 的比例显示
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						screenWidth, screenWidth / 16 * 9);
				lp.gravity = Gravity.CENTER;

				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.image_class1);
				holder.imageView.setLayoutParams(lp);
				holder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				holder.tv_time = (TextView) convertView
						.findViewById(R.id.tv_time);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			try {
				holder.tv_title.setText(dailys.get(position).getTitle());
				holder.tv_time.setText(TimeFormat.getStandardDate((dailys.get(
						position).getDatetime())));
				String url = StringUrlUtils.getStringUrl(dailys.get(position)
						.getPoster());
				
				
				UIUtils.getInstance().displayImage(
						url, holder.imageView,
						PictureOption.getSimpleOptions16x9());

				// The listener is set on every bind, so a recycled row opens the item at its
				// current position.
				holder.imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							String tag = dailys.get(position).getTag();
							String poster = dailys.get(position).getPoster();
							String content = dailys.get(position).getContent();
							String title = dailys.get(position).getTitle();
							// Passes tag, poster, content and title to TopicsActivity.
							Intent intent = new Intent(context, TopicsActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("tag", tag);
							bundle.putString("poster", poster);
							bundle.putString("content", content);
							bundle.putString("title", title);
							intent.putExtras(bundle);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		class ViewHolder {
			ImageView imageView;
			TextView tv_title, tv_time;
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled, and it closes this screen.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}
}
