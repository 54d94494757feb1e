/*
 * Shows one image in a full-screen PopupWindow: the window takes the display's width and height,
 * the ImageView is forced to a square as wide as the screen, and the URL is loaded through the
 * UIUtils image loader. Any touch on the content dismisses the window and then calls destroy on
 * the global ImageLoader instance.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShowImagePopupWindow extends PopupWindow {
	private View mMenuView;
	private ImageView imageview;
	String imgUrl;

	@SuppressWarnings("deprecation")
	public ShowImagePopupWindow(Context context, String url, View.OnClickListener itemOnClick) {
		super(context);
		this.imgUrl = url;
		// 获取屏幕宽度
		int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
		// 指定image宽高
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, screenWidth);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.show_image, null);
		imageview = (ImageView) mMenuView.findViewById(R.id.showImage);
		imageview.setLayoutParams(lp);
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(screenWidth);
		// 设置弹出窗体的高
		this.setHeight(screenHeight);

		// 设置弹出窗体可点击
		this.setFocusable(true);
		UIUtils.getInstance().displayImage(imgUrl, imageview, PictureOption.getSimpleOptions());

		// 点击任意位置关闭
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				dismiss();
				ImageLoader.getInstance().destroy();
				return true;
			}
		});

	}

}
