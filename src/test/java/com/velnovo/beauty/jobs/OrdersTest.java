/*
 * Drives the order screens end to end, starting from the Me tab. Static helpers open the mall
 * order list, wait for a given number of rows, open the single order on a status tab and choose an
 * address in ChosenAddressActivity. The tests chain these helpers and then assert on the texts the
 * screens show, on the snackbars and on which activity is started next. Order numbers, totals and
 * addresses are the ones the backend serves for users 10001 and 10002.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityUserOrdersBinding;
import com.velnovo.beauty.ui.databinding.ItemChosenAddressViewBinding;
import com.velnovo.beauty.ui.databinding.ItemUserOrderDetailProductBinding;
import com.velnovo.beauty.ui.databinding.ItemUserOrdersBinding;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.pay.PayActivity;
import com.velnovo.beauty.ui.user.ChosenAddressActivity;
import com.velnovo.beauty.ui.user.IntegralShopActivity;
import com.velnovo.beauty.ui.user.OrderDetailActivity;
import com.velnovo.beauty.ui.user.UserOrdersActivity;
import com.velnovo.beauty.ui.wxapi.WXActivity;
import com.velnovo.beauty.web.BaseWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Trial, mall and points orders; an order's detail; paying by WeChat or Alipay (both stand-ins
 * answer unpaid). The screen is tall enough for every row.
 */
@Config(qualifiers = "h6000dp")
public class OrdersTest extends AppTest {

    /** The Me tab's "我的订单" of user 10001 (with four orders) or 10002 (one). */
    static UserOrdersActivity mallOrders(MainActivity main) {
        // The click starts UserOrdersActivity, and `follow` picks up the started activity.
        main.findViewById(R.id.ll_my_orders).performClick();
        return follow(UserOrdersActivity.class);
    }

