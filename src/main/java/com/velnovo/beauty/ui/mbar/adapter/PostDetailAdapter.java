package com.velnovo.beauty.ui.mbar.adapter;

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
import com.velnovo.beauty.ui.databinding.HeaderPostDetailTitleBinding;
import com.velnovo.beauty.ui.databinding.ItemPostDetailAddCommentsViewBinding;
import com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding;
import com.velnovo.beauty.ui.databinding.ViewPostDetailSectionBinding;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.mbar.PostDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Row layout: position 0 is the header, 1 the sections, 2 the add-comment bar, and one row per
 * comment follows from position 3.
 */
public class PostDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 11;
    private static final int TYPE_SECTIONS = 12;
    private static final int TYPE_JOIN_COMMENTS = 14;
    private static final int TYPE_COMMENTS_LIST = 15;
    private List<Section> mSections = new ArrayList<>();
    private PostDetailViewModel postDetailViewModel;
    private List<Comment> data = new ArrayList<>();
    private Post post;

    /**
     * Does not notify. Call it before a refresh, or bound rows keep the old post.
     */
    public void addPost(Post post, PostDetailViewModel postDetailViewModel) {
        this.post = post;
        this.postDetailViewModel = postDetailViewModel;
    }

    /**
     * A null list keeps the old sections. Neither case notifies.
     */
    public void addSections(List<Section> sections) {
        if (sections != null) {
            mSections.clear();
            mSections.addAll(sections);
        }
    }

    /**
     * Newest first: the comment goes to index 0, so it appears at position 3.
     */
    public void addSingleData(Comment comment) {
        if (comment != null) {
            data.add(0, comment);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the first comment equal to the argument. If none matches, the list stays the same,
     * but the view still refreshes.
     */
    public void delSingleData(Comment comment) {
        if (comment != null) {
            data.remove(comment);
        }
        notifyDataSetChanged();
    }

    //add - comments data
    public void addData(List<Comment> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    //replace - comments data
    public void replaceData(List<Comment> data) {
        if (data != null) {
            this.data.clear();
            addData(data);
        }
    }

    public Post getPost() {
        return post;
    }

    public List<Comment> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        // The three fixed rows exist whatever the data holds, so even with no comments there are
        // three rows.
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == 1) {
            return TYPE_SECTIONS;
        }
        if (position == 2) {
            return TYPE_JOIN_COMMENTS;
        }
        return TYPE_COMMENTS_LIST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (viewType == TYPE_HEADER) {
            HeaderPostDetailTitleBinding headerViewBinding = DataBindingUtil.inflate(inflater, R.layout.header_post_detail_title, null, false);
            holder = new HeaderViewHolder(headerViewBinding);
        } else if (viewType == TYPE_SECTIONS) {
            ViewPostDetailSectionBinding sectionBinding = DataBindingUtil.inflate(inflater, R.layout.view_post_detail_section, null, false);
            holder = new SectionViewHolder(sectionBinding);
        } else if (viewType == TYPE_JOIN_COMMENTS) {
            ItemPostDetailAddCommentsViewBinding joinCommentsBinding = DataBindingUtil.inflate(inflater, R.layout.item_post_detail_add_comments_view, null, false);
            holder = new AddCommentsViewHolder(joinCommentsBinding);
        } else {
            ItemPostDetailCommentsViewBinding itemCommentsViewBinding = DataBindingUtil.inflate(inflater, R.layout.item_post_detail_comments_view, null, false);
            holder = new ItemViewHolder(itemCommentsViewBinding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Comment rows are offset by the three fixed rows: position 4 maps to data.get(1).
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindData(data.get(position - 3), postDetailViewModel);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindData(post, postDetailViewModel);
        } else if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).bindData(mSections);
        } else if (holder instanceof AddCommentsViewHolder) {
            ((AddCommentsViewHolder) holder).bindData(post, postDetailViewModel);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 2 comments give 5 rows.
        return data.size() + 3;
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderPostDetailTitleBinding mBinding;

        public HeaderViewHolder(HeaderPostDetailTitleBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Post post, PostDetailViewModel postDetailViewModel) {
            mBinding.setPost(post);
            mBinding.setPostDetailViewModel(postDetailViewModel);
            // post is null until addPost is called. Then only the role icon is skipped. Once set,
            // the author must be non-null.
            if (post != null) {
                //set level
                String role = post.getAuthor().getRole();
                AppBasicSetUtil.setLevelIcon(mBinding.ivLevelRole, role);
            }
            mBinding.executePendingBindings();
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemPostDetailCommentsViewBinding mBinding;

        public ItemViewHolder(ItemPostDetailCommentsViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Comment comment, PostDetailViewModel postDetailViewModel) {
            mBinding.setComment(comment);
            mBinding.setPostDetailVM(postDetailViewModel);
            mBinding.llSetBest.setTag(comment);
            mBinding.ivDelComment.setTag(comment);
            //comments Sections
            List<Section> sections = comment.getSections();
            // A fresh adapter is set on every bind, even when there are no sections, so a recycled
            // row drops the previous comment's sections.
            PostSectionsAdapter sectionsAdapter = new PostSectionsAdapter();
            mBinding.llCommentSections.setAdapter(sectionsAdapter);
            if (sections != null && sections.size() > 0) {
                // The layout manager uses the current activity as its context and is set only when
                // there are sections to show.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PageManager.getCurrentActivity());
                mBinding.llCommentSections.setLayoutManager(linearLayoutManager);
                sectionsAdapter.addData(sections);
            }
            mBinding.ciAuthorCircleview.setOnClickListener(v -> {
                User author = comment.getAuthor();
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", author);
                ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
            });
            mBinding.executePendingBindings();
        }
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        public ViewPostDetailSectionBinding mBinding;

        public SectionViewHolder(ViewPostDetailSectionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(List<Section> sections) {
            // The section list is rebuilt from the whole list on every bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PageManager.getCurrentActivity());
            mBinding.LoadMoreRecyclerView.setLayoutManager(linearLayoutManager);
            PostSectionsAdapter sectionsAdapter = new PostSectionsAdapter();
            sectionsAdapter.addData(sections);
            mBinding.LoadMoreRecyclerView.setAdapter(sectionsAdapter);
            mBinding.executePendingBindings();
        }
    }

    class AddCommentsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ItemPostDetailAddCommentsViewBinding mBinding;
        /**
         * Stays 0 until the holder is bound with a non-null post.
         */
        private int postId = 0;

        public AddCommentsViewHolder(ItemPostDetailAddCommentsViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Post post, PostDetailViewModel postDetailViewModel) {
            mBinding.setPost(post);
            if (post != null) {
                //set post id
                this.postId = post.getId();
                // The like listener is attached only once a post is present. Before that, the
                // button does nothing.
                mBinding.ivJoinCommentsLikes.setOnClickListener(this);
            }
            mBinding.setPostDetailViewModel(postDetailViewModel);
            mBinding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Uses the adapter's postDetailViewModel at click time, not the one passed to
            // bindData.
            postDetailViewModel.praisePost(postId, mBinding);
        }
    }


}
