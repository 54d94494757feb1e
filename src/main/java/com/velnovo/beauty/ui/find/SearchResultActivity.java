/*
 * Shows search results for the "title" extra, with pull-to-refresh and load-more. The title, the
 * binding and one SearchResultViewModel are shared by the first load, the refresh handler and the
 * load-more listener. Each calls loadInitialData(title, binding, flag), with the flag true only on
 * a pull-down. The first load starts before the refresh handler is attached.
 */
package com.velnovo.beauty.ui.find;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivitySearchResultBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.find.SearchResultViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class SearchResultActivity extends BaseActivity {

    @Override
    protected View onCreateView() {
        // May be null; it still goes to every load, while the header falls back to a fixed title.
        String title= getIntent().getStringExtra("title");
        ActivitySearchResultBinding binding= (ActivitySearchResultBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_search_result, null, false);
        SearchResultViewModel viewModel=new SearchResultViewModel(getActivityBaseViewBinding());
        binding.setSearchResultModel(viewModel);
        binding.searchResultRecyclerView.setHasFixedSize(true);
        binding.searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        //禁止嵌套滑动
        binding.searchResultRecyclerView.setNestedScrollingEnabled(false);


            getActivityBaseViewBinding().baseTitle.showHeader();
        if (TextUtils.isEmpty(title)) {
            getActivityBaseViewBinding().baseTitle.setHeaderTitle("搜索详情");
        } else {
            getActivityBaseViewBinding().baseTitle.setHeaderTitle(title);
        }

        //首次加载
        viewModel.loadInitialData(title, binding, false);

        //美妆头部设置
        AppBasicSetUtil.setMakeupHeader(binding.PtrClassicFrameLayout, this);

        binding.PtrClassicFrameLayout.setPtrHandler(new PtrHandler
                () {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Uses the result list, so a pull refreshes only when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.searchResultRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                viewModel.loadInitialData(title, binding, true);

            }
        });


        //rv加载更多
        binding.searchResultRecyclerView.setLoadMoreListener(() -> viewModel.loadInitialData(title, binding, false));


        return binding.getRoot();
    }
}
