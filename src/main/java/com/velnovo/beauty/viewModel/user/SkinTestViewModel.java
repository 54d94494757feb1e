/*
 * Shows the answers of one skin-test question in a list, with no network requests of its own. The
 * activity passes the answers and its binding to addSkinTestData. The adapter also gets this view
 * model, so its rows can call back into it.
 */
package com.velnovo.beauty.viewModel.user;

import android.view.View;

import com.velnovo.beauty.bean.base.Answer;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivitySkinTestBinding;
import com.velnovo.beauty.ui.user.adapter.SkinTestAdapter;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.List;

/**
 * 皮肤测试
 *
 */

public class SkinTestViewModel extends LoadingViewModel {
    public SkinTestAdapter adapter = new SkinTestAdapter();
    public SkinTestViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        // Nothing loads asynchronously here, so the loading view is hidden from the start.
        hideLoading();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    /**
     * There are no subscriptions to cancel, so nothing needs releasing.
     */
    @Override
    public void onActivityDestroy() {

    }

    public void addSkinTestData(List<Answer> answers, ActivitySkinTestBinding binding, boolean single) {
        adapter.replaceData(answers, this);
        // The adapter is attached again on each call, then told the data changed so the rows
        // redraw with the new answers.
        binding.RecyclerView.setAdapter(adapter);
        binding.RecyclerView.getAdapter().notifyDataSetChanged();
    }
}
