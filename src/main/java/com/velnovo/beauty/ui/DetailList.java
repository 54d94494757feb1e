/*
 * Shows a grouped product list for the item named by the "id" extra and lets a logged-in user add
 * or remove each product in a local database and on a server. onCreate saves the "json" extra to
 * external storage, starts a loading animation and fetches the DETAILLIST URL. The response, or a
 * cached copy when the request fails, goes into the object field, and handler message 0 then
 * builds DetailAdapter from it. The adapter flattens the "product" array of arrays into header
 * rows and product rows, and takes header titles from the saved extra's "video" array. Row clicks
 * update DBManager first and then send a request; its "result" reaches handler messages 1 and 2
 * through the shared status field.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.biz.DBManager;
import com.velnovo.beauty.biz.DetailInfo;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class DetailList extends Activity implements OnClickListener {
	private ListView lv_detaillist;
	private ImageView btn_back;
	private int id;
	private String json;
	private DetailAdapter detailAdapter;
	private DBManager dbManager;
	private AsyncHttpClient client;
	/**
	 * Parsed DETAILLIST response, set by the network callbacks and read when message 0 builds the
	 * adapter; it stays null if neither the response nor the cache parsed.
	 */
	private JSONObject object;
	/**
	 * "result" of the latest add or cancel response, shared by both request kinds and read by
	 * handler cases 1 and 2.
	 */
	private String status;
	private LinearLayout progress_ll;
	private ImageView imageView;
	private AnimationDrawable ad;
	private WindowManager mWindowManager;
	private ConnectivityManager nw;
	/**
	 * Taken once here; it only picks between the two fallback branches in onFailure, which behave
	 * the same.
	 */
	private NetworkInfo netinfo;
	/**
	 * Rebuilt by every getView call that binds a product row and read back by setDetail.
	 */
	public ArrayList<String> posters;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with onEventEnd in onDestroy, so the "productclick" event spans the screen's
		// lifetime.
		MobclickAgent.onEventBegin(this, "productclick");
		setContentView(R.layout.detaillist);
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		nw = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		netinfo = nw.getActiveNetworkInfo(); 
		Intent intent = getIntent();
		// The extras must be present: getExtras returns null otherwise and the next line throws.
		Bundle bundle = intent.getExtras();
		id = bundle.getInt("id");
		json = bundle.getString("json");
		// getView reads this file back for every row, so the write must happen before the adapter
		// exists.
		WriteJsonObject.saveFile(json, Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL + "json.txt");
		imageView = (ImageView) findViewById(R.id.progress_image);
		progress_ll = (LinearLayout) findViewById(R.id.progress_ll);
		progress_ll.setVisibility(View.VISIBLE);
		imageView.setBackgroundResource(R.drawable.frame);
		// The animation started here is stopped only in handler case 0.
		ad = (AnimationDrawable) imageView.getBackground();
		ad.start();
		dbManager = new DBManager(this);
		// Runs before the request so lv_detaillist is bound by the time message 0 arrives.
		setupView();
		client = new AsyncHttpClient();
		client.get(String.format(GlobConsts.DETAILLIST, id), new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					String json = new String(responseBody);
					object = new org.json.JSONObject(json);
					// The cache is written only after a successful parse; a body that fails to
					// parse skips this line and is not cached.
					WriteJsonObject.saveFile(json,Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL + "DETAILLIST" + id);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Sent even when parsing failed, so the spinner stops; with a null object getCount
				// catches the exception and returns 0, leaving the list empty.
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// Both branches fall back to the cached DETAILLIST response. With no cache a toast
				// shows and message 0 is still sent, so the loading animation stops.
				if (netinfo == null) { 
			            try {
			            	// Uses the same path that onSuccess writes, so only an earlier
			            	// successful fetch for this id can be loaded.
			            	if(!new File(Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL + "DETAILLIST" + id).exists()){
			            		ToastUtils.show(DetailList.this, "网络异常", Toast.LENGTH_SHORT);
			            		handler.sendEmptyMessage(0);
			            	}else{
			            		String json = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL + "DETAILLIST" + id);
			            		object = new org.json.JSONObject(json);
			    				Message message = new Message();
			    				message.what = 0;
			    				handler.sendMessage(message);
			            	}
						} catch (Exception e) {
							e.printStackTrace();
						}
			        } else {  
			            try {
			            	// Same logic as the branch above, but it shows the toast through Toast
			            	// directly rather than ToastUtils.
			            	if(!new File(Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL + "DETAILLIST" + id).exists()){
			            		Toast.makeText(DetailList.this, "网络异常", Toast.LENGTH_SHORT).show();
			            		handler.sendEmptyMessage(0);
			            	}else{
			            		String json = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL + "DETAILLIST" + id);
			            		object = new org.json.JSONObject(json);
			    				Message message = new Message();
			    				message.what = 0;
			    				handler.sendMessage(message);
			            	}
						} catch (Exception e) {
							e.printStackTrace();
						}
			        }  
			}
		});
	}
	

	@Override
	protected void onDestroy() {
		MobclickAgent.onEventEnd(this, "productclick");
		super.onDestroy();
	}
    /**
     * 绑定UI
     */
	private void setupView() {
		lv_detaillist = (ListView) findViewById(R.id.lv_detaillist);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		// onClick dispatches on the view id, so only btn_back has an action.
		btn_back.setOnClickListener(this);
	}

	/**
	 * 适配器
	 *
	 */
	class DetailAdapter extends BaseAdapter {

		private Context context;
		/**
		 * May be null when no response or cache could be parsed.
		 */
		private JSONObject object;
		String result = "";
		/**
		 * These lists are recreated on each getView call, so each holds at most the one product
		 * bound in that call.
		 */
		private ArrayList<String> detailids;
		private ArrayList<String> titles;
		private ArrayList<String> cate_names;
		private ArrayList<DetailInfo> infoList;
		private String title;

		public DetailAdapter(DetailList context, JSONObject object) {
			this.context = context;
			this.object = object;
		}

		@Override
		public int getCount() {
			// One header row per group plus one row per product: product [[a,b],[c]] gives
			// (2+1)+(1+1)=5.
			int size = 0;
			try {
				JSONArray ar = object.getJSONArray("product");
				for (int i = 0; i < ar.length(); i++) {
					size += ar.getJSONArray(i).length() + 1;
				}
				return size;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return size;
		}

		@Override                                                  
		public Object getItem(int position) {
			// No item object is kept; position stands in as the item and its id.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			try {
				ViewHolder holder;
				// The holder caches child lookups on first inflation and is taken back from the
				// tag when a view is recycled.
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = LayoutInflater.from(context).inflate(R.layout.detaillist_item, null);
					holder.detail_number = (TextView) convertView.findViewById(R.id.detail_number);
					holder.detail_llearlayout = (RelativeLayout) convertView.findViewById(R.id.detail_llearlayout);
					holder.detail_title = (TextView) convertView.findViewById(R.id.detail_title);
					holder.ll_top = (LinearLayout) convertView.findViewById(R.id.ll_top);
					holder.detail_image = (CircleImageView) convertView.findViewById(R.id.detail_image);
					holder.linearLayout1 = (LinearLayout) convertView.findViewById(R.id.linearLayout1);
					holder.name = (TextView) convertView.findViewById(R.id.name);
					holder.add_detail_btn = (Button) convertView.findViewById(R.id.add_detail_btn);
					holder.add_tv = (TextView) convertView.findViewById(R.id.add_tv);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				JSONArray ar = object.getJSONArray("product");
				// Header titles come from the extra saved in onCreate, not from the DETAILLIST
				// response; this file is read and parsed again for every row.
				String json = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL + "json.txt");
				// This local shadows the adapter's object field; ar above was already taken from
				// the field.
				JSONObject object = new org.json.JSONObject(json);
				int tempid = 0;
				titles = new ArrayList<String>();
				detailids = new ArrayList<String>();
				cate_names = new ArrayList<String>();
				posters = new ArrayList<String>();
				// Walks groups while tempid tracks the flat position. For [[a,b],[c]]: 0 header, 1
				// a, 2 b, 3 header, 4 c. Only video.length()-1 groups are visited, and group i
				// takes its title from video entry i+1.
				for (int i = 0; i < object.getJSONArray("video").length() - 1; i++) {
					if (position == tempid) {
						holder.ll_top.setVisibility(View.VISIBLE);
						holder.detail_llearlayout.setVisibility(View.GONE);
						// Group 0 shows "01", group 9 shows "10".
						holder.detail_number.setText(String.format("%02d", i + 1));
						title = object.getJSONArray("video").getJSONObject(i + 1).getString("title").toString();
						holder.detail_title.setText(title);
						return convertView;
					}
					// Skips past the header so tempid points at the group's first product.
					tempid++;
					Boolean bFound = false;
					for (int j = 0; j < ar.getJSONArray(i).length(); j++) {
						// Position falls inside this group: read the product's fields and bind the
						// row.
						if (tempid == position) {
							holder.ll_top.setVisibility(View.GONE);
							holder.detail_llearlayout.setVisibility(View.VISIBLE);
							String title = ar.getJSONArray(i).getJSONObject(j).getString("title").toString();
							String detailid = ar.getJSONArray(i).getJSONObject(j).getString("id").toString();
							String cate_name = ar.getJSONArray(i).getJSONObject(j).getString("category_name").toString();
							String poster = ar.getJSONArray(i).getJSONObject(j).getString("poster").toString();
							titles.add(title);
							detailids.add(detailid);
							cate_names.add(cate_name);
							posters.add(poster);
							infoList = new ArrayList<DetailInfo>();
							// Sets the initial button state from the local database: gray with
							// "添加" (add) when the product is absent, magenta with "已添加" (added)
							// when stored.
							infoList = dbManager.searchData(detailid);
							if (infoList.size() == 0) {
								holder.linearLayout1.setBackgroundColor(Color.rgb(195, 195, 195));
								holder.add_tv.setText("添加");
							} else {
								// Every stored entry sets the colors in turn, so the last entry
								// decides the final state.
								for (DetailInfo info : infoList) {
									if (detailid.equals(info.id)) {
										holder.linearLayout1.setBackgroundColor(Color.rgb(234, 7, 136));
										holder.add_tv.setText("已添加");
									} else {
										holder.linearLayout1.setBackgroundColor(Color.rgb(195, 195, 195));
										holder.add_tv.setText("添加");
									}
								}
							}

							// The lists hold only this product, so the name and poster shown are
							// its own.
							setDetail(holder, detailid, titles, cate_names);
							// A fresh listener is attached on each bind, which replaces the one
							// from the row that previously used this recycled view.
							holder.linearLayout1.setOnClickListener(new OnClickListener() {

								private LinearLayout bt;
								private TextView addtv;


								@Override
								public void onClick(View v) {
									// An empty user id counts as logged out and opens
									// LoginActivity instead of changing anything.
									SharedPreferences sPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
									String user_id = sPreferences.getString("id", "");
									if (user_id.equals("") || user_id == null) {
										Intent intent = new Intent(DetailList.this,LoginActivity.class);
										startActivity(intent);
									} else {
										// Queried again at click time so the toggle follows the
										// current database state rather than the state when the
										// row was bound.
										infoList = new ArrayList<DetailInfo>();
										infoList = dbManager.searchData(detailid);
										if (infoList.size() == 0) {
											addDetail(v, title, detailid, cate_name);
											if (v instanceof LinearLayout) {
												bt = (LinearLayout) v;
												bt.setBackgroundColor(Color.rgb(234, 7, 136));
												// Expects the label TextView to be the second child
												// of linearLayout1.
												addtv = (TextView) bt.getChildAt(1);
												addtv.setText("已添加");
											}
										} else {
											for (DetailInfo info : infoList) {
												if (detailid.equals(info.id)) {
													deleteDetail(v, title,detailid, cate_name);
													if (v instanceof LinearLayout) {
														bt = (LinearLayout) v;
														bt.setBackgroundColor(Color.rgb(195, 195, 195));
														addtv = (TextView) bt.getChildAt(1);
														addtv.setText("添加");
													}
												}else{
													addDetail(v, title,detailid, cate_name);
													if (v instanceof LinearLayout) {
														bt = (LinearLayout) v;
														bt.setBackgroundColor(Color.rgb(234, 7, 136));
														addtv = (TextView) bt.getChildAt(1);
														addtv.setText("已添加");
													}
												}
											}
										}
									}
								}

								/**
								 * 删除产品
								 */
								private void deleteDetail(View v, final String title,final String detailid, String cate_name) {
									//从数据库中删除
									dbManager.delData(detailid);
									// User id is read again here; the caller has already checked
									// that it is non-empty.
									SharedPreferences sPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
									String user_id = sPreferences.getString("id", "");
									// The local row is deleted before the request, so the database
									// changes whatever the server returns.
									client.get(String.format(GlobConsts.CANCELDETAIL, user_id, detailid),
											new AsyncHttpResponseHandler() {

												@Override
												public void onSuccess(
														int statusCode,
														Header[] headers,
														byte[] responseBody) {
													try {
														String json = new String(
																responseBody);
														JSONObject object = new JSONObject(
																json);
														status = object
																.getString("result");

													} catch (Exception e) {
														e.printStackTrace();
													}
													// Message 2 is sent even if parsing failed; the
													// handler then tests whatever status currently
													// holds.
													Message msg = new Message();
													msg.what = 2;
													handler.sendMessage(msg);
												}

												@Override
												public void onFailure(
														int statusCode,
														Header[] headers,
														byte[] responseBody,
														Throwable error) {
													// Only a toast is shown; the local deletion and the
													// gray button are not undone.
													Toast.makeText(DetailList.this, "网络异常", Toast.LENGTH_SHORT).show();
												}

											});

								}

								/**
								 * 添加产品
								 */
								private void addDetail(View v, String title,String detailid, String cate_name) {
									//先传到数据库中
									ArrayList<DetailInfo> infoList = new ArrayList<DetailInfo>();
									// Packs the product into a one-element list because
									// DBManager.add takes a list.
									final DetailInfo m = new DetailInfo();
									m.id = detailid;
									m.title = title;
									m.category_name = cate_name;
									infoList.add(m);
									dbManager.add(infoList);

									SharedPreferences sPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
									String user_id = sPreferences.getString("id", "");
									// As with deletion, the local row already exists before the
									// server answers.
									client.get(String.format(GlobConsts.ADD_MAKEUP_URL, user_id, m.id),
											new AsyncHttpResponseHandler() {

												@Override
												public void onSuccess(
														int statusCode,
														Header[] headers,
														byte[] responseBody) {
													try {
														String json = new String(
																responseBody);
														JSONObject object = new JSONObject(
																json);
														status = object
																.getString("result");

													} catch (Exception e) {
														e.printStackTrace();
													}
													// Message 1 triggers the "添加成功" (added) toast only
													// when status equals "ok".
													Message msg = new Message();
													msg.what = 1;
													handler.sendMessage(msg);
												}

												@Override
												public void onFailure(
														int statusCode,
														Header[] headers,
														byte[] responseBody,
														Throwable error) {
													Toast.makeText(DetailList.this, "网络异常", Toast.LENGTH_SHORT).show();
												}

											});
								}
							});
							// Stops the inner loop; the check below then leaves the group loop
							// too.
							bFound = true;
							break;
						} else {
							// Advances past product j to the flat position of the next product.
							tempid++;
						}
					}
					if (bFound) {
						break;
					}
				}
			} catch (Exception e) {
				// On any JSON or file error the row keeps whatever it showed before, including a
				// recycled view's old content.
				e.printStackTrace();
			}
			return convertView;
		}

		/**
		 * Each loop ends on the list's last entry, which with one-entry lists is the current
		 * product.
		 */
		private void setDetail(ViewHolder holder, String detailid, ArrayList<String> titles2, ArrayList<String> cate_name2) {
			for (int i = 0; i < titles2.size(); i++) {
				holder.name.setText(titles2.get(i));
			}

			for (int j = 0; j < posters.size(); j++) {
			// Poster paths pass through StringUrlUtils before UIUtils loads them into the circular
			// image.
			UIUtils.getInstance().displayImage(StringUrlUtils.getStringUrl(posters.get(j)), holder.detail_image, PictureOption.getSimpleOptions());
			}
		}

		/**
		 * Holds child views of one inflated row; header and product widgets are toggled by
		 * visibility, not separate layouts.
		 */
		public class ViewHolder {
			TextView detail_number;
			RelativeLayout detail_llearlayout;
			TextView detail_title;
			LinearLayout ll_top;
			CircleImageView detail_image;
			LinearLayout linearLayout1;
			TextView name;
			TextView add_tv;
			Button add_detail_btn;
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

	/**
	 * Created while the Activity is constructed on the main thread, so messages are handled on the
	 * UI thread. Case 0 shows the list, and cases 1 and 2 report add and cancel results.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				// Replaces any earlier adapter with one built on the current object, then hides
				// the loading layout.
				detailAdapter = new DetailAdapter(DetailList.this, object);
				lv_detaillist.setAdapter(detailAdapter);
				progress_ll.setVisibility(View.GONE);
				ad.stop();
				break;
			case 1:
				if ("ok".equals(status)) {
					Toast.makeText(getApplicationContext(), "添加成功",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:
				// Shows "取消添加成功" (removal succeeded) only when the cancel request returned "ok".
				if ("ok".equals(status)) {
					Toast.makeText(getApplicationContext(), "取消添加成功",
							Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}

		};
	};
}
