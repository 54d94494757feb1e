package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.view.View;

public abstract class BaseHolderTwo<T> {

	protected View mRootView; // rootview ,用来展示这个holder对应的视图

	protected T mData; // 此holder对应的数据对象, 设置采集列表展示的数据,类型会有所不同

	private Activity activity;

	public BaseHolderTwo(Activity activity) {
		this.activity = activity;
		// The subclass constructor body has not run yet, so the activity reaches initView as a
		// parameter.
		mRootView = initView(activity);
		// Lets an adapter get this holder back from a recycled row view.
		mRootView.setTag(this);
	}

	/**
	 * 赋值并刷新相应的数据
	 * 
	 * @param data
	 *            : 要刷新的数据
	 */
	public void setData(T data) {
		mData = data;
		refreshUI(mData);
	}

	/**
	 * acitityor fragment 从holder获取对应的视图对象
	 * 
	 * @return mRootView
	 */
	public View getRootView() {
		return mRootView;
	}

	/**
	 * 用来 初始化该holder对应的视图对象, 在构造方法中调用
	 * 
	 * @return 返回视图对象
	 */
	protected abstract View initView(Activity activity);

	/**
	 * 用来刷新holder对象对应的数据
	 * 
	 * @param data
	 */
	protected abstract void refreshUI(T data);
}
