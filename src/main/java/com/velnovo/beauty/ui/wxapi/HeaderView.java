package com.velnovo.beauty.ui.wxapi;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.ui.R;

/**
 * 页面标题栏: 左边返回 (关闭所在的 Activity), 中间标题
 */
public class HeaderView extends RelativeLayout {

	private TextView mTitle;

	public HeaderView(Context context) {
		this(context, null);
	}

	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 48dp in px, used for both the button square and the title height.
		int size = (int) (48 * getResources().getDisplayMetrics().density);
		ImageView back = new ImageView(context);
		back.setImageResource(R.drawable.new_back);
		back.setScaleType(ImageView.ScaleType.CENTER);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the view's context is not an Activity, such as a wrapped context, the click
				// does nothing.
				if (getContext() instanceof Activity) {
					((Activity) getContext()).finish();
				}
			}
		});
		LayoutParams backParams = new LayoutParams(size, size);
		backParams.addRule(CENTER_VERTICAL);
		addView(back, backParams);
		mTitle = new TextView(context);
		mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		mTitle.setGravity(Gravity.CENTER);
		mTitle.setSingleLine(true);
		LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
		titleParams.addRule(CENTER_IN_PARENT);
		addView(mTitle, titleParams);
	}

	public void setHeaderText(String text) {
		mTitle.setText(text);
	}
}
