/*
 * Plays a page of step-by-step beauty videos inside a scrolling list of up to six sections, each
 * made of a title row, a square frame and a tip row. onCreate fetches the page JSON, caches it on
 * external storage, and falls back to that cache when the request fails; OnData then fills the
 * sections and starts section 0. Scrolling, taps and lifecycle callbacks all route through
 * PlayVideos and PauseVideo, which share one MediaPlayer, its Surface, currentPosition and the
 * per-section resume offsets in arPlayPosition. A section's frame holds the TextureView at child
 * 0, the image ViewPager at child 1 and the play button at child 2.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.PowerManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.WriteJsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class PlayVideo extends Activity implements ScrollViewListener, OnClickListener {

	private AnimationDrawable recordingTransition;
	private TextView tv_top_count;
	private TextView tv_top_time;
	private ImageView play_rowor;
	/************* 播放器 *****************/
	private PowerManager.WakeLock wakeLock;
	/**
	 * Page id from the launching intent; it picks both the request and the cache file name.
	 */
	private int playId;
	/**
	 * Index of the section that owns mp, or -1 before anything has played, so the first PlayVideos
	 * call always takes the switch branch.
	 */
	private int currentPosition;
	/**
	 * Page each image pager opens on; it stays 0 in this code.
	 */
	private int currentItem =0;
	/**
	 * Rebuilt for every section in OnData and handed to that section's TopPagerAdapter, so each
	 * pager keeps its own list.
	 */
	private ArrayList<ImageView> listImages;
	/**
	 * The one player shared by all sections; switching sections releases it and builds a new one.
	 */
	private MediaPlayer mp;
	private Surface surface;
	/**
	 * Set only when onPause actually paused a playing player, so onResume does not start a video
	 * the user had paused.
	 */
	private boolean resumeOnReturn;
	/**
	 * Last playback offset in milliseconds for each of the six sections; PlayVideos writes it when
	 * leaving a section and onPrepared seeks to it when the section comes back.
	 */
	private int[] arPlayPosition;
	private ArrayList<VideoSegAdapter> vpAdapter;
	private String addressUrl;
	private String imageurl;
	private String title;
	public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";
	/**
	 * Scroll container whose first child is the LinearLayout of sections; OnData, the scroll
	 * handler and the play and pause helpers all locate views by index inside it.
	 */
	private ExScrollView ViewContent;
    /**
     * Read by OnData, the scroll handler, PlayVideos and VideoSegAdapter; a null value makes those
     * paths throw into their catch blocks.
     */
    protected JSONObject videoData;
    protected JSONObject object;

	/**
	 * Message 0 is posted after both success and failure, so setupView rebinds the views whatever
	 * the network result.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				setupView();
				break;
			}
		}
	};
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.playvideo);
		
		PowerManager pm = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		// The screen stays bright while the activity is in front; onPause releases this lock and
		// onResume takes it again.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
				| PowerManager.ON_AFTER_RELEASE, "PlayVideo");
		wakeLock.acquire();
		Intent intent = this.getIntent();
		// The intent must carry extras, because bundle is used without a null check.
		Bundle bundle = intent.getExtras();
		playId = bundle.getInt("id");
		title = bundle.getString("title");
		addressUrl = bundle.getString("address");
		imageurl = bundle.getString("ImageUrl");
		
		play_rowor = (ImageView) findViewById(R.id.play_rowor);
		play_rowor.setBackgroundResource(R.drawable.remote_recording_transition);
		recordingTransition = (AnimationDrawable) play_rowor.getBackground();
		recordingTransition.start();
		
		arPlayPosition = new int[6];
		vpAdapter = new ArrayList<VideoSegAdapter> (6);
		for (int i=0 ; i<vpAdapter.size(); i++)
		{
			arPlayPosition[i] = 0;
			vpAdapter.add(null);
		}
		// -1 matches no section index, so the first play always builds a player.
		currentPosition = -1;
		
		// Must run before the request completes, since OnData reads ViewContent and the two top
		// TextViews.
		setupView();
		
		AsyncHttpClient client = new AsyncHttpClient();
		client.get("http://beauty-videos.example/beauty/?json=get_page&id="+playId, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if (statusCode == 200) {
					try {
						String str = new String(responseBody);
						// The raw body is written to a file named after the page id so that
						// onFailure can rebuild the same page offline.
						WriteJsonObject.saveFile(str, Environment
                				.getExternalStorageDirectory()
                				+ "/.Imageloader/json/PLAYALL" + playId);
                		// Parsed twice so that videoData and object are separate JSONObject
                		// instances over the same text.
                		videoData = new JSONObject(str);
                		object = new JSONObject(str);
						OnData();	//初始化
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				String str;
				try {
    				// Offline path: if no cache file exists or it does not parse, OnData is
    				// skipped and the sections keep their layout defaults.
    				str = WriteJsonObject
            				.readFile(Environment.getExternalStorageDirectory()
            						+ "/.Imageloader/json/PLAYALL" + playId);
    				object = new JSONObject(str);
            		videoData = new JSONObject(str);
					OnData();

				} catch (JSONException e) {
					e.printStackTrace();
				}
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);

			}
		});
	}




	@Override
	public void onPause() {
		super.onPause();
		if (wakeLock.isHeld())
			wakeLock.release();
		// resumeOnReturn is set only here, and only when a player was actually running.
		if (mp != null && mp.isPlaying()) {
			mp.pause();
			resumeOnReturn = true;
		}
		// 友盟统计时长
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!wakeLock.isHeld())
			wakeLock.acquire();
		if (resumeOnReturn && mp != null)
			mp.start();
		resumeOnReturn = false;
		// 友盟统计时长
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// Releases the player before the Surface it renders into; both are nulled so that no later
		// call reaches a released object.
		if (mp != null) {
			mp.release();
			mp = null;
		}
		if (surface != null) {
			surface.release();
			surface = null;
		}
		super.onDestroy();
	}

	
	/***
	 * 显示list的各种数据
	 */
	protected void OnData(){
		try {
			// The screen width becomes both sides of every frame's layout params, so each video
			// and image pager is drawn square.
			int w = getWindowManager().getDefaultDisplay().getWidth();
			FrameLayout.LayoutParams squareLayout = new FrameLayout.LayoutParams(w, w);
			
			String count = object.getJSONObject("page").getJSONObject("custom_fields").getJSONArray("pageview").getString(0).toString();
			tv_top_count.setText(count+"人围观");
			String time = TimeFormat.getStandardDate(object.getJSONObject("page").getString("modified"));
			tv_top_time.setText(time);
			//视频
			JSONArray vr = videoData.getJSONObject("page").getJSONArray("video");
			
			LinearLayout scrollRoot = (LinearLayout) ViewContent.getChildAt(0);

			// The layout always holds six sections of three children; this removes the unused
			// tail. With 4 videos it removes 6 children starting at index 12, leaving indexes 0 to
			// 11. More than six videos would not fit this layout.
			scrollRoot.removeViews(vr.length()*3, (6-vr.length())*3);
			
			for (int i=0; i<vr.length(); i++)
			{
				FrameLayout frame = (FrameLayout) scrollRoot.getChildAt(i*3+1);
				int imagelist = videoData.getJSONObject("page").getJSONArray("video").getJSONObject(i).getJSONArray("imglist").length();
				//imagelist = 0 的情况
				listImages = new ArrayList<ImageView>();
				// With no image list, a single cover is loaded from the video URL with ".0.jpg"
				// appended, and the logo is shown if that load fails.
				if (imagelist == 0) {
					ImageView imageView = new ImageView(PlayVideo.this);
					try {
						String imageUrl = StringUrlUtils.getStringUrl(videoData.getJSONObject("page").getJSONArray("video").getJSONObject(i).getString("url").toString());
						Picasso.with(getApplicationContext())
						.load(String.format("%s.0.jpg", imageUrl)).error(R.drawable.logo)
						.into(imageView);
					} catch (Exception e) {
						e.printStackTrace();
					}

					imageView.setScaleType(ScaleType.CENTER_CROP);		//从imageView中心显示，自适应imageView 裁剪图形 缩放
					listImages.add(imageView);
				}else {
					for (int j = 0; j < imagelist; j++) {
						// 连接url
						ImageView imageView = new ImageView(PlayVideo.this);
						try {
							String imageUrl = StringUrlUtils.getStringUrl(videoData.getJSONObject("page").getJSONArray("video").getJSONObject(i).getJSONArray("imglist").getJSONObject(j).getString("url").toString());
							Picasso.with(getApplicationContext())
							.load(imageUrl).error(R.drawable.logo)
							.into(imageView);
						} catch (Exception e) {
							e.printStackTrace();
						}

						imageView.setScaleType(ScaleType.CENTER_CROP);		//从imageView中心显示，自适应imageView 裁剪图形 缩放
						listImages.add(imageView);
					}
				}
				
				ViewPager pager = (ViewPager) frame.getChildAt(1);
				pager.setLayoutParams(squareLayout);
				pager.setAdapter(new TopPagerAdapter(listImages));
				// Tags store the section index; onClick parses them back to choose which section
				// to play or pause.
				pager.setCurrentItem(currentItem);
				
				ImageButton btnHeader = (ImageButton) frame.getChildAt(2);
				btnHeader.setTag(i);
				btnHeader.setOnClickListener(this);		//点击播放

				TextureView svHeader = (TextureView) frame.getChildAt(0);
				svHeader.setLayoutParams(squareLayout);
				svHeader.setActivated(true);
				svHeader.setTag(i);
				svHeader.setOnClickListener(this);		//点击暂停
				
				// Section 0 has no title or tip setup here; only later sections get a numbered
				// heading, for example i = 3 gives "分步教程03".
				if (i == 0) {
					continue;
				}else {
					LinearLayout titleLayout = (LinearLayout) scrollRoot.getChildAt(i*3);
					TextView tv = (TextView) ((LinearLayout) titleLayout
							.getChildAt(0)).getChildAt(0);
					tv.setText(String.format("分步教程%02d", i));
					TextView tv1 = (TextView) ((LinearLayout) titleLayout
							.getChildAt(0)).getChildAt(1);
					
					tv1.setText(vr.getJSONObject(i).getString("title"));
							
					
					LinearLayout tipLayout = (LinearLayout) scrollRoot.getChildAt(i*3+2);
					String tip = vr.getJSONObject(i).getString("tip");
					// An empty tip hides the whole tip row; otherwise the author's 96-size avatar
					// and the tip text fill it.
					if (TextUtils.isEmpty(tip)){
						tipLayout.setVisibility(View.GONE);
					}else{
						String avatarAuthor = StringUrlUtils.getStringUrl(videoData.getJSONObject("page").getJSONObject("author").getJSONObject("avatar").getString("96"));
						CircleImageView circle_top_pic = (CircleImageView) tipLayout.getChildAt(0);
				        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
						ImageLoader.getInstance().displayImage(avatarAuthor, circle_top_pic, PictureOption.getSimpleOptions());
						TextView tv_tips_content = (TextView) tipLayout.getChildAt(2);
						tv_tips_content.setText(tip);
					}
				}
			}
			// Section 0 autoplays once the page is built; any earlier JSON error skips this
			// through the outer catch.
			PlayVideos(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void setupView() {
		ViewContent = (ExScrollView)findViewById(R.id.scrollView1);
		ViewContent.setScrollViewListener(this);
		tv_top_count = (TextView) findViewById(R.id.tv_top_count);
		tv_top_time = (TextView) findViewById(R.id.tv_top_time);
	}
	

	@Override
	public void onScrollChanged(ExScrollView scrollView, int x, int y, int oldx, int oldy) {
		// Reused for the window coordinates of each TextureView in turn.
		int[] lo = new int[2];
		int beginWindow = 0;
		int heightWindow = ViewContent.getHeight();

		try {


			JSONArray vr = videoData.getJSONObject("page").getJSONArray("video");
			
			LinearLayout scrollRoot = (LinearLayout) ViewContent.getChildAt(0);
			for (int i = 0; i < vr.length(); i++) {
				TextureView sv = (TextureView) ((FrameLayout) scrollRoot.getChildAt(i*3+1)).getChildAt(0);
				sv.getLocationInWindow(lo);
				// beginWindow keeps the first section's window y, taken in this call, as the
				// baseline for every section.
				if (beginWindow == 0)
					beginWindow = lo[1];

            //播放窗口距离view上端距离为 顶端offset  横向应该为零
            int offsetBegin = lo[1];
            //播放窗口距离view底端距离为 底端offset
            int offsetEnd = lo[1] + sv.getHeight();

            // 播放窗口的中心处于可见区域内时播放，否则暂停
            if (y + beginWindow <= (offsetEnd - offsetBegin) / 2 + offsetBegin
                    && y + beginWindow + heightWindow >= (offsetEnd - offsetBegin) / 2 + offsetBegin)
            {
            	// A section plays when its centre lies between y + beginWindow and that value plus
            	// the scroll height. Example: lo[1] = 600 and height 400 give centre 800; with y =
            	// 300, beginWindow = 100 and view height 1000, 400 <= 800 <= 1400, and 400 < 1000,
            	// so it plays. When several sections qualify, the last one in the loop ends up
            	// owning the player.
            	if (y + beginWindow < offsetEnd){
            		PlayVideos(i);
            	}
            } 
			else {
				PauseVideo(i);
			}
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    private void PlayVideos(int position)
    {
    	FrameLayout fl= (FrameLayout)((LinearLayout) ViewContent.getChildAt(0)).getChildAt(position*3+1);
        fl.getChildAt(2).setVisibility(View.GONE);

        // Tapping or scrolling back to the current section only resumes the existing player, with
        // no reload.
        if (position == currentPosition) //相同
        {
            if (mp != null && mp.isPlaying() == false)	//处于继续
            {
                mp.start();
            }
        }
        else{
			if (mp != null) {
				// Saves the outgoing section's offset before releasing the player, so returning to
				// it later resumes there instead of restarting.
				if (mp.getCurrentPosition() > 0)
					arPlayPosition[currentPosition] = mp.getCurrentPosition();
				mp.stop();
				mp.release();
				mp = null;
			}
			if (surface != null) {
				surface.release();
				surface = null;
			}

			this.currentPosition = position;
			Log.v("PlayVideo", String.format("%d", position));

			try {
				TextureView sv = (TextureView) fl.getChildAt(0);
				String url = videoData.getJSONObject("page")
						.getJSONArray("video").getJSONObject(position)
						.getString("url");
				mp = new MediaPlayer();
				mp.setLooping(false);
				// Wraps the section's SurfaceTexture; if the TextureView has no texture yet, the
				// exception lands in the catch and nothing plays.
				surface = new Surface(sv.getSurfaceTexture());
				mp.setSurface(surface);
				mp.setDataSource(url);		//设置视频播放地址

				mp.setOnCompletionListener(completeListener);

				mp.setOnPreparedListener(new OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mper) {

						// onPrepared runs only after prepareAsync finishes, so the seek and start
						// never happen on a player that is not prepared.
						if (arPlayPosition[position] > 0)	//记录的暂停位置大于零
							mper.seekTo(arPlayPosition[position]);	//移动到暂停位置 继续播放
						mper.start();

						// After a 300 ms wait the image pager and play button are hidden through
						// fl.post, because views may only change on the main thread.
						new Thread(new Runnable() {

							@Override
							public void run() {
								try {
									Thread.sleep(300);
									// 界面只能在主线程中修改
									fl.post(new Runnable() {

										@Override
										public void run() {
											fl.getChildAt(1).setVisibility(View.GONE);
											fl.getChildAt(2).setVisibility(View.GONE);
										}
									});
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).start();

					}
				});
				mp.prepareAsync();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }



	/**
	 * Always shows the play button for the given section, but pauses only if that section owns a
	 * running player.
	 */
	private void PauseVideo(int position)
    {
        // 暂停显示BTN，暂停播放
		((FrameLayout) ((LinearLayout) ViewContent
				.getChildAt(0)).getChildAt(position * 3 + 1)).getChildAt(2)
				.setVisibility(View.VISIBLE);

        if (position == currentPosition && mp != null) {
            if (mp.isPlaying())
                mp.pause();
            
        }
    }

	@Override
	public void onClick(View view) {
		// Every clickable view needs an integer tag; a missing tag throws here.
		int postion = Integer.parseInt(view.getTag().toString());
		if (view instanceof ImageButton) {
			PlayVideos(postion);
		}else if (view instanceof TextureView) {
			PauseVideo(postion);
		}else if (view instanceof ViewPager) {
			PlayVideos(postion);
		}
	}

	/**
	 * On playback end, the play button of currentPosition reappears so the user can replay it.
	 */
	private OnCompletionListener completeListener = new OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {

			// 暂停显示BTN
			((FrameLayout) ((LinearLayout) ViewContent.getChildAt(0))
				.getChildAt(currentPosition*3 + 1)).getChildAt(2).setVisibility(View.VISIBLE);
		}
	};
	
	//上部视频
	class TopPagerAdapter extends PagerAdapter{

		// 每个分步使用各自的图片列表
		private final ArrayList<ImageView> images;

		/**
		 * Keeps the caller's list; pages are the ImageViews in it, added on instantiate and
		 * removed on destroy.
		 */
		TopPagerAdapter(ArrayList<ImageView> images) {
			this.images = images;
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
			
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
			
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(images.get(position%images.size()));
		}

		@Override
		public void finishUpdate(View arg0) {
			
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(images.get(position));
			return images.get(position);
		}
		
		@Override 
		public int getItemPosition(Object object) {
		    // POSITION_NONE makes the pager rebuild every page whenever the adapter is notified of
		    // a change.
		    return PagerAdapter.POSITION_NONE;
		} 
	}
	
	class VideoSegAdapter extends PagerAdapter {

		/**
		 * Selects which video's imglist this adapter pages through; it must be set before the
		 * pager asks for its count.
		 */
		public int postionStep;
		@Override
		public int getCount() {
			try{
				JSONArray imglist = videoData.getJSONObject("page")
				.getJSONArray("video").getJSONObject(postionStep)
				.getJSONArray("imglist");
				// A missing imglist or a JSON error gives a count of 0, so the pager shows
				// nothing.
				if (imglist != null && imglist.length() > 0)
					return imglist.length();
			}catch(Exception ex){
				ex.printStackTrace();
			}
			return 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View view, int position, Object object) {
		}

		@Override
		public Object instantiateItem(View view, int position) {
			// Returns null when lookup or loading throws, in which case no view was added to the
			// pager.
			ImageView img = null;
			try{
				JSONArray imglist = videoData.getJSONObject("page")
				.getJSONArray("video").getJSONObject(postionStep)
				.getJSONArray("imglist");
				String imgpath = StringUrlUtils.getStringUrl(imglist.getJSONObject(position).getString("url"));
				img=new ImageView(PlayVideo.this);   
				Picasso.with(PlayVideo.this)
				.load(StringUrlUtils.getStringUrl(imgpath)).error(R.drawable.logo)
				.into(img);
				((ViewPager) view).addView(img);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return img;
		}
		
	}
	
}
