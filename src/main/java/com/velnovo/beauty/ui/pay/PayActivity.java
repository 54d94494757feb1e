/*
 * Shows an order for payment. The trade number from the launching intent drives the view model's
 * order-detail load, the address picker's result triggers an order update, and the pay button
 * sends the trade number with the chosen channel. The two payment radio buttons are kept mutually
 * exclusive by hand, with WeChat Pay preselected.
 */
package com.velnovo.beauty.ui.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.base.Address;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityPayBinding;
import com.velnovo.beauty.ui.user.ChosenAddressActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.viewModel.pay.PayViewModel;

public class PayActivity extends BaseActivity {
    private PayViewModel mViewModel;
    private ActivityPayBinding mBinding;
    private String mTradeNo;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_pay, null, false);
        // Read from the intent extra trade_no, so it is null if the caller omitted it.
        // getOrderDetail, pay and updateOrder all receive it unchanged.
        mTradeNo = getIntent().getStringExtra("trade_no");
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("支付订单");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mViewModel = new PayViewModel(getActivityBaseViewBinding());
        mBinding.setPayVM(mViewModel);
        mBinding.rbWeixinpay.setChecked(true);
        // Each listener checks its own button and clears the other, so at most one payment channel
        // stays selected.
        mBinding.rbWeixinpay.setOnClickListener(v -> {
            mBinding.rbWeixinpay.setChecked(true);
            mBinding.rbAlipay.setChecked(false);
        });
        mBinding.rbAlipay.setOnClickListener(v -> {
            mBinding.rbAlipay.setChecked(true);
            mBinding.rbWeixinpay.setChecked(false);
        });
        mViewModel.getOrderDetail(mBinding, mTradeNo);

        return mBinding.getRoot();
    }

    public void payClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chosen_address:
            case R.id.ll_chosen_address:
                //选择地址
                ActivitySwitchUtil.switchActivityForResult(ChosenAddressActivity.class, 100);
                break;
            case R.id.btn_pay:
                //付款
                if (mBinding.rbWeixinpay.isChecked()) {
                    mViewModel.pay("wechat", mTradeNo);
                } else if (mBinding.rbAlipay.isChecked()) {
                    mViewModel.pay("alipay", mTradeNo);
                } else {
                    SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "请选择支付方式");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply to request 100 with result code 666 is read; its extras must hold an
        // Address under the key address. Every result still goes on to the superclass afterwards.
        if (requestCode == 100 && resultCode == 666) {
            Bundle bundle = data.getExtras();
            Address addressBean = (Address) bundle.getSerializable("address");
            mViewModel.updateOrder(mBinding, mTradeNo, addressBean);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
