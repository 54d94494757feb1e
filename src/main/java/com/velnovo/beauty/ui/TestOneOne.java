/*
 * Runs the first question of the skin test and loads the whole question list for the later
 * screens. onCreate starts an HTTP GET for the list. On success the JSON array is kept in object
 * and written to the SKINLIST file on external storage; on failure that file is read back if it
 * exists. Either path posts message 1, whose handler builds the views and the answer grid; with no
 * cached file only a toast appears. The chosen letter goes to TestTwo in the desc extra.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Vector;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

public class TestOneOne extends Activity {
	private Button btn_right_guanbi;
	private TextView tv_number, tv_test_title;
	private Button btn_next;
	private GridView mGridView;
	ImageAdapter adapter;
	/**
	 * Index 0 selects the first question in the array.
	 */
	private int page = 0;
	boolean isClick = true;
	private ConnectivityManager nw;
	/**
	 * Read once in onCreate. onFailure only checks it for null, and both branches there load the
	 * same cached file.
	 */
	private NetworkInfo netinfo;
	/**
	 * Letter of the chosen answer. An empty string is passed on if Next is pressed without a
	 * choice.
	 */
	String desc = "";

	private JSONArray object;
	private AsyncHttpClient client;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Starts a timed analytics event that onDestroy ends with the same id.
		MobclickAgent.onEventBegin(this, "testclick");
		setContentView(R.layout.testone);

		nw = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		netinfo = nw.getActiveNetworkInfo();

		client = new AsyncHttpClient();

		getData();
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// setupView must run first because it assigns mGridView, which the new adapter is
				// then attached to. The click listener set there uses adapter, which exists from
				// the next line on.
				setupView();
				adapter = new ImageAdapter(TestOneOne.this, object, page,
						false);
				mGridView.setAdapter(adapter);
				break;

			}
		}
	};

	@Override
	protected void onDestroy() {
		MobclickAgent.onEventEnd(this, "testclick");
		super.onDestroy();
	}

	private void getData() {

		client.get(GlobConsts.SKINTEST, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					// Decodes the body with the platform default charset.
					String str = new String(responseBody);
					object = new JSONArray(str);
					// The cache is written only after parsing succeeds, so the file holds a list
					// that parsed; TestNine later reads its question from this file.
					WriteJsonObject.saveFile(str,
							Environment.getExternalStorageDirectory()
									+ SaveAddress.SAVAADDRESSALL + "SKINLIST");
				} catch (Exception e) {
					e.printStackTrace();
					// A body that is not a question list is handled as a failed request, so the
					// cached list is shown instead.
					onFailure(statusCode, headers, responseBody, e);
					return;
				}
				Message msg = new Message();
				// Code 1 makes handleMessage build the views and attach the adapter.
				msg.what = 1;
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				try {
					// On both branches a missing cache file gives only a toast, and message 1 is
					// never sent. A present file is parsed and message 1 is sent even if parsing
					// fails; in that case object stays as it was.
					if (netinfo == null) {
						if (!new File(Environment.getExternalStorageDirectory()
								+ SaveAddress.SAVAADDRESSALL + "SKINLIST")
								.exists()) {
							Toast.makeText(TestOneOne.this, "网络异常",
									Toast.LENGTH_SHORT).show();
						} else {
							try {
								String str = WriteJsonObject
										.readFile(
												Environment
														.getExternalStorageDirectory()
														+ SaveAddress.SAVAADDRESSALL
														+ "SKINLIST")
										.toString();
								object = new JSONArray(str);
							} catch (Exception e) {
								e.printStackTrace();
							}
							Message msg = new Message();
							msg.what = 1;
							handler.sendMessage(msg);
						}
					} else {
						if (!new File(Environment.getExternalStorageDirectory()
								+ SaveAddress.SAVAADDRESSALL + "SKINLIST")
								.exists()) {
							Toast.makeText(TestOneOne.this, "网络异常",
									Toast.LENGTH_SHORT).show();
						} else {
							try {
								String str = WriteJsonObject
										.readFile(
												Environment
														.getExternalStorageDirectory()
														+ SaveAddress.SAVAADDRESSALL
														+ "SKINLIST")
										.toString();
								object = new JSONArray(str);
							} catch (Exception e) {
								e.printStackTrace();
							}
							Message msg = new Message();
							msg.what = 1;
							handler.sendMessage(msg);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void setupView() {

		// 关闭
		btn_right_guanbi = (Button) findViewById(R.id.btn_right_guanbi);
		btn_right_guanbi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The close button acts like the Back key.
				onBackPressed();
			}
		});
		// 标题
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_number.setText("01");
		// 下一个
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The chosen letter starts the answer string passed on in the desc extra.
				Intent in = new Intent(TestOneOne.this, TestTwo.class);
				Bundle b = new Bundle();
				b.putString("desc", desc);
				in.putExtras(b);
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(in);
				// Finishing here takes this screen off the back stack, so Back from TestTwo does
				// not return to question one.
				TestOneOne.this.finish();
			}
		});
		// 测试标题
		tv_test_title = (TextView) findViewById(R.id.tv_test_title);
		try {
			tv_test_title.setText(object.getJSONObject(page)
					.getString("qustion").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// item
		mGridView = (GridView) findViewById(R.id.text_gridview);
		mGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Positions 0 to 7 map to A to H. A later position keeps the previous letter but
				// is still highlighted.
				if (position == 0) {
					desc = "A";
				} else if (position == 1) {
					desc = "B";
				} else if (position == 2) {
					desc = "C";
				} else if (position == 3) {
					desc = "D";
				} else if (position == 4) {
					desc = "E";
				} else if (position == 5) {
					desc = "F";
				} else if (position == 6) {
					desc = "G";
				} else if (position == 7) {
					desc = "H";
				}
				// 改变选中的图标
				adapter.changeState(position);
			}
		});

	}

	/**
	 * Works like TestNine's adapter, except that the cell is taller than it is wide and the
	 * styling comes from the activity's makeBmp.
	 */
	class ImageAdapter extends BaseAdapter {
		// 图片
		private Vector<String> mImageIds = new Vector<String>();
		// 图片选中状态
		private Vector<Boolean> mImage_bs = new Vector<Boolean>();

		private int lastPosition = -1;
		int page;
		boolean b;
		Context context;
		JSONArray object;

		/**
		 * Missing answer data is caught, leaving the vectors empty or partly filled.
		 */
		public ImageAdapter(Context c, JSONArray object, int page, boolean b) {
			try {
				context = c;
				this.object = object;
				this.page = page;
				this.b = b;
				for (int i = 0; i < object.getJSONObject(page)
						.getJSONArray("answer").length(); i++) {
					mImageIds.add(object.getJSONObject(page)
							.getJSONArray("answer").getJSONObject(i)
							.getString("image").toString());
					mImage_bs.add(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getCount() {
			int a = 0;
			try {
				a = object.getJSONObject(page).getJSONArray("answer").length();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return a;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null
					|| ((ViewHolder) convertView.getTag()).flag != position) {
				holder = new ViewHolder();
				// 获取屏幕的宽度
				@SuppressWarnings("deprecation")
				int width = ((Activity) context).getWindowManager()
						.getDefaultDisplay().getWidth();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.skin_item, parent, false);
				holder.rel = (RelativeLayout) convertView.findViewById(R.id.rel);
				holder.img_view = (ImageView) convertView
						.findViewById(R.id.img_view);
				// Width is a third of the screen less 60 px, and height is that width divided by
				// 0.87. The integer division runs first: at 1080 px, width is 340 and height is
				// (int)(340/0.87) = 390.
				holder.img_view.setMaxWidth((width - 60) / 3);
				holder.img_view.setMaxHeight((int) ((width - 60) / 3 / 0.87));
				holder.img_view.setMinimumHeight((int) ((width - 60) / 3 / 0.87));
				holder.select = (ImageView) convertView.findViewById(R.id.select);
				holder.tv_skin_title = (TextView) convertView
						.findViewById(R.id.tv_skin_title);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			try {
				// makeBmp applies the selected or unselected styling first and returns the URL
				// unchanged for the image load.
				UIUtils.getInstance().displayImage(
						makeBmp(mImageIds.elementAt(position),
								mImage_bs.elementAt(position), holder.rel,
								holder.select), holder.img_view,
						PictureOption.getSimpleOptions());
				String str2 = object.getJSONObject(page)
						.getJSONArray("answer").getJSONObject(position)
						.getString("title").toString();
				holder.tv_skin_title.setText(str2);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		class ViewHolder {
			int flag;
			ImageView img_view;
			ImageView select;
			TextView tv_skin_title;
			RelativeLayout rel;
		}

		/**
		 * Clears the previous flag and toggles this one, so at most one answer is highlighted. A
		 * second tap on the same cell clears it and toggles it back on, so it stays selected.
		 */
		public void changeState(int position) {
			if (lastPosition != -1)
				this.mImage_bs.setElementAt(false, lastPosition);
			this.mImage_bs.setElementAt(
					!this.mImage_bs.elementAt(position).booleanValue(),
					position);
			lastPosition = position;
			// Makes the grid redraw so the new flags show.
			notifyDataSetChanged();
		}

	}

	/**
	 * Selected cells get the shape6 background and a visible select view; others get shape7 with
	 * the select view hidden.
	 */
	public String makeBmp(String img, Boolean select, RelativeLayout rel,
			ImageView select_view) {
		if (select) {
			rel.setBackgroundResource(R.drawable.shape6);
			select_view.setVisibility(View.VISIBLE);
		} else {
			rel.setBackgroundResource(R.drawable.shape7);
			select_view.setVisibility(View.GONE);
		}
		return img;
	}

}
