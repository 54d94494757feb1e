/*
 * Builds the main screen: a bottom TabLayout of five custom icon tabs paired by index with five
 * fragments in a ViewPager, plus red-packet dialogs. Selecting a tab moves the pager without
 * animation, while clicks on the last tab's icon send logged-out users to LoginActivity with
 * request code 100. In onActivityResult, result 666 returns to the first tab and result 777 keeps
 * the "tag" extra as mAmount, which onResume then shows in a login dialog once. When isFirstLogin
 * holds during setup, a first-login dialog is shown and the version name is stored.
 */
package com.velnovo.beauty.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.ActivityMainBinding;
import com.velnovo.beauty.ui.databinding.NavigatorTabIconLayoutBinding;
import com.velnovo.beauty.ui.databinding.ViewNewLoginDialogBinding;
import com.velnovo.beauty.ui.databinding.ViewNewUserDialogBinding;
import com.velnovo.beauty.ui.find.FindPageFragment;
import com.velnovo.beauty.ui.home.adapter.HomeFragPageAdapter;
import com.velnovo.beauty.ui.mbar.BeautyBarFragment;
import com.velnovo.beauty.ui.trial.TrialFragment;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.user.UserPageFragment;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppSystemUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用主页
 */
public class MainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    // main页面整体显示view
    private ActivityMainBinding mActivityMainBinding;

    /**
     * Amount from a login result; non-null means a login dialog is still to be shown, and it is
     * cleared once shown.
     */
    private String mAmount;

    public ActivityMainBinding getActivityMainBinding() {
        return mActivityMainBinding;
    }

    @Override
    protected View onCreateView() {

        // Inflated with no parent; the root is returned to BaseActivity, which places it.
        mActivityMainBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_main, null, false);

        // 初始化我们的TabLayout和FragmentViewPager
        initHomeNavigatorTab();

        return mActivityMainBinding.getRoot();
    }

    private void initHomeNavigatorTab() {
        // 找到我们的底部TabLayout
        final TabLayout tabLayout = mActivityMainBinding.tlNavigator;
        // 每一个tab上的icon也是一个视图（布局），所以我们要在此填充进去。
        NavigatorTabIconLayoutBinding binding1 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.navigator_tab_icon_layout, null, false);
        // Each tab inflates its own icon layout, since one view can be the custom view of only one
        // tab.
        binding1.icon.setBackgroundResource(R.drawable.selector_navigator_tab_home);
        final TabLayout.Tab tab0 = tabLayout.newTab();
        tab0.setCustomView(binding1.getRoot());

        NavigatorTabIconLayoutBinding binding2 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.navigator_tab_icon_layout, null, false);
        binding2.icon.setBackgroundResource(R.drawable.selector_navigator_tab_discovery);
        final TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(binding2.getRoot());


        NavigatorTabIconLayoutBinding binding3 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.navigator_tab_icon_layout, null, false);
        binding3.icon.setBackgroundResource(R.drawable.navigator_tab_beautyq);
        final TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(binding3.getRoot());

        NavigatorTabIconLayoutBinding binding4 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.navigator_tab_icon_layout, null, false);
        binding4.icon.setBackgroundResource(R.drawable.selector_navigator_tab_tryout);
        final TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(binding4.getRoot());


        NavigatorTabIconLayoutBinding binding5 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.navigator_tab_icon_layout, null, false);
        binding5.icon.setBackgroundResource(R.drawable.selector_navigator_tab_my);
        final TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setCustomView(binding5.getRoot());

        // The custom view's click listener decides what a tap on the last tab does: logged-in
        // users get page 4 and its tab selected, others get the login screen, whose result comes
        // back in onActivityResult with request code 100.
        binding5.getRoot().setOnClickListener(v -> {
            L.e("personal center");
            if(UIUtils.isLogin()) {
                mActivityMainBinding.vpNavigatorTab.setCurrentItem(4);
                tab4.select();
            }else {
                ActivitySwitchUtil.switchActivityForResult(LoginActivity.class,100);
            }

        });

        // 将上面的tab放进tabLayout
        tabLayout.addTab(tab0);
        // The order of addTab sets positions 0 to 4, and onTabSelected uses these positions as
        // pager indexes, so it must match fragmentList.
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);
        tabLayout.addTab(tab4);
        // 自定义视图在 addTab 之前设置时, 每个 tab 都被标为选中; 加入之后再设置一次, 只有选中的那个显示为选中
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(tabLayout.getTabAt(i).getCustomView());
        }

        // 设置tab标签的监听
        tabLayout.setOnTabSelectedListener(this);

        // 五个tab标签对应的五个fragment页面
        final HomePageFragment tab0_fragment = new HomePageFragment();
        final FindPageFragment tab1_fragment = new FindPageFragment();
        final BeautyBarFragment tab2_fragment = new BeautyBarFragment();
        final TrialFragment tab3_fragment = new TrialFragment();
        final UserPageFragment tab4_fragment = new UserPageFragment();

        // Order must match the tab order above, since tab position is used directly as the page
        // index.
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(tab0_fragment);
        fragmentList.add(tab1_fragment);
        fragmentList.add(tab2_fragment);
        fragmentList.add(tab3_fragment);
        fragmentList.add(tab4_fragment);

        //HomeFragPageAdapter是ViewPager适配器。
        HomeFragPageAdapter homeFragPageAdapter = new HomeFragPageAdapter(getSupportFragmentManager());

        // 为ViewPager设置适配器
        mActivityMainBinding.vpNavigatorTab.setAdapter(homeFragPageAdapter);

        // 将上面的fragment页面放进FragPageAdapter的数据源变量fragmentList中。
        homeFragPageAdapter.addData(fragmentList);

        if (UIUtils.isFirstLogin()) {
            showFirstLoginRedPacket();
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A snackbar shown on one page is dismissed so it does not stay over the next page.
        SnackbarUtil.dismissSnackBar();
        /**
         * 传false表示切换页面时不带平滑滚动动画
         */
        mActivityMainBinding.vpNavigatorTab.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * When returning from login, onActivityResult runs before onResume, so an amount stored there
     * is shown here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAmount != null) {
            showLoginRedPacket();
        }
    }


    private void showLoginRedPacket() {
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        ViewNewLoginDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_new_login_dialog, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);

        binding.tvAmount.setText(mAmount);
        binding.ibtnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
        // Cleared so the dialog appears only once per login result.
        mAmount = null;
    }


    /**
     * 显示首次登陆的红包对话框.
     */
    private void showFirstLoginRedPacket() {

        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        ViewNewUserDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_new_user_dialog, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);

        binding.ibtnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
        /**
         * 存储当前版本名，记录该版本已显示过首次登录红包
         */
        SPUtil.setString("key_is_first_open", AppSystemUtil.getVersionName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the login request from the last tab are handled: 666 returns to the
        // first page and tab, and 777 with data stores the amount.
        if (requestCode == 100) {
            if (resultCode == 666) {
                mActivityMainBinding.vpNavigatorTab.setCurrentItem(0);
                mActivityMainBinding.tlNavigator.getTabAt(0).select();
            }
            if (resultCode == 777) {
                if (data != null) {
                    mAmount = data.getStringExtra("tag");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
