/*
 * Collects feedback text, a QQ number and a phone number, checks them, and submits them through a
 * FeedBackViewModel built on the base view binding. No view model is set on this layout's binding,
 * so the activity reads the fields itself on submit.
 */
package com.velnovo.beauty.ui.setting;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityFeedbackBinding;
import com.velnovo.beauty.utils.FormValidation;
import com.velnovo.beauty.utils.KeyboardUtils;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.user.FeedBackViewModel;

public class FeedBackActivity extends BaseActivity {

    private ActivityFeedbackBinding mBinding;
    private FeedBackViewModel mViewModel;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater() , R.layout.activity_feedback , null , false);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("意见反馈");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mViewModel = new FeedBackViewModel(getActivityBaseViewBinding());
        return mBinding.getRoot();
    }

    /**
     * Only the submit button is handled; any other view id passes through the switch with no
     * effect.
     */
    public void feedBackClick(View view){
        switch (view.getId()){
            case R.id.btn_submit_feedback:
                submitFeedback();
                break;
        }

    }


    // 提交信息
    private void submitFeedback() {
        KeyboardUtils.hide(this);
        String feedContent = mBinding.etFeedbackContent.getText().toString().trim();
        String feedQQ = mBinding.etFeedbackQq.getText().toString().trim();
        String feedPhone = mBinding.etFeedbackPhone.getText().toString().trim();
        // valid takes phone, QQ, content, while submitFeedBack takes content, phone, QQ, so keep
        // both orders in mind when changing either signature.
        if(!valid(feedPhone, feedQQ,feedContent)){
            mViewModel.submitFeedBack(feedContent,feedPhone,feedQQ);
        }
    }
    /**
     * Returns true after the first failed check and its toast, in the order phone, QQ, content, so
     * one tap shows at most one message.
     */
    public  boolean valid(String phone, String feedQQ , String feedContent) {
        if(!FormValidation.isMobile(phone)){
            UIUtils.showToastShort("请输入正确的手机号码");
            return  true;
        }else if(TextUtils.isEmpty(feedQQ)){
            UIUtils.showToastShort("请输入QQ号码");
            return true;
        }else if(TextUtils.isEmpty(feedContent)){
            UIUtils.showToastShort("请输入问题内容");
            return true;
        }
        return false;
    }


}
