package com.velnovo.beauty.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velnovo.beauty.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager适配器: 主页五个tab, 以及美圈/晒好物、排行榜的页面。
 * Pages are shown in the order addData receives them.
 */
public class HomeFragPageAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragmentList = new ArrayList<>();

    public HomeFragPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends the pages. A null list adds nothing, but the pager is notified either way.
     */
    public void addData(List<BaseFragment> fragmentList) {
        if (null != fragmentList) {
            mFragmentList.addAll(fragmentList);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
