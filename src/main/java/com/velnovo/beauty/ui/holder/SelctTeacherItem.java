/*
 * Binds a teacher choice row: a circular avatar, a nickname and a rank badge from a NewAuthor. An
 * author whose id is "0" gets a bundled drawable instead of a loaded avatar. The activity field is
 * assigned in initView and read in refreshUI, so initView must run before refreshUI. Null data
 * leaves the row unchanged.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.NewAuthor;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.UIUtils;

public class SelctTeacherItem extends BaseHolderTwo<NewAuthor>{
	private CircleImageView ci_select_circle;
	private TextView tv_select_teacher_name;
	private ImageView iv_header_img;
	private Activity activity;
	private View view;
	public SelctTeacherItem(Activity activity) {
		super(activity);
	}
	@Override
	protected View initView(Activity activity) {
		// refreshUI needs this field to get the bundled drawable's resources, so it must be set
		// before any binding.
		this.activity = activity;
		view = View.inflate(UIUtils.getContext(), R.layout.selec_tteacher_item, null);
		ci_select_circle = (CircleImageView) view.findViewById(R.id.ci_select_circle);
		tv_select_teacher_name = (TextView) view.findViewById(R.id.tv_select_teacher_name);
		iv_header_img = (ImageView) view.findViewById(R.id.iv_header_img);
		return view;
	}
	@Override
	protected void refreshUI(NewAuthor data) {
		if(data != null){
			// The id "0" is matched without regard to case and shows the bundled image. Any other
			// id loads the avatar URL through BitmapUtil.
			if("0".equalsIgnoreCase(data.id))
				ci_select_circle.setImageDrawable(activity.getResources().getDrawable(R.drawable.xiaoqteacher));
			else
				BitmapUtil.setCircleTwo(data.avatar, ci_select_circle);
			tv_select_teacher_name.setText(data.nickname);
			// The rank badge is chosen from the author's role by UIUtils, the same helper the
			// author header uses.
			UIUtils.setUserHeaderRank(iv_header_img, data.role);
		}
	}
}
