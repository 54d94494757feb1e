/*
 * Activity that lists the favorite posts of the user ID from UIUtils in a pull-to-refresh list,
 * with paged loading, a file cache on external storage and a StoreDBManager copy of each post's id
 * and title. Network callbacks parse JSON into the shared lists field and post messages to the
 * handler, which builds the adapter (code 0), refreshes it after a page is appended (code 1) or
 * reports a delete (code 2). getUrl creates the HTTP client and database manager, so it has to run
 * before onResume, getData, addItems or event use them.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.itheima.beauty.base.BaseActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.bean.MyStoreupEntity;
import com.velnovo.beauty.biz.StoreDBManager;
import com.velnovo.beauty.biz.StoreInfo;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 我的收藏
 */

@SuppressLint("UseSparseArrays")
public class Storeup extends BaseActivity implements View.OnClickListener, FirstPageListview.IFirstPageListviewListener {

	private ImageView btn_back;
	private LinearLayout empty_ll, progress_ll;
	private FirstPageListview listview_shoucang;

	private StoreupAdapter storeupAdapter;
	private JSONObject object;
	private SwingBottomInAnimationAdapter swingBottomInAnimationAdapter;
	/**
	 * Holds the parsed posts; getStoreData replaces it on each full load, and the adapter built in
	 * code 0 keeps this same list object, so appends and removals through the adapter show up here
	 * too.
	 */
	private List<MyStoreupEntity> lists;
	private AsyncHttpClient client;
	private TextView tv_empty_page;
	private AnimationDrawable ad;
	private View imageView;
	/**
	 * Last "result" string of a delete request, written in dele's callback just before code 2 is
	 * sent and read by the handler.
	 */
	protected String result;
	
