/*
 * Renders each comment in the comments.comments array of one JSONObject as a row with an avatar
 * and a vertical body. The body is built from the comment's "section" entries: "txt" adds a styled
 * TextView, "img" adds an ImageView loaded by URL, and other kinds are skipped. Body views are
 * appended rather than rebound, so a row is reused only for the position it was built for. Tapping
 * the avatar opens PeoplePageAuthor with the author id under "authorObj".
 */
package com.velnovo.beauty.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.ui.PeoplePageAuthor;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayCommentAdapter extends BaseAdapter {
	Context context;
	JSONObject object;
	
	private LayoutInflater inflater;
	
	public PlayCommentAdapter(Context context, JSONObject object) {
		super();
		this.context = context;
		this.object = object;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns 0 when the comments path is missing or malformed, so the list shows nothing instead
	 * of throwing.
	 */
	@Override
	public int getCount() {
		int size = 0;
		try {
			size = object.getJSONObject("comments").getJSONArray("comments").length();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
		
	}

	@Override
	public Object getItem(int position) {		
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		
		// Reuses a row only when its holder was built for this same position, because its section
		// views were appended for that comment and are never cleared.
		if (view!=null && ((ViewHolder)view.getTag()).flag == position) {
			holder = (ViewHolder) view.getTag();
		}else {	
			try {
				holder = new ViewHolder();
				holder.flag = position;
				view = LayoutInflater.from(context).inflate(R.layout.playcomment_item, parent, false);
			
				holder.circle_playcomment_photo = (CircleImageView) view.findViewById(R.id.circle_playcomment_photo);
				holder.playcomment_linearlayout = (LinearLayout) view.findViewById(R.id.playcomment_linearlayout);
				holder.playcomment_linearlayout.setBackgroundColor(context.getResources().getColor(R.color.play_all_bg));
				//动态增加图片，设置布局参数
				LinearLayout.LayoutParams text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				//设置垂直布局
				holder.playcomment_linearlayout.setOrientation(LinearLayout.VERTICAL);
				
				// Section count for this comment; each entry supplies a "kind" and a "content"
				// string, the latter being text or an image URL.
				int size = object.getJSONObject("comments").getJSONArray("comments").getJSONObject(position).getJSONArray("section").length();
				
				for (int i = 0; i < size; i++) {
					String kind = object.getJSONObject("comments").getJSONArray("comments").getJSONObject(position).getJSONArray("section").getJSONObject(i).getString("kind");
					
					String contenturl = object.getJSONObject("comments").getJSONArray("comments").getJSONObject(position).getJSONArray("section").getJSONObject(i).getString("content");
					
					//添加文字
					if (kind.equals("txt")) {
						addTxtView(holder.playcomment_linearlayout,contenturl,inflater,text);
						
					//添加图片
					}else if (kind.equals("img")) {
						addImgView(holder.playcomment_linearlayout,contenturl,inflater,text);
					}
					 
				}
				
				view.setTag(holder);
			} catch (JSONException e) {
				e.printStackTrace();
				// The tag is set even after a JSON failure so the reuse check above can read
				// holder.flag; the body may be only partly built.
				view.setTag(holder);
			}

		}
		
		try {
			// Avatar and click handler are bound on every call, including reused rows; a missing
			// author path skips both.
			final String avatar = object.getJSONObject("comments").getJSONArray("comments")
					.getJSONObject(position)
					.getJSONObject("author")
					.getString("avatar").toString();
		UIUtils.getInstance().displayImage(StringUrlUtils.getStringUrl(avatar), holder.circle_playcomment_photo, PictureOption.getSimpleOptions());
		
		/**
		 * item 内部点击处理
		 */
		holder.circle_playcomment_photo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					String	authorId = object.getJSONObject("comments").getJSONArray("comments")
							.getJSONObject(position)
							.getJSONObject("author")
							.getString("id").toString();
						Intent intent = new Intent(context, PeoplePageAuthor.class);
						Bundle bundle = new Bundle();
						bundle.putString("authorObj", authorId);
						intent.putExtras(bundle);
						// Needed because context may be a non-Activity context, which can only
						// start activities in a new task.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);			
						context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return view;
	}

	class ViewHolder {
		/**
		 * Position the row was built for; compared in getView to decide whether the row can be
		 * reused.
		 */
		int flag;
		CircleImageView circle_playcomment_photo;
		LinearLayout playcomment_linearlayout;
	}
	/**
	 * Inflates with a null root, so the row's MATCH_PARENT width and WRAP_CONTENT height come from
	 * the params passed to addView.
	 */
	private void addImgView(LinearLayout playcomment_linearlayout,
			String contenturl, LayoutInflater inflater, LinearLayout.LayoutParams text) {
		View itemcommentImg = inflater.inflate(R.layout.pie_item_content_item_img, null);
		ImageView image_pie_item_content_item_img = (ImageView) itemcommentImg.findViewById(R.id.image_pie_item_content_item_img);
		UIUtils.getInstance().displayImage(StringUrlUtils.getStringUrl(contenturl), image_pie_item_content_item_img, PictureOption.getSimpleOptions());
		playcomment_linearlayout.addView(itemcommentImg,text);
		
	}
	/**
	 * Same layout params as the image path; text is drawn in the sns_btn color at 13 sp.
	 */
	private void addTxtView(LinearLayout playcomment_linearlayout,
			String contenturl, LayoutInflater inflater, LinearLayout.LayoutParams text) {
		View itemcommentTxt = inflater.inflate(R.layout.pie_item_content_item_txt, null);
		TextView text_pie_item_content_item_txt = (TextView) itemcommentTxt.findViewById(R.id.text_pie_item_content_item_txt);
		text_pie_item_content_item_txt.setText(contenturl);
		text_pie_item_content_item_txt.setTextColor(context.getResources().getColor(R.color.sns_btn));
		text_pie_item_content_item_txt.setTextSize(13f);
		playcomment_linearlayout.addView(itemcommentTxt,text);
		
	}
}
