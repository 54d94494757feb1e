/*
 * Builds the top block of a post-detail screen: initView inflates one layout, then refreshUI fills
 * it from a NewPlayAllBean and ignores null data and Comments1 instances. The first section's
 * content goes into the main text view, and addImg appends a text or image row for each later
 * section. touchLiked reads a local ZanDBManager table to pick the like icon; on tap it may send a
 * like request, store the post id locally and raise the shown count held in lickedCount. event
 * links the avatar to the author's page and the "more" row to MoreReportActivity, passing the
 * post's post_parent.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.Comments1;
import com.velnovo.beauty.bean.NewPlayAllBean;
import com.velnovo.beauty.bean.Sections;
import com.velnovo.beauty.biz.ZanDBManager;
import com.velnovo.beauty.biz.ZanInfo;
import com.velnovo.beauty.ui.MoreReportActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.HttpUtil;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.StringUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情的顶上那个
 */
public class NewSnsItemContentHeaderHolder extends BaseHolder<Object> {

	private TextView pie_item_content_name;
	private TextView pie_item_content_time;
	private TextView pie_item_content_content_commentcount;
	private TextView pie_item_content_content_likecount;
	private ImageView pie_item_content_likeit;
	private NewPlayAllBean newPlayAllBean;
	private CircleImageView pie_item_content_content_circleview;
	private LinearLayout pie_item_content_content_linearlayout;
	private ImageView iv_snsitemcontentitem_img;
	private TextView tv_snsitemcontentitem_text;
	private TextView pie_item_content_text;
	private List<Sections> sections;
	private TextView tv_rank;
	private ImageView iv_header_img;
	private LinearLayout ll_search_more;
	private Activity activity;
	private ZanDBManager dbManager;
	/**
	 * Like count parsed in refreshUI; like taps pre-increment it, so the label shows the new total
	 * without fetching the post again.
	 */
	private Integer lickedCount;
	private ArrayList<ZanInfo> infoList;

