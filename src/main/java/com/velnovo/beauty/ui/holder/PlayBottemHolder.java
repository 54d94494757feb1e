/*
 * Binds one PlayAllCommentBean as a comment row. refreshUI loads the commenter's avatar through
 * Universal Image Loader, sets the comment text, then calls event to wire the clicks. Tapping the
 * avatar opens PeoplePage for the commenter. Tapping the text opens CommentActivity for the video
 * the comment belongs to.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.PlayAllCommentBean;
import com.velnovo.beauty.ui.CommentActivity;
import com.velnovo.beauty.ui.PeoplePage;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class PlayBottemHolder extends BaseHolder<Object> {

	private Activity activity;
	private TextView tv_playcomment;
	private CircleImageView circle_playcomment_photo;
	private PlayAllCommentBean data;

	public PlayBottemHolder(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {
		View view = View.inflate(UIUtils.getContext(),
				R.layout.activity_playall_commentitem, null);
		circle_playcomment_photo = (CircleImageView) view
				.findViewById(R.id.circle_playcomment_photo);
		tv_playcomment = (TextView) view.findViewById(R.id.tv_playcomment);
		return view;
	}

	@Override
	protected void refreshUI(Object datas) {
		data = (PlayAllCommentBean) datas;
		// init must run before displayImage. Once the ImageLoader singleton holds a configuration,
		// later init calls leave it unchanged, so calling this on every refresh keeps the first
		// configuration.
		ImageLoader.getInstance().init(
				ImageLoaderConfiguration.createDefault(UIUtils.getContext()));
		ImageLoader.getInstance().displayImage(data.getAvatar(),
				circle_playcomment_photo, PictureOption.getSimpleOptions());
		tv_playcomment.setText(data.getContent());
		event(data);
	}

	/**
	 * The listeners read the parameter, not the field, so each click uses the bean from the
	 * refresh that installed it.
	 */
	private void event(PlayAllCommentBean data) {
		circle_playcomment_photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String authorId = data.getUserId();
				Intent intent = new Intent(activity, PeoplePage.class);
				Bundle bundle = new Bundle();
				bundle.putString("authorObj", authorId);
				// Unlike PlayBodySecondHolder, this launch also adds a people extra naming
				// PlayAllActivity.
				bundle.putString("people", "PlayAllActivity");
				intent.putExtras(bundle);
				intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}
		});
		tv_playcomment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, CommentActivity.class);
				Bundle bundle = new Bundle();
				// Comments are opened by the comment's int video id. PlayBodyThreeHolder instead
				// parses the bean's string id.
				bundle.putInt("id", data.getVideoId());
				intent.putExtras(bundle);
				intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}
		});
	}
}
