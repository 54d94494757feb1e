package com.velnovo.beauty.ui.holder;

import android.view.View;

/**
 * @Description 抽取ViewHolder 的基类 : 负责清单里每一个小item的初始化, 获取视图对象, 赋值, 相应点击事件的处理
 * 
 * @param <T>
 *            : 此holder 依要展示的数据bean类型来定
 */
public abstract class BaseHolder<T> {

	protected View mRootView; // rootview ,用来展示这个holder对应的视图

	protected T mData; // 此holder对应的数据对象, 依列表展示的数据,类型会有所不同

	public BaseHolder() {
		// initView runs here, before the subclass constructor body and field initializers. A
		// subclass cannot use its constructor arguments inside it, and fields it sets must have no
		// initializer.
		mRootView = initView();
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
	protected abstract View initView();

	/**
	 * 用来刷新holder对象对应的数据
	 * 
	 * @param data
	 */
	protected abstract void refreshUI(T data);
}
