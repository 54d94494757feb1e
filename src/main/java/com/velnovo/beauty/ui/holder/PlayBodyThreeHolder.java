/*
 * Renders the comment-count strip of a play-all entry; tapping it opens CommentActivity for that
 * entry. refreshUI shows nothing from the bean and only rebinds the click listener.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velnovo.beauty.bean.PlayAllBean;
import com.velnovo.beauty.ui.CommentActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.UIUtils;

public class PlayBodyThreeHolder extends BaseHolder<Object> {

	private Activity activity;
	TextView tv;

	public PlayBodyThreeHolder(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {

		View view = View
				.inflate(UIUtils.getContext(),
						R.layout.activity_playall_search_comment,
						null);
		tv = (TextView) view
				.findViewById(R.id.play_all_commentcount);
		return view;
	}

	@Override
	protected void refreshUI(Object data) {

		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, CommentActivity.class);
				Bundle bundle = new Bundle();
				// The bean's string id is parsed only when the strip is clicked, so an id that is
				// not numeric throws NumberFormatException inside onClick rather than while
				// binding.
				bundle.putInt("id", Integer.parseInt(((PlayAllBean) data)
						.getId()));
				intent.putExtras(bundle);
				intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}
		});
	}
}
