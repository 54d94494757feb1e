package com.velnovo.beauty.ui.view.wheelview.adapter;

/**
 * The items a {@link com.velnovo.beauty.ui.view.wheelview.WheelView} shows, as text.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);
}
