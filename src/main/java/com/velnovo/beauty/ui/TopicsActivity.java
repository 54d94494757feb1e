/*
 * Shows the posts under one tag: the tag's title, text and poster come from intent extras, and the
 * list comes from a JSON response. The overridden base hooks supply the pieces. getId gives the
 * layout, getUrl reads the extras and builds the request from the tag, and getSavaUrl derives a
 * cache key from the same tag. init binds the header views, and event turns the JSON into parallel
 * post and author lists. event then posts message 0, whose handler builds TopicsAdapter: a header
 * row from the extras, followed by one row per post with its author.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.R;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.FirstPageAuthor;
import com.velnovo.beauty.bean.FirstPagePosts;
import com.velnovo.beauty.entity.ClassifyPosts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "UseValueOf", "HandlerLeak" })
public class TopicsActivity extends BaseActivity{
	
	private Button btn_back;
	private TextView tv_head;
	
	// Filled from intent extras by getUrl; title is shown in the head bar, and content and poster
	// in the list header.
	private String title;
	private String tag;
	private String content;
	private String poster;
	private String addresses;
	protected List<String> playCounts;
	protected List<Double> stars;
	protected List<ClassifyPosts.Posts> listPost;

	
	private ListView listview_topics;
	private TopicsAdapter adapter;

	// There are two row kinds: post rows use TYPE_1 (0) and the header row uses TYPE_2 (1). Both
	// values stay below VIEW_TYPE, as ListView requires of view types.
	final int VIEW_TYPE = 2;
	final int TYPE_1 = 0;
	final int TYPE_2 = 1;
	
	// Parallel lists: entry i of each comes from element i of the posts array.
	private ArrayList<FirstPageAuthor> mAuthors;
	private ArrayList<FirstPagePosts> mlists;
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			// Built from whatever lists event produced; the adapter constructor turns null lists
			// into empty ones.
			case 0:
				adapter = new TopicsAdapter(TopicsActivity.this, mAuthors,mlists);
				listview_topics.setAdapter(adapter);
			break;

			}
		}
	};
	@Override
	public void init() {
		// The head text uses title, which getUrl sets, so it only appears if getUrl ran before
		// init.
		setupView();
	}

	@Override
	public void event(String jsonObject1,int statusCode) {
		try{
			// A malformed top-level string throws here; then no message is sent and the list gets
			// no adapter.
			JSONObject object = new JSONObject(jsonObject1);
			
			// Posts are parsed before authors. Each parser catches its own errors, so a bad field
			// in one still lets the other parser and the message run.
			getFirstPagePosts(object);
			getFirstPageAuthor(object);
			Message message = new Message();
			message.what = 0;
			handler.sendMessage(message);
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
	
	@Override
	public int getId() {
		return R.layout.activity_topics;
	}

	@Override
	public String getUrl() {
		// Reads all four extras; the tag goes into the request URL and also keys the cache in
		// getSavaUrl.
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		title = bundle.getString("title");
		tag = bundle.getString("tag");
		content = bundle.getString("content");
		poster = bundle.getString("poster");
		return String.format("http://app-server.example/beauty/data.php?method=posts&tag=%s",tag);
	}

	@Override
	public String getSavaUrl() {
		// Depends on tag being set in getUrl; with tag unset, string concatenation makes the key
		// end in null.
		return  "TOPICS" + tag;
	}

	
	// Each author is built from the author object inside posts[i]. A missing field throws, and the
	// catch keeps the authors added so far; e.g. a failure at index 3 leaves 3 entries.
	public List<FirstPageAuthor> getFirstPageAuthor(JSONObject obje){
		try {
			mAuthors = new ArrayList<FirstPageAuthor>();
			JSONArray array = obje.getJSONArray("posts");
			for (int i = 0; i < array.length(); i++) {
				String authorId = array.getJSONObject(i).getJSONObject("author")
						.getString("id").toString();
				String nickname = array.getJSONObject(i).getJSONObject("author")
						.getString("nickname").toString();
				String url = array.getJSONObject(i).getJSONObject("author")
						.getString("url").toString();
				String description = array.getJSONObject(i).getJSONObject("author")
						.getString("description").toString();
				String avatar = array.getJSONObject(i).getJSONObject("author")
						.getString("avatar").toString();
				
				String role = array.getJSONObject(i).getJSONObject("author")
						.getString("role").toString();

				mAuthors.add(new FirstPageAuthor(authorId, nickname, url,
						description, avatar,role));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAuthors;
	}
	
	protected List<FirstPagePosts> getFirstPagePosts(JSONObject obj) {
		try {
			mlists = new ArrayList<FirstPagePosts>();
			JSONArray array = obj.getJSONArray("posts");
			for (int i = 0; i < array.length(); i++) {
				String id = array.getJSONObject(i).getString("id").toString();
				String title = array.getJSONObject(i).getString("title")
						.toString();
				String pageview = array.getJSONObject(i).getString("pageview")
						.toString();
				String poster360 = array.getJSONObject(i).getString("poster")
						.toString();

				String tag = array.getJSONObject(i).getString("tag").toString();
				String tagcolor;

				// A JSON null or absent tagcolor becomes the string "null", which getView checks
				// to hide the tag row. Otherwise tagcolor must be an object, or the throw ends the
				// loop with the posts added so far.
				if (array.getJSONObject(i).isNull("tagcolor")) {
					tagcolor = "null";
				} else {
					tagcolor = array.getJSONObject(i).getJSONObject("tagcolor")
							.toString();
				}
				mlists.add(new FirstPagePosts(id, title, pageview, poster360,
						tag, tagcolor));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mlists;
	}
	
	private void setupView() {
		tv_head = (TextView) findViewById(R.id.tv_head);
		tv_head.setText(title);
		listview_topics = (ListView) findViewById(R.id.listview_topics);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	// Holds the lists passed in; its fields shadow the activity's lists of the same names.
	class TopicsAdapter extends BaseAdapter {
		
		Context context;
		ArrayList<FirstPageAuthor> mAuthors;
		ArrayList<FirstPagePosts> mlists;
	
		public TopicsAdapter(TopicsActivity topicsActivity,ArrayList<FirstPageAuthor> mAuthors, ArrayList<FirstPagePosts> mlists) {
			this.context = topicsActivity;
			if(mAuthors==null){
				this.mAuthors = new ArrayList<FirstPageAuthor>();
			}else{
				this.mAuthors = mAuthors;
			}
			if(mlists==null){
				this.mlists = new ArrayList<FirstPagePosts>();
			}else{
				this.mlists = mlists;
			}
		}
		
		/**
		 * 获取总得条目数
		 */
		@Override
		public int getCount() {
			// Counts one header row plus one row per index present in both lists; e.g. 5 posts and
			// 3 authors give 4 rows, so position1 never runs past either list.
			return Math.min(mlists.size(), mAuthors.size()) + 1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			// The header and the first post both report id 0; later rows report their list index.
			return position == 0 ? 0 : position - 1;
		}
		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}

		@Override
		public int getItemViewType(int position) {
			// Separate types keep ListView from handing a recycled post row to position 0, or the
			// header to a post.
			return position > 0 ? TYPE_1 : TYPE_2;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			if (position == 0) {
				convertView = getTopView(convertView);
			} else {
				// Rows after the header map to list index position - 1; e.g. row 1 shows mlists[0]
				// and mAuthors[0]. The final copy lets the click listener capture it.
				final Integer position1 = new Integer(position - 1);
				ViewHolder2 holder2;
				if (convertView == null) {
					holder2 = new ViewHolder2();
					// The poster is sized at full width and 16:9, with integer division done
					// first; e.g. 1080 px wide gives 1080/16 = 67, and 67 times 9 = 603 px high.
					int widthPixels = ((Activity)this.context).getWindowManager().getDefaultDisplay().getWidth();
					LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
							widthPixels, widthPixels/16*9);
					lp1.gravity = Gravity.CENTER;
					convertView = LayoutInflater.from(context).inflate(
							R.layout.first_page_item_content, null);
					holder2.first_page_item_content_role = (ImageView) convertView.findViewById(R.id.first_page_item_content_role);				
					holder2.first_page_item_content_image = (ImageView) convertView
							.findViewById(R.id.first_page_item_content_image);
					holder2.first_page_item_content_image.setLayoutParams(lp1);
					holder2.first_page_item_content_circle = (CircleImageView) convertView
							.findViewById(R.id.first_page_item_content_circle);
					holder2.first_page_item_content_title = (TextView) convertView
							.findViewById(R.id.first_page_item_content_title);
					holder2.first_page_item_content_tv_tag = (TextView) convertView
							.findViewById(R.id.first_page_item_content_tv_tag);
					holder2.re = (RelativeLayout) convertView
							.findViewById(R.id.re);
					holder2.first_page_item_content_name = (TextView) convertView
							.findViewById(R.id.first_page_item_content_name);
					holder2.first_page_item_content_pageview = (TextView) convertView
							.findViewById(R.id.first_page_item_content_pageview);
					convertView.setTag(holder2);
				} else {
					holder2 = (ViewHolder2) convertView.getTag();
				}
				try {
					// The "null" marker from getFirstPagePosts stands for a post with no tag color
					// and hides the tag row.
					if (mlists.get(position1).getTagcolor() == "null") {
						holder2.re.setVisibility(View.GONE);
					} else {
						// 复用的条目可能之前被隐藏
						holder2.re.setVisibility(View.VISIBLE);
						String tag = mlists.get(position1).getTag();
						holder2.first_page_item_content_tv_tag.setText("#"
								+ tag + "#");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				String role = mAuthors.get(position1).getRole();
				// editor and author get distinct badges; any other role hides the badge, so a
				// reused row drops the old one.
				if(role.equals("editor")){
					holder2.first_page_item_content_role.setVisibility(View.VISIBLE);
					holder2.first_page_item_content_role.setBackgroundResource(R.drawable.myattention_item_teacher);
				}else if(role.equals("author")){
					holder2.first_page_item_content_role.setVisibility(View.VISIBLE);
					holder2.first_page_item_content_role.setBackgroundResource(R.drawable.myattention_item_people);
				}else{
					holder2.first_page_item_content_role.setVisibility(View.GONE);
				}
				String posterurl = mlists.get(position1).getPoster360();
				ImageLoader.getInstance().displayImage(
						StringUrlUtils.getStringUrl(posterurl),
						holder2.first_page_item_content_image,
						PictureOption.getSimpleOptions16x9());
				String title = mlists.get(position1).getTitle();
				holder2.first_page_item_content_title.setText(title);
				String avatarurl = mAuthors.get(position1).getAvatar();
				ImageLoader.getInstance().displayImage(
						StringUrlUtils.getStringUrl(avatarurl),
						holder2.first_page_item_content_circle,
						PictureOption.getSimpleOptions());
				String nickname = mAuthors.get(position1).getNickname();
				holder2.first_page_item_content_name.setText(nickname);
				String pageview = mlists.get(position1).getPageview();
				holder2.first_page_item_content_pageview.setText(pageview);
				// Reassigned on every bind, so a recycled row opens the post it currently shows.
				holder2.first_page_item_content_image
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								try {
									Intent intent = new Intent(context,
											PlayAllActivity.class);
									Bundle bundle = new Bundle();
									bundle.putString("title", mlists.get(position1)
											.getTitle());
									// The post id is sent as an int; if it is not numeric,
									// parseInt throws, the catch swallows it and nothing opens.
									bundle.putInt(
											"id",
											Integer.parseInt(mlists.get(
													position1.intValue()).getId()));
									intent.putExtras(bundle);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
			}
			return convertView;
		}
		/**
		 * listview头部
		 * @param convertView 复用的头部布局
		 * @return 头部布局
		 */
		@SuppressLint("InflateParams")
		public View getTopView(View convertView){
			ViewHolder1 holder;
			
			if(convertView==null){
				holder = new ViewHolder1();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_topics_item1, null);
				
				// Uses the same full-width 16:9 sizing as the post posters, but anchored to the
				// top.
				int widthPixels = ((Activity)this.context).getWindowManager().getDefaultDisplay().getWidth();
				LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
						widthPixels, widthPixels/16*9 );
				lp1.gravity = Gravity.TOP;
				holder.image_topics_top = (ImageView)convertView.findViewById(R.id.image_topics_top);
				holder.image_topics_top.setLayoutParams(lp1);
				holder.tv_topics_top = (TextView)convertView.findViewById(R.id.tv_topics_top);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder1) convertView.getTag();
			}
			String url = StringUrlUtils.getStringUrl(poster);
			// The loader is initialized with a default configuration on each header bind, right
			// before the poster from the intent is displayed.
			ImageLoader.getInstance().init(
					ImageLoaderConfiguration.createDefault(this.context));
			ImageLoader.getInstance().displayImage(url, holder.image_topics_top,
					PictureOption.getSimpleOptions());
			holder.tv_topics_top.setText(content);
			return convertView;
		}
		class ViewHolder1{
			ImageView image_topics_top;
			TextView tv_topics_top;
		}
		class ViewHolder2 {
			ImageView first_page_item_content_role; //作者身份
			ImageView first_page_item_content_image;
			FrameLayout first_page_item_content_linear;
			CircleImageView first_page_item_content_circle;
			TextView first_page_item_content_tv_tag;
			TextView first_page_item_content_title;
			TextView first_page_item_content_name;
			TextView first_page_item_content_pageview;
			int flag;
			RelativeLayout re;
		}

	}
}
