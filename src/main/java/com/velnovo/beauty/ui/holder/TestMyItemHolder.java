/*
 * Binds one BeautyPieBeanPosts entry in the user's trial list: its title, a 16:9 poster, a
 * formatted date, and a status label. The label's text, background and click action all follow the
 * numeric status. Status 1 opens PublishTopic through the owning fragment with request code 200,
 * and status 4 opens the report in NewSnsItemContentActivity. The other statuses only restyle the
 * label.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.fragment.TestMyFragmennt;
import com.velnovo.beauty.ui.NewSnsItemContentActivity;
import com.velnovo.beauty.ui.PublishTopic;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;

/**
 * 我的试用 holder
 *
 */
public class TestMyItemHolder extends BaseHolderTwo<BeautyPieBeanPosts> {
	private TestMyFragmennt testMyFragmennt;
	private TextView tv_mytest_title, tv_mytest_makeup_info, tv_mytest_makeup_state_1;
	private ImageView iv_mytest_img;
	private Activity activity;
	private View view;
	private BeautyPieBeanPosts data;
	/**
	 * Status codes chained so that they run 1 to 4, each one more than the previous.
	 */
	private static final int SENDREPORTSTATES = 1;
	private static final int CHECKSTATES = SENDREPORTSTATES + 1;
	private static final int OVER = CHECKSTATES + 1;
	private static final int SEARCHREPORT = OVER + 1;
	/**
	 * Built once per holder and reused on every bind.
	 */
	private LinearLayout.LayoutParams params;

	public TestMyItemHolder(Activity activity, TestMyFragmennt testMyFragmennt) {
		super(activity);
		this.activity = activity;
		this.testMyFragmennt = testMyFragmennt;
	}

	@Override
	protected View initView(Activity activity) {
		view = View.inflate(UIUtils.getContext(), R.layout.test_my_item, null);
		tv_mytest_title = (TextView) view.findViewById(R.id.tv_mytest_title);
		iv_mytest_img = (ImageView) view.findViewById(R.id.iv_mytest_img);
		tv_mytest_makeup_info = (TextView) view.findViewById(R.id.tv_mytest_makeup_info);
		tv_mytest_makeup_state_1 = (TextView) view.findViewById(R.id.tv_mytest_makeup_state_1);
		return view;
	}

	@Override
	protected void refreshUI(BeautyPieBeanPosts data) {
		if(data != null){
			this.data = data;
			tv_mytest_title.setText(data.title);
			
			// 16:9 poster sized to the screen width
			if (params == null) {
				// Integer division truncates before multiplying: a width of 1080 gives 1080/16 =
				// 67, then 67*9 = 603 pixels.
				params = new LinearLayout.LayoutParams(UIUtils.getScreenWidth(activity), UIUtils.getScreenWidth(activity)/16 * 9);
			}
			iv_mytest_img.setLayoutParams(params);
			UIUtils.getInstance().displayImage(data.poster, iv_mytest_img, PictureOption.getSimpleOptions16x9());
			tv_mytest_makeup_info.setText(TimeFormat.getStandardDate(data.datetime));
			// status must be numeric text; the parsed value drives both the label style and the
			// click action.
			int status = Integer.valueOf(data.status);
			setStatus(status);
			event(status);
		}
	}

	/**
	 * Each bind replaces the listener, and the status it compares is captured at bind time.
	 */
	private void event(final int status) {
		tv_mytest_makeup_state_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if(status == 4){
					Intent intent = new Intent(activity, NewSnsItemContentActivity.class);
					// The report id is added only when it is not empty, while the title is always
					// passed.
					if(!StringUtils.isEmptyTwo(data.reportid)){
						intent.putExtra("pieId", data.reportid);
					}
					intent.putExtra("pieName", data.title);
					UIUtils.startActivityNextAnim(intent, activity);
				}else if(status == 1){
					Intent intent = new Intent(activity, PublishTopic.class);
					intent.putExtra("category", "试用报告");
					intent.putExtra("id", data.id);
					// The fragment receives the result under request code 200; with no fragment,
					// the click does nothing.
					if(testMyFragmennt != null){
						testMyFragmennt.startActivityForResult(intent,
								200);
					}
				}

			}
		});

	}

	/**
	 * An unknown status leaves whatever text and background a previous bind set on this reused
	 * view.
	 */
	private void setStatus(int status) {
		switch (status) {
		case SENDREPORTSTATES:
			tv_mytest_makeup_state_1.setText("发试用报告");
			tv_mytest_makeup_state_1.setBackgroundDrawable(activity
					.getResources().getDrawable(R.drawable.btn_shaper_blue));
			break;
		case CHECKSTATES:
			tv_mytest_makeup_state_1.setText("审核中");
			tv_mytest_makeup_state_1.setBackgroundDrawable(activity
					.getResources().getDrawable(R.drawable.btn_shaper_gray));
			break;
		case OVER:
			tv_mytest_makeup_state_1.setText("已结束");
			tv_mytest_makeup_state_1.setBackgroundDrawable(activity
					.getResources().getDrawable(R.drawable.btn_shaper_gray));
			break;
		case SEARCHREPORT:
			tv_mytest_makeup_state_1.setText("查看试用报告");
			tv_mytest_makeup_state_1.setBackgroundDrawable(activity
					.getResources().getDrawable(R.drawable.btn_shaper_purple));
			break;

		default:
			break;
		}
	}

}
