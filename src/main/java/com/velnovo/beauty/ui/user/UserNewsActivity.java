/*
 * Message hub screen. It sets the title, binds a view model and asks it for fresh message counts
 * each time the activity resumes, which includes the first resume after creation. userNewsClick
 * routes taps by view id to the comment-reply, praise, new-fans and notification screens; any
 * other id does nothing.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityUserNewsBinding;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

public class UserNewsActivity extends BaseActivity {

    private UserNewsViewModel mViewModel;

    @Override
    protected View onCreateView() {
        ActivityUserNewsBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_user_news, null, false);

        // 设置主页title
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("我的消息");
        getActivityBaseViewBinding().baseTitle.showHeader();

        mViewModel = new UserNewsViewModel(getActivityBaseViewBinding());
        binding.setUserNewsVM(mViewModel);
        return binding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Counts are reloaded on every resume, so they update after the user returns from one of
        // the sub-screens opened below.
        mViewModel.getNewsCount();
    }

    public void userNewsClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_news:
                ActivitySwitchUtil.switchActivity(CommentReplyActivity.class);
                break;
            case R.id.ll_user_praise:
                ActivitySwitchUtil.switchActivity(PraiseActivity.class);
                break;
            case R.id.ll_user_new_fans:
                ActivitySwitchUtil.switchActivity(NewFansActivity.class);
                break;
            case R.id.ll_user_q_notify:
                ActivitySwitchUtil.switchActivity(NotificationActivity.class);
                break;
        }
    }
}
