/*
 * Builds the home-page header: a looping banner carousel with dot indicators, plus five category
 * tiles that open subject or draw screens. initView must run first because refreshUI uses the
 * views it looks up. refreshUI stores the bean and calls topImageView, which builds one ImageView
 * and one dot per top entry and gives the pager an adapter with 1000 virtual pages that starts in
 * the middle. A page-change listener moves the dot highlight to the selected image. On the first
 * refresh with data, the handler starts a loop that advances the pager one page every 3000 ms.
 */
package com.velnovo.beauty.ui.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnovo.beauty.adapter.HorizontalScrollViewPager;
import com.velnovo.beauty.bean.FirstBean;
import com.velnovo.beauty.bean.FirstTop;
import com.velnovo.beauty.fragment.DecideGoToView;
import com.velnovo.beauty.ui.BeautySubjectActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.RandomDrawActiviy;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class NewFirstHeader extends BaseHolder<FirstBean> implements View.OnClickListener {
	private LinearLayout ll_dots_container;
	private ArrayList<ImageView> list;
	private ArrayList<View> dots;
	private View view;
	private LinearLayout ll_first_page_mouth_product;
	private LinearLayout ll_first_page_eys_shadow;
	private LinearLayout ll_first_page_eye;
	private LinearLayout ll_first_page_mouth;
	private LinearLayout ll_first_page_face;// 脸颊
	private HorizontalScrollViewPager topViewPager;
	private FirstBean data;
	private TopPagerAdapter topPagerAdapter;
	private Activity activity;
	private ViewPager.OnPageChangeListener pageChangeListener;

	private boolean isAutoRunning = true;
	/**
	 * 此处相当于设置为无穷大，这样的话我们用户就会觉得这种轮播是无穷大的
	 */
	private int VIEWPAGERCOUNT = 1000;


	// 保存上一个原点的id
	private int oldPosition;
	private FrameLayout.LayoutParams lp1;
	private Intent intent;

	public NewFirstHeader(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {
		view = View.inflate(UIUtils.getContext(), R.layout.new_first_page_item_top, null);
		ll_first_page_mouth_product = (LinearLayout) view.findViewById(R.id.ll_first_page_mouth_product);
		ll_first_page_eys_shadow = (LinearLayout) view.findViewById(R.id.ll_first_page_eys_shadow);
		ll_first_page_eye = (LinearLayout) view.findViewById(R.id.ll_first_page_eye);
		ll_first_page_mouth = (LinearLayout) view.findViewById(R.id.ll_first_page_mouth);
		ll_first_page_face = (LinearLayout) view.findViewById(R.id.ll_first_page_face);
		topViewPager = (HorizontalScrollViewPager) view.findViewById(R.id.firstpage_ViewPager);
		ll_dots_container = (LinearLayout) view.findViewById(R.id.ll_dots_container);
		return view;
	}

	@Override
	protected void refreshUI(FirstBean data) {
		this.data = data;
		topImageView();
		ll_first_page_eye.setOnClickListener(this);
		ll_first_page_mouth.setOnClickListener(this);
		ll_first_page_mouth_product.setOnClickListener(this);
		ll_first_page_eys_shadow.setOnClickListener(this);
		ll_first_page_mouth_product.setOnClickListener(this);
		ll_first_page_face.setOnClickListener(this);
	}

	/**
	 * Lets only the first data refresh start the auto-scroll loop, so that later refreshes do not
	 * queue extra delayed messages that would run in parallel.
	 */
	private boolean isFirst = true;

	private void topImageView() {

		// The banner spans the screen width and has a height of width / 2.25, truncated; for
		// example, 1080 px wide gives 480 px high.
		lp1 = new FrameLayout.LayoutParams(UIUtils.getScreenWidth(activity), (int) (UIUtils
				.getScreenWidth(activity) / 2.25));
		topViewPager.setFocusable(true);
		topViewPager.setFocusableInTouchMode(true);
		topViewPager.requestFocus();
		topViewPager.setLayoutParams(lp1);
		if (data != null) {
			list = new ArrayList<ImageView>();
			dots = new ArrayList<View>();
			oldPosition = 0;
			// Clears the dots from a previous refresh, so the indicator count matches the new
			// banner list.
			ll_dots_container.removeAllViews();
			for (int j = 0; j < data.top.size(); j++) {
				View childView = new ImageView(UIUtils.getContext());
				ImageView imageView = (ImageView) childView;
				String url = data.top.get(j).poster;
				String urlPath = StringUrlUtils.getStringUrl(url);
				UIUtils.getInstance().displayImage(urlPath, imageView, PictureOption.getSimpleOptions());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				list.add(imageView);
				// 创建小圆点
				childView = new View(UIUtils.getContext());
				childView.setBackgroundResource(R.drawable.dot_normal);
				// 创建布局参数
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
				// 除第一个点外设置左边距
				if (j != 0) {
					params.leftMargin = 15;
				}
				dots.add(childView);
				ll_dots_container.addView(childView, params);
			}
			topPagerAdapter = new TopPagerAdapter();
			topViewPager.setAdapter(topPagerAdapter);
			// Starting in the middle of the virtual range lets the user swipe backwards as well as
			// forwards. For example, with 3 banners, 500 % 3 = 2, so the third image shows first.
			topViewPager.setCurrentItem(VIEWPAGERCOUNT / 2);
			if (isFirst) {
				isAutoRunning = true;
				isFirst = false;
				handler.sendEmptyMessageDelayed(0, 3000);
			}
			pageChangeListener = new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// 取余得到实际对应的图片位置
					int mposition = position % list.size();
					// 将之前选中的点恢复为正常的点
					dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
					// 将当前选中的点设置为选中状态
					dots.get(mposition).setBackgroundResource(R.drawable.dot_focused);
					// 替换之前的位置
					oldPosition = mposition;
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			};
			// This call marks the dot for the current image as selected. setCurrentItem above ran before
			// this listener was attached, so it triggered no callback.
			pageChangeListener.onPageSelected(topViewPager.getCurrentItem());
			topViewPager.setOnPageChangeListener(pageChangeListener);
		}
		// Each image captures its own final index. A tap logs an analytics event such as
		// "banner0click", then opens the screen named by that entry's page, id, title and content.
		for (int i = 0; i < list.size(); i++) {
			final int index = i;
			list.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MobclickAgent.onEvent(activity, "banner" + index + "click");
					if (data != null) {
						FirstTop top = data.top.get(index);
						if (top != null) {
							DecideGoToView.gotoViewTwo(activity, top.page, top.id, top.title, top.content);
						}
					}
				}
			});
		}
	}

	/**
	 * Serves the same few ImageViews for every virtual position. destroyItem removes nothing, so a
	 * view can still be attached when its index comes up again. instantiateItem therefore detaches
	 * the view from its current parent first, because a View can have only one parent and addView
	 * would otherwise throw.
	 */
	class TopPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return VIEWPAGERCOUNT;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int mposition = position % list.size();// 取余
			if (list.get(mposition).getParent() != null) {
				((ViewGroup) list.get(mposition).getParent()).removeView(list.get(mposition));
				container.addView(list.get(mposition));
			} else {
				container.addView(list.get(mposition));
			}
			return list.get(mposition);
		}
	}

	@Override
	public void onClick(View v) {
		// Three tiles open BeautySubjectActivity and two open RandomDrawActiviy, each with a fixed
		// category string as the "name" extra.
		switch (v.getId()) {
		case R.id.ll_first_page_eye:// 眼线广告
			intent = new Intent(activity,BeautySubjectActivity.class);
			intent.putExtra("name", "眼线");
			UIUtils.startActivityNextAnim(intent,activity);
			break;
		case R.id.ll_first_page_mouth:// 眼影广告
			intent = new Intent(activity,BeautySubjectActivity.class);
			intent.putExtra("name", "眼影");
			UIUtils.startActivityNextAnim(intent,activity);
			break;
		case R.id.ll_first_page_face:// 唇妆广告
			intent = new Intent(activity,BeautySubjectActivity.class);
			intent.putExtra("name", "唇妆");
			UIUtils.startActivityNextAnim(intent,activity);
			break;
		case R.id.ll_first_page_eys_shadow:
			intent = new Intent(activity,RandomDrawActiviy.class);
			intent.putExtra("name", "眉笔");
			UIUtils.startActivityNextAnim(intent,activity);
			break;
		case R.id.ll_first_page_mouth_product:
			intent = new Intent(activity,RandomDrawActiviy.class);
			intent.putExtra("name", "粉底");
			UIUtils.startActivityNextAnim(intent,activity);
			break;
		default:
			break;
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				topViewPager.setCurrentItem(topViewPager.getCurrentItem() + 1);
				if (isAutoRunning && !activity.isFinishing()) {
					handler.sendEmptyMessageDelayed(0, 3000);
				}
				break;
			}
		}
	};
}
