/*
 * Shows a list of addresses loaded by ChosenAddressViewModel, with a bound Trial, a title-bar
 * button that opens AddressActivity and a link to the points rules page. The Trial and the post_id
 * from the intent feed the layout and the view model, and getAddressList runs once at creation and
 * again on each pull-to-refresh. getPointsClick does not start a screen itself; it opens the rules
 * page through banner navigation.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.bean.base.Trial;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.BannerType;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.address.AddressActivity;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityChosenAddressBinding;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.user.ChosenAddressViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ChosenAddressActivity extends BaseActivity implements View.OnClickListener {

    private ActivityChosenAddressBinding mBinding;
    private ChosenAddressViewModel mViewModel;
    private Trial mTrial;

    @Override
    protected View onCreateView() {
        mTrial = (Trial) getIntent().getSerializableExtra("trial");
        // Defaults to 0 when the intent has no post_id, and that 0 goes to the view model
        // unchanged.
        final int postId = getIntent().getIntExtra("post_id", 0);

        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_chosen_address, null, false);
        mBinding.setTrial(mTrial);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("选择地址");
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderRightText("管理地址");
        getActivityBaseViewBinding().baseTitle.setHeaderRightBackground(R.drawable.btn_login_bg_shape);
        // This activity handles clicks on the right header text; onClick ignores which view was
        // clicked, so any view given this listener opens AddressActivity.
        getActivityBaseViewBinding().baseTitle.setRightIconListener(this);

        mViewModel = new ChosenAddressViewModel(getActivityBaseViewBinding(), postId);
        mBinding.setChosenAddressVM(mViewModel);
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        AppBasicSetUtil.setMakeupHeader(mBinding.PtrClassicFrameLayout, this);
        mBinding.PtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the address list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.LoadMoreRecyclerView,
                        header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // getAddressList takes no page or refresh flag, so refresh and the first load make
                // identical calls, and no load-more listener is set on this list.
                mViewModel.getAddressList(mBinding);
            }
        });
        mViewModel.getAddressList(mBinding);

        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        ActivitySwitchUtil.switchActivity(AddressActivity.class);
    }

    /**
     * Builds a Banner of type WEB carrying the rules page address, so BannerNavigator opens it the
     * same way it opens a tapped web banner.
     */
    public void getPointsClick(View view) {
        Banner banner = new Banner();
        banner.setWeb_url( "http://pro.m.makeup-app.example/v1/help/points-rules.html");
        banner.setType(BannerType.getDesc(BannerType.WEB));
        BannerNavigator.navigateTo(banner);
    }
}
