/*
 * Hosts the home screen's two-tab switcher, hot and follow, and swaps HomeHotFragment or
 * HomeFocusFragment into fl_hot_and_focus as the tabs change. Both child fragments are created
 * once per view creation and reused on every switch. The follow tab's view has its own click
 * handler, which sends users who are not logged in to LoginActivity instead. Tab text colour marks
 * selection: red for the selected tab and black once it is unselected. On creation the fragment
 * may also show an update dialog, forced or optional, according to UIUtils flags.
 */
package com.velnovo.beauty.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.FragmentHomePageBinding;
import com.velnovo.beauty.ui.databinding.TabItemHomeHotFocusBinding;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.utils.UpdateManager;

public class HomePageFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    private FragmentHomePageBinding mFragmentHomePageBinding;

    private HomeHotFragment mHomeHotFrag;
    private HomeFocusFragment mHomeFocusFrag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragmentHomePageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, null, false);
        TabLayout tlHome = mFragmentHomePageBinding.tlHome;
        TabLayout.Tab tabHot = tlHome.newTab();
        final TabItemHomeHotFocusBinding hotBinding = DataBindingUtil.inflate(inflater, R.layout.tab_item_home_hot_focus, null, false);
        // The hot tab is painted red up front because it is added first and becomes selected
        // without a callback, since the listener is attached later.
        hotBinding.tvTab.setTextColor(getResources().getColor(R.color.red_tao));
        hotBinding.tvTab.setText("热门");
        tabHot.setCustomView(hotBinding.getRoot());
        TabLayout.Tab tabFocus = tlHome.newTab();
        final TabItemHomeHotFocusBinding focusBinding = DataBindingUtil.inflate(inflater, R.layout.tab_item_home_hot_focus, null, false);
        focusBinding.tvTab.setText("关注");
        tabFocus.setCustomView(focusBinding.getRoot());

        tlHome.addTab(tabHot);
        tlHome.addTab(tabFocus);

        // When the user is logged in, the fragment swap plus select() also fires onTabSelected,
        // which recolours the text and replaces the same fragment again.
        focusBinding.getRoot().setOnClickListener(view -> {
            L.e("personal center");
            if (UIUtils.isLogin()) {
                replaceFragment(R.id.fl_hot_and_focus, mHomeFocusFrag);
                tabFocus.select();
            } else {
                ActivitySwitchUtil.switchActivity(LoginActivity.class);
            }
        });

        mHomeHotFrag = new HomeHotFragment();
        mHomeFocusFrag = new HomeFocusFragment();
        // The hot fragment is shown first, to match the tab that starts selected.
        replaceFragment(R.id.fl_hot_and_focus, mHomeHotFrag);

        getActivityBaseViewBinding().baseTitle.hideHeader();

        tlHome.setOnTabSelectedListener(this);

        // Version check only runs when UIUtils.isToday() allows it
        if (UIUtils.isToday()) {
            checkHasNewVersion();
        }
        return mFragmentHomePageBinding.getRoot();
    }

    private void checkHasNewVersion() {
        // The forced branch offers only an upgrade button, while the optional branch adds a button
        // that closes the dialog. Forced takes precedence when both flags hold.
        if (UIUtils.isForceUpdate()) {
            new BeautyDialog(PageManager.getCurrentActivity()).builder()
                    .setTitle("有新版本发布啦!")
                    .setPositiveButton("立即升级", v -> new UpdateManager().retrofitDownload()).show();
        } else if (UIUtils.isNewVersioin()) {
            final BeautyDialog dialog = new BeautyDialog(PageManager.getCurrentActivity()).builder();
            dialog.setTitle("有新版本可以更新!")
                    .setPositiveButton("更新", v -> new UpdateManager().retrofitDownload())
                    .setNegativeButton("忽略", v -> dialog.dismiss())
                    .show();
        } else {
            L.e("暂时没有新版本");
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Both tabs carry a custom view holding tv_tab, so this lookup finds the text view at
        // either position.
        TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        tabText.setTextColor(getResources().getColor(R.color.red_tao));

        switch (tab.getPosition()) {
            case 0:
                L.e("0000000000000000000");
                replaceFragment(R.id.fl_hot_and_focus, mHomeHotFrag);

                break;
            case 1:
                replaceFragment(R.id.fl_hot_and_focus, mHomeFocusFrag);
                break;
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        tabText.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
