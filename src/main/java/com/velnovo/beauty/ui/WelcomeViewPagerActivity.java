/*
 * Shows three welcome images in a ViewPager with a dot indicator. Tapping the last image hides the
 * pager, plays a bundled video and, after a fixed 5-second delay, opens HomeActivity and finishes.
 * Before the layout is set, a BaseProtect object is created from GlobConsts.FIRSTPAGE formatted
 * with the msgvalue launch extra. The delayed message handled by hand is the only route to
 * HomeActivity, and onDestroy drops it so a closed screen does not launch the home page.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.loopj.android.http.BaseProtect;
import com.velnovo.beauty.util.GlobConsts;

import java.util.ArrayList;

public class WelcomeViewPagerActivity extends Activity {
	private ViewPager viewpager;
	/**
	 * Three dot views whose backgrounds mark the selected page.
	 */
	private ArrayList<View> dots;
	/**
	 * The three pages; the adapter's count and views come from this list.
	 */
	private ArrayList<ImageView> mTopImages;
	protected int currentItem = 0;
	private ImageView imageView1;
	private ImageView imageView2;
	private ImageView imageView3;
	private LinearLayout ll;
	private VideoView welcome_video;
	private static final String SHAREDPREFERENCES_NAME = "first_pref";
	private ViewPager.OnPageChangeListener pageChangeListener;
	/**
	 * Launch extra msgvalue, formatted into GlobConsts.FIRSTPAGE in getData.
	 */
	private String msgValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView since it only uses the launch intent.
		getData();
		setContentView(R.layout.activity_welcome_view_pager);
		welcome_video = (VideoView) findViewById(R.id.welcome_video);
		ll = (LinearLayout) findViewById(R.id.ll);
		welcome_video = (VideoView) findViewById(R.id.welcome_video);
		// The video stays hidden until goHome shows it.
		welcome_video.setVisibility(View.INVISIBLE);
		setupView();
	}

	private void getData() {
		// 读取启动参数msgvalue
		msgValue = getIntent().getStringExtra("msgvalue");
		new BaseProtect(String.format(GlobConsts.FIRSTPAGE, "0", msgValue),
				"FIRSTPAGE1") {
			@Override
			public void getData(String jsonObject, int statusCode) {
			}

		};
		
	}

	private void loadURI() {
		Uri parse = Uri
				.parse("android.resource://com.velnovo.beauty.ui/2131034112");
		welcome_video.setVideoURI(parse);
		welcome_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			// Shown again once the player is prepared.
			public void onPrepared(MediaPlayer mp) {
				welcome_video.setVisibility(View.VISIBLE);
			}
		});
		// 设置结束监听
		welcome_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// When playback ends the video is hidden; the move to HomeActivity comes from the
				// 5-second timer in goHome, not from completion.
				welcome_video.pause();
				welcome_video.clearFocus();
				welcome_video.setVisibility(View.GONE);
			}
		});
		welcome_video.requestFocus();
		welcome_video.start();
	}

	/**
	 * 跳转到首页
	 */
	@SuppressLint("HandlerLeak")
	Handler hand = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Any message opens HomeActivity and finishes this screen, so Back does not return to
			// it.
			Intent intent = new Intent(WelcomeViewPagerActivity.this,
					HomeActivity.class);
			startActivity(intent);
			finish();
		}
	};

	private void setupView() {
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		dots = new ArrayList<View>();
		dots.add(findViewById(R.id.v_dot0));
		dots.add(findViewById(R.id.v_dot1));
		dots.add(findViewById(R.id.v_dot2));
		mTopImages = new ArrayList<ImageView>();
		imageView1 = new ImageView(this);
		imageView1.setBackgroundResource(R.drawable.start_welcome_1);// 首次加载的3张
		imageView2 = new ImageView(this);
		imageView2.setBackgroundResource(R.drawable.start_welcome_2);
		imageView3 = new ImageView(this);
		imageView3.setBackgroundResource(R.drawable.start_welcome_3);
		mTopImages.add(imageView1);
		mTopImages.add(imageView2);
		mTopImages.add(imageView3);
		// 点击事件 进入首页
		mTopImages.get(2).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goHome();
					}
				});

		viewpager.setAdapter(new TopPagerAdapter());
		// 设置ViewPager的默认项
		viewpager.setCurrentItem(0);

		// setCurrentItem(0) runs before this listener is attached, so no selection callback fires
		// for the first page, and oldPosition starts at 0 to match.
		pageChangeListener = new ViewPager.OnPageChangeListener() {
			private int oldPosition = 0;

			@Override
			public void onPageSelected(int position) {

				// The previous dot is reset before the new one is marked; e.g. moving from page 0
				// to 2 resets dot 0 and focuses dot 2.
				currentItem = position;
				dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
				dots.get(position).setBackgroundResource(R.drawable.dot_focused);
				oldPosition = position;
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		};
		viewpager.setOnPageChangeListener(pageChangeListener);
	}

	/**
	 * 进入首页/开启视频展示页面
	 */
	protected void goHome() {
		viewpager.setVisibility(View.GONE);
		ll.setVisibility(View.GONE);
		welcome_video.setVisibility(View.VISIBLE);
		loadURI();
		// The home screen opens 5000 ms later whether or not the video has finished.
		hand.sendMessageDelayed(Message.obtain(), 5000);
	}

	@Override
	protected void onDestroy() {
		// Dropping the pending message keeps a destroyed screen from starting HomeActivity.
		hand.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	class TopPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mTopImages.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page's key object is its ImageView, because instantiateItem returns the view it
			// added.
			return arg0 == arg1;
		}

		/**
		 * With three images, positions run 0 to 2, so position % size equals the position, e.g. 2
		 * % 3 = 2.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mTopImages.get(position
					% mTopImages.size()));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mTopImages.get(position));
			if (mTopImages.size() != 0) {
				return mTopImages.get(position);
			} else {
				return mTopImages.get(position);
			}
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the ViewPager treat every page as removed whenever
			// notifyDataSetChanged is called, so it rebuilds them.
			return POSITION_NONE;
		}

		@Override
		public Parcelable saveState() {
			// Nothing is saved, and restoreState ignores its input.
			return null;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}
	}

}
