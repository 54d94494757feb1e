/*
 * Drives the delivery-address screens through the running app against the seeded backend, as user
 * 10001. The helpers get there the way a user does: Me tab, then avatar, then profile, then the
 * address list, then the add or edit form. The seed gives that user two addresses, one in Beijing
 * and one in Shanghai. Every region wheel, submit, default change and delete goes to the backend.
 * So each step waits on the form's loading view, or on the list's item count or texts, before the
 * next step. Rows are looked up by their binding, and that needs every row to be laid out, which
 * is why the screen is made very tall.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.address.AddAddressActivity;
import com.velnovo.beauty.ui.address.AddressActivity;
import com.velnovo.beauty.ui.databinding.ItemAddressListViewBinding;
import com.velnovo.beauty.ui.user.UserProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses: list, add and edit with the province/city/area wheels, default, delete. The screen is tall enough for every row. */
@Config(qualifiers = "h6000dp")
public class AddressTest extends AppTest {

    /**
     * The seeded addresses as a row shows them, and as the row binding's address holds them:
     * province, city, area and detail, joined by single spaces.
     */
    static final String BEIJING = "北京市 北京市 朝阳区 建国路88号";
    static final String SHANGHAI = "上海市 上海市 徐汇区 漕溪北路100号";

    /** Me tab → avatar → profile → "收货地址", the addresses listed. */
    static AddressActivity addresses() {
        // openMe has already waited until the Me tab shows the user's nickname, so the avatar is
        // there to tap.
        tap(openMe(), R.id.civ_user_head);
        UserProfileActivity profile = follow(UserProfileActivity.class);
        profile.findViewById(R.id.tv_user_set_address).performClick();
        return follow(AddressActivity.class);
    }

    static ItemAddressListViewBinding addressRow(RecyclerView rows, String address) {
        // This compares the whole joined address line. rowWhere binds each row in turn and fails
        // if none matches.
        return rowWhere(rows, (ItemAddressListViewBinding r) -> address.equals(r.getAddress().getAddress()));
    }

    /** The form once its own loads (provinces, then the first province's cities and areas) are done. */
    static AddAddressActivity form() {
        AddAddressActivity form = follow(AddAddressActivity.class);
        // Opening the form starts its region requests, and the wheels cannot be used until they
        // have been answered.
        waitUntil("the form's regions", () -> !loading(form));
        return form;
    }

    /** The screen's loading view: each request of the wheels shows it until its answer is in. */
    static boolean loading(AddAddressActivity form) {
        return form.getActivityBaseViewBinding().activityLoading.getRoot().getVisibility() == View.VISIBLE;
    }

