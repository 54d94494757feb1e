/*
 * Shows a list with pull-to-refresh and load-more, filtered by the optional "tag" extra. The view
 * model, the binding and mTag are shared by three callers: the first load at the end of
 * onCreateView, the pull-down handler and the list's load-more listener. All three call
 * loadInitialData with the same tag and trailing 10, and differ only in the boolean, which is true
 * just for the pull-down.
 */
package com.velnovo.beauty.ui.find;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityFindTagListBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.find.FindTagListViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class FindTagListActivity extends BaseActivity {

    private String mTag;

    @Override
    protected View onCreateView() {

        // Null when the extra is absent; it is passed unchanged to every load and picks the header
        // title below.
        mTag = getIntent().getStringExtra("tag");
        final ActivityFindTagListBinding binding = (ActivityFindTagListBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.activity_find_tag_list, null, false);
        final FindTagListViewModel viewModel = new FindTagListViewModel(getActivityBaseViewBinding());
        binding.setFragFindListViewModel(viewModel);
        getActivityBaseViewBinding().baseTitle.showHeader();

        //设置header显示
        if (TextUtils.isEmpty(mTag)) {
            getActivityBaseViewBinding().baseTitle.setHeaderTitle("全部");
        } else {
            getActivityBaseViewBinding().baseTitle.setHeaderTitle(mTag);
        }

        binding.rvFindListRecyclerView.setHasFixedSize(true);
        binding.rvFindListRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        //美妆头部设置
        AppBasicSetUtil.setMakeupHeader(binding.pcflHeaderListViewFrame, this);

        binding.pcflHeaderListViewFrame.setPtrHandler(new PtrHandler
                () {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the recycler view rather than the content argument, so a pull starts a
                // refresh only once the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.rvFindListRecyclerView, header);
            }


            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                viewModel.loadInitialData(binding, true, mTag, 10);
            }
        });

        //rv加载更多
        binding.rvFindListRecyclerView.setLoadMoreListener
                (() -> viewModel.loadInitialData(binding, false, mTag, 10));
        // This first load passes false, the same as load-more.
        viewModel.loadInitialData(binding, false, mTag, 10);
        return binding.getRoot();
    }


}
