/*
 * Builds the beauty-bar home feed as one RecyclerView with three kinds of row: a banner header at
 * position 0, a horizontal strip of active users at position 1, and post rows from position 2 on.
 * addBannerData and addMasterData store their lists without any notify call, so the new lists
 * appear only when those rows are next bound, for example after addData or replaceData redraws
 * everything. The header and user-strip holders are inner classes that reach back into the adapter
 * for its lists and its click handler. Taps on banners, header icons and user entries open other
 * screens.
 */
package com.velnovo.beauty.ui.mbar.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ToxicBakery.viewpager.transforms.StackTransformer;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.velnovo.beauty.bean.BeautyBarBean;
import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.HeaderViewMbarBinding;
import com.velnovo.beauty.ui.databinding.ItemCommonActivityLayoutBinding;
import com.velnovo.beauty.ui.databinding.MbarActiveUserViewBinding;
import com.velnovo.beauty.ui.mbar.ActiveRankingActivity;
import com.velnovo.beauty.ui.mbar.AskAnswerActivity;
import com.velnovo.beauty.ui.mbar.BeautyQSunSingsActivity;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.utils.L;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BeautyBarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 11;
    private static final int TYPE_ITEM = 12;
    private static final int TYPE_LIST = 13;
    private List<Banner> mBannerList = new ArrayList<>();
    private List<BeautyBarBean.ActiveUsersRankingBean> mMasterList = new ArrayList<>();

    private List<Post> data = new ArrayList<>();

    /**
     * Replaces the active-user list in place, and a null argument keeps the old entries; nothing
     * is notified here.
     */
    public void addMasterData(List<BeautyBarBean.ActiveUsersRankingBean> masterList) {
        if (null != masterList) {
            this.mMasterList.clear();
            this.mMasterList.addAll(masterList);
        }
    }

    /**
     * Clears and refills the same list object the banner received in setPages, which is why later
     * header binds only need the banner's notifyDataSetChanged.
     */
    public void addBannerData(List<Banner> bannerList) {
        if (null != bannerList) {
            this.mBannerList.clear();
            this.mBannerList.addAll(bannerList);
        }
    }


    public void addData(List<Post> data) {
        if (null != data) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void replaceData(List<Post> data) {
        if (null != data) {
            this.data.clear();
            addData(data);
        }
    }

    public List<Post> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner header, position 1 is the active-user strip, and any higher
        // position is a post.
        return position == 0 ? TYPE_HEADER : (position == 1 ? TYPE_ITEM : TYPE_LIST);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            HeaderViewMbarBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.header_view_mbar, null, false);
            holder = new HeaderViewHolder(binding);
        } else if (viewType == TYPE_ITEM) {
            MbarActiveUserViewBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.mbar_active_user_view, null, false);
            // The active-user layout goes to ListViewHolder, not ItemViewHolder, to match the
            // instanceof checks in onBindViewHolder.
            holder = new ListViewHolder(binding);
        } else {
            ItemCommonActivityLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_common_activity_layout, null, false);
            holder = new ItemViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Post rows subtract two to skip the fixed rows: with five posts the count is 7, and
        // position 6 binds post index 4.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindData(data.get(position - 2));
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindData(mBannerList);
        } else if (holder instanceof ListViewHolder) {
            ((ListViewHolder) holder).bindData(mMasterList);
        }

    }

    @Override
    public int getItemCount() {
        // The two fixed rows are always present, so an empty post list still shows the banner and
        // the user strip.
        return data.size() + 2;
    }

    /**
     * Both community entries open the same activity and differ only in the tag extra, beautyQ or
     * sunSings; the FAQ entry opens its activity with no extras.
     */
    public void onHeaderItemClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_mbar_beauty_group:
                bundle.putString("tag", "beautyQ");
                ActivitySwitchUtil.switchActivity(BeautyQSunSingsActivity.class, bundle);
                break;
            case R.id.iv_mbar_beauty_sun_sings:
                bundle.putString("tag", "sunSings");
                ActivitySwitchUtil.switchActivity(BeautyQSunSingsActivity.class, bundle);
                break;
            case R.id.iv_mbar_beauty_faq:
                ActivitySwitchUtil.switchActivity(AskAnswerActivity.class);
                break;
        }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements OnItemClickListener {
        public HeaderViewMbarBinding mBinding;

        public HeaderViewHolder(HeaderViewMbarBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            L.e("==========================");

        }

        /**
         * Flag kept per holder: the banner is set up once, and later binds only refresh its pages.
         */
        private boolean isSetPages;

        public void bindData(List<Banner> bannerList) {

            // The header binding receives the whole adapter rather than a separate view model.
            mBinding.setMbarVM(BeautyBarListAdapter.this);

            if (!isSetPages) {
                // The list passed here is mBannerList itself. The factory lambda builds a fresh
                // NetworkImageHolderView for each page, the indicator switches between the normal
                // and focused shapes, and pages change with a stack transition.
                mBinding.convenientBanner.setPages(() -> new NetworkImageHolderView(), bannerList)
                        .setPageIndicator(new int[]{R.drawable.shape_indicator_normal, R.drawable.shape_indicator_focus})
                        .setPageTransformer(new StackTransformer());
                mBinding.convenientBanner.setOnItemClickListener(this);

                isSetPages = true;
                mBinding.convenientBanner.setScrollDuration(1200);
            } else {
                // The banner is already set up, so it only refreshes from the same list that
                // addBannerData may have refilled.
                mBinding.convenientBanner.notifyDataSetChanged();
            }
            mBinding.executePendingBindings();
        }

        @Override
        public void onItemClick(int position) {
            // Logs an analytics event whose name carries the index, for example banner2click for
            // the third banner, and then opens that banner's target.
            MobclickAgent.onEvent(PageManager.getCurrentActivity(), "banner" + position + "click");
            BannerNavigator.navigateTo(mBannerList.get(position));
        }
    }

    public class NetworkImageHolderView implements Holder<Banner> {
        /**
         * UpdateUI draws into the view made by this instance's most recent createView, which is
         * why the factory creates one holder per page.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, Banner data) {
            // The placeholder is set first so that a reused page does not keep showing the
            // previous banner while the cover image URL loads.
            imageView.setImageResource(R.drawable.loading_640_360);
            GlideUtils.imageLoaderBanner(imageView, data.getCover().getImage_url());
        }
    }

    class ListViewHolder extends RecyclerView.ViewHolder implements LoadMoreRecyclerView.OnRecyclerViewItemClickListener, View.OnClickListener {
        public MbarActiveUserViewBinding mBinding;

        public ListViewHolder(MbarActiveUserViewBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;

        }

        public void bindData(List<BeautyBarBean.ActiveUsersRankingBean> masterList) {
            // Each bind builds a new horizontal layout manager and a new MbarUsersRvAdapter
            // holding the current masterList, so the strip shows the latest addMasterData call
            // once this row rebinds.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBinding.rvMasterList.getContext(), LinearLayoutManager.HORIZONTAL, false);
            mBinding.rvMasterList.setLayoutManager(linearLayoutManager);
            MbarUsersRvAdapter adapter = new MbarUsersRvAdapter();
            adapter.addMasterData(masterList);
            mBinding.rvMasterList.setAdapter(adapter);
            mBinding.rvMasterList.setOnRecyclerViewItemClickListener(this);
            mBinding.rlActiveUserRank.setOnClickListener(this);
            mBinding.executePendingBindings();
        }

        @Override
        public void OnRecyclerViewItemClick(View itemView, int position) {
            ActivitySwitchUtil.switchActivity(ActiveRankingActivity.class);
        }

        @Override
        public void onClick(View v) {
            // Only the ranking header row is handled; other view ids are ignored.
            switch (v.getId()) {
                case R.id.rl_active_user_rank:
                    ActivitySwitchUtil.switchActivity(ActiveRankingActivity.class);
                    break;
            }
        }
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemCommonActivityLayoutBinding mBinding;

        public ItemViewHolder(ItemCommonActivityLayoutBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;

        }

        public void bindData(Post post) {
            // Unlike the other holders, this one binds nothing beyond the post, and it applies the
            // update right away.
            mBinding.setPost(post);
            mBinding.executePendingBindings();
        }

    }


}
