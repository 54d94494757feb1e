/*
 * Binds one PlayAllBean as a body row of the play-all list. initView inflates the row once and
 * caches its child views in fields, and refreshUI fills those cached views for each bean it is
 * given. The poster is sized as a screen-wide square, and the tip row is shown only when the bean
 * has a tip.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.PlayAllBean;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PlayBodyHolder extends BaseHolder<Object> {

	private TextView tvNumber;
	private TextView tvTitle;
	private ImageView ivPalyBackground;
	private LinearLayout llTip;
	private CircleImageView ciTip;
	private TextView tvTip;
	private Activity activity;
	private PlayAllBean data;
	private BitmapUtils btimap;
	private int maxHeight;
	private LinearLayout llSecond;
	private int llSecondSize;
	/**
	 * The activity is used only to read the screen width in refreshUI.
	 */
	public PlayBodyHolder(Activity activity) {
		this.activity = activity;
		
	}

	@Override
	protected View initView() {
		View view = View
				.inflate(UIUtils.getContext(),
						R.layout.activity_playall_item_body,
					null);
		tvNumber = (TextView) view.findViewById(R.id.tv_number);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		ivPalyBackground = (ImageView) view
				.findViewById(R.id.iv_paly_background);
		llTip = (LinearLayout) view.findViewById(R.id.ll_tip);
		ciTip = (CircleImageView) view.findViewById(R.id.ci_tip);
		tvTip = (TextView) view.findViewById(R.id.tv_tip);
		llSecond=(LinearLayout) view.findViewById(R.id.ll_second);
		return view;
	}

	@Override
	protected void refreshUI(Object datas) {
		
		// The cast throws ClassCastException if the adapter passes anything other than a
		// PlayAllBean.
		data = (PlayAllBean) datas;
		// The position is appended after the literal's final 0, so position 3 shows as ...03 but
		// 12 shows as ...012.
		tvNumber.setText("分布教程0"+data.getPosition());
		tvTitle.setText(data.getTitle());
		
		// Both sides take the screen width, so a 1080-pixel-wide screen gets a 1080 by 1080 poster
		// area whatever the image's own ratio.
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(UIUtils.getScreenWidth(activity),UIUtils.getScreenWidth(activity));
		ivPalyBackground.setLayoutParams(param);
		BitmapUtil.setCircle(data.getPoster(), ivPalyBackground);
		// A null or zero-length tip hides the whole row with GONE, so the row takes no space.
		if (TextUtils.isEmpty(data.getTip())) {
			llTip.setVisibility(View.GONE);
		} else {
			llTip.setVisibility(View.VISIBLE);
			tvTip.setText(data.getTip());
			ImageLoader.getInstance().displayImage(data.getAvatar(), ciTip,PictureOption.getSimpleOptions());
			
		}
	

		
	}
	
}
