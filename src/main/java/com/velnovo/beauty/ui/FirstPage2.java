/*
 * Builds the home screen: one ListView whose first row is a three-page image banner, second row an
 * entry block, and remaining rows one per post. onCreate fetches the index JSON with
 * AsyncHttpClient; a 200 response is parsed into the entity lists and saved to a cache file on
 * external storage, and a failed request reads and parses that same file instead. Either path
 * creates FirstPageAdapter only if both the special and post lists are non-null. The adapter keeps
 * the banner images, dots and page listener in fields that are rebuilt each time row 0 is bound. A
 * second back press within two seconds ends the process.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.entity.HomeEntity;
import com.velnovo.beauty.entity.HomePostsEntity;
import com.velnovo.beauty.entity.HomeSpecialEntity;
import com.velnovo.beauty.util.HomeJson;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 
 * @category 这是首页
 */
public class FirstPage2 extends Activity {
	/**
	 * These lists are filled by the HTTP callbacks in onCreate; the special and post lists must
	 * both be non-null before an adapter is made.
	 */
	protected ArrayList<HomeEntity> homeEntity;
	protected ArrayList<HomeSpecialEntity> specialEntities;
	protected ArrayList<HomePostsEntity> postsEntities;
	private AsyncHttpClient client;
	protected JSONObject object;
	protected FirstPageAdapter adapter;
	private View loadMoreView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.first_page);
		setupVew();
		client = new AsyncHttpClient();
		client.get("http://beautyapp.example/beauty/data.php?method=index",
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,byte[] binaryData) {
						// Only a 200 body is parsed and cached. The adapter is created in either
						// case, once both lists the fields hold are present.
						if (statusCode == 200) {
							try {
								String FirstPage = new String(binaryData);
								object = new JSONObject(FirstPage);
								homeEntity = HomeJson.getHomeEntityAll(object);
								specialEntities = HomeJson.getHomeSpecialAll(object);
								postsEntities = HomeJson.getHomePostsAll(object);
								// Reached only when parsing did not throw, so the cache file holds
								// a copy of the last response that parsed.
								WriteJsonObject.saveFile(FirstPage, Environment.getExternalStorageDirectory()
										+ "/.Imageloader/json/" + "FIRSTPAGE_URL.txt");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						if (specialEntities == null || postsEntities == null) {
							return;
						}
						adapter = new FirstPageAdapter(FirstPage2.this,
								specialEntities, postsEntities);
						main_listview.setAdapter(adapter);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] binaryData, Throwable error) {
						// Falls back to the copy saved by onSuccess; if the file is absent or
						// unreadable the exception is caught, the lists stay as they were and, if
						// still null, no adapter is set.
						Toast.makeText(getApplicationContext(), "网络异常",
								Toast.LENGTH_SHORT).show();
						try {
							String FirstPage = WriteJsonObject
									.readFile(Environment
											.getExternalStorageDirectory()
											+ "/.Imageloader/json/"
											+ "FIRSTPAGE_URL.txt");
							object = new JSONObject(FirstPage);
							homeEntity = HomeJson.getHomeEntityAll(object);
							specialEntities = HomeJson
									.getHomeSpecialAll(object);
							postsEntities = HomeJson.getHomePostsAll(object);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (specialEntities == null || postsEntities == null) {
							return;
						}
						adapter = new FirstPageAdapter(FirstPage2.this,
								specialEntities, postsEntities);
						main_listview.setAdapter(adapter);
					}
				});
	}

	private ListView main_listview;
	private void setupVew() {
		main_listview = (ListView) this.findViewById(R.id.main_listview);
		// The footer is added by the ListView itself, so it is not counted in
		// FirstPageAdapter.getCount.
		loadMoreView = getLayoutInflater().inflate(R.layout.listview_footer, null);
		main_listview.addFooterView(loadMoreView);
	}

	// FirstPage的数据适配器
	class FirstPageAdapter extends BaseAdapter {
		Context context;
		ArrayList<HomeSpecialEntity> specialEntities;
		ArrayList<HomePostsEntity> postsEntities;

		/**
		 * Takes the lists by reference, so later changes to them are seen on the next getView.
		 */
		public FirstPageAdapter(FirstPage2 context,
				ArrayList<HomeSpecialEntity> specialEntities,
				ArrayList<HomePostsEntity> postsEntities) {
			super();
			this.context = context;
			this.specialEntities = specialEntities;
			this.postsEntities = postsEntities;
			mTopImages = new ArrayList<ImageView>();
		}

		@Override
		public int getCount() {
			// 两个头部行加上文章列表
			return postsEntities.size() + 2;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * ListView needs each type below getViewTypeCount; the types used are 1, 2 and 3, so the
		 * count must be at least 4.
		 */
		final int TYPE_VIEW = 4;
		final int TYPE_1 = 1;
		final int TYPE_2 = 2;
		final int TYPE_3 = 3;
		final int TYPE_4 = 4;

		@Override
		public int getItemViewType(int position) {
			switch (position) {
			case 0:
				return TYPE_1;
			case 1:
				return TYPE_2;
			default:
				return TYPE_3;
			}

		}

		@Override
		public int getViewTypeCount() {
			return TYPE_VIEW;
		}

		private int position1;
		private int screenWidth;
		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder1 hold1 = null;
			ViewHolder2 hold2 = null;
			ViewHolder4 hold4 = null;
			int type = getItemViewType(position);
			// Saved in a field so that the TYPE_3 branch below can find its post; it changes on
			// every getView call.
			position1 = position;
			if (convertView == null) {
				switch (type) {
				case TYPE_1:
					hold1 = new ViewHolder1();
					screenWidth = ((Activity) context).getWindowManager()
							.getDefaultDisplay().getWidth();
					// The banner spans the screen width at a 2.25:1 ratio; a 1080 px screen gives
					// 1080/2.25 = 480 px height.
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
							screenWidth, (int) (screenWidth / 2.25));
					layoutParams.gravity = Gravity.TOP;
					convertView = LayoutInflater.from(context).inflate(
							R.layout.main_viewpager_photos_item, null);

					hold1.pager = (ViewPager) convertView
							.findViewById(R.id.addViewPager);
					hold1.pager.setLayoutParams(layoutParams);
					convertView.setTag(hold1);
					break;
				case TYPE_2:
					convertView = LayoutInflater.from(context).inflate(
							R.layout.firstpage_ruko, null);
					hold2 = new ViewHolder2();
					hold2.firstpage_1 = (ImageView) convertView
							.findViewById(R.id.firstpage_1);
					hold2.firstpage_2 = (ImageView) convertView
							.findViewById(R.id.firstpage_2);
					hold2.firstpage_3 = (ImageView) convertView
							.findViewById(R.id.firstpage_3);
					hold2.btn_new = (Button) convertView
							.findViewById(R.id.btn_new);
					hold2.btn_hot = (Button) convertView
							.findViewById(R.id.btn_hot);
					hold2.btn_difficulty = (Button) convertView
							.findViewById(R.id.btn_difficulty);
					convertView.setTag(hold2);
					break;
				case TYPE_3:
					convertView = LayoutInflater.from(context).inflate(
							R.layout.first_new_item, null);
					hold4 = new ViewHolder4();
					hold4.first_image = (ImageView) convertView
							.findViewById(R.id.first_image);
					hold4.first_tv_title = (TextView) convertView
							.findViewById(R.id.first_tv_title);
					convertView.setTag(hold4);
					break;
				}
			} else{
				switch (type) {
				case TYPE_1:
					hold1 = (ViewHolder1) convertView.getTag();
					break;
				case TYPE_2:
					hold2 = (ViewHolder2) convertView.getTag();
					break;
				case TYPE_3:
					hold4 = (ViewHolder4) convertView.getTag();
					break;

				}
			}
			switch (type) {
			case TYPE_1:
				// The three dots must match the three banner pages one to one, since
				// onPageSelected indexes this list by page number.
				dots = new ArrayList<View>();
				dots.add(convertView.findViewById(R.id.v_dot0));
				dots.add(convertView.findViewById(R.id.v_dot1));
				dots.add(convertView.findViewById(R.id.v_dot2));
				// Cleared before refilling, so binding row 0 again replaces the images instead of
				// adding three more.
				mTopImages.clear();
				// Reads the first three specials, so at least three are needed; fewer throws
				// IndexOutOfBoundsException.
				for (int i = 0; i < 3; i++) {
					ImageView imageView = new ImageView(context);
					String urialu = StringUrlUtils
							.getStringUrl(specialEntities.get(i).getPoster());
					ImageLoader.getInstance().init(
							ImageLoaderConfiguration.createDefault(context));
					ImageLoader.getInstance().displayImage(urialu,imageView,PictureOption.getSimpleOptions16x9());
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					mTopImages.add(imageView);
				}
				hold1.pager.setAdapter(new TopPagerAdapter());
				hold1.pager.setCurrentItem(0);
				
				pageChangeListener = new OnPageChangeListener() {
					// Starts at 0 to match setCurrentItem(0), so the first page change resets dot
					// 0.
					private int oldPosition = 0;
					
					@Override
					public void onPageScrollStateChanged(int arg0) {

					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {

					}

					@Override
					public void onPageSelected(int position) {
						currentItem = position;
						// Unfocuses the last page's dot and focuses the new one; moving from page
						// 0 to 2 resets dot 0 and highlights dot 2.
						dots.get(oldPosition).setBackgroundResource(
								R.drawable.dot_normal);
						dots.get(position).setBackgroundResource(
								R.drawable.dot_focused);
						oldPosition = position;
					}
				};
				hold1.pager.setOnPageChangeListener(pageChangeListener);
				mTopImages.get(0).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				mTopImages.get(1).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				mTopImages.get(2).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				break;
			case TYPE_2:
				hold2.firstpage_1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				hold2.firstpage_2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				hold2.firstpage_3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				hold2.btn_new.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				hold2.btn_hot.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				hold2.btn_difficulty.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				break;
			case TYPE_3:
				// Rows 0 and 1 are the two header rows, so row 2 maps to post 0 and row 6 to post
				// 4.
				String urialu = StringUrlUtils.getStringUrl(postsEntities.get(position1 - 2).getPoster_225x100());
				ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
				ImageLoader.getInstance().displayImage(urialu, hold4.first_image, PictureOption.getSimpleOptions16x9());
				hold4.first_tv_title.setText(postsEntities.get(position1 - 2).getTitle());
				break;

			}
			return convertView;
		}

		class ViewHolder1 {
			private ViewPager pager;
		}

		class ViewHolder2 {
			ImageView firstpage_1, firstpage_2, firstpage_3;
			TextView firstpage_title_1, firstpage_title_2, firstpage_title_3,
					firstpage_content_1, firstpage_content_2,
					firstpage_content_3;
			Button btn_new, btn_hot, btn_difficulty;
		}

		class ViewHolder4 {
			ImageView first_image;
			TextView first_tv_title;
		}

		private OnPageChangeListener pageChangeListener;
		// 图片装载的容器(集合)
		private ArrayList<ImageView> mTopImages;
		// 图片装载的容器用于装载焦点显示圆点
		private ArrayList<View> dots;
		protected int currentItem;

		/**
		 * Pages are the ImageViews themselves; with getCount equal to the list size, position %
		 * size is just position, so page 2 maps to image 2.
		 */
		class TopPagerAdapter extends PagerAdapter {
			@Override
			public int getCount() {
				return mTopImages.size();
			}

			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				return arg0 == arg1;
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView(mTopImages.get(position
						% mTopImages.size()));
			}

			@Override
			public Object instantiateItem(View container, int position) {
				((ViewPager) container).addView(mTopImages.get(position
						% mTopImages.size()));
				// Returns the view as the page key, which is why isViewFromObject only compares
				// identity.
				return mTopImages.get(position % mTopImages.size());
			}

			@Override
			public int getItemPosition(Object object) {
				// Makes the pager treat every page as gone on a data change, so all pages are
				// rebuilt.
				return POSITION_NONE;
			}

			@Override
			public Parcelable saveState() {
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
	}
	 @Override  
	    public boolean onKeyUp(int keyCode, KeyEvent event) {  
	        // Only the back key is handled here; other keys go straight to the superclass.
	        switch(keyCode)  
	                {  
	                case KeyEvent.KEYCODE_BACK:  
	                    long secondTime = System.currentTimeMillis();  
	                    // firstTime starts at 0, so the first press always shows the toast;
	                    // pressing at 10000 ms and again at 11500 ms gives 1500 ≤ 2000, which
	                    // exits.
	                    if (secondTime - firstTime > 2000) {   //如果两次按键时间间隔大于2秒，则不退出  
	                        Toast.makeText(this, "再按一次退出程序", 0).show();  
	                        firstTime = secondTime;//更新firstTime  
	                        return true;  
	                       } else {                                                    //两次按键小于2秒时，退出应用  
	                           // Ends the whole process rather than just finishing this activity.
	                           System.exit(0);  
	                       }  
	            break;  
	                }  
	            return super.onKeyUp(keyCode, event);  
	    } 
	/**
	 * Time of the last back press that showed the toast, compared against by onKeyUp.
	 */
	private long firstTime=0;
}
