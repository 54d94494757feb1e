/*
 * Hosts three trial tabs (apply, report, my trials) in a ViewPager linked to a sliding tab
 * indicator. initData reuses any page fragments the FragmentManager already holds after
 * recreation, found by the tag FragmentPagerAdapter gives them, and creates the rest. This keeps
 * the list handed to the adapter the same as what the pager shows. Selecting a page calls that
 * fragment's loadData, and a result with request code 200 passes the returned post to the
 * my-trials page.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.itheima.beauty.base.BaseFragment;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.fragment.TestApplyFragmennt;
import com.velnovo.beauty.fragment.TestMyFragmennt;
import com.velnovo.beauty.fragment.TestReportFragmennt;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.beauty.indicator.TabSlidingIndicator;

/**
 * 我的试用
 */
public class MyTestActivity extends FragmentActivity implements
		ViewPager.OnPageChangeListener {

	// ViewPage
	private ViewPager mPager;
	// 下标
	private TabSlidingIndicator mIndicator;
	// 数组
	private String[] mTitles;
	// 返回posts
	private BeautyPieBeanPosts post;
	// 适配器 每个页面的集合
	private List<Fragment> list;
	/**
	 * Kept in its own field so onActivityResult can update the third page directly.
	 */
	private TestMyFragmennt testMyFragmennt;
	private Button btn_back;
	/**
	 * Index of the last selected page, written in onPageSelected.
	 */
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 初始化 viewpager
		initView();
		// 初始化 数据
		initData();

	}

	// 初始化控件
	protected void initView() {
		setContentView(R.layout.activity_test);
		mIndicator = (TabSlidingIndicator) findViewById(R.id.main_indicator);
		mPager = (ViewPager) findViewById(R.id.main_pager);

	}

	// 初始化数据
	protected void initData() {
		// 初始化 viewpager
		mTitles = new String[] { "申请试用", "试用报告", "我的试用" };

		if (list == null) {
			list = new ArrayList<Fragment>();
		}

		// findPage reads mPager's id, so initView must run first. The third page is looked up
		// first but added last, which keeps list order 0, 1, 2 in step with mTitles.
		Fragment restored = findPage(2);
		testMyFragmennt = restored != null ? (TestMyFragmennt) restored
				: new TestMyFragmennt();

		// 申请试用
		restored = findPage(0);
		list.add(restored != null ? restored : new TestApplyFragmennt());

		// 试用报告
		restored = findPage(1);
		list.add(restored != null ? restored : new TestReportFragmennt());
		// 个人试用
		list.add(testMyFragmennt);

		mPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));

		// 文字颜色选择器
		mIndicator.setTextColor(
				UIUtils.getColor(R.color.tab_text_normal),
				UIUtils.getColor(R.color.top_color2));
		// 给TabIndicator设置ViewPager，使它们关联起来
		mIndicator.setViewPager(mPager);
		mIndicator.setOnPageChangeListener(this);

	}

	// Page fragment already held by the FragmentManager after recreation, or null.
	private Fragment findPage(int position) {
		// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
		// finds a page that survived recreation.
		return getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + mPager.getId() + ":" + position);
	}

	// viewpager 适配器
	class MainPagerAdapter extends FragmentPagerAdapter {

		public MainPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Always returns the instances held in list; the adapter never creates new
			// fragments.
			return list.get(position);
		}

		@Override
		public int getCount() {
			// The page count comes from the three titles and must equal list's size, or getItem
			// would index past the end of list.
			return mTitles != null ? mTitles.length : 0;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles != null ? mTitles[position] : super
					.getPageTitle(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Every page must extend BaseFragment, or this cast throws.
		BaseFragment fragment = (BaseFragment) list.get(position);
		this.position = position;
		fragment.loadData();
	}

	// 返回监听
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 200 with a non-null "posts" extra reaches the fragment; post is
		// cleared afterwards so no stale value is kept.
		if (data != null) {
			if (requestCode == 200) {
				post = (BeautyPieBeanPosts) data
						.getSerializableExtra("posts");
				if (post != null) {
					
					if (testMyFragmennt != null) {
						testMyFragmennt.updata(post);
					}
					post = null;
				}
			}
		}
	}
}
