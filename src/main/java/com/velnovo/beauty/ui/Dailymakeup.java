/*
 * Activity that hosts two fragment pages in a ViewPager, with a pair of tab buttons kept in step
 * with it. The title comes from the launching intent's extras and is shown in setupView, so it
 * must be read before that call; setData then builds the pager adapter. A tab tap sets
 * currentPageIndex and moves the pager, a swipe reports the page through onPageSelected, and both
 * paths end in updateButton to recolour the tabs.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velnovo.beauty.adapter.DailyFragmentPagerAdapter;

import java.util.ArrayList;

public class Dailymakeup extends FragmentActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener {
	private Button btn_back;
	private String address;
	private String title;
	ViewPager viewPager;
	/**
	 * Index in btns matches the pager page index, which updateButton relies on.
	 */
	Button[] btns = new Button[2];
	int currentPageIndex = 0;
	ArrayList<Fragment> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.daily_makeup);
			Intent intent = getIntent();
			// Missing extras leave bundle null; the exception is caught and the screen is left
			// with no pages or listeners.
			Bundle bundle = intent.getExtras();
			address = bundle.getString("address");
			title = bundle.getString("title");
			setupView();
			addListener();
			setData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setData() {
		list = new ArrayList<Fragment>();
		DailyAllFragment dailyAllFragment = new DailyAllFragment();
		DailyGirlFragment dailyGirlFragment = new DailyGirlFragment();
		list.add(dailyAllFragment);
		list.add(dailyGirlFragment);
		// Page order follows list order: DailyAllFragment is page 0 and DailyGirlFragment is page
		// 1, matching btns.
		DailyFragmentPagerAdapter pagerAdapter = new DailyFragmentPagerAdapter(getSupportFragmentManager(), list);
		viewPager.setAdapter(pagerAdapter);
	}

	private void addListener() {
		btn_back.setOnClickListener(this);
		btns[0].setOnClickListener(this);
		btns[1].setOnClickListener(this);
		viewPager.setOnPageChangeListener(this);
	}

	private void setupView() {
		
		btn_back=(Button) findViewById(R.id.btn_back);
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(title);
		
		btns[0]=(Button) findViewById(R.id.btn_daily_1_all);
		btns[1]=(Button) findViewById(R.id.btn_daily_2_girl);
		viewPager=(ViewPager) findViewById(R.id.viewPager_daily);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回 btn_back
		case R.id.btn_back:
			finish();
			break;
		// 全部 btn_daily_1_all
		case R.id.btn_daily_1_all:
			currentPageIndex = 0;
			break;
		// 少女 btn_daily_2_girl
		case R.id.btn_daily_2_girl:
			currentPageIndex = 1;
			break;
		}
		// Every click, including back, ends by syncing the pager and the tabs to currentPageIndex.
		viewPager.setCurrentItem(currentPageIndex);
		updateButton();
	}

	// 更新按钮的状态
	private void updateButton() {
		// The selected tab gets a white background with pink text (RGB 243, 108, 151), and the
		// other tab gets the reverse.
		for (int i = 0; i < btns.length; i++) {
			if (i == currentPageIndex) {
				btns[i].setTextColor(Color.rgb(243, 108, 151));
				btns[i].setBackgroundColor(Color.rgb(255, 255, 255));
			} else {
				btns[i].setTextColor(Color.rgb(255, 255, 255));
				btns[i].setBackgroundColor(Color.rgb(243, 108, 151));
			}
		}
	}
	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	@Override
	public void onPageSelected(int i) {
		currentPageIndex = i;
		updateButton();
	}
}
