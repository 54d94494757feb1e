/*
 * Keeps the ActivityBaseViewBinding given at construction so that subclasses and callers reach the
 * shared page layout through getActivityBaseViewBinding.
 */
package com.velnovo.beauty.viewModel.base;

import android.databinding.BaseObservable;

import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;

/**
 * 描述：ViewModel 的基类
 */

public abstract class BaseViewModel extends BaseObservable {

    protected ActivityBaseViewBinding mActivityBaseViewBinding;

    public ActivityBaseViewBinding getActivityBaseViewBinding() {
        return mActivityBaseViewBinding;
    }

    public BaseViewModel(ActivityBaseViewBinding activityBaseViewBinding){
        mActivityBaseViewBinding = activityBaseViewBinding;
    }
}
