/*
 * Shows the user's shipping addresses in a pull-to-refresh list. onCreateView binds the view
 * model, sets up a linear RecyclerView, loads the list once directly and again on each pull. The
 * add button opens AddAddressActivity with request code 100, and a 666 result triggers
 * autoRefresh, which runs the same load through onRefreshBegin.
 */
package com.velnovo.beauty.ui.address;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityAddressBinding;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.user.AddressViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/*
*
* 收货地址列表
* */
public class AddressActivity extends BaseActivity {
    private AddressViewModel mViewModel;
    private ActivityAddressBinding mBinding;
    @Override
    protected View onCreateView() {
        //创建View,创建ViewModel
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_address, null, false);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("收货地址");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mViewModel = new AddressViewModel(getActivityBaseViewBinding(),mBinding);
        mBinding.setAddressViewModel(mViewModel);
        //设置Recycler显示列表
        mBinding.rvAddressRecyclerView.setHasFixedSize(true);
        mBinding.rvAddressRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        AppBasicSetUtil.setMakeupHeader(mBinding.pcflHeaderListViewFrame,this);
        //ptr刷新监听
        mBinding.pcflHeaderListViewFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the RecyclerView cannot scroll further up, so
                // dragging in mid-list scrolls the list instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.rvAddressRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mViewModel.getAddressList(mBinding);
            }
        });
        //请求地址
        mViewModel.getAddressList(mBinding);
        return mBinding.getRoot();
    }
    /**
     * 跳转新建地址界面
     */
    public void addressClick(View view) {
        ActivitySwitchUtil.switchActivityForResult(AddAddressActivity.class,100);
    }

    /**
     * 接收刷新通知
     * 当修改或新增地址成功之后，向上级反馈进行刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 together with result code 666 refreshes the list; any other result
        // leaves it unchanged.
        if (requestCode==100&&resultCode==666){
            mBinding.pcflHeaderListViewFrame.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
