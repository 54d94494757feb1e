/*
 * Shows a pull-to-refresh list of posts for one category, whose name is read from a cached JSON
 * file when the view is created. getData fetches the first page, saves the raw reply on external
 * storage and parses it into two parallel lists: the posts, and each post's image array kept as
 * JSON text. When the request fails, it parses a cached file instead. Network callbacks post
 * message 0 to the handler, which builds a fresh adapter. Load-more callbacks append to that
 * adapter and post message 1, which needs the adapter from message 0 to exist already. Refresh and
 * load-more both start their work after a two-second delay.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.R;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.SNSPosts;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class SNSBeautyBondFragment extends Fragment implements FirstPageListview.IFirstPageListviewListener {
	private FirstPageListview listview_sns_beautybond;
	private List<SNSPosts> snsPosts;
	private JSONObject object;
	private AsyncHttpClient client;
	/**
	 * Each entry is one post's "image" array as JSON text, at the same index as its post in
	 * snsPosts.
	 */
	private List<String> images;
	SNSBeautyBondFragmentAdapter beautyBondFragmentAdapter;
	/**
	 * Page number for load-more requests: refresh resets it to 0 and each load-more raises it by
	 * one.
	 */
	private int count;
	/**
	 * Captured once in onCreateView; getData's onFailure uses whether it is null to choose which
	 * cache file to read.
	 */
	private NetworkInfo netinfo;
	private ConnectivityManager nw;
	private static int refreshCnt = 0;
	/**
	 * Category name sent with every posts request; set in onCreateView from the BEAUTYBAR cache.
	 */
	private String pieName;
	private int start = 0;

	/**
	 * Bound to the thread that constructs the fragment, so the adapter is built and notified there
	 * rather than in the HTTP callbacks.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// 新建适配器并设置给ListView
			case 0:
				// A new adapter replaces the old one, so a refresh drops rows appended by
				// load-more. Null lists become empty ones inside the adapter.
				beautyBondFragmentAdapter = new SNSBeautyBondFragmentAdapter(getActivity(), snsPosts, images);
				SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(beautyBondFragmentAdapter);
				swingBottomInAnimationAdapter.setListView(listview_sns_beautybond);
				listview_sns_beautybond.setAdapter(swingBottomInAnimationAdapter);
				onLoad();
				break;
			// 更新适配器
			case 1:
				// Relies on case 0 having already created the adapter; getMorePost and
				// getMoreImage appended the new rows to it directly.
				beautyBondFragmentAdapter.notifyDataSetChanged();
				onLoad();
				break;
			}
		}
	};

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MobclickAgent.onEventBegin(this.getActivity(), "bar2click");
		View view = null;
		try {
			// 打开网络管理器
			nw = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
			// Network state is read only here, so a connection that changes later does not alter
			// the fallback choice in onFailure.
			netinfo = nw.getActiveNetworkInfo();

			view = inflater.inflate(R.layout.beautybond_list, null);
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
			// The BEAUTYBAR cache must hold a JSON array with at least two objects, and the "name"
			// of the one at index 1 becomes the category. If the file is missing or malformed, the
			// exception is printed, setupView and getData are skipped, and the inflated view is
			// returned without a list.
			String readaString = WriteJsonObject.readFile(Environment.getExternalStorageDirectory() + "/.Imageloader/json/BEAUTYBAR");
			JSONArray jsonArray = new JSONArray(readaString);
			JSONObject jsonObject = (JSONObject) jsonArray.get(1);
			pieName = jsonObject.getString("name");

			client = new AsyncHttpClient();

			setupView(view);
			// 获取数据
			getData();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public void onDestroy() {
		MobclickAgent.onEventEnd(this.getActivity(), "bar2click");
		super.onDestroy();
	}

	/**
	 * Ends both the refresh and the load-more indicators and stamps the current time as
	 * year-month-day hours:minutes:seconds. It runs after each handler message and after failed
	 * requests.
	 */
	protected void onLoad() {
		// 停止刷新和加载更多
		listview_sns_beautybond.stopRefresh();
		listview_sns_beautybond.stopLoadMore();

		// 有刷新时,显示刷新时间
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		listview_sns_beautybond.setRefreshTime(String.valueOf(dateFormat.format(date)));
	}

	private void getData() {

		// Unlike addItems, this URL carries no count or page parameter.
		client.get(String.format("http://app.example/beauty/data.php?method=posts&category=%s", pieName), new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					String readString = new String(responseBody);
					// The raw reply is saved per user before parsing, so the offline branch of
					// onFailure can rebuild the list from it later.
					WriteJsonObject.saveFile(readString, Environment.getExternalStorageDirectory() + "/.Imageloader/json/TOPIC" + UIUtils.getUserID());
					object = new JSONObject(readString);
					// 解析帖子数据
					snsPosts = getPosts(object);
					images = getImage(object);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Message 0 is sent even if parsing threw, so the adapter is built from the lists
				// as they stand, or from empty ones if they are null.
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
			}

			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable arg3) {
				// If no network was active at creation, the per-user TOPIC file written by
				// onSuccess is replayed; otherwise the BEAUTYBOND file is read. When the chosen
				// file is missing, a toast is shown and only the indicators are stopped, with no
				// adapter built.
				try {
					// 如果没有联网的话
					if (netinfo == null) {
						if (!new File(Environment.getExternalStorageDirectory() + "/.Imageloader/json/TOPIC" + UIUtils.getUserID()).exists()) {
							Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
							onLoad();
						} else {
							try {
								String readString = WriteJsonObject.readFile(Environment.getExternalStorageDirectory() + "/.Imageloader/json/TOPIC" + UIUtils.getUserID())
										.toString();
								object = new JSONObject(readString);
								// 解析缓存的帖子数据
								snsPosts = getPosts(object);
								images = getImage(object);
							} catch (Exception e) {
								e.printStackTrace();
							}
							Message message = new Message();
							message.what = 0;
							handler.sendMessage(message);
						}
					} else {
						if (!new File(Environment.getExternalStorageDirectory() + "/.Imageloader/json/BEAUTYBOND").exists()) {
							Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
							onLoad();
						} else {
							try {
								String readString = WriteJsonObject.readFile(Environment.getExternalStorageDirectory() + "/.Imageloader/json/BEAUTYBOND").toString();
								object = new JSONObject(readString);
								// 解析缓存的帖子数据
								snsPosts = getPosts(object);
								images = getImage(object);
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
	 * 解析帖子的图片json数据
	 */
	protected List<String> getImage(JSONObject obj) {

		// Keeps each array as its JSON text; getView parses it again per row, and a thumbnail
		// click passes the text on unchanged. The images field is replaced as well as returned. If
		// parsing stops part-way, the list keeps the entries added before the failure.
		try {
			images = new ArrayList<String>();
			int size = obj.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				String img = obj.getJSONArray("posts").getJSONObject(i).getJSONArray("image").toString();
				images.add(img);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return images;
	}

	protected List<SNSPosts> getPosts(JSONObject json) {
		try {
			// Builds a fresh list on each call and assigns the field too. A post missing any of
			// these keys ends the loop there, so only the posts before it are kept.
			snsPosts = new ArrayList<SNSPosts>();
			int size = json.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				String id = json.getJSONArray("posts").getJSONObject(i).getString("id").toString();
				String title = json.getJSONArray("posts").getJSONObject(i).getString("title").toString();
				String datetime = json.getJSONArray("posts").getJSONObject(i).getString("datetime").toString();
				String pageview = json.getJSONArray("posts").getJSONObject(i).getString("pageview").toString();
				String comment_count = json.getJSONArray("posts").getJSONObject(i).getString("comment_count").toString();
				String post_parent = json.getJSONArray("posts").getJSONObject(i).getString("post_parent").toString();
				String authorid = json.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("id").toString();
				String nickname = json.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("nickname").toString();
				String avatar = json.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("avatar").toString();

				snsPosts.add(new SNSPosts(id, title, datetime, pageview, comment_count, post_parent, authorid, nickname, avatar));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return snsPosts;

	}

	/**
	 * Each row shows a view count, the title and up to three thumbnails taken from the matching
	 * images entry. Position indexes both lists, so they must stay aligned.
	 */
	class SNSBeautyBondFragmentAdapter extends BaseAdapter {

		Context context;
		List<SNSPosts> snsPosts;
		List<String> images;

		public SNSBeautyBondFragmentAdapter(Context context, List<SNSPosts> snsPosts, List<String> images) {
			super();
			this.context = context;
			// Null lists become empty ones, so getCount returns 0 after a failed first parse.
			// Non-null lists are kept by reference, so posts appended through addMorePost are also
			// seen through the fragment's snsPosts, which onItemClick reads.
			if (images == null) {
				this.images = new ArrayList<String>();
			} else {
				this.images = images;
			}
			if (snsPosts == null) {
				this.snsPosts = new ArrayList<SNSPosts>();
			} else {
				this.snsPosts = snsPosts;
			}
		}

		public void addMoreImage(String img) {
			images.add(img);
		}

		public void addMorePost(SNSPosts snsPo) {
			snsPosts.add(snsPo);
		}

		@Override
		public int getCount() {
			return snsPosts.size();
		}

		@Override
		public Object getItem(int position) {
			return snsPosts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row is reused only when its holder's flag equals the requested position;
			// otherwise a fresh row is inflated and tagged.
			if (convertView == null || ((ViewHolder) convertView.getTag()).flag != position) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.beautybond_list_item, parent, false);
				int screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();   
                // Each thumbnail is a square one third of the screen width after 28 pixels are
                // subtracted. On a 720-pixel screen that gives (720 - 28) / 3 = 230 with integer
                // division.
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams((screenWidth - 14* 2) / 3, (screenWidth-14* 2) / 3);  
				holder.beautybond_item_playcount = (TextView) convertView.findViewById(R.id.beautybond_item_playcount);
				holder.beautybond_item_content = (TextView) convertView.findViewById(R.id.beautybond_item_content);

				holder.beautybond_item_image1 = (ImageView) convertView.findViewById(R.id.beautybond_item_image1);
				holder.beautybond_item_image1.setLayoutParams(lp1); 
				holder.beautybond_item_image2 = (ImageView) convertView.findViewById(R.id.beautybond_item_image2);
				holder.beautybond_item_image2.setLayoutParams(lp1); 
				holder.beautybond_item_image3 = (ImageView) convertView.findViewById(R.id.beautybond_item_image3);
				holder.beautybond_item_image3.setLayoutParams(lp1); 
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			try {

				// 浏览次数
				String playcount = snsPosts.get(position).getPageview();
				// org.json's getString returns the text "null" for a JSON null value, so that case
				// gets fixed text instead of the word itself.
				if (playcount.equals("null")) {
					holder.beautybond_item_playcount.setText("52次浏览");
				} else {
					holder.beautybond_item_playcount.setText(new StringBuilder(String.valueOf(playcount)).append("次浏览").toString());
				}

				// 标题
				String title = snsPosts.get(position).getTitle();
				holder.beautybond_item_content.setText(title);
				// 图片

				JSONArray arr = new JSONArray(images.get(position));
				// An empty array hides all three views, one or two images show that many views,
				// and four or more show only the first three.
				int imagesize = arr.length();
				if (imagesize == 0) {
					holder.beautybond_item_image1.setVisibility(View.GONE);
					holder.beautybond_item_image2.setVisibility(View.GONE);
					holder.beautybond_item_image3.setVisibility(View.GONE);
				} else if (imagesize == 1) {
					String imageurl1 = arr.getString(0);
					// Each thumbnail's click opens PhotoViewPager and passes the post's whole
					// image array text under "object", not just the tapped URL. Listeners are
					// attached again on every bind, with the position captured at that moment.
					holder.beautybond_item_image1.setVisibility(View.VISIBLE);
					
					//添加点击事件
					holder.beautybond_item_image1.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							String obj;
							try {
								obj = images.get(position);
								
								Intent intent = new Intent(context,
										PhotoViewPager.class);
								Bundle bundle = new Bundle();
								bundle.putString("object", obj);
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
					
					ImageLoader.getInstance().displayImage(imageurl1, holder.beautybond_item_image1, PictureOption.getSimpleOptions());
					holder.beautybond_item_image2.setVisibility(View.GONE);
					holder.beautybond_item_image3.setVisibility(View.GONE);
				} else if (imagesize == 2) {
					String imageurl1 = arr.getString(0);
					String imageurl2 = arr.getString(1);
					holder.beautybond_item_image1.setVisibility(View.VISIBLE);
					//添加点击事件
					holder.beautybond_item_image1.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							String obj;
							try {
								obj = images.get(position);
								
								Intent intent = new Intent(context,
										PhotoViewPager.class);
								Bundle bundle = new Bundle();
								bundle.putString("object", obj);
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
					ImageLoader.getInstance().displayImage(imageurl1, holder.beautybond_item_image1, PictureOption.getSimpleOptions());
					holder.beautybond_item_image2.setVisibility(View.VISIBLE);
					//添加点击事件
					holder.beautybond_item_image2.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							System.out.println(position);
							String obj;
							try {
								obj = images.get(position);
								
								Intent intent = new Intent(context,
										PhotoViewPager.class);
								Bundle bundle = new Bundle();
								bundle.putString("object", obj);
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
					ImageLoader.getInstance().displayImage(imageurl2, holder.beautybond_item_image2, PictureOption.getSimpleOptions());
					holder.beautybond_item_image3.setVisibility(View.GONE);
				} else {
					String imageurl1 = arr.getString(0);
					String imageurl2 = arr.getString(1);
					String imageurl3 = arr.getString(2);
					holder.beautybond_item_image1.setVisibility(View.VISIBLE);
					//添加点击事件
					holder.beautybond_item_image1.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							String obj;
							try {
								obj = images.get(position);
								
								Intent intent = new Intent(context,
										PhotoViewPager.class);
								Bundle bundle = new Bundle();
								bundle.putString("object", obj);
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
					ImageLoader.getInstance().displayImage(imageurl1, holder.beautybond_item_image1, PictureOption.getSimpleOptions());
					holder.beautybond_item_image2.setVisibility(View.VISIBLE);
					//添加点击事件
					holder.beautybond_item_image2.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							String obj;
							try {
								obj = images.get(position);
								
								Intent intent = new Intent(context,
										PhotoViewPager.class);
								Bundle bundle = new Bundle();
								bundle.putString("object", obj);
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
					ImageLoader.getInstance().displayImage(imageurl2, holder.beautybond_item_image2, PictureOption.getSimpleOptions());
					holder.beautybond_item_image3.setVisibility(View.VISIBLE);
					//添加点击事件
					holder.beautybond_item_image3.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							String obj;
							try {
								obj = images.get(position);
								
								Intent intent = new Intent(context,
										PhotoViewPager.class);
								Bundle bundle = new Bundle();
								bundle.putString("object", obj);
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
					ImageLoader.getInstance().displayImage(imageurl3, holder.beautybond_item_image3, PictureOption.getSimpleOptions());
				}

			} catch (Exception e2) {
				e2.printStackTrace();
			}
			return convertView;
		}

		/**
		 * Holds the row's views; getView compares flag with the position to decide whether to
		 * reuse the row.
		 */
		class ViewHolder {
			CircleImageView beautybond_circleview;
			TextView beautybond_item_name;
			TextView beautybond_item_time;
			TextView beautybond_item_playcount;
			TextView beautybond_item_content;
			ImageView beautybond_item_image1;
			ImageView beautybond_item_image2;
			ImageView beautybond_item_image3;
			int flag;
		}

	}

	// 需要时重新获取数据
	@Override
	public void onResume() {
		// SNSActivity.isPublicOpenTopic is a static flag. When it is set, the list reloads and the
		// flag is cleared through the activity, so one setting causes one reload. The host
		// activity must be an SNSActivity, or the cast fails.
		SNSActivity snsActivity = (SNSActivity) getActivity();
		boolean isPublicOpenTopic;
		isPublicOpenTopic = SNSActivity.isPublicOpenTopic;
		if (isPublicOpenTopic == true) {
			getData();
			((SNSActivity) getActivity()).setPublicOpenTopic(false);
		}
		super.onResume();
	}

	private void setupView(View view) {
		// The fragment itself receives onRefresh and onLoadMore, and pulling up to load more is
		// turned on here.
		listview_sns_beautybond = (FirstPageListview) view.findViewById(R.id.listview_sns_beautybond);
		// 设置可以上拉加载更多
		listview_sns_beautybond.setPullLoadEnable(true);
		// 设置监听器
		listview_sns_beautybond.setFirstPageListviewListener(this);
		// 设置listview的OnItemClick事件
		listview_sns_beautybond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Shifts the list position down by one, so a tap at position 1 opens snsPosts
				// entry 0. The post id and the category go to SNSBeautyBondListActivity.
				int i = position - 1;

				try {
					String pieId = snsPosts.get(i).getId();

					// 将id传给下一个界面显示
					Intent intent = new Intent(getActivity(), SNSBeautyBondListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("pieId", pieId);
					bundle.putString("category", pieName);
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getActivity().startActivity(intent);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * 重写刷新方法
	 */
	@Override
	public void onRefresh() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				start = ++refreshCnt;

				// snsPosts stays null when no first page was ever parsed, and then the list is
				// only told there is nothing to load. Otherwise paging restarts at 0 and getData
				// rebuilds the adapter through message 0.
				if (snsPosts == null) {
					listview_sns_beautybond.noLoad();
				} else {
					// count从0开始
					count = 0;
					getData();
				}
			}
		}, 2000); // 2秒后执行Runnable中的run方法
	}

	/**
	 * 重写更多数据
	 */
	@Override
	public void onLoadMore() {
		// The page number is raised at once, but the delayed task reads count only when it runs.
		// After a refresh, the first load-more therefore asks for page 1.
		++count;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 增加更多数据
				addItems(count);
			}
		}, 2000); // 2秒后执行Runnable中的run方法
	}

	/**
	 * 添加更多数据
	 */
	protected void addItems(int count) {

		try {
			// Asks for ten posts of the given page, for example count=10&page=1 on the first
			// load-more after a refresh.
			client.get("http://app.example/beauty/data.php?method=posts&category=" + pieName + "&count=" + 10 + "&page=" + count, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						String make = new String(responseBody);

						object = new JSONObject(make);

						// An empty page ends paging: the list is told there is nothing more, and
						// no update message is sent. Otherwise posts and images are appended in
						// the same order, which keeps their indices aligned in the adapter.
						if (object.getJSONArray("posts").length() == 0) {
							listview_sns_beautybond.noLoad();
							return;
						} else {
							// 获取更多的帖子数据
							getMorePost(object);
							// 获取更多的图片
							getMoreImage(object);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}

				// Unlike getData, a failed page falls back on no cache; it shows a toast and stops
				// the indicators.
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable arg3) {
					ToastUtils.show(getActivity(), "网络异常");
					onLoad();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取更多的帖子数据
	 */
	protected void getMorePost(JSONObject json) {
		// Appends straight to the adapter, so message 0 must already have built it. A post missing
		// a key ends the loop, and the posts appended before it stay.
		try {
			int size = json.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				SNSPosts snsPo = new SNSPosts();
				snsPo.setId(json.getJSONArray("posts").getJSONObject(i).getString("id").toString());
				snsPo.setTitle(json.getJSONArray("posts").getJSONObject(i).getString("title").toString());
				snsPo.setDatetime(json.getJSONArray("posts").getJSONObject(i).getString("datetime").toString());
				snsPo.setPageview(json.getJSONArray("posts").getJSONObject(i).getString("pageview").toString());
				snsPo.setComment_count(json.getJSONArray("posts").getJSONObject(i).getString("comment_count").toString());
				snsPo.setAuthorid(json.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("id").toString());
				snsPo.setNickname(json.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("nickname").toString());
				snsPo.setAvatar(json.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("avatar").toString());
				// 把值存入适配器中
				beautyBondFragmentAdapter.addMorePost(snsPo);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取更多的图片数据
	 */

	protected void getMoreImage(JSONObject json) {
		// Like getImage, keeps each array as JSON text, appended in the same post order as
		// getMorePost.
		try {
			int size = json.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				String img = json.getJSONArray("posts").getJSONObject(i).getJSONArray("image").toString();
				beautyBondFragmentAdapter.addMoreImage(img);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
