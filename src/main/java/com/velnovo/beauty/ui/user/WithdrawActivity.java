/*
 * Withdrawal form with two modes chosen by the "tag" extra: "alipay" sends to an account, and
 * "phone" tops up a phone number. The mode is kept in the static isPhone, so any other tag keeps
 * whatever value it held before. Phone mode uses the amount picked in the radio group (20, 30 or
 * 50). Alipay mode instead parses the typed amount, which must be a whole number from 20 to 100.
 * Both modes pass a channel name, the account and the amount to the view model.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityWithdrawBinding;
import com.velnovo.beauty.utils.FormValidation;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.user.WithdrawViewModel;

public class WithdrawActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private ActivityWithdrawBinding mBinding;
    private WithdrawViewModel mViewModel;
    /**
     * The radio group sets this value. In Alipay mode a valid typed amount overwrites it.
     */
    private int withdrawSum = 20;
    private String mTag;
    /**
     * As a public static field it outlives each instance. withdrawClick reads it to choose the
     * mode.
     */
    public static boolean isPhone = false;
    private static final String alipay = "alipay";
    /**
     * The tag for phone mode is "phone", but the channel sent to the view model is "mobile".
     */
    private static final String mobile = "mobile";

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_withdraw, null, false);
        mTag = getIntent().getStringExtra("tag");
        if (TextUtils.equals(alipay, mTag)) {
            getActivityBaseViewBinding().baseTitle.setHeaderTitle("提现至支付宝");
            isPhone = false;
        } else if (TextUtils.equals("phone", mTag)) {
            getActivityBaseViewBinding().baseTitle.setHeaderTitle("提现至手机话费");
            isPhone = true;
        } else {
            getActivityBaseViewBinding().baseTitle.setHeaderTitle("提现");
        }
        getActivityBaseViewBinding().baseTitle.showHeader();
        mBinding.setWithdraw(this);
        mViewModel = new WithdrawViewModel(getActivityBaseViewBinding());
        mBinding.radioGroup.setOnCheckedChangeListener(this);
        // Checking the button calls onCheckedChanged, which sets withdrawSum to 20. The listener
        // is registered first so the radio state and the field start out matching.
        mBinding.radioGroup.check(R.id.rbtn_twenty);
        return mBinding.getRoot();
    }

    public void withdrawClick(View view) {
        if (isPhone) {
            // In phone mode only the number is checked, and the amount comes from the radio group.
            String phone_number = mBinding.etPhoneNumber.getText().toString().trim();
            if (!FormValidation.isMobile(phone_number)) {
                UIUtils.showToastShort("请输入正确的手机号码");
                return;
            } else {
                mViewModel.withDraw(mBinding, mobile, phone_number, withdrawSum);
            }
        } else {
            // 支付宝提现
            String phone_alipay = mBinding.etPhoneAlipay.getText().toString().trim();
            String wallet_number = mBinding.etWalletNumber.getText().toString().trim();
            // The account is accepted if it is either a valid email or a valid mobile number.
            if (!FormValidation.isEmail(phone_alipay) && !FormValidation.isMobile(phone_alipay)) {
                UIUtils.showToastShort("请输入正确的支付宝帐号(手机号或者邮箱)");
            } else if (TextUtils.isEmpty(wallet_number)) {
                UIUtils.showToastShort("请输入提现金额");
            } else {
                try {
                    // Example: "50" is sent as 50. "50.5" or "abc" throws and shows the range
                    // toast, and "150" parses but fails the range check below.
                    withdrawSum = Integer.valueOf(wallet_number);
                } catch (NumberFormatException e) {
                    UIUtils.showToastShort("提现金额在20元到100元之间");
                    return;
                }
                if (withdrawSum < 20 || withdrawSum > 100) {
                    UIUtils.showToastShort("提现金额在20元到100元之间");
                } else {
                    mViewModel.withDraw(mBinding, alipay, phone_alipay, withdrawSum);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves withdrawSum unchanged.
        switch (checkedId) {
            case R.id.rbtn_twenty:
                withdrawSum = 20;
                break;
            case R.id.rbtn_thirty:
                withdrawSum = 30;
                break;
            case R.id.rbtn_fifty:
                withdrawSum = 50;
                break;
        }
    }
}
