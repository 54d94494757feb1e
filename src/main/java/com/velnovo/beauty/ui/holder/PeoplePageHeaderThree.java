/*
 * A two-tab header (video and dynamic) that leaves the tab's content loading to subclasses. The
 * video tab starts selected. Clicking the tab that is already selected does nothing. Clicking the
 * other tab swaps the underline visibility and selected states, then calls check_video_or_dynamic
 * with the clicked tab's id. The getters expose the loading and no-info layouts, the tabs and the
 * underlines so callers can show result states. refreshUI is empty because the header binds no
 * data.
 */
package com.velnovo.beauty.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.UIUtils;

public abstract class PeoplePageHeaderThree extends BaseHolder<Object> {
	private LinearLayout ll_video_or_dynamic_loding;
	private LinearLayout ll_video_or_dynamic_noinfo;
	private LinearLayout ll_people_page_video;
	private TextView tv_video;
	private View vi_line_one;
	private View vi_line_two;
	private TextView tv_dynamic;
	private LinearLayout ll_people_page_dynamic;
	private View view;
	private TextView tv_noinfo_novideo;

	@Override
	protected View initView() {
		view = View.inflate(UIUtils.getContext(),
				R.layout.newpeople_page_author_three, null);
		tv_video = (TextView) view.findViewById(R.id.tv_video);
		vi_line_one = view.findViewById(R.id.vi_line_one);
		ll_video_or_dynamic_loding = (LinearLayout) view
				.findViewById(R.id.ll_video_or_dynamic_loding);
		ll_video_or_dynamic_noinfo = (LinearLayout) view
				.findViewById(R.id.ll_video_or_dynamic_noinfo);
		ll_people_page_video = (LinearLayout) view
				.findViewById(R.id.ll_people_page_video);
		ll_people_page_dynamic = (LinearLayout) view
				.findViewById(R.id.ll_people_page_dynamic);

		tv_dynamic = (TextView) view.findViewById(R.id.tv_dynamic);
		vi_line_two = view.findViewById(R.id.vi_line_two);
		tv_noinfo_novideo = (TextView) view
				.findViewById(R.id.tv_noinfo_novideo);
		
		
		// Only the selected state is set here. Each click handler reads it to decide whether a tab
		// switch is needed.
		tv_video.setSelected(true);

		// 视频的点击
		ll_people_page_video.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The isSelected guard stops a second tap on the active tab from reloading its
				// content.
				if (!tv_video.isSelected()) {
					vi_line_one.setVisibility(View.VISIBLE);
					vi_line_two.setVisibility(View.GONE);
					tv_dynamic.setSelected(false);
					tv_video.setSelected(true);

					// Called after the selected states are updated, so the subclass sees the new
					// tab as selected.
					check_video_or_dynamic(R.id.tv_video, tv_video, tv_dynamic,
							ll_video_or_dynamic_loding);
				}
			}
		});

		// 动态的点击
		ll_people_page_dynamic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!tv_dynamic.isSelected()) {
					vi_line_one.setVisibility(View.GONE);
					vi_line_two.setVisibility(View.VISIBLE);
					tv_dynamic.setSelected(true);
					tv_video.setSelected(false);
					// The dynamic-tab switch mirrors the video one: the underlines are swapped,
					// and the subclass gets R.id.tv_dynamic.
					check_video_or_dynamic(R.id.tv_dynamic, tv_video,
							tv_dynamic, ll_video_or_dynamic_loding);
				}
			}
		});

		return view;
	}

	@Override
	protected void refreshUI(Object data) {

	}
	
	/**
	 * Subclasses receive the clicked tab's id, both tab views and the loading layout. They are
	 * expected to load and show that tab's content.
	 */
	public abstract void check_video_or_dynamic(int id, TextView v, TextView d,
			LinearLayout load);

	public LinearLayout getLoadIng() {
		return ll_video_or_dynamic_loding;
	}

	public LinearLayout getNoinfo() {
		return ll_video_or_dynamic_noinfo;
	}

	public TextView getVideo() {
		return tv_video;
	}

	public TextView getDynamic() {
		return tv_dynamic;
	}

	public View getLineVideo() {
		return vi_line_one;
	}

	public View getLineDynamic() {
		return vi_line_two;
	}

	/**
	 * Returns the no-info message text view so callers can set its text.
	 */
	public TextView getNoInfo_NoNet() {
		return tv_noinfo_novideo;
	}

}
