/*
 * Serves a caller's list of fragments to a ViewPager, one page per entry in list order; the list
 * is held by reference, not copied.
 */
package com.velnovo.beauty.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 一页一个 Fragment, 顺序同 list
 */
public class DailyFragmentPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> list;

	public DailyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
		super(fm);
		this.list = list;
	}

	@Override
	public Fragment getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		// A null list gives zero pages, so getItem is not reached with a position.
		return list == null ? 0 : list.size();
	}
}