	public NewSnsItemContentHeaderHolder(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {
		View view = View.inflate(UIUtils.getContext(),
				R.layout.pie_item_content_top, null);
		pie_item_content_content_circleview = (CircleImageView) view
				.findViewById(R.id.pie_item_content_content_circleview);
		tv_rank = (TextView) view.findViewById(R.id.tv_rank);
		pie_item_content_name = (TextView) view
				.findViewById(R.id.pie_item_content_name);
		pie_item_content_time = (TextView) view
				.findViewById(R.id.pie_item_content_time);
		// 要动态加载图片的linearlayout
		pie_item_content_content_linearlayout = (LinearLayout) view
				.findViewById(R.id.pie_item_content_content_linearlayout);
		pie_item_content_content_commentcount = (TextView) view
				.findViewById(R.id.pie_item_content_content_commentcount);
		pie_item_content_content_likecount = (TextView) view
				.findViewById(R.id.pie_item_content_content_likecount);
		iv_header_img = (ImageView) view.findViewById(R.id.iv_header_img);
		pie_item_content_likeit = (ImageView) view
				.findViewById(R.id.pie_item_content_likeit);
		pie_item_content_text = (TextView) view
				.findViewById(R.id.pie_item_content_text);
		// 查看更多按钮
		ll_search_more = (LinearLayout) view.findViewById(R.id.ll_search_more);
		return view;
	}

	@Override
	protected void refreshUI(Object datas) {
		// The holder's data type is Object, so comment beans can arrive here; they and null are
		// skipped, and anything else is cast to NewPlayAllBean on the next line.
		if (datas == null || datas instanceof Comments1) {
			return;
		}
		newPlayAllBean = (NewPlayAllBean) datas;
		// An empty count, as judged by StringUtils.isEmptyTwo, becomes 0, and "12" becomes 12; a
		// non-numeric string makes Integer.valueOf throw NumberFormatException.
		lickedCount = Integer.valueOf(StringUtils
				.isEmptyTwo(newPlayAllBean.likeit_count) ? "0"
				: newPlayAllBean.likeit_count);
		// The "more" row shows only when the category equals 试用报告, ignoring case; every other
		// category hides it with GONE, so it takes no space.
		if ("试用报告".equalsIgnoreCase(newPlayAllBean.category)) {
			ll_search_more.setVisibility(View.VISIBLE);
		} else {
			ll_search_more.setVisibility(View.GONE);
		}
		UIUtils.getInstance().displayImage(
				StringUrlUtils.getStringUrl(newPlayAllBean.author.avatar),
				pie_item_content_content_circleview,
				PictureOption.getSimpleOptions());
		pie_item_content_name.setText(newPlayAllBean.author.nickname);
		pie_item_content_time.setText(TimeFormat
				.getStandardDate(newPlayAllBean.datetime));
		pie_item_content_content_commentcount
				.setText(newPlayAllBean.comment_count);
		pie_item_content_content_likecount
				.setText(newPlayAllBean.likeit_count);
		tv_rank.setText(newPlayAllBean.author.rank);
		// The section list needs at least one element: index 0 is read just below as the main
		// text, and addImg starts at index 1.
		sections = newPlayAllBean.section;
		UIUtils.setUserHeaderRank(iv_header_img, newPlayAllBean.author.role);
		// 加载评论的文字,显示到对应的布局中
		UIUtils.showDlgWithLinkText(activity, pie_item_content_text,
				sections.get(0).content);

		// 加载图片,显示到对应位置
		addImg(sections);
		// Listeners are set again on every refresh, replacing the previous ones, so the callbacks
		// always act on the bean shown now.
		touchLiked(newPlayAllBean);
		event(newPlayAllBean);
	}

	private void event(final NewPlayAllBean playAllBean) {
		// 头像的点击事件
		pie_item_content_content_circleview
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						UIUtils.openPeopleMyOrAuthor(activity,
								playAllBean.author.id, playAllBean.author.role);
					}
				});
		// 查看更多按钮的点击事件
		ll_search_more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, MoreReportActivity.class);
				// Reads the field newPlayAllBean, which holds the same bean that refreshUI passed
				// in as playAllBean.
				intent.putExtra("id", newPlayAllBean.post_parent);
				UIUtils.startActivityNextAnim(intent, activity);
			}
		});
	}

	private void touchLiked(final NewPlayAllBean datas) {
		infoList = new ArrayList<ZanInfo>();
		dbManager = new ZanDBManager(UIUtils.getContext());
		// The rows come from the local table, looked up by this post id. The icon is zan2 (already
		// liked) when a row's id matches, and sns_likeit otherwise.
		infoList = dbManager.searchData(datas.id);
		if (infoList.size() == 0) {
			pie_item_content_likeit
					.setBackgroundResource(R.drawable.sns_likeit);
		} else {
			// Each pass overwrites the background, so the last row in the list decides which icon
			// stays.
			for (ZanInfo info : infoList) {
				if (info.id.equals(datas.id)) {
					pie_item_content_likeit.setBackgroundResource(R.drawable.zan2);
				} else {
					pie_item_content_likeit
							.setBackgroundResource(R.drawable.sns_likeit);
				}
			}
		}

		pie_item_content_likeit.setOnClickListener(new OnClickListener() {
			String url;

			@Override
			public void onClick(View v) {

				// 如果该S_ID在数据中存在
				// 需要从数据库查,判断与当前的datas.id是否一致
				try {
					// The table is queried again on every tap, so a like stored by an earlier tap
					// is seen without a refresh.
					infoList = new ArrayList<ZanInfo>();
					infoList = dbManager.searchData(datas.id);
					if (infoList.size() != 0) {
						// Rows are checked in order. A row with the same id shows the 已赞 toast and
						// stops the loop; each row before it with another id sends the request,
						// increments the count and sets zan2.
						for (ZanInfo info : infoList) {
							if (info.id.equals(datas.id)) { // 说明表里已有数据,已经赞过
								Toast.makeText(UIUtils.getContext(), "已赞", 0)
										.show();
								break;
							} else {
								url = String.format(GlobConsts.LIKEIT, datas.id);
								HttpUtil.sendMsg(activity, url, "点赞成功", "点赞失败");

								pie_item_content_content_likecount
										.setText("赞 " + ++lickedCount);
								// 某一个赞过了以后,该点赞控件的图标背景改变
								pie_item_content_likeit
										.setBackgroundResource(R.drawable.zan2);
							}
						}
					} else { // 说明里面没有数据,可以添加到数据库
						// No stored row: the request is sent, then a ZanInfo is saved with both id
						// and title set to the post id, so later taps and refreshes find it. With
						// a count of 12 the label becomes "赞 13".
						url = String.format(GlobConsts.LIKEIT, datas.id);
						// 服务器没有赞过，进行同步更新
						HttpUtil.sendMsg(activity, url, "点赞成功", "点赞失败");
						ArrayList<ZanInfo> list = new ArrayList<ZanInfo>();
						ZanInfo zanInfo = new ZanInfo();
						zanInfo.id = datas.id;
						zanInfo.title = datas.id;
						list.add(zanInfo);
						dbManager.add(list);
						pie_item_content_content_likecount
								.setText("赞 " + ++lickedCount);
						// 同步到服务器中以后 该点赞控件的图标背景改变
						pie_item_content_likeit
								.setBackgroundResource(R.drawable.zan2);
					}
				} catch (Exception e) {
					// Any exception in the tap, for example from the database or from formatting,
					// is printed and the tap ends there; label or icon changes made before it stay
					// in place.
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * 根据section里的图片数量,动态添加到对应的linearlayout中
	 */
	private void addImg(List<Sections> sections) {
		// The holder is reused for other posts, so rows appended by an earlier refresh are removed
		// first; otherwise they would pile up below the new ones.
		if (pie_item_content_content_linearlayout.getChildCount() > 0) {
			// 移除Linearlayou中之前的所有View
			pie_item_content_content_linearlayout.removeAllViews();
		}

		// 需要定义一个layoutparams,传进addView中可以使动态加载进来的布局自适应宽高
		android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Starts at 1 because section 0 is already in pie_item_content_text; three sections give
		// two appended rows, and one section gives none.
		for (int i = 1; i < sections.size(); i++) {

			// Any kind other than "txt", compared ignoring case, is treated as an image and its
			// content as an image path.
			if ("txt".equalsIgnoreCase(sections.get(i).kind)) { // 文字内容

				View view = View.inflate(UIUtils.getContext(),
						R.layout.pie_item_content_item_txt, null);
				tv_snsitemcontentitem_text = (TextView) view
						.findViewById(R.id.text_pie_item_content_item_txt);
				UIUtils.showDlgWithLinkText(activity,
						tv_snsitemcontentitem_text, sections.get(i).content);

				pie_item_content_content_linearlayout.addView(view, params);

			} else {

				View view = View.inflate(UIUtils.getContext(),
						R.layout.pie_item_content_item_img, null);
				iv_snsitemcontentitem_img = (ImageView) view
						.findViewById(R.id.image_pie_item_content_item_img);
				// Each image gets its own final url, so every long-press listener enlarges the
				// image of its own row.
				final String url = StringUrlUtils
						.getStringUrl(sections.get(i).content);
				iv_snsitemcontentitem_img
						.setOnLongClickListener(new OnLongClickListener() {

							@Override
							public boolean onLongClick(View v) {
								// loadImageSync fetches the bitmap before the popup opens, on the
								// thread that delivered the long press; returning true consumes
								// the press.
								BitmapUtil.showPop((ImageView) v,
										activity, UIUtils.getInstance()
												.loadImageSync(url));
								return true;
							}
						});
				// 长按时根据该位置的图片路径放大对应的图片
				UIUtils.getInstance().displayImage(url, iv_snsitemcontentitem_img,
						PictureOption.getSimpleOptions());

				pie_item_content_content_linearlayout.addView(view, params);
			}
		}
	}

}
