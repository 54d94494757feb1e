/*
 * Binds one question post to a list row. initView inflates new_question_list_item once, and each
 * setData then fills the name, time, comment count, content, author rank, avatar and role badge,
 * rebuilds the image strip, and sets the delete icon and the avatar click. initView runs inside
 * the super constructor before activity is assigned, so activity is read only in refreshUI and in
 * the listener.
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

/** 提问holder */
public class NewBeautyQuestionItemHolder extends BaseHolder<BeautyPieBeanPosts> {

	private View convertView;

	private CircleImageView question_circleview;

	private TextView question_item_name, question_item_time,
			question_item_content, question_item_commentcount,
			tv_question_item_role;

	private ImageView question_item_delete;

	private LinearLayout ll_question_list_item_addimg;

	private LinearLayout.LayoutParams params;

	private Activity activity;

	private ImageView iv_header_img;

	public NewBeautyQuestionItemHolder(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {
		convertView = View.inflate(UIUtils.getContext(),
				R.layout.new_question_list_item, null);
		question_circleview = (CircleImageView) convertView
				.findViewById(R.id.question_circleview);
		question_item_name = (TextView) convertView
				.findViewById(R.id.question_item_name);
		question_item_time = (TextView) convertView
				.findViewById(R.id.question_item_time);
		question_item_delete = (ImageView) convertView
				.findViewById(R.id.question_item_delete);
		question_item_content = (TextView) convertView
				.findViewById(R.id.question_item_content);
		question_item_commentcount = (TextView) convertView
				.findViewById(R.id.question_item_commentcount);
		ll_question_list_item_addimg = (LinearLayout) convertView
				.findViewById(R.id.ll_question_list_item_addimg);
		iv_header_img = (ImageView) convertView
				.findViewById(R.id.iv_header_img);
		tv_question_item_role = (TextView) convertView
				.findViewById(R.id.tv_question_item_role);
		return convertView;
	}

	@Override
	protected void refreshUI(BeautyPieBeanPosts data) {
		// Rebuilt on every bind from the full screen width with no margin taken off. For example,
		// 1080 / 3 gives 360 px square thumbnails.
		params = new LinearLayout.LayoutParams(UIUtils.getScreenWidth(activity) / 3,
				UIUtils.getScreenWidth(activity) / 3);
		question_item_name.setText(data.author.nickname);
		question_item_time.setText(TimeFormat.getStandardDate(data.datetime));
		// A null or empty count is shown as 0.
		question_item_commentcount
				.setText(TextUtils.isEmpty(data.comment_count) ? "0"
						: data.comment_count);
		question_item_content.setText(data.content);
		BitmapUtil.setCircle(data.author.avatar, question_circleview);

		UIUtils.setUserHeaderRank(iv_header_img, data.author.role);
		tv_question_item_role.setText(data.author.rank);
		event(data);
	}

	private void event(final BeautyPieBeanPosts data) {
		// Only the author sees the delete icon; unlike the post holder, no category is checked.
		question_item_delete.setVisibility(UIUtils.getUserID().equals(
				data.author.id) ? View.VISIBLE : View.GONE);

		// The row is reused, so thumbnails from the last bind are cleared before new ones are
		// added.
		ll_question_list_item_addimg.removeAllViews();

		if (data.image != null) {
			for (int i = 0; i < data.image.length; i++) {
				// Every entry adds a thumbnail, even an empty one that stays blank, so the strip
				// length always equals the array length.
				ImageView iv = getImageView();
				if (!TextUtils.isEmpty(data.image[i])) {
					BitmapUtil.setCircle(data.image[i], iv);
				}
				ll_question_list_item_addimg.addView(iv);
			}
		}

		question_circleview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIUtils.openPeopleMyOrAuthor(activity, data.author.id,
						data.author.role);
			}
		});

	}

	/**
	 * Uses the params from the latest refreshUI, so it must only be called after those params are
	 * set.
	 */
	private ImageView getImageView() {
		ImageView iv = new ImageView(UIUtils.getContext());
		iv.setLayoutParams(params);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return iv;
	}

	public ImageView getDeleteButton() {
		return question_item_delete;
	}
}
