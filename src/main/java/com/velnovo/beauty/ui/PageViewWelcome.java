/*
 * Shows the three welcome images in a ViewPager built in code; pages are made on demand in
 * instantiateItem and removed in destroyItem, and only the last image closes the activity when
 * tapped.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 关于页里再看一遍欢迎页: 三张欢迎图左右滑, 点最后一张关闭
 */
public class PageViewWelcome extends Activity {

	private final int[] mImages = { R.drawable.start_welcome_1, R.drawable.start_welcome_2,
			R.drawable.start_welcome_3 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewPager pager = new ViewPager(this);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mImages.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the ImageView itself as the page key, so an identity
				// check is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				ImageView imageView = new ImageView(PageViewWelcome.this);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setImageResource(mImages[position]);
				// length - 1 is 2 for three images; only that page gets the listener, so taps on
				// earlier pages do nothing.
				if (position == mImages.length - 1) {
					imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});
				}
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		setContentView(pager);
	}
}
