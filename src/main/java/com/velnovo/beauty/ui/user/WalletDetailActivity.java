/*
 * Lists wallet entries in a load-more recycler view inside a pull-to-refresh frame. All loading
 * goes through one view model method. A pull calls it with true, while the first load and each
 * load-more request call it with false, so the flag is all that tells the view model a pull
 * started the call.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityWalletDetailBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.user.WalletDetailViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class WalletDetailActivity extends BaseActivity {
    private ActivityWalletDetailBinding mBinding;
    private WalletDetailViewModel mViewModel;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_wallet_detail, null, false);
        mViewModel = new WalletDetailViewModel(this.getActivityBaseViewBinding());
        mBinding.setWalletDetailVM(mViewModel);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("钱包明细");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // A fixed size lets RecyclerView skip measuring itself again when the adapter's items
        // change.
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);

        AppBasicSetUtil.setMakeupHeader(mBinding.PtrLayout, this);

        mBinding.PtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list is scrolled to its top, so pulling down
                // mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.LoadMoreRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mViewModel.loadInitialData(mBinding, true);
            }
        });

        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() -> {
            mViewModel.loadInitialData(mBinding, false);
        });
        // The first load runs after both listeners are set and uses the same non-refresh path as
        // load-more.
        mViewModel.loadInitialData(mBinding, false);
        return mBinding.getRoot();
    }
}
