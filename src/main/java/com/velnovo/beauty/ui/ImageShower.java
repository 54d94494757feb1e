/*
 * Shows the image named by the "imageUrl" extra in a square view as wide as the screen. Picasso
 * loads it with the logo as a fallback, and any touch closes the viewer.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnovo.beauty.R;
import com.squareup.picasso.Picasso;

public class ImageShower extends Activity {

	private String imageUrl;

	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageshower);
		Intent intent = getIntent();

		// Callers must start this activity with an "imageUrl" extra.
		imageUrl = intent.getExtras().getString("imageUrl");
		setupView();
	}

	private void setupView() {

		ImageView image = (ImageView) findViewById(R.id.image);
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();        //取屏幕宽度

		// The screen width is used for both dimensions, which makes the view square.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, screenWidth);
		image.setLayoutParams(lp);

		Picasso.with(this)//
		.load(imageUrl)//
		.error(R.drawable.logo) // 不能加载的图片
		.into(image);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch, of any kind, finishes the activity and is reported as handled.
		finish();
		return true;
	}
}
