/*
 * Shows a paged list for one product passed in by the caller, with pull-to-refresh and load-more.
 * The starting Intent must carry a Serializable Product under "product"; its title becomes the
 * header and its id goes with every load. All three triggers call loadInitialData on the same view
 * model with the binding, differing only in the flag: true for a pull refresh, false for the
 * opening load and load-more.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.bean.base.Product;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityMakeupVideoBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.user.MakeupVideoViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MakeupVideoActivity extends BaseActivity {


    @Override
    protected View onCreateView() {

        // The binding, product and view model are final locals because the anonymous handler and
        // the lambda capture them.
        final ActivityMakeupVideoBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_makeup_video, null, false);

        final Product product = (Product) getIntent().getSerializableExtra("product");
        final MakeupVideoViewModel viewModel = new MakeupVideoViewModel(getActivityBaseViewBinding());
        binding.setMakeupVideoVM(viewModel);

        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle(product.getTitle());

        binding.LoadMoreRecyclerView.setHasFixedSize(true);
        binding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        // 设置下拉刷新的头部
        AppBasicSetUtil.setMakeupHeader(binding.PtrLayout, this);

        //为视图设置下拉监听器
        binding.PtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list itself, not the passed content view, is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(
                        frame, binding.LoadMoreRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                viewModel.loadInitialData(binding, true, product.getId());
            }
        });
        // 添加加载更多的效果
        binding.LoadMoreRecyclerView.setLoadMoreListener(() -> viewModel.loadInitialData(binding, false, product.getId()));
        // The opening load runs after both listeners are attached.
        viewModel.loadInitialData(binding, false, product.getId());

        return binding.getRoot();
    }
}