    /**
     * Network snapshot taken once in getUrl and not refreshed; getData's failure path branches on
     * whether it was null.
     */
    private NetworkInfo netinfo;
	private ConnectivityManager nw;
	/**
	 * Page index for load-more: onLoadMore raises it before fetching, a failed page lowers it
	 * again, and onRefresh resets it to 0.
	 */
	private int count;
	private String userid;
	private static int refreshCnt = 0;
	private StoreDBManager dbManager;
	/* 刷新 */
	Handler handler = new Handler() {
		// Runs on the activity's main thread, so list and view updates from network callbacks
		// happen here. Code 0 reads the posts array from object, so it expects object to hold a
		// parsed full load.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				try {
					if(object.getJSONArray("posts").length() == 0){
						empty_ll.setVisibility(View.VISIBLE);
						tv_empty_page.setText("没有收藏内容哦~");
						onLoad();
					}else{
						// A first page with fewer than 6 posts, e.g. 4, turns off pull-up loading;
						// 6 or more leaves it on.
						if (object.getJSONArray("posts").length() < 6) {
							listview_shoucang.setPullLoadEnable(false);
						} // 底部刷新
						empty_ll.setVisibility(View.GONE);
						// A new adapter is built on every full load, wrapping the lists object
						// just parsed.
						storeupAdapter = new StoreupAdapter(Storeup.this, lists);
						listview_shoucang.setAdapter(storeupAdapter);
						onLoad();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 1:
				// Notifies only when an earlier code 0 message built an adapter.
				if (storeupAdapter != null) {
					storeupAdapter.notifyDataSetChanged();
				}
				onLoad();
				break;
			case 2://删除
				// On "ok" the whole first page is fetched again through getData, whose code 0 then
				// rebuilds the adapter.
				if(result.equals("ok")){
					getData();
					ToastUtils.show(Storeup.this, "删除成功");
				}else{
					ToastUtils.show(Storeup.this, "删除失败");
				}
				
				break;
			default:
				break;
			}
		}

	};

	@Override
	public void init() {
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		listview_shoucang = (FirstPageListview) findViewById(R.id.listview_shoucang);
		listview_shoucang.setPullLoadEnable(true);
		listview_shoucang.setFirstPageListviewListener(this);
		empty_ll = (LinearLayout) findViewById(R.id.empty_ll);
		tv_empty_page = (TextView) findViewById(R.id.tv_empty_page);
	}

	@Override
	public void event(String jsonObject, int statusCode) {
		try {
			object = new JSONObject(jsonObject);
			lists = getStoreData(object);
			for (int i = 0; i < lists.size(); i++) {
				ArrayList<StoreInfo> infoList = new ArrayList<StoreInfo>();
				StoreInfo m = new StoreInfo();
				m.id = lists.get(i).getId();
				m.title = lists.get(i).getTitle();
				infoList.add(m);
				dbManager.add(infoList);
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
		return R.layout.activity_storeup;
	}

	@Override
	public String getUrl() {
		// Besides returning the endpoint, this creates the HTTP client, database manager and
		// network snapshot that the rest of the class uses.
		client = new AsyncHttpClient();
		dbManager = new StoreDBManager(UIUtils.getContext());
		 nw = (ConnectivityManager) this.getSystemService(this.CONNECTIVITY_SERVICE);
		 netinfo = nw.getActiveNetworkInfo();
		return String.format(GlobConsts.MYFAVORITE, UIUtils.getUserID());
	}
	

	
	@Override
	public String getSavaUrl() {
		// Matches the file name that getData writes under SaveAddress.SAVAADDRESSALL; user 42, for
		// example, gives STOREUP42.
		return "STOREUP" + UIUtils.getUserID(); //存在本地名字；
	}

	/**
	 * Stops both the pull-down and pull-up indicators and stamps the header with the current time
	 * in yyyy-MM-dd HH:mm:ss form.
	 */
	protected void onLoad(){
		listview_shoucang.stopRefresh();
		listview_shoucang.stopLoadMore();
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		listview_shoucang.setRefreshTime(String.valueOf(dateFormat.format(date)));
	}

	@Override
	protected void onResume() {
		// Reloads on every resume, so coming back from a post refreshes the favorites; client must
		// already exist from getUrl.
		getData();
		super.onResume();
	}

	/**
	 * Fetches the first page: on success the raw JSON is saved to the cache file, parsed into
	 * lists and copied to the database, then code 0 rebuilds the list. On failure it falls back to
	 * that cache file, or shows a network-error toast when the file does not exist.
	 */
	private void getData() {
		client.get(String.format(GlobConsts.MYFAVORITE, UIUtils.getUserID()),
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							String jsonString = new String(responseBody);
							// The cache is written before parsing, so a response that then fails
							// to parse still replaces the saved copy.
							WriteJsonObject.saveFile(jsonString,Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL + "STOREUP" + UIUtils.getUserID());
							object = new JSONObject(jsonString);
							lists = getStoreData(object);
					// Each post goes to dbManager.add in its own one-element list.
					for (int i = 0; i < lists.size(); i++) {
						ArrayList<StoreInfo> infoList = new ArrayList<StoreInfo>();
						StoreInfo m = new StoreInfo();
						m.id = lists.get(i).getId();
						m.title = lists.get(i).getTitle();
						infoList.add(m);
						dbManager.add(infoList);
					}
						} catch (Exception e) {
							e.printStackTrace();
							// A parse failure still stops the indicators, but no code 0 is sent,
							// so the current adapter stays on screen.
							onLoad();
							return;
						}
						// Code 0 is sent only when parsing succeeded.
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);
					}

					
					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
							// 请求失败时读取本地缓存
							try {
								// Whether netinfo was null or not, an existing cache file is
								// parsed and shown, and a missing one only raises a toast.
								if(netinfo == null){
									if(!new File(Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL + "STOREUP" + UIUtils.getUserID()).exists()){
									   Toast.makeText(Storeup.this, "网络异常", Toast.LENGTH_SHORT).show();
									   } else{
										   try {
												String jsonString1 = WriteJsonObject.readFile(Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL + "STOREUP" + UIUtils.getUserID()).toString();
												object = new JSONObject(jsonString1);
												lists = getStoreData(object);
												
												for (int i = 0; i < lists.size(); i++) {
													ArrayList<StoreInfo> infoList = new ArrayList<StoreInfo>();
													StoreInfo m = new StoreInfo();
													m.id = lists.get(i).getId();
													m.title = lists.get(i).getTitle();
													infoList.add(m);
													dbManager.add(infoList);
												}
												
											} catch (Exception e) {
												e.printStackTrace();
											}
											// Code 0 is sent even when the cached JSON failed to
											// parse; the handler then reads whatever object last
											// held.
											Message message = new Message();
											message.what = 0;
											handler.sendMessage(message);
									   }
								}else{
                                   	if(!new File(Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL + "STOREUP" + UIUtils.getUserID()).exists()){
									   Toast.makeText(Storeup.this, "网络异常", Toast.LENGTH_SHORT).show();
									   }else{
										   try {
												String jsonString1 = WriteJsonObject.readFile(Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL + "STOREUP" + UIUtils.getUserID()).toString();
												object = new JSONObject(jsonString1);
												lists = getStoreData(object);
												for (int i = 0; i < lists.size(); i++) {
													ArrayList<StoreInfo> infoList = new ArrayList<StoreInfo>();
													StoreInfo m = new StoreInfo();
													m.id = lists.get(i).getId();
													m.title = lists.get(i).getTitle();
													infoList.add(m);
													dbManager.add(infoList);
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

	/*
	 * 存储数据 getStoreData
	 */
	protected List<MyStoreupEntity> getStoreData(JSONObject object) {
		// A post missing any field ends parsing there and the catch returns the posts read so far;
		// a missing posts array gives an empty list.
		try {
			// Replaces the lists field with a new list and returns that same object, so callers
			// that assign the result to lists see no change.
			lists = new ArrayList<MyStoreupEntity>();
			int size = object.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				String id = object.getJSONArray("posts").getJSONObject(i)
						.getString("id").toString();
				String title = object.getJSONArray("posts").getJSONObject(i)
						.getString("title").toString();
				String favorite_count = object.getJSONArray("posts")
						.getJSONObject(i).getString("favorite_count")
						.toString();
				String poster640X640 = object.getJSONArray("posts")
						.getJSONObject(i).getString("poster640_360").toString();
				String nickname = object.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("nickname").toString();

				lists.add(new MyStoreupEntity(id, title, favorite_count,
						poster640X640, nickname));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lists;
	}

	@Override
	public void onRefresh(){
		// Waits 2000 ms first; with nothing loaded yet (lists still null) the list gets noLoad,
		// otherwise paging restarts at 0 and the first page is fetched again.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(lists==null){
					listview_shoucang.noLoad();
				}else{
				count=0;
				getData();
		}
			}
		}, 2000);
	}
	
	@Override
	public void onLoadMore() {
		// Raised before the delayed fetch, so the first load-more after a refresh asks for page 1.
		count++;
		handler.postDelayed(new Runnable() {// 运用定时延迟模拟调用ajax请求

			@Override
			public void run() {
				addItems(count);
			}
		}, 2000);
	}

	/**
	 * Fetches page pageIndex of MYFAVORITEPAGE, appends it through getMoreStore and posts code 1
	 * to notify the adapter. An empty posts array calls stopLoad and returns without a message; a
	 * parse error still falls through to code 1, so the footer stops.
	 */
	protected void addItems(int pageIndex) {
		try {
			client.get(String.format(GlobConsts.MYFAVORITEPAGE, UIUtils.getUserID(),pageIndex),
					new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							try {
								String jsonString = new String(responseBody);
								object = new JSONObject(jsonString);
								if (object.getJSONArray("posts").length() == 0) {
									listview_shoucang.stopLoad();
									return;
								} else {
									getMoreStore(object);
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
							ToastUtils.show(Storeup.this, "网络异常");
							// Lowers the page index again so the next pull asks for the same page.
							count--;
							listview_shoucang.stopLoadMore();
						}
					});
		} catch (Exception e2) {
			e2.printStackTrace();
		}

	}

	/*
	 * getMoreStore 获取更多
	 */
	protected void getMoreStore(JSONObject jsonObject) {
		// Appends each post of a page to the adapter built by code 0, so it needs a successful
		// first load, and records each id and title in the database. An exception on one post ends
		// the loop and keeps the posts already appended.
		try {
			int size = jsonObject.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				MyStoreupEntity storeupEntity = new MyStoreupEntity();
				storeupEntity.setId(jsonObject.getJSONArray("posts")
						.getJSONObject(i).getString("id"));
				storeupEntity.setTitle(jsonObject.getJSONArray("posts")
						.getJSONObject(i).getString("title"));
				storeupEntity.setFavorite_count(jsonObject.getJSONArray("posts")
						.getJSONObject(i).getString("favorite_count"));
				storeupEntity
						.setPoster640X640(jsonObject.getJSONArray("posts")
								.getJSONObject(i).getString("poster640_360"));
				storeupEntity.setNickname(jsonObject.getJSONArray("posts")
						.getJSONObject(i).getJSONObject("author")
						.getString("nickname"));				
				
				storeupAdapter.addMoreStore(storeupEntity);
				ArrayList<StoreInfo> infoList = new ArrayList<StoreInfo>();
				StoreInfo m = new StoreInfo();
				m.id = jsonObject.getJSONArray("posts").getJSONObject(i).getString("id");
				m.title = jsonObject.getJSONArray("posts").getJSONObject(i).getString("title");
				infoList.add(m);
				dbManager.add(infoList);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null list becomes an empty one; otherwise the caller's list object is used directly, so
	 * removals in dele and appends in addMoreStore change it too.
	 */
	class StoreupAdapter extends BaseAdapter {
		Storeup context;
		List<MyStoreupEntity> lists;

		public StoreupAdapter(Storeup storeup, List<MyStoreupEntity> lists) {
			context = storeup;
			if (lists == null) {
				this.lists = new ArrayList<MyStoreupEntity>();
			} else {
				this.lists = lists;
			}
		}
		
		/**
		 * 获取更多 addMoreStore
		 * 
		 * @param storeupEntity
		 */
		public void addMoreStore(MyStoreupEntity storeupEntity) {
			lists.add(storeupEntity);
		}

		@Override
		public int getCount() {
			return lists.size();
		}

		@Override
		public Object getItem(int position) {
			return lists.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// A recycled row is reused only when its holder's flag equals this position; any other
			// case inflates a fresh row with a new holder.
			if (convertView == null
					|| ((ViewHolder) convertView.getTag()).flag != position) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.my_storeup_item, parent, false);
				int screenWidth = context.getWindowManager()
						.getDefaultDisplay().getWidth();
				// The poster is a third of the screen wide and 9/16 of half the screen high, using
				// integer division: a 720 px screen gives 240 by 360/16*9 = 22*9 = 198.
				LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(screenWidth / 3,
						screenWidth / 2 / 16 * 9);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((screenWidth - 28) / 3,
						(screenWidth - 28) / 3);
				holder.my_storeup_item_delelinear = (LinearLayout) convertView
						.findViewById(R.id.my_storeup_item_delelinear);
				holder.my_storeup_item_image = (ImageView) convertView
						.findViewById(R.id.my_storeup_item_image);
				holder.my_storeup_item_image
						.setLayoutParams(lp2);
				holder.my_storeup_item_name = (TextView) convertView
						.findViewById(R.id.my_storeup_item_name);
				holder.my_storeup_item_favritecount = (TextView) convertView
						.findViewById(R.id.my_storeup_item_favritecount);
				holder.my_storeup_item_title = (TextView) convertView
						.findViewById(R.id.my_storeup_item_title);
				holder.my_storeup_item_cancle = (Button) convertView
						.findViewById(R.id.my_storeup_item_cancle);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			try {
				String url = StringUrlUtils.getStringUrl(lists.get(position)
						.getPoster640X640());

				UIUtils.getInstance().displayImage(url, holder.my_storeup_item_image,
						PictureOption.getSimpleOptions16x9());
				String name = lists.get(position).getNickname();
				holder.my_storeup_item_name.setText(name);
				String favcount = lists.get(position).getFavorite_count();
				holder.my_storeup_item_favritecount.setText("收藏：" + favcount);
				String title = lists.get(position).getTitle();
				holder.my_storeup_item_title.setText(title);
				String id_post = lists.get(position).getId();

				// 长按显示删除按钮
				holder.my_storeup_item_delelinear.setOnLongClickListener(
						new View.OnLongClickListener() {

							@Override
							public boolean onLongClick(View v) {
								// The long-click looks the post id up in the local database; the
								// delete button acts only if that id is found there, and then
								// removes it on the server through dele and in the database.
								final String id_post = lists.get(position).getId();
								infoList = new ArrayList<StoreInfo>();
								infoList = dbManager.searchData(id_post);
								if(v instanceof LinearLayout){
									// The delete button is taken as the row layout's third child
									// (index 2), so the item layout's child order matters.
									final Button button  = ((Button) ((LinearLayout) v).getChildAt(2));
									button.setVisibility(View.VISIBLE);
									button.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											for (StoreInfo info : infoList) {
												if(id_post.equals(info.id)){
													dele(id_post,position,lists,button);
													dbManager.delData(id_post);
												}
											}
										}
										
									});
								}	
								return true;
							}

							private ArrayList<StoreInfo> infoList;
						});
				holder.my_storeup_item_delelinear
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(Storeup.this,
										NewPlayAllActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("title", lists.get(position).getTitle());
								// The post id is passed as an int, so it has to be a numeric
								// string.
								bundle.putInt("id",Integer.parseInt(lists.get(position).getId()));
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
							}
						});

			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return convertView;
		}
		
		/**
		 * 删除
		 */
		private void dele(String id_post, final int position, final List<MyStoreupEntity> lists, final Button button) {
			
			// Sends CANCEL_STORE for the user and post; on "ok" the row at position is removed
			// from the adapter's list at once, and code 2 then shows the toast and reloads.
			client.get(String.format(GlobConsts.CANCEL_STORE,
					UIUtils.getUserID(), id_post),
					new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							try {
								String jsonString = new String(responseBody);

								JSONObject object = new JSONObject(jsonString);
								result = object.getString("result");
								
									// The row is removed only when the result is "ok". The
									// server's answer also decides the toast and the reload.
									if ("ok".equals(result)) {
										lists.remove(position);
										StoreupAdapter.this.notifyDataSetChanged();
									}
									// The button is hidden and code 2 sent for any parsed answer,
									// not just "ok", so the handler also reports failures.
									button.setVisibility(View.GONE);
									Message message = new Message();
									message.what = 2;
									handler.sendMessage(message);

							} catch (Exception e) {
								e.printStackTrace();
							}

						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							ToastUtils.show(context, "网络异常");
						}
					});
			
		}

		class ViewHolder {
			LinearLayout my_storeup_item_delelinear;
			ImageView my_storeup_item_image;
			TextView my_storeup_item_name;
			TextView my_storeup_item_favritecount;
			TextView my_storeup_item_title;
			Button my_storeup_item_cancle;
			int flag;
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
