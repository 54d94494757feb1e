/*
 * Binds one post to a list row. initView inflates test_report_item once, and each setData then
 * fills the author name, rank, time, view and comment counts and title, loads the avatar and an
 * optional recommend badge, rebuilds a strip of square thumbnails, and sets the delete icon and
 * the avatar click. BaseHolder's constructor calls initView before this class's constructor body
 * runs, so activity is still null there; only refreshUI and the click listener read it.
 * getDeleteButton hands the delete icon to the caller.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;

/** 档案(新版)holder */
public class NewBeautyPieItemHolder extends BaseHolder<BeautyPieBeanPosts> {

	private CircleImageView pie_circleview;

	private TextView pie_item_name, tv_parent_title, pie_item_time;

	private View convertView;

	private LinearLayout ll_pie_list;

	private ImageView pie_item_delete; // 删除按钮图标控件

	private LinearLayout.LayoutParams params; // 列表图片的布局参数

	private TextView pie_item_playcount; // 浏览次数

	private TextView pie_item_commentcount; // 评论次数

	/**
	 * Starts at 0 and is filled on the first refreshUI; the check against 10 makes it computed
	 * once per holder.
	 */
	private int measuredWidth; // 屏幕宽度 - 界面左右空白

	private Activity activity;

	private ImageView iv_header_img;

	private ImageView iv_recommend;

	private TextView tv_beauty_rank;

	public NewBeautyPieItemHolder(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {
		convertView = View.inflate(UIUtils.getContext(),
				R.layout.test_report_item, null);
		ll_pie_list = (LinearLayout) convertView
				.findViewById(R.id.ll_pie_item_addimg);
		tv_beauty_rank = (TextView) convertView
				.findViewById(R.id.tv_report_rank);
		pie_circleview = (CircleImageView) convertView
				.findViewById(R.id.ci_report_circleview);
		pie_item_delete = (ImageView) convertView
				.findViewById(R.id.iv_delete);
		pie_item_name = (TextView) convertView
				.findViewById(R.id.tv_report_name);
		pie_item_time = (TextView) convertView
				.findViewById(R.id.people_page_sleftime);
		tv_parent_title = (TextView) convertView
				.findViewById(R.id.tv_report_title);
		pie_item_playcount = (TextView) convertView
				.findViewById(R.id.pie_item_playcount);
		pie_item_commentcount = (TextView) convertView
				.findViewById(R.id.pie_item_commentcount);
		iv_header_img = (ImageView) convertView
				.findViewById(R.id.iv_header_img);
		iv_recommend = (ImageView) convertView
				.findViewById(R.id.iv_recommend);
		return convertView;
	}

	@Override
	protected void refreshUI(BeautyPieBeanPosts data) {
		// The width comes from the screen width less dip2px(16). For example, a 1080 px screen
		// with dip2px(16) returning 48 gives 1032, so each thumbnail below is 1032 / 3 = 344 px
		// square.
		if (measuredWidth < 10) {
			ll_pie_list.measure(0, 0); // 通知测量
			measuredWidth = UIUtils.getScreenWidth(activity)
					- UIUtils.dip2px(16);
		}

		// Built once and shared by every thumbnail this holder creates, so it must follow the
		// width calculation above.
		if (params == null) {
			params = new LinearLayout.LayoutParams(measuredWidth / 3, measuredWidth / 3);
		}
		pie_item_name.setText(data.author.nickname);
		tv_beauty_rank.setText(data.author.rank);
		// The literal 刚刚 is shown as it is; any other value goes through
		// TimeFormat.getStandardDate.
		pie_item_time
				.setText("刚刚".equals(data.datetime) ? data.datetime : TimeFormat
						.getStandardDate(data.datetime));
		pie_item_playcount.setText(data.pageview);
		pie_item_commentcount.setText(data.comment_count);

		tv_parent_title.setText(data.title);

		UIUtils.setUserHeaderRank(iv_header_img, data.author.role);

		BitmapUtil.setCircle(data.author.avatar, pie_circleview); // 作者头像

		// The badge is visible and loaded only when postflag is non-empty.
		iv_recommend.setVisibility(TextUtils.isEmpty(data.postflag) ? View.GONE
				: View.VISIBLE);
		if (!TextUtils.isEmpty(data.postflag))
			BitmapUtil.setCircle(data.postflag, iv_recommend);

		event(data);
	}

	private void event(final BeautyPieBeanPosts data) {
		// The delete icon shows only when the signed-in user id equals the author id and the
		// category is not 试用报告, compared ignoring case.
		pie_item_delete.setVisibility(UIUtils.getUserID().equals(
				data.author.id)
				&& !"试用报告".equalsIgnoreCase(data.category) ? View.VISIBLE
				: View.GONE);

		// The holder is reused across rows, so thumbnails from the previous bind must be removed
		// or they would pile up.
		ll_pie_list.removeAllViews();

		if (data.image != null) {
			for (int i = 0; i < data.image.length; i++) {
				// Empty URLs are skipped, so the strip holds one thumbnail per non-empty entry.
				if (!TextUtils.isEmpty(data.image[i])) {
					ImageView iv = getImageView();
					BitmapUtil.setCircleTwo(data.image[i], iv);
					ll_pie_list.addView(iv);
				}
			}
		}

		// The listener is replaced on each bind so that it captures the current row's author.
		pie_circleview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIUtils.openPeopleMyOrAuthor(activity, data.author.id,
						data.author.role);
			}
		});
	}

	private ImageView getImageView() {
		ImageView iv = new ImageView(UIUtils.getContext());
		iv.setLayoutParams(params);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return iv;
	}

	public ImageView getDeleteButton() {
		return pie_item_delete;
	}
}
