/*
 * Feeds a ListView-style AdapterView with trial posts, inflating the trial item layout only when
 * no recycled row is offered and rebinding the Post on each getView call. The binding travels with
 * the row view in its tag, so a reused convertView skips inflation.
 */
package com.velnovo.beauty.ui.trial.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemTrialActBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 新版试用列表适配器
 */

public class TrialActListAdapter extends BaseAdapter {
    private List<Post> mPostList = new ArrayList<>();

    /**
     * Appends and notifies even when the list is null.
     */
    public void addData(List<Post> postList) {
        if (postList != null) {
            mPostList.addAll(postList);
        }
        notifyDataSetChanged();
    }

    /**
     * Null input is ignored; otherwise the list is cleared and addData notifies once.
     */
    public void replaceData(List<Post> postList) {
        if (postList != null) {
            mPostList.clear();
            addData(postList);
        }
    }

    @Override
    public int getCount() {
        return mPostList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            ItemTrialActBinding mBinding = DataBindingUtil.inflate(inflater,
                    R.layout.item_trial_act, null, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        }
        // Works for both new and reused rows, since every view this adapter creates carries its
        // binding as the tag.
        ItemTrialActBinding mBinding = (ItemTrialActBinding) convertView.getTag();
        mBinding.setPost(mPostList.get(position));
        mBinding.executePendingBindings();
        return convertView;
    }
}
