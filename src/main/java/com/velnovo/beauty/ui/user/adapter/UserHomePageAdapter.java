package com.velnovo.beauty.ui.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velnovo.beauty.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager适配器: 个人主页(视频/动态)和积分商城(兑换商品/兑换记录)的页面。
 */
public class UserHomePageAdapter extends FragmentPagerAdapter {

    /**
     * Number of pages the screen shows; callers pass as many fragments to addData.
     */
    private int mPageCount;

    private List<BaseFragment> mFragmentList = new ArrayList<>();

    public UserHomePageAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        mPageCount = pageCount;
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
        return mPageCount;
    }
}
