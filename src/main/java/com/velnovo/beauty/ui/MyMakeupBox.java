/*
 * Shows the signed-in user's saved makeup products in a pull-to-refresh list, with paging,
 * long-press removal and a fallback to a file cached on external storage. JSON reaching event, or
 * fetched again by getMyBoxData, is parsed into the shared list and object fields. Each product is
 * recorded through DBManager, and message 0 is posted so the handler builds MakeBoxAdapter on the
 * handler's thread. Load-more requests the page number held in count, appends products to the
 * adapter and posts message 2. A long press reveals a row's delete button; the removal result
 * arrives as message 1, and the whole list is refetched when the server answers "ok".
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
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
import com.velnovo.beauty.R;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.biz.DBManager;
import com.velnovo.beauty.biz.DetailInfo;
import com.velnovo.beauty.entity.User.Product;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.FirstPageListview.IFirstPageListviewListener;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.JsonTools;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyMakeupBox extends BaseActivity implements IFirstPageListviewListener {

	private AsyncHttpClient client;
	/**
	 * The last parsed response. Handler case 0 reads its "posts" array to choose the empty or
	 * paging state, and addItems overwrites it with each page it fetches.
	 */
	protected JSONObject object;
	private FirstPageListview listview_mybox;
	private ArrayList<Product> list;
	private MakeBoxAdapter makeBoxAdapter;
	private ImageView btn_back;
	private static int refreshCnt = 0;
	private AnimationDrawable ad;
	private ConnectivityManager nw;
	private NetworkInfo netinfo;
	private ImageView imageView;
	private LinearLayout progress_ll;
	/**
	 * Page counter for load-more. It is reset to 0 on refresh and incremented before each
	 * load-more, so the first load-more asks for page 1.
	 */
	private int count;
	private LinearLayout empty_ll;
	private TextView tv_empty_page;
	/**
	 * Holds the "result" string of the latest removal request, or null if its body could not be
	 * parsed; handler case 1 compares it with "ok".
	 */
	protected String cancleBox;
	protected ArrayList<String> listPic;
	private DBManager dbManager;

	@Override
	public void init() {
		empty_ll = (LinearLayout) findViewById(R.id.empty_ll);
		tv_empty_page = (TextView) findViewById(R.id.tv_empty_page);
		listview_mybox = (FirstPageListview) findViewById(R.id.listview_mybox);
		// Paging starts enabled; handler case 0 turns it off when the first response has fewer
		// than 9 posts.
		listview_mybox.setPullLoadEnable(true);
		listview_mybox.setFirstPageListviewListener(this);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void event(String jsonObject, int statusCode) {
		try {
			// The whole list is replaced rather than appended, and each product is copied into a
			// one-element DetailInfo list for DBManager so a later long press can find its row by
			// id.
			object = new JSONObject(jsonObject);
			list = JsonTools.getProduct(object);
			for (int i = 0; i < list.size(); i++) {
				ArrayList<DetailInfo> infoList = new ArrayList<DetailInfo>();
				DetailInfo m = new DetailInfo();
				m.id = String.valueOf(list.get(i).getPlayid());
				m.title = list.get(i).getTitle();
				m.category_name = list.get(i).getCategory();
				infoList.add(m);
				dbManager.add(infoList);
			}

			// Posting message 0 defers the adapter and visibility work to the handler instead of
			// doing it inside this parsing step.
			Message message = new Message();
			message.what = 0;
			handler.sendMessage(message);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public int getId() {
		return R.layout.activity_my_makeup_box;
	}

	@Override
	public String getUrl() {
		// Besides returning the URL, this creates dbManager and client and starts the loading
		// animation, so every path that uses dbManager or client relies on this having run first.
		dbManager = new DBManager(this);
		client = new AsyncHttpClient();
		imageView = (ImageView) findViewById(R.id.progress_image);
		progress_ll = (LinearLayout) findViewById(R.id.progress_ll);
		progress_ll.setVisibility(View.VISIBLE);
		imageView.setBackgroundResource(R.drawable.frame);
		ad = (AnimationDrawable) imageView.getBackground();
		ad.start();

		nw = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// netinfo is first read here. getMyBoxData() reads it again whenever a successful
		// response arrives.
		netinfo = nw.getActiveNetworkInfo();
		return String.format(GlobConsts.MYBOX, UIUtils.getUserID());
	}
	
	@Override
	public String getSavaUrl() {
		// The same name getMyBoxData appends to SaveAddress.SAVAADDRESSALL under the external
		// storage directory when it writes or reads the cached response.
		return "MAKEUPBOX" + UIUtils.getUserID();
	}

	/**
	 * Created with the no-argument constructor, so messages run on the looper of the thread that
	 * builds the activity. Message 0 means list data is ready, 1 carries a removal result and 2
	 * means more items were appended.
	 */
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case 0:
				try {

					// An empty "posts" array shows the empty-page text over an empty adapter.
					if (object.getJSONArray("posts").length() == 0) {
						empty_ll.setVisibility(View.VISIBLE);
						tv_empty_page.setText("没有添加妆品哦~");
					} else if (object.getJSONArray("posts").length() < 9) {
						listview_mybox.setPullLoadEnable(false);
						empty_ll.setVisibility(View.GONE);
					} else {
						empty_ll.setVisibility(View.GONE);
					}
					// A new adapter is built on every message 0, which also discards any items
					// that earlier load-more calls appended.
					makeBoxAdapter = new MakeBoxAdapter(MyMakeupBox.this,
							list, object);
					listview_mybox.setAdapter(makeBoxAdapter);
					onLoad();
					progress_ll.setVisibility(View.GONE);
					ad.stop();

				} catch (Exception e) {

					e.printStackTrace();
				}

				break;
			case 1:
				if ("ok".equals(cancleBox)) {
					 // A successful removal is shown by refetching the full list rather than
					 // removing the row locally, so the adapter is rebuilt through message 0.
					 getMyBoxData(UIUtils.getUserID());
					 ToastUtils.show(MyMakeupBox.this, "删除成功");
				}else {
					ToastUtils.show(MyMakeupBox.this, "删除失败");
				}
				

				break;
			case 2:
				// Only reached after getMoreBox has appended into the adapter's list; an empty
				// page returns earlier and never posts message 2.
				makeBoxAdapter.notifyDataSetChanged();
				onLoad();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Binds Product rows and wires each row's open, long-press and delete actions; it keeps the
	 * ArrayList it is given, not a copy.
	 */
	class MakeBoxAdapter extends BaseAdapter {

		private ArrayList<Product> list;
		private Context context;
		JSONObject object;
		protected ArrayList<DetailInfo> infoL;

		public MakeBoxAdapter(MyMakeupBox activity,
				ArrayList<Product> playInfos, JSONObject object) {
			context = activity;
			if (playInfos == null) {
				this.list = new ArrayList<Product>();
			} else {
				// The activity's list and the adapter share this ArrayList, so addMoreBox also
				// grows the activity's list until that field is reassigned.
				this.list = playInfos;
			}
			this.object = object;

		}

		public void addMoreBox(Product product) {
			list.add(product);
		}

		/**
		 * Removes the element at position only if position is a valid index. With size 3 and
		 * position 1, index 1 is removed and size becomes 2; a position of 3 or -1 leaves the list
		 * unchanged.
		 */
		public ArrayList<Product> removeList(int position) {
			for (int i = 0; i < list.size(); i++) {
				if (i == position) {
					list.remove(position);
				}
			}
			return list;
		}

		@Override
		public int getCount() {
			// The constructor never leaves list null, so the guard only covers later changes.
			return list != null ? list.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are row positions, so they shift whenever items are removed or inserted.
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.mymakeupbox_item, null);
				holder.llinearlayout = (LinearLayout) convertView
						.findViewById(R.id.llinearlayout2);
				holder.imageView = (CircleImageView) convertView
						.findViewById(R.id.im_imageTop);
				holder.tv_box_name = (TextView) convertView
						.findViewById(R.id.tv_makeup_name);
				holder.cancle = (Button) convertView.findViewById(R.id.cancle);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Recycled rows may have been left in delete mode by a long press, so the icon (child
			// 2) and button (child 3) are reset on every bind.
			holder.llinearlayout.getChildAt(2).setVisibility(View.VISIBLE);
			holder.llinearlayout.getChildAt(3).setVisibility(View.GONE);
			// getTitle() is dereferenced directly, so a product without a title throws here.
			holder.tv_box_name.setText(list.get(position).getTitle().toString());
			String url = list.get(position).getPlayUrl();
			// An empty or null poster URL leaves the ImageView showing whatever it last displayed,
			// which for a recycled row is another product's image.
			if (!TextUtils.isEmpty(url)) {
				UIUtils.getInstance().displayImage(url, holder.imageView,
						PictureOption.getSimpleOptions());
			}
			holder.llinearlayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyMakeupBox.this,
							NewFindResultActivity.class);
					 intent.putExtra("category",list.get(position).getTitle());
					 intent.putExtra("id",list.get(position).getPlayid());
					 intent.putExtra("tag","MAKEUPMOVIE");
					 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					 UIUtils.startActivityNextAnim(intent,MyMakeupBox.this);

				}
			});
			holder.llinearlayout
					.setOnLongClickListener(new OnLongClickListener() {

						@Override
						public boolean onLongClick(View v) {
							// position is captured per bind, so the id read here is the product at
							// this row's position when the press happens.
							final String id_post = String
									.valueOf(list.get(position).getPlayid());
							infoL = new ArrayList<DetailInfo>();
							// The matching local rows are read at press time; the delete button
							// acts only on ids found in this snapshot.
							infoL = dbManager.searchData(id_post);

							// Long press hides the item's icon and shows its delete button
							if (v instanceof LinearLayout) {
								LinearLayout layout = (LinearLayout) v;
								final ImageView iv = (ImageView) layout
										.getChildAt(2);
								final Button button = (Button) layout
										.getChildAt(3);
								iv.setVisibility(View.GONE);
								button.setVisibility(View.VISIBLE);
								button.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {

										// A removal request and a local delete run once for every
										// stored row whose id equals id_post, so a row that has no
										// local record does nothing when tapped.
										for (DetailInfo detailInfo : infoL) {
											if (id_post.equals(detailInfo.id)) {
												dele(id_post, position, list,
														button);
												dbManager.delData(id_post);

											}
										}

									}
								});
							}

							return true;
						}

					});

			return convertView;
		}

		class ViewHolder {
			private CircleImageView imageView;
			private TextView tv_box_name;
			private Button cancle;
			private LinearLayout llinearlayout;
		}

		private void dele(final String id_post, final int position,
				final ArrayList<Product> list, final Button button) {
			// The UNBOX URL is built from the user id and the product's playid; the button
			// argument is not read here.
			client.get(String.format(GlobConsts.UNBOX, UIUtils.getUserID(),
					list.get(position).getPlayid()),

					new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							// Cleared first so a body that fails to parse reaches handler case 1
							// as null and shows the failure toast.
							cancleBox = null;
							try {

								String jsonString = new String(responseBody);
								JSONObject object = new JSONObject(jsonString);
								cancleBox = object.getString("result");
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
							// A network failure only shows a toast; no message is sent and the
							// button stays visible.
							ToastUtils.show(MyMakeupBox.this, "网络异常");

						}
					});

		}

	}

	/**
	 * Ends both the refresh and load-more indicators and stamps the current time in the
	 * "yyyy-MM-dd HH:mm:ss" pattern as the last refresh time.
	 */
	protected void onLoad() {
		listview_mybox.stopRefresh();
		listview_mybox.stopLoadMore();
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		listview_mybox.setRefreshTime(String.valueOf(dateFormat.format(date)));
	}

	/**
	 * Fetches the first page again. On success it caches the body to external storage, and on
	 * failure it falls back to that cached file.
	 */
	private void getMyBoxData(String userid) {
		client.get(String.format(GlobConsts.MYBOX, userid),
				new AsyncHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						try {
							// Both netinfo branches behave the same way. If the cached file exists
							// it is parsed and message 0 is sent, otherwise a toast is shown and
							// no message is sent.
							if (netinfo == null) {
								File file = new File(Environment.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL  + "MAKEUPBOX" + UIUtils.getUserID());
								if (!file.exists()) {
									Toast.makeText(MyMakeupBox.this, "网络异常",
											Toast.LENGTH_SHORT).show();

								} else {
									try {
										String readFile = WriteJsonObject
												.readFile(
														Environment.getExternalStorageDirectory()
														+ SaveAddress.SAVAADDRESSALL  + "MAKEUPBOX" + UIUtils.getUserID())
												.toString();
										// A cached file that fails to parse leaves the old object
										// and list in place, yet message 0 is still sent and
										// rebuilds from them.
										object = new JSONObject(readFile);

										list = JsonTools.getProduct(object);
										for (int i = 0; i < list.size(); i++) {
											ArrayList<DetailInfo> infoList = new ArrayList<DetailInfo>();
											DetailInfo m = new DetailInfo();
											m.id = String.valueOf(list.get(i)
													.getPlayid());
											m.title = list.get(i).getTitle();
											m.category_name = list.get(i)
													.getCategory();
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

							} else {

								File file = new File(Environment.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL  + "MAKEUPBOX" + UIUtils.getUserID());
								if (!file.exists()) {
									Toast.makeText(MyMakeupBox.this, "网络异常",
											Toast.LENGTH_SHORT).show();

								} else {
									try {
										String readFile = WriteJsonObject
												.readFile(
														Environment.getExternalStorageDirectory()
														+ SaveAddress.SAVAADDRESSALL  + "MAKEUPBOX" + UIUtils.getUserID())
												.toString();
										object = new JSONObject(readFile);

										list = JsonTools.getProduct(object);
										for (int i = 0; i < list.size(); i++) {
											ArrayList<DetailInfo> infoList = new ArrayList<DetailInfo>();
											DetailInfo m = new DetailInfo();
											m.id = String.valueOf(list.get(i)
													.getPlayid());
											m.title = list.get(i).getTitle();
											m.category_name = list.get(i)
													.getCategory();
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

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							// The response is only cached and parsed when the status is 200 and a
							// network is active when the response arrives.
							netinfo = nw.getActiveNetworkInfo();
							if (statusCode == 200 && netinfo != null) {

								String jsonString = new String(responseBody);
								WriteJsonObject.saveFile(jsonString, Environment
										.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL + "MAKEUPBOX"
										+ UIUtils.getUserID());
								object = new JSONObject(jsonString);
								list = JsonTools.getProduct(object);
								for (int i = 0; i < list.size(); i++) {
									ArrayList<DetailInfo> infoList = new ArrayList<DetailInfo>();
									DetailInfo m = new DetailInfo();
									m.id = String.valueOf(list.get(i)
											.getPlayid());
									m.title = list.get(i).getTitle();
									m.category_name = list.get(i).getCategory();
									infoList.add(m);
									dbManager.add(infoList);
								}
							}

						} catch (Exception e) {

							e.printStackTrace();
						}
						// Message 0 is sent even when the status is not 200 or no network is
						// active; the handler then rebuilds the list from whatever object and list
						// already hold.
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);

					}
				});
	}

	@Override
	public void onRefresh() {

		// The fetch starts 2000 ms after the pull. If no list has ever been loaded, noLoad is
		// called instead of requesting data.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (list == null) {
					listview_mybox.noLoad();
				} else {
					count = 0;
					getMyBoxData(UIUtils.getUserID());
				}

			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// count is incremented right away, while the runnable reads it 2000 ms later, so two quick
		// load-more calls both request the later page number.
		count++;
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				addItems(count);
			}
		}, 2000);
	}

	/**
	 * Requests a single page of MYBOXPAGE for the given page number. An empty page stops loading
	 * and posts nothing; any other page is appended and followed by message 2.
	 */
	protected void addItems(int page) {
		try {
			client.get(String.format(GlobConsts.MYBOXPAGE, UIUtils.getUserID(),page),
					new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {

							try {

								String jsonString = new String(responseBody);
								object = new JSONObject(jsonString);
									if (object.getJSONArray("posts").length() == 0) {
										// Returning here skips message 2, so neither
										// notifyDataSetChanged nor onLoad runs for an empty page.
										listview_mybox.stopLoad();
										return;
									}  else {
										getMoreBox(object);
									}
							} catch (Exception e) {

								e.printStackTrace();
							}	
							// Also sent when parsing threw partway, so any products appended
							// before the exception are still shown.
							Message message = new Message();
							message.what = 2;
							handler.sendMessage(message);
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							Toast.makeText(MyMakeupBox.this, "网络异常", Toast.LENGTH_SHORT).show();
							onLoad();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected void getMoreBox(JSONObject jsonObject) {
		try {

			// Each post is read by its "pageid", "poster", "category" and "title" keys. A post
			// missing any key throws, ends the loop and leaves earlier posts appended.
			JSONArray array = jsonObject.getJSONArray("posts");
			for (int i = 0; i < array.length(); i++) {
				String id = array.getJSONObject(i).getString("pageid");
				String playurl = array.getJSONObject(i).getString("poster");
				String category = array.getJSONObject(i).getString("category");
				String title = array.getJSONObject(i).getString("title");
				Product product = new Product();
				product.setPlayid(id);
				product.setPlayUrl(playurl);
				product.setCategory(category);
				product.setTitle(title);	
				// This appends to the adapter's list without notifying; handler case 2 refreshes
				// the view afterwards.
				makeBoxAdapter.addMoreBox(product);				
				ArrayList<DetailInfo> infoList = new ArrayList<DetailInfo>();
				DetailInfo m = new DetailInfo();
				m.id = String.valueOf(id);
				m.title = title;
				m.category_name = category;
				infoList.add(m);
				// Each appended product is also recorded locally so its delete button can find it
				// by id.
				dbManager.add(infoList);
			}
		} catch (Exception e) {			
			e.printStackTrace();
		}
	}
	
}
