/*
 * Binds one post to a profile-page row: the title, or the content when there is no title, view and
 * comment counts, a formatted time, and a strip of square thumbnails. initView looks up the views
 * once, and refreshUI sizes the thumbnails before addImg builds them, since getImageView reads
 * params.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;

public class PeoplePageDynamic extends BaseHolder<BeautyPieBeanPosts>{

	private TextView people_page_sleftopic;
	private LinearLayout people_page_sleflinearlayout;
	private TextView people_page_slefplaycount;
	private TextView people_page_slefcommentcount;
	private TextView people_page_sleftime;
	private View view;
	private LinearLayout.LayoutParams params;
	private Activity activity;
	
	
	public PeoplePageDynamic(Activity activity) {
		super();
		this.activity=activity;
	}

	@Override
	protected View initView() {
		view=View.inflate(UIUtils.getContext(), R.layout.people_page_self_photo, null);
		people_page_sleftopic = (TextView) view.findViewById(R.id.people_page_sleftopic);
		people_page_sleflinearlayout=(LinearLayout) view.findViewById(R.id.people_page_sleflinearlayout);
		people_page_slefplaycount=(TextView) view.findViewById(R.id.people_page_slefplaycount);
		people_page_slefcommentcount=(TextView) view.findViewById(R.id.people_page_slefcommentcount);
		people_page_sleftime=(TextView) view.findViewById(R.id.people_page_sleftime);
		return view;
	}

	@Override
	protected void refreshUI(BeautyPieBeanPosts data) {
		
		// One third of the screen width per side, e.g. 1080 gives 360x360, so three thumbnails
		// fill the row.
		params=new LinearLayout.LayoutParams(UIUtils.getScreenWidth(activity)/3,UIUtils.getScreenWidth(activity)/3);
		people_page_sleftopic.setText(TextUtils.isEmpty(data.title)?data.content:data.title);
		String pageview=data.pageview;
		people_page_slefplaycount.setText("围观:"+pageview);
		people_page_slefcommentcount.setText("评论:"+data.comment_count);
		people_page_sleftime.setText(TimeFormat.getStandardDateTwo(data.datetime));
		
		addImg(data.image);
	}
		
	/**
	 * @Description:添加图片到LinearLayout里
	 * @param img
	 */
	private void addImg(String[] img) {
		// Rows are reused, so old thumbnails are cleared before the new ones are added.
		people_page_sleflinearlayout.removeAllViews();
		if (img!=null) {
			for(int i = 0;i<img.length;i++){
				// A null array adds nothing, and empty entries are skipped so no blank boxes
				// appear.
				if (!TextUtils.isEmpty(img[i])) {
					final ImageView iv = getImageView();
	                BitmapUtil.setCircle(img[i], iv);
	                people_page_sleflinearlayout.addView(iv); 
				}
			}
		}
		
	}
	
	/**
	 * @Description:创建用于显示图片的ImageView
	 */
	private ImageView getImageView() {
		ImageView iv=new ImageView(UIUtils.getContext());
		// Every thumbnail shares the one params object created in refreshUI.
		iv.setLayoutParams(params);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return iv;
	}
	

}
