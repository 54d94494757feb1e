/*
 * Shows the current user's follow list. onCreate starts a frame animation over a progress area,
 * then requests AUTHOR_URL1 with the user id stored in the "user" preferences. A successful
 * response is parsed into jsonObject and its raw text is cached to a file on external storage. A
 * failed request reads that same file back instead. Both callbacks post message 0 to the handler,
 * which builds an AttentionAdapter from jsonObject and the list fields as they stand, then ends
 * the loading indicator.
 */
package com.velnovo.beauty.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.AttentionAdapter;
import com.velnovo.beauty.entity.ProductMovieEntity;
import com.velnovo.beauty.entity.User;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.WriteJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class AttentionActivity extends BaseActivity2 {
	List<User.Follow> follows;
	private List<User.Avtar> avtars;
	private List<User.Follow.Postss> postsslist;
	protected List<ProductMovieEntity.ProductPage.CustomFields.Pageview> pageviews;
	protected JSONObject jsonObject;
	private LinearLayout progress_ll;
	private AnimationDrawable ad;
	private ImageView imageView;
	private ListView list_attention;
	private AttentionAdapter attentionAdapter;
	protected String jsonString;
	protected Integer sid;
	protected ArrayList<String> list;
	protected ArrayList<String> status;
	protected ArrayList<String> cancelstatus;
	/**
	 * Handles the callbacks' messages on the thread that created the activity, so the adapter and
	 * views are changed there; message 0 is the only case.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The adapter is rebuilt on each message. It gets jsonObject whether that came
				// from the network, from the cache, or was never set because both failed.
				attentionAdapter = new AttentionAdapter(AttentionActivity.this,
						follows, avtars, postsslist, pageviews, jsonObject);
				list_attention.setAdapter(attentionAdapter);
				progress_ll.setVisibility(View.GONE);
				ad.stop();
				break;

			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉头标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_attention);

		// 判断是否有网络
		ConnectivityManager nw = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// netinfo is null when no network is active. The success callback then skips parsing and
		// caching.
		NetworkInfo netinfo = nw.getActiveNetworkInfo();

		imageView = (ImageView) findViewById(R.id.progress_image);
		progress_ll = (LinearLayout) findViewById(R.id.progress_ll);
		progress_ll.setVisibility(View.VISIBLE);
		imageView.setBackgroundResource(R.drawable.frame);
		// The cast requires the frame drawable to be an animation list. ad is kept so the handler
		// can stop it later.
		ad = (AnimationDrawable) imageView.getBackground();
		ad.start();

		list_attention = (ListView) findViewById(R.id.list_attention);
		SharedPreferences sp = getSharedPreferences("user",
				Context.MODE_PRIVATE);
		// When no id was stored, the request is sent with an empty id.
		String id = sp.getString("id", "");
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(GlobConsts.AUTHOR_URL1 + "&id=" + id,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							// Parsing and caching happen only for status 200 with an active
							// network. Otherwise jsonObject keeps its earlier value.
							if (statusCode == 200&&netinfo!=null) {
								String jsonString = new String(responseBody);
								jsonObject = new JSONObject(jsonString);
								// Writes to the same path that onFailure reads, so the last good
								// response becomes the offline fallback.
								WriteJsonObject.saveFile(jsonString,
										Environment
												.getExternalStorageDirectory()
												+ SaveAddress.SAVAADDRESSALL
												+ "ATTENTION");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Sent even if parsing failed, so the progress area is always hidden.
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						// 0 is the value of Toast.LENGTH_SHORT.
						Toast.makeText(getApplicationContext(), "网络异常", 0).show();
						try {
							String jsonString = WriteJsonObject
									.readFile(Environment
											.getExternalStorageDirectory()
											+ SaveAddress.SAVAADDRESSALL
											+ "ATTENTION");
							// Only JSONException is caught here; in that case jsonObject is left
							// unchanged.
							jsonObject = new JSONObject(jsonString);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);

					}

				});
	}

}
