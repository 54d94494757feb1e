/*
 * Shows a pull-to-refresh list of posts fetched from the app server for the user id kept in shared
 * preferences, with pull-up paging. getData downloads the first page, caches the raw JSON on
 * external storage per user id (and replays that cache when the request fails), and parses it into
 * two lists built in the same post order, snsPosts and images. A Handler message then builds
 * PieFragmentAdapter over those same list objects; refresh reruns getData, while addItems appends
 * a further page through the adapter and notifies it. MyImageGetter, ImageAsync and URLDrawable
 * supply images for HTML text from a file cache, showing a placeholder until a download finishes.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.SNSPosts;
import com.velnovo.beauty.bean.WebBean;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/*饼页面*/

public class SNSPieFragment extends Fragment implements FirstPageListview.IFirstPageListviewListener{	
	private static final String TAG = "SNSPieFragment";
	/**
	 * Posts of the current list; once an adapter is built over it, this is the same List object
	 * the adapter reads, so clearing or refilling it here changes what the adapter shows.
	 */
	private List<SNSPosts> snsPosts;
	/**
	 * One async HTTP client serves both the first-page request in getData and the paging request
	 * in addItems.
	 */
	private AsyncHttpClient client;
	private int start = 0; 
	private PieFragmentAdapter pieFragmentAdapter;
	/**
	 * Static, so this refresh count is shared by every instance of the fragment and survives
	 * recreation of its view.
	 */
	private static int refreshCnt = 0;
	private FirstPageListview listview_sns_pie;	
	/**
	 * One entry per post holding that post's "image" JSON array as text, in the same order as
	 * snsPosts; getView parses the entry at the row's position.
	 */
	private List<String> images;	
	/**
	 * pieName comes from the cached bar list and is passed to the detail screen; pieId holds the
	 * user id read in getData and used in request URLs and the cache file name.
	 */
	private String pieName,pieId,post_parent;
	/**
	 * The "post" object of the most recently parsed response.
	 */
	private JSONObject objectPie;
	/**
	 * Page number for pull-up loading: reset to 0 on every full reload and incremented before each
	 * load-more request, so the first load-more after a reload asks for page 1.
	 */
	private int count2 = 0;
	private ConnectivityManager nw;
	private NetworkInfo netinfo;
	/**
	 * Root of the inflated layout, kept so checkPadding can change its padding later.
	 */
	private View view = null;
	
