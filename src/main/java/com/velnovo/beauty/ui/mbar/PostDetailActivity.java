/*
 * Shows one post in detail, taking the Post from the intent extra "post_detail" and loading its
 * content and comments through PostDetailViewModel into a pull-to-refresh list. Pull-to-refresh,
 * load-more and the first load all pass the binding and the post id to the view model. The title
 * bar's share icon opens a share dialog, which also offers a report sheet when the loaded post's
 * rights allow it. The compose button starts CommentActivity for a result, and a matching result
 * refreshes the list. Each completed share is forwarded to AppViewModel.
 */
package com.velnovo.beauty.ui.mbar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityPostDetailBinding;
import com.velnovo.beauty.ui.view.ActionSheetDialog;
import com.velnovo.beauty.ui.view.BeautyEditDialog;
import com.velnovo.beauty.ui.view.ShareDialog;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.home.AppViewModel;
import com.velnovo.beauty.viewModel.mbar.PostDetailViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PostDetailActivity extends BaseActivity implements View.OnClickListener, ShareDialog.onCompleteListenter {

    private ActivityPostDetailBinding mBinding;
    private PostDetailViewModel mViewModel;
    private Post mPostBean;

    @Override
    protected View onCreateView() {
        mBinding = (ActivityPostDetailBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_post_detail, null, false);

        // Callers must put a Post under "post_detail", because every later handler reads the post
        // from mPostBean.
        mPostBean = (Post) getIntent().getSerializableExtra("post_detail");

        String title = mPostBean.getTitle();
        // A null or empty title falls back to the fixed heading.
        if (null == title || TextUtils.isEmpty(title)) {
            title = "问答";
        }

        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle(title);
        getActivityBaseViewBinding().baseTitle.setHeaderRightIcon(R.drawable.iv_share);
        getActivityBaseViewBinding().baseTitle.setRightIconListener(this);
        String type = mPostBean.getType();
        // The compose button appears only for the types "activity" and "question". Any other type,
        // including null, hides it, because equals on a null argument returns false.
        if ("activity".equals(type) || "question".equals(type)) {
            mBinding.ivNewPost.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivNewPost.setVisibility(View.GONE);
        }

        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);

        // The refresh handler, the load-more listener and onClick all read mViewModel. It is
        // therefore created here, before any of them can fire and before the first load.
        mViewModel = new PostDetailViewModel(getActivityBaseViewBinding());
        mBinding.setPostDetailViewModel(mViewModel);

        AppBasicSetUtil.setMakeupHeader(mBinding.PtrClassicFrameLayout, this);

        mBinding.PtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-to-refresh reloads the whole detail with the int id.
                mViewModel.loadInitialData(mBinding, mPostBean.getId());
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull check runs on the recycler view, not on the content argument. A pull
                // therefore starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.LoadMoreRecyclerView, header);
            }
        });
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() -> {
            // The comment loader takes the id as a string, so for id 42 it receives "42".
            mViewModel.loadComments(mBinding, "" + mPostBean.getId());
        });

        // The first load is started directly rather than through autoRefresh.
        mViewModel.loadInitialData(mBinding, mPostBean.getId());

        return mBinding.getRoot();
    }

    /**
     * parentId is read from the view model at click time, so the value it holds then is sent.
     * Request code 100 is the one that onActivityResult checks.
     */
    public void toNewPostClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", mPostBean.getId());
        bundle.putInt("parentId", mViewModel.parentId);
        ActivitySwitchUtil.switchActivityForResult(CommentActivity.class, bundle, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                ShareDialog shareDialog = new ShareDialog(PostDetailActivity.this, v);
                String title = mPostBean.getTitle();
                String image_url = mPostBean.getCover().getImage_url();
                // The same post URL is passed both as the share link and as the fifth argument to
                // showShare.
                String url = "http://m.beauty-app.example/v1/posts/" + mPostBean.getId() + ".html";
                String content = mPostBean.getContent();
                // The report entry and its type sheet are added only when the post's rights allow
                // reporting. Sharing is identical in both branches. The rights come with the loaded
                // post; the post handed in from a list carries none.
                Post loaded = mViewModel.mPost.get();
                // Before the detail load finishes, mPost is still null, so the dialog opens
                // without the report entry.
                if (loaded != null && loaded.getRights().isAllow_report()) {
                    shareDialog.showReport(true);
                    shareDialog.showShare(title, url, content, image_url, url, "示例应用");
                    shareDialog.setReportListener(() -> new ActionSheetDialog(this).builder().setTitle("请选择举报类型")
                            .addSheetItem("广告", ActionSheetDialog.SheetItemColor.Blue, which -> {
                                // Each fixed category reports the post id with its label text as
                                // the reason. Only the last item asks the user for free text.
                                mViewModel.rePortPost(mPostBean.getId(), "广告");
                            })
                            .addSheetItem("色情", ActionSheetDialog.SheetItemColor.Blue, which -> {
                                mViewModel.rePortPost(mPostBean.getId(), "色情");
                            })
                            .addSheetItem("恶意灌水", ActionSheetDialog.SheetItemColor.Blue, which -> {
                                mViewModel.rePortPost(mPostBean.getId(), "恶意灌水");
                            })
                            .addSheetItem("内容抄袭", ActionSheetDialog.SheetItemColor.Blue, which -> {
                                mViewModel.rePortPost(mPostBean.getId(), "内容抄袭");
                            })
                            .addSheetItem("政治敏感", ActionSheetDialog.SheetItemColor.Blue, which -> {
                                mViewModel.rePortPost(mPostBean.getId(), "政治敏感");
                            })
                            .addSheetItem("其他", ActionSheetDialog.SheetItemColor.Blue, which -> {
                                BeautyEditDialog editDialog = new BeautyEditDialog(PostDetailActivity.this).builder();
                                editDialog.setTitle("请输入举报原因")
                                        .setPositiveButton("确定", view -> {
                                            // the dialog passes the entered text as the view's tag
                                            String reason = (String) view.getTag();
                                            mViewModel.rePortPost(mPostBean.getId(), reason);
                                        })
                                        .setNegativeButton("算了", view -> {
                                            // The cancel button only closes the edit dialog, so
                                            // nothing is reported.
                                            editDialog.dismiss();
                                        }).show();
                            }).show());
                } else {
                    shareDialog.showReport(false);
                    shareDialog.showShare(title, url, content, image_url, url, "示例应用");
                }
                shareDialog.setOnCompleteListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 100 combined with result 666 triggers a refresh. autoRefresh runs the
        // handler's onRefreshBegin, which reloads the detail.
        if (100 == requestCode && 666 == resultCode) {
            mBinding.PtrClassicFrameLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareComplete(String platformName) {
        // A new AppViewModel is built on the base binding for each completed share. It reports the
        // post id together with the platform name.
        new AppViewModel(getActivityBaseViewBinding()).sharePosts(mPostBean.getId(), platformName);
    }

}
