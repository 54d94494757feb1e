/*
 * Shows the trial report list for one parent post. The id is read from the "parentId" extra, a
 * fixed title is set, and the id and binding are handed to MoreReportViewModel.init, which does
 * the loading.
 */
package com.velnovo.beauty.ui.trial;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityMoreReportBinding;
import com.velnovo.beauty.viewModel.trial.MoreReportViewModel;

public class MoreReportActivity extends BaseActivity {

    private ActivityMoreReportBinding mBinding;
    private MoreReportViewModel mViewModel;
    private int mReportId;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_more_report, null, false);
        // If the extra is missing, the id falls back to 0 and that value is still passed on to
        // init.
        mReportId = getIntent().getIntExtra("parentId", 0);
        //标题头
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("试用报告");
        //绑定
        mViewModel = new MoreReportViewModel(getActivityBaseViewBinding());
        mBinding.setMoreReportModel(mViewModel);
        //初始化
        mViewModel.init(mReportId, mBinding);
        return mBinding.getRoot();
    }

}
