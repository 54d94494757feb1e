/*
 * Runs the home screen: an auto-advancing banner of three images, three category shortcuts, four
 * sort tabs and a growing list of posts inside a scroll view. Each request fetches JSON from the
 * data service and parses it through HomeJson into postsEntities and object. A successfully parsed
 * response is cached as raw text under external storage, and that cache is read back when a
 * request fails. Results reach the handler, which rebuilds the banner and list (message 0),
 * advances the banner (message 1) or refreshes after a page is appended (message 2). Scrolling
 * past the list's bottom calls the loader of the selected tab, and bLoading keeps scroll events
 * from starting a second page request while one is pending.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.entity.HomePostsEntity;
import com.velnovo.beauty.util.HomeJson;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the shortcuts and tabs and as the scroll listener that drives
 * paging. The handler field is the single place where network results turn into view changes.
 */
@SuppressLint("HandlerLeak")
public class First2 extends Activity implements OnClickListener,ScrollViewListener{
	
    /**
     * Banner pager. It is also the lock object that ScrollTask synchronizes on.
     */
    private ViewPager first1_ViewPager;
    
    /**
     * Outer scroll view whose scroll callbacks (onScrollChanged) decide when the next page is
     * loaded.
     */
    private ExScrollView first1_scrollView;
	
	/**
	 * Three category shortcuts; onClick maps each to a fixed category address and target screen.
	 */
	private ImageView firstpage_1,firstpage_2,firstpage_3;
	
	/**
	 * Posts for the current tab. It is replaced by every first-page fetch, and the same list
	 * object is handed to FirstAdapter, which appends later pages to it.
	 */
	protected ArrayList<HomePostsEntity> postsEntities;
	
	/**
	 * Replaced by a new client before every request, so it only ever refers to the most recent
	 * one.
	 */
	private AsyncHttpClient client;
	
	/**
	 * Most recently parsed response, whether a first page or an appended page. The banner images
	 * and banner click handlers read its "top" array.
	 */
	private JSONObject object;
	
	/**
	 * Recreated by handler message 0 on each first-page load. Message 2 and the loadData methods
	 * assume it already exists.
	 */
	public FirstAdapter firstAdapter;
	private ListView first_listView;
	
	/**
	 * One ImageView per banner page, built by setTopPageView. ScrollTask treats null or empty as
	 * "no data yet".
	 */
	private ArrayList<ImageView> mTopImages;
	/**
	 * Indicator views, one per banner page. Their count (three) fixes how many banner images are
	 * built.
	 */
	private ArrayList<View> dots;
	/**
	 * Written and read on the UI thread by the handler and by onPageSelected. ScrollTask only
	 * posts a message to the handler.
	 */
	int currentItem = 0;
	
	/**
	 * Time of the last back press that showed the exit hint. It starts at 0, so the first press
	 * always shows the hint.
	 */
	private long firstTime = 0;
	
	private int screenWidth;
	
	/**
	 * Created in onStart and shut down in onStop, so the banner only advances while the activity
	 * is visible.
	 */
	private ScheduledExecutorService scheduledExecutorService; //执行器
	
	/**
	 * Exactly one of these is selected at a time. The selected one picks which loader and page
	 * counter onScrollChanged uses.
	 */
	private Button btn_first,btn_new,btn_hot,btn_difficulty;
	private Resources resources;
	/**
	 * mycolor marks the selected tab's text and color_1 the others; both are reloaded from
	 * resources on every tab click.
	 */
	private int mycolor,color_1;
	
	/**
	 * Shows the loading animation, wires the views, then fetches the first page of the default
	 * order (order=0). The animation is hidden only when handler message 0 runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.first2);
		
		//初始化ImageLoader
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(First2.this));
		
        //调用动画
     	imageView = (ImageView) findViewById(R.id.progress_image);
     	// The overlay stays visible until message 0 sets it to GONE and stops the frame animation.
     	progress_ll = (LinearLayout)findViewById(R.id.progress_ll);
     	progress_ll.setVisibility(View.VISIBLE);
     	imageView.setBackgroundResource(R.drawable.frame);
     	ad = (AnimationDrawable) imageView.getBackground();
     	ad.start();
		
		// Views are bound before the request starts, so they exist when the response's message 0
		// arrives.
		setupView();
		client = new AsyncHttpClient();
		client.get("http://api.example/beauty/data.php?method=index&order=0&page=0&count=10",new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
				// Only a 200 status is parsed. Any other status still sends message 0, which then
				// rebuilds the views from whatever postsEntities and object already hold.
				if (arg0 == 200) {
					String str = null;
					try {
						str = new String(arg2);
						object = new JSONObject(str);
						postsEntities = HomeJson.getHomePostsAll(object);
						// The cache is written only after parsing succeeded; if the JSON throws,
						// the old cached file is kept.
						WriteJsonObject.saveFile(str, Environment.getExternalStorageDirectory()+"/.Imageloader/json/FIRSTPAGE_URL");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Sent on every path, including a parse failure. getCount returns 0 for a null
				// list, and the banner lookups sit inside try blocks, so the rebuild still
				// completes.
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
				Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
				//读取已经保存的json数据
				String str1 = null;
				try {
					str1 = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/FIRSTPAGE_URL");
					object = new JSONObject(str1);
					postsEntities = HomeJson.getHomePostsAll(object);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
			}
		});
	}

	/**
	 * Binds every view once, registers this activity as listener and puts the tabs in their
	 * starting state with the first tab selected.
	 */
	private void setupView() {
		
		first1_ViewPager = (ViewPager) findViewById(R.id.first1_ViewPager);
		first1_ViewPager.setFocusable(true);
		first1_ViewPager.setFocusableInTouchMode(true);
		first1_ViewPager.requestFocus();
		
		first1_scrollView = (ExScrollView)findViewById(R.id.first1_scrollView);
		// Each scroll change calls onScrollChanged, which compares the scroll offset with the
		// list's bottom edge.
		first1_scrollView.setScrollViewListener(this);
		
		first_listView = (ListView) findViewById(R.id.first_listView);
		
		firstpage_1 = (ImageView) findViewById(R.id.firstpage_1);
		firstpage_2 = (ImageView) findViewById(R.id.firstpage_2);
		firstpage_3 = (ImageView) findViewById(R.id.firstpage_3);
		firstpage_1.setOnClickListener(this);
		firstpage_2.setOnClickListener(this);
		firstpage_3.setOnClickListener(this);
		
		btn_first=(Button) findViewById(R.id.btn_first);
		btn_new=(Button) findViewById(R.id.btn_new);
		btn_hot=(Button) findViewById(R.id.btn_hot);
		btn_difficulty=(Button) findViewById(R.id.btn_difficulty);
		btn_first.setOnClickListener(this);
		btn_new.setOnClickListener(this);
		btn_hot.setOnClickListener(this);
		btn_difficulty.setOnClickListener(this);
		
		// With btn_first selected, paging starts out going through loadData and the count counter.
		btn_first.setSelected(true);
		btn_new.setSelected(false);
		btn_hot.setSelected(false);
		btn_difficulty.setSelected(false);
		//点击图片改变字体颜色
		resources = this.getBaseContext().getResources();
		mycolor = resources.getColor(R.color.red_tao);
		color_1 = resources.getColor(R.color.ziti1);
		btn_first.setTextColor(mycolor);
		btn_new.setTextColor(color_1);
		btn_hot.setTextColor(color_1);
		btn_difficulty.setTextColor(color_1);
	}
	
