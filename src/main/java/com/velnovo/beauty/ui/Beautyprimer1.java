/*
 * Shows makeup categories as a column of full-width poster images. init reads the "address" and
 * "title" extras. The base class delivers the BEAUTYPRIMER response to event, which parses it as
 * an array and sends the handler message 0, or message 1 on a parse failure. Both messages run
 * setupView. setupView sets the title, wires the back button, and adds one clickable image for
 * each array element. Tapping an image opens BeautyprimerList with that element's category.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itheima.beauty.base.BaseActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 美妆入门
 * 
 */
public class Beautyprimer1 extends BaseActivity  implements View.OnClickListener
{
	private ImageView btn_back;
	private String title;
	private JSONArray jsonObj;
	private String address;
	private LinearLayout beauty_primer_linearlayout;
	private AnimationDrawable ad;
	private View progress_ll;
	private ImageView imageView;
	private ConnectivityManager nw;
	private NetworkInfo netinfo;
	AsyncHttpClient client;
	@Override
	public void init() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The intent must carry extras, because getExtras returns null when there are none.
		address = bundle.getString("address");
		title = bundle.getString("title");
		client= new AsyncHttpClient();
		
	}
	/**
	 * The response must be a JSON array. If it doesn't parse, a message is sent that shows a
	 * notice and still runs setupView.
	 */
	@Override
	public void event(String jsonObject, int statusCode) {
		
		try {
			jsonObj=new JSONArray(jsonObject);
			Message message = new Message();
			message.what = 0;
			handler.sendMessage(message);
		} catch (JSONException e1) {
			e1.printStackTrace();
			// An array parsed by an earlier call is kept, so setupView shows those items again.
			// Only when nothing has been parsed does it fall back to an empty array, which adds no
			// images.
			if (jsonObj == null) {
				jsonObj = new JSONArray();
			}
			handler.sendEmptyMessage(1);
		}
	}
	/**
	 * Moves setupView onto the thread that created the activity so views can be changed.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				setupView();
				break;
			case 1:
				Toast.makeText(Beautyprimer1.this, "数据加载失败", Toast.LENGTH_SHORT).show();
				setupView();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public int getId() {
		return R.layout.beauty_primer1;
	}

	@Override
	public String getUrl() {
		return GlobConsts.BEAUTYPRIMER;
	}

	@Override
	public String getSavaUrl() {
		return "BEAUTYPRIMER";
	}

	private void setupView() {

		TextView tv_title = (TextView) findViewById(R.id.tv_title); // 使用find
																	// ViewById
																	// 这个方法找到
																	// TextView
																	// 所在的位置
		tv_title.setText(title);

		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);

		beauty_primer_linearlayout = (LinearLayout) findViewById(R.id.beauty_primer_linearlayout);
		beauty_primer_linearlayout.setOrientation(LinearLayout.VERTICAL);
		// Each poster spans the screen width, and its height is width / 1.12. A 1080-pixel screen
		// gives 964-pixel-tall images.
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				screenWidth, (int) (screenWidth / 1.12));
		// Images are appended without clearing the layout first, so each setupView call adds
		// another full set.
		for (int i = 0; i < jsonObj.length(); i++) {
			final int position = i;
			// The catch is per element, so an element without "poster" skips only its own image.
			try {
				ImageView imageview = new ImageView(this);
				imageview.setLayoutParams(lp1);

				String imageurl = StringUrlUtils.getStringUrl(jsonObj
						.getJSONObject(i).getString("poster"));
				UIUtils.getInstance().displayImage(imageurl, imageview,
						PictureOption.getSimpleOptions());
				beauty_primer_linearlayout.addView(imageview, lp1);
				imageview.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// The category is read from jsonObj at click time, using the captured
							// position.
							String categroy = jsonObj.getJSONObject(position)
									.getString("category");
							Intent intent = new Intent(Beautyprimer1.this,
									BeautyprimerList.class);
							Bundle bundle = new Bundle();
							// The bundle key is "categroy", exactly as written here.
							bundle.putString("categroy", categroy);
							intent.putExtras(bundle);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 点击进入方法

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back arrow is the only view that uses this listener; finishing closes the page.
		case R.id.btn_back:
			// 点击返回键关闭当前页面
			finish();
			break;
		default:
			break;

		}

	}

}
