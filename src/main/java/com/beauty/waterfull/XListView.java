/*
 * A pull-to-refresh, load-more list view that adds only names to FirstPageListview. Its
 * constructors pass straight through, and setXListViewListener hands the listener to
 * setFirstPageListviewListener, so IXListViewListener needs no methods of its own.
 */
package com.beauty.waterfull;

import android.content.Context;
import android.util.AttributeSet;

import com.velnovo.beauty.util.FirstPageListview;

/**
 * 下拉刷新 / 加载更多的 ListView (晒妆瀑布流页用), 行为同 FirstPageListview, 回调接口叫 IXListViewListener.
 */
public class XListView extends FirstPageListview {

	public XListView(Context context) {
		super(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setXListViewListener(IXListViewListener listener) {
		setFirstPageListviewListener(listener);
	}

	public interface IXListViewListener extends IFirstPageListviewListener {
	}
}
