/*
 * Shows the signed-in user's own posts in a list. onCreate starts a frame animation and requests
 * the posts, filtered by the user id stored in preferences. On success it parses the posts, like
 * data and play counts, then writes the raw JSON to a file on external storage. On failure, or on
 * a parse error while no list exists yet, it reloads that file instead. Both paths post message 0
 * to the handler, which builds the adapter on the main thread and hides the progress view;
 * setupView runs before any response arrives, so the list view already exists by then.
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
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.entity.MyPublishEntity;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.JsonTools;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("UseValueOf")
public class MyPublish extends Activity {
	/**
	 * Play count strings; the adapter reads them by the same index as the posts in list.
	 */
	protected ArrayList<String> playcounts;
	private ListView listview_mypublish;
	private MypublishAdapter myPublishAdapter;
	private ArrayList<MyPublishEntity.PostsPublish> list;
	private ArrayList<String> likeList;
	private ImageView btn_back;
	private ImageView imageView;
	/**
	 * Only read by handler message 1, which shows a different toast when the value equals "ok".
	 */
	private String likestatu;
	private AnimationDrawable ad;
	/**
	 * Progress overlay shown while the request runs; handler message 0 hides it and stops the
	 * animation.
	 */
	private View progress_ll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_publish);
		// 开始动画
		imageView = (ImageView) findViewById(R.id.progress_image);
		progress_ll = (LinearLayout) findViewById(R.id.progress_ll);
		progress_ll.setVisibility(View.VISIBLE);
		imageView.setBackgroundResource(R.drawable.frame);
		ad = (AnimationDrawable) imageView.getBackground();
		ad.start();
		// Network state is captured once, before the request. onSuccess only parses when it was
		// non-null, so with no active network at request time the lists stay unset.
		final ConnectivityManager nw = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo netinfo = nw.getActiveNetworkInfo();
		SharedPreferences sp = getSharedPreferences("user", Activity.MODE_PRIVATE);
		// If no id is stored, the empty default is appended as is, giving an empty author value in
		// the query.
		String id = sp.getString("id", "");
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(String.format(GlobConsts.CLASSIFY_URL, "") + "&author=" + id,
				new AsyncHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						String json;
						try {
							// json转换
							if (statusCode == 200 && netinfo != null) {
								json = new String(responseBody);

								// Parsing happens before the save, so a body that isn't valid JSON
								// never overwrites the cached copy.
								JSONObject jsonObject = new JSONObject(json);
								list = JsonTools.getPostsPublish(jsonObject);
								likeList = JsonTools.getLikePublish(jsonObject);
								playcounts = JsonTools.getPlaycount(jsonObject);
								// 保存文件
								WriteJsonObject
										.saveFile(
												json,
												Environment
														.getExternalStorageDirectory()
														+ SaveAddress.SAVAADDRESSALL
														+ "MYPUBLIC.txt");
							}

						} catch (Exception e) {

							e.printStackTrace();
							// The cache is read only when nothing was parsed yet; an error raised
							// after list was set, for example while saving, keeps the fresh data.
							if (list == null) {
								Toast.makeText(getApplicationContext(), "网络异常",
										Toast.LENGTH_SHORT).show();
								loadCache();
							}
						}
						// Message 0 is sent whether or not parsing succeeded, so the spinner stops
						// after every onSuccess.
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {
						Toast.makeText(getApplicationContext(), "网络异常",
								Toast.LENGTH_SHORT).show();
						loadCache();
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);
					}
				});
		// 加载view
		setupView();
	}

	/**
	 * Runs on the main thread, so the adapter is built here rather than in the HTTP callback;
	 * list, likeList and playcounts may still be null at this point.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				myPublishAdapter = new MypublishAdapter(MyPublish.this, list,
						likeList, playcounts);
				listview_mypublish.setAdapter(myPublishAdapter);
				progress_ll.setVisibility(View.GONE);
				ad.stop();
				break;
			case 1:
				if ("ok".equals(likestatu)) {
					Toast.makeText(MyPublish.this, "赞", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(MyPublish.this, "已点赞", Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	};

	/**
	 * Rebuilds the three lists from the file saved by the last successful request; malformed JSON
	 * is caught and leaves the lists as they were.
	 */
	private void loadCache() {
		try {
			// 读取本地文件
			String jsonString = WriteJsonObject.readFile(Environment
					.getExternalStorageDirectory()
					+ SaveAddress.SAVAADDRESSALL
					+ "MYPUBLIC.txt");
			JSONObject jsonObject = new JSONObject(jsonString);
			list = JsonTools.getPostsPublish(jsonObject);
			likeList = JsonTools.getLikePublish(jsonObject);
			playcounts = JsonTools.getPlaycount(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void setupView() {
		listview_mypublish = (ListView) findViewById(R.id.listview_mypublish);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyPublish.this.finish();
			}
		});

	}

	// 自定义adapter
	class MypublishAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<MyPublishEntity.PostsPublish> list;
		private ArrayList<String> likeList; // 喜欢列表
		ArrayList<String> playcounts;

		/**
		 * Keeps references to the activity's lists, so it binds whatever they held when message 0
		 * arrived.
		 */
		public MypublishAdapter(MyPublish myPublish,
				ArrayList<MyPublishEntity.PostsPublish> list,
				ArrayList<String> likeList, ArrayList<String> playcounts) {
			this.context = myPublish;

			this.list = list;

			this.likeList = likeList;
			this.playcounts = playcounts;

		}

		/**
		 * A single field shared across rows and reassigned on each getView call, so it refers only
		 * to the row currently being bound.
		 */
		ViewHolder holder = null;
		Boolean click = true;

		@Override
		public int getCount() {
			// A null list, as after a failed request with no usable cache, gives an empty list
			// view.
			return list == null ? 0 : list.size();

		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			final Integer position1 = new Integer(position);

			// A new row is inflated and sized only when no recycled view is passed in; recycled
			// rows reuse the holder stored in their tag.
			if (null == convertView) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.mypublish_item, null);
				holder = new ViewHolder();
				// The image is the screen width less 28 px wide, at a 2.25:1 ratio. On a 1080 px
				// screen that is 1052 px wide and 467 px tall (1052 / 2.25 = 467.5, truncated by
				// the int cast).
				final int width = ((Activity) context).getWindowManager()
						.getDefaultDisplay().getWidth();
				// 按屏幕宽度设置图片尺寸
				LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(width - 28,
						(int) ((width - 28) / 2.25));
				holder.publish_title = (TextView) convertView
						.findViewById(R.id.publish_title);

				holder.publish_modified = (TextView) convertView
						.findViewById(R.id.publish_modified);

				holder.publish_image = (ImageView) convertView
						.findViewById(R.id.publish_image);
				holder.publish_image.setLayoutParams(lp1);

				holder.tv_mypublish_playcount = (TextView) convertView
						.findViewById(R.id.tv_mypublish_playcount);
				holder.tv_storeupcount = (TextView) convertView
						.findViewById(R.id.tv_storeupcount);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.publish_title.setText(list.get(position1).getTitle()
					.toString());
			holder.publish_modified.setText(TimeFormat.getStandardDate(list
					.get(position1).getModified()));
			holder.tv_storeupcount.setText(""
					+ list.get(position1).getFavorite_count());
			// Expects playcounts to hold an entry for every post index; the string is shown
			// unchanged.
			holder.tv_mypublish_playcount.setText(playcounts.get(position1));// 播放量
			String imageUrl = StringUrlUtils.getStringUrl(list.get(position)
					.getThumbnail_225X100());
			UIUtils.getInstance().displayImage(imageUrl,
					holder.publish_image,PictureOption.getSimpleOptions16x9());
			// A new listener is set on every bind, so a recycled row opens the post at its current
			// position.
			holder.publish_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							NewPlayAllActivity.class);
					Bundle bundle = new Bundle();
					// The player activity receives the post id and title as bundle extras.
					bundle.putInt("id", list.get(position1).getId());
					bundle.putString("title", list.get(position1).getTitle());
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			});

			return convertView;
		}

		class ViewHolder {
			private TextView publish_title;
			private TextView publish_modified;
			private ImageView publish_image;
			private TextView tv_mypublish_playcount;
			private TextView tv_storeupcount;

		}

	}

}