	/**
	 * Starts the analytics event that onDestroy ends. The layout is inflated with no parent, so
	 * the root's layout parameters are not applied, and lint's warning about that is suppressed.
	 */
	@SuppressLint("InflateParams") 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		MobclickAgent.onEventBegin(getActivity(), "bar1click");
		try {
			view = inflater.inflate(R.layout.pie_list, null);
			client = new AsyncHttpClient();
			nw = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
			netinfo = nw.getActiveNetworkInfo();
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));	
			
			// The bar list cached on external storage must exist and parse as a JSON array; the
			// name of its first entry labels the posts. If reading or parsing throws, the catch
			// skips setupView and getData, leaving snsPosts null and no adapter set.
			String jsonString = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/BEAUTYBAR");	
			JSONArray jsonObject = new JSONArray(jsonString);
			pieName = jsonObject.getJSONObject(0).getString("name");				
			snsPosts = new ArrayList<SNSPosts>();		
			
			// setupView must run before getData, because the handler and onLoad use
			// listview_sns_pie when the response arrives.
			setupView(view);
			getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}	
	
	@Override
	public void onDestroy() {
		MobclickAgent.onEventEnd(getActivity(), "bar1click");		
		super.onDestroy();
	}
	
	/*设置padding*/
	private void checkPadding() {
		// getActivity() returns null while the fragment is detached, so padding is only adjusted
		// while attached.
		SNSActivity snsActivity = (SNSActivity) getActivity();
		
		if (snsActivity != null) {
			FrameLayout flCatchgirl = snsActivity.getFlCatchgirl();
			
			// 判断CatchgirlView是否在显示
			if (flCatchgirl.getVisibility() == View.VISIBLE) {
				// While flCatchgirl is visible the list gets 4 px of top padding; otherwise the
				// frame is hidden and padding cleared only when SNSActivity.getCount() is 0, and
				// any other count leaves both unchanged.
				view.setPadding(0, 4, 0, 0);
			} else if (SNSActivity.getCount() == 0) {
				flCatchgirl.setVisibility(View.GONE);
				
				view.setPadding(0, 0, 0, 0);
			}			
		}
	}
	
	
	/*从服务器上获取信息*/
	private void getData() {
		// The user id defaults to an empty string when none is stored, and serves both in the
		// request and as the suffix of the cache file name.
		pieId = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("id", "");
		client.get(String.format("http://appserver.example/beauty/data.php?method=beautybar&userid=%s",pieId),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {						
						try {
							String jsonString = new String(responseBody);
							// The raw body is cached before parsing, so onFailure can replay it
							// later; since the file name includes the user id, each user has a
							// separate cache.
							WriteJsonObject.saveFile(jsonString, Environment.getExternalStorageDirectory()+"/.Imageloader/json/BEAUTYPIE"+pieId);
							JSONArray objectPie = new JSONArray(jsonString);
							// Only the "post" object of the first array element is used; getPosts
							// and getImage both walk its "posts" array, so a post and its image
							// entry share an index.
							SNSPieFragment.this.objectPie = objectPie.getJSONObject(0).getJSONObject("post");
							snsPosts = getPosts(SNSPieFragment.this.objectPie);				
							images = getImage(SNSPieFragment.this.objectPie);
						} catch (Exception e) {
							e.printStackTrace();
						}								
						// Message 0 is sent even when parsing threw, so the handler rebuilds the
						// adapter from whatever snsPosts and images hold at that point.
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);						
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {	
						try {
							// netinfo was sampled once in onCreateView, not at request time. Both
							// branches take the same steps: use the cached response if the file
							// exists, otherwise show a toast and send no message, keeping the
							// current adapter but ending the refresh and the progress view.
							if(netinfo==null){
								if(!new File(Environment.getExternalStorageDirectory()+"/.Imageloader/json/BEAUTYPIE"+pieId).exists()){
									Toast.makeText(SNSPieFragment.this.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
									onLoad();
									SNSActivity.progress_ll.setVisibility(View.GONE);
									SNSActivity.ad.stop();
								}else{
									try {
										// Replays the response saved by onSuccess through the same
										// parsing steps, then sends message 0 just as a live
										// response would.
										String jsonString = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/BEAUTYPIE"+pieId).toString();

										JSONArray objectPie = new JSONArray(jsonString);
										SNSPieFragment.this.objectPie = objectPie.getJSONObject(0).getJSONObject("post");
										snsPosts = getPosts(SNSPieFragment.this.objectPie);
										images = getImage(SNSPieFragment.this.objectPie);

									} catch (Exception e) {
										e.printStackTrace();
									}
									Message message = new Message();
									message.what = 0;
									handler.sendMessage(message);							
								}
							}else{								
								if(!new File(Environment.getExternalStorageDirectory()+"/.Imageloader/json/BEAUTYPIE"+pieId).exists()){
									Toast.makeText(SNSPieFragment.this.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
									onLoad();
									SNSActivity.progress_ll.setVisibility(View.GONE);
									SNSActivity.ad.stop();
								}else{
									try {
										String jsonString = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/BEAUTYPIE"+pieId).toString();
										JSONArray objectPie = new JSONArray(jsonString);
										SNSPieFragment.this.objectPie = objectPie.getJSONObject(0).getJSONObject("post");
										snsPosts = getPosts(SNSPieFragment.this.objectPie);
										images = getImage(SNSPieFragment.this.objectPie);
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
					
				});
	}
	
	/*获取图片数据*/
	protected List<String> getImage(JSONObject object) {
		try {
			// Builds a new list on every call and also stores it in the field; if a post lacks an
			// "image" array the loop stops there and the partial list is returned.
			images = new ArrayList<String>();
			int size = object.getJSONArray("posts").length();
			for(int i = 0 ; i<size ; i++) {
				// Each entry keeps the whole JSON array as text: a post with two pictures yields
				// one string holding a two-element array, not two strings.
				String img = object.getJSONArray("posts").getJSONObject(i).getJSONArray("image").toString();
				images.add(img);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return images;
	}

	/*获取饼子内容数据*/
	protected List<SNSPosts> getPosts(JSONObject obj) {
		// Clears the existing list in place rather than replacing it, so an adapter sharing this
		// object sees the change.
		if(snsPosts != null&& snsPosts.size()>0) {
			snsPosts.clear();
		}
		try {
			int size = obj.getJSONArray("posts").length();
			for(int i=0 ; i<size ; i++) {
				// Every field is read with getString, which throws on a missing key; the catch
				// then ends the loop, keeping the posts already added. getString also turns a JSON
				// null into the text "null".
				String id = obj.getJSONArray("posts").getJSONObject(i).getString("id").toString();
				String title = obj.getJSONArray("posts").getJSONObject(i).getString("title").toString();
				String datetime = obj.getJSONArray("posts").getJSONObject(i).getString("datetime").toString();
				String pageview = obj.getJSONArray("posts").getJSONObject(i).getString("pageview").toString();
				String comment_count = obj.getJSONArray("posts").getJSONObject(i).getString("comment_count").toString();
				String authorid = obj.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("id").toString();
				String nickname = obj.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("nickname").toString();
				String avatar = obj.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("avatar").toString();	
				String post_parent = obj.getJSONArray("posts").getJSONObject(i).getString("post_parent").toString();
				String page = obj.getJSONArray("posts").getJSONObject(i).getString("page").toString();
				String content = "";
				// content is read only for posts whose page is "web"; other posts keep an empty
				// content.
				if (!TextUtils.isEmpty(page) && page.equals("web")) {
					content = obj.getJSONArray("posts").getJSONObject(i).getString("content").toString();
				}
				String post_parent_title = null;
				// post_parent_title is read only when post_parent is non-empty and not "0": "0"
				// keeps the title null, while "15" reads post_parent_title and throws if it is
				// absent.
				if(TextUtils.isEmpty(post_parent)||"0".equals(post_parent)){
				}else{
					post_parent_title = obj.getJSONArray("posts").getJSONObject(i).getString("post_parent_title");
				}
				snsPosts.add(new SNSPosts(id, title, datetime, pageview, comment_count, post_parent, authorid, nickname, avatar,post_parent_title,page,content));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return snsPosts;
	}			
	
	@Override
	public void onResume() {
		// Padding is rechecked on every resume, before any reload starts.
		checkPadding();
		
		SNSActivity snsActivity = (SNSActivity) getActivity();
		boolean isPublicOpenTopic = false;
		if (snsActivity != null) {
			isPublicOpenTopic = snsActivity.getPublicOpenTopic();
		}
		// When SNSActivity reports a public open topic, both lists are emptied and the page
		// counter reset before reloading from the first page; the lists are cleared only when both
		// exist, so they end up the same length.
		if (isPublicOpenTopic) {
			if(images!=null&&snsPosts!=null){
				snsPosts.clear();
				images.clear();
			}
			count2 = 0;
			getData();
		}
		super.onResume();		
	}
	
	/**
	 * Runs the UI side of each load: 0 after a first page from the network or the cache, 1 after a
	 * page has been appended, 2 to refresh the list and show the delete-success message.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:	
				// A new adapter is built over the current lists and wrapped for the
				// slide-in-from-bottom animation; the wrapper is given the list view before it is
				// set as the list's adapter.
				pieFragmentAdapter = new PieFragmentAdapter(getActivity(), snsPosts, images);
				SwingBottomInAnimationAdapter swingBottomInAnimationAdapter=new SwingBottomInAnimationAdapter(pieFragmentAdapter);		
				swingBottomInAnimationAdapter.setListView(listview_sns_pie);
				listview_sns_pie.setAdapter(swingBottomInAnimationAdapter);					
				onLoad();
				// progress_ll and ad are static members of SNSActivity, so this ends the
				// activity-wide progress display as well as the list refresh.
				SNSActivity.progress_ll.setVisibility(View.GONE);				
				SNSActivity.ad.stop();
				break;

			case 1:	
				// Case 1 needs pieFragmentAdapter to exist already; addItems has appended straight
				// into its lists, so a notify is enough to show the new rows.
				pieFragmentAdapter.notifyDataSetChanged();
				onLoad();
				break;
			case 2:
				pieFragmentAdapter.notifyDataSetChanged();
				Toast.makeText(getActivity(), R.string.delete_success, Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};
	
	protected void onLoad() {
		// Ends both the pull-down and pull-up indicators, because this one method finishes
		// refreshes and page loads alike, and stamps the list with the current time as yyyy-MM-dd
		// HH:mm:ss.
		listview_sns_pie.stopRefresh();
		listview_sns_pie.stopLoadMore();
		Date date=new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		listview_sns_pie.setRefreshTime(String.valueOf(dateFormat.format(date)));		
	}	
		
	/*设置Listview*/
	private void setupView(View view) {	
		listview_sns_pie = (FirstPageListview) view.findViewById(R.id.listview_sns_pie);
		// Pull-up loading is enabled and this fragment registered as listener, so the list calls
		// onRefresh and onLoadMore below.
		listview_sns_pie.setPullLoadEnable(true);
        listview_sns_pie.setFirstPageListviewListener(this);
        listview_sns_pie.setFocusable(false);
		listview_sns_pie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {				
				// Position is reduced by one before indexing snsPosts, so position 3 opens post 2;
				// an out-of-range index throws and the catch turns that click into a no-op.
				int i = position-1;
				try {					
					String page = snsPosts.get(i).getPage();
					// Posts whose page is "web" open their stored content through GoToWeb; all
					// others open SNSPieItemContentActivity with the bar name and the post id.
					if (!TextUtils.isEmpty(page) && page.equals("web")) {
						WebBean webBean = new WebBean(page,snsPosts.get(i).getTitle(),snsPosts.get(i).getContent());
						GoToWeb.goWeb(getActivity(), webBean);
					} else {
						String pieId = snsPosts.get(i).getId();
						Intent intent = new Intent(getActivity(), SNSPieItemContentActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("pieName", pieName);
						bundle.putString("pieId",pieId);					
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getActivity().startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/*下拉刷新*/
	public void onRefresh() {
		// The reload runs 2000 ms after the pull, posted through the handler. If onCreateView
		// failed and snsPosts is null, noLoad is called on the list instead of reloading.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				start = ++refreshCnt;
				if(snsPosts == null) {
					listview_sns_pie.noLoad();
				}
				else {
					count2 = 0;
					getData();
				}		
			}
		}, 2000);
	}

	/*上拉加载*/
	public void onLoadMore() {
		// count2 is incremented at once, while the request runs 2000 ms later and reads count2
		// then; starting from 0, the first pull asks for page 1.
		count2++;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				addItems();				
			}
		}, 2000);	    
	}
	
	/*
	 * 从服务器上获取信息
	 */
	protected void addItems() {
		try {
			// The paging URL appends count=10 and the page number to the first-page query; for
			// count2 = 2 it ends with "&count=10&page=2".
			client.get(String.format("http://appserver.example/beauty/data.php?method=beautybar&userid=%s",pieId)+"&count=10&page="+count2, 
					new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							try {
								String jsonString = new String(responseBody);
								JSONArray array = new JSONArray(jsonString);
								int size = array.getJSONObject(0).getJSONObject("post").getJSONArray("posts").length();
								// An empty page means nothing more to load: noLoad is called and
								// no message is sent, so the adapter is not notified.
								if(size == 0) {
									listview_sns_pie.noLoad();
									return;
								}else{										
									// getMorePosts and getMoreImage walk the same "posts" array
									// and append to the adapter's two lists, keeping each new post
									// and its image entry at the same index.
									objectPie = array.getJSONObject(0).getJSONObject("post");
									getMorePosts(objectPie);
									getMoreImage(objectPie);
								}																	
							} catch (Exception e) {
								e.printStackTrace();
							}						
							// Message 1 is sent after a non-empty page even if parsing threw
							// part-way, so any posts already appended are shown.
							Message message = new Message();
							message.what = 1;
							handler.sendMessage(message);						
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							// On failure only the indicators are reset; the posts already listed
							// stay.
							ToastUtils.show(getActivity(), "网络异常");
							onLoad();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/*刷新时获取图片*/
	protected void getMoreImage(JSONObject obje) {
		try {
			int size = obje.getJSONArray("posts").length();
			for(int i = 0 ; i<size ; i++) {
				String img = obje.getJSONArray("posts").getJSONObject(i).getJSONArray("image").toString();
				// Appends go through the adapter; since the adapter was built over the fragment's
				// images list when that was non-null, the fragment's list grows too.
				pieFragmentAdapter.addMoreImage(img);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*刷新时获取数据*/
	protected void getMorePosts(JSONObject objectPie) {
		try {
			int size = objectPie.getJSONArray("posts").length();
			for(int i=0 ; i<size ; i++) {
				String id = objectPie.getJSONArray("posts").getJSONObject(i).getString("id").toString();
				String title = objectPie.getJSONArray("posts").getJSONObject(i).getString("title").toString();
				String datetime = objectPie.getJSONArray("posts").getJSONObject(i).getString("datetime").toString();
				String pageview = objectPie.getJSONArray("posts").getJSONObject(i).getString("pageview").toString();
				String comment_count = objectPie.getJSONArray("posts").getJSONObject(i).getString("comment_count").toString();
				String authorid = objectPie.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("id").toString();
				String nickname = objectPie.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("nickname").toString();
				String avatar = objectPie.getJSONArray("posts").getJSONObject(i).getJSONObject("author").getString("avatar").toString();	
				String post_parent = objectPie.getJSONArray("posts").getJSONObject(i).getString("post_parent").toString();
				String page = objectPie.getJSONArray("posts").getJSONObject(i).getString("page").toString();
				String content = "";
				if (!TextUtils.isEmpty(page) && page.equals("web")) {					
					content = objectPie.getJSONArray("posts").getJSONObject(i).getString("content").toString();
				}
				String post_parent_title = null;
				if(TextUtils.isEmpty(post_parent)||"0".equals(post_parent)){
				}else{
					post_parent_title = objectPie.getJSONArray("posts").getJSONObject(i).getString("post_parent_title");
				}
				// Same parsing rules as getPosts, but each post is appended to the adapter's list
				// instead of refilling it, which also extends the fragment's snsPosts used by
				// clicks when the two are shared.
				pieFragmentAdapter.addPostsmore(new SNSPosts(id, title, datetime, pageview, comment_count, post_parent, authorid, nickname, avatar,post_parent_title,page,content));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/*饼子的Adapter*/
	class PieFragmentAdapter extends BaseAdapter{
		Context context;
		List<SNSPosts> snsPosts;
		List<String> images;

		/**
		 * Null lists are replaced by empty ones, so getCount returns 0; otherwise the adapter
		 * keeps the caller's list objects, which is how the fragment's clear, refill and append
		 * calls reach it.
		 */
		public PieFragmentAdapter(Context context, List<SNSPosts> snsPosts, List<String> images) {
			super();
			this.context = context;
			if(snsPosts == null) {
				this.snsPosts = new ArrayList<SNSPosts>();
			}else {
				this.snsPosts = snsPosts;
			}
			if(images == null) {
				this.images = new ArrayList<String>();
			}else {
				this.images = images;
			}
		}
		
		/**
		 * Appends without notifying; callers send handler message 1 afterwards to redraw the list.
		 */
		public void addPostsmore(SNSPosts snsPosts) {
			this.snsPosts.add(snsPosts);
		}

		public void addMoreImage(String image) {
			this.images.add(image);
		}		
		@Override
		public int getCount() {
			// Row count follows snsPosts only; images needs at least as many entries, since
			// getView reads images at the same position.
			return snsPosts.size();
		}

		@Override
		public Object getItem(int position) {
			return snsPosts.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids change when the list is reloaded.
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are inflated once and reused; child views are looked up only here and cached in
			// the ViewHolder tag.
			if(convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.pie_list_item, parent, false);
				holder = new ViewHolder();
				// Each thumbnail is a square of (screen width - 28) / 3 px; a 720 px wide screen
				// gives (720 - 28) / 3 = 230 px, the integer division dropping any remainder.
				int screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
				LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams((screenWidth-28)/3,(screenWidth-28)/3);
				holder.ll_pie_list = (LinearLayout) convertView.findViewById(R.id.ll_pie_list);
				holder.pie_circleview = (CircleImageView) convertView.findViewById(R.id.pie_circleview);
				holder.pie_item_delete = (Button) convertView.findViewById(R.id.pie_item_delete);
				holder.pie_item_delete1 = (Button) convertView.findViewById(R.id.pie_item_delete1);
				holder.pie_item_name = (TextView) convertView.findViewById(R.id.pie_item_name);
				holder.pie_item_time = (TextView) convertView.findViewById(R.id.pie_item_time);
				holder.pie_item_content = (TextView) convertView.findViewById(R.id.pie_item_content);
				holder.bt_parent_title = (Button) convertView.findViewById(R.id.bt_parent_title);
				holder.pie_item_image1 = (ImageView) convertView.findViewById(R.id.pie_item_image1);
				holder.pie_item_image1.setLayoutParams(lp1);
				holder.pie_item_image2 = (ImageView) convertView.findViewById(R.id.pie_item_image2);
				holder.pie_item_image2.setLayoutParams(lp1);
				holder.pie_item_image3 = (ImageView) convertView.findViewById(R.id.pie_item_image3);
				holder.pie_item_image3.setLayoutParams(lp1);				
				holder.pie_item_playcount = (TextView) convertView.findViewById(R.id.pie_item_playcount);
				holder.pie_item_commentcount = (TextView) convertView.findViewById(R.id.pie_item_commentcount);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Listeners are set again on every bind because a recycled row may now show another
			// position; each captures this call's final position.
			holder.pie_circleview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startPeoplePage(position);
				}
			});
			//给item赋值
			try {
				final String title = snsPosts.get(position).getTitle();				
				String circleurl = StringUrlUtils.getStringUrl(snsPosts.get(position).getAvatar());
				ImageLoader.getInstance().displayImage(circleurl, holder.pie_circleview, PictureOption.getSimpleOptions());
				/*判断是否是道场标题*/
				final String postParent = snsPosts.get(position).getPost_parent();
				// Any post_parent other than "0" shows the coloured "#parent#:title" button
				// instead of the plain title text.
				if(!"0".equals(postParent)){
					final String postParentTitle = snsPosts.get(position).getPost_parent_title();
					String title1 = snsPosts.get(position).getTitle();
					holder.bt_parent_title.setVisibility(View.VISIBLE);
					holder.pie_item_content.setVisibility(View.GONE);
					String str = "#"+postParentTitle+"#:"+title1;
					
					SpannableStringBuilder builder=new SpannableStringBuilder();
					// 取冒号及之前的部分
					String str1 =str.substring(0,str.indexOf(":")+1);
					// 创建一个 SpannableString对象
					SpannableString SS1=new SpannableString(str1);
					// 设置字体前景色
					int len1 = str1.length();
					ForegroundColorSpan colSpan1=new ForegroundColorSpan(context.getResources().getColor(R.color.pie_topic));
					SS1.setSpan(colSpan1, 0, len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					
					// 冒号之后的标题部分
					String[] str3=str.split(":", 2);
					int len2 = str3[1].length();
					SpannableString SS2=new SpannableString(str3[1]);
					ForegroundColorSpan colSpan=new ForegroundColorSpan(context.getResources().getColor(R.color.black));
					SS2.setSpan(colSpan, 0, len2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					
					builder.append(SS1).append(SS2).toString();
					holder.bt_parent_title.setText(builder);
					holder.bt_parent_title.setOnClickListener(new View.OnClickListener() {						
						@Override
						public void onClick(View v) {
							try {
								// Opens SNSBeautyBondListActivity for the parent post, passing its
								// id, its title and SNSActivity.categroy.
								Intent intent = new Intent(getActivity(),SNSBeautyBondListActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("pieId", postParent);
								bundle.putString("title",postParentTitle);
								bundle.putString("category",SNSActivity.categroy);
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								getActivity().startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}else{					
					holder.bt_parent_title.setVisibility(View.GONE);
					holder.pie_item_content.setVisibility(View.VISIBLE);
					holder.pie_item_content.setText(title);
				}
				
				final String name = snsPosts.get(position).getNickname();
				holder.pie_item_name.setText(name);				
				final String time = TimeFormat.getStandardDate(snsPosts.get(position).getDatetime());
				holder.pie_item_time.setText(time);				
				String playcount = snsPosts.get(position).getPageview();
				// A page-view value of "null" (a JSON null read as text) or empty is shown as 0.
				if(playcount!="" && !playcount.equals("null")&&!playcount.equals("")) {
					holder.pie_item_playcount.setText(playcount);
				}else {
					holder.pie_item_playcount.setText("0");
				}
				String commentcount = snsPosts.get(position).getComment_count();
				holder.pie_item_commentcount.setText(commentcount);
				/*显示图片*/
				JSONArray array = new JSONArray(images.get(position));
				int imagesize = array.length();
				if(imagesize == 0)	{					
					holder.pie_item_image1.setVisibility(View.GONE);
					holder.pie_item_image2.setVisibility(View.GONE);
					holder.pie_item_image3.setVisibility(View.GONE);
				} else if (imagesize == 1) {
					String imageurl1 = array.getString(0);	
					holder.pie_item_image1.setVisibility(View.VISIBLE);
					// Every thumbnail opens PhotoViewPager with the post's whole image array as
					// text, so tapping any of them passes the same data.
					holder.pie_item_image1.setOnClickListener(new View.OnClickListener() {						
						@Override
						public void onClick(View v) {
							try {
								Intent intent = new Intent(context,PhotoViewPager.class);
								Bundle bundle = new Bundle();
								bundle.putString("object", images.get(position));
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);									
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					ImageLoader.getInstance().displayImage(imageurl1, holder.pie_item_image1, PictureOption.getSimpleOptions());
					holder.pie_item_image2.setVisibility(View.GONE);
					holder.pie_item_image3.setVisibility(View.GONE);
				} else if (imagesize == 2) {
					String imageurl1 = array.getString(0);	
					String imageurl2 = array.getString(1);	
					holder.pie_item_image1.setVisibility(View.VISIBLE);
					holder.pie_item_image1.setOnClickListener(new View.OnClickListener() {						
						@Override
						public void onClick(View v) {
							try {
								String obj = images.get(position);
								Intent intent = new Intent(context,PhotoViewPager.class);
								Bundle bundle = new Bundle();
								bundle.putString("object", obj);
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);									
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					ImageLoader.getInstance().displayImage(imageurl1, holder.pie_item_image1, PictureOption.getSimpleOptions());
					holder.pie_item_image2.setVisibility(View.VISIBLE);
					holder.pie_item_image2.setOnClickListener(new View.OnClickListener() {						
						@Override
						public void onClick(View v) {
							try {
								String obj = images.get(position);
								Intent intent = new Intent(context,PhotoViewPager.class);
								Bundle bundle = new Bundle();
								bundle.putString("object", obj);
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);									
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					ImageLoader.getInstance().displayImage(imageurl2, holder.pie_item_image2, PictureOption.getSimpleOptions());
					holder.pie_item_image3.setVisibility(View.GONE);
				} else {
					String imageurl1 = array.getString(0);	
					String imageurl2 = array.getString(1);	
					String imageurl3 = array.getString(2);	
					holder.pie_item_image1.setVisibility(View.VISIBLE);
					holder.pie_item_image1.setOnClickListener(new View.OnClickListener() {						
						@Override
						public void onClick(View v) {
							try {
								String obj = images.get(position);
								Intent intent = new Intent(context,PhotoViewPager.class);
								Bundle bundle = new Bundle();
								bundle.putString("object", obj);
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);									
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					ImageLoader.getInstance().displayImage(imageurl1, holder.pie_item_image1, PictureOption.getSimpleOptions());
					holder.pie_item_image2.setVisibility(View.VISIBLE);
					holder.pie_item_image2.setOnClickListener(new View.OnClickListener() {						
						@Override
						public void onClick(View v) {
							try {
								String obj = images.get(position);
								Intent intent = new Intent(context,PhotoViewPager.class);
								Bundle bundle = new Bundle();
								bundle.putString("object", obj);
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);									
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					ImageLoader.getInstance().displayImage(imageurl2, holder.pie_item_image2, PictureOption.getSimpleOptions());
					holder.pie_item_image3.setVisibility(View.VISIBLE);
					holder.pie_item_image3.setOnClickListener(new View.OnClickListener() {						
						@Override
						public void onClick(View v) {
							try {
								String obj = images.get(position);
								Intent intent = new Intent(context,PhotoViewPager.class);
								Bundle bundle = new Bundle();
								bundle.putString("object", obj);
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);									
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					ImageLoader.getInstance().displayImage(imageurl3, holder.pie_item_image3, PictureOption.getSimpleOptions());
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}			
			return convertView;
		}		
		
		/*item中的组件*/
		class ViewHolder{
			/**
			 * Child views of one row, looked up once per inflated row so rebinding skips
			 * findViewById.
			 */
			LinearLayout ll_pie_list;
			CircleImageView pie_circleview;
			TextView pie_item_name;
			TextView pie_item_time;
			TextView pie_item_content;
			Button bt_parent_title;
			ImageView pie_item_image1;  
			ImageView pie_item_image2;  
			ImageView pie_item_image3; 
			TextView pie_item_playcount; 
			TextView pie_item_commentcount;
			Button pie_item_delete;
			Button pie_item_delete1;
		}			
	}
	
    /**
     * Implements Html.ImageGetter, so it is called once per image tag with that tag's source
     * string.
     */
    class MyImageGetter implements Html.ImageGetter{
		private Context context;
		private TextView tv;
		
		public MyImageGetter(Context context, TextView tv) {
			this.context = context;
			this.tv = tv;
		}

		@Override
		public Drawable getDrawable(String source) {
			String image = source;
			String sdcardPath=Environment.getExternalStorageDirectory().toString();  
			// The extension is the text after the last dot and is appended to the whole source:
			// source "pic.png" gives a path ending in "media8s/pic.png.png", and a source without
			// a dot uses the whole source as its extension.
			String[] ss=source.split("\\.");	
			String ext = ss[ss.length-1];
			String path=sdcardPath+"/"+"media8s"+"/"+image+"."+ext; 
			File file = new File(path);
			Drawable drawable = null;
			// A cached file that decodes is used synchronously; otherwise the logo placeholder is
			// returned at once and ImageAsync downloads into the same path.
			if(file.exists()) {
				drawable = Drawable.createFromPath(path);
			}
			if(drawable != null) {
				// Bounds are set to the image's own size; a drawable's bounds start empty, so
				// without this it would take no space.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			} else {
				Resources res = context.getResources();
				URLDrawable urlDrawable = new URLDrawable(res.getDrawable(R.drawable.logo));
				drawable = urlDrawable;
				ImageAsync imageAsync = new ImageAsync(urlDrawable);
				// The save path is passed first and the source second, the order doInBackground
				// reads its params in.
				imageAsync.execute(path,source);
			}
			return drawable;  
		}	
    }
    
    /**
     * Downloads off the UI thread in doInBackground, writes the bytes to the cache path, decodes
     * them, and hands the result to the waiting URLDrawable in onPostExecute.
     */
    class ImageAsync extends AsyncTask<String, Integer, Drawable>{
		private URLDrawable drawable;
		
		public ImageAsync(URLDrawable urlDrawable) {
			this.drawable = urlDrawable;
		}

		@Override
		protected Drawable doInBackground(String... params) {
			String savePath = params[0];
			String imgUrl = params[1];
			boolean loadSavePath = false;

			InputStream in = null;
			try {
				// The source string is used directly as the request URL.
				HttpGet httpRequest=new HttpGet(imgUrl); 
				//取得HttpResponse 
				HttpClient client = new DefaultHttpClient();
				// After the request, the entity is wrapped in BufferedHttpEntity, which reads the
				// whole body into memory before the content stream is taken.
				HttpResponse httpResp = client.execute(httpRequest);
				//取得HttpEntity
				BufferedHttpEntity httpEntity = new BufferedHttpEntity(httpResp.getEntity());
				//HttpEntity有一个getContent方法 获取输入流
				in = httpEntity.getContent();
			} catch (Exception e) {
				if (loadSavePath) {
					try {
						in.close();
					} catch (Exception e1) {
						e.printStackTrace();
					}
				}
			}
			if (in == null) {
				// On a failed download null is returned, so onPostExecute keeps the placeholder.
				return null;
			} else {
				try {
					File file = new File(savePath);
					String basePath = file.getParent();
					File basePathFile = new File(basePath);
					// Missing parent directories are created before the file; copying uses a
					// 4096-byte buffer until read returns -1.
					if(!basePathFile.exists()) {
						basePathFile.mkdirs();
					}
					file.createNewFile();
					FileOutputStream fileout = new FileOutputStream(file);
					try {
						byte[] buffer = new byte[4096];
						int len;
						while ((len = in.read(buffer)) != -1) {
							fileout.write(buffer, 0, len);
						}
						fileout.flush();
					} finally {
						// The output stream is closed even if a write throws; the outer finally
						// closes the input stream on every path past this point.
						fileout.close();
					}
					// Decoding from the saved file gives null for data that is not an image, and
					// any exception also yields null.
					return Drawable.createFromPath(savePath);
				} catch (Exception e) {
					return null;
				} finally {
					try {
						in.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		protected void onPostExecute(Drawable result) {
			super.onPostExecute(result);
			// onPostExecute runs on the UI thread; the placeholder is swapped only when a drawable
			// came back.
			if(result!=null){
				drawable.setDrawable(result);
			}
		}
    }
    
    /**
     * 存放Drawable对象，并把绘制交给它
     */
    public class URLDrawable extends BitmapDrawable {

    	/**
    	 * The wrapped drawable can be replaced, so a TextView can hold this object while its
    	 * content changes from placeholder to downloaded image.
    	 */
    	private Drawable drawable;

    	/**
    	 * The no-argument BitmapDrawable constructor is deprecated, hence the suppression; the
    	 * placeholder becomes the first wrapped drawable.
    	 */
    	@SuppressWarnings("deprecation")
    	public URLDrawable(Drawable defaultDraw) {
    		//设置这个Drawable的默认图片

    		setDrawable(defaultDraw);
    	}

    	/**
    	 * Private, yet callable from ImageAsync because both are nested in the same outer class.
    	 * The outer bounds follow the new drawable's size, so a swap resizes the space this object
    	 * reports.
    	 */
    	private void setDrawable (Drawable nDrawable)
    	{
    		//设定图片
    		drawable = nDrawable;
    		//设定图片的范围
    		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

    		//调整默认图的范围
    		setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    	}

    	public void draw(Canvas canvas)
    	{
    		// Draws only the wrapped drawable; the bitmap state of BitmapDrawable itself is never
    		// drawn.
    		drawable.draw(canvas);
    	}

    }    
    
    /**
     * position is the adapter's own index, with no offset, and indexes the fragment's snsPosts,
     * which is the adapter's list when it was non-null at build time; the author id goes out under
     * "authorObj".
     */
    public void startPeoplePage(int position){
		Intent intent = new Intent(getActivity(),PeoplePage.class);
		Bundle bundle = new Bundle();
		bundle.putString("authorObj", snsPosts.get(position).getAuthorid());
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getActivity().startActivity(intent);
    }    
}
