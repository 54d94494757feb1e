/*
 * Points shop screen with two fixed tabs over a ViewPager. The first page is a BaseWebFragment
 * given the mall page through its "web_url" argument, and the second is an IntegralOrderFragment.
 * The fragments go to UserHomePageAdapter after it is set on the pager. A pair of listeners keeps
 * the selected tab and the visible page in step in both directions.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.ActivityIntegralShopBinding;
import com.velnovo.beauty.ui.user.adapter.UserHomePageAdapter;
import com.velnovo.beauty.web.BaseWebFragment;

import java.util.ArrayList;

public class IntegralShopActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private ActivityIntegralShopBinding mBinding;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_integral_shop, null, false);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("积分商城");
        getActivityBaseViewBinding().baseTitle.showHeader();

        mBinding.TabLayout.addTab(mBinding.TabLayout.newTab().setText("兑换商品"));
        mBinding.TabLayout.addTab(mBinding.TabLayout.newTab().setText("兑换记录"));
        mBinding.TabLayout.setTabMode(TabLayout.MODE_FIXED);
        // This class's own tab callbacks are empty; tab taps change the page through the
        // ViewPagerOnTabSelectedListener set further down.
        mBinding.TabLayout.setOnTabSelectedListener(this);

        BaseWebFragment shopFragment = new BaseWebFragment();
        Bundle bundle = new Bundle();
        // The mall page address goes in the fragment arguments under the "web_url" key.
        bundle.putString("web_url","http://pro.m.makeup-app.example/v1/points-mall.html");
        shopFragment.setArguments(bundle);

        IntegralOrderFragment orderFragment = new IntegralOrderFragment();

        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        // List order sets page order: index 0 is the web shop under the first tab and index 1 is
        // the order list under the second, matching the order the tabs were added.
        baseFragments.add(shopFragment);
        baseFragments.add(orderFragment);

        UserHomePageAdapter pageAdapter = new UserHomePageAdapter(getSupportFragmentManager(),2);
        mBinding.ViewPager.setAdapter(pageAdapter);
        pageAdapter.addData(baseFragments);

        // Swiping a page moves the tab indicator, and the next line makes tab taps switch the
        // page.
        mBinding.ViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.TabLayout));
        mBinding.TabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mBinding.ViewPager));

        return mBinding.getRoot();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
