/*
 * Shows a scrollable strip of twelve makeup-topic tabs above a pull-to-refresh, load-more list,
 * and asks BeautyInViewModel to load items for the current topic. addTab fills two parallel lists,
 * topic labels and icon selectors, and onCreateView builds one custom tab per entry from them. The
 * selected label is kept in the tags field, which each load call reads at the moment it runs, so
 * refresh and load-more follow the latest tab. Pull-to-refresh and tab changes pass true as the
 * second argument of gettingStart, while the first load and load-more pass false; only tab changes
 * pass true as the last.
 */
package com.velnovo.beauty.ui.home;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityBeautyInBinding;
import com.velnovo.beauty.ui.databinding.BeautyInTabLayoutBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.home.BeautyInViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class BeautyInActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private ActivityBeautyInBinding mBinding;
    private BeautyInViewModel mViewModel;
    /**
     * Drawable selectors matched by index with mTags, so entry i gives the icon for tab i.
     */
    private List<Integer> tabSeclect = new ArrayList<>();//tabIcon
    private List<BeautyInTabLayoutBinding> mTabItem = new ArrayList<>();
    private List<String> mTags = new ArrayList<>();
    private String tags;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_beauty_in, null, false);
        addTab();
        // Must run after addTab, because mTags is empty before it. The first topic is the starting
        // filter because TabLayout selects the first tab it receives, and the listener is attached
        // only after the loop, so that selection reaches no callback.
        tags = mTags.get(0);
        mViewModel = new BeautyInViewModel(getActivityBaseViewBinding());
        mBinding.setBeautyInModel(mViewModel);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("美妆入门");
        getActivityBaseViewBinding().baseTitle.showHeader();

        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);

        // Loops over the icon list but also indexes mTags, so both lists must keep the same length
        // and order; with twelve entries each, this adds twelve tabs.
        for (int i = 0; i < tabSeclect.size(); i++) {
            BeautyInTabLayoutBinding tabItem = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.beauty_in_tab_layout, null, false);
            tabItem.icon.setImageResource(tabSeclect.get(i));
            tabItem.tag.setText(mTags.get(i));
            mTabItem.add(tabItem);
            TabLayout.Tab tabHome = mBinding.TabLayout.newTab();
            tabHome.setCustomView(tabItem.getRoot());
            mBinding.TabLayout.addTab(tabHome);
        }
        mBinding.TabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mBinding.TabLayout.setOnTabSelectedListener(this);
        AppBasicSetUtil.setMakeupHeader(mBinding.PtrClassicFrameLayout, this);
        mBinding.PtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView itself, so a refresh starts only when that list cannot
                // scroll further up; a pull in mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.LoadMoreRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mViewModel.gettingStart(mBinding, true,tags,false);
            }
        });
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() -> mViewModel.gettingStart(mBinding, false,tags,false));
        // First load for the default topic, issued here because no tab callback fires for it.
        mViewModel.gettingStart(mBinding, false,tags,false);
        return mBinding.getRoot();
    }

    public void addTab() {
        mTags.add("底妆");
        mTags.add("遮瑕");
        mTags.add("眉毛");
        mTags.add("双眼皮");
        mTags.add("眼线");
        mTags.add("睫毛");
        mTags.add("眼影");
        mTags.add("腮红");
        mTags.add("修容");
        mTags.add("唇妆");
        mTags.add("工具篇");
        mTags.add("卸妆");
        tabSeclect.add(R.drawable.selector_beauty_in_dz);
        tabSeclect.add(R.drawable.selector_beauty_in_zx);
        tabSeclect.add(R.drawable.selector_beauty_in_mm);
        tabSeclect.add(R.drawable.selector_beauty_in_syp);
        tabSeclect.add(R.drawable.selector_beauty_in_yx);
        tabSeclect.add(R.drawable.selector_beauty_in_jm);
        tabSeclect.add(R.drawable.selector_beauty_in_yy);
        tabSeclect.add(R.drawable.selector_beauty_in_sh);
        tabSeclect.add(R.drawable.selector_beauty_in_xr);
        tabSeclect.add(R.drawable.selector_beauty_in_cz);
        tabSeclect.add(R.drawable.selector_beauty_in_gjp);
        tabSeclect.add(R.drawable.selector_beauty_in_xz);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position maps straight into mTags because the tabs were added in the same order as
        // the labels.
        int position = tab.getPosition();
        tags = mTags.get(position);
        mViewModel.gettingStart(mBinding, true,tags,true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
