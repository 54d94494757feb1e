/*
 * Reuses DailyFragmentPagerAdapter unchanged under another name; the constructor only forwards the
 * manager and the fragment list.
 */
package com.velnovo.beauty.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * 美吧的三个页面, 同 DailyFragmentPagerAdapter
 */
public class SNSFragmentPagerAdapter extends DailyFragmentPagerAdapter {

	public SNSFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
		super(fm, list);
	}
}
