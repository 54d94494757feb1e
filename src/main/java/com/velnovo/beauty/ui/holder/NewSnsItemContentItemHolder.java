/*
 * Renders one comment row of the post-detail list from a Comments1: initView inflates the row, and
 * refreshUI fills in the author's avatar, rank, name, time and sections. The first section's text
 * fills the main text view, and addImg appends a text or image row for each later section. event
 * shows the delete icon only for comments whose author id matches the logged-in user, and links
 * the avatar to that user's page. getDelete hands the icon to outside code so it can attach the
 * delete action.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.Comments1;
import com.velnovo.beauty.bean.Sections;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;

import java.util.List;

/**
 * 评论详情的内容item
 */
public class NewSnsItemContentItemHolder extends
		BaseHolder<Comments1> {

	private TextView pie_item_content_comment_name;
	private TextView pie_item_content_comment_time;
	private CircleImageView pie_item_content_comment_circle;
	private TextView text_pie_item_content_item_txt;
	private LinearLayout pie_item_content_comment_content_linearlayout;
	private Activity activity;
	private ImageView iv_snsitemcontentitem_img;
	private TextView tv_snsitemcontentitem_text;
	private TextView tv_rank;
	private ImageView iv_header_img;
	private ImageView pie_comment_delete;

	public NewSnsItemContentItemHolder(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {
		View view = View.inflate(UIUtils.getContext(),
				R.layout.pie_item_content_comment, null);
		tv_rank = (TextView) view.findViewById(R.id.tv_rank);
		pie_item_content_comment_circle = (CircleImageView) view
				.findViewById(R.id.pie_item_content_comment_circle);
		pie_item_content_comment_name = (TextView) view
				.findViewById(R.id.pie_item_content_comment__name);
		pie_item_content_comment_time = (TextView) view
				.findViewById(R.id.pie_item_content_comment__time);
		text_pie_item_content_item_txt = (TextView) view
				.findViewById(R.id.text_pie_item_content_item_txt);
		iv_header_img = (ImageView) view.findViewById(R.id.iv_header_img);
		// 删除
		pie_comment_delete = (ImageView) view.findViewById(R.id.pie_comment_delete);
		pie_item_content_comment_content_linearlayout = (LinearLayout) view
				.findViewById(R.id.pie_item_content_comment_content_linearlayout);
		return view;
	}

	@Override
	protected void refreshUI(Comments1 data) {
		// A null comment returns at once and leaves the views as they were.
		if (data == null) {
			return;
		}
		// 通过A_ID 判断获取的评论详情的条目中,哪一个评论是自己发表的,显示删除图标,其他的都不显示
		event(data);
		UIUtils.setUserHeaderRank(iv_header_img, data.author.role);
		tv_rank.setText(data.author.rank);
		UIUtils.getInstance().displayImage(
				StringUrlUtils.getStringUrl(data.author.avatar),
				pie_item_content_comment_circle,
				PictureOption.getSimpleOptions());

		pie_item_content_comment_name.setText(data.author.nickname);
		pie_item_content_comment_time
				.setText(TimeFormat.getStandardDate(data.date));

		// A comment may have no section list; when it has one, the list must hold at least one
		// element, because index 0 is read as the main text.
		if (data.section != null) {
			// 获取文本内容
			text_pie_item_content_item_txt.setText(data.section.get(0).content);

			// 获取图片内容,动态添加到对应的布局中
			addImg(data.section);
		}
	}

	/**
	 * 评论列表的触摸事件
	 * 如果A_id和我们登陆时的A_ID一致,就显示删除图标,否则不显示
	 */
	private void event(final Comments1 data) {
		
		// The ids are compared ignoring case. INVISIBLE rather than GONE keeps the icon's space,
		// so rows line up whether or not the icon shows.
		pie_comment_delete.setVisibility(UIUtils.getUserID()
				.equalsIgnoreCase(data.author.id) ? View.VISIBLE : View.INVISIBLE);
		// 对评论的头像做个点击事件,点击时通过传进来的id和role,可以跳转到他人或者自己的主页
		pie_item_content_comment_circle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				UIUtils.openPeopleMyOrAuthor(activity, data.author.id,
						data.author.role);
			}
		});
	}

	private void addImg(final List<Sections> section) {

		// Rows appended for a previous comment are cleared first, because list holders are reused
		// across comments.
		if (pie_item_content_comment_content_linearlayout.getChildCount() > 0) {
			// 如果子控件数量大于0 则需要把之前添加的布局全部移除掉
			pie_item_content_comment_content_linearlayout.removeAllViews();
		}

		// 需要定义一个layoutparams,传进addView中可以使动态加载进来的布局自适应宽高
		android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Section 0 is already shown by refreshUI, so only later sections are appended. position1
		// is a final copy of the loop index, captured by the long-press listener below.
		for (int position = 1; position < section.size(); position++) {
			final int position1 = position;

			if ("txt".equalsIgnoreCase(section.get(position1).kind)) { // 文字内容

				View view = View.inflate(UIUtils.getContext(),
						R.layout.pie_item_content_item_txt, null);
				tv_snsitemcontentitem_text = (TextView) view
						.findViewById(R.id.text_pie_item_content_item_txt);
				// 给评论文字中的链接添加点击事件
				UIUtils.showDlgWithLinkText(activity,
						tv_snsitemcontentitem_text, section.get(position).content);
				pie_item_content_comment_content_linearlayout.addView(view,
						params);

			} else {

				View view = View.inflate(UIUtils.getContext(),
						R.layout.pie_item_content_item_img, null);
				// 图片内容
				iv_snsitemcontentitem_img = (ImageView) view
						.findViewById(R.id.image_pie_item_content_item_img);

				iv_snsitemcontentitem_img
						.setOnLongClickListener(new OnLongClickListener() {

							@Override
							public boolean onLongClick(View v) {
								// imageLoader 得到同步的bitmap 然后弹出窗口
								Bitmap bitmap = UIUtils.getInstance().loadImageSync(
										StringUrlUtils
												.getStringUrl(section.get(position1).content),
										PictureOption.getSimpleOptions());
								BitmapUtil.showPop(v, activity, bitmap);
								return true;
							}
						});

				UIUtils.getInstance().displayImage(
						StringUrlUtils.getStringUrl(section.get(position1).content),
						iv_snsitemcontentitem_img,
						PictureOption.getSimpleOptions());
				pie_item_content_comment_content_linearlayout.addView(view,
						params);
			}
		}
	}
	// 返回删除按钮
	public ImageView getDelete(){
		// Returns the delete icon found in initView; it is null if initView has not run yet.
		return pie_comment_delete;
	}

}
