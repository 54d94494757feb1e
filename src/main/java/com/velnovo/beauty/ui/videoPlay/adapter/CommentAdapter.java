/*
 * Feeds video comments to a list view, binding each row to its Comment and to the shared
 * VideoPlayViewModel. The view model arrives with each bulk load. Single comments are prepended
 * when posted and removed by equality when deleted. Tapping a row's avatar opens that comment
 * author's UserHomeActivity.
 */
package com.velnovo.beauty.ui.videoPlay.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velnovo.beauty.bean.base.Comment;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemVideoDetailCommentBinding;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.viewModel.home.VideoPlayViewModel;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    /**
     * List order is display order; index 0 is the top row.
     */
    private List<Comment> mCommentList = new ArrayList<>();
    private VideoPlayViewModel videoPlayViewModel;

    public void addData(List<Comment> commentList, VideoPlayViewModel videoPlayViewModel) {
        if (commentList != null)
            mCommentList.addAll(commentList);
        // The view model is replaced even when commentList is null, and the list still refreshes.
        this.videoPlayViewModel = videoPlayViewModel;
        notifyDataSetChanged();
    }

    public void addSingleData(Comment comment) {
        // A new comment goes to the front, so it appears at the top.
        if (comment != null)
            mCommentList.add(0, comment);
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the current comments and view model untouched and triggers no refresh.
     */
    public void replaceData(List<Comment> commentList, VideoPlayViewModel videoPlayViewModel) {
        if (commentList != null) {
            mCommentList.clear();
            addData(commentList, videoPlayViewModel);
        }
    }

    public void delSingleData(Comment comment) {
        // Removal relies on Comment.equals and drops only the first match.
        if (comment != null)
            mCommentList.remove(comment);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCommentList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows don't go through getItem; getView reads mCommentList directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemVideoDetailCommentBinding videoDetailCommentBinding;
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            videoDetailCommentBinding = DataBindingUtil.inflate(inflater, R.layout.item_video_detail_comment, null, false);
            convertView = videoDetailCommentBinding.getRoot();
            // The binding is stored in the row's tag so recycled rows reuse it instead of
            // inflating again.
            convertView.setTag(videoDetailCommentBinding);
        } else {
            videoDetailCommentBinding = (ItemVideoDetailCommentBinding) convertView.getTag();
        }

        videoDetailCommentBinding.setVideoPlayVM(videoPlayViewModel);
        videoDetailCommentBinding.setComment(mCommentList.get(position));
        // The delete button carries its Comment in the tag so a click handler bound through the
        // view model can tell which comment to remove.
        videoDetailCommentBinding.btnDeleteComment.setTag(mCommentList.get(position));
        // Bindings are applied at once so a recycled row never briefly shows the previous comment.
        videoDetailCommentBinding.executePendingBindings();

        videoDetailCommentBinding.civUserPortrait.setOnClickListener(v -> {
            //评论的发布者
            User author = mCommentList.get(position).getAuthor();
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", author);
            ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
        });

        return convertView;
    }
}
