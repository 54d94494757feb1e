/*
 * Shows the user's point history in two tabs, one for earned and one for spent points, using
 * PointsViewModel. The filter field holds "in" or "out" for the selected tab. Tab changes,
 * pull-to-refresh and load-more all call userPointsIn with the binding and that filter, passing
 * true to reload and false to fetch more. The header's right text opens a points-rules web page
 * through BannerNavigator.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.BannerType;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityPointsBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.user.PointsViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PointsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    private ActivityPointsBinding mBinding;
    private PointsViewModel mViewModel;
    /**
     * Starts as "in" to match the first tab, which TabLayout selects when it is added. Refresh and
     * load-more read this value, so they fetch data for the tab currently shown.
     */
    private String filter = "in";

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_points, null, false);
        // The total comes from the launching intent's "point" extra and is 0 when that extra is
        // absent.
        int points = getIntent().getIntExtra("point",0);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("我的积分");
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderRightText("积分规则");
        getActivityBaseViewBinding().baseTitle.setRightIconListener(this);
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);
        mBinding.TabLayout.addTab(mBinding.TabLayout.newTab().setText("奖励积分"));
        mBinding.TabLayout.addTab(mBinding.TabLayout.newTab().setText("消耗积分"));
        mBinding.TabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The listener is attached after the tabs are added, so no selection callback fires for
        // the first tab; the explicit load below fetches its data instead.
        mBinding.TabLayout.setOnTabSelectedListener(this);
        mViewModel = new PointsViewModel(getActivityBaseViewBinding());
        mBinding.setPointsVM(mViewModel);
        mViewModel.totalPoints.set(points);
        mViewModel.userPointsIn(mBinding, filter, true);
        AppBasicSetUtil.setMakeupHeader(mBinding.PtrLayout, this);
        mBinding.PtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the RecyclerView rather than the content argument, so a pull starts a
                // refresh only when that list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.LoadMoreRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mViewModel.userPointsIn(mBinding, filter, true);
            }
        });
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() -> mViewModel.userPointsIn(mBinding, filter, false));
        return mBinding.getRoot();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any tab whose text is not the first tab's label is treated as the spent-points tab. Both
        // branches pass the literal filter to userPointsIn, so setting the field before or after
        // the call does not change that request.
        if(TextUtils.equals(tab.getText(),"奖励积分")){
            mViewModel.userPointsIn(mBinding,"in", true);
            filter = "in";
        }else {
            filter = "out";
            mViewModel.userPointsIn(mBinding,"out", true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {
        // Only the header's right text view is handled; clicks with other ids do nothing.
        switch (v.getId()){
            case R.id.tv_title_right:
                Banner banner = new Banner();
                banner.setWeb_url("http://pro.m.shop.example/v1/help/points-rules.html");
                banner.setType(BannerType.getDesc(BannerType.WEB));
                BannerNavigator.navigateTo(banner);
                break;
        }
    }
}
