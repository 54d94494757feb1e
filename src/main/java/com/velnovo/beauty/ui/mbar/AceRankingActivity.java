/*
 * Builds the ranking screen for top answerers. onCreateView inflates the layout and sets up the
 * shared title bar, with a help icon whose clicks come back to onClick. It gives the list a
 * vertical linear layout and asks the view model to load the ranking into this binding.
 */
package com.velnovo.beauty.ui.mbar;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.BannerType;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityAceRankingBinding;
import com.velnovo.beauty.viewModel.mbar.AceRankingViewModel;

/**
 * 高手榜
 */

public class AceRankingActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAceRankingBinding mBinding;
    private AceRankingViewModel mViewModel;

    @Override
    protected View onCreateView() {
        mBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_ace_ranking, null, false);
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("高手榜");

        getActivityBaseViewBinding().baseTitle.setHeaderRightIcon(R.drawable.to_help);
        getActivityBaseViewBinding().baseTitle.setRightIconListener(this);
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);

        // The view model is created and bound before getACERankingData is called, so the request
        // runs against a binding that already carries its view model.
        mViewModel = new AceRankingViewModel(getActivityBaseViewBinding());

        mBinding.setAceRankingViewModel(mViewModel);

        mViewModel.getACERankingData(mBinding);

        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                //跳转到帮助中心
                Banner banner = new Banner();
                // The help page URL is wrapped in a banner of WEB type and handed to the shared
                // banner navigator, instead of starting an activity directly.
                banner.setWeb_url("http://pro.m.makeup-app.example/v1/help/how-to-sign-best-answerers-ranking.html");
                banner.setType(BannerType.getDesc(BannerType.WEB));
                BannerNavigator.navigateTo(banner);
                break;
        }
    }
}
