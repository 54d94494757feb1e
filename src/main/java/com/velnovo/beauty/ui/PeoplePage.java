/*
 * Shows one author's profile as a single scrolling list: a header row with the author's cover,
 * avatar, counts and a follow toggle, followed by that author's posts. getUrl reads the author id
 * from the launching Intent, sets up the HTTP client, image loader and follow store, and builds
 * the first-page URL. event, getData and addItems parse responses into the shared listauthors,
 * listposts and object fields, then post numbered messages to handler. The handler builds the view
 * and adapter or refreshes them. getData writes each successful response to a file on external
 * storage and reads that file back when a request fails. The follow button updates the screen at
 * once; the server and the local follow store change only when the request's callback runs.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.PeoplePageAuthor;
import com.velnovo.beauty.bean.PeoplePagePosts;
import com.velnovo.beauty.biz.AttentionDBManager;
import com.velnovo.beauty.biz.AttentionInfo;
import com.velnovo.beauty.util.CacheUtils;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.JsonTools;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the pull-to-refresh and load-more listener for its own list view, and as the click
 * listener for the back button.
 */
public class PeoplePage extends BaseActivity implements FirstPageListview.IFirstPageListviewListener,View.OnClickListener{
	/**
	 * A new instance is assigned each time message 0 arrives with author data; getMorePosts and
	 * message 4 always act on the current one.
	 */
	PPAdapter ppAdapter;
	/**
	 * Comes from the "authorObj" extra in getUrl and is used in every post URL and in the name of
	 * the cache file.
	 */
	private String authorId;
	private AsyncHttpClient client;
	private FirstPageListview lv_peoplepage;
	/**
	 * The last parsed response. Only getData and addItems assign it; event parses into a local
	 * variable and leaves this field alone.
	 */
	private JSONObject object;
	private List<PeoplePageAuthor> listauthors;
	private List<PeoplePagePosts> listposts;
	/**
	 * Created in getUrl, so getUrl must run before the header row is bound or a follow click is
	 * handled.
	 */
	private AttentionDBManager dbManager;
	/**
	 * deleAttention stores the result of JsonTools.getCancel here on its failure path, and in
	 * canclestatus on its success path.
	 */
	private String addstatus;
	private String canclestatus;
	private String likestatu;
	/**
	 * Created during activity construction, so it runs on the main thread. Message 0 means
	 * first-page data is ready, 2 means an unfollow call finished and 4 means more posts were
	 * appended. Codes 1 and 3 are accepted but do nothing.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// An empty or null author list means parsing failed, so no list is built. On the
				// first load lv_peoplepage is still null because setupView has not run, which is
				// why onLoad is guarded.
				if (listauthors == null || listauthors.isEmpty()) {
					if (lv_peoplepage != null) onLoad();
					break;
				}
				// setupView must come first because it looks up lv_peoplepage and reads
				// listauthors.get(0), which the guard above proves exists.
				setupView();
				// A refresh builds a fresh adapter from the newly parsed lists, which drops any
				// pages that load-more had appended.
				ppAdapter = new PPAdapter(PeoplePage.this,object, listauthors,listposts);
				lv_peoplepage.setAdapter(ppAdapter);
				onLoad();
				break;
			case 1:
				break;
			case 2:
				// Sent after an unfollow call. It only clears the load-more footer; the header has
				// already been updated by the click.
				lv_peoplepage.stopLoadMore();
				break;
			case 3:
				break;
			case 4:
				// By now getMorePosts has already added the new posts to the adapter's list on the
				// HTTP callback, so only a redraw is needed.
				ppAdapter.notifyDataSetChanged();
				onLoad();
				break;
			default:
				break;
			}
		};
	};
	private ImageView imageView;
	private LinearLayout progress_ll;
	private AnimationDrawable ad;

	private Button btn_back;
	/**
	 * Does nothing here; views are found later in setupView, once data has arrived.
	 */
	@Override
	public void init() {
		
	}

