/*
 * Lists recommended posts under a video, each row bound to one Post. It uses the same collapse
 * rule as ProductAdapter: at most two rows until the state is toggled.
 */
package com.velnovo.beauty.ui.videoPlay.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemVideoShouldLikesBinding;

import java.util.ArrayList;
import java.util.List;

public class ShouldLikeAdapter extends BaseAdapter {
    private List<Post> mPosts = new ArrayList<>();
    private boolean isExpanded;//是否展开全部推荐, 折叠时最多显示2个

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * 切换展开/折叠状态
     */
    public void expandProduct() {
        // Despite the name, this toggles this adapter's own collapse state for posts.
        isExpanded = !isExpanded;
        notifyDataSetChanged();
    }

    public void addData(List<Post> PostList) {
        if (PostList != null)
            mPosts.addAll(PostList);
        notifyDataSetChanged();
    }

    /**
     * A null list clears the posts, leaving an empty list.
     */
    public void replaceData(List<Post> PostList) {
        mPosts.clear();
        addData(PostList);
    }

    public List<Post> getPosts() {
        // Returns the live backing list, so a caller's changes reach the adapter without a
        // notifyDataSetChanged.
        return mPosts;
    }

    @Override
    public int getCount() {
        // For example, 3 posts show 2 rows collapsed and 3 expanded.
        if (isExpanded)
            return mPosts.size();
        else {
            if (mPosts.size() == 0) {
                return 0;
            } else if (mPosts.size() <= 2) {
                return mPosts.size();
            } else {
                return 2;
            }
        }

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemVideoShouldLikesBinding itemVideoShouldLikesBinding;
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            itemVideoShouldLikesBinding = DataBindingUtil.inflate(inflater, R.layout.item_video_should_likes, null, false);
            convertView = itemVideoShouldLikesBinding.getRoot();
        } else {
            // A recycled row's binding is recovered from its root view instead of being inflated
            // again.
            itemVideoShouldLikesBinding = DataBindingUtil.getBinding(convertView);
        }

        itemVideoShouldLikesBinding.setPost(mPosts.get(position));
        itemVideoShouldLikesBinding.executePendingBindings();
        return convertView;
    }
}
