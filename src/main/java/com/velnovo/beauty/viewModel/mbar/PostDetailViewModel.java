/*
 * Drives a post-detail screen. loadInitialData fetches the post and fills the adapter with its
 * header, its sections and the first page of comments. It also sets the observable flags for the
 * follow, delete and best-answer controls, and loadComments then appends later pages using the
 * shared page counter. Replies share state: tapping a comment stores its id as the send button's
 * tag, sendComment reads that tag as the parent id, and clearing the input resets it to 0. Each
 * network call is mapped through BeautyFunc1 on an io thread, delivered on the main thread and
 * kept in a Subscription field released by onActivityDestroy; mBinding is only set by
 * loadInitialData, so that call must come first.
 */
package com.velnovo.beauty.viewModel.mbar;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velnovo.beauty.bean.CommentBody;
import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.bean.base.Comment;
import com.velnovo.beauty.bean.base.Comments;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.Question;
import com.velnovo.beauty.bean.base.Rights;
import com.velnovo.beauty.bean.base.Section;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.BannerType;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.PostService;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityPostDetailBinding;
import com.velnovo.beauty.ui.databinding.ItemPostDelViewBinding;
import com.velnovo.beauty.ui.databinding.ItemPostDetailAddCommentsViewBinding;
import com.velnovo.beauty.ui.mbar.adapter.PostDetailAdapter;
import com.velnovo.beauty.ui.trial.MoreReportActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.ui.view.SimpleTextWatcher;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostDetailViewModel extends LoadingViewModel {

    /**
     * Detail-screen binding, saved by loadInitialData and later used by sendComment, delComment,
     * setBestAnswer and the key listener, so those paths need loadInitialData to have run.
     */
    ActivityPostDetailBinding mBinding;

    private UserService mUserService = RetrofitFactory.create(UserService.class);
    public PostService mPostService = RetrofitFactory.create(PostService.class);
    public PostDetailAdapter adapter = new PostDetailAdapter();

    /**
     * Next comment page to request; it starts at 2 because page one arrives embedded in the post
     * response, and loadInitialData resets it to 2 on every reload.
     */
    public int page = 2;
    /**
     * Handles for requests in flight; each is overwritten by the next call that uses it, and
     * onActivityDestroy passes all of them to unSubscribe.
     */
    private Subscription mSubscribe;
    private Subscription mPostComments;
    private Subscription mAddSubscribe;
    private Subscription mSendCommentSubscription;
    private Subscription mPraiseSubscribe;
    private Subscription mBestAnswerSubscribe;
    private Subscription mDelCommentSubscribe;
    /**
     * Set when a comment row is tapped, but sendComment reads the parent id from the send button's
     * tag into a local of the same name, not from this field.
     */
    public int parentId = 0;

    /**
     * Observable fields the layout can bind to; mPost holds the loaded post, whose id most later
     * requests read.
     */
    public ObservableField<Post> mPost = new ObservableField<>();
    public ObservableField<String> commentPrefix = new ObservableField<>();
    public ObservableField<String> commentContent = new ObservableField<>();
    public ObservableBoolean commentSending = new ObservableBoolean();
    public ObservableBoolean isBestAnswerShow = new ObservableBoolean();
    public ObservableBoolean isPostMaster = new ObservableBoolean();
    public ObservableBoolean isFollowShow = new ObservableBoolean();
    public ObservableBoolean isCanDelete = new ObservableBoolean();

    /**
     * Id of the pinned best answer; loadInitialData only assigns it when the post has a best
     * answer and does not reset it to 0 otherwise.
     */
    public int bestAnswerId = 0;

    @Override
    public View.OnClickListener onRetryClick() {
        // No retry listener is supplied for this screen.
        return null;
    }

    public PostDetailViewModel(ActivityBaseViewBinding binding) {
        super(binding);
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSubscribe, mPostComments, mAddSubscribe, mSendCommentSubscription, mPraiseSubscribe,
                mBestAnswerSubscribe, mDelCommentSubscribe);
    }

    public void loadInitialData(final ActivityPostDetailBinding binding, int postId) {
        mBinding = binding;
        // Resetting here means that after a reload, such as the one setBestAnswer triggers,
        // loading more starts again at page 2 instead of continuing the old count.
        page = 2;
        Observable<HttpResult<Post>> observable = mPostService.getPostDeatail(postId);
        mSubscribe = observable.map(new BeautyFunc1<Post>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Post>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Post post) {
                        hideLoading();
                        // The follow control is hidden for two fixed author nicknames and shown
                        // for every other author.
                        if ("小Q福利".equals(post.getAuthor().getNickname()) || "小Q潮讯".equals(post.getAuthor().getNickname())) {
                            isFollowShow.set(false);
                        } else {
                            isFollowShow.set(true);
                        }

                        mPost.set(post);
                        adapter.addPost(post, PostDetailViewModel.this);
                        getActivityBaseViewBinding().baseTitle.setHeaderTitle(post.getTitle());

                        /*
                        设置帖子内容板块
                         */
                        List<Section> sections = post.getSections();
                        adapter.addSections(sections);
                        // isCanDelete mirrors the server's allow_deleting right for the current
                        // user.
                        final Rights rights = post.getRights();
                        if (rights.isAllow_deleting()) {
                            isCanDelete.set(true);
                        } else {
                            isCanDelete.set(false);
                        }
                        /*
                        设置帖子评论板块-第一页
                         */
                        final Comments postComments = post.getComments();
                        final boolean has_more_pages = postComments.getHas_more_pages();
                        List<Comment> comments = postComments.getComments();

                        // Pins the best answer: every copy of it in the first page is removed,
                        // then it is inserted at index 0. For example, first-page ids [5, 9, 12]
                        // with best answer 9 become [9, 5, 12].
                        final Question bestQuestion = post.getQuestion();
                        if (bestQuestion != null && bestQuestion.isHas_best_answer()) {
                            for (int i = 0; i < comments.size(); i++) {
                                if (comments.get(i).getId() == bestQuestion.getBest_answer().getId()) {
                                    comments.remove(i);
                                }
                            }
                            bestAnswerId = bestQuestion.getBest_answer().getId();
                            comments.add(0, bestQuestion.getBest_answer());
                            adapter.replaceData(comments);
                        } else {
                            adapter.replaceData(comments);
                        }

                        // A logged-out user has a null id, which becomes "0" so the author
                        // comparison still runs; Integer.valueOf throws if the stored id is not
                        // numeric.
                        String id = UIUtils.getUserId();
                        if (id == null) {
                            id = "0";
                        }
                        if (post.getAuthor().getId() == Integer.valueOf(id)) {
                            isPostMaster.set(true);
                            // Best-answer buttons show only for the post's author on a question
                            // that has no best answer yet; for non-authors isBestAnswerShow keeps
                            // whatever value it already had.
                            if (bestQuestion != null) {
                                if (bestQuestion.isHas_best_answer()) {
                                    isBestAnswerShow.set(false);
                                } else {
                                    isBestAnswerShow.set(true);
                                }
                            } else {
                                isBestAnswerShow.set(false);
                            }
                        } else {
                            isPostMaster.set(false);
                        }

                        // The first page's has_more_pages flag decides whether the list offers
                        // load-more after the refresh completes.
                        binding.LoadMoreRecyclerView.refreshComplete(binding.PtrClassicFrameLayout, has_more_pages);
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener(new LoadMoreRecyclerView.OnRecyclerViewItemClickListener() {
                            @Override
                            public void OnRecyclerViewItemClick(View itemView, int position) {
                                // 前三项为帖子头部，之后才是评论
                                if (position > 2) {
                                    Comment comment = adapter.getData().get(position - 3);
                                    commentPrefix.set(comment != null ? "@" + comment.getAuthor().getNickname() : "");
                                    parentId = comment.getId();
                                    // This tag, not the parentId field, is what sendComment sends
                                    // as the parent comment id.
                                    mBinding.btnSendComment.setTag(comment.getId());
                                }

                            }
                        });
                    }
                });
    }

    /**
     * Requests the current page and advances the counter only when the server reports more pages.
     * For example, page 2 with more pages moves it to 3; a final page leaves it unchanged and
     * notifyMoreFinish(false) ends loading.
     */
    public void loadComments(final ActivityPostDetailBinding binding, String postId) {
        Observable<HttpResult<Comments>> postComments = mPostService.getPostComments(postId, page);
        BeautyFunc1<Comments> beautyFunc1 = new BeautyFunc1<>(getActivityBaseViewBinding());
        //加载更多评论时不显示无数据提示
        beautyFunc1.setShowNoData(false);
        mPostComments = postComments.map(beautyFunc1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Comments>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Comments comments) {
                        L.e(comments.toString());
                        boolean has_more_pages = comments.getHas_more_pages();
                        if (has_more_pages) {
                            page++;
                        }

                        adapter.addData(comments.getComments());
                        binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                    }
                });
    }

    /**
     * 关注
     *
     * @param followedId
     */
    public void addFollowed(int followedId, final TextView addAttention) {
        showLoading();
        Observable<HttpResult<Object>> observable = mUserService.addFollowed(UIUtils.getUserId(), followedId);
        mAddSubscribe = observable.map(new BeautyFunc1<Object>("关注成功", getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        // Only the button label changes; isFollowShow is left as it is, so the
                        // control stays visible.
                        addAttention.setText("已关注");
                    }
                });
    }

    /**
     * 喜欢
     *
     * @param postId
     */
    public void praisePost(int postId, final ItemPostDetailAddCommentsViewBinding binding) {
        showLoading();
        Observable<HttpResult<Object>> observable = mPostService.praisePostDetail(postId);
        mPraiseSubscribe = observable.map(new BeautyFunc1<Object>("喜欢+1", getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        // The like icon is made unclickable so this screen cannot like twice. The
                        // count is read back from the shown text and incremented, so "14" becomes
                        // "15"; a non-numeric label would make Integer.valueOf throw.
                        binding.ivJoinCommentsLikes.setClickable(false);
                        binding.ivJoinCommentsLikes.setImageResource(R.drawable.iv_praise_red);
                        String likesCount = binding.tvLikesCount.getText().toString();
                        binding.tvLikesCount.setText(String.valueOf(Integer.valueOf(likesCount) + 1));
                    }
                });
    }

    public void setCommentContent(String commentContent) {
        L.e("setCommentContent    =======     " + commentContent);
        this.commentContent.set(commentContent);
    }

    /**
     * A logged-out user is sent to the login screen and nothing is posted; the typed text remains
     * in commentContent.
     */
    public void onSendComment(View view) {
        L.e("onSendComment");
        if (!UIUtils.isLogin()) {
            ActivitySwitchUtil.switchActivity(LoginActivity.class);
        } else {
            sendComment();
        }
    }

    private void sendComment() {
        // commentSending stays true until onNext or onError clears it, so the UI can block repeat
        // sends while the request runs.
        commentSending.set(true);
        Object tag = mBinding.btnSendComment.getTag();
        // A tag of 0, or no Integer tag at all, gives parentId 0 and posts a top-level comment; an
        // Integer tag set by a row tap makes the new comment a reply to that comment.
        int parentId = 0;
        if (tag instanceof Integer) {
            parentId = ((Integer) tag).intValue();
        }
        // The post id comes from mPost, so this needs loadInitialData to have delivered a post;
        // two empty maps are passed as the last two arguments.
        Observable<HttpResult<CommentBody>> observable = mPostService.addComment(mPost.get().getId(), commentContent.get(), parentId, new HashMap<>(), new HashMap<>());
        mSendCommentSubscription = observable.map(new BeautyFunc1<CommentBody>(getActivityBaseViewBinding(), "评论成功"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                        commentContent.set("");
                        // The tag is reset so the next comment is top-level unless another row is
                        // tapped.
                        mBinding.btnSendComment.setTag(0);
                        Comment comment = commentBody.getComment();
                        adapter.addSingleData(comment);
                        // The header is updated locally instead of being refetched: a
                        // comments_count of 7 becomes 8 and updated_at is taken from the new
                        // comment. The post is then passed back through addPost and the whole list
                        // is redrawn.
                        Post post = adapter.getPost();
                        int comments_count = post.getComments_count();
                        post.setComments_count(comments_count + 1);
                        post.setUpdated_at(comment.getUpdated_at());
                        adapter.addPost(post, PostDetailViewModel.this);
                        mBinding.LoadMoreRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sends a report with the given reason; on success it only hides the loading state, and the
     * message comes from the BeautyFunc1 mapping.
     */
    public void rePortPost(int postId, String reason) {
        showLoading();
        Observable<HttpResult<Object>> observable = mPostService.reportPost(postId, reason);
        mPraiseSubscribe = observable.map(new BeautyFunc1<Object>("举报成功，小Q会尽快审核的", getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();

                    }
                });
    }

    public void delPost(int postId) {
        showLoading();
        Observable<HttpResult<Object>> observable = mPostService.delPost(postId);
        mPraiseSubscribe = observable.map(new BeautyFunc1<Object>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        // A non-null result counts as success: the current activity gets result
                        // code 2333 and is finished, while a null result only shows a failure
                        // toast.
                        if (o != null) {
                            UIUtils.showToastShort("删除成功");
                            PageManager.getCurrentActivity().setResult(2333);
                            PageManager.getCurrentActivity().finish();
                        } else {
                            UIUtils.showToastShort("删除失败");
                        }

                    }
                });
    }

    /**
     * The clicked view's tag must hold the Comment; nothing is sent until the user confirms in the
     * dialog.
     */
    public void setBestAnswerClick(final View view) {
        final Comment comment = (Comment) view.getTag();
        final BeautyDialog beautyDialog = new BeautyDialog(view.getContext()).builder();
        beautyDialog.setTitle("确定设置为最佳答案?")
                .setNegativeButton("算了", v2 -> beautyDialog.dismiss())
                .setPositiveButton("确定", v2 -> {
                    setBestAnswer(mPost.get().getId(), comment.getId());
                }).show();

    }

    public void setBestAnswer(int postId, int commentId) {
        Observable<HttpResult<Object>> observable = mPostService.setBestAnswer(postId, commentId);
        mBestAnswerSubscribe = observable.map(new BeautyFunc1<Object>("正在设置最佳答案", getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        // On success the whole post is reloaded, which pins the new best answer,
                        // hides the best-answer buttons and resets the page counter to 2.
                        loadInitialData(mBinding, mPost.get().getId());
                    }
                });
    }

    /**
     * One click handler for the header views, chosen by the clicked view's id; any other id does
     * nothing.
     */
    public void userHeadClick(final View view) {
        switch (view.getId()) {
            case R.id.ci_author_circleview:

                User user = mPost.get().getAuthor();
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
                break;
            case R.id.iv_level_role:
                Banner banner = new Banner();
                // The author-role help page is opened by wrapping its address in a web-type Banner
                // and passing it to BannerNavigator.
                banner.setWeb_url("http://pro.m.shop.example/v1/help/roles.html");
                banner.setType(BannerType.getDesc(BannerType.WEB));
                BannerNavigator.navigateTo(banner);
                break;
            case R.id.tv_add_attention:
                // The view is cast to TextView so addFollowed can relabel it once following
                // succeeds.
                addFollowed(mPost.get().getAuthor().getId(), (TextView) view);
                break;
            case R.id.iv_del_post:
                Rights rights = mPost.get().getRights();
                // The delete right is checked again at click time, before the confirmation dialog
                // opens.
                if (!rights.isAllow_deleting()) {
                    UIUtils.showToastShort("");
                    return;
                }
                final BeautyDialog beautyDialog = new BeautyDialog(view.getContext()).builder();
                beautyDialog.setTitle("确定删除本帖?")
                        .setNegativeButton("算了", v -> beautyDialog.dismiss())
                        .setPositiveButton("确定", v -> delPost(mPost.get().getId()))
                        .show();
                break;
        }
    }

    /**
     * Builds a full-screen, focusable popup from item_post_del_view anchored at the bottom center.
     * Its delete and edit rows only show a snackbar, and cancel dismisses the popup.
     */
    private void showPostEditPopupwindow(View view) {

        ItemPostDelViewBinding binding = DataBindingUtil.inflate(PageManager.getCurrentActivity().getLayoutInflater(), R.layout.item_post_del_view, null, false);

        final PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        binding.llDelPost.setOnClickListener(v2 -> {
            SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "删除帖子");
        });

        binding.llEditPost.setOnClickListener(v2 -> {
            SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "编辑帖子");
        });
        binding.btnCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

    /**
     * As with setBestAnswerClick, the view's tag must carry the Comment, and deletion runs only
     * after the user confirms.
     */
    public void delCommentClick(final View view) {
        final Comment comment = (Comment) view.getTag();
        final BeautyDialog beautyDialog = new BeautyDialog(view.getContext()).builder();
        beautyDialog.setTitle("确定删除?")
                .setNegativeButton("算了", v2 -> beautyDialog.dismiss())
                .setPositiveButton("确定", v2 -> {
                    delComment(comment);
                }).show();

    }

    private void delComment(final Comment comment) {
        showLoading();
        Observable<HttpResult<Object>> collectPost = mPostService.delComment(mPost.get().getId(),comment.getId());
        mDelCommentSubscribe = collectPost.map(new BeautyFunc1<Object>(getActivityBaseViewBinding(), "删除成功"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        // The comment is removed locally and the list redrawn; unlike sendComment,
                        // the post's comments_count is not changed here.
                        adapter.delSingleData(comment);
                        mBinding.LoadMoreRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    public void moreReportClick(View view) {
        Bundle bundle = new Bundle();
        // Passes the post's parent id, not its own id, to the report screen under the key
        // "parentId".
        bundle.putInt("parentId", mPost.get().getParent_id());
        ActivitySwitchUtil.switchActivity(MoreReportActivity.class, bundle);
    }

    /**
     * When the input becomes empty, the reply prefix and the send button's tag are cleared; in
     * every case the text is copied into commentContent.
     */
    public TextWatcher textWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            /**内容被清空时同时清除回复前缀**/
            if ("".equals(s.toString())) {
                commentPrefix.set("");
                // The watcher can fire before loadInitialData has set mBinding, so the tag reset
                // is skipped in that case.
                if (mBinding != null) {
                    mBinding.btnSendComment.setTag(0);
                }
            }
            setCommentContent(s.toString());
        }

    };

    /**
     * Pressing delete while the content is empty or only whitespace cancels the reply target.
     * Returning false lets the key event continue to the view as usual; unlike the watcher, this
     * does not check mBinding for null.
     */
    public View.OnKeyListener onKeyListener = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (commentContent.get() == null || commentContent.get().trim().length() == 0) {
                commentPrefix.set("");
                mBinding.btnSendComment.setTag(0);
            }
        }
        return false;
    };
}
