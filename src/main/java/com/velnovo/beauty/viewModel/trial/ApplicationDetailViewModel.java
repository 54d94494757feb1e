/*
 * View model for a trial post's detail screen: it loads the post through PostService and feeds one
 * of two adapters, either the sub-topic list (subAdapter) or the comment list (commentAdapter). It
 * then pages further comments, praises the post, sends and deletes comments, sets the apply
 * button's state through a binding adapter and handles the apply click. State is shared across
 * calls: mPost holds the loaded post, page is the next comment page, and the send button's tag
 * holds the reply target's comment id. loadCommentsData must run before sending, replying, the
 * delete key or deleting a comment, since only it sets mBinding and those paths read mBinding.
 */
package com.velnovo.beauty.viewModel.trial;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.velnovo.beauty.bean.CommentBody;
import com.velnovo.beauty.bean.base.Comment;
import com.velnovo.beauty.bean.base.Comments;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.Section;
import com.velnovo.beauty.bean.base.Trial;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.PostService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityApplicationDetailBinding;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ItemTrialDetailAddCommentsViewBinding;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.trial.TrialStatus;
import com.velnovo.beauty.ui.trial.adapter.ApplicationDetailAdapter;
import com.velnovo.beauty.ui.trial.adapter.TrialActivityDetailAdapter;
import com.velnovo.beauty.ui.user.ChosenAddressActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.ui.view.SimpleTextWatcher;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every network call runs on the io scheduler and delivers results on the Android main thread, and
 * each keeps its Subscription so onActivityDestroy can cancel it.
 */
public class ApplicationDetailViewModel extends LoadingViewModel {
    public PostService mPostService = RetrofitFactory.create(PostService.class);

    //子话题显示
    public ApplicationDetailAdapter subAdapter = new ApplicationDetailAdapter();

    //评论显示
    public TrialActivityDetailAdapter commentAdapter = new TrialActivityDetailAdapter();

    /**
     * One field per request kind, so starting a new request of the same kind replaces the stored
     * handle.
     */
    private Subscription mSubscribe, mPostComments, mSendCommentSubscription, mPraiseSubscribe, mDelCommentSubscription;

    /**
     * Kept from the last load call and passed on as "post_id" when the user applies.
     */
    private int mPostId;
    /**
     * Starts at 2 because the first page of comments arrives inside the post detail, so the first
     * paged request asks for the second page.
     */
    public int page = 2;

    public ObservableField<Post> mPost = new ObservableField<>();

    //前缀
    public ObservableField<String> commentPrefix = new ObservableField<>();
    public ObservableField<String> commentContent = new ObservableField<>();
    /**
     * Assigned only in loadCommentsData; it stays null while only loadSubPostData has run.
     */
    ActivityApplicationDetailBinding mBinding;//试用详情tab的binding对象

    //是否含有子话题
    public boolean isHasSubPost = false;

    /**
     * True from the start of a send until its onNext or onError resets it.
     */
    public ObservableBoolean commentSending = new ObservableBoolean();

