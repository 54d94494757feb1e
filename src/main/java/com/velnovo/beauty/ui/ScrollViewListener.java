/*
 * A callback that receives an ExScrollView with its new x/y and previous oldx/oldy scroll offsets.
 */
package com.velnovo.beauty.ui;

/**
 * ExScrollView 的滚动回调
 */
public interface ScrollViewListener {
	void onScrollChanged(ExScrollView scrollView, int x, int y, int oldx, int oldy);
}
