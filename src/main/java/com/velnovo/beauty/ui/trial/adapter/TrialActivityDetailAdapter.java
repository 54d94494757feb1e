/*
 * Fills a trial detail screen as one scrolling list. The first three rows are fixed: a sections
 * list, the trial description and a row for joining comments and liking the post. Every later row
 * shows one comment. Each row's kind comes from its position alone, and comment rows read from the
 * comment list at an offset of three. The post and view model from addPost feed the three header
 * rows and the comment rows. The comment list changes through the add, replace and delete methods,
 * and each of them redraws the whole list.
 */
package com.velnovo.beauty.ui.trial.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Comment;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.Section;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemTrialDetailAddCommentsViewBinding;
import com.velnovo.beauty.ui.databinding.ItemTrialDetailCommentsViewBinding;
import com.velnovo.beauty.ui.databinding.ViewApplicationDetailSectionBinding;
import com.velnovo.beauty.ui.databinding.ViewTrailDesBinding;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class TrialActivityDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shown only by the first row. addSections replaces it in full but does not notify, so the new
     * sections appear the next time that row is bound.
     */
    private List<Section> mSections = new ArrayList<>();
    private ApplicationDetailViewModel applicationDetailViewModel;
    private Post post;

    /**
     * Does not call notifyDataSetChanged. Rows already on screen keep the old post until they are
     * bound again, for example after an addData call.
     */
    public void addPost(Post post, ApplicationDetailViewModel applicationDetailViewModel) {
        this.post = post;
        this.applicationDetailViewModel = applicationDetailViewModel;
    }

    /**
     * A null list keeps the current sections rather than clearing them.
     */
    public void addSections(List<Section> sections) {
        if (null != sections) {
            mSections.clear();
            mSections.addAll(sections);
        }
    }

    /**
     * The comment at index i is shown at adapter position i + 3.
     */
    private List<Comment> data = new ArrayList<>();

    public void addData(List<Comment> data) {
        if (null != data) {
            this.data.addAll(data);
        }
        // Notifies even when data is null, so the list is redrawn either way.
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored completely: nothing is cleared and nothing is notified. Otherwise the
     * list is cleared and then refilled through addData, which does the notify.
     */
    public void replaceData(List<Comment> data) {
        if (null != data) {
            this.data.clear();
            addData(data);
        }
    }

    /**
     * Inserted at index 0, so the new comment shows at position 3, just under the header rows.
     */
    public void addSingleData(Comment comment) {
        if (null != comment) {
            data.add(0, comment);
        }
        notifyDataSetChanged();
    }

    /**
     * List.remove(Object) finds the comment with equals. If no match is found nothing is removed,
     * but the list is still redrawn.
     */
    public void delSingleData(Comment comment) {
        if (null != comment) {
            data.remove(comment);
        }
        notifyDataSetChanged();
    }

    public Post getPost() {
        return post;
    }

    /**
     * Returns the live list. Changes made through it are not notified.
     */
    public List<Comment> getData() {
        return data;
    }

    /**
     * Row kinds. The values only need to differ from one another.
     */
    private static final int TYPE_SECTIONS = 13;
    private static final int TYPE_JOIN_COMMENTS = 14;
    private static final int TYPE_TRIAL = 15;
    private static final int TYPE_OTHER = 16;

    @Override
    public int getItemViewType(int position) {

        // Position 0 gives TYPE_SECTIONS, 1 gives TYPE_TRIAL, 2 gives TYPE_JOIN_COMMENTS and 3 or
        // more gives TYPE_OTHER (a comment).
        return position == 0 ? TYPE_SECTIONS : position == 1 ? TYPE_TRIAL : position == 2 ? TYPE_JOIN_COMMENTS : TYPE_OTHER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every binding is inflated with a null parent. The root's layout_ attributes are
        // therefore not resolved against the RecyclerView.
        LayoutInflater inflater
                = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_SECTIONS) {
            ViewApplicationDetailSectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_application_detail_section, null, false);
            holder = new SectionViewHolder(binding);
        } else if (viewType == TYPE_TRIAL) {
            ViewTrailDesBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_trail_des, null, false);
            holder = new TrialDesViewHolder(binding);
        } else if (viewType == TYPE_JOIN_COMMENTS) {
            ItemTrialDetailAddCommentsViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_trial_detail_add_comments_view, null, false);
            holder = new AddCommentsViewHolder(binding);
        } else {
            ItemTrialDetailCommentsViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_trial_detail_comments_view, null, false);
            holder = new ItemViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Comment rows subtract the three header rows. For example, position 5 shows data.get(2),
        // the third comment.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindData(data.get(position - 3), applicationDetailViewModel);
        } else if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).bindData(mSections, post);
        } else if (holder instanceof TrialDesViewHolder) {
            ((TrialDesViewHolder) holder).bindData(post, applicationDetailViewModel);
        } else if (holder instanceof AddCommentsViewHolder) {
            ((AddCommentsViewHolder) holder).bindData(post, applicationDetailViewModel);
        }
    }

    @Override
    public int getItemCount() {
        // The three header rows are always counted, so an empty comment list still gives three
        // rows.
        return data.size() + 3;
    }

    /**
     * Static because it uses only what bindData is given.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemTrialDetailCommentsViewBinding mBinding;

        public ItemViewHolder(ItemTrialDetailCommentsViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(final Comment comment, ApplicationDetailViewModel applicationDetailViewModel) {
            mBinding.setComment(comment);
            mBinding.setApplicationVM(applicationDetailViewModel);
            // The delete icon carries its comment as a tag, so a click handler that reads the
            // view's tag knows which comment to act on.
            mBinding.ivDelComment.setTag(comment);

            // The listener is set again on each bind, so a recycled row opens the profile of the
            // comment it shows now. The author goes under the "user" key.
            mBinding.ciAuthorCircleview.setOnClickListener(v -> {
                User author = comment.getAuthor();
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", author);
                ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
            });

            // Applies the bindings at once instead of on the next frame, so a recycled row does
            // not briefly show the old comment.
            mBinding.executePendingBindings();
        }
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        public ViewApplicationDetailSectionBinding mBinding;

        public SectionViewHolder(ViewApplicationDetailSectionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(List<Section> sections, Post post) {
            mBinding.setPost(post);
            // Each bind builds a new layout manager and a new ApplicationSectionsAdapter for the
            // nested list, filled with the current sections.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PageManager.getCurrentActivity());
            mBinding.LoadMoreRecyclerView.setLayoutManager(linearLayoutManager);
            ApplicationSectionsAdapter sectionsAdapter = new ApplicationSectionsAdapter();
            sectionsAdapter.addData(sections);
            mBinding.LoadMoreRecyclerView.setAdapter(sectionsAdapter);
            mBinding.executePendingBindings();
        }

    }

    class TrialDesViewHolder extends RecyclerView.ViewHolder {
        public ViewTrailDesBinding mBinding;

        public TrialDesViewHolder(ViewTrailDesBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Post post, ApplicationDetailViewModel applicationDetailViewModel) {
            // With a null post, the trial binding and the apply button's tag keep whatever was set
            // before.
            if (null != post) {
                mBinding.setTrial(post.getTrial());
                mBinding.btnApply.setTag(post.getTrial());
            }
            mBinding.setApplicationDetail(applicationDetailViewModel);
            mBinding.executePendingBindings();
        }
    }

    /**
     * Not static, because onClick reads the adapter's applicationDetailViewModel field.
     */
    class AddCommentsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ItemTrialDetailAddCommentsViewBinding mBinding;
        /**
         * Stays 0 until a non-null post has been bound.
         */
        private int postId = 0;

        public AddCommentsViewHolder(ItemTrialDetailAddCommentsViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Post post, ApplicationDetailViewModel applicationDetailViewModel) {
            mBinding.setPost(post);
            if (post != null) {
                postId = post.getId();
                // The like icon gets its listener only once a non-null post has been bound.
                mBinding.ivJoinCommentsLikes.setOnClickListener(this);
            }
            mBinding.setApplicationDetailViewModel(applicationDetailViewModel);
            mBinding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Uses the adapter's current view model, not the one passed to bindData.
            applicationDetailViewModel.praisePost(postId, mBinding);
        }
    }
}
