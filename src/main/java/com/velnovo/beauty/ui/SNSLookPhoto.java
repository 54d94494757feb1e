/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the launching intent's
 * "picUrls" extra, built in code with no layout resource. onCreate stacks a ViewPager and a page
 * counter in a black FrameLayout. The pager's adapter creates one ImageView per page on demand and
 * loads it through UIUtils, and a page-change listener rewrites the counter. Tapping any image
 * finishes the activity.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;

/**
 * 看帖子里的大图: extras 里 picUrls 的图片左右滑, 下方显示第几张, 点图关闭
 */
public class SNSLookPhoto extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// Whether the extras bundle or the key is absent, the result is an empty list, so the
		// adapter reports zero pages instead of throwing.
		ArrayList<String> urls = extras == null ? null : extras.getStringArrayList("picUrls");
		final ArrayList<String> picUrls = urls == null ? new ArrayList<String>() : urls;

		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		ViewPager pager = new ViewPager(this);
		root.addView(pager);
		final TextView index = new TextView(this);
		index.setTextColor(Color.WHITE);
		FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// This is 24dp converted to pixels; at density 2.0 it is 48px above the bottom edge.
		indexParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
		root.addView(index, indexParams);
		// The counter starts at "1/N" because the pager opens on page 0; with no URLs it stays
		// blank rather than showing "1/0".
		index.setText(picUrls.isEmpty() ? "" : "1/" + picUrls.size());

		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return picUrls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// A fresh view is made on each call, and destroyItem removes it again, so pages
				// far off screen are not kept.
				ImageView imageView = new ImageView(SNSLookPhoto.this);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				// The pager asks only for positions below getCount(), so get stays within the
				// list.
				UIUtils.getInstance().displayImage(picUrls.get(position), imageView, PictureOption.getSimpleOptions());
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Positions are zero-based, so the third of five pages shows "3/5".
				index.setText((position + 1) + "/" + picUrls.size());
			}
		});
		setContentView(root);
	}
}
