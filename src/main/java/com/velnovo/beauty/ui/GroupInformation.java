/*
 * Shows a group information screen titled from the intent's "title" extra. onCreate drops the
 * title bar, sets the layout and calls setupView. setupView fills the header, sizes the banner
 * image to the screen width at 16:9 and registers this activity as the click listener of the
 * buttons and panels. In onClick only the back button has an action, which closes the screen.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.adapter.CircleImageView;

public class GroupInformation extends Activity implements OnClickListener{
	
	private TextView people_count;
	private TextView textview1;
	private Button btn_into_group;
	private Button btn_add_group;
	private Button btn_control;
	private LinearLayout ll_edit_information;
	private CircleImageView grouproom_image;
	private ImageView image_pic16x9;
	private String title;
	private TextView tv_head;
	private ImageView btn_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.information_group);

		Intent intent = getIntent();
		title = intent.getExtras().getString("title");
		
		setupView();
	}

	private void setupView() {
		
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		tv_head = (TextView)findViewById(R.id.tv_head);
		tv_head.setText(title+"的群组");
		// Integer division rounds the height down: a width of 1080 gives 1080/16 = 67, times 9 =
		// 603 rather than 607.
		int screenWidth1 = getWindowManager().getDefaultDisplay().getWidth();

		// 图片按屏幕宽度以16:9显示
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(screenWidth1,(screenWidth1/16)*9);

		image_pic16x9 = (ImageView)findViewById(R.id.image_pic16x9);
		image_pic16x9.setLayoutParams(lp1);
		
	
		people_count = (TextView)findViewById(R.id.people_count);
		
		grouproom_image = (CircleImageView)findViewById(R.id.grouproom_image);
		grouproom_image.setOnClickListener(this);
		btn_control = (Button)findViewById(R.id.btn_control);
		btn_control.setOnClickListener(this);
		textview1 = (TextView) findViewById(R.id.textview1);
		ll_edit_information = (LinearLayout)findViewById(R.id.ll_edit_information);
		ll_edit_information.setOnClickListener(this);
		btn_add_group =  (Button)findViewById(R.id.btn_add_group);
		btn_add_group.setOnClickListener(this);
		btn_into_group = (Button)findViewById(R.id.btn_into_group);
		btn_into_group.setOnClickListener(this);
		
		
	}

	/**
	 * The other registered views reach the default branch and do nothing here.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();

			break;
		default:
			break;
		}
	}
}
