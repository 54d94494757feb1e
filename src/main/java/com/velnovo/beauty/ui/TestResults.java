/*
 * Shows a skin test result screen: a header row with an avatar and a description, followed by a
 * list of posts, all fetched from a server for the stored user id and test description. onCreate
 * starts a frame animation, reads the saved desc, requests the data and wires the pull-to-refresh
 * list. A successful response fills the shared tops and posts fields and saves the raw JSON to
 * external storage; a failed one reads that saved file back if it exists. Either path sends
 * message 0 so the handler builds the adapter on the main thread. Refresh resets the page counter
 * and refetches, while load-more fetches the next page, appends its posts to the adapter and sends
 * message 4 to redraw.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.ResultTest;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 类描述：皮肤测试结果页面
 */
@SuppressLint("SdCardPath")
public class TestResults extends Activity implements View.OnClickListener, FirstPageListview.IFirstPageListviewListener {

	private AsyncHttpClient client;
	private ImageView btn_back;
	private FirstPageListview listview_testresult;
	/**
	 * Created only by the handler's message 0; load-more and message 4 both rely on it already
	 * existing.
	 */
	TestResultsAdapter resultAdapter;
	/**
	 * Shared by the HTTP callbacks, the adapter constructor and onRefresh; it stays null until a
	 * response or saved file has been parsed, and onRefresh uses that to decide whether to
	 * refetch.
	 */
	List<ResultTest> posts;
	List<ResultTest> tops;
	private JSONObject object;
	private String desc;
	/**
	 * Name of the preferences file that holds the desc key read in onCreate.
	 */
	private static final String TEST_NAME = "test_name";
	private String userid;
	private ConnectivityManager nw;
	/**
	 * Read once in onCreate; onFailure checks it, but both of its branches do the same cache
	 * fallback.
	 */
	private NetworkInfo netinfo;
	private ImageView imageView;
	private AnimationDrawable ad;
	private LinearLayout progress_ll;
	/**
	 * Page number for load-more: refresh sets it to 0 and each load-more increments it before
	 * requesting, so the first load-more asks for page 1.
	 */
	private int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_results);
		imageView = (ImageView) findViewById(R.id.progress_image);
		progress_ll = (LinearLayout) findViewById(R.id.progress_ll);
		// The overlay and its animation stay up until message 0 hides the overlay and stops the
		// animation.
		progress_ll.setVisibility(View.VISIBLE);
		imageView.setBackgroundResource(R.drawable.frame);
		ad = (AnimationDrawable) imageView.getBackground();
		ad.start();
		nw = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		netinfo = nw.getActiveNetworkInfo();
		client = new AsyncHttpClient();
		SharedPreferences sp = getSharedPreferences(TEST_NAME, 0);
		// Read before getData because getData formats it into the request URL.
		desc = sp.getString("desc", "");
		// The response arrives asynchronously, after setupview has assigned listview_testresult,
		// which the handler and onLoad dereference.
		getData();
		setupview();
	}

	@SuppressLint("SimpleDateFormat")
	protected void onLoad() {
		listview_testresult.stopRefresh();
		listview_testresult.stopLoadMore();
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		listview_testresult.setRefreshTime(String.valueOf(dateFormat.format(date)));
	}

	private void getData() {
		SharedPreferences sp = getSharedPreferences("user", 0);
		userid = sp.getString("id", "");
		// Formats the user id from the "user" preferences and desc into SKINTESTRESULT; the same
		// request serves both the first load and every refresh.
		client.get(String.format(GlobConsts.SKINTESTRESULT, userid, desc), new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					// Parsing happens only with a 200 status. Message 0 is
					// sent in every case, so the adapter is built from whatever tops and posts
					// hold.
					if (statusCode == 200) {
						String jsonString = new String(responseBody);
						// Saves the raw body under a per-user file name; onFailure builds that
						// same path to rebuild the screen without a response.
						WriteJsonObject.saveFile(jsonString, Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL+"SKINTESTRESULT"+UIUtils.getUserID());
						object = new JSONObject(jsonString);
						tops = getTopData(object);
						posts = getPostData(object);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Parsing can fail before tops is assigned; an empty list keeps getTopView's
					// tops.size() calls working, while a null posts is replaced by the adapter
					// constructor.
					if (tops == null) {
						tops = new ArrayList<ResultTest>();
					}
				}

				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// With no saved file only a toast is shown and no message is sent, so the progress
				// overlay stays and no adapter is set. With a saved file it is parsed like a fresh
				// response and message 0 follows.
				try {
					if (netinfo == null) {
						if (!new File(Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL+"SKINTESTRESULT"+UIUtils.getUserID()).exists()) {
							Toast.makeText(TestResults.this, "网络异常", Toast.LENGTH_SHORT).show();
						} else {
							try {
								String jsonString = WriteJsonObject.readFile(Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL+"SKINTESTRESULT"+UIUtils.getUserID()).toString();
								object = new JSONObject(jsonString);
								tops = getTopData(object);
								posts = getPostData(object);
							} catch (Exception e) {
								e.printStackTrace();
								if (tops == null) {
									tops = new ArrayList<ResultTest>();
								}
							}
							
							Message message = new Message();
							message.what = 0;
							handler.sendMessage(message);
						}
					} else {
						if (!new File(Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL+"SKINTESTRESULT"+UIUtils.getUserID()).exists()) {
							Toast.makeText(TestResults.this, "网络异常", Toast.LENGTH_SHORT).show();
						} else {
							try {
								String jsonString = WriteJsonObject.readFile(Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL+"SKINTESTRESULT"+UIUtils.getUserID()).toString();
								object = new JSONObject(jsonString);
								tops = getTopData(object);
								posts = getPostData(object);
							} catch (Exception e) {
								e.printStackTrace();
								if (tops == null) {
									tops = new ArrayList<ResultTest>();
								}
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
	 * 获取皮肤检测结果
	 */
	protected List<ResultTest> getPostData(JSONObject json) {
		// Replaces the posts field with a fresh list, then reads id, title, pageview and poster
		// from each posts element. An exception stops the loop but keeps what was read, e.g. a
		// missing title in element 2 of 5 leaves entries 0 and 1.
		posts = new ArrayList<ResultTest>();
		try {
			int size = json.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				String id = json.getJSONArray("posts").getJSONObject(i).getString("id").toString();
				String title = json.getJSONArray("posts").getJSONObject(i).getString("title").toString();
				String pageview = json.getJSONArray("posts").getJSONObject(i).getString("pageview").toString();
				String poster640X360 = json.getJSONArray("posts").getJSONObject(i).getString("poster").toString();
				posts.add(new ResultTest(id, title, pageview, poster640X360));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return posts;
	}

	/**
	 * 获取用户信息
	 */
	protected List<ResultTest> getTopData(JSONObject json) {
		// Also resets the tops field; the list holds at most one entry, built from the top-level
		// desc and avatar, and stays empty if either key is missing.
		tops = new ArrayList<ResultTest>();
		try {
			String desc = json.getString("desc").toString();
			String avatar = json.getString("avatar").toString();
			tops.add(new ResultTest(desc, avatar));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tops;
	}

	private void setupview() {
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		listview_testresult = (FirstPageListview) findViewById(R.id.listview_testresult);
		// This activity is the listener, so pulls reach onRefresh and onLoadMore.
		listview_testresult.setPullLoadEnable(true);
		listview_testresult.setFirstPageListviewListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	/**
	 * Row 0 is the header from tops and rows 1 to n show posts at index position - 1, so 3 posts
	 * give 4 rows. Two view types keep header and post rows from being recycled into each other.
	 */
	class TestResultsAdapter extends BaseAdapter {
		private final int TYPE_COUNT = 2;

		Context context;
		List<ResultTest> tops;
		List<ResultTest> posts;

		public TestResultsAdapter(Context context, List<ResultTest> tops, List<ResultTest> posts) {
			super();
			this.context = context;
			this.tops = tops;
			if (posts == null) {
				this.posts = new ArrayList<ResultTest>();
			} else {
				this.posts = posts;
			}
		}

		public void addPosts(ResultTest result) {
			posts.add(result);
		}

		public int getCount() {
			return posts.size() + 1;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			// The header and the first post both report id 0.
			return (position == 0) ? 0 : (position - 1);
		}

		public int getViewTypeCount() {
			return TYPE_COUNT;
		}

		public int getItemViewType(int position) {
			// Header is type 1 and every post row is type 0, within the two types declared above.
			return position > 0 ? 0 : 1;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			if (position == 0) {
				return getTopView(convertView);
			}

			final int position1 = new Integer(position - 1);
			ViewHolder holder;
			// A recycled row is reused only when its holder's flag equals the post index;
			// otherwise a fresh row is inflated.
			if (convertView == null || ((ViewHolder) convertView.getTag()).flag != position1) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.test_result_item, null);
				/** 计算图片需要显示的宽高 */
				int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
				// Image is 20 px narrower than the screen with a 16:9 height, dividing before
				// multiplying: width 1080 gives 1060 wide and 1060 / 16 = 66, times 9 = 594 high.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth - 20, (screenWidth - 20) / 16 * 9);
				holder.result_test_iamge = (ImageView) convertView.findViewById(R.id.result_test_iamge);
				holder.result_test_iamge.setLayoutParams(lp);
				holder.result_title = (TextView) convertView.findViewById(R.id.result_title);
				holder.result_pageview = (TextView) convertView.findViewById(R.id.result_pageview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String imageurl = StringUrlUtils.getStringUrl(posts.get(position1).getPoster640X360());
			UIUtils.getInstance().displayImage(imageurl, holder.result_test_iamge, PictureOption.getSimpleOptions16x9());
			String title = posts.get(position1).getTitle();
			holder.result_title.setText(title);
			String pageview = posts.get(position1).getPageview();
			holder.result_pageview.setText(pageview + "次浏览");
			// Opens NewPlayAllActivity with the post's title and its id parsed as an int; a
			// non-numeric id throws NumberFormatException at the tap.
			holder.result_test_iamge.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, NewPlayAllActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("title", posts.get(position1).getTitle());
					bundle.putInt("id", Integer.parseInt(posts.get(position1).getId()));
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			});
			return convertView;
		}

		/**
		 * 获取用户名和头像
		 */
		public View getTopView(View convertView) {
			// Needs a non-null tops; with an empty list the avatar URL and description are empty
			// strings. The retake button starts TestOneOne and finishes this screen.
			ViewHolderTop holder;
			if (convertView == null) {
				holder = new ViewHolderTop();
				convertView = LayoutInflater.from(context).inflate(R.layout.testresult_top, null);
				holder.circleiv = (CircleImageView) convertView.findViewById(R.id.circleiv);
				holder.descname = (TextView) convertView.findViewById(R.id.descname);
				holder.again_btn = (Button) convertView.findViewById(R.id.again_btn);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderTop) convertView.getTag();
			}
			String avatar = "";
			if (tops.size() > 0) {
				avatar = StringUrlUtils.getStringUrl(tops.get(0).getAvatar().toString());
			}
			ImageLoader.getInstance().displayImage(avatar, holder.circleiv, PictureOption.getSimpleOptions());
			String descname = "";
			if (tops.size() > 0) {
				descname = tops.get(0).getDesc();
			}
			holder.descname.setText(descname);

			holder.again_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(TestResults.this, TestOneOne.class);
					startActivity(intent);
					finish();
				}
			});

			return convertView;
		}

		class ViewHolder {
			ImageView result_test_iamge;
			TextView result_title;
			TextView result_pageview;
			int flag;
		}

		class ViewHolderTop {
			CircleImageView circleiv;
			TextView descname;
			Button again_btn;
		}
	}

	/**
	 * Message 0 rebuilds the adapter from the current tops and posts, replacing any earlier one;
	 * message 4 only redraws after getMorePosts has appended to the existing adapter.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				resultAdapter = new TestResultsAdapter(TestResults.this, tops, posts);
				listview_testresult.setAdapter(resultAdapter);
				onLoad();
				progress_ll.setVisibility(View.GONE);
				ad.stop();
				break;
			case 4:
				resultAdapter.notifyDataSetChanged();
				onLoad();
				break;
			}
		}
	};

	@Override
	public void onRefresh() {
		// After a 2 s delay, a screen that never parsed posts only tells the list there is nothing
		// to load; otherwise the page counter returns to 0 and getData refetches.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (posts == null) {
					listview_testresult.noLoad();
				} else {
					count = 0;
					getData();
				}
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// Incremented at once, but the delayed Runnable reads count when it runs, two seconds
		// later.
		count++;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				addItems(count);
			}
		}, 2000);
	}

	/**
	 * 加载更多数据
	 */
	protected void addItems(int i) {
		SharedPreferences sp = getSharedPreferences("user", 0);
		userid = sp.getString("id", "");
		// Formats user id, desc and page i into SKINTESTRESULTPAge.
		client.get(String.format(GlobConsts.SKINTESTRESULTPAge, userid, desc, i), new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					String jsonString = new String(responseBody);
					object = new JSONObject(jsonString);

					// An empty page ends load-more without calling onLoad; any other page is
					// appended and redrawn through message 4.
					if (object.getJSONArray("posts").length() == 0) {
						listview_testresult.stopLoad();
						listview_testresult.noLoad();
					} else {
						getMorePosts(object);
						Message msg = new Message();
						msg.what = 4;
						handler.sendMessage(msg);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
				// Closes the pull indicators even though nothing was added.
				onLoad();
			}
		});

	}

	protected void getMorePosts(JSONObject json) {
		// Parses like getPostData but appends to resultAdapter's list, which is the posts field
		// itself whenever posts was non-null when the adapter was built. Entries before a failing
		// element are kept.
		try {
			int size = json.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				String id = json.getJSONArray("posts").getJSONObject(i).getString("id").toString();
				String title = json.getJSONArray("posts").getJSONObject(i).getString("title").toString();
				String pageview = json.getJSONArray("posts").getJSONObject(i).getString("pageview").toString();
				String poster640X360 = json.getJSONArray("posts").getJSONObject(i).getString("poster").toString();
				resultAdapter.addPosts(new ResultTest(id, title, pageview, poster640X360));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
