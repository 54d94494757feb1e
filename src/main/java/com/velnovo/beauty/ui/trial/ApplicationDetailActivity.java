/*
 * Shows the detail screen for one post passed in through the "post_detail" intent extra: it sets
 * up the title bar with a share icon, binds an ApplicationDetailViewModel and loads either
 * sub-posts or comments into the list. The same choice is made again on pull-to-refresh. Comments
 * load page by page through the list's load-more callback. Tapping the share icon opens a
 * ShareDialog, and a finished share is reported back through onShareComplete.
 */
package com.velnovo.beauty.ui.trial;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityApplicationDetailBinding;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.ui.view.ShareDialog;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.home.AppViewModel;
import com.velnovo.beauty.viewModel.trial.ApplicationDetailViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ApplicationDetailActivity extends BaseActivity implements View.OnClickListener,
        ShareDialog.onCompleteListenter {

    private Post mPostBean;
    private ActivityApplicationDetailBinding mBinding;
    private ApplicationDetailViewModel mViewModel;
    /**
     * Static, so it is shared by every instance: each onCreateView overwrites it, and it is true
     * only when the post's trial shows reports.
     */
    public static boolean isSubActivity;

    public void toNewPostClick(View view) {

    }

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_application_detail, null, false);
        // The caller must put a Post with a non-null trial under this key, because getTrial() is
        // dereferenced at once on the next line.
        mPostBean = (Post) getIntent().getSerializableExtra("post_detail");
        //设置标题头
        if (mPostBean.getTrial().getHow_to_apply() != null) {
            // A non-null how_to_apply gets a fixed header title; otherwise the post's own title is
            // used.
            getActivityBaseViewBinding().baseTitle.setHeaderTitle("申请试用");
        } else {
            getActivityBaseViewBinding().baseTitle.setHeaderTitle(mPostBean.getTitle());
        }
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderRightIcon(R.drawable.iv_share);
        // Taps on the right icon arrive in onClick below, which matches them by the tv_title_right
        // id.
        getActivityBaseViewBinding().baseTitle.setRightIconListener(this);

        //初始化 RecyclerView
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);

        //数据绑定
        mViewModel = new ApplicationDetailViewModel(getActivityBaseViewBinding());
        mBinding.setApplicationDetailViewModel(mViewModel);
        //设置ptr
        AppBasicSetUtil.setMakeupHeader(mBinding.PtrClassicFrameLayout,this);

        //requestData
        if (mPostBean.getTrial().is_show_reports()) {
            isSubActivity = true;
            mViewModel.loadSubPostData(mBinding, mPostBean.getId(), true);
        } else {
            //先加载评论
            isSubActivity = false;
            mViewModel.loadCommentsData(mBinding, mPostBean.getId(), false);
            //加载更多 设置监听器
            mBinding.LoadMoreRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    //加载评论
                    mViewModel.loadComments(mBinding, mPostBean.getId() + "");
                }
            });
        }
        mBinding.PtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the recycler view cannot scroll further up, that
                // is, when it sits at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.LoadMoreRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //更新即可
                if (mPostBean.getSubposts() != null && mPostBean.getSubposts().size() > 0) {
                    mViewModel.loadSubPostData(mBinding, mPostBean.getId(), true);
                } else {
                    mViewModel.loadCommentsData(mBinding, mPostBean.getId(), false);
                }
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Only the share icon id is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_title_right:
                //分享
                ShareDialog shareDialog = new ShareDialog(this,v);
                String shareTitle = mPostBean.getTitle();
                String shareImage = mPostBean.getCover().getImage_url();
                // The link is built from the post id, for example id 42 gives ".../posts/42.html",
                // and the same URL is also passed as the download URL.
                String shareLink = "http://share.app.example/v1/posts/" + mPostBean.getId() + ".html";
                String shareText = mPostBean.getContent();
                String appDownUrl = shareLink;
                String appName = "示例应用";
                shareDialog.showShare(shareTitle, shareLink, shareText, shareImage, appDownUrl, appName);
                // The listener is attached after showShare, and a completed share calls
                // onShareComplete with the chosen platform's name.
                shareDialog.setOnCompleteListener(this);
                break;
        }
    }

    @Override
    public void onShareComplete(String platformName) {
        // A fresh AppViewModel records the share for this post id and platform.
        new AppViewModel(getActivityBaseViewBinding()).sharePosts(mPostBean.getId(), platformName);
    }
}
