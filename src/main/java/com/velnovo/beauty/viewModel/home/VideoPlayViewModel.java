/*
 * Drives a video detail screen: it loads a post, plays its first video, keeps a step panel in step
 * with playback, and handles comments, favorites, products, likes and sharing. Network calls go
 * through RxJava on the io scheduler, and results are applied on the main thread. A Handler polls
 * the player every 500 ms, maps the position to a phase with calculatePhase, and shows either the
 * author card or the matching step card. The binding is stored only by setPost, so every method
 * that touches the video view or the comment widgets assumes setPost has already run. A pause
 * saves the position per post id and releases the player, and the next resume prepares it again
 * from that position.
 */
package com.velnovo.beauty.viewModel.home;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velnovo.beauty.bean.CommentBody;
import com.velnovo.beauty.bean.base.Comment;
import com.velnovo.beauty.bean.base.Comments;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.Product;
import com.velnovo.beauty.bean.base.Video;
import com.velnovo.beauty.bean.base.VideoStep;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.PostService;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityVideoPlayBinding;
import com.velnovo.beauty.ui.databinding.ItemVideoDetailCommentBinding;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.ui.videoPlay.adapter.CommentAdapter;
import com.velnovo.beauty.ui.videoPlay.adapter.ProductAdapter;
import com.velnovo.beauty.ui.videoPlay.adapter.ShouldLikeAdapter;
import com.velnovo.beauty.ui.videoPlay.adapter.StepUsedProductAdapter;
import com.velnovo.beauty.ui.videoPlay.adapter.VideoStepAdapter;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.ui.view.ShareDialog;
import com.velnovo.beauty.ui.view.SimpleTextWatcher;
import com.velnovo.beauty.ui.view.scalableVideoView.BeautyMediaController;
import com.velnovo.beauty.ui.view.scalableVideoView.ScalableType;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoPlayViewModel extends LoadingViewModel implements BeautyMediaController.VideoPlayController, AdapterView.OnItemClickListener {

    /**
     * Message code for the polling loop. The handler reposts it every 500 ms while the video
     * plays, and pause paths remove it.
     */
    private static final int CHECK_STEP_AND_BUFFERING = 0x01;
    /**
     * Assigned only in setPost. The handler, the controller callbacks and the network callbacks
     * all read it, so none of them may run before setPost.
     */
    private ActivityVideoPlayBinding mBinding;
    /**
     * These four subscriptions are kept only so onActivityDestroy can unsubscribe them. Each new
     * request of the same kind overwrites its field.
     */
    private Subscription mCancelCollectSubscribe;
    private Subscription mCollectPostSubscribe;
    private Subscription mLoadCommentSubscribe;
    private Subscription mSendCommentSubscription;
    //---------------adapters---------------------------------//
    public VideoStepAdapter adapter = new VideoStepAdapter(); //分步视频
    public ProductAdapter productAdapter = new ProductAdapter();// 使用产品
    public CommentAdapter commentAdapter = new CommentAdapter();
    public ShouldLikeAdapter likeAdapter = new ShouldLikeAdapter(); //推荐视频
    //---------------adapters---------------------------------//
    //---------------datas------------------------------------//
    public ObservableBoolean isStepDescExpanded = new ObservableBoolean(); //视频步骤简描述--是否展开
    public ObservableField<Post> mPost = new ObservableField<>(); //帖子详情
    public ObservableBoolean showVideoLoading = new ObservableBoolean(); //视频加载中显示
    /**
     * Playback position seen at the previous poll. The handler compares it with the current
     * position to decide whether to show the loading indicator.
     */
    private int mLastPosition;
    /**
     * 0 means the author intro, n means steps.get(n - 1), and -1 means no phase yet, which forces
     * the next poll to refresh the panel.
     */
    public ObservableInt mCurrentPhase = new ObservableInt(); //视频的当前阶段位置
    public ObservableField<VideoStep> videoStep = new ObservableField<>(); // 当前步骤数据
    public ObservableField<String> commentPrefix = new ObservableField<>();
    public ObservableField<String> commentContent = new ObservableField<>();
    public ObservableBoolean commentSending = new ObservableBoolean();
    //---------------datas------------------------------------//
    //---------------network------------------------------------------//
    private int mPage = 1;
    private PostService mPostService = RetrofitFactory.create(PostService.class);
    private UserService mUserService = RetrofitFactory.create(UserService.class);
    //---------------network------------------------------------------//

    //评论输入框内容清空时同时清除回复前缀
    public TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text cancels a reply: the prefix is cleared and the tag is reset to 0, which
            // sendComment reads as a top-level comment. The null check covers text changes that
            // happen before setPost.
            if ("".equals(editable.toString())) {
                commentPrefix.set("");
                if (mBinding != null) {
                    mBinding.btnSendComment.setTag(0);
                }
            }
            // Every edit is mirrored into commentContent, because that value is what sendComment
            // posts.
            setCommentContent(editable.toString());
        }
    };

    //内容为空时按删除键取消回复
    public View.OnKeyListener onKeyListener = (view, keyCode, keyEvent) -> {
        if (keyCode == KeyEvent.KEYCODE_DEL && (commentContent.get() == null || commentContent.get().trim().length() == 0)) {
            commentPrefix.set("");
            mBinding.btnSendComment.setTag(0);
        }
        // Returning false lets the delete key still reach the input field after the reply is
        // cancelled.
        return false;
    };

    public VideoPlayViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
    }

    public void setCommentContent(String content) {
        L.e("setCommentContent    =======     " + content);
        commentContent.set(content);
    }

    /*加载帖子详情*/
    public void getPostDetailData(int postId) {
        // The result goes through setPost with the binding already stored, so this reloads a
        // different post into the same screen.
        showLoading();
        Observable<HttpResult<Post>> observable = mPostService.getVideoDetail(postId);
        observable.map(new BeautyFunc1<Post>(getActivityBaseViewBinding())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Post>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Post post) {
                        hideLoading();
                        setPost(post, mBinding);
                    }
                });
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    //加载帖子数据
    public void setPost(Post post, ActivityVideoPlayBinding binding) {
        mBinding = binding;
        hideLoading();
        this.mPost.set(post);
        if (post == null || post.getVideos() == null || post.getVideos().size() == 0 || post.getVideos().get(0) == null) {
            SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "加载数据失败，请稍后重试");
            return;
        }
        // Comments reload from page 1, and playback of the first video starts while the adapters
        // fill.
        loadComments(false);
        videoPlay(post.getVideos().get(0).getVideo_url());
        adapter.replaceData(post.getVideos().get(0).getSteps(), post.getAuthor());
        productAdapter.replaceData(post.getVideos().get(0).getProducts(), this);
        likeAdapter.replaceData(post.getRecommended_posts());
        mBinding.itemStepMaster.setUser(post.getAuthor());
        // At this point videoStep still holds the previous post's step, or null on the first load.
        // The normal card stays hidden until the handler picks a step.
        mBinding.itemStepNormal.setVideoStepBean(videoStep.get());
        mBinding.itemStepMaster.tvStepVideoEye.setSelected(true);
        mBinding.itemStepNormal.llStepVideoItem.setVisibility(View.GONE);
        // A video loaded in place starts over: -1 is no phase, so the next check shows its step.
        mCurrentPhase.set(-1);
        // The like count comes from the server, and praising is enabled again for each loaded
        // post.
        likesCount = post.getLikes_count();
        isCanPraise = true;
        mBinding.tvVideoDetailZanText.setText(likesCount + "");
        mBinding.executePendingBindings();
        // Both lists share this listener, and onItemClick tells them apart by view id.
        mBinding.lvStepDesc1.setOnItemClickListener(this);
        mBinding.lvVideoComment.setOnItemClickListener(this);
        mBinding.itemStepMaster.llStepMaster.setOnClickListener(view -> toMasterPage());
        //上拉加载更多评论
        mBinding.ptrsvVideoDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadComments(true);
            }
        });

        // Tapping the post already shown only shows a notice. Any other post is fetched and
        // replaces this screen's content through setPost, and the header title changes at once,
        // before the fetch returns.
        mBinding.mgvRecommend.setOnItemClickListener((parent, view, position, id) -> {
            Post p = likeAdapter.getPosts().get(position);
            if (mPost.get().getId() == p.getId()) {
                SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "当前正在播放该视频!");
            } else {
                getPostDetailData(p.getId());
                getActivityBaseViewBinding().baseTitle.setHeaderTitle(p.getTitle());
            }
        });
    }

    /**
     * 加载评论
     *
     * @param isLoadMore
     */
    public void loadComments(boolean isLoadMore) {
        // A fresh load sets the page to 1. Two pull-ups after it request pages 2 and then 3.
        if (isLoadMore) {
            mPage += 1;
        } else {
            mPage = 1;
        }
        Observable<HttpResult<Comments>> postComments = mPostService.getPostComments(mPost.get().getId() + "", mPage);
        mLoadCommentSubscribe = postComments.map(new BeautyFunc1<Comments>(getActivityBaseViewBinding(), null, false))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Comments>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Comments comments) {
                        L.e(comments.toString());
                        // Load-more appends, ends the refresh animation, and disables pulling once
                        // the server reports no more pages. A fresh load replaces the list and
                        // turns pull-up back on, unless the step list is expanded full-screen.
                        if (isLoadMore) {
                            commentAdapter.addData(comments.getComments(), VideoPlayViewModel.this);
                            mBinding.ptrsvVideoDetail.onRefreshComplete();
                            if (!comments.getHas_more_pages()) {
                                mBinding.ptrsvVideoDetail.setMode(PullToRefreshBase.Mode.DISABLED);
                            }
                        } else {
                            commentAdapter.replaceData(comments.getComments(), VideoPlayViewModel.this);
                            mBinding.ptrsvVideoDetail.setMode(isStepDescExpanded.get() ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.PULL_FROM_END);
                        }
                    }
                });

    }

    /**************************视频播放*******************************************/
    private HashMap<Integer, Integer> lastVideoPosition;

    @Override
    public void onActivityDestroy() {
        unSubscribe(mCancelCollectSubscribe, mCollectPostSubscribe, mLoadCommentSubscribe, mSendCommentSubscription);
    }

    @Override
    public void onActivityResume() {
        // Playback is restored whenever a pause released the player, from the position saved for
        // the current post.
        if (lastVideoPosition != null) {
            try {
                showVideoLoading.set(true);
                // The pause released the player, so the source is set and prepared again from the
                // current post's first video URL.
                mBinding.vvVideo.setDataSource(Uri.parse(mPost.get().getVideos().get(0).getVideo_url()).toString());
                mBinding.vvVideo.prepareAsync(mediaPlayer -> {
                    showVideoLoading.set(false);
                    mBinding.vvVideo.setVisibility(View.VISIBLE);
                    mBinding.vvVideo.start();
                    // Seeks after starting, to the position stored under the current post id. For
                    // example, a pause at 42000 ms on post 7 stores {7: 42000}, and resume seeks
                    // to 42000.
                    mBinding.vvVideo.seekTo(lastVideoPosition.get(mPost.get().getId()));
                    mBinding.bmcBeautyController.showVideoPause.set(false);
                    // Polling restarts here only when the steps list is non-null.
                    if (mPost.get().getVideos().get(0).getSteps() != null) {
                        handler.sendEmptyMessage(CHECK_STEP_AND_BUFFERING);
                    }
                    mediaPlayer.setOnCompletionListener(player -> onVideoComplete());
                    mediaPlayer.setOnBufferingUpdateListener((player, i) -> mBinding.bmcBeautyController.setBufferedProgress(i)
                    );
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onActivityResume();
    }

    @Override
    public void onActivityPause() {
        if (lastVideoPosition == null) {
            lastVideoPosition = new HashMap<>();
        }
        // The position is saved before reset and release, while the player still has one. Polling
        // and controller updates stop first, so nothing reads the released player.
        lastVideoPosition.put(mPost.get().getId(), mBinding.vvVideo.getCurrentPosition());
        handler.removeMessages(CHECK_STEP_AND_BUFFERING);
        mBinding.bmcBeautyController.stopUpdatePosition();
        mBinding.vvVideo.reset();
        mBinding.vvVideo.release();
        super.onActivityPause();
    }

    /**
     * Wires the controller to this view model so its callbacks below drive the video view. The
     * loading overlay stays visible until prepare completes. After that, playback starts, the
     * screen stays on, step polling begins, and buffering and completion listeners are attached.
     */
    public void videoPlay(String url) {
        try {
            mBinding.bmcBeautyController.setVideoPlayController(this);
            mBinding.vvVideo.setMediaController(mBinding.bmcBeautyController);
            mBinding.vvVideo.setDataSource(mBinding.vvVideo.getContext(), Uri.parse(url));
            showVideoLoading.set(true);
            mBinding.vvVideo.setScalableType(ScalableType.FIT_XY);
            mBinding.vvVideo.prepareAsync(mediaPlayer -> {
                showVideoLoading.set(false);
                mBinding.vvVideo.start();
                mBinding.vvVideo.setKeepScreenOn(true);
                handler.sendEmptyMessage(CHECK_STEP_AND_BUFFERING);
                mediaPlayer.setOnBufferingUpdateListener((player, i) -> {
                    L.i("---------------%   " + i);
                    mBinding.bmcBeautyController.setBufferedProgress(i)
                    ;
                });
                mediaPlayer.setOnCompletionListener(player -> onVideoComplete());
            });
            // The loading overlay and the controller are raised so they draw above the video view.
            mBinding.llVideoLoading.bringToFront();
            mBinding.bmcBeautyController.bringToFront();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On completion the video rewinds to 0 and pauses, the controller shows its paused state, and
     * the video view is hidden. start() makes it visible again.
     */
    private void onVideoComplete() {
        mBinding.vvVideo.pause();
        mBinding.vvVideo.seekTo(0);
        mBinding.bmcBeautyController.showVideoPause.set(true);
        mBinding.bmcBeautyController.setCurrentPosition(0);
        showVideoLoading.set(false);
        mBinding.vvVideo.setVisibility(View.INVISIBLE);
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the view model, and
     * every poll runs its view updates on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHECK_STEP_AND_BUFFERING:
                    // Each tick maps the current position to a phase. Only when the phase changes
                    // does it update the highlighted step and swap between the author card (phase
                    // 0) and the step card for steps.get(phase - 1). The step card gets a new
                    // product adapter holding that step's products.
                    int newPhase = calculatePhase(mBinding.vvVideo.getCurrentPosition(), mPost.get().getVideos().get(0).getSteps());
                    L.d("当前step------>   " + newPhase);
                    if (mCurrentPhase.get() != newPhase) {
                        mCurrentPhase.set(newPhase);
                        adapter.setSelectedItem(mCurrentPhase.get());
                        L.e(mBinding.vvVideo.getCurrentPosition() + "  -----------------------  ");
                        if (mCurrentPhase.get() == 0) {
                            //第一位为作者讲解----------
                            mBinding.itemStepMaster.llStepMaster.setVisibility(View.VISIBLE);
                            mBinding.itemStepNormal.llStepVideoItem.setVisibility(View.GONE);
                            //----------------------------------------
                        } else {
                            //正常video---------------------------------
                            videoStep.set(mPost.get().getVideos().get(0).getSteps().get(mCurrentPhase.get() - 1));
                            mBinding.itemStepNormal.setVideoStepBean(videoStep.get());
                            StepUsedProductAdapter adapter = new StepUsedProductAdapter();
                            mBinding.itemStepNormal.lvStepUsedProduct.setAdapter(adapter);
                            adapter.replaceData(videoStep.get().getProducts());
                            mBinding.itemStepMaster.llStepMaster.setVisibility(View.GONE);
                            mBinding.itemStepNormal.llStepVideoItem.setVisibility(View.VISIBLE);
                            mBinding.itemStepNormal.vStepVideoDivider.setBackgroundResource(android.R.color.transparent);
                            mBinding.itemStepNormal.tvStepVideoEye.setSelected(true);
                        }
                        //--------------------------------------
                    }
                    // While playing, the loop reposts itself every 500 ms. Once playback stops it
                    // ends, and start() or a resume restarts it.
                    if (mBinding.vvVideo.isPlaying()) {
                        int currentPosition = mBinding.vvVideo.getCurrentPosition();
                        // Loading shows when the two positions have the same remainder mod 300,
                        // for example 1200 and 1500 (both 0). With 1200 and 1700 (0 and 200) it is
                        // hidden.
                        showVideoLoading.set(mLastPosition % 300 == currentPosition % 300);
                        mLastPosition = currentPosition;
                        sendEmptyMessageDelayed(CHECK_STEP_AND_BUFFERING, 500);
                    }
                    break;
            }
        }
    };

    /**
     * Start times are in seconds and are compared as ms. The result is 0 before the first step or
     * when there are no steps, i + 1 inside step i's span, and size() at or after the last start.
     * With starts 5, 20 and 40 s, 3000 ms gives 0, 5000 gives 1, 25000 gives 2 and 40000 gives 3.
     */
    private static int calculatePhase(int currentMS, List<VideoStep> videoSteps) {

        if (videoSteps == null || videoSteps.size() == 0) {
            return 0;
        } else if (currentMS < videoSteps.get(0).getStart_time() * 1000) {
            //前进了小于第一个步骤的播放时间.---------------------------------------------
            return 0;
        } else if (currentMS >= videoSteps.get(0).getStart_time() * 1000 && currentMS < videoSteps.get(videoSteps.size() - 1).getStart_time() * 1000) {
            //快进时间大于等于第一个步骤时间而小于最后一个步骤时间.----------------------------------
            for (int i = 0; i < videoSteps.size() - 1; i++) {
                if (currentMS >= videoSteps.get(i).getStart_time() * 1000 && currentMS < videoSteps.get(i + 1).getStart_time() * 1000) {
                    return i + 1;
                }
            }
            // Reached only when the start times are not in ascending order, so no interval
            // matches.
            return 0;
        }
        // 快进时间已超过总步骤该展示的进度---------------------------------------------
        return videoSteps.size();
    }

    /**
     * Flips the full-screen state of the step list from its previous value and updates both
     * arrows. onActivityBackPressed also calls this with null to collapse the list.
     */
    public void onVideoStepFoldClick(View view) {
        L.e("onVideoStepFoldClick..........");
        boolean expanded = isStepDescExpanded.get();
        isStepDescExpanded.set(!expanded);
        mBinding.ivStepFoldArrow1.setSelected(!expanded);
        mBinding.ivStepFoldArrow.setSelected(!expanded);
        mBinding.tvStepExpandedBack.bringToFront();
        // Collapsing shows the header again, re-enables pull-up, and gives the scroll view weight
        // 1 with height 0 so it fills the space left.
        if (expanded) {
            //退出全屏
            getActivityBaseViewBinding().baseTitle.showHeader();
            mBinding.ptrsvVideoDetail.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            scrollParams.weight = 1;
            mBinding.ptrsvVideoDetail.setLayoutParams(scrollParams);
        } else {
            //全屏展开
            LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getScreenWidth(PageManager.getCurrentActivity()));
            mBinding.ptrsvVideoDetail.setLayoutParams(scrollParams);
            getActivityBaseViewBinding().baseTitle.hideHeader();
            mBinding.ptrsvVideoDetail.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        adapter.expandStepListView();
    }

    /**
     * Tracks only the arrow's selected state. It flips together with productAdapter.expandProduct.
     */
    private boolean isProductExpanded;

    /*展开/收起使用产品*/
    public void onVideoProductFoldClick(View view) {
        L.e("onVideoProductFoldClick..........");
        isProductExpanded = !isProductExpanded;
        productAdapter.expandProduct();
        view.setSelected(isProductExpanded);
    }

    public void onBackInVideoClick(View view) {
        L.e("onBackInVideoClick");
        PageManager.getCurrentActivity().finish();
    }

    public void onSendComment(View view) {
        L.e("onSendComment");
        sendComment();
    }

    public void onCollectClick(View v) {
        L.e("onCollectClick");
        // The post's has_favorited flag decides whether to add or remove the favorite. Users who
        // are not logged in go to the login screen.
        if (UIUtils.isLogin()) {
            if (mPost.get().isHas_favorited()) {
                cancelCollectPost();
            } else {
                collectPost();
            }
        } else {
            ActivitySwitchUtil.switchActivity(LoginActivity.class);
        }
    }

    public void addProductClick(View view) {
        // The tapped icon's tag must be a Product. The view is cast to ImageView so its selected
        // state can reflect the makeup-box flag.
        if (view.getTag() instanceof Product) {
            Product product = (Product) view.getTag();
            if (UIUtils.isLogin()) {
                if (product.isHas_favorited()) {
                    cancelProduct(product, (ImageView) view);
                } else {
                    addProduct(product, (ImageView) view);
                }
            } else {
                ActivitySwitchUtil.switchActivity(LoginActivity.class);
            }
        }
    }

    /**
     * Loading shows until the response arrives. On success both the icon and the product flag are
     * cleared, so the next tap adds the product again.
     */
    private void cancelProduct(Product product, ImageView view) {
        showLoading();
        Observable<HttpResult<Object>> observable = mUserService.delMakeupBox(UIUtils.getUserId(), product.getId());
        observable.map(new BeautyFunc1<>(getActivityBaseViewBinding(), "删除成功")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        view.setSelected(false);
                        product.setHas_favorited(false);
                    }
                });
    }

    /**
     * The mirror of cancelProduct: on success the icon is selected and the product flag is set.
     */
    private void addProduct(Product product, ImageView view) {
        showLoading();
        Observable<HttpResult<Object>> observable = mUserService.addMakeupBox(UIUtils.getUserId(), product.getId());
        observable.map(new BeautyFunc1<>(getActivityBaseViewBinding(), "添加成功")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        view.setSelected(true);
                        product.setHas_favorited(true);
                    }
                });
    }

    /**
     * On success the favorite view and the post flag both change, so the next onCollectClick takes
     * the other branch.
     */
    private void cancelCollectPost() {
        Observable<HttpResult<Object>> cancelCollectPost = mPostService.cancelCollectPost(UIUtils.getUserId(), mPost.get().getId());
        mCancelCollectSubscribe = cancelCollectPost.map(new BeautyFunc1<>(getActivityBaseViewBinding(), "取消收藏成功")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        mBinding.tvFavourite.setSelected(false);
                        mPost.get().setHas_favorited(false);
                    }
                });
    }

    private void collectPost() {
        Observable<HttpResult<Object>> collectPost = mPostService.collectPost(UIUtils.getUserId(), mPost.get().getId());
        mCollectPostSubscribe = collectPost.map(new BeautyFunc1<>(getActivityBaseViewBinding(), "收藏成功")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        mBinding.tvFavourite.setSelected(true);
                        mPost.get().setHas_favorited(true);
                    }
                });
    }

    /**
     * Builds the share page link from the post id, with null content replaced by an empty string.
     * When sharing completes, the platform name and post id are reported through a new
     * AppViewModel.
     */
    public void onShareClick(View v) {
        L.e("onShareClick");
        ShareDialog p = new ShareDialog(PageManager.getCurrentActivity(), v);
        String title = mPost.get().getTitle();
        String image_url = mPost.get().getCover().getImage_url();
        String url = "http://m.app.example/v1/posts/" + mPost.get().getId() + ".html";
        String content = mPost.get().getContent();
        if (content == null) {
            content = "";
        }
        p.showShare(title, url, content, image_url, url, "示例应用");
        p.setOnCompleteListener(platformName -> new AppViewModel(getActivityBaseViewBinding()).sharePosts(mPost.get().getId(), platformName));
    }

    //发送评论
    private void sendComment() {
        commentSending.set(true);
        Object tag = mBinding.btnSendComment.getTag();
        int parent_comment_id = 0;
        if (tag instanceof Integer) {
            parent_comment_id = (int) tag;
        }

        Observable<HttpResult<CommentBody>> observable = mPostService.addComment(mPost.get().getId(), commentContent.get(), parent_comment_id, new HashMap<>(), new HashMap<>());
        mSendCommentSubscription = observable.map(new BeautyFunc1<CommentBody>(getActivityBaseViewBinding(), "评论成功")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<CommentBody>(getActivityBaseViewBinding()) {
                    @Override
                    public void onError(Throwable e) {
                        commentSending.set(false);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CommentBody commentBody) {
                        commentSending.set(false);
                        L.e(commentBody.toString());
                        // On success the input value is cleared and the returned comment is added
                        // to the list without reloading.
                        commentContent.set("");
                        commentAdapter.addSingleData(commentBody.getComment());
                    }
                });

    }


    //-----------------ControllerCallback------------------------//
    @Override
    public void fastForward() {
        mBinding.vvVideo.touchMoveFastForward();
    }

    @Override
    public void rew() {
        mBinding.vvVideo.touchMoveRew();
    }

    @Override
    public void pause() {
        // Pausing stops polling so the loading indicator is not shown for a position that no
        // longer moves.
        showVideoLoading.set(false);
        handler.removeMessages(CHECK_STEP_AND_BUFFERING);
        mBinding.vvVideo.pause();
    }

    @Override
    public boolean isPlaying() {
        return mBinding.vvVideo.isPlaying();
    }

    @Override
    public boolean isInPlaybackState() {
        // Always reports true to the controller, whatever the player's state.
        return true;
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 when no MediaPlayer exists. getDuration does the same.
        return mBinding.vvVideo.getMediaPlayer() == null ? 0 : mBinding.vvVideo.getCurrentPosition();
    }

    @Override
    public void start() {
        // Restarts the polling loop that stopped on pause, and shows the view that onVideoComplete
        // hid.
        handler.sendEmptyMessage(CHECK_STEP_AND_BUFFERING);
        mBinding.vvVideo.setVisibility(View.VISIBLE);
        mBinding.vvVideo.start();
    }

    @Override
    public int getDuration() {
        return mBinding.vvVideo.getMediaPlayer() == null ? 0 : mBinding.vvVideo.getDuration();

    }

    //------------点赞---------------
    public void onFlavorClick(View v) {
        L.e("onFlavorClick...");
        // The animation and the selected state appear on every tap. A request is sent while
        // isCanPraise is true, and that flag turns false only on a successful response.
        v.setSelected(true);
        mBinding.flFavor.addFavors();
        if (isCanPraise) {
            praisePost(mPost.get().getId());
        }

    }

    public void praisePost(int postId) {
        Observable<HttpResult<Object>> observable = mPostService.praisePostDetail(postId);
        observable.map(new BeautyFunc1<Object>(getActivityBaseViewBinding())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        // The shown count is increased locally by one. Praising is then disabled
                        // until another post is loaded.
                        likesCount = likesCount + 1;
                        mBinding.tvVideoDetailZanText.setText(String.valueOf(likesCount));
                        isCanPraise = false;
                    }
                });
    }

    /**
     * Local copy of the post's like count, reset by setPost and increased after each successful
     * praise.
     */
    private int likesCount = 0;
    private boolean isCanPraise = true;

    //-------------------------------------------------------------//
    @Override
    public void onActivityBackPressed() {
        // Back first collapses an expanded step list. Only otherwise does it close the screen.
        if (isStepDescExpanded.get()) {
            onVideoStepFoldClick(null);
        } else {
            PageManager.getCurrentActivity().finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_video_comment:
                commentItemClick(view, position);
                break;
            case R.id.lv_step_desc1:
                stepDescItemClick(view, position);
                break;
        }
    }

    private void commentItemClick(View view, int position) {
        // The item's tag holds its row binding. The comment's author nickname becomes the "@"
        // prefix, and the comment id is stored on the send button as the reply target.
        Object tag = view.getTag();
        if (tag instanceof ItemVideoDetailCommentBinding) {
            ItemVideoDetailCommentBinding binding2 = (ItemVideoDetailCommentBinding) tag;
            Comment comment = binding2.getComment();
            commentPrefix.set(comment == null ? "" : "@" + comment.getAuthor().getNickname());
            mBinding.btnSendComment.setTag(comment.getId());
        }
    }

    private void stepDescItemClick(View view, int position) {
        L.e("onStepDescItemClick...");
        // Row 0 is the author entry. The other rows carry their step start time in seconds as the
        // tag, and a tag of 20 seeks to 21000 ms.
        if (position == 0) {
            //第一项跳转到作者主页.-------------------------------------
            toMasterPage();
        } else {
            Object tag = view.getTag();
            if (tag instanceof Integer) {
                int startTime = (int) tag;
                mBinding.vvVideo.seekTo(startTime * 1000 + 1000);
            }
        }
    }

    private void toMasterPage() {
        // The author is passed as a Serializable under the key "user".
        Bundle bundle = new Bundle();
        //查看该用户的主页
        bundle.putSerializable("user", mPost.get().getAuthor());
        ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
    }

    /**
     * Binding adapter for the "setSelected" attribute on any TextView. It only applies the
     * selected state.
     */
    @BindingAdapter("setSelected")
    public static void setCollectSelected(TextView tv, boolean isSelected) {
        L.e("isSelected set ");
        tv.setSelected(isSelected);
    }

    public void delCommentClick(View v) {
        // The tag must hold the Comment. Deletion runs only from the confirm button.
        final Comment comment = (Comment) v.getTag();
        BeautyDialog beautyDialog = new BeautyDialog(v.getContext()).builder();
        beautyDialog.setTitle("确定删除?")
                .setNegativeButton("算了", v1 -> beautyDialog.dismiss())
                .setPositiveButton("确定", v1 -> {
                    delComment(comment);
                }).show();


    }

    /**
     * On success the comment is removed from the adapter locally instead of reloading the list.
     */
    private void delComment(Comment comment) {
        showLoading();
        Observable<HttpResult<Object>> observable = mPostService.delComment(mPost.get().getId(), comment.getId());
        observable.map(new BeautyFunc1<Object>(getActivityBaseViewBinding(), "删除成功")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        commentAdapter.delSingleData(comment);
                    }
                });
    }

}