    /** Drags the wheel up by that many items, slowly, as a finger does, and lets it settle. */
    static void drag(View wheel, int items) {
        // An item height of 40 dp in pixels. At density 1, a drag of 2 items goes from y 300 to
        // 220, through 260 halfway.
        float itemHeight = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float from = 300;
        float to = from - items * itemHeight;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, to, 0));
        // The events span 3 seconds for a short distance, so the drag ends at low speed and the
        // wheel settles near the items it was moved by.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 100, to, 0));
        idleFor(1000);
    }

    @Test
    public void addAnAddressWithTheWheels() {
        AddressActivity list = addresses();
        // These are the seed's two addresses, before any are added.
        RecyclerView rows = list(list, R.id.rv_address_recycler_view, 2);
        list.findViewById(R.id.btn_add_address).performClick();
        AddAddressActivity form = form();
        type(form, R.id.et_real_name, "小美妈妈");
        type(form, R.id.et_phone_number, "13900000009");
        type(form, R.id.et_real_address, "科技园1号");

        // the wheels are fed by the stand-in: provinces, then the cities and areas of the choice; one
        // request at a time, each answered before the next wheel turns
        form.findViewById(R.id.tv_chosen_provinces).performClick();
        // The region picker is the popup window the form has just shown.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil("the wheels", () -> !loading(form));
        drag(picker.findViewById(R.id.id_province), 2);
        waitUntil("the cities", () -> !loading(form));
        drag(picker.findViewById(R.id.id_city), 1);
        waitUntil("the areas", () -> !loading(form));
        drag(picker.findViewById(R.id.id_district), 1);
        picker.findViewById(R.id.btn_confirm).performClick();
        // This is the seed's region list read at the positions the three drags moved to.
        assertEquals("广东省 深圳市 福田区", text(form, R.id.tv_chosen_provinces));

        form.findViewById(R.id.btn_submit_address).performClick();
        // A successful save finishes the form, and the snackbar is read from the finishing form
        // before it is destroyed.
        waitUntil("the new address", form::isFinishing);
        assertEquals("添加成功", snackbar(form));
        // backTo resumes the list and passes it any result. The list then reloads with a
        // pull-to-refresh that ends by animation, so time has to run on.
        backTo(form, list);
        waitUntilRefreshed("the list again", () -> rows.getAdapter().getItemCount() == 3);
        // A new row shows the chosen region and the detail joined by a space.
        assertTrue(shownTexts(rows).toString(), shownTexts(rows).contains("广东省 深圳市 福田区 科技园1号"));
    }

    @Test
    public void editMakeDefaultAndDeleteAnAddress() {
        AddressActivity list = addresses();
        RecyclerView rows = list(list, R.id.rv_address_recycler_view, 2);
        // The edit icon opens the same form, filled in with that address.
        addressRow(rows, SHANGHAI).ivEditAddress.performClick();
        AddAddressActivity form = form();
        assertEquals("修改地址", text(form, R.id.tv_title));
        assertEquals("上海市 上海市 徐汇区", text(form, R.id.tv_chosen_provinces));
        assertEquals("漕溪北路100号", text(form, R.id.et_real_address));
        type(form, R.id.et_real_address, "漕溪北路200号 3楼");
        form.findViewById(R.id.btn_submit_address).performClick();
        waitUntil("the change", form::isFinishing);
        backTo(form, list);
        String changed = "上海市 上海市 徐汇区 漕溪北路200号 3楼";
        // After the reload the row shows the edited detail in place of the old one.
        waitUntilRefreshed("the changed address", () -> shownTexts(rows).contains(changed));

        // A row that is not the default offers to become it.
        assertEquals("设为默认", addressRow(rows, changed).rbtnSetDefaultAddress.getText().toString());
        addressRow(rows, changed).rbtnSetDefaultAddress.performClick();
        // Once the backend makes it the default, the reloaded list puts that address first.
        waitUntil("the new default", () -> changed.equals(((ItemAddressListViewBinding) rowBinding(rows, 0)).getAddress().getAddress()));
        assertEquals("默认地址", ((ItemAddressListViewBinding) rowBinding(rows, 0)).rbtnSetDefaultAddress.getText().toString());

        // The count is taken before the delete, so the wait below checks that exactly one row went
        // away.
        int count = rows.getAdapter().getItemCount();
        addressRow(rows, BEIJING).ivDeleteAddress.performClick();
        // Deleting asks for confirmation in a dialog first.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("the deletion", () -> rows.getAdapter().getItemCount() == count - 1);
        // This lets the shorter list lay out before its texts are read.
        idle();
        assertFalse(shownTexts(rows).contains(BEIJING));

        // opened again, the detail keeps its space
        addressRow(rows, changed).ivEditAddress.performClick();
        // The detail is read from a newly opened form, which was filled from the reloaded address.
        assertEquals("漕溪北路200号 3楼", text(form(), R.id.et_real_address));
    }

    @Test
    public void aFormWithoutANameOrARegionIsRefused() {
        AddressActivity list = addresses();
        list.findViewById(R.id.btn_add_address).performClick();
        AddAddressActivity form = form();
        type(form, R.id.et_phone_number, "13900000009");
        type(form, R.id.et_real_address, "科技园1号");
        form.findViewById(R.id.btn_submit_address).performClick();
        // The name is checked before the region, so with both missing only the name message shows.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_real_name, "小美妈妈");
        form.findViewById(R.id.btn_submit_address).performClick();
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        idle();
        // Neither refusal sends anything, and the form stays open.
        assertFalse(form.isFinishing());
    }
}
