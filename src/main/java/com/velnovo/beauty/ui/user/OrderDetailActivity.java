/*
 * Shows one order taken from the launching Intent and handles the actions on it. onCreateView
 * binds the order and its address, adds a product row for each Goods and gives the tracking data
 * to an OrderViewModel, whose adapter feeds the express list. Clicks reach productClick, which
 * opens a product's web link, or orderDetailClick, which handles order actions. An address picked
 * in ChosenAddressActivity returns through onActivityResult and goes to the view model with the
 * order's trade number.
 */
package com.velnovo.beauty.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.velnovo.beauty.bean.OrdersBean;
import com.velnovo.beauty.bean.base.Address;
import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.bean.base.Goods;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.BannerType;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityOrderDetailBinding;
import com.velnovo.beauty.ui.databinding.ItemUserOrderDetailProductBinding;
import com.velnovo.beauty.ui.databinding.ViewPopContactServerBinding;
import com.velnovo.beauty.ui.pay.PayActivity;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.viewModel.user.OrderViewModel;

import java.util.List;

/**
 * 类描述：订单详情
 * <p>
 */
public class OrderDetailActivity extends BaseActivity {

    private OrderViewModel mViewModel;
    private ActivityOrderDetailBinding mBinding;
    private OrdersBean mOrderBean;


    @Override
    protected View onCreateView() {
        // The launching Intent must carry an OrdersBean under "order", because every later step
        // dereferences mOrderBean.
        mOrderBean = (OrdersBean) getIntent().getSerializableExtra("order");
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_detail, null, false);
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("订单详情");
        mBinding.setOrder(mOrderBean);
        mBinding.setAddress(mOrderBean.getAddress());
        mViewModel = new OrderViewModel(getActivityBaseViewBinding());
        mBinding.RecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.RecyclerView.setHasFixedSize(true);
        mBinding.RecyclerView.setNestedScrollingEnabled(false);
        mBinding.RecyclerView.setAdapter(mViewModel.adapter);

        List<Goods> goodsList = mOrderBean.getGoods();
        // Clears the container so it holds exactly one row per Goods, in list order. Each row
        // keeps its Goods as the llProduct tag for productClick and gets this activity as its
        // click handler.
        mBinding.llOrderProduct.removeAllViews();
        for (int i = 0; i < goodsList.size(); i++) {

            ItemUserOrderDetailProductBinding productItem = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_user_order_detail_product, null, false);
            productItem.setGood(goodsList.get(i));
            productItem.llProduct.setTag(goodsList.get(i));
            productItem.setOrderDetail(this);
            mBinding.llOrderProduct.addView(productItem.getRoot());
        }

        // Requires the order to have an express object; its tracking data goes to the view model
        // whose adapter was set on the RecyclerView above.
        mViewModel.setExpress(mOrderBean.getExpress().getTracking());
        return mBinding.getRoot();
    }


    /**
     * Reads the Goods that onCreateView stored as the view's tag and wraps its web_url in a Banner
     * of WEB type, so BannerNavigator opens it like a web banner.
     */
    public void productClick(View view) {
        Goods goods = (Goods) view.getTag();
        //商品链接
        Banner banner = new Banner();
        banner.setWeb_url(goods.getWeb_url());
        banner.setType(BannerType.getDesc(BannerType.WEB));

        BannerNavigator.navigateTo(banner);
    }


    public void orderDetailClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chosen_address:
                mViewModel.getAddressList();
                break;
            case R.id.tv_cancel_order://取消订单
                // On confirm the whole order is passed to delOrders; the negative button only
                // closes the dialog.
                BeautyDialog dialogCel = new BeautyDialog(this).builder();
                dialogCel.setMsg("确认取消此订单?").setPositiveButton("确定", v ->
                        mViewModel.delOrders(mOrderBean)
                ).setNegativeButton("算了", v -> dialogCel.dismiss()).show();
                break;
            case R.id.tv_change_address:
                // Only status 0 or 1 opens the address picker, using request code 100, which
                // onActivityResult checks; any other status shows a snackbar.
                if (mOrderBean.getStatus() == 0 || mOrderBean.getStatus() == 1) {//修改地址
                    ActivitySwitchUtil.switchActivityForResult(ChosenAddressActivity.class, 100);
                } else {
                    SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), "当前订单不能更改地址");
                }

                break;
            case R.id.tv_del_order://删除订单
                BeautyDialog dialogDel = new BeautyDialog(this).builder();
                dialogDel.setMsg("确认删除此订单?").setPositiveButton("确定", v ->
                        mViewModel.delOrders(mOrderBean)
                ).setNegativeButton("算了", v -> dialogDel.dismiss()).show();
                break;
            case R.id.ll_contact_customer_service:////联系客服
                opContactServer(view);
                break;
            case R.id.tv_pay:////立即支付
                Bundle bd = new Bundle();
                bd.putString("trade_no", mOrderBean.getTrade_no());
                ActivitySwitchUtil.switchActivity(PayActivity.class, bd);
                break;
        }
    }

    private void opContactServer(View view) {
        ViewPopContactServerBinding popBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_pop_contact_server, null, false);
        // Width and height -1 are MATCH_PARENT, so the popup covers the window, and the final true
        // makes it focusable.
        PopupWindow popupWindow = new PopupWindow(popBinding.getRoot(), -1, -1, true);

        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        // The clicked view only supplies the window; the popup sits at the bottom center, and
        // tvPopDismiss closes it.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popBinding.tvPopDismiss.setOnClickListener(v -> popupWindow.dismiss());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply with request 100 and result 666 is handled, and it must carry an Address
        // under "address". The binding goes to updateOrder with the trade number and new address,
        // and super runs for every result.
        if (requestCode == 100 && resultCode == 666) {
            Address address = (Address) data.getExtras().getSerializable("address");

            mViewModel.updateOrder(mBinding, mOrderBean.getTrade_no(), address);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
