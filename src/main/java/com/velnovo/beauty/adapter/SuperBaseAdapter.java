/*
 * A list adapter whose row count is the data rows, then a fixed number of extra rows, then the
 * comment rows, with a null list counted as empty. Subclasses build every row in getAdapterView
 * and must map positions to these three bands themselves.
 */
package com.velnovo.beauty.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 先是 datas 的各行, 再是 extraCount 个附加行, 最后是 comments 的各行; 每行由 getAdapterView 给出
 */
public abstract class SuperBaseAdapter<T> extends BaseAdapter {

	private List<T> mDatas;
	private List<?> mComments;
	private int mExtraCount;

	public SuperBaseAdapter(List<T> datas, List<?> comments, int extraCount) {
		mDatas = datas;
		mComments = comments;
		mExtraCount = extraCount;
	}

	@Override
	public int getCount() {
		int count = (mDatas == null ? 0 : mDatas.size()) + mExtraCount;
		return mComments == null ? count : count + mComments.size();
	}

	@Override
	public Object getItem(int position) {
		int size = mDatas == null ? 0 : mDatas.size();
		if (position < size) {
			return mDatas.get(position);
		}
		// Positions past the data are shifted by the data size and extra count; with 3 data rows
		// and 2 extra rows, comment 0 sits at position 5 and positions 3 and 4 return null.
		int comment = position - size - mExtraCount;
		return mComments != null && comment >= 0 && comment < mComments.size() ? mComments.get(comment) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getAdapterView(position, convertView, parent);
	}

	public abstract View getAdapterView(int position, View convertView, ViewGroup parent);
}
