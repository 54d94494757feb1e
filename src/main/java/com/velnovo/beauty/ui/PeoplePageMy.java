/*
 * Shows one author's profile page: a zooming header image above a profile row and the author's
 * posts, built from JSON that the base activity fetches from the URL returned by getUrl and passes
 * to event. The parsed BeautyPieBean in dynamicFromJson is the state shared by init, the adapter
 * and the click handler. When the viewer is that author, tapping the header opens a gallery
 * picker. onActivityResult then shrinks, rotates, saves, shows and uploads the picked image, and a
 * successful upload rewrites the cached page JSON and the stored user background.
 */
package com.velnovo.beauty.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseActivityThree;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.velnovo.beauty.bean.BeautyPieBean;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.fragment.DecideGoToView;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.PeoplePageDynamic;
import com.velnovo.beauty.ui.holder.SinglePeoplePageHeaderDynamic;
import com.velnovo.beauty.ui.wxapi.PullToZoomListViewTwo;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class PeoplePageMy extends BaseActivityThree implements View.OnClickListener,
		PullToZoomListViewTwo.PullToZoomListViewListenerTwo {

	private ListPeoplePageAdapter mAdapterDenamic;

	private String people;
	private PullToZoomListViewTwo mListView;
	private ImageView headerView;

	private View mHeaderView;

	private ImageView btn_back;

	private Gson gson;

	private String peoplePageDinamic;

	private String authorId;

	/**
	 * Parsed page data, null until event runs; while it is null the adapter shows only its header
	 * row, filled with null.
	 */
	private BeautyPieBean dynamicFromJson;
	// 点击事件冲突

	private boolean isTouch = true;

	/**
	 * Builds the zoom header and the list; dynamicFromJson must already hold parsed data here,
	 * because the author's background is read from it without a null check to replace the default
	 * bg drawable.
	 */
	@Override
	public void init() {
		mListView = (PullToZoomListViewTwo) findViewById(R.id.pl_single_listView);

		mAdapterDenamic = new ListPeoplePageAdapter();

		mListView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);

		headerView = mListView.getHeaderView();
		headerView.setBackgroundResource(R.drawable.bg);


			UIUtils.getInstance().displayImage(StringUrlUtils.getStringUrl(dynamicFromJson.author.background),
					headerView, PictureOption.getSimpleOptions());

		// The header height is 260dp converted to pixels for this screen's density.
		mListView.setmHeaderHeight(UIUtils.dip2px(this, 260));
		// The profile layout is inflated without a parent and placed in the zoom list's header
		// container, which is where the back button below is found.
		mHeaderView = getLayoutInflater().inflate(R.layout.new_people_page_author, null);
		mListView.getHeaderContainer().addView(mHeaderView);
		mListView.setHeaderView();
		mListView.setPullToZoomListViewListener(this);

		mListView.setAdapter(mAdapterDenamic);
		btn_back = (ImageView) mHeaderView.findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		thisEvent();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Row positions here include the list's own header: 0 is the zoom image, 1 is the adapter's
	 * profile row, and posts start at 2.
	 */
	private void thisEvent() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clicks are ignored while the zoom list reports through isTouch that a touch is
				// in progress.
				if (isTouch) {
					if (position == 0) {
						if (dynamicFromJson != null) {
							// Only the page owner, matched by user id, may pick a new background.
							if (UIUtils.getUserID().equals(dynamicFromJson.author.id)) {
								takePhoto();
							}
						}
					}
					if (dynamicFromJson != null) {
						if (position >= 2) {

							// Maps list position to post index, so tapping position 3 opens
							// posts.get(1).
							position = position - 2;
							List<BeautyPieBeanPosts> posts = dynamicFromJson.posts;
							if (posts != null && posts.size() >= 1) {
								if (posts.get(position) == null) {
								} else {

									// Opens the post using its page type, id, title and content; a
									// null entry in the list is skipped.
									DecideGoToView.gotoViewTwo(PeoplePageMy.this, posts.get(position).page,
											posts.get(position).id, posts.get(position).title, posts.get(position).content);
								}
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Ignores the passed Gson and keeps its own instance in the field, which savaData later reuses
	 * to read and write the cached JSON.
	 */
	@Override
	public void event(String jsonObject, int statusCode, Gson gson) {

		this.gson = new Gson();
		dynamicFromJson = gson.fromJson(jsonObject, BeautyPieBean.class);
	}

	/**
	 * Row 0 is the profile header and receives the whole bean; each later row p shows posts.get(p
	 * - 1).
	 */
	class ListPeoplePageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// One row is added for the header, so a page with 4 posts has 5 rows.
			if (dynamicFromJson != null) {
				return dynamicFromJson.posts.size() + 1;
			}
			return 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return 0;
			}
			return 1;
		}

		/**
		 * Two view types keep recycling separate, so a header view is only reused for the header
		 * and a post view only for posts, and the holder from the tag fits the row.
		 */
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			BaseHolder holder;

			if (convertView == null) {
				if (position == 0) {
					holder = new SinglePeoplePageHeaderDynamic(PeoplePageMy.this);
				} else {

					holder = new PeoplePageDynamic(PeoplePageMy.this);
				}
				convertView = holder.getRootView();
			} else {
				// The recycled view's tag is expected to be the BaseHolder that built it.
				holder = (BaseHolder) convertView.getTag();
			}

			if (position == 0) {
				holder.setData(dynamicFromJson);
			} else if (position > 0) {
				holder.setData(dynamicFromJson.posts.get(position - 1));
			}

			return convertView;
		}

	}

	@Override
	public int getId() {
		return R.layout.activity_new_my_single_people;
	}

	/**
	 * Reads the author id and entry source from the launching intent; a people value containing
	 * "First" starts one analytics event, any other non-empty value starts another, and an empty
	 * one starts none.
	 */
	@Override
	public String getUrl() {

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		authorId = bundle.getString("authorObj");
		people = bundle.getString("people");

		if (!TextUtils.isEmpty(people)) {
			if (people.contains("First")) {
				MobclickAgent.onEventBegin(this, "authorclick");
			} else {
				MobclickAgent.onEventBegin(this, "postauthorclick");

			}
		}

		// Asks for page 0 with a count of 1000, so every post comes in one request and onLoadMore
		// has nothing to add.
		peoplePageDinamic = String.format(GlobConsts.MYNORMORPEOPLEPAGEDYNAMIC + "&page=0&count=1000", authorId);
		return peoplePageDinamic;
	}

	/**
	 * Cache key for this author's page JSON; savaData reads and rewrites the file named by it.
	 */
	@Override
	public String getSavaUrl() {
		return "MYPEOPELPAGE" + authorId;
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void isTouch(boolean isTouch) {
		this.isTouch = isTouch;

	}

	/**
	 * Appends the author id a second time, so author 42 yields MYPEOPELPAGE4242.
	 */
	@Override
	public String savaLocationTime() {

		return getSavaUrl() + authorId;
	}

	private File file;
	private static final int PHOTO_REQUEST_GALLERY = 2;

	/**
	 * Pins the picker to the first activity flagged as a system app among those that can pick
	 * external images; if there is none, the intent stays implicit and the platform chooses.
	 */
	private void takePhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		PackageManager packageManager = getPackageManager();
		List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
		for (ResolveInfo resolveInfo : queryIntentActivities) {
			ApplicationInfo applicationInfo = resolveInfo.activityInfo.applicationInfo;
			boolean flag = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			if (flag) {
				String packageName1 = resolveInfo.activityInfo.packageName;
				String name = resolveInfo.activityInfo.name;
				ComponentName component = new ComponentName(packageName1, name);
				intent.setComponent(component);
				break;
			}
		}
		Intent intentFromGallery = intent;
		intentFromGallery.setType("image/*"); // 设置文件类型
		startActivityForResult(intentFromGallery, PHOTO_REQUEST_GALLERY);
	}

	/**
	 * Acts on any returned intent that carries data: resolves the file path, reads its rotation,
	 * resizes toward 640 by 640, rotates the bitmap, saves it, shows it in the header and uploads
	 * it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			Uri uri = Uri.parse(data.getData().toString());
			String uriString = BitmapUtil.getPath(this, uri);
			int readPictureDegree = BitmapUtil.readPictureDegree(uriString);
			Bitmap bitMap2 = BitmapUtil.resizeImageTwo(uriString, 640, 640);
			bitMap2 = BitmapUtil.rotaingImageView(readPictureDegree, bitMap2);
			// The file field is shared with putFile, which uploads it, so it has to be set before
			// that call.
			file = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
			BitmapUtil.saveBitmapFile(bitMap2, file);
			headerView.setImageBitmap(bitMap2);
			putFile();
		}
	}

	/**
	 * The quoted 'IMG' is literal text, so names take the form /IMG_yyyyMMdd_HHmmss.jpg in local
	 * time, and two pictures taken in the same second get the same name.
	 */
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return "/" + dateFormat.format(date) + ".jpg";
	}

	/**
	 * Posts the saved file as the multipart part background to the current user's change endpoint;
	 * a failure response is ignored.
	 */
	private void putFile() {
		String url = String.format(GlobConsts.CHANGEBGIMG, UIUtils.getUserID());
		AsyncHttpClient httpClient = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		try {
			// put throws if the file cannot be found; the error is printed and the request is
			// still sent.
			params.put("background", file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		httpClient.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String string = new String(responseBody);
				JSONObject json;
				try {
					json = new JSONObject(string);
					// The returned background URL updates both the cached page JSON and the stored
					// user info, so later loads from either one show the new image.
					savaData(json.getString("background"));
					UIUtils.getUserInfo().edit().putString("background", json.getString("background")).commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

			}
		});

	}


	/**
	 * Reads this author's cached page JSON, sets the author's background to the new URL and writes
	 * it back to the same path, using the gson field set in event.
	 */
	private void savaData(String url) {
		
		String oldjsonString = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+SaveAddress.SAVAADDRESSALL+getSavaUrl());

		BeautyPieBean fromJson = gson.fromJson(oldjsonString, BeautyPieBean.class);

		fromJson.author.background = url;
		WriteJsonObject.saveFile(gson.toJson(fromJson), Environment.getExternalStorageDirectory()
					+SaveAddress.SAVAADDRESSALL+getSavaUrl());
	}

}
