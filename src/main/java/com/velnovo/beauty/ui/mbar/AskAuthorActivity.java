/*
 * Lists experts who can be asked a question, loading pages with
 * MasterPrefectureViewModel.loadAskMasterData at start and on each load-more. The title bar's
 * submit icon returns every loaded expert to the caller and then finishes the activity. Avatar
 * URLs and ids travel as two parallel string lists in the result intent, with result code 2333.
 */
package com.velnovo.beauty.ui.mbar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityAskAuthorBinding;
import com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel;

import java.util.ArrayList;

/**
 * 向他们提问
 */

public class AskAuthorActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAskAuthorBinding mBinding;
    private MasterPrefectureViewModel mViewModel;
    @Override
    protected View onCreateView() {
        mBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_ask_author, null, false);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("向他们提问");
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderRightIcon(R.drawable.iv_submit_new_post);
        getActivityBaseViewBinding().baseTitle.setRightIconListener(this);
        mViewModel = new MasterPrefectureViewModel(getActivityBaseViewBinding());
        mBinding.setMasterViewModel(mViewModel);

        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);
        // The same call serves the first page and every further page.
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() ->
                mViewModel.loadAskMasterData(mBinding));
        mViewModel.loadAskMasterData(mBinding);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                Intent intent = new Intent();
                ArrayList<String> authorHeadList = new ArrayList<>();
                ArrayList<String> strings = new ArrayList<>();
                // Both lists are filled at the same index, so authorHead.get(i) and
                // authorID.get(i) describe the same expert. For example, masters with ids 7 and 12
                // give authorID ["7", "12"]. An empty masters list returns two empty lists.
                for (int i = 0;i<mViewModel.masters.size();i++){
                    authorHeadList.add(mViewModel.masters.get(i).getAvatar_url());
                    strings.add(String.valueOf(mViewModel.masters.get(i).getId()) + "");
                }
                intent.putStringArrayListExtra("authorHead",authorHeadList);
                intent.putStringArrayListExtra("authorID",strings);
                // AskAnswerActivity checks for this result code 2333, together with request code
                // 100.
                setResult(2333,intent);
                finish();
                break;
        }
    }
}
