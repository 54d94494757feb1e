/*
 * Binds one comment row: the author's avatar, nickname and rank, the formatted date, and the
 * content. The delete button is shown only when the author id equals the current user id, and
 * getTvPlayAllDelete lets the owning list attach the delete action. Tapping the avatar opens one
 * of two profile screens, chosen by the author's role.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.Comments1;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;

public class NewPalyAllBottemPostHolder extends BaseHolder<Object> {
	private View view;

	private CircleImageView circle_play_head;

	private Button tv_playall_delete;

	private TextView tv_teacher_name;
	private TextView tv_rank;
	private TextView tv_post_sendtime;
	private TextView tv_post_info;

	private Comments1 datas;
	
	private int position;
	
	private Activity activity;
	public NewPalyAllBottemPostHolder(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {
		view = View.inflate(UIUtils.getContext(), R.layout.newcommentitem, null);

		circle_play_head = (CircleImageView) view.findViewById(R.id.circle_play_head);

		tv_teacher_name = (TextView) view.findViewById(R.id.tv_teacher_name);
		tv_rank = (TextView) view.findViewById(R.id.tv_rank);
		tv_post_sendtime = (TextView) view.findViewById(R.id.tv_post_sendtime);
		tv_post_info = (TextView) view.findViewById(R.id.tv_post_info);

		tv_playall_delete = (Button) view.findViewById(R.id.tv_playall_delete);
		return view;
	}

	@Override
	protected void refreshUI(Object data) {
		// The holder is typed Object, but data must be a Comments1, or this cast throws
		// ClassCastException.
		datas = (Comments1) data;

		tv_post_sendtime.setText(TimeFormat.getStandardDate(datas.date));
		tv_teacher_name.setText(datas.author.nickname);

		tv_post_info.setText(datas.content);

		// The rank label is hidden when the rank is null or empty, so no blank label takes up
		// space.
		tv_rank.setVisibility(TextUtils.isEmpty(datas.author.rank) ? View.GONE : View.VISIBLE);
		tv_rank.setText(datas.author.rank);
		tv_rank.setVisibility(!TextUtils.isEmpty(datas.author.rank) ? View.VISIBLE : View.GONE);

		BitmapUtil.setCircle(datas.author.avatar, circle_play_head);
		if (datas.author.id.equals(UIUtils.getUserID())) {
			tv_playall_delete.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the button's space, so row layouts stay the same
			// for every author.
			tv_playall_delete.setVisibility(View.INVISIBLE);
		}
		event();
	}

	private void event() {
		circle_play_head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener reads datas when the tap happens, so after a rebind it uses the
				// latest comment. Roles "editor" and "author" open one profile screen, and every
				// other role opens the other.
				if (datas.author.role.equals("editor") || datas.author.role.equals("author")) {
					UIUtils.openPeople(activity, datas.author.id);
				} else {
					UIUtils.openPeopleMy(activity,datas.author.id);
				}
			}
		});
	}

	public Button getTvPlayAllDelete() {
		return tv_playall_delete;
	}
}
