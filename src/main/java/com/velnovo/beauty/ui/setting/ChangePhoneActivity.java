/*
 * Shows the currently bound phone, read from UIUtils.getUserPhone into a string resource format,
 * and opens HelpActivity when toChangePhone is clicked.
 */
package com.velnovo.beauty.ui.setting;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityChangePhoneBinding;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.UIUtils;

public class ChangePhoneActivity extends BaseActivity{

    @Override
    protected View onCreateView() {
        ActivityChangePhoneBinding binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_change_phone,null,false);
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("修改手机");
        binding.tvPhoneNumber.setText(String.format(getString(R.string.the_binding_phone_number), UIUtils.getUserPhone()));
        return binding.getRoot();
    }

    /**
     * Only navigates; the change request itself is sent from HelpActivity.
     */
    public void toChangePhone(View view) {
        ActivitySwitchUtil.switchActivity(HelpActivity.class);
    }
}
