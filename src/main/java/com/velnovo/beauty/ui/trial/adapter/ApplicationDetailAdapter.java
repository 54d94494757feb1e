/*
 * Lays out the trial application detail screen as one RecyclerView: row 0 shows the post with its
 * content sections in a nested list, row 1 shows the trial description bound to the detail view
 * model, and every later row shows one related post. The post and view model come from addPost and
 * the sections from addSections, neither of which refreshes the list, so they take effect on the
 * next bind or on a later addData or replaceData, which do notify. Posts are stored offset by two
 * from the adapter positions.
 */
package com.velnovo.beauty.ui.trial.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.Section;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemBeautyListLayoutBinding;
import com.velnovo.beauty.ui.databinding.ViewApplicationDetailSectionBinding;
import com.velnovo.beauty.ui.databinding.ViewTrailDesBinding;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 试用申请详情页面适配器
 */

public class ApplicationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Content sections shown in the row 0 nested list; replaced as a whole by addSections.
     */
    private List<Section> mSections = new ArrayList<>();
    /**
     * Related posts for rows from position 2 on; the post at index i sits at adapter position i +
     * 2.
     */
    private List<Post> data = new ArrayList<>();
    private ApplicationDetailViewModel applicationDetailViewModel;

    /**
     * These ids only need to differ from each other; getItemViewType picks one purely by position.
     */
    private static final int TYPE_SECTIONS = 13;
    private static final int TYPE_TRIAL = 14;
    private static final int TYPE_OTHER = 15;


    private Post post;

    public ApplicationDetailAdapter() {
    }

    /**
     * Stores the post and view model for the two header rows without calling notify, so rows
     * already bound keep their old values until rebound.
     */
    public void addPost(Post post, ApplicationDetailViewModel applicationDetailViewModel) {
        this.post = post;
        this.applicationDetailViewModel = applicationDetailViewModel;
    }

    /**
     * Replaces the sections with the contents of the given list; null keeps the old ones. No
     * refresh is triggered here.
     */
    public void addSections(List<Section> sections) {
        if (sections != null) {
            mSections.clear();
            mSections.addAll(sections);
        }
    }

    public void addData(List<Post> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Null input is ignored entirely; otherwise the list is cleared and addData notifies once.
     */
    public void replaceData(List<Post> data) {
        if (data != null) {
            this.data.clear();
            addData(data);
        }
    }

    public Post getPost() {
        return post;
    }

    public List<Post> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first two positions are special, so both header rows exist even when no posts
        // are loaded.
        return position == 0 ? TYPE_SECTIONS : position == 1 ? TYPE_TRIAL : TYPE_OTHER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_SECTIONS) {
            ViewApplicationDetailSectionBinding sectionBinding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.view_application_detail_section, null, false);
            holder = new SectionViewHolder(sectionBinding);
        } else if (viewType == TYPE_TRIAL) {
            ViewTrailDesBinding mBinding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.view_trail_des, null, false);
            holder = new TrialDesViewHolder(mBinding);
        } else {
            ItemBeautyListLayoutBinding itemBinding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.item_beauty_list_layout, null, false);
            holder = new ItemViewHolder(itemBinding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Post rows subtract the two header rows: with three posts the count is 5 and position 4
        // binds data.get(2).
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindData(data.get(position - 2));
        } else if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).bindData(mSections, post);
        } else if (holder instanceof TrialDesViewHolder) {
            ((TrialDesViewHolder) holder).bindData(post, applicationDetailViewModel);
        }
    }

    @Override
    public int getItemCount() {
        // Always two more than the post count, so an empty post list still shows the section and
        // trial rows.
        return data.size() + 2;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemBeautyListLayoutBinding mBinding;

        public ItemViewHolder(ItemBeautyListLayoutBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Post post) {
            mBinding.setPost(post);
            // Tapping the author's avatar opens UserHomeActivity with the author passed as a
            // Serializable under the key "user".
            mBinding.ciAuthorCircleview.setOnClickListener(view -> {
                User user = post.getAuthor();
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
            });
            // Reads the role from the author, so each bound post needs a non-null author; the role
            // selects the level icon shown on the header image.
            String role = post.getAuthor().getRole();
            AppBasicSetUtil.setLevelIcon(mBinding.ivHeaderImg, role);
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
            // A new layout manager and ApplicationSectionsAdapter are built on every bind, filled
            // from the sections list as it is at that moment.
            LinearLayoutManager layoutManager = new LinearLayoutManager(PageManager.getCurrentActivity());
            mBinding.LoadMoreRecyclerView.setLayoutManager(layoutManager);
            ApplicationSectionsAdapter applicationSectionsAdapter = new ApplicationSectionsAdapter();
            applicationSectionsAdapter.addData(sections);
            mBinding.LoadMoreRecyclerView.setAdapter(applicationSectionsAdapter);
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
            // With no post, the trial and the apply button's tag are left as previously bound
            // while the view model is still set; with a post, the button carries its trial object
            // as the tag.
            if (post != null) {
                mBinding.setTrial(post.getTrial());
                mBinding.btnApply.setTag(post.getTrial());
            }
            mBinding.setApplicationDetail(applicationDetailViewModel);
            mBinding.executePendingBindings();
        }
    }

}
