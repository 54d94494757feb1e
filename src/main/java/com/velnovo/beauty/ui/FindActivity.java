/*
 * Shows a grid of tag tiles built from a JSON response and a search box, and opens SearchResult
 * with an "address" and a "title" extra when a tile or the search button is tapped. The base
 * activity's hooks supply the layout, request URL and save key, and deliver the parsed JSON to
 * event. event turns the JSON into a tag list and posts message 0 to handler, which builds
 * FindAdapter on the handler's thread and attaches it to the grid. setupView must have run, from
 * init, before that message arrives, because the handler and the adapter both use find_gridView1.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovo.beauty.adapter.ClearEditText;
import com.velnovo.beauty.entity.Teach.Tags;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TeacherJsonUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 *@category 查找
 */
public class FindActivity extends MainClassBaseActivity implements OnClickListener{

	/**
	 * Assigned in setupView; its current width sets each tile's size in getView.
	 */
	private GridView find_gridView1;
	protected JSONObject object;
	@Override
	public void init() {
		// The event opened here is closed in onDestroy under the same key, so the pair spans the
		// page's lifetime.
		MobclickAgent.onEventBegin(FindActivity.this, "findclick");// 统计页面
		setupView();
	}
	
	@Override
	protected void onDestroy() {
		MobclickAgent.onEventEnd(FindActivity.this, "findclick");
		super.onDestroy();
	}

	protected List<Tags> lists;
	@Override
	public void event(JSONObject object,int code) {
		this.object = object;
		lists = TeacherJsonUtils.getTeachJson(object);
		Message message = new Message();
		message.what = 0;
		handler.sendMessage(message);
		
	}
	@Override
	public int getId() {
		return R.layout.activity_find;
	}
	@Override
	public String getUrl() {
		return "http://beautyapp.example/beauty/data.php?method=find_tag";
	}

	@Override
	public String getSavaUrl() {
		return "FIND";
	}
	
	private FindAdapter findAdapter;
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg){
			switch (msg.what) {
			case 0:
				findAdapter = new FindAdapter(FindActivity.this, lists);
				find_gridView1.setAdapter(findAdapter);
				break;
			default:
				break;
			}
		};
	};
	
	class FindAdapter extends BaseAdapter {
		Context context;
		List<Tags> lists;
		public FindAdapter(Context context, List<Tags> lists) {
			this.context = context;
			this.lists = lists;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder hooder = null;
			if (convertView == null) {
				hooder = new ViewHolder();
				@SuppressWarnings("deprecation")
				int width1 = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
				
				// Three columns share the grid width less 60 px, and height is width divided by
				// 0.73; a 1080 px grid gives (1080-60)/3 = 340 px wide and 340/0.73 = 465 px tall
				// after the int cast.
				FrameLayout.LayoutParams rllp1 = new FrameLayout.LayoutParams((find_gridView1.getWidth()-60)/3, (int)((find_gridView1.getWidth()-60)/3/0.73));
				
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_find_item, null);
				hooder.find_item_image = (ImageView) convertView.findViewById(R.id.find_item_image);
				hooder.find_item_image.setLayoutParams(rllp1);
				hooder.find_item_text = (TextView) convertView.findViewById(R.id.find_item_text);
				convertView.setTag(hooder);
			}else {
				hooder = (ViewHolder) convertView.getTag();
			}
			// Set on every call, not only on inflate, because a recycled view still shows the
			// image of the row it held before.
			String urialu = StringUrlUtils.getStringUrl(lists.get(position).getImg());
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context)); 
			ImageLoader.getInstance().displayImage(urialu,hooder.find_item_image,PictureOption.getSimpleOptions());
			try {
				String mString = lists.get(position).getTitle();
				String colorString = lists.get(position).getColor();
				// If the color string is not valid JSON, this throws before setText, so the tile
				// keeps the text it already had.
				JSONObject object = new JSONObject(colorString);
				hooder.find_item_text.setText(mString);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Reads the tag from the adapter's list at click time, using this call's position for
			// the tag's slug and title.
			hooder.find_item_image.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(FindActivity.this, SearchResult.class);
					Bundle bundle = new Bundle();
					String address = "http://beautyapp.example/beauty/data.php?method=posts&tag="+lists.get(position).getSlug();
					bundle.putString("address", address);
					bundle.putString("title", lists.get(position).getTitle());
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    
					startActivity(intent);
				}
			});
			return convertView;
		}

		class ViewHolder {
			ImageView find_item_image;
			TextView find_item_text;
		}
		
	}

	private ClearEditText edit_search;
	/**
	 * Looks up the views that init, onClick and the adapter rely on; init calls this before any
	 * data arrives.
	 */
	private void setupView() {
		edit_search = (ClearEditText)this.findViewById(R.id.edit_search);
		edit_search.setHint("如：韩系、小清新、底妆");
		Button btn_sousuo = (Button)this.findViewById(R.id.btn_sousuo);
		btn_sousuo.setOnClickListener(this);
		find_gridView1 = (GridView)this.findViewById(R.id.find_gridView1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sousuo:
			// An empty box only shows a toast; nothing is started.
			if( edit_search.getText().toString().equals("") || edit_search.getText().toString().equals(null))
			{
				ToastUtils.show(FindActivity.this, "查询条件不能为空");
			}else{
				try {
					String strjielou=edit_search.getText().toString();
					// URLEncoder percent-escapes the text as UTF-8 and turns spaces into '+', so
					// "a b" is sent as "a+b"; a failure here is caught and no activity starts.
					String address=String.format("http://beautyapp.example/beauty/data.php?method=posts&s=%s", URLEncoder.encode(strjielou, "UTF-8"));
					Intent intent = new Intent(FindActivity.this, SearchResult.class);
					Bundle bundle = new Bundle();
					bundle.putString("address", address);
					bundle.putString("title", edit_search.getText().toString());
					intent.putExtras(bundle);
					// Same flag as the tile click, so both paths launch SearchResult the same way.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}				
			}
			break;
		}
	}
}
