/*
 * Binds the video-play screen's layout to a VideoPlayViewModel. The constructor resolves 41 slots
 * from the inflated tree: views, plus the two included step layouts. executeBindings then pushes
 * the model's listeners, adapters, texts and visibilities onto those views. Change tracking runs
 * through mDirtyFlags: setVideoPlayVM and the onChange handlers each OR in one low bit,
 * invalidateAll sets 0x800, and executeBindings snapshots and clears the flags under the object
 * lock before running only the blocks whose masks intersect them. During binding it registers
 * observers on the model's observable fields and on the post and its first video, so later changes
 * come back in through onFieldChange. The static inflate and bind factories create instances, and
 * the nested click-listener classes forward clicks to the model.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.home.VideoPlayViewModel;

/**
 * The base class decides when executeBindings runs after requestRebind; this class supplies which
 * views change for which dirty bits and how.
 */
public class ActivityVideoPlayBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 41 slots, and mapBindings fills every one of them.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(41);
        // Slot 6, the FrameLayout kept as mboundView6, hosts two included layouts whose bindings
        // land in slots 25 and 26. The name, slot and layout arrays are parallel and must stay in
        // the same order.
        sIncludes.setIncludes(6, 
            new String[] {"item_video_step_master", "item_video_step_normal"},
            new int[] {25, 26},
            new int[] {R.layout.item_video_step_master, R.layout.item_video_step_normal});
        // Views located by resource id rather than by a binding tag go into slots 27 to 40. None
        // of them receives a bound value in executeBindings, and the constructor does not clear
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ptrsv_video_detail, 27);
        sViewsWithIds.put(R.id.ll_fragment_video_play_container, 28);
        sViewsWithIds.put(R.id.rl_video_play_container, 29);
        sViewsWithIds.put(R.id.vv_video, 30);
        sViewsWithIds.put(R.id.fl_favor, 31);
        sViewsWithIds.put(R.id.rl_controller_container, 32);
        sViewsWithIds.put(R.id.bmc_beauty_controller, 33);
        sViewsWithIds.put(R.id.rl_zan_container, 34);
        sViewsWithIds.put(R.id.rl_zan_icon, 35);
        sViewsWithIds.put(R.id.tv_video_detail_zan_text, 36);
        sViewsWithIds.put(R.id.tv_show_makeup, 37);
        sViewsWithIds.put(R.id.ll_goods_container, 38);
        sViewsWithIds.put(R.id.cl_comment_container, 39);
        sViewsWithIds.put(R.id.rl_btn_send_container, 40);
    }
    // views
    public final com.velnovo.beauty.ui.view.scalableVideoView.BeautyMediaController bmcBeautyController;
    @NonNull
    public final android.widget.Button btnSendComment;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout clCommentContainer;
    @NonNull
    public final android.widget.EditText etPubCommentContent;
    @NonNull
    public final com.velnovo.beauty.ui.view.flavorLayout.FavorLayout flFavor;
    /**
     * Binding of the included master-step layout. This binding's invalidateAll also invalidates
     * it, and every executeBindings pass ends by flushing its pending bindings.
     */
    @NonNull
    public final com.velnovo.beauty.ui.databinding.ItemVideoStepMasterBinding itemStepMaster;
    @NonNull
    public final com.velnovo.beauty.ui.databinding.ItemVideoStepNormalBinding itemStepNormal;
    @NonNull
    public final android.widget.ImageView ivLogoBackground;
    @NonNull
    public final android.widget.ImageView ivStepFoldArrow;
    @NonNull
    public final android.widget.ImageView ivStepFoldArrow1;
    @NonNull
    public final android.widget.ImageView ivUseProductExpand;
    @NonNull
    public final android.widget.ImageView ivVideoDetailZan;
    @NonNull
    public final android.widget.LinearLayout llFragmentVideoPlayContainer;
    @NonNull
    public final android.widget.LinearLayout llGoodsContainer;
    @NonNull
    public final android.widget.LinearLayout llPubCommentContainer;
    @NonNull
    public final android.widget.LinearLayout llVideoLoading;
    @NonNull
    public final android.widget.LinearLayout llVideoPlayFooterContainer;
    @NonNull
    public final android.widget.ListView lvStepDesc1;
    @NonNull
    public final com.velnovo.beauty.ui.view.BeautyListView lvUsedProduct;
    @NonNull
    public final com.velnovo.beauty.ui.view.BeautyListView lvVideoComment;
    /**
     * Root LinearLayout in slot 0. It is held so its binding tag can be cleared; no value is bound
     * to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * FrameLayout in slot 6 that contains the two included step layouts.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    public final com.velnovo.beauty.ui.view.BeautyGridView mgvRecommend;
    @NonNull
    public final android.widget.ProgressBar pbSendComment;
    @NonNull
    public final com.handmark.pulltorefresh.library.PullToRefreshScrollView ptrsvVideoDetail;
    @NonNull
    public final android.widget.RelativeLayout rlBtnSendContainer;
    @NonNull
    public final android.widget.RelativeLayout rlControllerContainer;
    @NonNull
    public final android.widget.RelativeLayout rlStepContainer;
    @NonNull
    public final android.widget.RelativeLayout rlVideoPlayContainer;
    @NonNull
    public final android.widget.RelativeLayout rlVideoPlayProductContainer;
    @NonNull
    public final android.widget.LinearLayout rlZanContainer;
    @NonNull
    public final android.widget.RelativeLayout rlZanIcon;
    @NonNull
    public final android.widget.ScrollView svStepContainer;
    @NonNull
    public final android.widget.TextView tvCommentsCount;
    @NonNull
    public final android.widget.TextView tvFavourite;
    @NonNull
    public final android.widget.TextView tvForward;
    @NonNull
    public final android.widget.TextView tvPubCommentAtPrompt;
    @NonNull
    public final android.widget.TextView tvShowMakeup;
    @NonNull
    public final android.widget.TextView tvStepExpandedBack;
    @NonNull
    public final android.widget.TextView tvVideoDetailZanText;
    @NonNull
    public final com.velnovo.beauty.ui.view.scalableVideoView.ScalableVideoView vvVideo;
    // variables
    @Nullable
    private VideoPlayViewModel mVideoPlayVM;
    /**
     * The watcher last added to etPubCommentContent. The next rebind needs it to remove that
     * watcher before adding the model's current one; without it, each model swap would leave
     * another watcher on the field.
     */
    private android.text.TextWatcher mOldVideoPlayVMTextWatcher;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x800 before
     * any binding runs. Bits 0x1 to 0x400 are one per observer slot, with slot n mapping to 1 << n
     * (slot 3 is 0x8, slot 10 is 0x400).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl5 mStepFoldClickListener;
    /**
     * The listener wrappers are created lazily on the first bind with a non-null model and reused
     * afterwards. A rebind only retargets them at the current model through setValue.
     */
    private OnClickListenerImpl1 mCollectClickListener;
    private OnClickListenerImpl2 mFlavorClickListener;
    private OnClickListenerImpl3 mSendCommentClickListener;
    private OnClickListenerImpl4 mBackClickListener;
    private OnClickListenerImpl6 mProductFoldClickListener;
    private OnClickListenerImpl mShareClickListener;

    public ActivityVideoPlayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 11 reserves observer slots for local field ids 0 to 10, which are exactly the
        // cases handled in onFieldChange.
        super(bindingComponent, root, 11);
        // mapBindings walks the tree once. Tagged bound views land in slots 0 to 24, the included
        // bindings in 25 and 26, and the views found through sViewsWithIds in 27 to 40.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.bmcBeautyController = (com.velnovo.beauty.ui.view.scalableVideoView.BeautyMediaController) bindings[33];
        this.btnSendComment = (android.widget.Button) bindings[23];
        // Each view that carries a binding tag has it cleared here, so the layout's tag no longer
        // sits on the view once it has been mapped into its slot.
        this.btnSendComment.setTag(null);
        this.clCommentContainer = (android.support.design.widget.CoordinatorLayout) bindings[39];
        this.etPubCommentContent = (android.widget.EditText) bindings[22];
        this.etPubCommentContent.setTag(null);
        this.flFavor = (com.velnovo.beauty.ui.view.flavorLayout.FavorLayout) bindings[31];
        // Slots 25 and 26 hold binding objects for the included layouts rather than Views, hence
        // the binding-type casts.
        this.itemStepMaster = (com.velnovo.beauty.ui.databinding.ItemVideoStepMasterBinding) bindings[25];
        this.itemStepNormal = (com.velnovo.beauty.ui.databinding.ItemVideoStepNormalBinding) bindings[26];
        this.ivLogoBackground = (android.widget.ImageView) bindings[1];
        this.ivLogoBackground.setTag(null);
        this.ivStepFoldArrow = (android.widget.ImageView) bindings[7];
        this.ivStepFoldArrow.setTag(null);
        this.ivStepFoldArrow1 = (android.widget.ImageView) bindings[19];
        this.ivStepFoldArrow1.setTag(null);
        this.ivUseProductExpand = (android.widget.ImageView) bindings[12];
        this.ivUseProductExpand.setTag(null);
        this.ivVideoDetailZan = (android.widget.ImageView) bindings[4];
        this.ivVideoDetailZan.setTag(null);
        this.llFragmentVideoPlayContainer = (android.widget.LinearLayout) bindings[28];
        this.llGoodsContainer = (android.widget.LinearLayout) bindings[38];
        this.llPubCommentContainer = (android.widget.LinearLayout) bindings[20];
        this.llPubCommentContainer.setTag(null);
        this.llVideoLoading = (android.widget.LinearLayout) bindings[2];
        this.llVideoLoading.setTag(null);
        this.llVideoPlayFooterContainer = (android.widget.LinearLayout) bindings[13];
        this.llVideoPlayFooterContainer.setTag(null);
        this.lvStepDesc1 = (android.widget.ListView) bindings[18];
        this.lvStepDesc1.setTag(null);
        this.lvUsedProduct = (com.velnovo.beauty.ui.view.BeautyListView) bindings[11];
        this.lvUsedProduct.setTag(null);
        this.lvVideoComment = (com.velnovo.beauty.ui.view.BeautyListView) bindings[16];
        this.lvVideoComment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mgvRecommend = (com.velnovo.beauty.ui.view.BeautyGridView) bindings[14];
        this.mgvRecommend.setTag(null);
        this.pbSendComment = (android.widget.ProgressBar) bindings[24];
        this.pbSendComment.setTag(null);
        this.ptrsvVideoDetail = (com.handmark.pulltorefresh.library.PullToRefreshScrollView) bindings[27];
        this.rlBtnSendContainer = (android.widget.RelativeLayout) bindings[40];
        this.rlControllerContainer = (android.widget.RelativeLayout) bindings[32];
        this.rlStepContainer = (android.widget.RelativeLayout) bindings[17];
        this.rlStepContainer.setTag(null);
        this.rlVideoPlayContainer = (android.widget.RelativeLayout) bindings[29];
        this.rlVideoPlayProductContainer = (android.widget.RelativeLayout) bindings[10];
        this.rlVideoPlayProductContainer.setTag(null);
        this.rlZanContainer = (android.widget.LinearLayout) bindings[34];
        this.rlZanIcon = (android.widget.RelativeLayout) bindings[35];
        this.svStepContainer = (android.widget.ScrollView) bindings[5];
        this.svStepContainer.setTag(null);
        this.tvCommentsCount = (android.widget.TextView) bindings[15];
        this.tvCommentsCount.setTag(null);
        this.tvFavourite = (android.widget.TextView) bindings[8];
        this.tvFavourite.setTag(null);
        this.tvForward = (android.widget.TextView) bindings[9];
        this.tvForward.setTag(null);
        this.tvPubCommentAtPrompt = (android.widget.TextView) bindings[21];
        this.tvPubCommentAtPrompt.setTag(null);
        this.tvShowMakeup = (android.widget.TextView) bindings[37];
        this.tvStepExpandedBack = (android.widget.TextView) bindings[3];
        this.tvStepExpandedBack.setTag(null);
        this.tvVideoDetailZanText = (android.widget.TextView) bindings[36];
        this.vvVideo = (com.velnovo.beauty.ui.view.scalableVideoView.ScalableVideoView) bindings[30];
        // Attaches this binding to the root view so the root can later be matched back to it.
        setRootTag(root);
        // Queues the first full bind; until it runs, the views show only what the layout itself
        // declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The assignment drops any pending low bits. That is harmless, because 0x800 alone is in
        // every mask that reads the model.
        synchronized(this) {
                // bit 11 is part of every binding mask and forces a full rebind
                mDirtyFlags = 0x800L;
        }
        // The included bindings keep their own flags, so each is invalidated separately. Their
        // views refresh when executeBindings calls their executePendingBindings.
        itemStepMaster.invalidateAll();
        itemStepNormal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding or either included binding has work queued. The own flags
        // are read under the same lock that executeBindings and the change handlers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemStepMaster.hasPendingBindings()) {
            return true;
        }
        if (itemStepNormal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // 87 is the only variable id handled here; any other id returns false, which tells the
        // caller the value was not applied.
        switch(variableId) {
            case 87 :
                setVideoPlayVM((VideoPlayViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVideoPlayVM(@Nullable VideoPlayViewModel VideoPlayVM) {
        // Points observer slot 2 at the new model, so whole-object changes on it reach
        // onChangeVideoPlayVM.
        updateRegistration(2, VideoPlayVM);
        this.mVideoPlayVM = VideoPlayVM;
        synchronized(this) {
            // 0x4 is part of every mask that reads the model, so swapping the model refreshes
            // every bound attribute on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Announces the variable change under the same id 87 and then schedules the rebind that
        // applies it.
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Nullable
    public VideoPlayViewModel getVideoPlayVM() {
        return mVideoPlayVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentPrefix((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemStepNormal((com.velnovo.beauty.ui.databinding.ItemVideoStepNormalBinding) object, fieldId);
            case 2 :
                return onChangeVideoPlayVM((VideoPlayViewModel) object, fieldId);
            case 3 :
                return onChangeMPost((android.databinding.ObservableField<com.velnovo.beauty.bean.base.Post>) object, fieldId);
            case 4 :
                return onChangeItemStepMaster((com.velnovo.beauty.ui.databinding.ItemVideoStepMasterBinding) object, fieldId);
            case 5 :
                return onChangeShowVideoLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeCommentContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeCommentSending((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePost((com.velnovo.beauty.bean.base.Post) object, fieldId);
            case 9 :
                return onChangeIsStepDescExpanded((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVideos((com.velnovo.beauty.bean.base.Video) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows one pattern: only fieldId 0, the id for a whole-object change, sets
     * the slot's bit, and any other property id returns false and leaves the views alone. For
     * example, a commentPrefix change sets 0x1, which only the 0x805 block picks up, so only the
     * at-prompt text is rewritten.
     */
    private boolean onChangeCommentPrefix(android.databinding.ObservableField<java.lang.String> CommentPrefix, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x2 is in none of the block masks in executeBindings. The included normal-step layout
     * refreshes through the executePendingBindings call at the end of each pass.
     */
    private boolean onChangeItemStepNormal(com.velnovo.beauty.ui.databinding.ItemVideoStepNormalBinding ItemStepNormal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change on the model object sets the same bit as assigning a new model, so it has the same
     * full effect.
     */
    private boolean onChangeVideoPlayVM(VideoPlayViewModel VideoPlayVM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x8 marks the post holder and belongs to the 0xd0c, 0x90c and 0xf0c masks. Replacing the
     * post therefore reruns the step-arrow, background image, comment-count, favorite and
     * product-visibility bindings.
     */
    private boolean onChangeMPost(android.databinding.ObservableField<com.velnovo.beauty.bean.base.Post> MPost, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemStepMaster(com.velnovo.beauty.ui.databinding.ItemVideoStepMasterBinding ItemStepMaster, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x20 feeds only the 0x824 block, which shows or hides the video loading view.
     */
    private boolean onChangeShowVideoLoading(android.databinding.ObservableBoolean ShowVideoLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x40 feeds only the 0x844 block, which writes the model's comment text back into the edit
     * field.
     */
    private boolean onChangeCommentContent(android.databinding.ObservableField<java.lang.String> CommentContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x80 feeds only the 0x884 block, which sets the send button, the progress bar and whether
     * the edit field is enabled.
     */
    private boolean onChangeCommentSending(android.databinding.ObservableBoolean CommentSending, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x100 marks the Post object itself and sits in the same three masks as its holder bit 0x8.
     */
    private boolean onChangePost(com.velnovo.beauty.bean.base.Post Post, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x200 is in 0xa04 and 0xf0c, so expanding or collapsing the steps swaps the step panels and
     * re-evaluates whether the product container shows.
     */
    private boolean onChangeIsStepDescExpanded(android.databinding.ObservableBoolean IsStepDescExpanded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x400 marks the post's first video. It is in 0xd0c and 0xf0c but not in 0x90c, so a video
     * change leaves the comment count and favorite state untouched.
     */
    private boolean onChangeVideos(com.velnovo.beauty.bean.base.Video Videos, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A change that arrives while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each local starts at a default (false, 0 or null). A skipped block leaves its defaults
        // in place, but the view writes that would use them are guarded by the same or a narrower
        // mask and are skipped too.
        boolean videoPlayVMCommentSendingNot = false;
        int stepExpandedVisibility = 0;
        android.databinding.ObservableField<java.lang.String> videoPlayVMCommentPrefix = null;
        java.lang.String videoPlayViewModelCommentPrefix = null;
        java.util.List<com.velnovo.beauty.bean.base.Product> videoPlayVMMPostGetVideosGet0Products = null;
        android.view.View.OnKeyListener videoPlayViewModelOnKeyListener = null;
        java.util.List<com.velnovo.beauty.bean.base.VideoStep> videoPlayVMMPostGetVideosGet0Steps = null;
        java.util.List<com.velnovo.beauty.bean.base.Video> videoPlayVMMPostGetVideos = null;
        android.view.View.OnClickListener videoPlayVMOnShareClickAndroidViewViewOnClickListener = null;
        int stepCollapsedVisibility = 0;
        // The model is read once into a local, so every block in this pass works on the same
        // instance.
        VideoPlayViewModel videoPlayVM = mVideoPlayVM;
        android.databinding.ObservableField<com.velnovo.beauty.bean.base.Post> videoPlayVMMPost = null;
        int videoPlayVMMPostGetCommentsCount = 0;
        int pbSendCommentVisibility = 0;
        boolean videoPlayVMIsStepDescExpandedGet = false;
        android.view.View.OnClickListener videoPlayVMOnCollectClickAndroidViewViewOnClickListener = null;
        com.velnovo.beauty.ui.videoPlay.adapter.CommentAdapter videoPlayVMCommentAdapter = null;
        boolean videoPlayVMCommentSendingGet = false;
        android.view.View.OnClickListener videoPlayVMOnFlavorClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean videoPlayVMShowVideoLoading = null;
        int btnSendCommentVisibility = 0;
        int ivStepFoldArrowVisibility = 0;
        android.databinding.ObservableField<java.lang.String> videoPlayVMCommentContent = null;
        java.lang.String videoPlayVMCommentContentGet = null;
        android.view.View.OnClickListener videoPlayVMOnSendCommentAndroidViewViewOnClickListener = null;
        int videoPlayVMShowVideoLoadingGetVISIBLEGONE = 0;
        boolean videoPlayVMShowVideoLoadingGet = false;
        java.lang.String videoPlayVMMPostGetImageUrl = null;
        android.databinding.ObservableBoolean videoPlayVMCommentSending = null;
        com.velnovo.beauty.bean.base.Post videoPlayVMMPostGet = null;
        android.view.View.OnClickListener videoPlayVMOnBackInVideoClickAndroidViewViewOnClickListener = null;
        com.velnovo.beauty.ui.videoPlay.adapter.VideoStepAdapter videoPlayVMAdapter = null;
        int productsSize = 0;
        android.databinding.ObservableBoolean videoPlayVMIsStepDescExpanded = null;
        boolean videoPlayVMMPostGetHasFavorited = false;
        java.lang.String videoPlayVMMPostGetCommentsCountPeople = null;
        android.view.View.OnClickListener videoPlayVMOnVideoStepFoldClickAndroidViewViewOnClickListener = null;
        boolean productsEmpty = false;
        com.velnovo.beauty.ui.videoPlay.adapter.ProductAdapter videoPlayVMProductAdapter = null;
        android.view.View.OnClickListener videoPlayVMOnVideoProductFoldClickAndroidViewViewOnClickListener = null;
        int stepsSize = 0;
        com.velnovo.beauty.bean.base.Video videoPlayVMMPostGetVideosGet0 = null;
        com.velnovo.beauty.ui.videoPlay.adapter.ShouldLikeAdapter videoPlayVMLikeAdapter = null;
        android.text.TextWatcher videoPlayVMTextWatcher = null;
        int productContainerVisibility = 0;

        // 0xfed is the union of all block masks below and leaves out 0x2 and 0x10. A change only
        // inside an included layout therefore skips every block and goes straight to the child
        // flushes at the end.
        if ((dirtyFlags & 0xfedL) != 0) {
            // Runs on a model change, a commentPrefix change or a full rebind. Re-registering slot
            // 0 each time keeps the observer on the field the current model actually holds.
            if ((dirtyFlags & 0x805L) != 0) {
                    if (videoPlayVM != null) {
                        videoPlayVMCommentPrefix = videoPlayVM.commentPrefix;
                    }
                    updateRegistration(0, videoPlayVMCommentPrefix);
                    if (videoPlayVMCommentPrefix != null) {
                        videoPlayViewModelCommentPrefix = videoPlayVMCommentPrefix.get();
                    }
            }
            // Listeners, adapters, the key listener and the text watcher depend only on the model
            // instance, so they refresh only under 0x804. With a null model they all stay null,
            // and the writes below clear them from the views.
            if ((dirtyFlags & 0x804L) != 0 && videoPlayVM != null) {
                videoPlayViewModelOnKeyListener = videoPlayVM.onKeyListener;
                // Each setValue retargets the cached wrapper and returns it, because the model is
                // non-null here. The wrapper is reused across passes rather than allocated again.
                videoPlayVMOnShareClickAndroidViewViewOnClickListener = (((mShareClickListener == null) ? (mShareClickListener = new OnClickListenerImpl()) : mShareClickListener).setValue(videoPlayVM));
                videoPlayVMOnCollectClickAndroidViewViewOnClickListener = (((mCollectClickListener == null) ? (mCollectClickListener = new OnClickListenerImpl1()) : mCollectClickListener).setValue(videoPlayVM));
                videoPlayVMCommentAdapter = videoPlayVM.commentAdapter;
                videoPlayVMOnFlavorClickAndroidViewViewOnClickListener = (((mFlavorClickListener == null) ? (mFlavorClickListener = new OnClickListenerImpl2()) : mFlavorClickListener).setValue(videoPlayVM));
                videoPlayVMOnSendCommentAndroidViewViewOnClickListener = (((mSendCommentClickListener == null) ? (mSendCommentClickListener = new OnClickListenerImpl3()) : mSendCommentClickListener).setValue(videoPlayVM));
                videoPlayVMOnBackInVideoClickAndroidViewViewOnClickListener = (((mBackClickListener == null) ? (mBackClickListener = new OnClickListenerImpl4()) : mBackClickListener).setValue(videoPlayVM));
                videoPlayVMAdapter = videoPlayVM.adapter;
                videoPlayVMOnVideoStepFoldClickAndroidViewViewOnClickListener = (((mStepFoldClickListener == null) ? (mStepFoldClickListener = new OnClickListenerImpl5()) : mStepFoldClickListener).setValue(videoPlayVM));
                videoPlayVMProductAdapter = videoPlayVM.productAdapter;
                videoPlayVMOnVideoProductFoldClickAndroidViewViewOnClickListener = (((mProductFoldClickListener == null) ? (mProductFoldClickListener = new OnClickListenerImpl6()) : mProductFoldClickListener).setValue(videoPlayVM));
                videoPlayVMLikeAdapter = videoPlayVM.likeAdapter;
                videoPlayVMTextWatcher = videoPlayVM.textWatcher;
            }
            // Walks model, then mPost, then Post, then first video, registering slots 3, 8 and 10
            // along the way, so a replacement at any level triggers a rebind. A null link leaves
            // every later value at its default.
            if ((dirtyFlags & 0xd0cL) != 0) {
                    if (videoPlayVM != null) {
                        videoPlayVMMPost = videoPlayVM.mPost;
                    }
                    updateRegistration(3, videoPlayVMMPost);
                    if (videoPlayVMMPost != null) {
                        videoPlayVMMPostGet = videoPlayVMMPost.get();
                    }
                    updateRegistration(8, videoPlayVMMPostGet);
                    if (videoPlayVMMPostGet != null) {
                        videoPlayVMMPostGetVideos = videoPlayVMMPostGet.getVideos();
                    }
                    if (videoPlayVMMPostGetVideos != null) {
                        // Only index 0 of the video list is bound; the steps, the cover image and,
                        // further down, the products all come from that one video.
                        videoPlayVMMPostGetVideosGet0 = getFromList(videoPlayVMMPostGetVideos, 0);
                    }
                    updateRegistration(10, videoPlayVMMPostGetVideosGet0);
                    if (videoPlayVMMPostGetVideosGet0 != null) {
                        videoPlayVMMPostGetVideosGet0Steps = videoPlayVMMPostGetVideosGet0.getSteps();
                        videoPlayVMMPostGetImageUrl = videoPlayVMMPostGetVideosGet0.getImage_url();
                    }
                    if (videoPlayVMMPostGetVideosGet0Steps != null) {
                        // Example: null steps or no video gives size 0, so stepsEmpty is true and
                        // the fold arrow becomes GONE; a list of 4 steps makes it VISIBLE.
                        stepsSize = videoPlayVMMPostGetVideosGet0Steps.size();
                    }
                    boolean stepsEmpty = stepsSize == 0;
                    if((dirtyFlags & 0xd0cL) != 0) {
                        if(stepsEmpty) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    ivStepFoldArrowVisibility = ((stepsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // The comment count and favorite flag come from the Post alone, hence the
                    // narrower 0x90c mask without the video bit.
                    if ((dirtyFlags & 0x90cL) != 0) {
                        if (videoPlayVMMPostGet != null) {
                            videoPlayVMMPostGetCommentsCount = videoPlayVMMPostGet.getComments_count();
                            videoPlayVMMPostGetHasFavorited = videoPlayVMMPostGet.isHas_favorited();
                        }
                        // Builds the label by appending the people string resource to the number,
                        // so 12 comments gives "12" followed by that string. With no post the
                        // number stays 0.
                        videoPlayVMMPostGetCommentsCountPeople = new java.lang.StringBuilder()
                                .append(java.lang.String.valueOf(videoPlayVMMPostGetCommentsCount))
                                .append(getRoot().getResources().getString(R.string.people)).toString();
                    }
            }
            // Loading view: a true showVideoLoading gives VISIBLE; false, or a missing field,
            // gives GONE.
            if ((dirtyFlags & 0x824L) != 0) {
                    if (videoPlayVM != null) {
                        videoPlayVMShowVideoLoading = videoPlayVM.showVideoLoading;
                    }
                    updateRegistration(5, videoPlayVMShowVideoLoading);
                    if (videoPlayVMShowVideoLoading != null) {
                        videoPlayVMShowVideoLoadingGet = videoPlayVMShowVideoLoading.get();
                    }
                if((dirtyFlags & 0x824L) != 0) {
                    if(videoPlayVMShowVideoLoadingGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                videoPlayVMShowVideoLoadingGetVISIBLEGONE = ((videoPlayVMShowVideoLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the model's current comment text so a model-side change can be written back
            // into the edit field.
            if ((dirtyFlags & 0x844L) != 0) {
                    if (videoPlayVM != null) {
                        videoPlayVMCommentContent = videoPlayVM.commentContent;
                    }
                    updateRegistration(6, videoPlayVMCommentContent);
                    if (videoPlayVMCommentContent != null) {
                        videoPlayVMCommentContentGet = videoPlayVMCommentContent.get();
                    }
            }
            // While a comment is sending, the progress bar shows and the send button turns
            // INVISIBLE, which keeps its layout space; the negated flag also disables the edit
            // field. All three revert when sending ends.
            if ((dirtyFlags & 0x884L) != 0) {
                    if (videoPlayVM != null) {
                        videoPlayVMCommentSending = videoPlayVM.commentSending;
                    }
                    updateRegistration(7, videoPlayVMCommentSending);
                    if (videoPlayVMCommentSending != null) {
                        videoPlayVMCommentSendingGet = videoPlayVMCommentSending.get();
                    }
                if((dirtyFlags & 0x884L) != 0) {
                    if(videoPlayVMCommentSendingGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                videoPlayVMCommentSendingNot = !videoPlayVMCommentSendingGet;
                pbSendCommentVisibility = ((videoPlayVMCommentSendingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                btnSendCommentVisibility = ((videoPlayVMCommentSendingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // Reads whether the step description is expanded. This one flag switches the step
            // panels and also decides whether product data is needed at all.
            if ((dirtyFlags & 0xf0cL) != 0) {
                    if (videoPlayVM != null) {
                        videoPlayVMIsStepDescExpanded = videoPlayVM.isStepDescExpanded;
                    }
                    updateRegistration(9, videoPlayVMIsStepDescExpanded);
                    if (videoPlayVMIsStepDescExpanded != null) {
                        videoPlayVMIsStepDescExpandedGet = videoPlayVMIsStepDescExpanded.get();
                    }
                if((dirtyFlags & 0xa04L) != 0) {
                    if(videoPlayVMIsStepDescExpandedGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Bit 0x1000000 is the one derived bit tested later in this method; it gates the
                // product-list read in the next block.
                if((dirtyFlags & 0xf0cL) != 0) {
                    if(videoPlayVMIsStepDescExpandedGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Expanded gives VISIBLE to the expanded-only views and GONE to the collapsed-only
                // ones, and collapsed gives the reverse, so exactly one of the two groups shows.
                if((dirtyFlags & 0xa04L) != 0) {
                    stepExpandedVisibility = ((videoPlayVMIsStepDescExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    stepCollapsedVisibility = ((videoPlayVMIsStepDescExpandedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        // the product list is only read while the step description is collapsed
        if ((dirtyFlags & 0x1000000L) != 0) {
                // If only the expanded flag changed (0x200), the 0xd0c block was skipped and these
                // locals are still null. The same chain is therefore walked and registered again
                // here.
                if (videoPlayVM != null) {
                    videoPlayVMMPost = videoPlayVM.mPost;
                }
                updateRegistration(3, videoPlayVMMPost);
                if (videoPlayVMMPost != null) {
                    videoPlayVMMPostGet = videoPlayVMMPost.get();
                }
                updateRegistration(8, videoPlayVMMPostGet);
                if (videoPlayVMMPostGet != null) {
                    videoPlayVMMPostGetVideos = videoPlayVMMPostGet.getVideos();
                }
                if (videoPlayVMMPostGetVideos != null) {
                    videoPlayVMMPostGetVideosGet0 = getFromList(videoPlayVMMPostGetVideos, 0);
                }
                updateRegistration(10, videoPlayVMMPostGetVideosGet0);
                if (videoPlayVMMPostGetVideosGet0 != null) {
                    videoPlayVMMPostGetVideosGet0Products = videoPlayVMMPostGetVideosGet0.getProducts();
                }
                if (videoPlayVMMPostGetVideosGet0Products != null) {
                    productsSize = videoPlayVMMPostGetVideosGet0Products.size();
                }
                // Example: a first video with 3 products gives productsEmpty false, while a null
                // list or a missing video gives size 0 and true.
                productsEmpty = productsSize == 0;
        }
        if ((dirtyFlags & 0xf0cL) != 0) {
            // Products show only when the steps are collapsed and the list is non-empty. Collapsed
            // with 3 products gives VISIBLE, expanded with 3 gives GONE, and collapsed with none
            // gives GONE.
            boolean hideProducts = videoPlayVMIsStepDescExpandedGet ? true : productsEmpty;
            if((dirtyFlags & 0xf0cL) != 0) {
                if(hideProducts) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            productContainerVisibility = ((hideProducts) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners and adapters are applied only when the model instance changed or on a full
        // rebind. Both fold arrows share the step-fold listener.
        if ((dirtyFlags & 0x804L) != 0) {
            this.btnSendComment.setOnClickListener(videoPlayVMOnSendCommentAndroidViewViewOnClickListener);
            // Removing the previous watcher before adding the new one keeps at most one model
            // watcher on the field. With a null model the old one is removed and none is added.
            if (mOldVideoPlayVMTextWatcher != null) {
                this.etPubCommentContent.removeTextChangedListener(mOldVideoPlayVMTextWatcher);
            }
            mOldVideoPlayVMTextWatcher = videoPlayVMTextWatcher;
            if (videoPlayVMTextWatcher != null) {
                this.etPubCommentContent.addTextChangedListener(videoPlayVMTextWatcher);
            }
            this.etPubCommentContent.setOnKeyListener(videoPlayViewModelOnKeyListener);
            this.ivStepFoldArrow.setOnClickListener(videoPlayVMOnVideoStepFoldClickAndroidViewViewOnClickListener);
            this.ivStepFoldArrow1.setOnClickListener(videoPlayVMOnVideoStepFoldClickAndroidViewViewOnClickListener);
            this.ivUseProductExpand.setOnClickListener(videoPlayVMOnVideoProductFoldClickAndroidViewViewOnClickListener);
            this.ivVideoDetailZan.setOnClickListener(videoPlayVMOnFlavorClickAndroidViewViewOnClickListener);
            this.lvStepDesc1.setAdapter(videoPlayVMAdapter);
            this.lvUsedProduct.setAdapter(videoPlayVMProductAdapter);
            this.lvVideoComment.setAdapter(videoPlayVMCommentAdapter);
            this.mgvRecommend.setAdapter(videoPlayVMLikeAdapter);
            this.tvFavourite.setOnClickListener(videoPlayVMOnCollectClickAndroidViewViewOnClickListener);
            this.tvForward.setOnClickListener(videoPlayVMOnShareClickAndroidViewViewOnClickListener);
            this.tvStepExpandedBack.setOnClickListener(videoPlayVMOnBackInVideoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            this.btnSendComment.setVisibility(btnSendCommentVisibility);
            this.etPubCommentContent.setEnabled(videoPlayVMCommentSendingNot);
            this.pbSendComment.setVisibility(pbSendCommentVisibility);
        }
        if ((dirtyFlags & 0x844L) != 0) {
            // Goes through the library's setText adapter, which leaves the field alone when the
            // text already matches, so echoing the user's own typing back does not rewrite it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPubCommentContent, videoPlayVMCommentContentGet);
        }
        if ((dirtyFlags & 0xd0cL) != 0) {
            // Hands the first video's image URL, which may be null after a gap in the chain, to
            // GlideUtils for ivLogoBackground.
            com.velnovo.beauty.utils.GlideUtils.imageLoaderXhdpi(this.ivLogoBackground, videoPlayVMMPostGetImageUrl);
            this.ivStepFoldArrow.setVisibility(ivStepFoldArrowVisibility);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            this.llPubCommentContainer.setVisibility(stepCollapsedVisibility);
            this.llVideoPlayFooterContainer.setVisibility(stepCollapsedVisibility);
            this.rlStepContainer.setVisibility(stepExpandedVisibility);
            this.svStepContainer.setVisibility(stepCollapsedVisibility);
            this.tvStepExpandedBack.setVisibility(stepExpandedVisibility);
        }
        if ((dirtyFlags & 0x824L) != 0) {
            this.llVideoLoading.setVisibility(videoPlayVMShowVideoLoadingGetVISIBLEGONE);
        }
        if ((dirtyFlags & 0xf0cL) != 0) {
            this.rlVideoPlayProductContainer.setVisibility(productContainerVisibility);
        }
        if ((dirtyFlags & 0x90cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentsCount, videoPlayVMMPostGetCommentsCountPeople);
            // The favorite state goes through the model's static setCollectSelected rather than a
            // plain view setter.
            VideoPlayViewModel.setCollectSelected(this.tvFavourite, videoPlayVMMPostGetHasFavorited);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPubCommentAtPrompt, videoPlayViewModelCommentPrefix);
        }
        // The included bindings are flushed last and on every pass, so their own pending changes
        // apply even when no bit of this binding matched.
        this.itemStepMaster.executePendingBindings();
        this.itemStepNormal.executePendingBindings();
    }
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component currently set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it; root and
        // attachToRoot mean the same as for LayoutInflater.
        return (ActivityVideoPlayBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_video_play, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the bind path's tag check applies to the
        // new root.
        return bind(inflater.inflate(R.layout.activity_video_play, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, throwing instead of casting
        // slots from a foreign view tree.
        if (!"layout/activity_video_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoPlayBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, set on each rebind through setValue.
         */
        private VideoPlayViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl6 setValue(VideoPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVideoProductFoldClick(arg0) ; 
        }
    }
    /**
     * Bound to both ivStepFoldArrow and ivStepFoldArrow1, so either arrow triggers the same model
     * call.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private VideoPlayViewModel value;
        public OnClickListenerImpl5 setValue(VideoPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVideoStepFoldClick(arg0) ; 
        }
    }
    /**
     * Bound to tvStepExpandedBack, which is visible only while the step description is expanded.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private VideoPlayViewModel value;
        public OnClickListenerImpl4 setValue(VideoPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackInVideoClick(arg0) ; 
        }
    }
    /**
     * Bound to btnSendComment, which is INVISIBLE while a comment is sending.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private VideoPlayViewModel value;
        public OnClickListenerImpl3 setValue(VideoPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendComment(arg0) ; 
        }
    }
    /**
     * Bound to ivVideoDetailZan.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private VideoPlayViewModel value;
        public OnClickListenerImpl2 setValue(VideoPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFlavorClick(arg0) ; 
        }
    }
    /**
     * Bound to tvFavourite, whose selected state comes from the post's favorited flag.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private VideoPlayViewModel value;
        public OnClickListenerImpl1 setValue(VideoPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCollectClick(arg0) ; 
        }
    }
    /**
     * Bound to tvForward.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VideoPlayViewModel value;
        public OnClickListenerImpl setValue(VideoPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged, as every wrapper here does.
            this.value.onShareClick(arg0) ; 
        }
    }
}