    static RecyclerView orderRows(UserOrdersActivity orders, int count) {
        // `findBinding` starts at the TabLayout and returns the binding of the layout that
        // contains it, so the list read here is the one bound in ActivityUserOrdersBinding.
        RecyclerView list = DataBindingUtil.<ActivityUserOrdersBinding>findBinding(orders.findViewById(R.id.TabLayout))
                .rvFindListRecyclerView;
        // The adapter can still be null before the first answer arrives, so it is checked before
        // the count. The expected count is 4 for user 10001 and 1 for user 10002.
        waitUntil(count + " orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Lets the rows lay out once the count is right, so that row views can be clicked.
        idle();
        return list;
    }

    /** Selects the status tab and opens its only order. */
    static OrderDetailActivity openOnly(UserOrdersActivity orders, RecyclerView list, int tab) {
        ((TabLayout) orders.findViewById(R.id.TabLayout)).getTabAt(tab).select();
        // Selecting a tab reloads the list. The wait needs exactly one row, so a tab holding more
        // orders would never satisfy it.
        waitUntil("the orders of tab " + tab, () -> list.getAdapter().getItemCount() == 1);
        // Clicking the only row opens that order's detail.
        row(list, 0).performClick();
        return follow(OrderDetailActivity.class);
    }

    /** Picks that address in ChosenAddressActivity, confirms, and goes back to the screen that asked. */
    static void chooseAddress(Activity caller, String address) {
        // The caller must already have clicked the control that starts ChosenAddressActivity; the
        // list is expected to hold two addresses.
        ChosenAddressActivity chosen = follow(ChosenAddressActivity.class);
        RecyclerView addresses = list(chosen, R.id.LoadMoreRecyclerView, 2);
        // Finds the row whose bound address text equals the one asked for; the other row is left
        // alone.
        ItemChosenAddressViewBinding row = rowWhere(addresses,
                (ItemChosenAddressViewBinding r) -> address.equals(r.getAddress().getAddress()));
        // Checking the row's radio button selects it, and confirm then sends the choice back.
        row.rbChosen.performClick();
        chosen.findViewById(R.id.btn_confirm).performClick();
        backTo(chosen, caller);
    }

    @Test
    public void payAnUnpaidMallOrderAfterChangingItsAddress() {
        // The order on tab 1 is M202405200001 and is still unpaid; its address starts as BEIJING.
        UserOrdersActivity orders = mallOrders(openMe());
        RecyclerView list = orderRows(orders, 4);
        OrderDetailActivity detail = openOnly(orders, list, 1);
        assertTrue(shows(detail, "订单号：M202405200001"));
        assertTrue(shows(detail, AddressTest.BEIJING));
        detail.findViewById(R.id.tv_change_address).performClick();
        chooseAddress(detail, AddressTest.SHANGHAI);
        // Waits for the detail screen to show the address after the change returns from the
        // backend.
        waitUntil("the new address", () -> shows(detail, AddressTest.SHANGHAI));

        detail.findViewById(R.id.tv_pay).performClick();
        PayActivity pay = follow(PayActivity.class);
        // the order as the stand-in now holds it
        waitUntil("the order to pay", () -> shows(pay, AddressTest.SHANGHAI));
        // 287.00 is the total of that order.
        assertTrue(shows(pay, "287.00"));
        pay.findViewById(R.id.ll_chosen_address).performClick();
        // The address can be changed again from the pay screen, which brings BEIJING back.
        chooseAddress(pay, AddressTest.BEIJING);
        waitUntil("the address back", () -> shows(pay, AddressTest.BEIJING));

        pay.findViewById(R.id.rb_alipay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        waitUntil("the Alipay answer", () -> snackbar(pay) != null);
        // The Alipay path ends in the failure snackbar because the order stays unpaid.
        assertEquals("支付失败", snackbar(pay));

        pay.findViewById(R.id.rb_weixinpay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        WXActivity wx = follow(WXActivity.class);
        // WXActivity finishes itself straight away.
        assertTrue(wx.isFinishing());

        // still unpaid
        TabLayout tabs = orders.findViewById(R.id.TabLayout);
        // Tab 0 is selected first so that selecting tab 1 counts as a change and reloads the list;
        // selecting the tab that is already current only counts as a reselect.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        waitUntil("the unpaid orders again", () -> list.getAdapter().getItemCount() == 1);
        // The order is still on the unpaid tab after both payment attempts.
        assertEquals("M202405200001", ((ItemUserOrdersBinding) rowBinding(list, 0)).getOrders().getTrade_no());
    }

    @Test
    public void aShippedOrderShowsTrackingAndOnlyContactService() {
        UserOrdersActivity orders = mallOrders(openMe());
        // Tab 3 holds the shipped order.
        OrderDetailActivity detail = openOnly(orders, orderRows(orders, 4), 3);
        // Waits for the three tracking entries.
        list(detail, R.id.RecyclerView, 3);
        assertTrue(shows(detail, "快件正在派送中"));
        // A shipped order hides all four of these actions, leaving only the contact service entry.
        for (int id : new int[] {R.id.tv_change_address, R.id.tv_cancel_order, R.id.tv_del_order, R.id.tv_pay}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
        detail.findViewById(R.id.ll_contact_customer_service).performClick();
        // Contacting service opens a popup window rather than a new activity.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(shownTexts(popup).contains("联系客服"));

        ViewGroup goods = detail.findViewById(R.id.ll_order_product);
        // The first product row; its click starts BaseWebActivity with the goods page for id 3.
        ItemUserOrderDetailProductBinding first = DataBindingUtil.getBinding(goods.getChildAt(0));
        first.llProduct.performClick();
        Intent page = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        // The goods page address is built on the backend's base URL.
        assertEquals(backend.baseUrl() + "v1/goods/3.html", page.getStringExtra("web_url"));
    }

    @Test
    public void confirmingThePreselectedAddressWithoutATap() {
        UserOrdersActivity orders = mallOrders(openMe());
        // The order on tab 2 is used, with the address list left untouched.
        OrderDetailActivity detail = openOnly(orders, orderRows(orders, 4), 2);
        detail.findViewById(R.id.tv_change_address).performClick();
        ChosenAddressActivity chosen = follow(ChosenAddressActivity.class);
        RecyclerView addresses = list(chosen, R.id.LoadMoreRecyclerView, 2);
        // the first (default) address shows chosen
        assertTrue(((ItemChosenAddressViewBinding) rowBinding(addresses, 0)).rbChosen.isChecked());
        chosen.findViewById(R.id.btn_confirm).performClick();
        backTo(chosen, detail);
        // Waits until the loading indicator is cleared. The expected address is the preselected
        // one, so a wait on the text alone could pass before the change is answered.
        waitUntil("the order change", () -> !detail.getActivityBaseViewBinding().getLoading().showLoading.get());
        assertTrue(describe(detail), shows(detail, AddressTest.BEIJING));
        // No snackbar means the change raised no error.
        assertNull(snackbar(detail));
    }

    @Test
    public void cancelAnUnpaidOrderFromItsDetail() {
        // User 10002 has a single order, M202405190008.
        UserOrdersActivity orders = mallOrders(openMe("10002", "13800000002", "桃子"));
        RecyclerView list = orderRows(orders, 1);
        assertEquals("M202405190008", ((ItemUserOrdersBinding) rowBinding(list, 0)).getOrders().getTrade_no());
        row(list, 0).performClick();
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        detail.findViewById(R.id.tv_cancel_order).performClick();
        // Cancelling asks for confirmation in a dialog; "确定" confirms it.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The detail screen closes itself once the cancellation succeeds.
        waitUntil("the cancellation", detail::isFinishing);
        backTo(detail, orders);
        // After returning, the list reloads and is empty.
        waitUntilRefreshed("the list again", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void trialOrdersOpenTheirDetailWithTracking() {
        MainActivity main = startLoggedIn();
        TrialTest.trialTab(main);
        // Trial sub-tab 3 lists the user's trial orders, two rows in all.
        TrialTest.trialSubTab(main, 3);
        RecyclerView list = list(main, R.id.LoadMoreRecyclerView, 2);
        assertTrue(shownTexts(list).contains("订单号：T202405110006"));
        // Row 1 opens T202404120005, while T202405110006 is also shown in the list.
        row(list, 1).performClick();
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        // The detail shows one tracking entry.
        list(detail, R.id.RecyclerView, 1);
        assertTrue(shows(detail, "订单号：T202404120005"));
        assertTrue(shows(detail, "已签收"));
    }

    /** Me → 积分商城 (its page: WebPagesTest) → the points orders tab. */
    @Test
    public void pointsOrdersOpenTheirDetail() {
        openMe().findViewById(R.id.ll_integral).performClick();
        IntegralShopActivity shop = follow(IntegralShopActivity.class);
        ((TabLayout) shop.findViewById(R.id.TabLayout)).getTabAt(1).select();
        // The points orders tab holds one order, P202405080007.
        RecyclerView list = list(shop, R.id.LoadMoreRecyclerView, 1);
        assertTrue(shownTexts(list).contains("美妆蛋（积分兑换）"));
        assertTrue(shownTexts(list).contains("订单号：P202405080007"));
        row(list, 0).performClick();
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        list(detail, R.id.RecyclerView, 1);
        assertTrue(shows(detail, "订单号：P202405080007"));
    }
}
