package com.velnovo.beauty.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that does not page by swiping; its page changes only through setCurrentItem (the
 * tabs above it), while touches still reach the pages.
 */
public class BeautyViewPager extends ViewPager {

    public BeautyViewPager(Context context) {
        super(context);
    }

    public BeautyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
