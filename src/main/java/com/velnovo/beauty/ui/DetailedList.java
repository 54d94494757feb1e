/*
 * An activity that shows the product list for the "id" passed in its intent extras and lets the
 * user add those products to a list on the server. onCreate binds the views, then requests the
 * list for that id. A successful response is parsed, cached on external storage in a file named
 * after the id, and bound to the ListView through DetailAdapter. A failed request parses that
 * cached file instead. Add requests go out from each row's button, or one per product from
 * btn_add_makeup. Each add response's "status" goes into a shared field, and the handler shows a
 * toast based on it.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.R;
import com.velnovo.beauty.entity.ProductMovieEntity;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.JsonTools;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.WriteJsonObject;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class DetailedList extends Activity implements View.OnClickListener {
	private ListView list_detail;
	/**
	 * Stays null until a server or cache response has been parsed; the btn_add_makeup loop checks
	 * for null so a tap before then does nothing.
	 */
	private ArrayList<ProductMovieEntity.ProductPage.CustomFields.Productlist> product;
	/**
	 * getView shows position + 1 as the 1-based label beside each row, and rows past the end of
	 * imags reuse its last entry. imags has 32 entries and num has 40.
	 */
	Integer[] num = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
			17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33,
			34, 35, 36, 37, 38, 39, 40 };
	Integer[] imags = { R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal, R.drawable.add_detail_nomal,
			R.drawable.add_detail_nomal };
	/**
	 * Shared by the list request and every add-request callback, so it holds whichever response
	 * was parsed last.
	 */
	private JSONObject object;
	private AsyncHttpClient client;
	private DetailAdapter detailAdapter;
	private ArrayList<String> picList;
	private ImageView btn_back;
	private Button btn_add_makeup;
	/**
	 * Written by add-request callbacks just before they post message 1; the handler reads it.
	 */
	private String status;
	private String tatus;
	private int id;
	private String json;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detailed_list);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// getInt returns 0 when the key is absent, so the request below would then ask for id 0.
		id = bundle.getInt("id");
		json = bundle.getString("json");
		// The views must be bound before the request starts, because both callbacks call
		// setAdapter on list_detail.
		setupView();
		client = new AsyncHttpClient();
		// The response handler is created here on the UI thread, so loopj delivers its callbacks
		// on that thread and they can touch views directly.
		client.get(GlobConsts.COMCONTENT_URL + "&id=" + id,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							String json = new String(responseBody);
							object = new JSONObject(json);
							// The file name includes the id, so the offline fallback shows the
							// list last fetched successfully for this id.
							WriteJsonObject
									.saveFile(
											json,
											Environment
													.getExternalStorageDirectory()
													+ SaveAddress.SAVAADDRESSALL
													+ "DETAILLIST" + id + ".txt");
							// The cache file is written only after new JSONObject succeeded, so
							// only text that parses as JSON is cached, even if the JsonTools calls
							// below then fail.
							product = JsonTools.getProductlist(object);
							picList = JsonTools.getProductPiclist(object);
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
						// This runs only when the response was parsed.
						detailAdapter = new DetailAdapter(DetailedList.this,
								product, num, imags, picList);
						list_detail.setAdapter(detailAdapter);
					}

					// 网络失败时读取本地缓存
					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						try {
							// Reads the same per-id path that onSuccess writes. If that file is
							// missing or does not parse, the catch returns and the list gets no
							// adapter.
							String json = WriteJsonObject
									.readFile(Environment
											.getExternalStorageDirectory()
											+ SaveAddress.SAVAADDRESSALL
											+ "DETAILLIST" + id + ".txt");
							object = new JSONObject(json);
							product = JsonTools.getProductlist(object);
							picList = JsonTools.getProductPiclist(object);
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
						detailAdapter = new DetailAdapter(DetailedList.this,
								product, num, imags, picList);
						list_detail.setAdapter(detailAdapter);

					}
				});
	}

	private void setupView() {
		list_detail = (ListView) findViewById(R.id.list_detail);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		btn_add_makeup = (Button) findViewById(R.id.btn_add_makeup);
		btn_add_makeup.setOnClickListener(this);
	}

	/**
	 * Handles message 1 from the add-request callbacks. Toast duration 0 is Toast.LENGTH_SHORT;
	 * "ok" gives the added message, any other status the already-added message.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// status is not null here, because message 1 is only posted after getString has
				// returned a value.
				if (status.equals("ok")) {
					Toast.makeText(getApplicationContext(), "添加成功", 0).show();
				} else {
					Toast.makeText(getApplicationContext(), "已添加", 0).show();
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_add_makeup:
			// Sends one add request per product, so with three products up to three toasts appear,
			// one per successful response. Each response overwrites the shared status and object.
			for (int i = 0; product != null && i < product.size(); i++) {
				// The user id comes from the "user" preferences, with an empty string if none is
				// stored; this local id hides the activity's id field.
				String id = getSharedPreferences("user", 0).getString("id", "");
				String url = GlobConsts.ADD_MAKEUP_URL + "&user_id=" + id
						+ "&id=" + product.get(i).getId();
				client.get(url, new AsyncHttpResponseHandler() {
					// 添加成功
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							String json = new String(responseBody);
							object = new JSONObject(json);
							status = object.getString("status");
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
						Message m = new Message();
						m.what = 1;
						handler.sendMessage(m);
					}

					// Failed add requests are dropped silently; no message is sent, so no toast
					// appears.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
					}
				});
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Binds one row per product. It reads the activity's client, object, status and handler
	 * directly, so its add buttons report through the same toast path as btn_add_makeup.
	 */
	class DetailAdapter extends BaseAdapter {
		DetailedList context;
		private ArrayList<ProductMovieEntity.ProductPage.CustomFields.Productlist> product;
		Integer[] num, imags;
		ArrayList<String> picList;

		public DetailAdapter(
				DetailedList context,
				ArrayList<ProductMovieEntity.ProductPage.CustomFields.Productlist> product,
				Integer[] num, Integer[] imags, ArrayList<String> picList) {
			this.context = context;
			this.product = product;
			this.num = num;
			this.imags = imags;
			this.picList = picList;
		}

		class ViewHolder {
			private TextView tv_number;
			private TextView tv_name;
			private ImageButton ibtn_add;
		}

		@Override
		public int getCount() {
			// Row count comes from product alone; num and picList do not limit it.
			return product.size();
		}

		@Override
		public Object getItem(int position) {
			return product.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// Standard view-holder reuse: child views are looked up once per inflated row and kept
			// in its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.detailedlist_item, null);
				holder = new ViewHolder();
				holder.tv_number = (TextView) convertView
						.findViewById(R.id.tv_number);
				holder.tv_name = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.ibtn_add = (ImageButton) convertView
						.findViewById(R.id.ibtn_add);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv_name.setText(product.get(position).getTitle());
			// Position 0 shows "[  1  ]" and position 9 shows "[  10  ]".
			holder.tv_number.setText("[  " + (position + 1) + "  ]");
			// The index is clamped so rows past the array reuse its last drawable; position 40
			// reads index 31.
			holder.ibtn_add.setBackgroundResource(imags[Math.min(position,
					imags.length - 1)]);
			// A new listener is set on every bind, because a recycled row's button must act on the
			// product now shown at this position, not the one it first showed.
			holder.ibtn_add.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String id = getSharedPreferences("user", 0).getString("id",
							"");
					int proId = product.get(position).getId();
					// The stored user id and the product id are passed as format arguments to
					// ADD_MAKEUP_URL.
					client.get(
							String.format(GlobConsts.ADD_MAKEUP_URL, id, proId),
							new AsyncHttpResponseHandler() {
								// 添加成功
								@Override
								public void onSuccess(int statusCode,
										Header[] headers, byte[] responseBody) {
									try {
										String json = new String(responseBody);
										object = new JSONObject(json);
										status = object.getString("status");
									} catch (Exception e) {
										e.printStackTrace();
										return;
									}
									Message m = new Message();
									m.what = 1;
									handler.sendMessage(m);
								}

								@Override
								public void onFailure(int statusCode,
										Header[] headers, byte[] responseBody,
										Throwable error) {
								}
							});
				}
			});
			return convertView;
		}

	}
}