	/**
	 * The parameter holds JSON response text, not a URL. On a JSONException the lists stay
	 * unchanged and no message is sent.
	 */
	@Override
	public void event(String url, int status) {
		try {
			JSONObject jobj = new JSONObject(url);
			listauthors = getAuthor(jobj);
			listposts = getPosts(jobj);
			Message msg = new Message();
			msg.what = 0;
			handler.sendMessage(msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gives the layout resource for this screen.
	 */
	@Override
	public int getId() {
		return R.layout.peoplepage;
	}

	/**
	 * Reassigned by getTopView and by the follow click with the rows dbManager.searchData returns
	 * for the author id.
	 */
	private ArrayList<AttentionInfo>infoList;
	private TextView tv_head;
	/**
	 * The "people" extra. Whether it contains "First" decides which of two analytics event names
	 * brackets this screen's lifetime.
	 */
	private String people;
	/**
	 * Besides returning the URL, this reads the extras, starts the analytics event and creates
	 * client, the ImageLoader setup and dbManager. getData, addItems and the header binding all
	 * depend on these.
	 */
	@Override
	public String getUrl() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		authorId = bundle.getString("authorObj");
		people = bundle.getString("people");
		// onDestroy makes the same test so that it ends the same event name begun here. The two
		// blocks must stay in step.
		if(!TextUtils.isEmpty(people)){
			if(people.contains("First")){
				MobclickAgent.onEventBegin(this, "authorclick");
			}else{
				MobclickAgent.onEventBegin(this, "postauthorclick");
			}
		}
		client = new AsyncHttpClient();
		// Initialises the shared ImageLoader singleton with the library's default configuration
		// for this context.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		dbManager = new AttentionDBManager(this);
		return String.format("http://api.example/beauty/data.php?method=mypost&userid=%s", authorId);
	}
	/**
	 * Ends the analytics event chosen in getUrl before the normal teardown.
	 */
	@Override
	protected void onDestroy() {
		if(!TextUtils.isEmpty(people)){
			if(people.contains("First")){
				MobclickAgent.onEventEnd(this, "authorclick");
			}else{
				MobclickAgent.onEventEnd(this, "postauthorclick");
			}
		}
		
		super.onDestroy();
	}

	/**
	 * Gives the cache key, "PEOPLEPAGE" followed by the author id. For an id of 57 the key is
	 * "PEOPLEPAGE57", the same file name getData writes under ".Imageloader/json/".
	 */
	@Override
	public String getSavaUrl() {
		String authorid = "PEOPLEPAGE";
		return authorid +authorId;	
	}
	/**
	 * Clears both list indicators and stamps the refresh time as local "yyyy-MM-dd HH:mm:ss".
	 * Callers must ensure lv_peoplepage is non-null.
	 */
	protected void onLoad() {
		lv_peoplepage.stopRefresh();
		lv_peoplepage.stopLoadMore();
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = String.valueOf(format.format(date));
		lv_peoplepage.setRefreshTime(now);
	}
	/**
	 * Fetches the first page again for a refresh. A 200 response is cached and parsed. A failure
	 * falls back to the cached file. If that file is empty, it shows a toast and returns before
	 * sending message 0.
	 */
	private void getData() {
		client.get(String.format("http://api.example/beauty/data.php?method=mypost&userid=%s", authorId), new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						// A success with another status skips parsing but still sends message 0,
						// so the handler rebuilds from the lists already held.
						if (statusCode==200) {
							String str;
							try {
								str = new String(responseBody);
								// The raw body is written before parsing, so even a body that
								// later fails to parse replaces the cached copy.
								WriteJsonObject.saveFile(str, Environment
										.getExternalStorageDirectory()
										+ "/.Imageloader/json/"
										+ "PEOPLEPAGE" + authorId);
								object = new JSONObject(str);
								listauthors = getAuthor(object);
								listposts = getPosts(object);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// Sent even after a parse exception. The handler then decides from
						// whatever listauthors holds at that point.
						Message msg = new Message();
						msg.what = 0;
						handler.sendMessage(msg);
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
						String failJson;
						try {
							failJson = WriteJsonObject.readFile(Environment
									.getExternalStorageDirectory()
									+ "/.Imageloader/json/"
									+ "PEOPLEPAGE" + authorId);
							// With no network and no cached copy there is nothing to show, so the
							// page stays as it was.
							if(TextUtils.isEmpty(failJson)){
								ToastUtils.show(PeoplePage.this,"网络异常");
								return;
							}
							object = new JSONObject(failJson);
							listauthors = getAuthor(object);
							listposts = getPosts(object);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Message msg = new Message();
						msg.what = 0;
						handler.sendMessage(msg);
					}
				});
	}
	
	/**
	 * Reads each element of the "posts" array into a PeoplePagePosts. A missing key throws, and
	 * the exception is caught, so the list keeps only the posts parsed before the failure. For
	 * example, if the third post lacks "pageview", two posts are returned; if "posts" itself is
	 * missing, the list is empty. The result is never null.
	 */
	protected List<PeoplePagePosts> getPosts(JSONObject json) {
		List<PeoplePagePosts> listposts=null;
		try {
			listposts = new ArrayList<PeoplePagePosts>();
			int size = json.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				String id = json.getJSONArray("posts").getJSONObject(i).getString("id").toString();
				String title = json.getJSONArray("posts").getJSONObject(i).getString("title").toString();
				String content = json.getJSONArray("posts").getJSONObject(i).getString("content").toString();
				String category = json.getJSONArray("posts").getJSONObject(i).getString("category").toString();
					// post_parent_title is read only when the category equals "话题"; every other
					// post keeps null here.
					String category1 = null;
					if ("话题".equals(category)) {
						category1 = json.getJSONArray("posts").getJSONObject(i).getString("post_parent_title").toString();
					}
				String poster = json.getJSONArray("posts").getJSONObject(i).getString("poster").toString();
				String datetime = json.getJSONArray("posts").getJSONObject(i).getString("datetime").toString();
				String pageview = json.getJSONArray("posts").getJSONObject(i).getString("pageview").toString();
				String comment_count = json.getJSONArray("posts").getJSONObject(i).getString("comment_count").toString();
				// The image URLs are kept as JSON array text and parsed again in getView.
				String image1 = json.getJSONArray("posts").getJSONObject(i).getJSONArray("image").toString();
				String post_parent = json.getJSONArray("posts").getJSONObject(i).getString("post_parent").toString();
				listposts.add(new PeoplePagePosts(id, title, poster, datetime, category, pageview, comment_count, image1,category1,content,post_parent));
			}
			return listposts;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listposts;
	}

	/**
	 * Builds a one-element list from the "author" object. If any field is missing, the caught
	 * exception leaves the list empty, and the handler treats that as no data.
	 */
	protected List<PeoplePageAuthor> getAuthor(JSONObject obj) {
		List<PeoplePageAuthor> listauthors = null;
		try {
			listauthors = new ArrayList<PeoplePageAuthor>();
			String id = obj.getJSONObject("author").getString("id").toString();
			String nickname = obj.getJSONObject("author").getString("nickname").toString();
			String description = obj.getJSONObject("author").getString("description").toString();
			String avatar = obj.getJSONObject("author").getString("avatar").toString();
			String role = obj.getJSONObject("author").getString("role").toString();
			String poster = obj.getJSONObject("author").getString("poster").toString();
			String favorite_count = obj.getJSONObject("author").getString("favorite_count").toString();
			String follow_count = obj.getJSONObject("author").getString("follow_count").toString();
			String followme_count = obj.getJSONObject("author").getString("followme_count").toString();
			listauthors.add(new PeoplePageAuthor(id, nickname, description, avatar, role, poster, favorite_count, follow_count, followme_count));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listauthors;
	}
	
	/**
	 * Runs on every message 0 that carries data, so the listener and the back-button wiring are
	 * applied again each refresh.
	 */
	private void setupView() {
		lv_peoplepage = (FirstPageListview) findViewById(R.id.lv_peoplepage);
		lv_peoplepage.setPullLoadEnable(true);
		lv_peoplepage.setFirstPageListviewListener(this);
		
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		
		tv_head = (TextView) findViewById(R.id.tv_head);
		SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
		// With no stored login the id is "", which cannot equal a non-empty author id, so the
		// title falls back to the author's nickname.
		String userid = preferences.getString("id", "");
		if(userid.equals(listauthors.get(0).getId())){
			tv_head.setText(getResources().getString(R.string.mypeoplepage));
		}else{
			tv_head.setText(listauthors.get(0).getNickname());
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;

		default:
			break;
		}
	}
	/**
	 * Row 0 is the author header and rows 1 to n show listposts at index position-1, so both the
	 * row count and the post lookups are shifted by one.
	 */
	class PPAdapter extends BaseAdapter{

		private final int TYPE_COUNT=2;
		Context context;
		LayoutInflater inflater;
		private List<PeoplePagePosts> listposts;
		private List<PeoplePageAuthor> listauthors;
		JSONObject object;

		/**
		 * A null post list becomes an empty one so the header row still appears. When the list is
		 * non-null it is the same object as the activity's listposts, so addMorePosts grows that
		 * field as well.
		 */
		public PPAdapter(Context context, JSONObject object,List<PeoplePageAuthor> listauthors,List<PeoplePagePosts> listposts) {
			this.context = context;
			this.object = object;
			this.inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if(listposts==null){
				this.listposts = new ArrayList<PeoplePagePosts>();
			}else{
				this.listposts = listposts;
			}
			this.listauthors = listauthors;	
		}
		
		public void addMorePosts(PeoplePagePosts posts) {
			listposts.add(posts);
		}
		

		@Override
		public int getCount() {
			// The extra 1 is the header row; 5 posts give 6 rows.
			return listposts.size()+1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			// Header and the first post both report id 0, because a post row's id is its index in
			// listposts.
			return (position == 0) ? 0 : position - 1 ;
		}
		@Override
		public int getViewTypeCount() {
			return TYPE_COUNT;
		}
		@Override
		public int getItemViewType(int position) {
			// Type 1 is the header and type 0 is a post, so the list recycles the two layouts
			// separately.
			return (position > 0) ? 0 : 1;
		}
		
		@SuppressLint("UseValueOf")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(position==0){
				convertView = getTopView(convertView);
			}else{
				// Converts the row position to an index in listposts, since row 0 is the header.
				final int postIndex = new Integer(position -1);
				ViewHolder holder = null;
				// A recycled view is reused only if it was built for this same post index.
				// Otherwise the row is inflated again, which also lets it switch between the photo
				// and video layouts.
				if (convertView == null||((ViewHolder)convertView.getTag()).flag!=postIndex) {
					holder = new ViewHolder();
					holder.flag = postIndex;
					try {
						// With a width of 1080, the video image gets 1080/16*9 = 67*9 = 603
						// because of integer division, and each thumbnail gets (1080-28)/3 = 350
						// square.
						int width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth(); 
						LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(width,
								width/16*9);
						LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams((width-28)/3,(width-28)/3);
						
						String posterUrl = listposts.get(postIndex).getPoster();
						// A poster value that is empty or the text "null" selects the photo layout
						// with up to three thumbnails; any other value selects the video layout
						// showing that poster.
						if(posterUrl.equals("")||posterUrl.equals("null")||posterUrl=="null"){
							convertView = LayoutInflater.from(context).inflate(R.layout.people_page_item_list_item_photo,null);
							holder.people_page_item_list_item_photo_linear = (LinearLayout) convertView.findViewById(R.id.people_page_item_list_item_photo_linear);
							holder.people_page_item_list_item_circleview = (CircleImageView) convertView.findViewById(R.id.people_page_item_list_item_circleview);
							holder.people_page_item_list_item_name = (TextView) convertView.findViewById(R.id.people_page_item_list_item_name);
							holder.people_page_item_list_item_time = (TextView) convertView.findViewById(R.id.people_page_item_list_item_time);
							holder.people_page_item_list_item_delete_btn = (ImageButton) convertView.findViewById(R.id.people_page_item_list_item_delete_btn);
							holder.people_page_item_list_item_title = (TextView) convertView.findViewById(R.id.people_page_item_list_item_title);
							holder.people_page_item_list_item_topic = (Button) convertView.findViewById(R.id.people_page_item_list_item_topic);
							holder.people_page_item_list_item_linearlayout = (LinearLayout) convertView.findViewById(R.id.people_page_item_list_item_linearlayout);
							holder.people_page_item_list_item_playcount = (TextView) convertView.findViewById(R.id.people_page_item_list_item_playcount);
							holder.people_page_item_list_item_commentcount = (TextView) convertView.findViewById(R.id.people_page_item_list_item_commentcount);
							// Only the photo layout fills the three image fields and the
							// photo_linear field. The video layout leaves them null, and later
							// null checks depend on that.
							holder.people_page_item_list_item_image1 = (ImageView) convertView.findViewById(R.id.people_page_item_list_item_image1);
							holder.people_page_item_list_item_image2 = (ImageView) convertView.findViewById(R.id.people_page_item_list_item_image2);
							holder.people_page_item_list_item_image3 = (ImageView) convertView.findViewById(R.id.people_page_item_list_item_image3);
							holder.people_page_item_list_item_image1.setLayoutParams(params_1);
							holder.people_page_item_list_item_image2.setLayoutParams(params_1);
							holder.people_page_item_list_item_image3.setLayoutParams(params_1);
						}else{
							convertView = LayoutInflater.from(context).inflate(R.layout.people_page_item_list_item_video,null);
							holder.people_page_item_list_item_circleview = (CircleImageView) convertView.findViewById(R.id.people_page_item_list_item_circleview);
							holder.people_page_item_list_item_name = (TextView) convertView.findViewById(R.id.people_page_item_list_item_name);
							holder.people_page_item_list_item_time = (TextView) convertView.findViewById(R.id.people_page_item_list_item_time);
							holder.people_page_item_list_item_delete_btn = (ImageButton) convertView.findViewById(R.id.people_page_item_list_item_delete_btn);
							holder.people_page_item_list_item_title = (TextView) convertView.findViewById(R.id.people_page_item_list_item_title);
							holder.people_page_item_list_item_topic = (Button) convertView.findViewById(R.id.people_page_item_list_item_topic);
							holder.people_page_item_list_item_linearlayout = (LinearLayout) convertView.findViewById(R.id.people_page_item_list_item_linearlayout);
							holder.people_page_item_list_item_playcount = (TextView) convertView.findViewById(R.id.people_page_item_list_item_playcount);
							holder.people_page_item_list_item_commentcount = (TextView) convertView.findViewById(R.id.people_page_item_list_item_commentcount);
							holder.people_page_item_list_item_videoimg = (ImageView) convertView.findViewById(R.id.people_page_item_list_item_videoimg);
							holder.people_page_item_list_item_videoimg.setLayoutParams(params);
						}
						
						// The holder, with its flag, is stored on the view so the reuse test above
						// can read it when the view is recycled.
						convertView.setTag(holder);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				
				try {
					
					// Binding runs for both new and reused views. The same poster test decides
					// which layout's fields to fill.
					final String posterUrl = listposts.get(postIndex).getPoster();
					if(posterUrl.equals("")||posterUrl.equals("null")||posterUrl=="null"){
						String image = listposts.get(postIndex).getImage();
						// Parses the JSON array text that getPosts or getMorePosts stored.
						JSONArray array = new JSONArray(image);
						if(holder.people_page_item_list_item_image1!= null&&holder.people_page_item_list_item_image2 != null&&holder.people_page_item_list_item_image1 != null){
							// The array length decides how many of the three thumbnails are
							// visible. Arrays longer than three show only their first three URLs.
							if(array.length()==0){
								holder.people_page_item_list_item_image1.setVisibility(View.GONE);
								holder.people_page_item_list_item_image2.setVisibility(View.GONE);
								holder.people_page_item_list_item_image3.setVisibility(View.GONE);
							}else if(array.length()==1){
								if(holder.people_page_item_list_item_image1 != null){
									holder.people_page_item_list_item_image1.setVisibility(View.VISIBLE);
									String imgurl = array.getString(0);
									ImageLoader.getInstance().displayImage(StringUrlUtils.getStringUrl(imgurl), holder.people_page_item_list_item_image1, PictureOption.getSimpleOptions16x9());
								}
								holder.people_page_item_list_item_image2.setVisibility(View.GONE);
								holder.people_page_item_list_item_image3.setVisibility(View.GONE);
							}else if(array.length()==2){
								holder.people_page_item_list_item_image1.setVisibility(View.VISIBLE);
								holder.people_page_item_list_item_image2.setVisibility(View.VISIBLE);
								holder.people_page_item_list_item_image3.setVisibility(View.GONE);
								String imgurl = array.getString(0);
								ImageLoader.getInstance().displayImage(StringUrlUtils.getStringUrl(imgurl), holder.people_page_item_list_item_image1, PictureOption.getSimpleOptions16x9());
								String imgurl1 = array.getString(1);
								ImageLoader.getInstance().displayImage(StringUrlUtils.getStringUrl(imgurl1), holder.people_page_item_list_item_image2, PictureOption.getSimpleOptions16x9());
							}else{
								holder.people_page_item_list_item_image1.setVisibility(View.VISIBLE);
								holder.people_page_item_list_item_image2.setVisibility(View.VISIBLE);
								holder.people_page_item_list_item_image3.setVisibility(View.VISIBLE);
								String imgurl1 = array.getString(0);
								ImageLoader.getInstance().displayImage(StringUrlUtils.getStringUrl(imgurl1), holder.people_page_item_list_item_image1, PictureOption.getSimpleOptions16x9());
								String imgurl2 = array.getString(1);
								ImageLoader.getInstance().displayImage(StringUrlUtils.getStringUrl(imgurl2), holder.people_page_item_list_item_image2, PictureOption.getSimpleOptions16x9());
								String imgurl3 = array.getString(2);
								ImageLoader.getInstance().displayImage(StringUrlUtils.getStringUrl(imgurl3), holder.people_page_item_list_item_image3, PictureOption.getSimpleOptions16x9());
							}
						}
						// Every post shows the page's single author, so the avatar and name always
						// come from listauthors.get(0).
						String avartar = StringUrlUtils.getStringUrl(listauthors.get(0).getAvatar());
						ImageLoader.getInstance().displayImage(avartar, holder.people_page_item_list_item_circleview, PictureOption.getSimpleOptions());
						String name = listauthors.get(0).getNickname();
						holder.people_page_item_list_item_name.setText(name);
						String datetime = TimeFormat.getStandardDate(listposts.get(postIndex).getDatetime());
						holder.people_page_item_list_item_time.setText(datetime);
						String title = listposts.get(postIndex).getTitle();
						if(holder.people_page_item_list_item_topic != null){
							holder.people_page_item_list_item_topic.setVisibility(View.GONE);
							// Shows the content instead of the title for the "话题" category, and
							// also for any category that is a substring of "问答区", including the
							// empty string.
							if("话题".equals(listposts.get(postIndex).getCategory())||"问答区".contains(listposts.get(postIndex).getCategory())){
								title=listposts.get(postIndex).getContent();
								if ("话题".equals(listposts.get(postIndex).getCategory())) {
									holder.people_page_item_list_item_topic.setVisibility(View.VISIBLE);
									// A parent title of "X" with content "Y" gives the title
									// "#X#Y" and a topic button that reads "#X#".
									title = "#"+listposts.get(postIndex).getPost_parent_title()+"#" + listposts.get(postIndex).getContent();
									holder.people_page_item_list_item_topic.setText("#"+listposts.get(postIndex).getPost_parent_title()+"#");
								}
							}
							// The listener is set even when the button is hidden. It opens the
							// list screen, passing the post's post_parent as pieId and its
							// category as pieName.
							holder.people_page_item_list_item_topic.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String pieId = listposts.get(postIndex).getPost_parent();
									String pieName = listposts.get(postIndex).getCategory();
									Intent intent = new Intent(context,SNSBeautyBondListActivity.class);
									Bundle bundle = new Bundle();
									bundle.putString("pieName",pieName);
									bundle.putString("pieId",pieId);
									intent.putExtras(bundle);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
								}
							});
						}
						
						holder.people_page_item_list_item_title.setText(title);
						String pageview = listposts.get(postIndex).getPageview();
						holder.people_page_item_list_item_playcount.setText(pageview+"次浏览");
						String comment_count = listposts.get(postIndex).getComment_count();
						holder.people_page_item_list_item_commentcount.setText(comment_count+"条评论");
						// Both branches hide the delete button, so it stays hidden whatever role
						// is stored.
						SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
						String role = preferences.getString("role", "");
						if (role.equals("author") || role.equals("editor")) {
							holder.people_page_item_list_item_delete_btn.setVisibility(View.GONE);
						} else {
							holder.people_page_item_list_item_delete_btn.setVisibility(View.GONE);
						}
						

						// Only the photo layout has this container. Tapping it opens the post's
						// content screen, using the post's own id as pieId.
						if(holder.people_page_item_list_item_photo_linear != null){
							holder.people_page_item_list_item_photo_linear.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String pieId = listposts.get(postIndex).getId();
									String pieName = listposts.get(postIndex).getCategory();
									Intent intent = new Intent(context,SNSPieItemContentActivity.class);
									Bundle bundle = new Bundle();
									bundle.putString("pieName",pieName);
									bundle.putString("pieId",pieId);
									intent.putExtras(bundle);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
								}
							});
						}
						
					}else{
						if(holder.people_page_item_list_item_videoimg != null){
							ImageLoader.getInstance().displayImage(StringUrlUtils.getStringUrl(posterUrl), holder.people_page_item_list_item_videoimg, PictureOption.getSimpleOptions16x9());
							holder.people_page_item_list_item_videoimg.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The post id must parse as an int. If it does not, the
									// exception is caught and no screen opens.
									int videoId;
									try {
										videoId = Integer.parseInt(listposts.get(postIndex).getId());
										String title = listposts.get(postIndex).getTitle();
										Intent intent = new Intent(context, PlayAllActivity.class);
										Bundle bundle = new Bundle();
										bundle.putInt("id", videoId);
										bundle.putString("title", title);
										intent.putExtras(bundle);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}
									
								}
							});
						}
						String avartar = StringUrlUtils.getStringUrl(listauthors.get(0).getAvatar());
						ImageLoader.getInstance().displayImage(avartar, holder.people_page_item_list_item_circleview, PictureOption.getSimpleOptions());
						String name = listauthors.get(0).getNickname();
						holder.people_page_item_list_item_name.setText(name);
						String datetime = TimeFormat.getStandardDate(listposts.get(postIndex).getDatetime());
						holder.people_page_item_list_item_time.setText(datetime);
						String title = listposts.get(postIndex).getTitle();
						// An empty title hides the title view, so video posts without a title take
						// up no space for it.
						if(!title.equals("")){
							holder.people_page_item_list_item_title.setText(title);
						}else{
							holder.people_page_item_list_item_title.setVisibility(View.GONE);
						}
						String pageview = listposts.get(postIndex).getPageview();
						holder.people_page_item_list_item_playcount.setText(pageview+"次浏览");
						String comment_count = listposts.get(postIndex).getComment_count();
						holder.people_page_item_list_item_commentcount.setText(comment_count+"条评论");
						SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
						String role = preferences.getString("role", "");
						if (role.equals("author") || role.equals("editor")) {
							holder.people_page_item_list_item_delete_btn.setVisibility(View.GONE);
						} else {
							holder.people_page_item_list_item_delete_btn.setVisibility(View.GONE);
						}
					}
					
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				
				
			}
			return convertView;
		}

		/**
		 * Inflates the header once and keeps its holder in the activity field holderTop, which the
		 * follow click also updates. Every call binds the current author data again, so
		 * notifyDataSetChanged refreshes the follow state from dbManager.
		 */
		private View getTopView(View convertView) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.people_page_item_top, null);
				int width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth(); 
				// With a width of 1080 the cover height is (int)(1080/1.76) = 613.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int)(width/1.76));
				holderTop = new ViewHolderTop();
				holderTop.people_page_item_top_photo = (ImageView) convertView.findViewById(R.id.people_page_item_top_photo);
				holderTop.people_page_item_top_photo.setLayoutParams(params);
				holderTop.people_page_item_top_circle = (CircleImageView)convertView.findViewById(R.id.people_page_item_top_circle);
				
				holderTop.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				// Opens PeopleInformation only when the stored user id equals the author's id,
				// meaning this is the viewer's own page.
				holderTop.people_page_item_top_circle.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
						String userid = user.getString("id", "");
						if(userid.equals(listauthors.get(0).getId())){
							Intent intent = new Intent(context,PeopleInformation.class);
							context.startActivity(intent);
						}
					}
				});
				holderTop.people_page_item_top_attention_add_linearlayout = (LinearLayout) convertView.findViewById(R.id.people_page_item_top_attention_add_linearlayout);
				holderTop.people_page_item_top_attention_add_iv = (ImageView) convertView.findViewById(R.id.people_page_item_top_attention_add_iv);
				holderTop.people_page_item_top_attention_add_btn = (Button)convertView.findViewById(R.id.people_page_item_top_attention_add_btn);
				
				holderTop.people_page_item_top_decription = (TextView) convertView.findViewById(R.id.people_page_item_top_decription);
				holderTop.people_page_item_top_attentioncount = (TextView) convertView.findViewById(R.id.people_page_item_top_attentioncount);
				holderTop.people_page_item_top_fanscount = (TextView) convertView.findViewById(R.id.people_page_item_top_fanscount);
				holderTop.people_page_item_top_favoritescount = (TextView)convertView.findViewById(R.id.people_page_item_top_favoritescount);
				convertView.setTag(holderTop);
			} else {
				holderTop = (ViewHolderTop) convertView.getTag();
			}
			
			try {
				
				SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
				final String userid = user.getString("id", "");
				final String nickname = listauthors.get(0).getNickname();
				// Hides the follow control on the viewer's own page and for two fixed author ids.
				// Nothing in this method makes it visible again.
				if(userid.equals(listauthors.get(0).getId())){
					holderTop.people_page_item_top_attention_add_linearlayout.setVisibility(View.GONE);
				}else if("481".equals(listauthors.get(0).getId())){
					holderTop.people_page_item_top_attention_add_linearlayout.setVisibility(View.GONE);
				}else if("482".equals(listauthors.get(0).getId())){
					holderTop.people_page_item_top_attention_add_linearlayout.setVisibility(View.GONE);
				}
				holderTop.tv_name.setText(nickname);
				String posterUrl = StringUrlUtils.getStringUrl(listauthors.get(0).getPoster());
				ImageLoader.getInstance().displayImage(posterUrl, holderTop.people_page_item_top_photo, PictureOption.getSimpleOptions16x9());
				
				String avartarUrl = StringUrlUtils.getStringUrl(listauthors.get(0).getAvatar());
				ImageLoader.getInstance().displayImage(avartarUrl, holderTop.people_page_item_top_circle, PictureOption.getSimpleOptions());
				// Binding again replaces the listener set at inflation with one that does the same
				// thing.
				holderTop.people_page_item_top_circle.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
						String userid = user.getString("id", "");
						if(userid.equals(listauthors.get(0).getId())){
							Intent intent = new Intent(context,PeopleInformation.class);
							context.startActivity(intent);
						}
					}
				});
				
				String decription = listauthors.get(0).getDescription();
				holderTop.people_page_item_top_decription.setText(decription);
				String attentioncount = listauthors.get(0).getFollow_count();
				holderTop.people_page_item_top_attentioncount.setText(attentioncount);
				String fanscount = listauthors.get(0).getFollowme_count();
				holderTop.people_page_item_top_fanscount.setText(fanscount);
				String favoritescount = listauthors.get(0).getFavorite_count();
				holderTop.people_page_item_top_favoritescount.setText(favoritescount);
				
				
				// The author's rows in dbManager decide the button style. With no rows the button
				// shows the not-followed style. With rows, each row is styled in turn, so the last
				// row decides the result.
				infoList=new ArrayList<AttentionInfo>();
				final String authorid = listauthors.get(0).getId();
				infoList = dbManager.searchData(authorid);
				if(infoList.size()== 0){
					holderTop.people_page_item_top_attention_add_btn.setText("加关注");
					holderTop.people_page_item_top_attention_add_btn.setTextColor(Color.rgb(141, 141, 141));
					holderTop.people_page_item_top_attention_add_linearlayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape4));
					holderTop.people_page_item_top_attention_add_iv.setBackgroundResource(R.drawable.attention_add_btn);
				}else{
					for (AttentionInfo info : infoList) {
						if (authorid.equals(info.id)) {
							holderTop.people_page_item_top_attention_add_btn.setText("已关注");
							holderTop.people_page_item_top_attention_add_btn.setTextColor(Color.rgb(243, 108, 151));
							holderTop.people_page_item_top_attention_add_linearlayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape4_1));
							holderTop.people_page_item_top_attention_add_iv.setBackgroundResource(R.drawable.yiguanzhu);
						} else {
							holderTop.people_page_item_top_attention_add_btn.setText("加关注");
							holderTop.people_page_item_top_attention_add_btn.setTextColor(Color.rgb(141, 141, 141));
							holderTop.people_page_item_top_attention_add_linearlayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape4));
							holderTop.people_page_item_top_attention_add_iv.setBackgroundResource(R.drawable.attention_add_btn);
						}
					}
				}
				
				// Requires a stored user id. The follow store is queried again at click time. With
				// no row for the author, it follows and adds one to the fans count and the cached
				// "attentioncount". With rows, a matching row unfollows and a non-matching row
				// follows. The screen changes at once, but the store changes only when each
				// request succeeds.
				holderTop.people_page_item_top_attention_add_btn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						boolean l1 = true;
						if(userid.equals("")){
							// The literal 1 is the value of Toast.LENGTH_LONG.
							Toast.makeText(context, "请登录", 1).show();
						}else{
							infoList = new ArrayList<AttentionInfo>();
							infoList = dbManager.searchData(authorid);
							if(infoList.size()== 0){
								addAttention(userid, authorid, nickname);
								holderTop.people_page_item_top_attention_add_linearlayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape4_1));
								holderTop.people_page_item_top_attention_add_iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.yiguanzhu));
								holderTop.people_page_item_top_attention_add_btn.setText("已关注");
								// Works from the displayed fans count: "12" becomes "13".
								holderTop.people_page_item_top_fanscount.setText(String.valueOf(Integer.parseInt(holderTop.people_page_item_top_fanscount.getText().toString())+1));
								int attcount=CacheUtils.getInt(getApplicationContext(), "attentioncount", 0);
								CacheUtils.putInt(getApplicationContext(), "attentioncount", ++attcount);
								holderTop.people_page_item_top_attention_add_btn.setTextColor(Color.rgb(243, 108, 151));
							}else{
								for(AttentionInfo info : infoList){
									if(authorid.equals(info.id)){

										deleAttention(userid, authorid,nickname);
										holderTop.people_page_item_top_attention_add_linearlayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape4));
										holderTop.people_page_item_top_attention_add_iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.attention_add_btn));
										holderTop.people_page_item_top_fanscount.setText(String.valueOf(Integer.parseInt(holderTop.people_page_item_top_fanscount.getText().toString())-1));
										holderTop.people_page_item_top_attention_add_btn.setText("加关注");
										holderTop.people_page_item_top_attention_add_btn.setTextColor(Color.rgb(141, 141, 141));
										int attcount=CacheUtils.getInt(getApplicationContext(), "attentioncount", 0);
										// l1 lets the cached attentioncount change at most once
										// per click, even if several rows are looped over.
										if(l1){
											CacheUtils.putInt(getApplicationContext(), "attentioncount", --attcount);
											l1 = false;
										}
										
									}else{

										addAttention(userid, authorid, nickname);
										holderTop.people_page_item_top_fanscount.setText(String.valueOf(Integer.parseInt(holderTop.people_page_item_top_fanscount.getText().toString())+1));
										holderTop.people_page_item_top_attention_add_iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.yiguanzhu));
										holderTop.people_page_item_top_attention_add_btn.setText("已关注");
										holderTop.people_page_item_top_attention_add_btn.setTextColor(Color.rgb(243, 108, 151));
										int attcount=CacheUtils.getInt(getApplicationContext(), "attentioncount", 0);
										if(l1){
											CacheUtils.putInt(getApplicationContext(), "attentioncount", ++attcount);
											l1 = false;
										}
									}
								}
							}
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		
			return convertView;
		}
		/**
		 * flag records the post index the view was built for, which getView compares before
		 * reusing it.
		 */
		class ViewHolder{
			LinearLayout people_page_item_list_item_photo_linear;
			int flag;
			CircleImageView people_page_item_list_item_circleview;
			TextView people_page_item_list_item_name;
			TextView people_page_item_list_item_time;
			ImageButton people_page_item_list_item_delete_btn;
			TextView people_page_item_list_item_title;
			Button people_page_item_list_item_topic;
			LinearLayout people_page_item_list_item_linearlayout;
			TextView people_page_item_list_item_playcount;
			TextView people_page_item_list_item_commentcount;
			ImageView people_page_item_list_item_videoimg;
			ImageView people_page_item_list_item_image1;
			ImageView people_page_item_list_item_image2;
			ImageView people_page_item_list_item_image3;
		}
		class ViewHolderTop{
			ImageView people_page_item_top_photo;
			
			CircleImageView people_page_item_top_circle;
			TextView tv_name;
			LinearLayout people_page_item_top_attention_add_linearlayout;
			ImageView people_page_item_top_attention_add_iv;
			Button people_page_item_top_attention_add_btn;
			LinearLayout people_page_item_top_discussion_group_linearlayout;
			ImageView people_page_item_top_discussion_group_iv;
			Button people_page_item_top_discussion_group_btn;
			TextView people_page_item_top_decription;
			TextView people_page_item_top_attentioncount;
			TextView people_page_item_top_fanscount;
			TextView people_page_item_top_favoritescount;
		}
		/**
		 * Sends the unfollow request. On success it caches the body as "CANCELatten", stores the
		 * getCancel result and deletes the local row even if parsing failed. On failure it reads
		 * the cached body and redraws, so the header rebinds from the store, which still holds the
		 * row. Both paths send message 2.
		 */
		protected void deleAttention(String userid, final String id, String nickname) {
			client.get(String.format("http://api.example/beauty/data.php?method=unfollow&userid=%s&followid=%s", userid, id), new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					try {
						String str = new String(responseBody);
						WriteJsonObject.saveFile(str, Environment
								.getExternalStorageDirectory()
								+ "/.Imageloader/json/"
								+ "CANCELatten");
						JSONObject jobj = new JSONObject(str);
						canclestatus = JsonTools.getCancel(jobj);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Runs after the try, so the row is removed whenever the call succeeds,
					// whatever the body holds.
					dbManager.delData(id);
					Message msg = new Message();
					msg.what = 2;
					handler.sendMessage(msg);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {

					String failJson;
					try {
						failJson = WriteJsonObject.readFile(Environment
								.getExternalStorageDirectory()
								+ "/.Imageloader/json/"
								+ "CANCELatten");
						JSONObject json = new JSONObject(failJson);
						addstatus = JsonTools.getCancel(json);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Redrawing makes getTopView restyle the button from the unchanged store,
					// which undoes the change the click made on screen.
					PPAdapter.this.notifyDataSetChanged();
					Message msg = new Message();
					msg.what = 2;
					handler.sendMessage(msg);
				}
			});
		}
		/**
		 * Builds a one-element list for the store and sends the follow request. On success it
		 * caches the body as "ADDatten" and adds the row; the body is parsed only to check it and
		 * the result is thrown away. On failure it shows a toast and redraws, so the header
		 * rebinds from the store without the row.
		 */
		protected void addAttention(String userid, String id, String nickname) {
			final ArrayList<AttentionInfo> infoList = new ArrayList<AttentionInfo>();
			AttentionInfo info = new AttentionInfo();
			info.id = id;
			info.name = nickname;
			infoList.add(info);
			client.get(String.format("http://api.example/beauty/data.php?method=follow&userid=%s&followid=%s", userid, info.id), new AsyncHttpResponseHandler() {

				
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					try {
						String str = new String(responseBody);
						WriteJsonObject.saveFile(str, Environment
								.getExternalStorageDirectory()
								+ "/.Imageloader/json/"
								+ "ADDatten");
						new JSONObject(str);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Message 3 is ignored by the handler, so nothing on screen changes at this
					// point.
					dbManager.add(infoList);
					Message msg = new Message();
					msg.what = 3;
					handler.sendMessage(msg);
				}
				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					Toast.makeText(PeoplePage.this, "网络异常", Toast.LENGTH_SHORT).show();
					PPAdapter.this.notifyDataSetChanged();
				}

			});

		}
	}

	Boolean isClick=true;
	/**
	 * Shared between getTopView and the follow click listener. It holds the header row's views
	 * most recently bound.
	 */
	PPAdapter.ViewHolderTop holderTop = null;
	
	/**
	 * refreshCnt is static, so its count carries on across every instance of this screen.
	 */
	private static int refreshCnt = 0;
	private int start = 0;
	
	/**
	 * After a 2-second delay, a page that has never loaded posts calls noLoad. Otherwise it resets
	 * the page counter so the next load-more asks for page 1, then refetches the first page.
	 */
	@Override
	public void onRefresh() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				start = ++refreshCnt;
				if (listposts == null) {
					lv_peoplepage.noLoad();
				} else {
					count = 0;
					getData();
				}
			}
		}, 2000);
	}

	/**
	 * The page number last requested. It goes up before each load-more request and back down when
	 * that request fails.
	 */
	private int count;
	@Override
	public void onLoadMore() {
		 	count++;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					addItems(count); 
				}
			}, 2000);
	}
	
	
	/**
	 * Requests page count of the author's posts, 10 per page. An empty "posts" array calls
	 * stopLoad instead of sending a message; otherwise the posts are appended and message 4
	 * redraws. A success with another status does nothing.
	 */
	protected void addItems(int count) {
		try {
			client.get(String.format("http://api.example/beauty/data.php?method=mypost&userid=%s&count=10&page=%s",authorId,count), new AsyncHttpResponseHandler(){

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					if (statusCode==200) {
						try {
							String json = new String(responseBody);
							// Replaces the shared object field with this page's response.
							object = new JSONObject(json);
							if(object.getJSONArray("posts").length()==0){
								lv_peoplepage.stopLoad();
							}else{
								getMorePosts(object);
								Message msg = new Message();
								msg.what = 4;
								handler.sendMessage(msg);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
						Throwable error) {
					Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
					// Rolls back the increment from onLoadMore so that the next attempt requests
					// the same page again.
					PeoplePage.this.count--;
					lv_peoplepage.stopLoadMore();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends each parsed post straight to the adapter's list, so ppAdapter must already exist,
	 * meaning message 0 has been handled. A missing key stops the loop, but posts already added
	 * stay.
	 */
	protected void getMorePosts(JSONObject json) {
		
		try {
			int size = json.getJSONArray("posts").length();
			for (int i = 0; i < size; i++) {
				JSONObject item = json.getJSONArray("posts").getJSONObject(i);
				// The constructor fills only the topic title, content and parent. The setters
				// below fill the other fields, and the topic title is read only for the "话题"
				// category, as in getPosts.
				PeoplePagePosts posts = new PeoplePagePosts(null, null, null, null, null, null, null, null,
						"话题".equals(item.getString("category")) ? item.getString("post_parent_title") : null,
						item.getString("content"), item.getString("post_parent"));
				posts.setId(json.getJSONArray("posts").getJSONObject(i).getString("id"));
				posts.setTitle(json.getJSONArray("posts").getJSONObject(i).getString("title"));
				posts.setPoster(json.getJSONArray("posts").getJSONObject(i).getString("poster"));
				posts.setDatetime(json.getJSONArray("posts").getJSONObject(i).getString("datetime"));
				posts.setCategory(json.getJSONArray("posts").getJSONObject(i).getString("category"));
				posts.setPageview(json.getJSONArray("posts").getJSONObject(i).getString("pageview"));
				posts.setComment_count(json.getJSONArray("posts").getJSONObject(i).getString("comment_count"));
				posts.setImage(json.getJSONArray("posts").getJSONObject(i).getJSONArray("image").toString());
				ppAdapter.addMorePosts(posts);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
