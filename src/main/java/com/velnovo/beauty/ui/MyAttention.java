/*
 * Shows the current user's followed people in a pull-to-refresh list. The first page comes from
 * the server, is written to a cache file on external storage, and is read back from that file when
 * a request fails. Every load path parses the JSON into list and jsonObj, stores each person's id
 * and nickname through dbManager, then sends message 0 to handler, which builds a new adapter.
 * Load-more pages are appended to the adapter and then signalled with message 1. client and
 * dbManager are created in getUrl, so getData and addItems need getUrl to have run first.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.itheima.beauty.base.BaseActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.MyAttAdapter;
import com.velnovo.beauty.bean.FollowBean;
import com.velnovo.beauty.biz.AttentionDBManager;
import com.velnovo.beauty.biz.AttentionInfo;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.JsonTools;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyAttention extends BaseActivity implements
		FirstPageListview.IFirstPageListviewListener {

	private static int refreshCnt = 0;
	/**
	 * The last parsed first-page response, given to MyAttAdapter together with list whenever
	 * message 0 rebuilds the adapter.
	 */
	protected JSONObject jsonObj;
	/**
	 * People parsed from the first page. It stays null until a load succeeds, and onRefresh checks
	 * for that.
	 */
	private List<FollowBean> list;
	private FirstPageListview lv_myattention;
	private MyAttAdapter myAttAdapter;
	/**
	 * Message 0 builds a new adapter over list. Message 1 only notifies the existing adapter after
	 * getMoreAttention has appended rows. Both cases end in onLoad, which stops the list's refresh
	 * and load-more indicators.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) { 
			case 0:

				// Case 0 rebuilds the adapter from list and jsonObj. It only runs once init has
				// set lv_myattention and list has been set.
				if (lv_myattention != null && list != null) {
					lv_myattention = (FirstPageListview) MyAttention.this
							.findViewById(R.id.lv_myattention); 
					// A first page of fewer than five people turns load-more off. For example,
					// with three followed people the list never asks for another page.
					if(list.size()<5){
						lv_myattention.setPullLoadEnable(false);
					}
					myAttAdapter = new MyAttAdapter(MyAttention.this, list,
							jsonObj);
					lv_myattention.setAdapter(myAttAdapter);
					onLoad();
				}
				break;
			case 1:
				// This case needs myAttAdapter to exist, which means message 0 must already have
				// run.
				myAttAdapter.notifyDataSetChanged();
				onLoad();
				break;
			}
		}
	};
	AsyncHttpClient client;
	/**
	 * The active network at the time of the last capture, or null when there is none.
	 */
	private NetworkInfo netinfo;
	private ImageView imageView;
	private AnimationDrawable ad;
	private ImageView btn_back;
 

	@Override
	public void init() {
		lv_myattention = (FirstPageListview) findViewById(R.id.lv_myattention);
		lv_myattention.setPullLoadEnable(true);
		lv_myattention.setFirstPageListviewListener(this);
		lv_myattention.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// the list has a header row, so item positions are shifted by one
				position = position - 1;
				try {
					// The catch below absorbs bad positions. A tap on the header gives position
					// -1, so list.get throws and nothing opens.
					String authorId = list.get(position).getId();
					String authorRole = list.get(position).getRole();
					// "author" and "editor" open PeoplePageAuthor, and any other role opens
					// PeoplePageMy. A null role throws and is caught, so no page opens.
					if (authorRole.equals("author")
							|| authorRole.equals("editor")) {
						startPeoplePage(position, authorId);
					} else {
						startPeoplePageMy(position, authorId);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// 点击按钮返回
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void event(String jsonObject, int statusCode) {
		try {

			// The string is parsed as is, and statusCode is not checked here.
			jsonObj = new JSONObject(jsonObject);
			list = JsonTools.getFollowJson(jsonObj);
  
			// Each person goes to dbManager in its own one-element list, so there is one add call
			// per row.
			for (int i = 0; i < list.size(); i++) {
				ArrayList<AttentionInfo> list1 = new ArrayList<AttentionInfo>();
				AttentionInfo m = new AttentionInfo();
				m.id = String.valueOf(list.get(i).getId());
				m.name = list.get(i).getNickname();
				list1.add(m);
				dbManager.add(list1);
			}
			Message message = new Message();
			message.what = 0;
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getId() {

		// The layout resource this screen inflates.
		return R.layout.myattention;
	}

	AttentionDBManager dbManager;
	@Override
	public String getUrl() {
		// client and dbManager are created here, and getData, addItems and event use them. netinfo
		// is also captured here, and getData captures it again before each first-page request.
		client = new AsyncHttpClient();
		dbManager=new AttentionDBManager(this);
		ConnectivityManager nw = (ConnectivityManager) this
				.getSystemService(CONNECTIVITY_SERVICE);
		netinfo = nw.getActiveNetworkInfo();
		// This is the same first-page URL that getData requests later.
		return String.format(GlobConsts.MYFOLLOW,
				UIUtils.getUserID());
	}

	@Override
	public String getSavaUrl() {

		// "MYATTENTION" plus the user id. getData and its failure handler use the same name for
		// the cache file under SaveAddress.SAVAADDRESSALL.
		return "MYATTENTION"+UIUtils.getUserID();
	}

	/**
	 * Stops both list indicators and sets the header's refresh time to the current moment,
	 * formatted as yyyy-MM-dd HH:mm:ss.
	 */
	protected void onLoad() {
		lv_myattention.stopRefresh();
		lv_myattention.stopLoadMore();
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		lv_myattention.setRefreshTime(String.valueOf(dateFormat.format(date)));

	}

	/**
	 * Network state is read again here, so each request's callbacks check the connection as it was
	 * when that request started.
	 */
	private void getData() {
		netinfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		client.get(String.format(GlobConsts.MYFOLLOW, UIUtils.getUserID()),
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							// The response is saved and parsed only for status 200 with a network
							// present. The raw body is written to the cache file before parsing,
							// so the failure path can read it back later.
							if (statusCode == 200) {
								if (netinfo != null) {
									String jsonString = new String(responseBody);
									WriteJsonObject
											.saveFile(
													jsonString,
													Environment
															.getExternalStorageDirectory()
															+ SaveAddress.SAVAADDRESSALL
															+ ("MYATTENTION"+UIUtils
															.getUserID()));
									jsonObj = new JSONObject(jsonString);
									list = JsonTools.getFollowJson(jsonObj);
									for (int i = 0; i < list.size(); i++) {
										ArrayList<AttentionInfo> list1 = new ArrayList<AttentionInfo>();
										AttentionInfo m = new AttentionInfo();
										m.id = String.valueOf(list.get(i)
												.getId());
										m.name = list.get(i).getNickname();
										list1.add(m);
										dbManager.add(list1);
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Message 0 is sent even when parsing failed or the status was not 200.
						// The handler then rebuilds from the earlier list and jsonObj, or does
						// nothing if list is still null.
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {
						try {
							// Both netinfo branches do the same thing. They read the cache file if
							// it exists, or else show a short toast (duration 0 is
							// Toast.LENGTH_SHORT) saying the network failed.
							if (netinfo == null) {
								File file = new File(
										Environment
												.getExternalStorageDirectory()
												+ SaveAddress.SAVAADDRESSALL
												+ ("MYATTENTION" +UIUtils
														.getUserID()));
								if (!file.exists()) {
									Toast.makeText(MyAttention.this, "网络异常",
											0).show();

								} else {

									try {
										String jsonString = WriteJsonObject
												.readFile(
														Environment
																.getExternalStorageDirectory()
																+ SaveAddress.SAVAADDRESSALL
																+ ("MYATTENTION"+UIUtils
																		.getUserID()))
												.toString();
										jsonObj = new JSONObject(jsonString);
										list = JsonTools.getFollowJson(jsonObj);
										for (int i = 0; i < list.size(); i++) {
											ArrayList<AttentionInfo> list1 = new ArrayList<AttentionInfo>();
											AttentionInfo m = new AttentionInfo();
											m.id = String.valueOf(list.get(i)
													.getId());
											m.name = list.get(i).getNickname();
											list1.add(m);
											dbManager.add(list1);
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
									// Message 0 is sent even if reading or parsing the cache
									// threw, so the adapter is rebuilt from whatever list held
									// before.
									Message message = new Message();
									message.what = 0;
									handler.sendMessage(message);
								}
							} else {
								File file = new File(
										Environment
												.getExternalStorageDirectory()
												+ SaveAddress.SAVAADDRESSALL
												+ ("MYATTENTION"+UIUtils
														.getUserID()));
								if (!file.exists()) {
									Toast.makeText(MyAttention.this, "网络异常",
											0).show();

								} else {

									try {
										String jsonString = WriteJsonObject
												.readFile(
														Environment
																.getExternalStorageDirectory()
																+ SaveAddress.SAVAADDRESSALL
																+ ("MYATTENTION"+UIUtils
																		.getUserID()))
												.toString();
										jsonObj = new JSONObject(jsonString);
										list = JsonTools.getFollowJson(jsonObj);
										for (int i = 0; i < list.size(); i++) {
											ArrayList<AttentionInfo> list1 = new ArrayList<AttentionInfo>();
											AttentionInfo m = new AttentionInfo();
											m.id = String.valueOf(list.get(i)
													.getId());
											m.name = list.get(i).getNickname();
											list1.add(m);
											dbManager.add(list1);
										}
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

	@Override
	protected void onResume() {

		// Runs on every resume, including the first start, so the list reloads page one each time
		// the screen comes back.
		getData();
		super.onResume();
	}

	protected void startPeoplePageMy(int position, String authorId) {
		Intent intent = new Intent(this, PeoplePageMy.class);
		Bundle bundle = new Bundle();
		bundle.putString("authorObj", authorId);
		intent.putExtras(bundle);
		// The new task flag goes on the intent before startActivity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		startActivity(intent);
	}

	protected void startPeoplePage(int position, String authorId) {

		Intent intent = new Intent(this, PeoplePageAuthor.class);
		Bundle bundle = new Bundle();
		bundle.putString("authorObj", authorId);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * The page number for load-more. onRefresh resets it to 0 and onLoadMore raises it before each
	 * request, so the first load-more asks for page 1, then page 2, and so on.
	 */
	private int count;

	@Override
	public void onRefresh() { 
		// The work starts 2000 ms after the pull. If nothing has loaded yet, the list gets noLoad
		// and no request is made.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if(list==null){
					lv_myattention.noLoad();
				}else{
				count=0;
				getData();
				}
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		count++;
		handler.postDelayed(new Runnable() { 
			@Override
			public void run() {

				// count is read when the runnable runs, not when it was posted. Two pulls within
				// 2000 ms therefore both request the later page number.
				addItems(count);   

			}
		}, 2000);
	}
	protected void addItems(int count2) { 
		// MYFOLLOWPage is formatted with the user id and then the page number.
		client.get(
				String.format(GlobConsts.MYFOLLOWPage, UIUtils.getUserID(),
						count2), new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							if (statusCode == 200 && netinfo != null) {

								String jsonString = new String(responseBody);
								JSONObject jsonObj = new JSONObject(jsonString);
								// An empty "authors" array means there are no more pages. The
								// method returns before message 1, so onLoad is not called on this
								// path.
								if (jsonObj.getJSONArray("authors").length() == 0) {
									lv_myattention.noLoad();
									return;
								}
								getMoreAttention(jsonObj);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Message 1 also goes out when the status is not 200 or parsing threw. The
						// adapter is refreshed unchanged and the indicators stop.
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {
						// On failure a short toast shows and onLoad stops the indicators directly,
						// without any message to handler.
						Toast.makeText(MyAttention.this, "网络异常", 0).show();
						onLoad();
					}
				});
	}

	/**
	 * Each field is read with getString, so a missing key throws a JSONException. That exception
	 * is caught here, and rows already added from the same page stay in the adapter and in
	 * dbManager.
	 */
	protected void getMoreAttention(JSONObject jsonObj2) {
		try {
			JSONArray folJson = jsonObj2.getJSONArray("authors");
			for (int i = 0; i < folJson.length(); i++) {
				String id = folJson.getJSONObject(i).getString("id");
				String nickname = folJson.getJSONObject(i).getString(
						"nickname");
				String avatar = folJson.getJSONObject(i).getString("avatar");
				String role = folJson.getJSONObject(i).getString("role");
				String description = folJson.getJSONObject(i).getString(
						"description");
				String followme_count = folJson.getJSONObject(i).getString(
						"followme_count");
				// Rows are added through the adapter itself, so message 1 only needs to call
				// notifyDataSetChanged.
				myAttAdapter.addMoreAtt(new FollowBean(avatar, description,
						id, nickname, "", role, followme_count));
				ArrayList<AttentionInfo> list1 = new ArrayList<AttentionInfo>();
				AttentionInfo m = new AttentionInfo();
				m.id = id;
				m.name = nickname;
				list1.add(m);
				dbManager.add(list1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
