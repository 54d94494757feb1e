package com.velnovo.beauty.ui.view.wheelview.adapter;

import android.content.Context;

/**
 * Wheel adapter over an array; a null array shows no items.
 *
 * @param <T> the element type, shown by its toString()
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