    /**
     * Mirrors every edit into commentContent, and an emptied field also drops the reply target by
     * resetting the button tag to 0.
     */
    public TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // When the input is emptied, the reply prefix and the reply target are cleared as well.
            if ("".equals(editable.toString())) {
                commentPrefix.set("");
                if (mBinding != null) {
                    mBinding.btnSendComment.setTag(0);
                }
            }
            setCommentContent(editable.toString());
        }
    };
    /**
     * Key code 67 is KeyEvent.KEYCODE_DEL: pressing delete on an empty or blank input clears the
     * reply prefix and target.
     */
    public View.OnKeyListener onKeyListener = (view, keyCode, keyEvent) -> {
        if (keyCode == 67) {
            if (commentContent.get() == null || commentContent.get().trim().length() == 0) {
                commentPrefix.set("");
                mBinding.btnSendComment.setTag(0);
            }
        }
        // Returning false leaves the key event unconsumed, so the default delete handling still
        // runs.
        return false;
    };

    public ApplicationDetailViewModel(ActivityBaseViewBinding binding) {
        super(binding);
    }

    /**
     * No retry listener is supplied for this screen.
     */
    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        // All request subscriptions are cancelled when the activity is destroyed, so no
        // callback touches views after that.
        unSubscribe(mSubscribe, mPostComments, mSendCommentSubscription, mPraiseSubscribe, mDelCommentSubscription);
    }

    /**
     * Loads the post for the sub-topic view and resets paging to page 2 so a reload starts over.
     */
    public void loadSubPostData(ActivityApplicationDetailBinding binding, int postId, boolean isHasSubPost) {
        this.mPostId = postId;
        page = 2;
        this.isHasSubPost = isHasSubPost;
        Observable<HttpResult<Post>> observable = mPostService.getPostDeatail(postId);
        mSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Post>(getActivityBaseViewBinding()) {

                    @Override
                    public void onNext(Post post) {
                        hideLoading();
                        mPost.set(post);
                        subAdapter.addPost(post, ApplicationDetailViewModel.this);
                        List<Section> sections = post.getSections();
                        subAdapter.addSections(sections);
                        List<Post> subposts = post.getSubposts();
                        subAdapter.replaceData(subposts);
                        // Passing false tells the list there is nothing more to load, since
                        // sub-posts arrive in full with the post.
                        binding.LoadMoreRecyclerView.refreshComplete(binding.PtrClassicFrameLayout, false);
                        //处理子话题跳转
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            // Positions 0 and 1 are header rows, so position 2 maps to sub-post
                            // index 0; taps on the headers are ignored.
                            if (position > 1) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("post_detail", (Serializable) subAdapter.getData().get(position - 2));
                                ActivitySwitchUtil.switchActivity(PostDetailActivity.class, bundle);
                            }
                        });
                    }
                });
    }

    /**
     * Loads the post for the comment view; it also stores the binding that the send, reply and
     * delete paths use later.
     */
    public void loadCommentsData(ActivityApplicationDetailBinding binding, int postId, boolean isHasSubPost) {
        page = 2;
        this.mPostId = postId;
        this.isHasSubPost = isHasSubPost;
        mBinding = binding;
        Observable<HttpResult<Post>> observable = mPostService.getPostDeatail(postId);
        mSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Post>(getActivityBaseViewBinding()) {

                    @Override
                    public void onNext(Post post) {
                        hideLoading();
                        mPost.set(post);
                        commentAdapter.addPost(post, ApplicationDetailViewModel.this);
                        List<Section> sections = post.getSections();
                        commentAdapter.addSections(sections);
                        //加载评论数据
                        Comments postComments = post.getComments();
                        // The embedded first page says whether more comments exist, and that flag
                        // decides whether the list offers load-more.
                        boolean has_more_pages = postComments.getHas_more_pages();
                        commentAdapter.replaceData(postComments.getComments());
                        binding.LoadMoreRecyclerView.refreshComplete(binding.PtrClassicFrameLayout, has_more_pages);

                        //点击评论设置回复对象
                        binding.LoadMoreRecyclerView.setOnRecyclerViewItemClickListener((itemView, position) -> {
                            // Three header rows precede the comments, so position 3 maps to
                            // comment index 0.
                            if (position > 2) {
                                Comment comment = commentAdapter.getData().get(position - 3);
                                // The author's nickname becomes the "@" prefix, and the comment id
                                // stored as the button tag becomes the reply's parent id.
                                commentPrefix.set(comment != null ? "@" + comment.getAuthor().getNickname() : "");
                                mBinding.btnSendComment.setTag(comment.getId());
                            }
                        });
                    }
                });
    }

    /**
     * 分页加载评论
     *
     * @param binding
     * @param postId
     */
    public void loadComments(ActivityApplicationDetailBinding binding, String postId) {
        // Requests the comment page held in page and appends it to commentAdapter.
        Observable<HttpResult<Comments>> postComments = mPostService.getPostComments(postId, page);
        BeautyFunc1<Comments> beautyFunc1 = new BeautyFunc1<>(getActivityBaseViewBinding());
        // The mapper for paged loads is set with showNoData false, unlike the mappers used for the
        // first load.
        beautyFunc1.setShowNoData(false);
        mPostComments =
                postComments.map(beautyFunc1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BeautySubscriber<Comments>(getActivityBaseViewBinding()) {
                            @Override
                            public void onNext(Comments comments) {
                                L.e(comments.toString());
                                boolean has_more_pages = comments.getHas_more_pages();
                                // page advances only when the server reports more pages; after
                                // page 3 reports more, the next call asks for 4. Otherwise the
                                // same page number stays and notifyMoreFinish(false) ends
                                // load-more.
                                if (has_more_pages) {
                                    page++;
                                }
                                commentAdapter.addData(comments.getComments());
                                binding.LoadMoreRecyclerView.notifyMoreFinish(has_more_pages);
                            }

                        });
    }


    /**
     * 点击喜欢
     *
     * @param postId
     * @param binding
     */
    public void praisePost(int postId, ItemTrialDetailAddCommentsViewBinding binding) {
        // Shows loading, and on success disables the like icon and raises the shown count by one.
        showLoading();
        Observable<HttpResult<Object>> observable = mPostService.praisePostDetail(postId);
        mPraiseSubscribe = observable.map(new BeautyFunc1<>("喜欢+1", getActivityBaseViewBinding())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {

                    @Override
                    public void onNext(Object o) {
                        binding.ivJoinCommentsLikes.setClickable(false);
                        binding.ivJoinCommentsLikes.setImageResource(R.drawable.iv_praise_red);
                        String count = binding.tvLikesCount.getText().toString();
                        // The count is parsed from the view's current text, not taken from the
                        // server: "12" becomes "13".
                        binding.tvLikesCount.setText(String.valueOf(Integer.valueOf(count) + 1));
                        hideLoading();
                    }
                });
    }


    /**
     * 设置聊天内容
     *
     * @param content
     */
    public void setCommentContent(String content) {
        // Called by the text watcher on every edit, so commentContent always holds the current
        // input text.
        L.e("setCommentContent    =======     " + content);
        commentContent.set(content);
    }


    /**
     * 点击发送接口
     *
     * @param view
     */
    public void onSendComment(View view) {
        L.e("onSendComment");
        // Users who are not logged in go to the login screen instead of sending.
        if (!UIUtils.isLogin()) {
            ActivitySwitchUtil.switchActivity(LoginActivity.class);
        } else {
            sendComment();
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // Posts commentContent as a comment on mPost, as a reply when the send button's tag holds
        // a comment id.
        commentSending.set(true);
        Object tag = mBinding.btnSendComment.getTag();
        int parentId = 0;
        // The tag is 0 or absent when there is no reply target, so parentId stays 0 and the
        // comment is top-level.
        if (tag instanceof Integer) {
            parentId = (int) tag;
        }
        // The two extra arguments are passed as empty maps.
        Observable<HttpResult<CommentBody>> observable = mPostService.addComment(
                mPost.get().getId(), commentContent.get(), parentId,
                new HashMap<>(), new HashMap<>());
        mSendCommentSubscription = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding(), "评论成功")).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        // Clearing the content also runs the text watcher, which then clears the
                        // reply prefix and the button tag.
                        commentContent.set("");
                        // The returned comment is added to the list without reloading the post.
                        Comment comment = commentBody.getComment();
                        commentAdapter.addSingleData(comment);
                        //重置Post的更新时间和评论数
                        Post post = commentAdapter.getPost();
                        // The header count is updated locally: 5 comments become 6, and the update
                        // time is taken from the new comment.
                        int comments_count = post.getComments_count();
                        post.setComments_count(comments_count + 1);
                        post.setUpdated_at(comment.getUpdated_at());
                        //重置adapter头部
                        commentAdapter.addPost(post, ApplicationDetailViewModel.this);
                        mBinding.LoadMoreRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * 删除评论
     *
     * @param view
     */
    public void delCommentClick(View view) {
        // The view's tag carries the Comment to delete; the request starts only from the dialog's
        // positive button.
        Comment comment = (Comment) view.getTag();
        BeautyDialog beautyDialog = new BeautyDialog(view.getContext()).builder();
        beautyDialog.setTitle("确定删除?").setNegativeButton("算了", v -> beautyDialog.dismiss())
                .setPositiveButton("确定", v -> delComment(comment)).show();
    }

    /**
     * 删除评论网络请求
     *
     * @param comment
     */
    private void delComment(Comment comment) {
        // Deletes by the loaded post's id and the comment's id, then removes that comment from the
        // adapter and redraws the list.
        showLoading();
        Observable<HttpResult<Object>> collectPost = mPostService.delComment(mPost.get().getId(), comment.getId());
        mDelCommentSubscription = collectPost
                .map(new BeautyFunc1<>(getActivityBaseViewBinding(), "删除成功")).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        commentAdapter.delSingleData(comment);
                        mBinding.LoadMoreRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }


    /**
     * 绑定btn状态
     *
     * @param button
     * @param trial
     */
    @BindingAdapter("btnApplyStatus")
    public static void btnApplyStatus(Button button, Trial trial) {
        // A null trial leaves the button unchanged. Any user_status other than "not_apply" shows a
        // disabled "已申请" button.
        if (trial != null) {
            if ("not_apply".equals(trial.getUser_status())) {
                // When the trial status maps to no TrialStatus, the button is left as it was.
                TrialStatus status1 = TrialStatus.getTrialStatus(trial.getStatus());
                if (status1 != null) {
                    switch (status1) {
                        // Only an APPLYING trial gets a clickable "立即申请" button; TRYING and COMING
                        // hide it, and OVER shows a disabled "已结束".
                        case APPLYING:
                            button.setClickable(true);
                            button.setText("立即申请");
                            button.setBackgroundResource(R.drawable.btn_square_red_selector);
                            button.setVisibility(View.VISIBLE);
                            break;
                        case TRYING:
                            button.setVisibility(View.GONE);
                            break;
                        case COMING:
//                    未开始
                            button.setVisibility(View.GONE);
                            break;
                        case OVER:
                            button.setClickable(false);
                            button.setText("已结束");
                            button.setBackgroundResource(R.drawable.btn_square_red_nomal_shape);
                            button.setVisibility(View.VISIBLE);

                            break;
                    }
                }

            } else {
                button.setClickable(false);
                button.setText("已申请");
                button.setBackgroundResource(R.drawable.btn_square_red_nomal_shape);
                button.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 申请点击
     *
     * @param view
     */
    public void applyClick(View view) {
        /**
         * 检测是否登录
         */
        Trial trial = (Trial) view.getTag();
        // A logged-in user who has not applied is sent to ChosenAddressActivity with the trial and
        // mPostId; a user who has applied gets a snackbar; a user who is not logged in goes to
        // login.
        if (UIUtils.isLogin()) {
            if ("not_apply".equals(trial.getUser_status())) {
                //传值
                Bundle bundle = new Bundle();
                bundle.putSerializable("trial", trial);
                bundle.putInt("post_id", mPostId);
                ActivitySwitchUtil.switchActivity(ChosenAddressActivity.class, bundle);
                // After the switch, the activity PageManager reports as current is finished.
                PageManager.getCurrentActivity().finish();
            } else {
                SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "您已申请过了");
            }
        } else {
            ActivitySwitchUtil.switchActivity(LoginActivity.class);
        }
    }

}
