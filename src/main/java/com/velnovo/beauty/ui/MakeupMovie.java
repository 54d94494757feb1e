/*
 * Lists the video posts of one product whose id and title come from the intent extras. Each
 * response's "posts" array is parsed into DailyAll items, and the UI is updated through handler:
 * what 0 builds a new adapter from dailys, and what 1 refreshes the current one. Pull-to-refresh
 * fetches the list again, saves the body to a file on external storage, and falls back to that
 * file when the request fails. Load-more asks for page count, appends the items to the adapter,
 * and steps count back on failure. client and productid are set only in getUrl, so refresh and
 * load-more need getUrl to have run first.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.itheima.beauty.base.BaseActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.R;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.DailyAll;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MakeupMovie extends BaseActivity implements FirstPageListview.IFirstPageListviewListener{
	private FirstPageListview listview_classify;
	/**
	 * dailys is replaced by each getDaily call; the adapter built on message 0 takes this same
	 * list instance.
	 */
	List<DailyAll> dailys;
	protected JSONObject object;
	/**
	 * count is the page number for load-more; onRefresh resets it to 0, so the first load-more
	 * after a refresh asks for page 1.
	 */
	private int count;
	private int start = 0;
	private static int refreshCnt = 0;
	private MakeupMovieAdapter makeMovieAdapter;
	private String title;
	private TextView tv_head_title;
	private int productid;
	private AsyncHttpClient client;
	private ImageView imageView;
	private View progress_ll;
	private AnimationDrawable ad;
	private ImageView btn_back;
	public int screenWidth;

	@Override
	public void init() {
		// 标题
		tv_head_title = (TextView) findViewById(R.id.tv_head_title);
		tv_head_title.setText(title);

		//初始化控件
		listview_classify = (FirstPageListview) findViewById(R.id.listview_classify);
		// Pull-to-load is enabled, so the list calls onLoadMore as well as onRefresh on this
		// activity.
		listview_classify.setPullLoadEnable(true);
		listview_classify.setFirstPageListviewListener(this);

		//返回键
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void event(String json, int code) {

		try {
			// json is parsed here a second time; a parse or field failure is only printed, and no
			// message is sent, so the list stays without an adapter.
			object = new JSONObject(json);
			dailys = getDaily(object);
			Message message = new Message();
			message.what = 0;
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public int getId() {
		return R.layout.activity_classify;
	}


	@Override
	public String getUrl() {
		// Besides building the URL, this sets client, title and productid from the extras; later
		// refresh and load-more calls use client and productid.
		client = new AsyncHttpClient();

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		title = bundle.getString("title");
		productid= bundle.getInt("id");
		return String.format(GlobConsts.PRODUCTLISTVIDEO,productid);
	}

	@Override

	public String getSavaUrl() {
		// The cache file name ends in productid, so each product keeps its own saved response;
		// before getUrl runs, productid is 0.
		return "MAKEUPMOVIE"+productid;
	}

	/**
	 * 视频列表的Adapter
	 * 
	 */
	class MakeupMovieAdapter extends BaseAdapter {

		Context context;
		List<DailyAll> dailys;

		public MakeupMovieAdapter(Context context, List<DailyAll> dailys) {
			this.context = context;
			// A null list becomes an empty one, so getCount and addMoreDaily can rely on a list
			// being present.
			if (dailys == null) {
				this.dailys = new ArrayList<DailyAll>();
			} else {
				this.dailys = dailys;
			}

		}

		public void addMoreDaily(DailyAll daily) {
			dailys.add(daily);

		}

		@Override
		public int getCount() {
			return dailys.size();
		}

		@Override
		public Object getItem(int position) {
			return dailys.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View converView, ViewGroup parent) {
			ViewHolder holder = null;
			// A recycled row is reused only when its holder flag equals position; otherwise a
			// fresh row is inflated and given a new holder.
			if (converView != null && ((ViewHolder) converView.getTag()).flag == position) {
				holder = (ViewHolder) converView.getTag();
			} else {
				converView = LayoutInflater.from(context).inflate(R.layout.classy_item, null);
				WindowManager wm = ((Activity) context).getWindowManager();
				int width = wm.getDefaultDisplay().getWidth();
				// The image gets the full screen width and a 16:9 height using integer division:
				// width 1080 gives 1080/16 = 67, then 67*9 = 603.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width / 16 * 9);
				lp.gravity = Gravity.CENTER;

				holder = new ViewHolder();
				holder.imageView = (ImageView) converView.findViewById(R.id.makeup_movie_image);
				holder.imageView.setLayoutParams(lp);
				holder.tv_title = (TextView) converView.findViewById(R.id.makeup_movie_title);
				holder.tv_tag = (TextView) converView.findViewById(R.id.makeup_movie_tv_tag);
				holder.rel = (FrameLayout) converView.findViewById(R.id.re);
				//用户头像
				holder.daily_circle = (CircleImageView)converView.findViewById(R.id.makeup_movie_circle);
				holder.daily_name = (TextView)converView.findViewById(R.id.makeup_movie_name);
				holder.daily_role = (ImageView)converView.findViewById(R.id.makeup_movie_role);
				holder.daily_pageview = (TextView)converView.findViewById(R.id.makeup_movie_pageview);
				converView.setTag(holder);

			}
			try {
				//内容
				String title=dailys.get(position).getTitle();
				String tag=dailys.get(position).getTag();
				// With an empty tag, the tag view is hidden and the title is shown alone; with tag
				// "lip" and title "Red", the title reads "#lip# Red" and the tag reads "#lip#".
				if (TextUtils.isEmpty(tag)) {
					holder.tv_tag.setVisibility(View.GONE);
					holder.tv_title.setText(title);
				}else{
					holder.tv_tag.setVisibility(View.VISIBLE);
					holder.tv_tag.setText("#"+tag+"#");
					holder.tv_title.setText("#"+tag+"# "+title);
				}
				//图片
				String stringUrl=StringUrlUtils.getStringUrl(dailys.get(position).getPoster640X360());
				UIUtils.getInstance().displayImage(stringUrl, holder.imageView,PictureOption.getSimpleOptions16x9());

				//头像
				String avatarUrl=StringUrlUtils.getStringUrl(dailys.get(position).getAvatar());
				UIUtils.getInstance().displayImage(avatarUrl, holder.daily_circle, PictureOption.getSimpleOptions());
				//用户名
				String name = dailys.get(position).getNickname();
				holder.daily_name .setText(name);
				//浏览量
				String pageView = dailys.get(position).getPageview();
				holder.daily_pageview.setText(pageView);
				String role=dailys.get(position).getRole();
				// Visibility is reset to VISIBLE before the role check because a reused row may
				// have been hidden by an earlier item.
				holder.daily_role.setVisibility(View.VISIBLE);
				// "editor" and "author" each pick a badge drawable, and any other role hides the
				// badge; a null role throws and is caught below, which leaves the rest of this
				// row's binding undone.
				if(role.equals("editor")){
					holder.daily_role.setBackgroundResource(R.drawable.new_first_page_shuangguan);
				}else if(role.equals("author")){
					holder.daily_role.setBackgroundResource(R.drawable.new_first_page_v);
				}else{
					holder.daily_role.setVisibility(View.GONE);
				}
				//tag的点击事件
				holder.tv_tag.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listeners read the adapter list at click time using the captured
						// position, not the values bound when the row was drawn.
						if (dailys.get(position)!=null&&dailys.get(position).getTag()!=null) {
							String slug =dailys.get(position).getTag();
							// The tag is used as the slug of the classify search URL together with
							// page 0, and SearchResult receives it along with the title.
							String string = String.format(GlobConsts.CLASSIFY_URL, slug,0);
							Intent intent = new Intent(context, SearchResult.class);
							Bundle bundle = new Bundle();
							bundle.putString("address", string);
							bundle.putString("newfind", "NEWFIND");
							bundle.putString("title", slug);
							intent.putExtras(bundle);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
					}
				});
				//进入详情页
				holder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// A non-numeric id makes parseInt throw, and the catch then skips
							// opening the detail page.
							int id=Integer.parseInt(dailys.get(position).getId());
							String title=dailys.get(position).getTitle();
							Intent intent=new Intent(context, NewPlayAllActivity.class);
							Bundle bundle=new Bundle();
							bundle.putInt("id", id);
							bundle.putString("title", title);
							intent.putExtras(bundle);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				holder.daily_circle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String authorId=dailys.get(position).getAuthorId();
						//跳到个人主页
						Intent intent=new Intent(context, PeoplePageAuthor.class);
						Bundle bundle=new Bundle();
						bundle.putString("authorObj",authorId);
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}
			return converView;
		}

		class ViewHolder {
			TextView tv_title;
			TextView tv_tag;
			ImageView imageView;
			FrameLayout rel;
			CircleImageView daily_circle;
			TextView daily_name;
			TextView daily_pageview;
			ImageView daily_role;
			int flag;
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				//加载适配器
				makeMovieAdapter = new MakeupMovieAdapter(MakeupMovie.this, dailys);
				listview_classify.setAdapter(makeMovieAdapter);
				onLoad();
				break;
			case 1:
				//更新适配器
				makeMovieAdapter.notifyDataSetChanged();
				onLoad();
			}
		}
	};
	/**
	 * 刷新之后的url地址
	 */
	private void getDailyData() {

		// Refresh requests the same first-page URL as getUrl, with no page number.
		client.get(String.format(GlobConsts.PRODUCTLISTVIDEO,productid), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if(statusCode==200){
					JSONObject jsonObject;
					try {
						//将JSON的数据保存到文件中
						String result=new String(responseBody);
						// The raw body is saved to the cache file before parsing, so even a body
						// that fails to parse replaces the cached copy.
						WriteJsonObject.saveFile(result, Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL+getSavaUrl());
						jsonObject = new JSONObject(result);
						object = jsonObject;
						dailys = getDaily(object); // 获取第一个页面所有数据
					
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
				// Message 0 is sent for any status, so a non-200 reply or a parse failure still
				// rebuilds the list from the previous dailys.
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				
				//获取JSON文件中的数据
				try {
					String result = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL+getSavaUrl());
					// With no cached text, a toast is shown, the indicators stop, and no message
					// is sent, so the current list stays as it was.
					if (TextUtils.isEmpty(result)) {
						//加载弹吐司
						ToastUtils.show(MakeupMovie.this, "网络异常");
						onLoad();
						return;
					}
					object = new JSONObject(result);
					dailys = getDaily(object);
					
				} catch (JSONException e) {
					e.printStackTrace();
				} 
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
				
			}
		});
	}

	/**
	 * Stops both the refresh and load-more indicators and stamps the header with the current time
	 * in "yyyy-MM-dd HH:mm:ss" form.
	 */
	protected void onLoad() {
		listview_classify.stopRefresh();
		listview_classify.stopLoadMore();
		//设置刷新时间
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dataformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		listview_classify.setRefreshTime(String.valueOf(dataformat.format(date)));
	}

	protected List<DailyAll> getDaily(JSONObject json) {

		try {
			// The field is replaced before parsing, so a post missing any key ends the loop and
			// returns only the posts read before it.
			dailys = new ArrayList<DailyAll>();
			int size = json.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				String id = json.getJSONArray("posts").getJSONObject(i)
						.getString("id").toString();
				String title = json.getJSONArray("posts").getJSONObject(i)
						.getString("title").toString();
				String pageview = json.getJSONArray("posts").getJSONObject(i)
						.getString("pageview").toString();
				String poster640X360 = json.getJSONArray("posts").getJSONObject(i)
						.getString("poster640_360").toString();
				//用户id
				String authorId = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("id").toString();
				//用户名
				String nickname = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("nickname").toString();
				//头像
				String avatar = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("avatar").toString();
				//role角色
				String role = json.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("role").toString();
				//tag标签
				String tag = json.getJSONArray("posts").getJSONObject(i)
						.getString("tag").toString();
				dailys.add(new DailyAll(id, title, pageview, poster640X360,
						authorId, nickname, avatar, role, tag));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dailys;
	}

	@Override
	public void onRefresh() {
		count = 0;
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				getDailyData(); // 调用获取数据的方法
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		count+=1;
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				addItems(count);
			}
		}, 2000);

	}

	protected void addItems(int page) {

		// Load-more uses the PRODUCTLIST URL with the product id and the page number, not the
		// refresh URL.
		client.get(String.format(GlobConsts.PRODUCTLIST, productid, page), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

				JSONObject jsonObject;
				try {
					String result = new String(responseBody);
					jsonObject = new JSONObject(result);
					object = jsonObject;
					// An empty posts array means there are no more pages: loading stops and no
					// message is sent.
					if (object.getJSONArray("posts").length()==0) {
						listview_classify.stopLoad();
						return;
					}
					// If parsing throws partway through, the posts already appended stay, and
					// message 1 is still sent.
					getMoreDaily(object); // 获取更多数据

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
				
				// A failed page toasts, stops the indicators and steps count back, so the next
				// load-more asks for the same page again.
				count-=1;
				ToastUtils.show(MakeupMovie.this, "网络异常");
				onLoad();
				
			}
		});
	}

	protected void getMoreDaily(JSONObject Obj) {

		try {
			// Each post is built through setters and appended straight to the adapter list;
			// makeMovieAdapter must already exist from message 0.
			int size = Obj.getJSONArray("posts").length();

			for (int i = 0; i < size; i++) {
				DailyAll daily = new DailyAll();
				daily.setId(Obj.getJSONArray("posts").getJSONObject(i)
						.getString("id"));
				daily.setTitle(Obj.getJSONArray("posts").getJSONObject(i)
						.getString("title"));
				daily.setPageview(Obj.getJSONArray("posts").getJSONObject(i)
						.getString("pageview"));
				daily.setPoster640X360(Obj.getJSONArray("posts").getJSONObject(i)
						.getString("poster640_360"));
				daily.setAuthorId(Obj.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("id"));
				daily.setAvatar(Obj.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("avatar"));
				daily.setNickname(Obj.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("nickname"));
				daily.setRole(Obj.getJSONArray("posts").getJSONObject(i)
						.getJSONObject("author").getString("role"));
				daily.setTag(Obj.getJSONArray("posts").getJSONObject(i)
						.getString("tag"));

				makeMovieAdapter.addMoreDaily(daily);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
