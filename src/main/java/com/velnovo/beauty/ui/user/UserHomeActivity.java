/*
 * Shows another user's profile, taken from the intent as a serialized User stored under "user".
 * The user's role chooses the level icon and the page layout. A master or teacher gets video and
 * dynamic tabs; any other role gets a single dynamic page with the tab strip hidden. The
 * collapsing toolbar shows the nickname only once the header has scrolled at least halfway away.
 * The view model loads the profile through userHome and toggles following through isFollowed,
 * which the public click handler addAttention calls after a login check.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;

import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.ActivityUserHomeBinding;
import com.velnovo.beauty.ui.user.adapter.UserHomePageAdapter;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.find.PersonalHomeViewModel;

import java.util.ArrayList;

public class UserHomeActivity extends BaseActivity {

    private ActivityUserHomeBinding mBinding;
    private PersonalHomeViewModel mViewModel;
    private User mMaster;

    @Override
    protected View onCreateView() {
        // The "user" extra is required: if it is missing, mMaster is null and the getRole call
        // below throws.
        mMaster = (User) getIntent().getSerializableExtra("user");
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_user_home, null, false);
        String role = mMaster.getRole();

        // 设置用户等级图标
        AppBasicSetUtil.setLevelIcon(mBinding.ivUserHomeRole, role);

        mViewModel = new PersonalHomeViewModel(getActivityBaseViewBinding());
        mBinding.setPersonalHomeViewModel(mViewModel);

        mBinding.toolbar.setNavigationIcon(R.drawable.new_back);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 滚动超过headerLayout一半高度时显示顶端昵称，否则隐藏
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows more negative while
                // collapsing; the threshold is (-height)/2, truncated toward zero. With a 400px
                // header the threshold is -200, so -250 shows the nickname and -100 shows a blank.
                // With 401px it is also -200.
                if (verticalOffset <= -mBinding.headerLayout.getHeight() / 2) {
                    mBinding.CollapsingToolbarLayout.setTitle(mMaster.getNickname());
                } else {
                    // While expanded, the title is set to a single space instead of the nickname.
                    mBinding.CollapsingToolbarLayout.setTitle(" ");
                }
            }
        });

        // 指定昵称的账号和当前登录用户自己不显示关注按钮
        if ("小Q福利".equals(mMaster.getNickname()) || "小Q潮讯".equals(mMaster.getNickname()) ||
                TextUtils.equals(UIUtils.getUserId(), mMaster.getId() + "")) {
            mBinding.btnFollowed.setVisibility(View.GONE);
        }else {
            mBinding.btnFollowed.setVisibility(View.VISIBLE);
        }
        // Both fragments share this one Bundle as their arguments; it carries only the profile id
        // under "id".
        Bundle bundle = new Bundle();
        bundle.putInt("id", mMaster.getId());

        PersonalVideoFragment videoFragment = new PersonalVideoFragment();
        videoFragment.setArguments(bundle);

        PersonalDynamicFragment dynamicFragment = new PersonalDynamicFragment();
        dynamicFragment.setArguments(bundle);

        ArrayList<BaseFragment> fragments = new ArrayList<>();
        UserHomePageAdapter pageAdapter;

        if ("master".equals(role) || "teacher".equals(role)) {
            mBinding.TabLayout.addTab(mBinding.TabLayout.newTab().setText("视频"));
            mBinding.TabLayout.addTab(mBinding.TabLayout.newTab().setText("动态"));
            mBinding.TabLayout.setTabMode(TabLayout.MODE_FIXED);

            // The page count given to the adapter matches the number of fragments added in this
            // branch: 2 here, 1 below.
            pageAdapter = new UserHomePageAdapter(getSupportFragmentManager(), 2);

            fragments.add(videoFragment);
            fragments.add(dynamicFragment);
        } else {
            fragments.add(dynamicFragment);
            pageAdapter = new UserHomePageAdapter(getSupportFragmentManager(), 1);
            // The tabs are hidden, but the pager and tab listeners below are still attached to the
            // empty strip.
            mBinding.TabLayout.setVisibility(View.GONE);
        }
        pageAdapter.addData(fragments);

        mBinding.ViewPager.setAdapter(pageAdapter);
        // These two listeners keep the pager and the tabs in step in both directions: swiping
        // moves the tab indicator, and tapping a tab moves the pager.
        mBinding.ViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.TabLayout));
        mBinding.TabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mBinding.ViewPager));
        // 请求接口
        mViewModel.userHome(mMaster.getId());
        return mBinding.getRoot();
    }

    // 关注按钮点击
    public void addAttention(View view) {
        // A logged-out user is sent to the login screen and no follow request is made.
        if (UIUtils.isLogin()) {
            mViewModel.isFollowed(mMaster.getId());
        }else {
            ActivitySwitchUtil.switchActivity(LoginActivity.class);
        }
    }
}
