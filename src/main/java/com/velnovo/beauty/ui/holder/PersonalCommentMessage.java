/*
 * Binds a Comments1 entry into a chat-style row with a left and a right variant. Exactly one
 * variant is visible. The left variant shows the current user's own comments, and the right shows
 * everyone else's. Only the visible variant's time, avatar and text are filled, so the hidden side
 * may keep stale contents from an earlier binding.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.Comments1;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;

public class PersonalCommentMessage  extends BaseHolderTwo<Comments1> {
	private TextView tv_system_message_time;
	private TextView tv_system_message_content;
	private CircleImageView pie_item_content_comment_circle;
	private TextView tv_system_message_time_left;
	private TextView tv_system_message_content_left;
	private CircleImageView pie_item_content_comment_circle_left;
	private LinearLayout ll_personal_message_right;
	private LinearLayout ll_personal_message_left;
	private Activity activity;

	/**
	 * The activity goes to BaseHolderTwo, which receives it for building the view, and is also
	 * kept in a field.
	 */
	public PersonalCommentMessage(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected View initView(Activity activity) {
		View view = View.inflate(UIUtils.getContext(),
				R.layout.activity_personnal_item, null);
		tv_system_message_time = (TextView) view
				.findViewById(R.id.tv_system_message_time);
		tv_system_message_content = (TextView) view
				.findViewById(R.id.tv_system_message_content);
		pie_item_content_comment_circle = (CircleImageView) view
				.findViewById(R.id.pie_item_content_comment_circle);
		tv_system_message_time_left = (TextView) view
				.findViewById(R.id.tv_system_message_time_left);
		tv_system_message_content_left = (TextView) view
				.findViewById(R.id.tv_system_message_content_left);
		pie_item_content_comment_circle_left = (CircleImageView) view
				.findViewById(R.id.pie_item_content_comment_circle_left);
		ll_personal_message_right = (LinearLayout) view
				.findViewById(R.id.ll_personal_message_right);
		ll_personal_message_left = (LinearLayout) view
				.findViewById(R.id.ll_personal_message_left);
		return view;
	}
	@Override
	protected void refreshUI(Comments1 data) {
		// The two visibility lines test opposite conditions on the same case-insensitive id match,
		// so exactly one side shows. data.author.id must be non-null, or a NullPointerException
		// follows.
		ll_personal_message_left.setVisibility(data.author.id.equalsIgnoreCase(UIUtils.getUserID()) ? View.VISIBLE : View.GONE);
		ll_personal_message_right.setVisibility(!data.author.id.equalsIgnoreCase(UIUtils.getUserID()) ? View.VISIBLE : View.GONE);
		// The branch reads the visibility just set, which keeps the choice of filled views tied to
		// the match above.
		if(ll_personal_message_left.getVisibility() == View.VISIBLE){
			tv_system_message_time_left.setText(TimeFormat
					.getStandardDate(data.date));
			BitmapUtil.setCircleTwo(data.author.avatar,
					pie_item_content_comment_circle_left);
			tv_system_message_content_left
					.setText(data.content);
		}else{
			// Right-side branch: comments by other users fill the right-hand time, avatar and text
			// views.
			tv_system_message_time.setText(TimeFormat
					.getStandardDate(data.date));
			BitmapUtil.setCircleTwo(data.author.avatar,
					pie_item_content_comment_circle);
			tv_system_message_content
					.setText(data.content);
		}
	}
}
