/*
 * Shows one category's posts in a pull-to-refresh list. It fetches them over HTTP, caches each
 * response on external storage and falls back to that cache when a request fails. onCreateView
 * reads the category name from a cached bar file, and every request URL needs that name; getData
 * then loads the list, and handler message 0 turns the result into a new adapter. onLoadMore
 * fetches numbered pages through addItems and appends them to the adapter's lists. snsPosts and
 * images are parallel lists built from the same posts array, so index i in both describes one
 * post, and row, avatar, picture and delete actions all look up by that index.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.SNSPosts;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the list listener so that the list view registered in setupView can call back
 * onRefresh and onLoadMore; both wait two seconds on the handler before doing anything.
 */
@SuppressLint("InflateParams")
public class SNSQuestionFragment extends Fragment implements
		FirstPageListview.IFirstPageListviewListener {
	private FirstPageListview listview_sns_question;
	private LinearLayout progress_ll;
	private AsyncHttpClient client;
	private ConnectivityManager connectivityManager;
	private NetworkInfo networkInfo;
	/**
	 * Most recent parsed response, overwritten by getData, by its cache fallback and by addItems.
	 */
	private JSONObject object;
	/**
	 * Posts of the first loaded page, parallel to images. The adapter keeps this same list object
	 * when it is not null, so pages appended through the adapter also appear here, which keeps
	 * item clicks aligned with rows.
	 */
	private List<SNSPosts> snsPosts;
	QuestionFragmentAdapter questionFragmentAdapter;
	/**
	 * One entry per post: that post's image JSON array kept in string form and parsed again in
	 * getView.
	 */
	private List<String> images;

	private ImageView imageView;
	private AnimationDrawable animationDrawable;
	private static int refreshCnt = 0;
	/**
	 * Page number for load-more. onResume and onRefresh reset it to 0, and onLoadMore increments
	 * it before each addItems call, so the first pull-up after a reset asks for page 1.
	 */
	private int count;
	/**
	 * Category name taken from the cached bar file; it fills the request URLs and is passed on to
	 * the post detail screen.
	 */
	private String pieName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Starts a timed analytics event that onDestroy ends with the same event id.
		MobclickAgent.onEventBegin(getActivity(), "bar3click"); // 自定义事件
		View view = null;
		// Any failure from here on, such as a missing or unreadable bar file, is only printed; the
		// view is still returned, but without list setup, and no request is made from here.
		try {
			view = inflater.inflate(R.layout.question_list, null);
			listview_sns_question = (FirstPageListview) view
					.findViewById(R.id.listview_sns_question);
			client = new AsyncHttpClient();
			connectivityManager = (ConnectivityManager) getActivity()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Network state is sampled once here, and getData's failure handler consults this
			// snapshot rather than the current state.
			networkInfo = connectivityManager.getActiveNetworkInfo();
			imageView=(ImageView) view.findViewById(R.id.progress_image);
			progress_ll = (LinearLayout) view.findViewById(R.id.progress_ll);
			// The overlay and its frame animation stay on until handler message 0 arrives or a
			// failed load finds no cache.
			progress_ll.setVisibility(View.VISIBLE);
			imageView.setBackgroundResource(R.drawable.frame);
			animationDrawable=(AnimationDrawable) imageView.getBackground();
			animationDrawable.start();
			// Initialises the shared image loader with default settings before the adapter's
			// displayImage calls use it.
			ImageLoader.getInstance().init(
					ImageLoaderConfiguration.createDefault(getActivity()));
			// 二饼名字
			String jsonString = WriteJsonObject
					.readFile(Environment.getExternalStorageDirectory()
							+ SaveAddress.SAVAADDRESSALL + "BEAUTYBAR");
			JSONArray bar = new JSONArray(jsonString);
			// The bar file holds a JSON array, and the name of its third element becomes this
			// fragment's category. With fewer than three entries this throws, and the catch skips
			// both setup and loading.
			pieName = bar.getJSONObject(2).getString("name");

			// Setup and loading come after pieName is set because getData formats pieName into its
			// request URL.
			setupView(view);
			getData();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public void onDestroy() {
		// Closes the analytics event opened in onCreateView.
		MobclickAgent.onEventEnd(getActivity(), "bar3click");// 自定义事件
		super.onDestroy();
	}

	/**
	 * Created while the fragment is constructed, so handleMessage runs on that thread. The HTTP
	 * callbacks send what codes 0 (new data), 1 (page appended) and 2 (post deleted).
	 */
	Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			//数据加载成功，显示位置放在第一
			case 0:
				// A fresh adapter is built over the current snsPosts and images each time, so
				// pages appended earlier are dropped. Null lists left by a failed parse become
				// empty lists in the adapter's constructor.
				questionFragmentAdapter = new QuestionFragmentAdapter(
						getActivity(), snsPosts, images);
				SwingBottomInAnimationAdapter
				swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
						questionFragmentAdapter);
				swingBottomInAnimationAdapter
						.setListView(listview_sns_question);
				listview_sns_question
						.setAdapter(swingBottomInAnimationAdapter);
				onLoad();
				// Position 0 is the list's header row, so selecting 1 puts the first post at the
				// top.
				listview_sns_question.setSelection(1);
				progress_ll.setVisibility(View.GONE);
				animationDrawable.stop();
				break;
				
			//item刷新，显示位置
			case 1:
				// getMorePost and getMoreImage have already grown the adapter's lists, so only a
				// redraw is needed here.
				questionFragmentAdapter.notifyDataSetChanged();
				onLoad();
				break;
				
			//删除
			case 2:
				// The deleted post is already gone from both lists; getData fetches the list again
				// and rebuilds the adapter through message 0.
				getData();
				Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
				break;
			}

		};
	};
	// 刷新设置
	protected void onLoad() {
		// Ends both the pull-down and the pull-up indicator, whichever is active, and stamps the
		// current time in 24-hour year-month-day form as the last refresh time.
		listview_sns_question.stopRefresh();
		listview_sns_question.stopLoadMore();
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		listview_sns_question.setRefreshTime(String.valueOf(dateFormat
				.format(date)));
	}

	private void getData() {
		// On success the body is parsed into snsPosts and images and cached under the name
		// QUESTION. Message 0 is sent even when parsing threw, in which case the adapter receives
		// whatever the lists held before.
		client.get(String.format(GlobConsts.QUESTION,
				pieName),
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							String jsonString = new String(responseBody);
							object = new JSONObject(jsonString);
							snsPosts = getPosts(object);

							images = getImage(object);
							
							// Saved only after the JSON object is built, so a body that is not
							// valid JSON is never cached; onFailure reads this file back.
							WriteJsonObject.saveFile(jsonString, Environment
									.getExternalStorageDirectory()
									+ SaveAddress.SAVAADDRESSALL
									+ "QUESTION");

						} catch (Exception e) {
							e.printStackTrace();
						}
						
						Message message=new Message();
						message.what=0;
						handler.sendMessage(message);
						
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						try {
							// Both branches behave alike: a cached response, if present, is parsed
							// and shown through message 0; otherwise a toast appears and the
							// loading indicators stop without building an adapter.
							if (networkInfo != null) {
								File file = new File(Environment
										.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL + "QUESTION");
								if (file.exists()) {
									try {
										String jsonString = WriteJsonObject
												.readFile(
														Environment
																.getExternalStorageDirectory()
																+ SaveAddress.SAVAADDRESSALL
																+ "QUESTION")
												.toString();
										object = new JSONObject(jsonString);
										snsPosts = getPosts(object);
										images = getImage(object);
										object = new JSONObject(jsonString);
									} catch (Exception e) {
										e.printStackTrace();
									}
									Message message=new Message();
									message.what=0;
									handler.sendMessage(message);
									
								} else {
									Toast.makeText(getActivity(), "网络异常",
											Toast.LENGTH_SHORT).show();
									// With no cache the list keeps any earlier adapter, or stays
									// empty on the first load.
									progress_ll.setVisibility(View.GONE);
									animationDrawable.stop();
									onLoad();
								}
							} else {
								File file = new File(Environment
										.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL + "QUESTION");
								if (file.exists()) {
									try {
										String jsonString = WriteJsonObject
												.readFile(
														Environment
																.getExternalStorageDirectory()
																+ SaveAddress.SAVAADDRESSALL
																+ "QUESTION")
												.toString();
										object = new JSONObject(jsonString);
										snsPosts = getPosts(object);
										images = getImage(object);
										object = new JSONObject(jsonString);
									} catch (Exception e) {
										e.printStackTrace();
									}
									
									Message message=new Message();
									message.what=0;
									handler.sendMessage(message);
									
								} else {
									Toast.makeText(getActivity(), "网络异常",
											Toast.LENGTH_SHORT).show();
									progress_ll.setVisibility(View.GONE);
									animationDrawable.stop();
									onLoad();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
	}

	// 获取帖子图片
	protected List<String> getImage(JSONObject object) {
		try {
			// Replaces the images field as well as returning it. Each entry is a post's image
			// array serialised back to a string; a post with two pictures, for example, yields a
			// two-element JSON array string.
			images = new ArrayList<String>();
			int size = object.getJSONArray("posts")
					.length();

			// A post without an image array throws and ends the loop, leaving only the entries
			// collected before it.
			for (int i = 0; i < size; i++) {
				String img = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getJSONArray("image").toString();
				images.add(img);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return images;
	}

	// 获取帖子内容
	protected List<SNSPosts> getPosts(JSONObject object) {
		try {

			// Also replaces the snsPosts field; each post's content field is stored as its title.
			snsPosts = new ArrayList<SNSPosts>();
			int size = object.getJSONArray("posts")
					.length();

			// A post missing any field read below throws out of the loop, so the returned list
			// holds only the posts before it.
			for (int i = 0; i < size; i++) {
				String id = object.getJSONArray("posts")
						.getJSONObject(i)
						.getString("id").toString();
				String title = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getString("content").toString();
				String datetime = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getString("datetime")
						.toString();
				String pageview = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getString("pageview").toString();
				String comment_count = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getString("comment_count")
						.toString();

				String post_parent = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getString("post_parent")
						.toString();
				String authorid = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getJSONObject("author")
						.getString("id").toString();
				String nickname = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getJSONObject("author")
						.getString("nickname").toString();
				String role = object
				.getJSONArray("posts")
				.getJSONObject(i)
				.getJSONObject("author")
				.getString("role").toString();
				String avatar = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getJSONObject("author")
						.getString("avatar").toString();
				snsPosts.add(new SNSPosts(id, title, datetime, pageview,
						comment_count, post_parent, authorid, nickname, avatar,role));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return snsPosts;
	}

	private void setupView(View view) {
		// 上拉加载、下拉刷新
		listview_sns_question.setPullLoadEnable(true);
		// Registers this fragment for the list's refresh and load-more callbacks.
		listview_sns_question.setFirstPageListviewListener(this);

		listview_sns_question.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int itemPosition,
					long id) {
				// 列表首行为下拉刷新头部
				int position = itemPosition - 1;
				// itemPosition counts the header row, so tapping the first post gives 1 and index
				// 0; tapping the header gives -1, whose lookup throws and is caught.
				try {
					String pieId = snsPosts.get(position).getId();
					Intent intent = new Intent(getActivity(),
							SNSPieItemContentActivity.class);
					Bundle bundle = new Bundle();
					// The detail screen receives the category name and the tapped post's id.
					bundle.putString("pieName", pieName);
					bundle.putString("pieId", pieId);
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getActivity().startActivity(intent);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});

	}

	@Override
	public void onRefresh() {
		// After a two-second delay, a fragment that never received posts only calls noLoad on the
		// list; otherwise count restarts at 0 and the list is fetched again.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (snsPosts == null) {
					listview_sns_question.noLoad();
				} else {
					count = 0;
					getData();
				}
			}
		}, 2000L);
	}

	@Override
	public void onResume() {
		// onResume also runs right after onCreateView, so the first display requests the list from
		// both places. count is reset because the handler replaces the adapter with first-page
		// data.
		count = 0;
		getData();
		super.onResume();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the delayed request and read when the request runs, so from 0 the
		// first pull-up asks for page 1 and the next for page 2.
		count++;
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				addItems(count);
			}
		}, 2000L);
	}

	// 上拉加载方法
	protected void addItems(final int count) {
		try {
			// Requests ten posts of the given page for this category. The final parameter shadows
			// the field, so the requested page and the cache file name both use the value passed
			// in.
			client.get(
					String.format("http://app.example/beauty/datav2.php?method=posts&category=%s&count=10&page=%s",
							pieName, count),
					new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							try {
								String jsonString = new String(responseBody);
								// Each page is cached under QUESTION followed by its number, e.g.
								// page 2 as QUESTION2, kept apart from the first-page cache.
								WriteJsonObject.saveFile(jsonString, Environment
										.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL
										+ "QUESTION" + count);
								object = new JSONObject(jsonString);
								// 判断是否有更多数据
								if (object
										.getJSONArray("posts")
										.length() == 0) {
									// An empty page returns without sending message 1 and without
									// calling onLoad.
									listview_sns_question.noLoad();
									return;
								} else {
									// Posts are appended before images, so both adapter lists grow
									// by the same count when every post parses.
									getMorePost(object);
									getMoreImage(object);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							// Also sent when parsing threw, and then redraws whatever rows were
							// appended before the failure.
							Message message=new Message();
							message.what=1;
							handler.sendMessage(message);
							

						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							// A failed page leaves count advanced, so the next pull-up asks for
							// the page after it.
							ToastUtils.show(getActivity(), "网络异常");
							onLoad();

						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 更多图片
	protected void getMoreImage(JSONObject object) {
		try {
			int size = object.getJSONArray("posts")
					.length();
			for (int i = 0; i < size; i++) {
				String img = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getJSONArray("image").toString();
				// Needs the adapter created by handler message 0; before it exists, the first
				// append throws and the catch ends the loop.
				questionFragmentAdapter.addMoreImage(img);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	// 更多话题
	protected void getMorePost(JSONObject object) {
		try {
			int size = object.getJSONArray("posts")
					.length();
			for (int i = 0; i < size; i++) {
				// Built through setters rather than the constructor; content again becomes the
				// title.
				SNSPosts snsPo = new SNSPosts();

				String id = object.getJSONArray("posts")
						.getJSONObject(i)
						.getString("id").toString();
				String content = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getString("content").toString();
				String datetime = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getString("datetime")
						.toString();
				String pageview = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getString("pageview").toString();

				String post_parent = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getString("post_parent")
						.toString();
				String comment_count = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getString("comment_count")
						.toString();
				String authorid = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getJSONObject("author")
						.getString("id").toString();
				String nickname = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getJSONObject("author")
						.getString("nickname").toString();
				String avatar = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getJSONObject("author")
						.getString("avatar").toString();
				String role = object
						.getJSONArray("posts")
						.getJSONObject(i)
						.getJSONObject("author")
						.getString("role").toString();
				
				snsPo.setId(id);
				snsPo.setTitle(content);
				snsPo.setDatetime(datetime);
				snsPo.setPageview(pageview);
				snsPo.setPost_parent(post_parent);
				snsPo.setComment_count(comment_count);
				snsPo.setAuthorid(authorid);
				snsPo.setNickname(nickname);
				snsPo.setAvatar(avatar);
				snsPo.setRole(role);
				// Appending to the adapter's list also grows snsPosts when the adapter shares that
				// list object.
				questionFragmentAdapter.addMorePost(snsPo);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	// 头像点击
	public void startPeoplePageMy(int position) {
		// position is an adapter index, without the header offset that item clicks subtract. The
		// author's id goes to the personal page under the key authorObj.
		Intent intent = new Intent(getActivity(), PeoplePageMy.class);
		Bundle bundle = new Bundle();
		bundle.putString("authorObj", snsPosts.get(position)
				.getAuthorid());
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getActivity().startActivity(intent);
	}

	/**
	 * Adapter over the parallel post and image lists, indexed by row position. It uses the
	 * fragment's HTTP client, handler and page-opening methods.
	 */
	class QuestionFragmentAdapter extends BaseAdapter {

		Context context;

		List<SNSPosts> snsPosts;

		List<String> images;
		
		public QuestionFragmentAdapter(Context context, List<SNSPosts> snsPosts,
				List<String> images) {
			super();
			this.context = context;
			// Null lists from a failed load become empty ones, so getCount returns 0 instead of
			// throwing; non-null lists are used as the same objects.
			if (snsPosts == null) {
				this.snsPosts = new ArrayList<SNSPosts>();
			} else {
				this.snsPosts = snsPosts;
			}
			if (images == null) {
				this.images = new ArrayList<String>();
			} else {
				this.images = images;
			}

		}

		/**
		 * addMoreImage and addMorePost must be called for the same posts so that images stays
		 * index-aligned with snsPosts.
		 */
		public void addMoreImage(String img){
			images.add(img);
		}
		public void addMorePost(SNSPosts snsPo){
			snsPosts.add(snsPo);
		}
		
		@Override
		public int getCount() {
			return snsPosts.size();
		}

		@Override
		public Object getItem(int position) {
			return snsPosts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder {
			CircleImageView question_circleview;// 话题人头像
			Button question_item_delete;// 话题删除
			TextView question_item_name;// 话题名字
			TextView question_item_time;// 话题发表时间
			TextView question_item_content;// 话题内容
			ImageView question_item_image1;// 话题图片1
			ImageView question_item_image2;// 话题图片2
			ImageView question_item_image3;// 话题图片3
			TextView question_item_commentcount;// 评论数目
			/**
			 * Row position this holder was built for, compared in getView before a recycled row is
			 * reused.
			 */
			int flag;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// A recycled row is reused only when its holder's flag equals the requested position;
			// otherwise a new row is inflated.
			if (convertView != null
					&& ((ViewHolder) convertView.getTag()).flag == position) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = View.inflate(context,
						R.layout.question_list_item, null);
				holder = new ViewHolder();
				// 获取屏幕宽度
				int screenWidth = ((Activity) context).getWindowManager()
						.getDefaultDisplay().getWidth();
				// 图片长宽设定
				LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams((screenWidth - 28) / 3,
						(screenWidth - 28) / 3);
				holder.question_circleview = (CircleImageView) convertView.findViewById(R.id.question_circleview);
				holder.question_item_name = (TextView) convertView.findViewById(R.id.question_item_name);
				holder.question_item_time = (TextView) convertView.findViewById(R.id.question_item_time);
				holder.question_item_delete = (Button) convertView.findViewById(R.id.question_item_delete);
				holder.question_item_content = (TextView) convertView.findViewById(R.id.question_item_content);
				holder.question_item_image1 = (ImageView) convertView.findViewById(R.id.question_item_image1);
				// Each picture is a square one third of the screen width after subtracting 28
				// pixels; a 1080-pixel screen gives (1080 - 28) / 3 = 350 pixels with integer
				// division.
				holder.question_item_image1.setLayoutParams(lp1);
				holder.question_item_image2 = (ImageView) convertView.findViewById(R.id.question_item_image2);
				holder.question_item_image2.setLayoutParams(lp1);
				holder.question_item_image3 = (ImageView) convertView.findViewById(R.id.question_item_image3);
				holder.question_item_image3.setLayoutParams(lp1);
				holder.question_item_commentcount = (TextView) convertView.findViewById(R.id.question_item_commentcount);
				convertView.setTag(holder);
			}
			try {
				// The delete button shows only on posts whose author id equals the id stored under
				// "id" in the user preferences.
				SharedPreferences user = context.getSharedPreferences("user",Activity.MODE_PRIVATE);
				final String userid = user.getString("id", "");
				//用户id判定
				if (userid.equals(snsPosts.get(position).getAuthorid())) {
					holder.question_item_delete.setVisibility(View.VISIBLE);
				} else {
					holder.question_item_delete.setVisibility(View.GONE);
				}

				// 删除事件
				holder.question_item_delete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Asks the server to delete this post for this user. On success the row is
						// removed from both lists and message 2 reloads the list.
						client.get(
								String.format(
										GlobConsts.DELETEPIE, snsPosts
												.get(position).getId(),userid),
								new AsyncHttpResponseHandler() {

									@Override
									public void onSuccess(int statusCode,
											Header[] headers, byte[] responseBody) {
										try {
											// Post and image are removed at the same index to keep
											// the two lists aligned.
											snsPosts.remove(position);
											images.remove(position);
											Message message=new Message();
											message.what=2;
											handler.sendMessage(message);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}

									@Override
									public void onFailure(int statusCode,
											Header[] headers, byte[] responseBody,
											Throwable error) {
										Toast.makeText(context, "网络异常",
												Toast.LENGTH_SHORT).show();
									}
								});

					}
				});

				//头像点击事件
				holder.question_circleview
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// Posts with the author or editor role open the author page, and any
							// other role opens the personal page; a null role throws and is
							// caught, so nothing opens.
							String Role = snsPosts.get(position).getRole();
							if (Role.equals("author")
									|| Role.equals("editor")) {
								startPeoplePage(position);
							} else {
								startPeoplePageMy(position);
							}

						} catch (Exception e) {

							e.printStackTrace();
						}
					}
				});
				
				//头像利用imageloader载入
				String circleurl = StringUrlUtils.getStringUrl(snsPosts.get(position).getAvatar());
				ImageLoader.getInstance().displayImage(
						circleurl,
						holder.question_circleview,
						PictureOption.getSimpleOptions());


				String name = snsPosts.get(position).getNickname();
				holder.question_item_name.setText(name);
				
				//时间格式化
				String time = TimeFormat.getStandardDate(snsPosts.get(
						position).getDatetime());
				holder.question_item_time.setText(time);
				
				String commentcount = snsPosts.get(position)
						.getComment_count();
				holder.question_item_commentcount.setText(commentcount);

				String content = snsPosts.get(position).getTitle();
				// Empty content hides the text view; null content throws, and the catch skips the
				// rest of this row's binding.
				if (!content.equals("")) {
					holder.question_item_content.setText(content);
				} else {
					holder.question_item_content.setVisibility(View.GONE);
				}
				
				//图片数量的判定进行显示
				JSONArray arr = new JSONArray(images.get(position));
				int imagesize = arr.length();
				
				//图片点击事件，利用viewpager加载大图显示
				if (imagesize == 0) {
					holder.question_item_image1.setVisibility(View.GONE);
					holder.question_item_image2.setVisibility(View.GONE);
					holder.question_item_image3.setVisibility(View.GONE);
				} else if (imagesize == 1) {
					// One picture: only the first view shows.
					String imageurl1 = arr.getString(0);
					holder.question_item_image1.setVisibility(View.VISIBLE);
					holder.question_item_image1
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {

									try {
										// Every picture view passes the post's whole image array
										// string, not just the tapped URL, to the photo pager
										// under the key object.
										String object = images.get(position);
										Intent intent = new Intent(context,
												PhotoViewPager.class);
										Bundle bundle = new Bundle();
										bundle.putString("object",
												object);
										intent.putExtras(bundle);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							});
					ImageLoader.getInstance().displayImage(
							imageurl1, holder.question_item_image1,
							PictureOption.getSimpleOptions());
					holder.question_item_image2.setVisibility(View.GONE);
					holder.question_item_image3.setVisibility(View.GONE);
				} else if (imagesize == 2) {
					// Two pictures: the first two views show and the third is hidden.
					String imageurl1 = arr.getString(0);
					String imageurl2 = arr.getString(1);
					holder.question_item_image1.setVisibility(View.VISIBLE);
					holder.question_item_image1
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {

									try {
										String object = images.get(position);
										Intent intent = new Intent(
												context,
												PhotoViewPager.class);
										Bundle bundle = new Bundle();
										bundle.putString("object",
												object);
										intent.putExtras(bundle);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							});
					ImageLoader.getInstance().displayImage(
							imageurl1, holder.question_item_image1,
							PictureOption.getSimpleOptions());
					holder.question_item_image2.setVisibility(View.VISIBLE);
					holder.question_item_image2
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									try {
										String object = images.get(position);
										Intent intent = new Intent(
												context,
												PhotoViewPager.class);
										Bundle bundle = new Bundle();
										bundle.putString("object",
												object);
										intent.putExtras(bundle);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							});
					ImageLoader.getInstance().displayImage(
							imageurl2, holder.question_item_image2,
							PictureOption.getSimpleOptions());
					holder.question_item_image3.setVisibility(View.GONE);
				} else {
					// Three or more pictures: only the first three URLs appear in the row, while
					// the full array still goes to the pager on click.
					String imageurl1 = arr.getString(0);
					String imageurl2 = arr.getString(1);
					String imageurl3 = arr.getString(2);
					holder.question_item_image1.setVisibility(View.VISIBLE);
					holder.question_item_image1
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									System.out.println(position);
									try {
										String object = images.get(position);
										Intent intent = new Intent(
												context,
												PhotoViewPager.class);
										Bundle bundle = new Bundle();
										bundle.putString("object",
												object);
										intent.putExtras(bundle);

										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

							});
					ImageLoader.getInstance().displayImage(
							imageurl1, holder.question_item_image1,
							PictureOption.getSimpleOptions());
					holder.question_item_image2.setVisibility(View.VISIBLE);
					holder.question_item_image2
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									System.out.println(position);
									try {
										String object = images.get(position);
										Intent intent = new Intent(
												context,
												PhotoViewPager.class);
										Bundle bundle = new Bundle();
										bundle.putString("object",
												object);
										intent.putExtras(bundle);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

							});
					ImageLoader.getInstance().displayImage(
							imageurl2, holder.question_item_image2,
							PictureOption.getSimpleOptions());
					holder.question_item_image3.setVisibility(View.VISIBLE);
					holder.question_item_image3
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									System.out.println(position);
									try {
										String object = images.get(position);
										Intent intent = new Intent(
												context,
												PhotoViewPager.class);
										Bundle bundle = new Bundle();
										bundle.putString("object",
												object);
										intent.putExtras(bundle);

										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
					ImageLoader.getInstance().displayImage(
							imageurl3, holder.question_item_image3,
							PictureOption.getSimpleOptions());
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		public void startPeoplePage(int position) {

			// Opens the author page for this post's author id, started from the fragment's
			// activity rather than the adapter's context.
			Intent intent = new Intent(getActivity(), PeoplePageAuthor.class);
			Bundle bundle = new Bundle();
			bundle.putString("authorObj", snsPosts.get(position)
					.getAuthorid());
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getActivity().startActivity(intent);

		}

	}
}
