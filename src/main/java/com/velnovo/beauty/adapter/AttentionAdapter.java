/*
 * Fills a list of followed authors, one row per entry of the "follow" array in the JSON object
 * given at construction. Each row shows the author's avatar and nickname, plus the title, date,
 * thumbnail, first pageview value and favorite count of that author's first post. Row views are
 * recycled through a ViewHolder and cleared before filling. Each row gets two click handlers: the
 * avatar opens the author's page and the thumbnail opens the post. Both handlers read the JSON
 * again at click time, using the row's position.
 */
package com.velnovo.beauty.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovo.beauty.entity.ProductMovieEntity;
import com.velnovo.beauty.entity.User;
import com.velnovo.beauty.ui.NewPlayAllActivity;
import com.velnovo.beauty.ui.PeoplePageAuthor;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class AttentionAdapter extends BaseAdapter {

	/**
	 * Must be an Activity: getView casts it to read the screen width. It is also used to inflate
	 * rows and to start activities.
	 */
	private Context context;
	List<User.Follow> follows;
	List<User.Avtar> avtars;
	List<User.Follow.Postss> postsslist;
	List<ProductMovieEntity.ProductPage.CustomFields.Pageview> pageviews;
	ImageLoader imageLoader;
	/**
	 * Source of the row count and of each row's contents.
	 */
	JSONObject jsonObject;

	public AttentionAdapter(Context context, List<User.Follow> follows,
			List<User.Avtar> avtars, List<User.Follow.Postss> postsslist,
			List<ProductMovieEntity.ProductPage.CustomFields.Pageview> pageviews,
			JSONObject jsonObject) {
		this.context = context;
		this.follows = follows;
		this.avtars = avtars;
		this.postsslist = postsslist;
		this.pageviews = pageviews;
		this.jsonObject = jsonObject;
	}

	@Override
	public int getCount() {
		int count = 0;
		try {
			// A missing or malformed "follow" array, or a null jsonObject, is caught and yields 0
			// rows.
			count = jsonObject.getJSONArray("follow").length();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return count == 0 ? 0 : count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not a data object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("UseValueOf")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder myHolder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.attention_item,
					null);
			myHolder = new ViewHolder();
			// Layout params are built only when a row is inflated; recycled rows keep the size set
			// here.
			int screenWidth = ((Activity) context).getWindowManager()
					.getDefaultDisplay().getWidth(); // 屏幕宽（像素，如：480px）
			
			// The thumbnail spans the screen width less 28 px at a 2.25:1 ratio. For example, 480
			// px gives 452 x 200, the cast truncating 200.88.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					screenWidth - 28, (int)((screenWidth-28)/2.25));
			// 17 is Gravity.CENTER.
			params.gravity=17;
			myHolder.image_top_photo = (CircleImageView) view
					.findViewById(R.id.btn_teacher_top);
			myHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			myHolder.tv_content = (TextView) view
					.findViewById(R.id.tv_content_teacher);
			myHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			myHolder.image_photo = (ImageView) view
					.findViewById(R.id.image_photo);
			myHolder.image_photo.setLayoutParams(params);
			myHolder.tv_follcount = (TextView) view
					.findViewById(R.id.tv_follcount);
			myHolder.tv_playcount = (TextView) view
					.findViewById(R.id.tv_playcount);
			view.setTag(myHolder);
		} else {
			myHolder = (ViewHolder) view.getTag();
		}
		// Every field is read inside one try. The first missing key skips the remaining fields and
		// both click listeners, so the row is cleared first and those parts stay blank.
		ImageLoader.getInstance().cancelDisplayTask(myHolder.image_top_photo);
		// Together with the line above, this cancels image loads still pending for the row this
		// view showed before, so a late image cannot replace this row's picture.
		ImageLoader.getInstance().cancelDisplayTask(myHolder.image_photo);
		myHolder.image_top_photo.setImageDrawable(null);
		myHolder.image_photo.setImageDrawable(null);
		myHolder.tv_name.setText("");
		myHolder.tv_content.setText("");
		myHolder.tv_time.setText("");
		myHolder.tv_follcount.setText("");
		myHolder.tv_playcount.setText("");
		myHolder.image_top_photo.setOnClickListener(null);
		myHolder.image_photo.setOnClickListener(null);
		try {
			String avtar = jsonObject.getJSONArray("follow")
					.getJSONObject(position).getJSONObject("avatar")
					.getString("96");
			String stringUrl = StringUrlUtils.getStringUrl(avtar);
			UIUtils.getInstance().displayImage(stringUrl, myHolder.image_top_photo,
					PictureOption.getSimpleOptions());
			String name = jsonObject.getJSONArray("follow").getJSONObject(position)
					.getString("nickname");
			myHolder.tv_name.setText(name);
			// Only the first post (index 0) is shown. An author with an empty posts array stops
			// here, leaving title, time, thumbnail, counts and both click handlers unset.
			String title = jsonObject.getJSONArray("follow")
					.getJSONObject(position).getJSONArray("posts")
					.getJSONObject(0).getString("title");
			myHolder.tv_content.setText(title);
			String modified = jsonObject.getJSONArray("follow")
					.getJSONObject(position).getJSONArray("posts")
					.getJSONObject(0).getString("modified");
			String standardDate = TimeFormat.getStandardDate(modified);
			myHolder.tv_time.setText(standardDate);
			String thum = jsonObject.getJSONArray("follow")
					.getJSONObject(position).getJSONArray("posts")
					.getJSONObject(0).getString("thumbnail_225X100");
			String stringUrl2 = StringUrlUtils.getStringUrl(thum);
			UIUtils.getInstance().displayImage(stringUrl2, myHolder.image_photo,
					PictureOption.getSimpleOptions16x9());
			// tv_follcount shows the first entry of the post's custom_fields pageview array;
			// tv_playcount shows its favorite_count.
			String string2 = jsonObject.getJSONArray("follow")
					.getJSONObject(position).getJSONArray("posts")
					.getJSONObject(0).getJSONObject("custom_fields")
					.getJSONArray("pageview").getString(0);
			myHolder.tv_follcount.setText(string2);
			String favorite_count = jsonObject.getJSONArray("follow")
					.getJSONObject(position).getJSONArray("posts")
					.getJSONObject(0).getString("favorite_count");
			myHolder.tv_playcount.setText(favorite_count);
			
			// Values are looked up when clicked rather than captured now; position is final, so
			// each listener keeps its own row.
			myHolder.image_top_photo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						String description = jsonObject.getJSONArray("follow")
								.getJSONObject(position).getString("description");
						int authorId = jsonObject.getJSONArray("follow")
								.getJSONObject(position).getInt("id");
						String name = jsonObject.getJSONArray("follow")
								.getJSONObject(position).getString("nickname");
						String topicPic = jsonObject.getJSONArray("follow")
								.getJSONObject(position).getString("url");
						// The author page receives description, the numeric id as authorId,
						// nickname, and the follow entry's url as topicPic.
						Intent intent=new Intent(context,PeoplePageAuthor.class);
						Bundle bundle=new Bundle();
						bundle.putString("description",description);
						bundle.putInt("authorId",authorId);
						bundle.putString("name",name);
						bundle.putString("topicPic",topicPic);
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						
						
					} catch (Exception e) {
						// Any missing key ends the click here; nothing is opened.
						e.printStackTrace();
					}

				}

			});
			myHolder.image_photo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					try {
						String address = jsonObject.getJSONArray("follow")
								.getJSONObject(position).getJSONArray("posts")
								.getJSONObject(0).getString("url");
						int id = jsonObject.getJSONArray("follow")
								.getJSONObject(position).getJSONArray("posts")
								.getJSONObject(0).getInt("id");
						String title = jsonObject.getJSONArray("follow")
								.getJSONObject(position).getJSONArray("posts")
								.getJSONObject(0).getString("title");
						// The post page receives the first post's url as address, its id and its
						// title.
						Intent intent = new Intent(context,NewPlayAllActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("address",address);
						bundle.putInt("id",id);
						bundle.putString("title",title);
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					
					
				}
			});
		} catch (Exception e) {

			e.printStackTrace();
		}

		return view;
	}

	/**
	 * Caches each row's views in the view tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		private CircleImageView image_top_photo;
		private TextView tv_name;
		private TextView tv_content;
		private TextView tv_time;
		private ImageView image_photo;
		private TextView tv_follcount;
		private TextView tv_playcount;
	}
}
