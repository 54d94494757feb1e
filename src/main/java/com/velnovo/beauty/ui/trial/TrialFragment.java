/*
 * Hosts the trial section as a TabLayout with four custom tabs above the rl_trial container.
 * Selecting a tab swaps in the child fragment at the same index of mFragmentList, and
 * onTabSelected and onTabUnselected recolor the tab text. The third and fourth tabs also have
 * click listeners on their custom views: these switch the fragment only for a logged-in user and
 * open LoginActivity otherwise.
 */
package com.velnovo.beauty.ui.trial;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.FragmentTrialBinding;
import com.velnovo.beauty.ui.databinding.TabTrialBinding;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TrialFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    private FragmentTrialBinding mBinding;
    /**
     * Index order must match tab position (0 activity list, 1 reports, 2 my trials, 3 orders),
     * because onTabSelected looks fragments up by tab.getPosition(). Each onCreateView appends
     * four more entries, but indices 0 to 3 keep holding the first instances.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>(4);
    private TrialActListFragment mTrialActListFragment;
    private TrialReportFragment mReportFragment;
    private MyTrialFragment mMyTrialFragment;
    private TrialOrderFragment mTrialOrderFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base title bar is hidden while this fragment is shown.
        getActivityBaseViewBinding().baseTitle.hideHeader();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_trial, null, false);
        TabLayout trialTabLayout = mBinding.tlTrial;
        L.e("============================================================");
        //tab1
        TabLayout.Tab trialList = trialTabLayout.newTab();
        TabTrialBinding tabTrialList = DataBindingUtil.inflate(inflater, R.layout.tab_trial, null, false);
        tabTrialList.tvTab.setText("活动列表");
        // Only the first tab starts red, because it is the one shown at start, and its color is
        // set by hand here.
        tabTrialList.tvTab.setTextColor(getResources().getColor(R.color.red_tao));
        tabTrialList.tvTab.setGravity(Gravity.CENTER);
        trialList.setCustomView(tabTrialList.getRoot());
        //tab2
        TabLayout.Tab hotReport = trialTabLayout.newTab();
        TabTrialBinding tabReportList = DataBindingUtil.inflate(inflater, R.layout.tab_trial, null, false);
        tabReportList.tvTab.setText("精选报告");
        tabReportList.tvTab.setGravity(Gravity.CENTER);
        hotReport.setCustomView(tabReportList.getRoot());
        //tab3
        TabLayout.Tab myHot = trialTabLayout.newTab();
        TabTrialBinding myRecord = DataBindingUtil.inflate(inflater, R.layout.tab_trial, null, false);
        myRecord.tvTab.setText("申请记录");
        myRecord.tvTab.setGravity(Gravity.CENTER);
        myHot.setCustomView(myRecord.getRoot());
        // When logged in, the fragment is swapped and the tab selected. select() then also fires
        // onTabSelected, which replaces the container with the same fragment again. When not
        // logged in, only the login screen opens.
        myRecord.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.e("personal center");
                if (UIUtils.isLogin()) {
                    replaceFragment(R.id.rl_trial, mFragmentList.get(2));
                    myHot.select();
                } else {
                    ActivitySwitchUtil.switchActivity(LoginActivity.class);
                }
            }
        });

        TabLayout.Tab trialOrder = trialTabLayout.newTab();
        TabTrialBinding myTrials = DataBindingUtil.inflate(inflater, R.layout.tab_trial, null, false);
        myTrials.tvTab.setText("试用订单");
        myTrials.tvTab.setGravity(Gravity.CENTER);
        trialOrder.setCustomView(myTrials.getRoot());

        myTrials.getRoot().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                L.e("personal center");
                if (UIUtils.isLogin()) {
                    replaceFragment(R.id.rl_trial, mFragmentList.get(3));
                    trialOrder.select();
                } else {
                    ActivitySwitchUtil.switchActivity(LoginActivity.class);
                }

            }
        });


        //加到tablayout中
        trialTabLayout.addTab(trialList);
        trialTabLayout.addTab(hotReport);
        trialTabLayout.addTab(myHot);
        trialTabLayout.addTab(trialOrder);
        // The listener is set after the tabs are added, so the first tab's automatic selection
        // during addTab does not reach onTabSelected. That is why the first fragment and the red
        // color are applied by hand.
        trialTabLayout.setOnTabSelectedListener(this);

        // Child fragments are created only once and reused when the view is rebuilt.
        if (mTrialActListFragment == null) {
            mTrialActListFragment = new TrialActListFragment();
        }
        if (mReportFragment == null) {
            mReportFragment = new TrialReportFragment();
        }
        if (mTrialOrderFragment == null) {
            mTrialOrderFragment = new TrialOrderFragment();
        }
        if (mMyTrialFragment == null) {
            mMyTrialFragment = new MyTrialFragment();
        }
        mFragmentList.add(mTrialActListFragment);
        mFragmentList.add(mReportFragment);
        mFragmentList.add(mMyTrialFragment);
        mFragmentList.add(mTrialOrderFragment);
        // The first fragment shown is a new TrialActListFragment, not the cached instance at index
        // 0, which appears only once tab 0 is selected again.
        replaceFragment(R.id.rl_trial, new TrialActListFragment());
        return mBinding.getRoot();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Marks the newly selected tab red and swaps in the fragment for its position.
        TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        tvTab.setTextColor(getResources().getColor(R.color.red_tao));
        replaceFragment(R.id.rl_trial, mFragmentList.get(tab.getPosition()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        // Turns the tab that lost selection back to black.
        tvTab.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
