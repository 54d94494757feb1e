/*
 * Supplies the trial screen's tabbed fragments. replaceData sets the pages, the page count follows
 * the fragment list, and each tab title is picked by position from a fixed array of four.
 */
package com.velnovo.beauty.ui.trial.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velnovo.beauty.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TrialPageAdapter extends FragmentPagerAdapter {

    /**
     * Holds exactly four titles, so getPageTitle works only for positions 0 to 3.
     */
    private String[] titleArray = {"活动列表", "精选报告", "申请记录", "试用订单"};

    private List<BaseFragment> mFragmentList = new ArrayList<>();

    public TrialPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * A null list keeps the current fragments, but the pager is still notified.
     */
    public void replaceData(List<BaseFragment> fragmentList) {
        if (null != fragmentList) {
            mFragmentList.clear();
            mFragmentList.addAll(fragmentList);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the supplied fragment instance, not a new one.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {

        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleArray[position];
    }
}
