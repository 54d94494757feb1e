/*
 * Feeds the home list: position 0 is a banner header, position 6 is a row of recommended users,
 * and every other position is a post card. Posts live in data, banners and users in their own
 * lists; add methods append, replace methods clear and then append in place, and only addData
 * calls notifyDataSetChanged, so banner and user changes show on the next rebind. The header's
 * banner is handed mBannerList itself, so in-place replacement reaches it. Taps on cards, avatars,
 * banners and header buttons open screens through ActivitySwitchUtil or the navigators.
 */
package com.velnovo.beauty.ui.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ToxicBakery.viewpager.transforms.StackTransformer;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.config.PostNavigator;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.HeaderViewHomeHotBinding;
import com.velnovo.beauty.ui.databinding.HomeRecommendMasterBinding;
import com.velnovo.beauty.ui.databinding.ItemCommonVideoLayoutBinding;
import com.velnovo.beauty.ui.find.MasterPrefectureActivity;
import com.velnovo.beauty.ui.home.BeautyInActivity;
import com.velnovo.beauty.ui.home.LookAroundActivity;
import com.velnovo.beauty.ui.home.RandomDrawActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeFragRvListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The three values only need to differ; getItemViewType picks one by position and
     * onCreateViewHolder maps each to a layout and holder.
     */
    private static final int TYPE_HEADER = 11; // header轮播图类型
    private static final int TYPE_ITEM = 12;  // item Item的类型
    private static final int TYPE_LIST = 13;  // item List recycleview的类型
    private List<Banner> mBannerList = new ArrayList<>();
    private List<User> mMasterList = new ArrayList<>();

    public List<Post> getData() {
        return data;
    }

    public List<Post> data = new ArrayList<>();

    public void addMasterData(List<User> masterList) {
        if (masterList != null) {
            mMasterList.addAll(masterList);
        }
    }

    /**
     * A null list leaves the current users in place; nothing is notified here.
     */
    public void replaceMasterData(List<User> masterList) {
        if (masterList != null) {
            mMasterList.clear();
            addMasterData(masterList);
        }
    }

    public void replaceBannerData(List<Banner> bannerList) {
        if (bannerList != null) {
            mBannerList.clear();
            addBannerData(bannerList);
        }
    }

    public void addBannerData(List<Banner> bannerList) {
        if (bannerList != null) {
            mBannerList.addAll(bannerList);
        }
    }

    /**
     * Notifies even when data is null, so a null call still rebinds the whole list.
     */
    public void addData(List<Post> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored entirely: no clear and no notify.
     */
    public void replaceData(List<Post> data) {
        if (data != null) {
            this.data.clear();
            addData(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Slots are fixed: with five or fewer posts the count never exceeds 6, so position 6 never
        // appears and no user row is shown.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == 6) {
            return TYPE_LIST;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            HeaderViewHomeHotBinding binding1 = DataBindingUtil.inflate(inflater, R.layout
                    .header_view_home_hot, null, false);
            holder = new HeaderViewHolder(binding1);
        } else if (viewType == TYPE_LIST) {
            HomeRecommendMasterBinding binding2 = DataBindingUtil.inflate(inflater, R.layout
                    .home_recommend_master, null, false);
            holder = new ListViewHolder(binding2);
        } else {
            ItemCommonVideoLayoutBinding binding3 = DataBindingUtil.inflate(inflater, R.layout
                    .item_common_video_layout, null, false);
            holder = new ItemViewHolder(binding3);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            Post post;
            // Positions 1 to 5 skip only the header, so they show data[position - 1]; past the
            // user row at 6 both extra rows are skipped, so position 7 shows data[5].
            if (position < 6) {
                post = data.get(position - 1);
            } else {
                post = data.get(position - 2);
            }
            // Posts with more than one subpost get a square image, as tall as the screen is wide.
            if (post != null && post.getSubposts() != null && post.getSubposts().size() > 1) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup
                        .LayoutParams.MATCH_PARENT, UIUtils.getScreenWidth(PageManager.getCurrentActivity
                        ()));
                ((ItemViewHolder) holder).mBinding.ivNewFirstPageItemImg.setLayoutParams(lp);
            } else {
                // Otherwise the height is 16:9 of the screen width, dividing first: a width of
                // 1080 gives 1080 / 16 = 67, times 9 = 603.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup
                        .LayoutParams.MATCH_PARENT, UIUtils.getScreenWidth(PageManager.getCurrentActivity
                        ()) / 16 * 9);
                ((ItemViewHolder) holder).mBinding.ivNewFirstPageItemImg.setLayoutParams(lp);
            }
            ((ItemViewHolder) holder).bindData(post);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindData(mBannerList);
        } else if (holder instanceof ListViewHolder) {
            ((ListViewHolder) holder).bindData(mMasterList);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, plus one for the user row once there are more than five
        // posts: 5 posts give 6 rows, 6 posts give 8.
        return (data.size() > 5) ? data.size() + 2 : data.size() + 1;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements OnItemClickListener {
        public HeaderViewHomeHotBinding mBinding;
        /**
         * Set after the first bind so pages, indicator, transformer and auto-turning are
         * configured only once per holder; later binds just refresh the banner.
         */
        private boolean isSetPages;

        public HeaderViewHolder(HeaderViewHomeHotBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            L.e("==========================");
        }

        public void bindData(List<Banner> bannerList) {
            mBinding.setHeaderVM(HomeFragRvListAdapter.this);
            if (!isSetPages) {
                // The pages list is mBannerList itself, passed in by onBindViewHolder, so later
                // in-place changes reach the banner through notifyDataSetChanged; pages turn every
                // 3000 ms.
                mBinding.convenientBanner.setPages(() -> new NetworkImageHolderView(), bannerList)
                        .setPageIndicator(new int[]{R.drawable.shape_indicator_normal, R.drawable
                                .shape_indicator_focus})
                        .setPageTransformer(new StackTransformer())
                        .startTurning(3000);
                mBinding.convenientBanner.setOnItemClickListener(this);
                isSetPages = true;
                mBinding.convenientBanner.setScrollDuration(1200);
            } else {
                mBinding.convenientBanner.notifyDataSetChanged();
            }
            // Applies bound values now rather than on the next frame, so the row has its final
            // content when RecyclerView measures it.
            mBinding.executePendingBindings();
        }

        @Override
        public void onItemClick(int position) {
            // The event id embeds the page index, e.g. position 2 gives "banner2click".
            MobclickAgent.onEvent(PageManager.getCurrentActivity(), "banner" + position + "click");
            BannerNavigator.navigateTo(mBannerList.get(position));
        }
    }

    /**
     * Handles header taps for the binding given in setHeaderVM; ids not listed are ignored.
     */
    public void onHeaderItemClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_makeup_primary:
                ActivitySwitchUtil.switchActivity(BeautyInActivity.class);
                break;
            case R.id.iv_home_free_draw:
                ActivitySwitchUtil.switchActivity(RandomDrawActivity.class);
                break;
            case R.id.iv_home_random_watch:
                ActivitySwitchUtil.switchActivity(LookAroundActivity.class);
                break;
        }
    }

    /**
     * A new one is made for each page by the factory passed to setPages; createView keeps the
     * ImageView so UpdateUI can load into it.
     */
    public class NetworkImageHolderView implements Holder<Banner> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Banner data) {
            // Shows the placeholder first so a reused page does not keep the previous banner while
            // the cover image loads.
            imageView.setImageResource(R.drawable.loading_640_360);
            GlideUtils.imageLoaderBanner(imageView, data.getCover().getImage_url());
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemCommonVideoLayoutBinding mBinding;

        public ItemViewHolder(ItemCommonVideoLayoutBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            binding.getRoot().setOnClickListener(view -> {
                // The tag is the post stored by bindData; any other tag is ignored.
                if (view.getTag() instanceof Post) {
                    Post post = (Post) view.getTag();
                    // Bumps the view count on the list element equal to the clicked post and
                    // redraws this row, so the new count shows when the user returns.
                    data.get(data.indexOf(post)).setViews_count(data.get(data.indexOf(post))
                            .getViews_count() + 1);
                    notifyItemChanged(getAdapterPosition());
                    // PostNavigator takes a list, so the single post is wrapped in one.
                    List<Post> postList = new ArrayList<>(1);
                    postList.add(post);
                    PostNavigator.navigateTo(postList);
                }
            });
        }

        public void bindData(Post post) {
            mBinding.getRoot().setTag(post);
            mBinding.setPost(post);
            String role = post.getAuthor().getRole();
            AppBasicSetUtil.setLevelIcon(mBinding.ivHeaderImg, role);
            mBinding.ciAuthorCircleview.setOnClickListener(v -> {
                User author = post.getAuthor();
                Bundle bundle = new Bundle();
                // The author goes to UserHomeActivity as a Serializable under the key "user".
                bundle.putSerializable("user", author);
                ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
            });
            mBinding.executePendingBindings();
        }
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        public HomeRecommendMasterBinding mBinding;

        public ListViewHolder(HomeRecommendMasterBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(List<User> masterList) {
            // Gives the row the user list and this adapter, whose public methods taking a View
            // serve as its handlers.
            mBinding.setMasterList(masterList);
            mBinding.setHomeAdapter(HomeFragRvListAdapter.this);
            mBinding.executePendingBindings();

        }
    }

    /**
     * Opens MasterPrefectureActivity; the View argument is unused.
     */
    public void toAllMaster(View view) {
        ActivitySwitchUtil.switchActivity(MasterPrefectureActivity.class);
    }

    /**
     * Empty handler: calling it has no effect.
     */
    public void doNothing(View view) {
    }
}
