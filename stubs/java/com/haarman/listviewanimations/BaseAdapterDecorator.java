// Stand-in for ListViewAnimations' com.haarman.listviewanimations.BaseAdapterDecorator (that package is not
// served). It hands every call on to a decorator from the served com.nhaarman.listviewanimations library,
// which does the work (animating rows as they appear).
package com.haarman.listviewanimations;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public abstract class BaseAdapterDecorator extends BaseAdapter {

    /** The served decorator that wraps the caller's adapter. */
    private final com.nhaarman.listviewanimations.BaseAdapterDecorator mDelegate;

    protected BaseAdapterDecorator(com.nhaarman.listviewanimations.BaseAdapterDecorator delegate) {
        mDelegate = delegate;
    }

    /** Must be called before the decorator is handed to the list view. */
    public void setListView(AbsListView listView) {
        mDelegate.setAbsListView(listView);
    }

    @Override
    public int getCount() {
        return mDelegate.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mDelegate.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mDelegate.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mDelegate.getView(position, convertView, parent);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mDelegate.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return mDelegate.isEnabled(position);
    }

    @Override
    public int getItemViewType(int position) {
        return mDelegate.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return mDelegate.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return mDelegate.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return mDelegate.isEmpty();
    }

    @Override
    public void notifyDataSetChanged() {
        mDelegate.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        mDelegate.notifyDataSetInvalidated();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDelegate.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDelegate.unregisterDataSetObserver(observer);
    }
}
