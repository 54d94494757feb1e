/*
 * Shows a full-screen pager of images whose addresses arrive as a JSON array string in the
 * launching intent's "object" extra. onCreate stores that string and calls setupView. setupView
 * parses it, builds one square ImageView per array element into mTopImages, and only then attaches
 * the inner adapter, which pages directly over that list. Tapping any image closes the activity.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class PhotoViewPager extends Activity {
	private ViewPager photoviewpager;
	private String jsonString;
	private ArrayList<ImageView> mTopImages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.photoviewpager);
			Intent intent = getIntent();
			// getExtras() is dereferenced without a check, so the launching intent must carry
			// extras.
			jsonString=intent.getExtras().getString("object");
			setupView();
	}
		private void setupView() {

			try {
				
				photoviewpager = (ViewPager) findViewById(R.id.photoviewpager);
				
				mTopImages = new ArrayList<ImageView>();
				
				JSONArray jsonArray = new JSONArray(jsonString);
				// Width and height are both the display width, so each page is a screen-wide
				// square, e.g. 1080x1080 on a 1080-pixel-wide display.
				int w = getWindowManager().getDefaultDisplay().getWidth();
				LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(
						w, w);
				for (int i = 0; i < jsonArray.length(); i++) {
					ImageView mImageView = new ImageView(this);

					// A failed URL conversion or image load is caught per element, so the
					// ImageView is still added and the page count stays equal to the array length.
					try {
						String url=StringUrlUtils.getStringUrl(jsonArray.get(i).toString());
						 UIUtils.getInstance().displayImage(url, mImageView,PictureOption.getSimpleOptions()); 
					} catch (Exception e) {
						e.printStackTrace();
					}
					mImageView.setLayoutParams(photoParams);
					mTopImages.add(mImageView);
					
					mTopImages.get(i).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								PhotoViewPager.this.finish();
							}
					});
				}
				PhotoViewPagerAdapter photoViewPagerAdapter=new PhotoViewPagerAdapter(this, jsonString);
				photoviewpager.setAdapter(photoViewPagerAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	
	class PhotoViewPagerAdapter extends PagerAdapter{
		Context context;
		String jsonString;

		public PhotoViewPagerAdapter(Context context,String jsonString) {
			this.context=context;
			this.jsonString=jsonString;
		}
		@Override
		public int getCount() {
			return mTopImages.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mTopImages.get(position % mTopImages.size()));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			final int rPositon=position;
			((ViewPager) container).addView(mTopImages.get(rPositon));

			return mTopImages.get(rPositon);
		}
		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes the pager treat every page as changed on
			// notifyDataSetChanged and rebuild it.
			return POSITION_NONE;
		}

		@Override
		public void finishUpdate(View container) {
		}
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

	
	}
}
