/*
 * Shows three message lists on swipeable tabs, with the layout built by buildPager, a
 * package-level helper ScoreInfo reuses. Fragments are created once with the activity and handed
 * to a FragmentPagerAdapter, and a page's loadData runs when the indicator reports it selected.
 */
package com.velnovo.beauty.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.itheima.beauty.base.BaseFragment;
import com.velnovo.beauty.fragment.MyCommentFragmennt;
import com.velnovo.beauty.fragment.MyQuestionFragmennt;
import com.velnovo.beauty.fragment.SystemFragment;
import com.velnovo.beauty.ui.wxapi.HeaderView;
import com.velnovo.beauty.util.UIUtils;

import org.beauty.indicator.TabSlidingIndicator;

/**
 * 我的消息: 评论 / 问答 / 系统消息 三页, 切到哪页加载哪页
 */
public class NewMyMessageActivity extends FragmentActivity {

	/**
	 * mTitles and mFragments are paired by index, so both arrays must keep the same length and
	 * order.
	 */
	private final String[] mTitles = { "评论", "问答", "系统消息" };
	private final BaseFragment[] mFragments = { new MyCommentFragmennt(), new MyQuestionFragmennt(),
			new SystemFragment() };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(buildPager(this, "我的消息", mTitles, mFragments));
	}

	/** 标题栏 + 标签条 + ViewPager (ScoreInfo 也用) */
	static View buildPager(FragmentActivity activity, String title, final String[] titles,
			final BaseFragment[] fragments) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		HeaderView header = new HeaderView(activity);
		header.setHeaderText(title);
		root.addView(header);
		TabSlidingIndicator indicator = new TabSlidingIndicator(activity);
		root.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (44 * activity.getResources().getDisplayMetrics().density)));
		ViewPager pager = new ViewPager(activity);
		// FragmentPagerAdapter tags its fragments with the pager's id, so a pager made in code
		// needs a real id.
		pager.setId(View.generateViewId());
		// Height 0 with weight 1 lets the pager fill what is left below the header and tab strip.
		root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments[position];
			}

			@Override
			public int getCount() {
				return fragments.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titles[position];
			}
		});
		indicator.setTextColor(UIUtils.getColor(R.color.tab_text_normal), UIUtils.getColor(R.color.top_color2));
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// ViewPager does not call onPageSelected for the page first shown, so loading of
				// page 0 is not triggered here.
				fragments[position].loadData();
			}
		});
		return root;
	}
}
