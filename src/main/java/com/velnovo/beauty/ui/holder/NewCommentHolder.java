/*
 * Shows one of the user's comments in a list row: the commented post's poster, or the text of its
 * first section when there is no poster, plus the commenter's avatar, name, comment text and time.
 * The holder is typed to Object, and refreshUI casts the item to Comments1, so an item of any
 * other type fails with ClassCastException. Tapping the avatar opens PeoplePageAuthor for that
 * comment's author.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.Comments1;
import com.velnovo.beauty.ui.PeoplePageAuthor;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;

/** 新版我的评论holder信息 */
public class NewCommentHolder extends BaseHolder<Object> {

	private TextView tv_name, tv_comment, tv_com_content, tv_date_time;

	private CircleImageView com_imagepho;

	private Button bt_cancle;

	private ImageView image_photo_comment;

	private View view;

	/**
	 * Holds the cast item. The avatar listener reads this field at click time, so it follows the
	 * latest bind.
	 */
	private Comments1 data;

	private LinearLayout ll_delectcomment;

	private Activity activity;

	public NewCommentHolder(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {

		view = View
				.inflate(UIUtils.getContext(), R.layout.mycomment_item, null);

		com_imagepho = (CircleImageView) view.findViewById(R.id.com_imagepho);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_comment = (TextView) view.findViewById(R.id.tv_comment);
		tv_com_content = (TextView) view.findViewById(R.id.tv_com_content);
		tv_date_time = (TextView) view.findViewById(R.id.tv_date_time);
		image_photo_comment = (ImageView) view
				.findViewById(R.id.image_photo_comment);
		bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
		ll_delectcomment = (LinearLayout) view
				.findViewById(R.id.ll_delectcomment);

		return view;
	}

	@Override
	protected void refreshUI(Object datas) {
		data = (Comments1) datas;

		// An empty poster URL selects text mode. The image is hidden and the first section's
		// content is shown, so section must then have at least one entry.
		if (data.post_poster640_640.equals("")) {
			image_photo_comment.setVisibility(View.GONE);
			tv_comment.setVisibility(View.VISIBLE);
			tv_comment.setText(data.section.get(0).content);
		} else {
			tv_comment.setVisibility(View.GONE);
			image_photo_comment.setVisibility(View.VISIBLE);
			// The poster URL and the avatar URL both pass through StringUrlUtils.getStringUrl
			// before loading.
			BitmapUtil.setCircle(
					StringUrlUtils.getStringUrl(data.post_poster640_640),
					image_photo_comment);
		}

		BitmapUtil.setCircle(StringUrlUtils.getStringUrl(data.author.avatar),
				com_imagepho);
		tv_name.setText(data.author.nickname);
		tv_com_content.setText(data.content);
		tv_date_time.setText(TimeFormat.getStandardDate(data.date)); // 回答时间

		// 点击头像跳转个人主页
		com_imagepho.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String authorId = data.author.id;
				// The author id is passed under the key authorObj, and FLAG_ACTIVITY_NEW_TASK is
				// added to the intent.
				Intent intent1 = new Intent(activity, PeoplePageAuthor.class);
				Bundle bundle1 = new Bundle();
				bundle1.putString("authorObj", authorId);
				intent1.putExtras(bundle1);
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent1);
			}
		});
	}
}
