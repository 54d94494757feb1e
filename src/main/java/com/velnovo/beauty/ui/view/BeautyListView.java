package com.velnovo.beauty.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures to the height of all its rows, for use inside a scrolling parent.
 */
public class BeautyListView extends ListView {

    public BeautyListView(Context context) {
        super(context);
    }

    public BeautyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeautyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
