/*
 * Shows one tutorial post as a scrolling list with a single shared WebView video player that moves
 * from row to row. The base activity supplies the request URL from getUrl and hands the response
 * text to event. event parses the JSON, builds the list through setData, and wires the player and
 * the buttons. The adapter puts the WebView into the header row first. The scroll listener later
 * moves it with playVideo into whichever video row is mostly on screen. Player commands are
 * JavaScript calls sent through loadUrl, and the isPlay, isPlayTo and isOpen flags track player
 * and lifecycle state.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare1;

import com.loopj.android.http.BaseProtect;
import com.velnovo.beauty.R;
import com.velnovo.beauty.adapter.SuperBaseAdapter;
import com.velnovo.beauty.bean.PlayAllBean;
import com.velnovo.beauty.bean.PlayAllCommentBean;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.PlayBodyHolder;
import com.velnovo.beauty.ui.holder.PlayBodySecondHolder;
import com.velnovo.beauty.ui.holder.PlayBodyThreeHolder;
import com.velnovo.beauty.ui.holder.PlayBottemHolder;
import com.velnovo.beauty.ui.holder.PlayHeaderHolder;
import com.velnovo.beauty.ui.wxapi.MyWebView;
import com.velnovo.beauty.ui.wxapi.VideoListView;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayAllActivity extends BaseActivity{
	/**
	 * Filled by savaVideoDataToList, one entry per element of the "video" array. Each URL is
	 * stored wrapped in single quotes, and only entry 0 carries the author fields and the post
	 * title.
	 */
	private List<PlayAllBean> videoList;
	private VideoListView lvPlayall;
	private String title;
	private MyWebView wvCeshi;
    private JSONObject json;
    private ImageButton btnQingdan,btn_pingl;
    
    private JSONArray videoArray = null;
    private JSONArray commentsArray = null;
    private BaseProtect baseProtocol;
    private Button btnBack;
	private TextView tvTitle,btnShare;
	private View playView;   //播放视频的页面
	private String urlTo ;  //播放视频的链接地址！！！
	/**
	 * Records whether the last command sent was play (true) or pause (false), so the tap handler
	 * in event can toggle.
	 */
	private boolean isPlay = false;
	/**
	 * Stays false through the first onResume after init, so only later resumes may rebuild a
	 * missing WebView.
	 */
	private boolean isOpen = false;
	/**
	 * Set once the player page has loaded in the header row and play() has been sent; until then
	 * taps on the player are ignored.
	 */
	private boolean isPlayTo = false;
	private FrameLayout.LayoutParams layoutParams;
	private int screenWidth;
	
	View view = null;
	private int playId; //视频id

	/**
	 * Height reported by the header holder when row 0 is built; the scroll thresholds are
	 * fractions of it.
	 */
	private int videoHight; //视频的高度
	/**
	 * Kept current by onScroll and read when scrolling stops, to pick which video row gets the
	 * player.
	 */
	private int firstVisibleCount; //第一个可见的条目
	
    /**
     * Rows are laid out in order: row 0 is the header for video 0, and rows 1 to size-1 are the
     * other videos. Row size and row size+1 are extra sections built from video 0, and every later
     * row is a comment.
     */
    class PlayAllAdapter extends SuperBaseAdapter<PlayAllBean>{
    	
    	private List<PlayAllBean> datas ;
    	private List<PlayAllCommentBean> commentsArray;
    	public PlayAllAdapter(List<PlayAllBean> datas,
    			List<PlayAllCommentBean> commentsList) {
    		super(datas,commentsList,2);
    		this.datas = datas;
    		this.commentsArray = commentsList;
    	}
    	
    	@Override
    	public int getItemViewType(int position) {
    		// Gives 0 for the header, 1 for video rows and 2 for row size. Everything after that,
    		// including row size+1 and all comment rows, shares type 3.
    		return position == 0 ? 0 : (position > 0 && position < datas.size())? 1 : 
    			       position == datas.size() ? 2 : 3;
    	}
    	
    	@Override
    	public int getViewTypeCount() {
    		return 4;
    	}
    	@Override
    	public View getAdapterView(int position, View convertView,
    		ViewGroup parent) {
    			// A new holder is built on every call, and convertView is replaced by that
    			// holder's root view.
    			if ( datas!= null) {
    			BaseHolder<Object> holder = null;
    		    if (position == 0) {
    				holder = new PlayHeaderHolder(PlayAllActivity.this);
    				videoHight  = ((PlayHeaderHolder)holder).llSecondSize();
    				holder.setData( datas.get(position));
    			} 
    			else if (position>0 && position<datas.size()) {
    				holder = new PlayBodyHolder(PlayAllActivity.this);
    				holder.setData(datas.get(position));
    			}
    			else if(position == datas.size()){
    				holder = new PlayBodySecondHolder(PlayAllActivity.this);
    				holder.setData(datas.get(0));
    			}else if(position == datas.size()+1){
    				holder = new PlayBodyThreeHolder(PlayAllActivity.this);
    				holder.setData(datas.get(0));
    			}else {
    				holder = new PlayBottemHolder(PlayAllActivity.this);
    				holder.setData(commentsArray.get(position-datas.size()-2));
    			}
    			convertView = holder.getRootView();
    			// The getParent check means the WebView is attached to the header only the first
    			// time, not each time row 0 is rebuilt. playView then records which row currently
    			// holds the player.
    			if (position ==0 && wvCeshi.getParent() == null) {
					FrameLayout fl_video1 = (FrameLayout) convertView
							.findViewById(R.id.fl_video1);
					wvCeshi.setLayoutParams(layoutParams);
					fl_video1.addView(wvCeshi);
					playView = convertView;
					// The stored URL still carries the single quotes added in savaVideoDataToList;
					// toJsStringLiteral strips them.
					urlTo = videoList.get(0).getUrl();
					if (videoList != null) {
						// Once videoplayer.html finishes loading, its play function is called with
						// the current urlTo. The same client also fires after each reload done by
						// playVideo, so moving rows starts the new video.
						wvCeshi.setWebViewClient(new WebViewClient(){
							@Override
							public void onPageFinished(WebView view, String url) {
								if (wvCeshi != null) {
									isPlayTo = true;
									wvCeshi.loadUrl("javascript:play(" + toJsStringLiteral(urlTo) + ");");
								}
							}
						});
						wvCeshi.loadUrl("file:///android_asset/videoplayer.html?w="
								+ UIUtils.px2dip(screenWidth) + "&h="
								+ UIUtils.px2dip(screenWidth));
					}
				}
      
    		}
    		 return convertView;
    	}
    	
    }

	private static String toJsStringLiteral(String quoted) {
		String value = quoted == null ? "" : quoted;
		if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
			value = value.substring(1, value.length() - 1);
		}
		StringBuilder sb = new StringBuilder("'");
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| "-._~:/?#[]@!$&()*+,;=".indexOf(c) >= 0) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.append('\'').toString();
	}

	/**
	 * Does nothing until event has parsed a response. Any missing key makes the catch skip the
	 * adapter, leaving the list empty.
	 */
	protected void setData() { 
		if (json == null) {
			return;
		}
		try {
			videoArray = json.getJSONArray("video");
			commentsArray = json.getJSONObject("comments").getJSONArray("comments");
			tvTitle.setText(title);
			List<PlayAllBean> savaVideoDataToList = savaVideoDataToList(videoArray);
			List<PlayAllCommentBean> savaCommentDataToList = savaCommentDataToList(commentsArray);
		    lvPlayall.setAdapter(new PlayAllAdapter(savaVideoDataToList,savaCommentDataToList));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Reassigns the videoList field as well as returning it, so the scroll listener and adapter
	 * read the same list. Post-level values such as datetime, pageview and id are copied into
	 * every entry.
	 */
	private List<PlayAllBean> savaVideoDataToList(JSONArray videoArray) throws JSONException {
		videoList = new ArrayList<PlayAllBean>();
		for (int i = 0; i < videoArray.length() ; i++) {
			 PlayAllBean play = new PlayAllBean();
			 play.setTip(videoArray.getJSONObject(i).getString("tip"));
			 play.setTitle(videoArray.getJSONObject(i).getString("title"));
			 if (i == 0) {
				 play.setTitle(json.getString("title"));
				 play.setAvatar(StringUrlUtils.getStringUrl(json.getJSONObject("author").getString("avatar")));
				 play.setNikeName(json.getJSONObject("author").getString("nickname"));
				 play.setUserUrl(StringUrlUtils.getStringUrl(json.getJSONObject("author").getString("url")));
				 play.setUserId(json.getJSONObject("author").getString("id"));
			}
			 // The URL is wrapped in single quotes here.
			 play.setUrl("'"+StringUrlUtils.getStringUrl(videoArray.getJSONObject(i).getString("url"))+"'");
			 play.setDatatime(json.getString("datetime"));
			 play.setPageview(json.getString("pageview"));
			 play.setPoster(videoArray.getJSONObject(i).getString("poster"));
			 play.setPosition(i);
			 play.setId(json.getString("id"));
			 videoList.add(play);
		}
		return videoList;
	}
	
	/**
	 * Every comment gets the post id from json; Integer.parseInt throws NumberFormatException,
	 * which is not caught here, if that id is not numeric.
	 */
	private List<PlayAllCommentBean> savaCommentDataToList(JSONArray commentsArray) throws JSONException {
		List<PlayAllCommentBean> commentList = new ArrayList<PlayAllCommentBean>();
		for (int i = 0; i < commentsArray.length(); i++) {
			PlayAllCommentBean play = new PlayAllCommentBean();
			play.setAvatar(commentsArray.getJSONObject(i).getJSONObject("author").getString("avatar"));
			play.setContent(commentsArray.getJSONObject(i).getString("content"));
			play.setId(commentsArray.getJSONObject(i).getString("id"));
			play.setUserId(commentsArray.getJSONObject(i).getJSONObject("author").getString("id"));
			play.setNickname(commentsArray.getJSONObject(i).getJSONObject("author").getString("nickname"));
			play.setPost_title(commentsArray.getJSONObject(i).getString("post_title"));
			play.setVideoId(Integer.parseInt(json.getString("id")));
			commentList.add(play);
		}
		return commentList;
	}

	/**
	 * Pauses the player before the activity leaves the foreground and marks it as not playing, so
	 * the next tap toggles to play.
	 */
	@Override
	protected void onPause() {
		if (wvCeshi != null) {
			isPlay = false;
			wvCeshi.loadUrl("javascript:videopause();");
		}
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onEvent(this, "bar1click");
	}
	@Override
	protected void onResume() {
		// Rebuilds the WebView only when it is missing and this is not the first resume after
		// init.
		if (wvCeshi == null && isOpen) {
			initWcCeshi();
		}
		isOpen = true;
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	/**
	 * 播放视频的方法
	 */
 private void playVideo(View convertView,String url){
	 // Only acts when the target row is not already playView. It detaches the WebView from its old
	 // FrameLayout, adds it to the new row's fl_video1 and reloads the player page. The
	 // onPageFinished client then plays the new urlTo.
	 if (wvCeshi != null && !convertView.equals(playView)) {
			view = wvCeshi;
			if (wvCeshi != null && wvCeshi.getParent() != null) {
				((FrameLayout) wvCeshi.getParent()).removeView(wvCeshi);
			}
			FrameLayout fl_video1 = (FrameLayout)convertView.findViewById(R.id.fl_video1);
			wvCeshi.setLayoutParams(layoutParams);
			fl_video1.addView(wvCeshi);
			urlTo = url;
			wvCeshi.loadUrl("file:///android_asset/videoplayer.html?w="
					+ UIUtils.px2dip(screenWidth) + "&h="
					+ UIUtils.px2dip(screenWidth));
			playView = convertView;
		}
 }
	/**
	 * Runs before any data arrives; it creates the WebView that event later relies on being
	 * non-null.
	 */
	@Override
	public void init() {
		lvPlayall = (VideoListView) findViewById(R.id.lv_playall);
		btnBack = (Button) findViewById(R.id.btn_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		btnShare = (TextView) findViewById(R.id.btn_share);
		btnQingdan = (ImageButton) findViewById(R.id.btn_qingdan);
		btn_pingl = (ImageButton) findViewById(R.id.btn_pingl);
		initWcCeshi();
		isOpen = false;
	}
	/**
	 * Opens the comment screen for this post id in a new task.
	 */
	private void openComment() {
		MobclickAgent.onEvent(this, "commentclick");
		Intent intent = new Intent(this,CommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", playId);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
	}
	
	/**
	 * Share fields start empty. json.getString("tags") throws when the key is missing, so a post
	 * without tags is shared with empty image, link and text.
	 */
	private void showShare() {
		String imageUrl ="";
		String targetUrl = "";
		String summary="";
		try {
			json.getString("tags");
			imageUrl = StringUrlUtils.getStringUrl(json.getString("poster"));
			targetUrl = String.format("http://beautyapp.example/beauty/page.php?p=%s", playId);
			summary = title;
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		ShareSDK.initSDK(PlayAllActivity.this);
		OnekeyShare1 oks = new OnekeyShare1();
		oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
		//关闭sso授权
		oks.setSilent(true);
		oks.disableSSOWhenAuthorize();
		oks.setTitleUrl(targetUrl);
		// text是分享文本
		oks.setText(summary);
		// imageUrl是图片的网络路径
		oks.setImageUrl(imageUrl);
		oks.setUrl(targetUrl);
		// 启动分享GUI
		oks.show(this);
	}

	@Override
	protected void onDestroy() {
		// Destroys the WebView and clears the field, which lets onResume's null check rebuild it
		// later.
		if (wvCeshi != null) {
			wvCeshi.destroy();
			wvCeshi = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Creates the WebView as a square whose side is the screen width in pixels. It turns on
	 * JavaScript, plugins and file access, and loads the local player page sized in dp.
	 */
	private void initWcCeshi() {
        wvCeshi = new MyWebView(this);
		screenWidth = UIUtils.getScreenWidth(this);
		layoutParams = new FrameLayout.LayoutParams(screenWidth,screenWidth);
		wvCeshi.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wvCeshi.setWebChromeClient(new WebChromeClient());
		WebSettings mWebSettings = wvCeshi.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setPluginState(WebSettings.PluginState.ON);
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setAllowFileAccess(true);
		mWebSettings.setDefaultTextEncodingName("UTF-8");
		wvCeshi.loadUrl("file:///android_asset/videoplayer.html?w="
				+ UIUtils.px2dip(screenWidth) + "&h="
				+ UIUtils.px2dip(screenWidth));
	}

	/**
	 * Parsing must come first: setData reads json, and the listeners below read videoList.
	 */
	@Override
	public void event(String jsonObject, int tag) {
		try {
			json = new JSONObject(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setData();
		wvCeshi.setOnIsCanclListener(new MyWebView.IsOnCanclListener() {
			@Override
			public void isPause() {
				// Taps toggle play and pause only after isPlayTo shows that the player has
				// started.
				if (wvCeshi != null && isPlayTo) {
					if (isPlay) {
						isPlay = false;
						wvCeshi.loadUrl("javascript:videopause();");
					} else {
						isPlay = true;
						wvCeshi.loadUrl("javascript:videoplay();");
					}
				}
			}

			@Override
			public void fastGo() {
				if (wvCeshi != null) {
					wvCeshi.loadUrl("javascript:fastmove();");
				}
			}

			@Override
			public void slowGo() {
				if (wvCeshi != null) {
					wvCeshi.loadUrl("javascript:slowmove();");
				}
			}

			@Override
			public void videoPlay() {
				if (wvCeshi != null) {
					isPlay = true;
					wvCeshi.loadUrl("javascript:videoplay();");
				}
			}
		});
		lvPlayall.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Only the idle state matters. The first visible row's bottom edge decides the
				// case, and row indices match videoList indices.
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					if (videoList != null && firstVisibleCount < videoList.size()) {
						View childAt = view.getChildAt(0);
						View childAt2 = view.getChildAt(1);
						// With videoHight 600: a bottom above 480 plays that row, and below 300
						// moves to the next row. A bottom between 300 and 480 pauses. At the last
						// video, the below-300 case pauses instead of moving on.
						if (childAt.getBottom() > videoHight*0.8) {
							playVideo(childAt, videoList.get(firstVisibleCount).getUrl());
						} else if (childAt.getBottom() < videoHight * 0.5) {
							if (firstVisibleCount >= videoList.size() - 1) {
								wvCeshi.loadUrl("javascript:videopause();");
								isPlay = false;
							} else {
								playVideo(childAt2, videoList.get(firstVisibleCount+1).getUrl());
							}
						} else {
							if (wvCeshi != null) {
								wvCeshi.loadUrl("javascript:videopause();");
								isPlay = false;
							}
						}
					}

					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				firstVisibleCount = firstVisibleItem;
			}
		});
		btnShare.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				showShare();
			}
		});
		btnBack.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Pauses and destroys the player before finishing, so no audio continues during
				// the exit.
				if (wvCeshi != null) {
					wvCeshi.loadUrl("javascript:videopause();");
					wvCeshi.destroy();
					wvCeshi = null;
				}
				finish();
			}
		});
		btnQingdan.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PlayAllActivity.this,DetailList.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", playId);
                bundle.putString("json", json.toString());
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
			}
		});
		btn_pingl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openComment();
			}
		});
		lvPlayall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Row size+1 is the section after the video rows, and tapping it opens the comment
				// screen.
				if (position == videoList.size()+1) {
					openComment();
				} 
			}
		});
	}
	
	@Override
	public int getId() {
		
		return R.layout.activity_playall;
	}
	@Override
	public String getUrl() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Fills playId and title from the launching intent's extras; a missing extras Bundle makes
		// these calls throw.
		playId = bundle.getInt("id");
		title = bundle.getString("title");
		String url = String.format(
				"http://www.beautyapp.example/beauty/data.php?method=post&postid=%s",
				playId);
		return url;
	}
	@Override
	public String getSavaUrl() {
		// Cache key built from the playId that getUrl fills.
		return "PLAYALL"+playId;
	}
	
	@Override
	protected void isEmpty(String jsonStr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			JSONArray array = jsonObject.getJSONArray("video");
			// Flags the response as empty when the "video" array has no entries; a parse failure
			// leaves the flag untouched.
			if (array.length() == 0) {
				setISEMPTY(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
