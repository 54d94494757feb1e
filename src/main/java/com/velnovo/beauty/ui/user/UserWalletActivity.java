/*
 * Shows the wallet loaded by the view model, and its header link opens the wallet detail screen.
 * When a screen started with request code 100 returns result 666 with a "point" extra, that amount
 * is subtracted from the cached balance. The result is rounded to two decimals and bound again
 * without reloading.
 */
package com.velnovo.beauty.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityUserWalletBinding;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.viewModel.user.UserWalletViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UserWalletActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUserWalletBinding mBinding;
    private UserWalletViewModel mViewModel;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_user_wallet, null, false);
        mViewModel = new UserWalletViewModel(getActivityBaseViewBinding());
        mBinding.setUserWalletVM(mViewModel);
        mViewModel.loadInitialData(mBinding);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("我的钱包");
        getActivityBaseViewBinding().baseTitle.setHeaderRightText("钱包明细");
        getActivityBaseViewBinding().baseTitle.setRightIconListener(this);
        getActivityBaseViewBinding().baseTitle.showHeader();
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The header's right item reports this id, because this activity is registered as its
            // listener.
            case R.id.tv_title_right:
                ActivitySwitchUtil.switchActivity(WalletDetailActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == 666) {
            if (data != null) {
                String point = data.getStringExtra("point");
                double total = mViewModel.mWallet.get().getSum();
                // The "point" extra must be a numeric string. Example: sum 58.5 and point "20"
                // give 38.5, which formats as "38.50" and parses back to 38.5.
                double totolSum = total - Double.valueOf(point);
                // US symbols keep the decimal separator a dot, so Double.valueOf can parse the
                // formatted text in any device locale. "#.00" drops the leading zero, giving ".50"
                // for 0.5, which still parses.
                DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
                String str = df.format(totolSum);
                mViewModel.mWallet.get().setSum(Double.valueOf(str));
                // Binding the same wallet again pushes the new sum to the layout.
                mBinding.setWallet(mViewModel.mWallet.get());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
