/*
 * Shows the author row of a play-all entry. refreshUI puts the bean's nickname and avatar into the
 * views cached by initView. Tapping either the avatar or the discuss button opens PeoplePage for
 * that bean's user id, and the root view swallows every touch it receives.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.PlayAllBean;
import com.velnovo.beauty.ui.PeoplePage;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.UIUtils;

public class PlayBodySecondHolder extends BaseHolder<Object> {

	private CircleImageView circle_play_all_photo;
	private Activity activity;
	private TextView tv_play_all_name;
	private Button btn_add_discuss;
	private View view;
	public PlayBodySecondHolder(Activity activity) {
		this.activity = activity;
	}
	@Override
	protected View initView() {
		view =View.inflate(UIUtils.getContext(),
						R.layout.activity_playall_body_seconde,
						null);
		circle_play_all_photo = (CircleImageView) view.findViewById(R.id.circle_play_all_photo);
		tv_play_all_name = (TextView) view.findViewById(R.id.tv_play_all_name);
		btn_add_discuss = (Button) view.findViewById(R.id.btn_add_discuss);
		return view;
	}

	@Override
	protected void refreshUI(Object datas) {		
		// The bean is final so the anonymous listeners can capture it. Each refresh installs new
		// listeners bound to the bean just passed in, replacing those from an earlier bean.
		final PlayAllBean data = (PlayAllBean) datas;
		tv_play_all_name.setText(data.getNikeName());
		BitmapUtil.setCircle(data.getAvatar(), circle_play_all_photo);
		btn_add_discuss.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				gotoPeople(data);
				
			}
		});
		circle_play_all_photo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				gotoPeople(data);
				
			}
		});
		// Consume touches so they don't pass through to views below
		view.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}
	/**
	 * The user id is passed under the authorObj key, the same key PlayBottemHolder uses when it
	 * opens PeoplePage. The activity is always launched with FLAG_ACTIVITY_NEW_TASK.
	 */
	private void gotoPeople(PlayAllBean data) {
		Intent intent = new Intent(activity, PeoplePage.class);
		Bundle bundle = new Bundle();
		bundle.putString("authorObj", data.getUserId());
		intent.putExtras(bundle);
		intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

}
