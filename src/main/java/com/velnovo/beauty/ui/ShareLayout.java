/*
 * Builds a bottom share sheet as a PopupWindow: it inflates share_layout, gives the caller's one
 * click listener to the WeChat, Moments and QQ image buttons, and lets the cancel button close the
 * sheet. The window fills the width, wraps its height and takes focus, and a touch listener on the
 * root view closes it on taps above the menu panel.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

public class ShareLayout extends PopupWindow {

	private View mMenuView;
	private ImageButton ib_weichat;
	private ImageButton ib_wechatmoments;
	private ImageButton ib_sina;
	private ImageButton ib_QQ;
	private ImageButton ib_QQZone;
	
	private Button btn_cancel;

	@SuppressWarnings("deprecation")
	public ShareLayout(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.share_layout, null);
		
		ib_weichat = (ImageButton) mMenuView.findViewById(R.id.ib_weichat);
		ib_wechatmoments = (ImageButton) mMenuView.findViewById(R.id.ib_wechatmoments);
		ib_QQ = (ImageButton) mMenuView.findViewById(R.id.ib_QQ);
		btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
		// 取消按钮
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// 销毁弹出框
				dismiss();
			}
		});
		// 设置按钮监听
		ib_weichat.setOnClickListener(itemsOnClick);
		ib_wechatmoments.setOnClickListener(itemsOnClick);
		ib_QQ.setOnClickListener(itemsOnClick);
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);

		// 点击弹出框以外的区域时关闭
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// pop_layout's top edge marks where the panel starts inside the root view; a
				// finger-up at a y above it, e.g. 300 against a top of 800, dismisses the sheet.
				// Returning true consumes every touch that reaches the root.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});

	}

}
