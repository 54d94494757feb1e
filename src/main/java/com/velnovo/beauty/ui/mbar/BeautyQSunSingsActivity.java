/*
 * Shows two BeautyQSunSingsFragment pages in a ViewPager under a fixed two-tab TabLayout, set up
 * as 美圈 or 晒好物 from the intent's "tag" extra. onCreateView builds the tabs and the page arguments
 * in the same branch, so tab 0 and tab 1 match the featured and newest fragments in list order.
 * onTabSelected then uses a tab's position directly as the page index. The header's right icon
 * opens the new-post screen for a logged-in user and the login screen otherwise.
 */
package com.velnovo.beauty.ui.mbar;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.ActivityBeautyqSunsingsBinding;
import com.velnovo.beauty.ui.databinding.TabTrialBinding;
import com.velnovo.beauty.ui.home.adapter.HomeFragPageAdapter;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.utils.UIUtils;

import java.util.ArrayList;

/**
 * desc 美圈和晒好物Activity
 */
public class BeautyQSunSingsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    private ActivityBeautyqSunsingsBinding mBinding;
    /**
     * Read once in onCreateView. Only "beautyQ" selects the 美圈 setup; any other value, including a
     * missing extra (null), gives 晒好物. onClick reads it again to choose the new-post label.
     */
    private String mTag;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_beautyq_sunsings, null, false);
        mTag = getIntent().getStringExtra("tag");
        TabLayout tableLayout = mBinding.TabLayout;
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderRightIcon(R.drawable.iv_beautyq_new_post);
        // Clicks reach onClick, which acts only on the view id tv_title_right.
        getActivityBaseViewBinding().baseTitle.setRightIconListener(this);
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
        // Selection moves the pager through onTabSelected, so tabs must be added in the same order
        // as the fragments list below.
        tableLayout.setOnTabSelectedListener(this);
        Bundle beautyQBundle = new Bundle();
        Bundle sunSingsBundle = new Bundle();
        BeautyQSunSingsFragment beautyQFragment = new BeautyQSunSingsFragment();
        BeautyQSunSingsFragment sunSingsFragment = new BeautyQSunSingsFragment();
        if ("beautyQ".equals(mTag)) {
            getActivityBaseViewBinding().baseTitle.setHeaderTitle("美圈");
            tableLayout.addTab(tableLayout.newTab().setText("精选"));
            // 关注 gets a custom view so it can carry its own click listener with a login check.
            TabLayout.Tab tab = tableLayout.newTab();
            TabTrialBinding tabRecordBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_trial, null, false);
            tabRecordBinding.tvTab.setText("关注");
            tabRecordBinding.tvTab.setGravity(Gravity.CENTER);
            tab.setCustomView(tabRecordBinding.getRoot());
            // This listener takes clicks on the custom view. When logged in, it moves the pager to
            // this tab's position (1, since it is added second) and selects the tab. When logged
            // out, it opens the login screen and leaves the selection unchanged.
            tabRecordBinding.getRoot().setOnClickListener(v -> {
                if (UIUtils.isLogin()) {
                    mBinding.BeautyViewPager.setCurrentItem(tab.getPosition(), false);
                    tab.select();
                } else {
                    ActivitySwitchUtil.switchActivity(LoginActivity.class);
                }
            });
            tableLayout.addTab(tab);
            // In both setups page 0 gets type featured and page 1 gets type newest. Only the tag
            // differs, circle here and cosmetic below, and the fragment picks its loader from this
            // pair.
            beautyQBundle.putString("type", "featured");
            beautyQBundle.putString("tag", "circle");
            sunSingsBundle.putString("type", "newest");
            sunSingsBundle.putString("tag", "circle");
        } else {
            getActivityBaseViewBinding().baseTitle.setHeaderTitle("晒好物");
            tableLayout.addTab(tableLayout.newTab().setText("精选"));
            tableLayout.addTab(tableLayout.newTab().setText("最新"));

            beautyQBundle.putString("type", "featured");
            beautyQBundle.putString("tag", "cosmetic");
            sunSingsBundle.putString("type", "newest");
            sunSingsBundle.putString("tag", "cosmetic");
        }

        beautyQFragment.setArguments(beautyQBundle);
        sunSingsFragment.setArguments(sunSingsBundle);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(beautyQFragment);
        fragments.add(sunSingsFragment);
        HomeFragPageAdapter pageAdapter = new HomeFragPageAdapter(getSupportFragmentManager());
        mBinding.BeautyViewPager.setAdapter(pageAdapter);
        // Pages keep list order, index 0 featured and index 1 newest, which lines up with the tab
        // positions added above.
        pageAdapter.addData(fragments);
        return mBinding.getRoot();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any snackbar left from the current page is dismissed before switching. The false flag
        // jumps straight to the page, e.g. from 0 to 1, without smooth scrolling.
        SnackbarUtil.dismissSnackBar();
        mBinding.BeautyViewPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                if (UIUtils.isLogin()) {
                    Bundle bundle = new Bundle();
                    // The extra passed on is the display title 美圈 or 晒好物, not the circle or
                    // cosmetic tag given to the fragments.
                    if ("beautyQ".equals(mTag)) {
                        bundle.putString("tag", "美圈");
                    } else {
                        bundle.putString("tag", "晒好物");
                    }
                    ActivitySwitchUtil.switchActivity(NewPostActivity.class, bundle);
                } else {
                    ActivitySwitchUtil.switchActivity(LoginActivity.class);
                }
                break;
        }
    }
}
