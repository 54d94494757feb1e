/*
 * Shows one product row with a round image, a title and an add button. The button's icon reflects
 * whether the product is already in the local DBManager store. refreshUI creates the DBManager,
 * sets the icon and installs the click listener. On a click, addDetail writes the product to the
 * database first and then sends a GET request with the user id and product id through
 * AsyncHttpClient; the reply sets the shared status field.
 */
package com.velnovo.beauty.ui.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.NewPlayAllBean;
import com.velnovo.beauty.biz.DBManager;
import com.velnovo.beauty.biz.DetailInfo;
import com.velnovo.beauty.ui.LoginActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 美妆分页的产品适配
 */
public class NewProductInfoItemHolder extends BaseHolder<Object> {
	private View view;
	private CircleImageView circle_play_all_photo;
	private TextView tv_makeup_info;
	private ImageView iv_add_makeup;
	/**
	 * Holds the "result" string of the last add request; both handler cases compare it with "ok".
	 */
	protected String status;
	private DBManager dbManager;
	private AsyncHttpClient client;
	private Activity activity;

	public NewProductInfoItemHolder(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Messages 1 and 2 each show a success toast only when status equals "ok".
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (status.equals("ok")) {
					ToastUtils.show(activity, "添加成功", 0);
				}
				break;
			case 2:
				if (status.equals("ok")) {
					ToastUtils.show(activity, "取消成功", 0);
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected View initView() {
		view = View.inflate(UIUtils.getContext(), R.layout.newproductinfoitem, null);
		
		circle_play_all_photo = (CircleImageView) view
				.findViewById(R.id.circle_play_all_photo);
		tv_makeup_info = (TextView) view.findViewById(R.id.tv_makeup_info);
		iv_add_makeup = (ImageView) view.findViewById(R.id.iv_add_makeup);
		return view;
	}

	@SuppressLint("NewApi")
	@Override
	protected void refreshUI(Object data) {
		final NewPlayAllBean.Video.Product datas = (NewPlayAllBean.Video.Product) data;
		
		BitmapUtil.setCircle(datas.poster, circle_play_all_photo);
		tv_makeup_info.setText(datas.title);

		// Created on each refresh and then reused by the click listener and by addDetail.
		dbManager = new DBManager(activity);

		List<DetailInfo> infoList = new ArrayList<DetailInfo>();
		// When several entries come back, the loop below leaves the icon set by the last one.
		infoList = dbManager.searchData(datas.id);
		if (infoList.size() == 0) {
			iv_add_makeup.setBackgroundResource(R.drawable.add_detail_nomal);
		} else {
			for (DetailInfo info : infoList) {
				if (datas.id.equals(info.id)) {
					iv_add_makeup
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.add_detail_press));
				} else {
					iv_add_makeup
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.add_detail_nomal));
				}
			}

		}

		iv_add_makeup.setOnClickListener(new OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// With an empty user id, the click opens LoginActivity instead of adding the
				// product.
				if(UIUtils.getUserID().equals("")||UIUtils.getUserID() == null){
					Intent intent = new Intent(activity,LoginActivity.class);
					activity.startActivity(intent);
				}else{
				List<DetailInfo> infoList = new ArrayList<DetailInfo>();
				// Looked up again at click time, so a product added after the row was drawn shows
				// the "already added" toast.
				infoList = dbManager
						.searchData(datas.id);
				if (infoList.size() == 0) {
					addDetail(v, datas.title, datas.id, datas.category);
					iv_add_makeup
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.add_detail_press));
				} else {
					for (DetailInfo info : infoList) {
						if (datas.id.equals(info.id)) {
							ToastUtils.show(activity, "已添加到美妆盒");
						} else {
							addDetail(v, datas.title, datas.id, datas.category);
							iv_add_makeup
									.setBackgroundDrawable(activity
											.getResources()
											.getDrawable(R.drawable.add_detail_press));
						}
					}
				}}
			}
		});
	}

	protected void addDetail(View v, final String title, final String id,
			final String category) {

		ArrayList<DetailInfo> infoList = new ArrayList<DetailInfo>();
		final DetailInfo m = new DetailInfo();
		m.id = id;
		m.title = title;
		m.category_name=category;
		infoList.add(m);
		// The product is stored locally before the request is sent, so it stays marked as added
		// even if the request fails.
		dbManager.add(infoList);
		client = new AsyncHttpClient();
		client.get(String.format(GlobConsts.ADD_MAKEUP_URL, UIUtils.getUserID(),m.id), new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						// A reply that cannot be parsed is only logged and status keeps its
						// previous value. The success toast is shown only when the result is "ok".
						try {
							String jsonString = new String(responseBody);
							JSONObject object = new JSONObject(jsonString);
							status = object.getString("result");
							if ("ok".equals(status)) {
								ToastUtils.show(activity, "添加成功");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						// A failed request only shows a toast; the database row written above is
						// kept.
						Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
					}
				});
	}

}
