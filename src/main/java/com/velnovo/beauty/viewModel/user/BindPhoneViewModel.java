/*
 * Stub view model for the phone-binding screen: it only passes the binding to LoadingViewModel,
 * has no retry handler and holds no subscriptions to release.
 */
package com.velnovo.beauty.viewModel.user;

import android.view.View;

import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

public class BindPhoneViewModel extends LoadingViewModel {
	public BindPhoneViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
		super(activityBaseViewBinding);
	}

	@Override
	public View.OnClickListener onRetryClick() {
		return null;
	}

	@Override
	public void onActivityDestroy() {

	}
}
