/*
 * Does the same job as TrialPageAdapter, but on top of LazyFragmentPagerAdapter. Fragments come
 * from replaceData, the page count matches the list, and the four fixed titles are indexed by
 * position.
 */
package com.velnovo.beauty.ui.trial.adapter;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.view.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrialPagerAdapter1 extends LazyFragmentPagerAdapter {

    /**
     * Holds only four titles, so positions beyond 3 have no title.
     */
    private String[] titleArray = {"活动列表", "精选报告", "申请记录", "试用订单"};

    private List<BaseFragment> mFragmentList = new ArrayList<>();

    public TrialPagerAdapter1(FragmentManager fm) {
        super(fm);
    }

    /**
     * A null list leaves the pages as they were, yet the pager is still notified.
     */
    public void replaceData(List<BaseFragment> fragmentList) {
        if (null != fragmentList) {
            mFragmentList.clear();
            mFragmentList.addAll(fragmentList);
        }
        notifyDataSetChanged();
    }

    @Override
    protected BaseFragment getItem(ViewGroup viewGroup, int position) {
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
