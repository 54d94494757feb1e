/*
 * A plain ListView subclass whose two constructors only forward to ListView, giving the project's
 * list views one shared base type.
 */
package com.itheima.beauty.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 项目里 ListView 的基类 (MyListView 由它派生)
 */
public class BaseListView extends ListView {

	public BaseListView(Context context) {
		super(context);
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
