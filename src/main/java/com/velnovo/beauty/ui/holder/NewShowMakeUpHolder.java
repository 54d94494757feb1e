/*
 * Binds one home-feed post: a full-width picture whose height follows the first sized image
 * section, the title, page views, comment count, and a delete button that is visible only to the
 * post's author. refreshUI computes size first, and getHight then derives hight and url from it,
 * so this order matters. Tapping the picture builds a WebBean and leaves the routing to
 * DecideGoToView. getDelete exposes the button so the owner of this holder can attach deletion to
 * it.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.bean.WebBean;
import com.velnovo.beauty.fragment.DecideGoToView;
import com.velnovo.beauty.ui.NewSnsItemContentActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import tv.danmaku.ijk.media.widget.ScaleImageView;

/**
 * 首页适配的holder
 */
public class NewShowMakeUpHolder extends BaseHolder<BeautyPieBeanPosts> {

	private View convertView;
	private ScaleImageView news_pic;
	private TextView news_title;
	private TextView tv_new_makeup_pageview;
	private TextView tv_new_makeup_comment_count;
	private Button pie_item_delete;
	/**
	 * hight and url are outputs of getHight, and size is its input, which refreshUI must set
	 * beforehand.
	 */
	private int hight;
	private String url;
	private int size;
	private Activity activity;

	public NewShowMakeUpHolder(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {
		convertView = View.inflate(UIUtils.getContext(),
				R.layout.newshowmakeuo_item, null);
		news_pic = (ScaleImageView) convertView.findViewById(R.id.news_pic);
		news_title = (TextView) convertView.findViewById(R.id.news_title);
		tv_new_makeup_pageview = (TextView) convertView
				.findViewById(R.id.tv_new_makeup_pageview);
		tv_new_makeup_comment_count = (TextView) convertView
				.findViewById(R.id.tv_new_makeup_comment_count);
		pie_item_delete = (Button) convertView
				.findViewById(R.id.pie_item_delete);
		return convertView;
	}

	@Override
	protected void refreshUI(final BeautyPieBeanPosts data) {

		if (data != null) {
			// INVISIBLE, unlike GONE, keeps the button's space in the layout, so rows stay aligned
			// whether or not the viewer is the author.
			if (UIUtils.getUserID().equals(data.author.id)) {
				pie_item_delete.setVisibility(View.VISIBLE);
			} else {
				pie_item_delete.setVisibility(View.INVISIBLE);
			}
			size = dip2px();
			news_pic.setImageWidth(size);
			getHight(data);// 按第一张图片的宽高比算出显示高度
			news_pic.setImageHeight(hight);
			ImageLoader.getInstance().displayImage(url, news_pic,
					PictureOption.getSimpleOptions());
			news_title.setText(data.title);
			tv_new_makeup_pageview.setText(data.pageview);
			tv_new_makeup_comment_count.setText(data.comment_count);

			news_pic.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// 点击图片进入详情页
					String page = data.page;
					String title = data.title;
					String content = data.content;
					WebBean webBean = new WebBean(page, title, content);
					Intent intent = new Intent(activity,
							NewSnsItemContentActivity.class);
					intent.putExtra("pieName", title);
					intent.putExtra("pieId", data.id);
					// The intent carries pieName and pieId as extras; DecideGoToView picks the
					// destination using the page value and the WebBean.
					DecideGoToView.gotoView(activity, intent, page, webBean);
				}
			});
		}

	}

	/**
	 * This uses the first "img" section that has both width and height, and scales its height to
	 * the screen width. E.g. an 800 x 600 image on a 1080 px screen gives 600 * 1080 / 800 = 810.
	 * If no section qualifies, hight is 0 and url is null.
	 */
	private void getHight(BeautyPieBeanPosts data) {
		hight = 0;
		url = null;
		for (int j = 0; data.section != null && j < data.section.size(); j++) {
			if ("img".equals(data.section.get(j).kind)&&!TextUtils.isEmpty(data.section.get(j).width)&&!TextUtils.isEmpty(data.section.get(j).height)) {
				// The width and height strings are parsed with Integer.valueOf, which throws on
				// non-numeric text.
				Integer width = Integer.valueOf(data.section.get(j).width);
				Integer height = Integer.valueOf(data.section.get(j).height);
				hight = (int) (height * ((float) size / (float) width));
				url = data.section.get(j).content;
				break;
			}
		}
	}

	public int dip2px() {
		float scale = activity.getResources().getDisplayMetrics().density;
		// Returns the default display's width in pixels; the density read above does not affect
		// the result.
		return activity.getWindowManager().getDefaultDisplay().getWidth();//获得设备屏幕的宽度
	}

	/**
	 * @return 返回删除pie
	 */
	public Button getDelete() {
		return pie_item_delete;
	}
}
