package com.velnovo.beauty.ui.base;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;

import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;

/**
 * 当前版本 Fragment 的基类: 共用所在 BaseActivity 的 Base View, 并可在自己的布局里切换子 Fragment.
 * (fragment.BaseFragment / itheima BaseFragment 是旧版本基于 LoadingPager 的基类, 不适用)
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 所在 Activity (BaseActivity) 的 Base View, 用于标题栏、加载状态和提示
     */
    public ActivityBaseViewBinding getActivityBaseViewBinding() {
        return ((BaseActivity) getActivity()).getActivityBaseViewBinding();
    }

    /**
     * 把本 Fragment 布局中 containerId 容器里的内容换成 fragment
     */
    protected void replaceFragment(@IdRes int containerId, Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }
}