	/**
	 * Rebuilt on every message 0, so its oldPosition restarts at 0 each time the banner is
	 * rebuilt.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener;
	/**
	 * Runs on the thread that created the activity. Network callbacks and ScrollTask post here
	 * instead of touching views themselves.
	 */
	Handler handler = new Handler() {		
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Full rebuild after a first-page load: banner, a fresh adapter over
				// postsEntities, then the list height, which needs the new adapter to be set
				// first.
				case 0:
						setTopPageView();
						firstAdapter = new FirstAdapter(First2.this, postsEntities, object);
						first_listView.setAdapter(firstAdapter);
						setListViewHeightBasedOnChildren(first_listView);
						// Scrolls the outer view back toward its top after the content height has
						// changed.
						first1_scrollView.scrollBy(0, -200);
						first1_scrollView.scrollTo(0, -200);
						// Hides the loading overlay and stops its animation. After the first load,
						// later tab reloads pass through here with the overlay already hidden.
						progress_ll.setVisibility(View.GONE);
						ad.stop();
					break;
				// Advances the banner by one, modulo the page count. For example, with three
				// pages, 2 goes back to 0.
				case 1:
					// Runs on the UI thread. ScrollTask only posts this message from its executor
					// thread, and currentItem advances here.
					currentItem = (currentItem+1)%mTopImages.size();
					first1_ViewPager.setCurrentItem(currentItem);
					break;
				// Page appended by a loader: the adapter already holds the new rows, so only a
				// redraw and a new list height are needed.
				case 2://加载更多数据的回调
					firstAdapter.notifyDataSetChanged();
					setListViewHeightBasedOnChildren(first_listView);
					break;
			}
		}
	};
	/**
	 * Gives the ListView an explicit height equal to all its rows plus dividers, because it sits
	 * inside a scroll view and would otherwise not be tall enough to show every row. It must run
	 * again whenever the row count changes.
	 */
	void setListViewHeightBasedOnChildren(ListView listView) {
	// 用listView的时候没有addheadView addfootview
	// 得到ListView对应的adapter
	FirstAdapter listAdapter = (FirstAdapter) listView.getAdapter();
	// Nothing is measured before an adapter is set.
	if (listAdapter == null) {
		return;
		}
	
		int totalHeight = 0;
		final int len = listAdapter.getCount();
		for (int i = 0; i < len; i++) { // listAdapter.getCount()是数据源的个数
			// Each row is inflated afresh with a null convertView and measured unconstrained, so
			// the cost grows with the number of loaded rows.
			View listItem = listAdapter.getView(i, null, listView);
			// 计算子项view 的宽高
			listItem.measure(0, 0);
			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
			}
	
			// 设置listView item的布局参数
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// For example, 10 rows of 300 px with a 2 px divider give 3000 + 2 × 9 = 3018 px. An
			// empty adapter gives 0 + divider × −1, a small negative number.
			params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			// 设置好参数后，再设置给ListView
			listView.setLayoutParams(params);
	}
	
	/**
	 * Builds the banner from object's "top" array: sizes the pager to the screen width, creates
	 * one image per indicator dot, installs the adapter and page listener, and attaches one click
	 * handler per image.
	 */
	private void setTopPageView() {
		screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		// The height is width / 2.25; a 1080 px wide screen gives a 480 px tall banner.
		FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth / 2.25));//根据屏幕宽度自适应加载图片
		lp1.gravity = Gravity.TOP;
		first1_ViewPager.setLayoutParams(lp1);//设置控件高度自适应
		
		// A new list is built on every rebuild. The three dot views are fixed, and their count
		// sets the number of banner pages.
		dots = new ArrayList<View>();
		dots.add(this.findViewById(R.id.v_dot0));
		dots.add(this.findViewById(R.id.v_dot1));
		dots.add(this.findViewById(R.id.v_dot2));
		
		
        mTopImages = new ArrayList<ImageView>();   
        // An image whose "top" entry is missing or fails to load is still added, so the pager
        // always has three pages, some possibly blank.
        for(int i=0;i<dots.size();i++){     
        	ImageView imageView = new ImageView(First2.this);
        	try {
				final String imageUrl =StringUrlUtils.getStringUrl(object.getJSONArray("top").getJSONObject(i).getString("poster").toString());
				ImageLoader.getInstance().displayImage(imageUrl, imageView, PictureOption.getSimpleOptions()); 
			} catch (Exception e) {
				e.printStackTrace();
			}
        	imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        	mTopImages.add(imageView);
        }
        
        // Restores the saved currentItem, so a rebuild keeps the banner on the page it showed
        // before.
        first1_ViewPager.setAdapter(new TopPagerAdapter());
        first1_ViewPager.setCurrentItem(currentItem);

        // Moves the focused-dot drawable from the previous page to the new one and records the
        // position for ScrollTask's next step.
        pageChangeListener = new OnPageChangeListener() {
			private int oldPosition = 0;
			public void onPageSelected(int position) {
				currentItem = position;
				
				// oldPosition starts at 0 for each new listener, so the first change after a
				// rebuild clears dot 0 even if another dot was focused.
				dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
				dots.get(position).setBackgroundResource(R.drawable.dot_focused);
				oldPosition = position;
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			public void onPageScrollStateChanged(int arg0) {
			}
		};   
		first1_ViewPager.setOnPageChangeListener(pageChangeListener);
		
		//设置ViewPager图片点击事件
		mTopImages.get(0).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Reads "top"[0] when the click happens, so it follows whatever object holds at
				// that moment rather than its value at setup.
				try {
					String tag = object.getJSONArray("top").getJSONObject(0).getString("tag").toString();
					// A non-empty tag opens the topic screen for that tag. An empty tag opens the
					// single post by its id.
					if(!tag.equals("") && !tag.equals(null)){//是专题
						//转换中文tag为utf-8
						tag = URLEncoder.encode(tag, "UTF-8");
						String address = "http://api.example/beauty/data.php?method=posts&tag="+tag;
						String title = object.getJSONArray("top").getJSONObject(0).getString("title").toString();
						String poster = object.getJSONArray("top").getJSONObject(0).getString("poster").toString();
						String content = object.getJSONArray("top").getJSONObject(0).getString("content").toString();
						
						final Intent getIntent = new Intent(First2.this, TopicsActivity.class);
						Bundle getBundle = new Bundle();
						getBundle.putString("address", address);   
						getBundle.putString("poster", poster);   
						getBundle.putString("title", title);   
						getBundle.putString("content", content);   
						getIntent.putExtras(getBundle);
						getIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(getIntent);
					}else{
						// Single-post case: PlayAllActivity receives the numeric id and the title.
						final int id = object.getJSONArray("top").getJSONObject(0).getInt("id");
						final String title = object.getJSONArray("top").getJSONObject(0).getString("title").toString();
						//点击跳转界面
						final Intent getIntent = new Intent(First2.this,PlayAllActivity.class);
						Bundle getBundle = new Bundle();
						getBundle.putInt("id", id);
						getBundle.putString("title", title);
						getIntent.putExtras(getBundle);
						getIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(getIntent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Same flow as the first image, but reading "top"[1].
		mTopImages.get(1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					String tag = object.getJSONArray("top").getJSONObject(1).getString("tag").toString();
					if(!tag.equals("") && !tag.equals(null)){//是专题
						//转换中文tag为utf-8
						tag = URLEncoder.encode(tag, "UTF-8");
						String address = "http://api.example/beauty/data.php?method=posts&tag="+tag;
						String title = object.getJSONArray("top").getJSONObject(1).getString("title").toString();
						String poster = object.getJSONArray("top").getJSONObject(1).getString("poster").toString();
						String content = object.getJSONArray("top").getJSONObject(1).getString("content").toString();
						
						final Intent getIntent = new Intent(First2.this, TopicsActivity.class);
						Bundle getBundle = new Bundle();
						getBundle.putString("address", address);   
						getBundle.putString("poster", poster);   
						getBundle.putString("title", title);   
						getBundle.putString("content", content);   
						getIntent.putExtras(getBundle);
						getIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(getIntent);
					}else{
						final int id = object.getJSONArray("top").getJSONObject(1).getInt("id");
						final String title = object.getJSONArray("top").getJSONObject(1).getString("title").toString();
						//点击跳转界面
						final Intent getIntent = new Intent(First2.this,PlayAllActivity.class);
						Bundle getBundle = new Bundle();
						getBundle.putInt("id", id);
						getBundle.putString("title", title);	
						getIntent.putExtras(getBundle);
						getIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(getIntent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Same flow again, reading "top"[2]. There is no handler for a fourth entry, matching the
		// three dots.
		mTopImages.get(2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					String tag = object.getJSONArray("top").getJSONObject(2).getString("tag").toString();
					if(!tag.equals("") && !tag.equals(null)){//是专题
						//转换中文tag为utf-8
						tag = URLEncoder.encode(tag, "UTF-8");
						String address = "http://api.example/beauty/data.php?method=posts&tag="+tag;
						String title = object.getJSONArray("top").getJSONObject(2).getString("title").toString();
						String poster = object.getJSONArray("top").getJSONObject(2).getString("poster").toString();
						String content = object.getJSONArray("top").getJSONObject(2).getString("content").toString();
						
						final Intent getIntent = new Intent(First2.this, TopicsActivity.class);
						Bundle getBundle = new Bundle();
						getBundle.putString("address", address);   
						getBundle.putString("poster", poster);   
						getBundle.putString("title", title);   
						getBundle.putString("content", content);   
						getIntent.putExtras(getBundle);
						getIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(getIntent);
					}else{
						final int id = object.getJSONArray("top").getJSONObject(2).getInt("id");
						final String title = object.getJSONArray("top").getJSONObject(2).getString("title").toString();
						//点击跳转界面
						final Intent getIntent = new Intent(First2.this,PlayAllActivity.class);
						Bundle getBundle = new Bundle();
						getBundle.putInt("id", id);	
						getBundle.putString("title", title);
						getIntent.putExtras(getBundle);
						getIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(getIntent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Serves the banner images as pages. The page object is the ImageView itself, so identity
	 * comparison is enough to match views with pages.
	 */
	class TopPagerAdapter extends PagerAdapter {   
	    @Override     
	    public int getCount() {      
	    	// Zero before setTopPageView has run, but the adapter is only installed after
	    	// mTopImages is filled.
	    	return mTopImages.size();     
	    }   
	    @Override     
	    public boolean isViewFromObject(View arg0, Object arg1) {      
	    	return arg0 == arg1;     
	    }   
	    @Override     
	    public void destroyItem(View container, int position, Object object) {  
	            ((ViewPager)container).removeView(mTopImages.get(position % mTopImages.size()));     
	    }   
	       @Override   
	    public Object instantiateItem(View container, int position) {       
	        ((ViewPager)container).addView(mTopImages.get(position));       
	        return mTopImages.get(position);     
	    }   
	    @Override     
	    public int getItemPosition(Object object) {      
	    	// POSITION_NONE makes the pager drop and re-instantiate every page whenever the
	    	// adapter is notified of changes.
	    	return POSITION_NONE;      
	    }   
	    @Override     
	    public Parcelable saveState() {      
	    	// No state is saved, so the pager's page is not restored by this adapter after
	    	// recreation.
	    	return null;      
	    }   
	    @Override 
	    public void restoreState(Parcelable arg0, ClassLoader arg1) {     
	    } 
	    @Override 
		public void startUpdate(View arg0) {     
	    } 
	    @Override 
		public void finishUpdate(View arg0) {     
	    }   
	}   

	
	/**
	 * A new single-thread scheduler is created on every start, because onStop shuts the previous
	 * one down and a shut-down executor cannot be reused.
	 */
	@Override
	protected void onStart() {
		//当Activity显示出来后，每两秒钟切换一次图片显示
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// The first tick comes after 1 second, then one every 2 seconds.
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 2, TimeUnit.SECONDS);
		super.onStart();
	}
	
	/**
	 * After shutdown no further ticks run, so the banner stops advancing until the next onStart.
	 */
	@Override	
	protected void onStop() {
		//当Activity不可见时，停止切换
		scheduledExecutorService.shutdown();
		super.onStop();
	}

	/**
	 * Has the handler move the banner index forward with wrap-around. With three pages, 2 becomes 0. It skips
	 * while the banner images do not exist yet, because the first tick can arrive before any data
	 * has loaded.
	 */
	private class ScrollTask implements Runnable {
		public void run() {
			// Locks the pager object while checking the images and posting the message.
			synchronized (first1_ViewPager) {
				//顶部图片尚未加载时跳过本次切换
				if (mTopImages == null || mTopImages.isEmpty()) {
					return;
				}
				System.out.println("currentItem: " + currentItem);
				// Only posts a message; the index change and setCurrentItem happen on the
				// handler's thread.
				handler.sendEmptyMessage(1);
			}
		}
	}
	
	/**
	 * Only makes btn_first clickable again; the id argument is not read.
	 */
	public void changTo(int id) {
		btn_first.setClickable(true);
	}
	
	/**
	 * Category shortcuts open their list screens with a fixed title and address. Tab buttons reset
	 * their page counter, restyle all four tabs and reload page 0 of their order.
	 */
	@Override
	public void onClick(View v) {
		String address;
		Bundle getBundle;
		Intent getIntent;
		switch (v.getId()) {
		// Each shortcut passes its title and its category_name address in the extras.
		case R.id.firstpage_1:
				address = "http://api.example/beauty/data.php?method=posts&category_name=base";
				getIntent = new Intent(First2.this, Beautyprimer1.class);
				getBundle = new Bundle();
				getBundle.putString("title", "美妆入门");
				getBundle.putString("address", address);   
				getIntent.putExtras(getBundle);
				getIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(getIntent);
				break;
		case R.id.firstpage_2:
				address = "http://api.example/beauty/data.php?method=posts&category_name=light";
				getIntent = new Intent(First2.this, Dailymakeup.class);
				getBundle = new Bundle();
				getBundle.putString("title", "日常淡妆");
				getBundle.putString("address", address);   
				getIntent.putExtras(getBundle);
				getIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(getIntent);
				break;
		case R.id.firstpage_3:
				address = "http://api.example/beauty/data.php?method=posts&category_name=heavy";
				getIntent = new Intent(First2.this, ClassifyActivity.class);
				getBundle = new Bundle();
				getBundle.putString("title", "本季潮妆");
				getBundle.putString("address", address);   
				getIntent.putExtras(getBundle);
				getIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(getIntent);
				break;
		// Default-order tab. Resetting count means the next scroll-triggered page is 1, since
		// onScrollChanged increments before loading.
		case R.id.btn_first:
			count = 0;
			btn_first.setSelected(true);
			btn_new.setSelected(false);
			btn_hot.setSelected(false);
			btn_difficulty.setSelected(false);
			resources = this.getBaseContext().getResources();
			mycolor = resources.getColor(R.color.red_tao);
			color_1 = resources.getColor(R.color.ziti1);
			btn_first.setTextColor(mycolor);
			btn_new.setTextColor(color_1);
			btn_hot.setTextColor(color_1);
			btn_difficulty.setTextColor(color_1);
			client = new AsyncHttpClient();
			// The same request and callbacks as in onCreate. Message 0 rebuilds the adapter, which
			// also discards any pages appended under another tab.
			client.get("http://api.example/beauty/data.php?method=index&order=0&page=0&count=10",new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
					if (arg0 == 200) {
						String str = null;
						try {
							str = new String(arg2);
							object = new JSONObject(str);
							postsEntities = HomeJson.getHomePostsAll(object);
							WriteJsonObject.saveFile(str, Environment.getExternalStorageDirectory()+"/.Imageloader/json/FIRSTPAGE_URL");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					Message message = new Message();
					message.what = 0;
					handler.sendMessage(message);
				}
				@Override
				public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
					Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();		
					//读取已经保存的json数据
					String str1 = null;
					try {
						str1 = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/FIRSTPAGE_URL");
						object = new JSONObject(str1);
						postsEntities = HomeJson.getHomePostsAll(object);
					} catch (Exception e) {
						e.printStackTrace();
					}
					Message message = new Message();
					message.what = 0;
					handler.sendMessage(message);
				}
			});
			break;
		// Newest tab (order=1). The response is re-sorted on the device by each post's datetime
		// before display, and cached as FIRSTSECOND.
		case R.id.btn_new:
			count1 = 0;
			btn_first.setSelected(false);
			btn_new.setSelected(true);
			btn_hot.setSelected(false);
			btn_difficulty.setSelected(false);
			resources = this.getBaseContext().getResources();
			mycolor = resources.getColor(R.color.red_tao);
			color_1 = resources.getColor(R.color.ziti1);
			btn_first.setTextColor(color_1);
			btn_new.setTextColor(mycolor);
			btn_hot.setTextColor(color_1);
			btn_difficulty.setTextColor(color_1);
			client = new AsyncHttpClient();
			client.get("http://api.example/beauty/data.php?method=index&order=1&page=0&count=10",new AsyncHttpResponseHandler(){
				private ArrayList<HomePostsEntity> list;
				@Override
				public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
					try {
						String str = new String(arg2);
						object = new JSONObject(str);
						postsEntities = HomeJson.getHomePostsAll(object);
						WriteJsonObject.saveFile(str, Environment.getExternalStorageDirectory()+"/.Imageloader/json/FIRSTSECOND");
						// Each post is wrapped in a HomePostsEntity built from its datetime and
						// the post itself, so sorting can read the date and still get the post
						// back with getHomePostsEntity.
						list = new ArrayList<HomePostsEntity>();
						for (int i = 0; i < postsEntities.size(); i++) {
							list.add(new HomePostsEntity(postsEntities.get(i).getDatetime(), postsEntities.get(i)));
							System.out.println(list.get(i).getDatetime()+"______"+postsEntities.get(i).getId());
						}
						
						System.out.println("排序前："+list.get(0).getDatetime()+list.get(0).getHomePostsEntity().getId());
						//按时间从新到旧排序
						Collections.sort(list, new Comparator<HomePostsEntity>(){
							@SuppressLint("SimpleDateFormat")
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							// Parses "yyyy-MM-dd HH:mm:ss"; a missing or unparseable date gives
							// null instead of an exception.
							private Date getDatetime(HomePostsEntity m) {
								Date result = null;
								if (m != null && m.getDatetime() != null) {
									try {
										result = sdf.parse(m.getDatetime());
									} catch (Exception e) {
									}
								}
								return result;
							}
							@Override
							public int compare(HomePostsEntity o2, HomePostsEntity o1) {
								Date d1 = getDatetime(o1);
								Date d2 = getDatetime(o2);
								if (d1 == null && d2 == null)
									return 0;
								if (d1 == null)
									return -1;
								if (d2 == null)
									return 1;
								return d1.compareTo(d2);
							}
						});
						System.out.println("排序后："+list.get(0).getDatetime()+list.get(0).getHomePostsEntity().getId());
						// postsEntities is replaced by the unwrapped posts in sorted order. If
						// anything above threw, it keeps the unsorted list that was already
						// parsed.
						postsEntities = new ArrayList<HomePostsEntity>();
						for (int i = 0; i < list.size(); i++) {
							postsEntities.add(list.get(i).getHomePostsEntity());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					Message message = new Message();
					message.what = 0;
					handler.sendMessage(message);
				}
				@Override
				public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
					//读取已经保存的json数据
					try {
						String str = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/FIRSTSECOND");
						object = new JSONObject(str);
						postsEntities = HomeJson.getHomePostsAll(object);
						list = new ArrayList<HomePostsEntity>();
						for (int i = 0; i < postsEntities.size(); i++) {
							list.add(new HomePostsEntity(postsEntities.get(i).getDatetime(), postsEntities.get(i)));
							System.out.println(list.get(i).getDatetime()+"______"+postsEntities.get(i).getId());
						}
						
						System.out.println("排序前："+list.get(0).getDatetime()+list.get(0).getHomePostsEntity().getId());
						//按时间从新到旧排序
						Collections.sort(list, new Comparator<HomePostsEntity>(){
							@SuppressLint("SimpleDateFormat")
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							private Date getDatetime(HomePostsEntity m) {
								Date result = null;
								if (m != null && m.getDatetime() != null) {
									try {
										result = sdf.parse(m.getDatetime());
									} catch (Exception e) {
									}
								}
								return result;
							}
							@Override
							public int compare(HomePostsEntity o2, HomePostsEntity o1) {
								Date d1 = getDatetime(o1);
								Date d2 = getDatetime(o2);
								if (d1 == null && d2 == null)
									return 0;
								if (d1 == null)
									return -1;
								if (d2 == null)
									return 1;
								return d1.compareTo(d2);
							}
						});
						System.out.println("排序后："+list.get(0).getDatetime()+list.get(0).getHomePostsEntity().getId());
						postsEntities = new ArrayList<HomePostsEntity>();
						for (int i = 0; i < list.size(); i++) {
							postsEntities.add(list.get(i).getHomePostsEntity());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					Message message = new Message();
					message.what = 0;
					handler.sendMessage(message);
				}
			});
			break;
		// Hot tab (order=2). Posts are re-sorted by page view count and the response is cached as
		// FIRSTTHIRD.
		case R.id.btn_hot:
			count2 = 0;
			btn_first.setSelected(false);
			btn_new.setSelected(false);
			btn_hot.setSelected(true);
			btn_difficulty.setSelected(false);
			resources = this.getBaseContext().getResources();
			mycolor = resources.getColor(R.color.red_tao);
			color_1 = resources.getColor(R.color.ziti1);
			btn_first.setTextColor(color_1);
			btn_new.setTextColor(color_1);
			btn_hot.setTextColor(mycolor);
			btn_difficulty.setTextColor(color_1);
			client = new AsyncHttpClient();
			client.get("http://api.example/beauty/data.php?method=index&order=2&page=0&count=10",new AsyncHttpResponseHandler(){
				private ArrayList<HomePostsEntity> list;
				@Override
				public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
					try {
						String str = new String(arg2);
						object = new JSONObject(str);
						postsEntities = HomeJson.getHomePostsAll(object);
						WriteJsonObject.saveFile(str, Environment.getExternalStorageDirectory()+"/.Imageloader/json/FIRSTTHIRD");
						list = new ArrayList<HomePostsEntity>();
						for (int i = 0; i < postsEntities.size(); i++) {
							// Wraps each post with its page-view string as the sort key.
							list.add(new HomePostsEntity(postsEntities.get(i).getPageview(), postsEntities.get(i)));
							System.out.println(list.get(i).getPageview()+"______"+postsEntities.get(i).getId());
						}
						
						System.out.println("排序前："+list.get(0).getPageview()+list.get(0).getHomePostsEntity().getId());
						Collections.sort(list, new Comparator<HomePostsEntity>(){
							private String getPageview(HomePostsEntity m) {
								String result = null;
								if (m != null && m.getPageview() != null) {
									try {
										result = m.getPageview();
									} catch (Exception e) {
									}
								}
								return result;
							}
							@Override
							public int compare(HomePostsEntity o2, HomePostsEntity o1) {
								String d1 = getPageview(o1);
								String d2 = getPageview(o2);
								if (d1 == null && d2 == null)
									return 0;
								if (d1 == null)
									return -1;
								if (d2 == null)
									return 1;
								// The key strings are compared as numbers in reverse order, so
								// higher counts come first: "120" sorts before "95". A non-numeric
								// value throws, and the catch leaves postsEntities in response
								// order.
								return Double.valueOf(d1).compareTo(Double.valueOf(d2));
							}
						});
						System.out.println("排序后："+list.get(0).getPageview()+list.get(0).getHomePostsEntity().getId());
						postsEntities = new ArrayList<HomePostsEntity>();
						for (int i = 0; i < list.size(); i++) {
							postsEntities.add(list.get(i).getHomePostsEntity());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					Message message = new Message();
					message.what = 0;
					handler.sendMessage(message);
				}
				@Override
				public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
					//读取已经保存的json数据
					try {
						String str = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/FIRSTTHIRD");
						object = new JSONObject(str);
						postsEntities = HomeJson.getHomePostsAll(object);
						list = new ArrayList<HomePostsEntity>();
						for (int i = 0; i < postsEntities.size(); i++) {
							list.add(new HomePostsEntity(postsEntities.get(i).getPageview(), postsEntities.get(i)));
							System.out.println(list.get(i).getPageview()+"______"+postsEntities.get(i).getId());
						}
						
						System.out.println("排序前："+list.get(0).getPageview()+list.get(0).getHomePostsEntity().getId());
						Collections.sort(list, new Comparator<HomePostsEntity>(){
							private String getPageview(HomePostsEntity m) {
								String result = null;
								if (m != null && m.getPageview() != null) {
									try {
										result = m.getPageview();
									} catch (Exception e) {
									}
								}
								return result;
							}
							@Override
							public int compare(HomePostsEntity o2, HomePostsEntity o1) {
								String d1 = getPageview(o1);
								String d2 = getPageview(o2);
								if (d1 == null && d2 == null)
									return 0;
								if (d1 == null)
									return -1;
								if (d2 == null)
									return 1;
								return d1.compareTo(d2);
							}
						});
						System.out.println("排序后："+list.get(0).getPageview()+list.get(0).getHomePostsEntity().getId());
						postsEntities = new ArrayList<HomePostsEntity>();
						for (int i = 0; i < list.size(); i++) {
							postsEntities.add(list.get(i).getHomePostsEntity());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					Message message = new Message();
					message.what = 0;
					handler.sendMessage(message);
				}
			});
			break;
		// Difficulty tab (order=3). Posts are re-sorted by difficulty and the response is cached
		// as FIRSTFORTH.
		case R.id.btn_difficulty:
			count3 = 0;
			btn_first.setSelected(false);
			btn_new.setSelected(false);
			btn_hot.setSelected(false);
			btn_difficulty.setSelected(true);
			resources = this.getBaseContext().getResources();
			mycolor = resources.getColor(R.color.red_tao);
			color_1 = resources.getColor(R.color.ziti1);
			btn_first.setTextColor(color_1);
			btn_new.setTextColor(color_1);
			btn_hot.setTextColor(color_1);
			btn_difficulty.setTextColor(mycolor);
			client = new AsyncHttpClient();
			client.get("http://api.example/beauty/data.php?method=index&order=3&page=0&count=10",new AsyncHttpResponseHandler(){
				private ArrayList<HomePostsEntity> list;
				@Override
				public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
					try {
						String str = new String(arg2);
						object = new JSONObject(str);
						postsEntities = HomeJson.getHomePostsAll(object);
						WriteJsonObject.saveFile(str, Environment.getExternalStorageDirectory()+"/.Imageloader/json/FIRSTFORTH");
						list = new ArrayList<HomePostsEntity>();
						for (int i = 0; i < postsEntities.size(); i++) {
							// Wraps each post with its numeric difficulty as the sort key.
							list.add(new HomePostsEntity(postsEntities.get(i).getDifficulty(), postsEntities.get(i)));
							System.out.println(list.get(i).getDifficulty()+"______"+postsEntities.get(i).getId());
						}
						
						System.out.println("排序前："+list.get(0).getPageview()+list.get(0).getHomePostsEntity().getId());
						Collections.sort(list, new Comparator<HomePostsEntity>(){
							private Double getPageview(HomePostsEntity m) {
								Double result = null;
								if (m != null && m.getDifficulty() != null) {
									try {
										result = m.getDifficulty();
									} catch (Exception e) {
									}
								}
								return result;
							}
							@Override
							public int compare(HomePostsEntity o1, HomePostsEntity o2) {
								double d1 = getPageview(o1);
								String e1 = String.valueOf(d1);
								double d2 = getPageview(o2);
								String e2 = String.valueOf(d2);
								if (e1 == null && e2 == null)
									return 0;
								if (e1 == null)
									return -1;
								if (e2 == null)
									return 1;
								return e1.compareTo(e2);
							}
						});
						System.out.println("排序后："+list.get(0).getDifficulty()+list.get(0).getHomePostsEntity().getId());
						postsEntities = new ArrayList<HomePostsEntity>();
						for (int i = 0; i < list.size(); i++) {
							postsEntities.add(list.get(i).getHomePostsEntity());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// As on every first-page path, message 0 is sent even after a failure inside
					// the try.
					Message message = new Message();
					message.what = 0;
					handler.sendMessage(message);
				}
				@Override
				public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
					//读取已经保存的json数据
					try {
						String str = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/FIRSTFORTH");
						object = new JSONObject(str);
						postsEntities = HomeJson.getHomePostsAll(object);
						list = new ArrayList<HomePostsEntity>();
						for (int i = 0; i < postsEntities.size(); i++) {
							list.add(new HomePostsEntity(postsEntities.get(i).getDifficulty(), postsEntities.get(i)));
							System.out.println(list.get(i).getDifficulty()+"______"+postsEntities.get(i).getId());
						}
						
						System.out.println("排序前："+list.get(0).getPageview()+list.get(0).getHomePostsEntity().getId());
						Collections.sort(list, new Comparator<HomePostsEntity>(){
							private Double getPageview(HomePostsEntity m) {
								Double result = null;
								if (m != null && m.getDifficulty() != null) {
									try {
										result = m.getDifficulty();
									} catch (Exception e) {
									}
								}
								return result;
							}
							@Override
							public int compare(HomePostsEntity o1, HomePostsEntity o2) {
								double d1 = getPageview(o1);
								String e1 = String.valueOf(d1);
								double d2 = getPageview(o2);
								String e2 = String.valueOf(d2);
								if (e1 == null && e2 == null)
									return 0;
								if (e1 == null)
									return -1;
								if (e2 == null)
									return 1;
								return e1.compareTo(e2);
							}
						});
						System.out.println("排序后："+list.get(0).getDifficulty()+list.get(0).getHomePostsEntity().getId());
						postsEntities = new ArrayList<HomePostsEntity>();
						for (int i = 0; i < list.size(); i++) {
							postsEntities.add(list.get(i).getHomePostsEntity());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					Message message = new Message();
					message.what = 0;
					handler.sendMessage(message);
				}
			});
			break;
		}
	}
	
/**
 * Binds one post per row: a banner-shaped poster, the title and a five-star difficulty display.
 * Clicking the poster opens that post.
 */
class FirstAdapter extends BaseAdapter{
		Context context;
		ArrayList<HomePostsEntity> postsEntities;
		JSONObject object;
		/**
		 * Keeps a reference to the caller's list rather than a copy, so appends and clears here
		 * change the activity's postsEntities as well.
		 */
		public FirstAdapter(First2 context,ArrayList<HomePostsEntity> postsEntities,JSONObject object) {
			this.context = context;
			this.postsEntities = postsEntities;
			this.object = object;
		}
		/**
		 * Appends in order. A null list throws here, which the loaders' catch blocks absorb.
		 */
		public void addpostsEntities(ArrayList<HomePostsEntity> postsEntities2) {
			for (int i = 0; i < postsEntities2.size(); i++) {
				postsEntities.add(postsEntities2.get(i));
			}
		}
		public void clean() {
			postsEntities.clear();
		}

		@Override
		public int getCount() {
			// A null list counts as empty, which lets message 0 install an adapter even when
			// parsing failed.
			return (postsEntities == null || postsEntities.size()==0)? 0: postsEntities.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns the position, not the post; callers needing the post read postsEntities
			// directly.
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		/**
		 * Rebuilt on every getView call, so it only ever holds the current row's five star views.
		 */
		private ArrayList<View> starts;
		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
				ViewHolder holder=null;
				// Rows are inflated only when the list has no view to recycle. The holder caches
				// the lookups, and the image height is fixed at width / 2.25, the same ratio as
				// the banner.
				if (convertView==null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.first_new_item, null);
					holder = new ViewHolder();
					int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
					LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth / 2.25));//根据屏幕宽度自适应加载图片
					holder.first_image = (ImageView) convertView.findViewById(R.id.first_image);
					holder.first_image.setLayoutParams(lp1);
					holder.first_tv_title = (TextView) convertView.findViewById(R.id.first_tv_title);
					convertView.setTag(holder);
				}else {
					holder = (ViewHolder) convertView.getTag();
				}
				try {
					// Everything from here to the stars sits inside one try, so a failure stops
					// the rest of this row's binding but not the row itself.
					final String imageUrl =StringUrlUtils.getStringUrl(postsEntities.get(position).getPoster_225x100());
					ImageLoader.getInstance().displayImage(imageUrl, holder.first_image, PictureOption.getSimpleOptions16x9());   
					String title = postsEntities.get(position).getTitle();
					holder.first_tv_title.setText(title);
					
					starts = new ArrayList<View>();     
		            starts.add(convertView.findViewById(R.id.v_start0));     
		            starts.add(convertView.findViewById(R.id.v_start1));     
		            starts.add(convertView.findViewById(R.id.v_start2));     
		            starts.add(convertView.findViewById(R.id.v_start3));
		            starts.add(convertView.findViewById(R.id.v_start4));
		            
					// Stars come from the difficulty: 3.5 gives level 3, filling stars 0 to 2 and
					// a half star at index 3; 3.0 fills stars 0 to 2 only. There are five star
					// views, so a value above 5 throws, and the catch leaves the remaining stars
					// unset.
					double levels = postsEntities.get(position).getDifficulty();
					int level = (int) levels;
					if (levels > level) {
						//有半个星
						for (int i = 0; i < level; i++) {
							starts.get(i).setBackgroundResource(R.drawable.star_full);//已选中
						}
						starts.get(level).setBackgroundResource(R.drawable.star_half);
					}else {
						for (int i = 0; i < level; i++) {
							starts.get(i).setBackgroundResource(R.drawable.star_full);//已选中
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//设置屏幕点击事件
				holder.first_image.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							// position is captured as final, so the click always opens the post
							// this row was bound to at that time.
							final Intent getIntent = new Intent(context,PlayAllActivity.class);
							Bundle getBundle = new Bundle();
							getBundle.putString("title", postsEntities.get(position).getTitle());
							getBundle.putInt("id", postsEntities.get(position).getId());
							getIntent.putExtras(getBundle);
							getIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(getIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			return convertView;
		}
		/**
		 * Holds the two views looked up at inflate time so recycled rows skip findViewById.
		 */
		class ViewHolder{
			ImageView first_image;				//标题图
			TextView first_tv_title;//标题内容
		}
	}

/**
 * Loading animation started in onCreate and stopped by handler message 0.
 */
private AnimationDrawable ad;
private ImageView imageView;
/**
 * Overlay holding the animation; visible until the first message 0.
 */
private LinearLayout progress_ll;

//以下内容为两秒内连按两次返回键退出app
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
	// Back pressed twice within 2000 ms ends the process. For example, a press at 10000 ms shows
	// the hint and stores that time; a press at 11500 ms is 1500 ms later and exits.
	switch (keyCode) {
		//按键编码：按的是返回键
		case KeyEvent.KEYCODE_BACK:
			//获取本次按键时间
			long secondTime = System.currentTimeMillis();
			//判断两次按键时间差(大于两秒不退出程序)
			if (secondTime - firstTime > 2000) {	
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();					                
				firstTime = secondTime;
				return true;
			}else {
				// System.exit ends the whole process, not just this activity.
				System.exit(0);
			}
			break;
	}
	// Other keys, and back presses that reach here, fall through to the default handling.
	return super.onKeyUp(keyCode, event);
}
/**
 * Recomputed on every scroll event from the list's current height and position.
 */
private int hight;//listView底部在窗口中的位置

@Override
public void onScrollChanged(ExScrollView scrollView, int x, int y, int oldx, int oldy) {
	// loc receives the list's top-left corner in window coordinates; only the y value (loc[1]) is
	// used.
	int[] loc = new int[2];
	first_listView.getLocationInWindow(loc);
	hight = first_listView.getHeight()+loc[1];
	// Paging trigger. hight is the list's bottom edge in window coordinates: its height plus its
	// top from getLocationInWindow. For example, a 3000 px list whose top sits at 400 px gives
	// 3400, so a scroll y of 3400 or more asks for the next page. The selected tab decides which
	// order and page counter are used. bLoading stays true until a response has been handled, so
	// further scroll events during the request send nothing.
	if (btn_first.isSelected()) {// 注意bLoading的作用
		if (y >= hight && !bLoading) {
			count++;
			loadData();// 处理上拉加载更多
			hight = 0;
			bLoading = true;//执行完之后改为true
		}
	}else if (btn_new.isSelected()) {// 注意bLoading的作用
		if (y >= hight && !bLoading) {
			count1++;
			loadData1();// 处理上拉加载更多
			hight = 0;
			bLoading = true;
		}
	}else if (btn_hot.isSelected()) {// 注意bLoading的作用
		if (y >= hight && !bLoading) {
			count2++;
			loadData2();// 处理上拉加载更多
			hight = 0;
			bLoading = true;
		}
	}else if (btn_difficulty.isSelected()) {// 注意bLoading的作用
		if (y >= hight && !bLoading) {
			count3++;
			loadData3();// 处理上拉加载更多
			hight = 0;
			bLoading = true;
		}
	}
}
/**
 * Page counter for order 0. Tab clicks reset it to 0, and each scroll trigger increments it before
 * loading.
 */
private int count = 0;
/**
 * Set to true when a page load starts and back to false in every callback path of the loaders.
 */
Boolean bLoading = false;
/**
 * Loads page count of order 0 and appends it to the adapter's list. The rows become visible only
 * through handler message 2.
 */
protected void loadData() {
	client = new AsyncHttpClient();
	client.get("http://api.example/beauty/data.php?method=index&order=0&page="+count,new AsyncHttpResponseHandler(){
		private ArrayList<HomePostsEntity> postsEntities2;
		@Override
		public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
			try {
				String str = new String(arg2);
				// The page is cached under its number, so count 2 writes "2.txt".
				WriteJsonObject.saveFile(str, Environment.getExternalStorageDirectory()+"/.Imageloader/json/"+count+".txt");
				object = new JSONObject(str);
				postsEntities2 = HomeJson.getHomePostsAll(object);
				firstAdapter.addpostsEntities(postsEntities2);
				// On success it is cleared only after the new rows are in the adapter. The visible
				// refresh follows through message 2 on the handler.
				bLoading = false;//数据填充完毕后，修改为无请求加载中
				Message message = new Message();
				message.what = 2;
				handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
				// Clearing the flag on error lets the next scroll retry. count has already been
				// incremented, so that retry asks for the following page.
				bLoading = false;
			}
		}
		// Failure path: the same page number is read from its cache file and appended the same
		// way.
		@Override
		public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
			try {
				//读取已经保存的json数据
				String str1 = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/"+count+".txt");
				object = new JSONObject(str1);
				postsEntities2 = HomeJson.getHomePostsAll(object);
				firstAdapter.addpostsEntities(postsEntities2);
				bLoading = false;
				Message message = new Message();
				message.what = 2;
				handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
				bLoading = false;
			}
		}
	});
}
/**
 * Page counter for order 1, reset by the newest tab.
 */
private int count1 = 0;
/**
 * Same flow as loadData for order 1. The cache name is the page number followed by "1", so page 3
 * writes "31.txt".
 */
private void loadData1() {
	client = new AsyncHttpClient();
	client.get("http://api.example/beauty/data.php?method=index&order=1&page="+count1,new AsyncHttpResponseHandler(){
		private ArrayList<HomePostsEntity> postsEntities2;
		@Override
		public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
			try {
				String str = new String(arg2);
				WriteJsonObject.saveFile(str, Environment.getExternalStorageDirectory()+"/.Imageloader/json/"+count1+"1.txt");
				object = new JSONObject(str);
				postsEntities2 = HomeJson.getHomePostsAll(object);
				firstAdapter.addpostsEntities(postsEntities2);
				bLoading = false;
				Message message = new Message();
				message.what = 2;
				handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
				bLoading = false;
			}
			
		}
		@Override
		public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
			try {
				String str1 = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/"+count1+"1.txt");
				object = new JSONObject(str1);
				postsEntities2 = HomeJson.getHomePostsAll(object);
				firstAdapter.addpostsEntities(postsEntities2);
				bLoading = false;
				Message message = new Message();
				message.what = 2;
				handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
				bLoading = false;
			}
		}
	});
}
/**
 * Page counter for order 2, reset by the hot tab.
 */
private int count2 = 0;
/**
 * Same flow as loadData for order 2, with the page number followed by "2" as the cache name.
 */
private void loadData2() {
	client = new AsyncHttpClient();
	client.get("http://api.example/beauty/data.php?method=index&order=2&page="+count2,new AsyncHttpResponseHandler(){
		private ArrayList<HomePostsEntity> postsEntities2;
		@Override
		public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
			try {
				String str = new String(arg2);
				WriteJsonObject.saveFile(str, Environment.getExternalStorageDirectory()+"/.Imageloader/json/"+count2+"2.txt");
				object = new JSONObject(str);
				postsEntities2 = HomeJson.getHomePostsAll(object);
				firstAdapter.addpostsEntities(postsEntities2);
				bLoading = false;
				Message message = new Message();
				message.what = 2;
				handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
				bLoading = false;
			}
			
		}
		@Override
		public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
			try {
				String str1 = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/"+count2+"2.txt");
				object = new JSONObject(str1);
				postsEntities2 = HomeJson.getHomePostsAll(object);
				firstAdapter.addpostsEntities(postsEntities2);
				bLoading = false;
				Message message = new Message();
				message.what = 2;
				handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
				bLoading = false;
			}
		}
	});
}
/**
 * Page counter for order 3, reset by the difficulty tab.
 */
private int count3 = 0;
/**
 * Same flow as loadData for order 3, with the page number followed by "3" as the cache name.
 */
private void loadData3() {
		client = new AsyncHttpClient();
		client.get("http://api.example/beauty/data.php?method=index&order=3&page="+count3,new AsyncHttpResponseHandler(){
			private ArrayList<HomePostsEntity> postsEntities2;
			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
				try {
					String str = new String(arg2);
					WriteJsonObject.saveFile(str, Environment.getExternalStorageDirectory()+"/.Imageloader/json/"+count3+"3.txt");
					object = new JSONObject(str);
					postsEntities2 = HomeJson.getHomePostsAll(object);
					firstAdapter.addpostsEntities(postsEntities2);
					bLoading = false;
					Message message = new Message();
					message.what = 2;
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
					bLoading = false;
				}
			}
			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
				try {
					//读取已经保存的json数据
					String str1 = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+"/.Imageloader/json/"+count3+"3.txt");
					object = new JSONObject(str1);
					postsEntities2 = HomeJson.getHomePostsAll(object);
					firstAdapter.addpostsEntities(postsEntities2);
					bLoading = false;
					Message message = new Message();
					message.what = 2;
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
					bLoading = false;
				}
			}
		});
	}
}
