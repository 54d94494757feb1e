/*
 * Binds the lower section of a play page: two recommended items side by side, a comment count, and
 * an expand arrow. refreshUI expects a NewPlayAllBean with at least two recommend entries and a
 * non-empty video list. It hides the arrow and its divider when the first video has at most two
 * products. Tapping a recommendation opens NewPlayAllActivity with that item's title and numeric
 * id, while the open-comment icon is exposed for the caller to wire up.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.NewPlayAllBean;
import com.velnovo.beauty.ui.NewPlayAllActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.UIUtils;

public class NewPlayAllThreeHolder extends BaseHolder<Object> {
	private View view;

	private ImageView iv_recomentleft;
	private ImageView iv_recomentright;
	private TextView tv_recomentleft;
	private TextView tv_recomentright;
	private TextView tv_all_comment;

	private View vwLine;
	private ImageView iv_open_comment;

	private NewPlayAllBean datas;

	private RelativeLayout rl_arrow;
	
	private int totalCount;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	private Activity activity;
	public NewPlayAllThreeHolder(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {
		view = View.inflate(UIUtils.getContext(), R.layout.newplayallthree, null);

		tv_recomentright = (TextView) view.findViewById(R.id.tv_recomentright);
		vwLine = view.findViewById(R.id.vw_line);

		iv_recomentright = (ImageView) view.findViewById(R.id.iv_recomentright);
		tv_all_comment = (TextView) view.findViewById(R.id.tv_all_comment);
		iv_recomentleft = (ImageView) view.findViewById(R.id.iv_recomentleft);
		tv_recomentleft = (TextView) view.findViewById(R.id.tv_recomentleft);
		iv_open_comment = (ImageView) view.findViewById(R.id.iv_open_comment);
		rl_arrow = (RelativeLayout) view.findViewById(R.id.rl_arrow);
		return view;
	}

	@Override
	protected void refreshUI(Object data) {
		// The cast throws if data is not a NewPlayAllBean; the null check below guards only the
		// arrow step, and the later lines read datas directly.
		datas = (NewPlayAllBean) data;
		if (datas != null && datas.video.get(0).product.size() <= 2) {
			rl_arrow.setVisibility(View.GONE);
			vwLine.setVisibility(View.GONE);
		}
		
		// Each recommendation image is a square (width - 28) / 2 px on a side; for example, a 1080
		// px screen gives 526.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((UIUtils.getScreenWidth(activity)-28)/2, (UIUtils.getScreenWidth(activity)-28)/2);
		iv_recomentleft.setLayoutParams(params);
		iv_recomentright.setLayoutParams(params);
		BitmapUtil.setCircle(datas.recommend.get(0).poster, iv_recomentleft);
		BitmapUtil.setCircle(datas.recommend.get(1).poster, iv_recomentright);
		tv_recomentleft.setText(datas.recommend.get(0).title);
		tv_recomentright.setText(datas.recommend.get(1).title);
		// The count is shown followed by a fixed suffix; setCommentTotalCount later replaces it
		// with a leading space and no suffix.
		tv_all_comment.setText(datas.comment_count + "人");
		event();
	}

	private void event() {
		iv_recomentleft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent1 = new Intent(activity,NewPlayAllActivity.class);
				Bundle bundle1 = new Bundle();
				bundle1.putString("title", datas.recommend.get(0).title);
				// parseInt throws NumberFormatException unless the recommendation id is a plain
				// decimal integer.
				bundle1.putInt("id", Integer.parseInt(datas.recommend.get(0).id));
				intent1.putExtras(bundle1);
				// The new-task flag lets the activity start in its own task.
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent1);
			}
		});

		iv_recomentright.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent2 = new Intent(activity,NewPlayAllActivity.class);
				Bundle bundle2 = new Bundle();
				bundle2.putString("title", datas.recommend.get(1).title);
				bundle2.putInt("id", Integer.parseInt(datas.recommend.get(1).id));
				intent2.putExtras(bundle2);
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent2);
			}
		});
	}

	public ImageView getIvOpenComment() {
		return iv_open_comment;
	}

	public void setCommentTotalCount(int totalCount) {
		tv_all_comment.setText(" " + totalCount);
	}
}
