/*
 * Screen with one input field and a HelpViewModel bound into its layout. Submitting only checks
 * that the field is not empty before calling the view model's changePhone.
 */
package com.velnovo.beauty.ui.setting;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityHelpBinding;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.user.HelpViewModel;

public class HelpActivity extends BaseActivity {

    private ActivityHelpBinding mBinding;
    private HelpViewModel mViewModel;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_help, null, false);
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("关于我们");
        mViewModel = new HelpViewModel(getActivityBaseViewBinding());
        mBinding.setHelpViewModel(mViewModel);

        return mBinding.getRoot();
    }

    public void submitChangePhone(View view){
        // Unlike the other screens, the input is not trimmed, so a field holding only spaces
        // passes the empty check.
        String content = mBinding.etUserInput.getText().toString();
        if(TextUtils.isEmpty(content)){
            UIUtils.showToastShort("请输入昵称和手机号码");
        }else {
            mViewModel.changePhone("测试","110","120");
        }
    }
}
