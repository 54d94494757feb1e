/*
 * Binds one post row: title, a 16:9 poster image, view count, comment count and formatted date
 * from a BeautyPieBeanPosts. The activity is kept only to measure the screen width for the poster
 * height. Null data leaves the previous contents in place.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;

public class PeoplePageVideoDynamic extends BaseHolder<Object> {
	private TextView people_page_self_title;
	private ImageView people_page_self_videoimg;
	private TextView people_page_self_playcount;
	private TextView people_page_self_commentcount;
	private TextView people_page_self_time;
	private BeautyPieBeanPosts data;
	private LinearLayout.LayoutParams lp1;
	private Activity activity;
	public PeoplePageVideoDynamic(Activity activity) {
		this.activity = activity; 
	}

	@Override
	protected View initView() {
		View view = View.inflate(UIUtils.getContext(),
				R.layout.people_page_slef_video, null);
		people_page_self_title = (TextView) view
				.findViewById(R.id.people_page_self_title);
		people_page_self_videoimg = (ImageView) view
				.findViewById(R.id.people_page_self_videoimg);
		people_page_self_playcount = (TextView) view
				.findViewById(R.id.people_page_self_playcount);
		people_page_self_commentcount = (TextView) view
				.findViewById(R.id.people_page_self_commentcount);
		people_page_self_time = (TextView) view
				.findViewById(R.id.people_page_self_time);

		return view;
	}

	@Override
	protected void refreshUI(Object datas) {
		// A null item skips binding, so a recycled row keeps its old text and image.
		if (datas != null) {			
			data = (BeautyPieBeanPosts) datas;
			people_page_self_title.setText(data.title);
			
			// The layout params are built once per holder and reused. The height uses integer
			// division before multiplying: a 1080 px width gives 1080/16 = 67, and 67*9 = 603 px.
			if(lp1 == null){
				lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.getScreenWidth(activity)/16 *9);
			}
			people_page_self_videoimg.setLayoutParams(lp1);
			// The poster URL goes through StringUrlUtils before loading, with the 16:9 display
			// options from PictureOption.
			UIUtils.getInstance().displayImage(
					StringUrlUtils.getStringUrl(data.poster640_360),
					people_page_self_videoimg,
					PictureOption.getSimpleOptions16x9());
			
			// The counts are shown as raw server strings behind fixed Chinese labels, so a null
			// pageview shows as "null".
			String pageview = data.pageview;
			
			people_page_self_playcount.setText("围观:"+pageview);
			people_page_self_commentcount.setText("评论:" + data.comment_count);
			people_page_self_time
					.setText(TimeFormat.getStandardDate(data.datetime));
		}
	}

}
