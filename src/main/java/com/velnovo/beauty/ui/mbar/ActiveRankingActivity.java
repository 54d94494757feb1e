/*
 * Shows two rankings in fixed tabs. onCreateView creates two MbarRankingFragment instances that
 * differ only in their "ranking" argument and puts them, in tab order, into a pager adapter.
 * onTabSelected turns the chosen tab's position into the pager page, so the tab order and the
 * fragment list order must stay in step. activeClick works by view id: it closes the screen or
 * opens the points-ranking help page.
 */
package com.velnovo.beauty.ui.mbar;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.BannerType;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.ActivityRankingBinding;
import com.velnovo.beauty.ui.home.adapter.HomeFragPageAdapter;
import com.velnovo.beauty.utils.SnackbarUtil;

import java.util.ArrayList;

/**
 * 活跃榜
 */

public class ActiveRankingActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    private ActivityRankingBinding mBinding;
    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_ranking, null, false);
        TabLayout tableLayout = mBinding.TabLayout;
        tableLayout.addTab(tableLayout.newTab().setText("活跃榜"));
        tableLayout.addTab(tableLayout.newTab().setText("积分榜"));
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
        // The activity listens for tab selection itself, which is how the pager follows the tabs.
        tableLayout.setOnTabSelectedListener(this);
        Bundle bundle = new Bundle();
        Bundle bundle1 = new Bundle();
        MbarRankingFragment home = new MbarRankingFragment();
        // Index 0 gets "active" and index 1 gets "points", matching the tabs "活跃榜" and "积分榜" added
        // above.
        bundle.putString("ranking","active");
        home.setArguments(bundle);
        MbarRankingFragment ranking = new MbarRankingFragment();
        bundle1.putString("ranking","points");
        ranking.setArguments(bundle1);
        ArrayList<BaseFragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(home);
        fragmentArrayList.add(ranking);

        // The adapter is attached to the pager first and given the fragment list afterwards.
        HomeFragPageAdapter adapter = new HomeFragPageAdapter(getSupportFragmentManager());
        mBinding.BeautyViewPager.setAdapter(adapter);
        adapter.addData(fragmentArrayList);

        return mBinding.getRoot();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any visible snackbar is dismissed before switching, so a message from one ranking does
        // not stay over the other. The false argument switches pages without the scroll animation.
        SnackbarUtil.dismissSnackBar();
        mBinding.BeautyViewPager.setCurrentItem(tab.getPosition(), false);
    }

    /**
     * Left empty because leaving a tab needs no cleanup here.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Left empty, so tapping the current tab again keeps the page as it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Public and taking a View, the shape Android uses for click handlers named in layouts. Ids
     * other than the two below are ignored.
     */
    public void activeClick(View view) {
        switch (view.getId()) {
            case R.id.iv_active_back:
                finish();
                break;
            case R.id.btn_help:
                Banner banner = new Banner();
                banner.setWeb_url("http://pro.m.makeup-app.example/v1/help/how-to-sign-points-ranking.html");
                banner.setType(BannerType.getDesc(BannerType.WEB));
                BannerNavigator.navigateTo(banner);
                break;
        }
    }
}
