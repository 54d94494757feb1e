/*
 * Binds one post to a search result cell: a 16:9 poster sized to half the screen width, plus the
 * title, author nickname, page views and like count. The layout is inflated once, and each bind
 * recomputes the image size and loads the poster through UIUtils.getInstance().displayImage.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.UIUtils;

public class NewFindItemHolder extends BaseHolder<BeautyPieBeanPosts> {

	private View view;

	private ImageView image_pic;

	private TextView search_result_title;

	private TextView search_result_nickname;

	private TextView play_count;

	private TextView favirate_count;
	
	private Activity activity ;
	
	

    public NewFindItemHolder(Activity activity) {
		// initView has already run inside super(), while activity was still null, so it uses only
		// UIUtils.getContext().
		super();
		this.activity = activity;
	}



	@Override
	protected View initView() {
		view = View.inflate(UIUtils.getContext(), R.layout.search_result_item,
				null);
		image_pic = (ImageView) view.findViewById(R.id.image_pic);
		search_result_title = (TextView) view
				.findViewById(R.id.search_result_title);
		search_result_nickname = (TextView) view
				.findViewById(R.id.search_result_nickname);
		play_count = (TextView) view.findViewById(R.id.play_count);
		favirate_count = (TextView) view.findViewById(R.id.favirate_count);
		return view;
	}

	@Override
	protected void refreshUI(BeautyPieBeanPosts data) {

		int width = UIUtils.getScreenWidth(activity);

		// Width is half of the screen width less 28, and height is 9/16 of that, using integer
		// division at each step. For 1080, (1080 - 28) / 2 = 526, 526 / 16 = 32 and 32 * 9 = 288,
		// a little below the exact 295.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(((width - 28) / 2),
				(width - 28) / 2 / 16 * 9);
		lp.gravity = Gravity.CENTER;
		image_pic.setLayoutParams(lp);

		// 设置图片
		UIUtils.getInstance().displayImage(data.poster640_360, image_pic,
				PictureOption.getSimpleOptions());
		search_result_title.setText(data.title);
		search_result_nickname.setText(data.author.nickname);
		play_count.setText(data.pageview);
		favirate_count.setText(data.likeit_count);
	}

}
