/*
 * Order list filtered by status tabs. The tabs and mStatusList are built in the same order, so a
 * tab's position indexes its status string, and the first tab maps to an empty string. Every load
 * goes through getUserOrdersList with the current mStatus and two flags: the first load passes
 * (false, true), pull-to-refresh (true, false), load-more (false, false) and a tab switch (true,
 * true). When a child screen returns request 100 with result 666, autoRefresh is triggered, which
 * runs the pull-to-refresh path.
 */
package com.velnovo.beauty.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityUserOrdersBinding;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.user.UserOrdersViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * 我的订单列表
 */
public class UserOrdersActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private ActivityUserOrdersBinding mBinding;
    private UserOrdersViewModel mViewModel;
    private ArrayList<String> mStatusList;
    /**
     * Current status filter sent with every list request; setStatusData sets it to "" before the
     * first load.
     */
    private String mStatus;
    @Override
    protected View onCreateView() {
        mBinding = (ActivityUserOrdersBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_user_orders, null, false);

        // 设置主页title
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("我的订单");
        getActivityBaseViewBinding().baseTitle.showHeader();

        // The listener is set only after all tabs are added. TabLayout selects the first tab as it
        // is added, and onTabSelected would otherwise run while mViewModel is still null.
        setTabLayout();
        setStatusData();

        mViewModel = new UserOrdersViewModel(getActivityBaseViewBinding(), mBinding);
        mBinding.setUserOrdersViewModel(mViewModel);

        mBinding.rvFindListRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.rvFindListRecyclerView.setHasFixedSize(true);

        AppBasicSetUtil.setMakeupHeader(mBinding.pcflHeaderListViewFrame, this);
        mBinding.pcflHeaderListViewFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 只要RecyclerView滚动到顶部，则刷新
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.rvFindListRecyclerView,
                        header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新，重新加载数据
                mViewModel.getUserOrdersList(mBinding, mStatus, true, false);
            }
        });

        //加载更多
        mBinding.rvFindListRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mViewModel.getUserOrdersList(mBinding, mStatus, false, false);
            }
        });

        // 加载数据
        mViewModel.getUserOrdersList(mBinding, mStatus, false, true);
        return mBinding.getRoot();
    }

    private void setStatusData() {
        mStatus = "";

        mStatusList = new ArrayList<>();
        mStatusList.add("");
        mStatusList.add("unpaid");
        mStatusList.add("paid");
        mStatusList.add("shipped");
        mStatusList.add("done");
    }

    // 设置TabLayout
    private void setTabLayout() {
        TabLayout tableLayout = mBinding.TabLayout;

        tableLayout.addTab(tableLayout.newTab().setText("全部"));
        tableLayout.addTab(tableLayout.newTab().setText("待付款"));
        tableLayout.addTab(tableLayout.newTab().setText("待发货"));
        tableLayout.addTab(tableLayout.newTab().setText("待收货"));
        tableLayout.addTab(tableLayout.newTab().setText("已完成"));
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
        tableLayout.setOnTabSelectedListener(this);
    }

    // 点击切换tab时的操作
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position indexes the parallel status list; for example, tab 2 (待发货) gives "paid".
        mStatus = mStatusList.get(tab.getPosition());
        mViewModel.getUserOrdersList(mBinding, mStatus, true, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only this request and result pair triggers a refresh; all results are still passed on to the
    // superclass.
    if (requestCode == 100 && resultCode == 666) {
        // autoRefresh goes through the PtrHandler above, so it reloads with the current mStatus
        // and the refresh flag set.
        mBinding.pcflHeaderListViewFrame.autoRefresh();//刷新
    }
    super.onActivityResult(requestCode, resultCode, data);
}
}
