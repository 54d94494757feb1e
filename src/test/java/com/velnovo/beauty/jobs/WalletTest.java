/*
 * Tests the wallet screens reached from the Me page: the balance in UserWalletActivity, the
 * withdrawal sheet with its two ways, WithdrawActivity's input checks and the paged history in
 * WalletDetailActivity. openWallet and withdraw share the path: tap the wallet entry, wait for the
 * balance text, tap the withdraw button and pick a way on the sheet. Balances are checked around
 * writes. For example, 27.40 minus a 20 withdrawal must read 7.40 on the returning wallet and on a
 * freshly opened one.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.user.SignInActivity;
import com.velnovo.beauty.ui.user.UserWalletActivity;
import com.velnovo.beauty.ui.user.WalletDetailActivity;
import com.velnovo.beauty.ui.user.WithdrawActivity;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The wallet (balance and paged history), withdrawal to phone credit or Alipay. */
public class WalletTest extends AppTest {

    /** A new user logs in through the login screen: the stand-in's new-user red packet is the balance, too low to withdraw. */
    @Test
    public void theNewUserRedPacketIsInTheWalletButTooLittleToWithdraw() {
        MainActivity main = startMain();
        LoginActivity login = LoginTest.openLogin(main);
        type(login, R.id.et_phone_number, "13900000009");
        tap(login, R.id.btn_get_verify_code);
        // The code is read from the backend once it has been issued for that number.
        waitUntil("the code", () -> backend.verificationCode("13900000009") != null);
        type(login, R.id.et_verify_code, backend.verificationCode("13900000009"));
        tap(login, R.id.btn_login);
        LoginTest.assertNewUserRedPacket(login, main);
        LoginTest.assertMePageShows(main, "用户0009");
        // Consumes the sign-in screen that the login started.
        opened(SignInActivity.class); // today's sign-in screen, left closed

        // The new user's balance is the 5.88 red packet alone.
        UserWalletActivity wallet = openWallet(main, "¥5.88");
        tap(wallet, R.id.btn_deposit_wallet);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机话费");
        // Phone credit needs a total of at least 20, so a toast refuses and no screen is started.
        assertEquals("总金额达到20元以上才可以提现至手机话费，再努力一下把~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /** With no connection the wallet does not load, and 提现 then opens no sheet. */
    @Test
    public void withdrawalWaitsForTheWallet() {
        MainActivity main = openMe();
        offline(() -> {
            tap(main, R.id.ll_my_wallet);
            UserWalletActivity wallet = follow(UserWalletActivity.class);
            // The failure snackbar shows the wallet never loaded.
            waitUntil("the failure", () -> "网络连接失败，请稍后重试".equals(snackbar(wallet)));
            Dialog before = ShadowDialog.getLatestDialog();
            tap(wallet, R.id.btn_deposit_wallet);
            // assertSame proves that the tap opened no new sheet dialog.
            assertSame(before, ShadowDialog.getLatestDialog());
        });
    }

    /** Phone credit of 20 goes to the stand-in, which lowers the balance. */
    @Test
    public void phoneCreditWithdrawalLowersTheBalance() {
        MainActivity main = openMe();
        UserWalletActivity wallet = openWallet(main, "¥27.40");
        WithdrawActivity withdraw = withdraw(wallet, "手机话费");
        assertTrue(shows(withdraw, "提现至手机话费"));
        type(withdraw, R.id.et_phone_number, "13800000001");
        ((RadioGroup) withdraw.findViewById(R.id.radio_group)).check(R.id.rbtn_twenty);
        tap(withdraw, R.id.btn_deposit_wallet);
        // A successful submit finishes the withdraw screen.
        waitUntil("the withdrawal", withdraw::isFinishing);
        assertEquals("提交成功！工作人员将在3个工作日内为您充值~", ShadowToast.getTextOfLatestToast());
        // The balance is checked on the wallet that comes back, then on a new wallet screen that
        // has to load it again.
        backTo(withdraw, wallet);
        assertTrue(shows(wallet, "¥7.40"));
        openWallet(main, "¥7.40");
    }

    /** The history lists the red packets and withdrawals newest first, ten a page, the rest on scrolling. */
    @Test
    public void theHistoryIsPaged() {
        UserWalletActivity wallet = openWallet(openMe(), "¥27.40");
        tap(wallet, R.id.tv_title_right);
        WalletDetailActivity detail = follow(WalletDetailActivity.class);
        LoadMoreRecyclerView rows = detail.findViewById(R.id.LoadMoreRecyclerView);
        // The first page holds 10 rows, newest first.
        waitUntil("the first page", () -> rows.getAdapter().getItemCount() == 10);
        List<String> shown = shownTexts(rows);
        assertEquals(Arrays.asList("视频红包", "观看视频领取", "2024-05-14 21:00:00", "+1.03"), shown.subList(0, 4));
        // Scrolling to the last row, index 9, loads the second page of 2 rows, 12 in total.
        scrollTo(rows, 9);
        waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 12);
        scrollTo(rows, 11);
        assertTrue(shownTexts(rows).containsAll(Arrays.asList("注册红包", "+5.88")));
    }

    /** Alipay takes 20 to 100 to an account that is a phone number or an e-mail; the stand-in refuses more than the balance. */
    @Test
    public void alipayChecksAccountAndAmountAndTheStandInTheBalance() {
        WithdrawActivity withdraw = withdraw(openWallet(openMe(), "¥27.40"), "支付宝");
        assertTrue(shows(withdraw, "提现至支付宝"));
        // Without an account, the account is refused first, before the amount is looked at.
        type(withdraw, R.id.et_wallet_number, "30");
        tap(withdraw, R.id.btn_deposit_wallet);
        assertEquals("请输入正确的支付宝帐号(手机号或者邮箱)", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_phone_alipay, "xiaomei@example.com");
        type(withdraw, R.id.et_wallet_number, "");
        tap(withdraw, R.id.btn_deposit_wallet);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_wallet_number, "19");
        tap(withdraw, R.id.btn_deposit_wallet);
        // 19 is below the 20 minimum.
        assertEquals("提现金额在20元到100元之间", ShadowToast.getTextOfLatestToast());
        // more than an int holds
        type(withdraw, R.id.et_wallet_number, "99999999999");
        tap(withdraw, R.id.btn_deposit_wallet);
        assertEquals("提现金额在20元到100元之间", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_wallet_number, "30");
        tap(withdraw, R.id.btn_deposit_wallet);
        // 30 passes the local checks, so the request is sent. The backend refuses it because 30 is
        // more than the 27.40 balance, and the screen stays open.
        waitUntil("the stand-in's refusal", () -> "余额不足".equals(snackbar(withdraw)));
        assertFalse(withdraw.isFinishing());
    }

    /**
     * Taps the wallet entry and waits until the expected balance text shows, which also proves the
     * wallet loaded.
     */
    private static UserWalletActivity openWallet(MainActivity main, String balance) {
        tap(main, R.id.ll_my_wallet);
        UserWalletActivity wallet = follow(UserWalletActivity.class);
        waitUntil("the balance", () -> shows(wallet, balance));
        return wallet;
    }

    /**
     * Opens the way sheet and taps the way's text. follow then expects WithdrawActivity.
     */
    private static WithdrawActivity withdraw(UserWalletActivity wallet, String way) {
        tap(wallet, R.id.btn_deposit_wallet);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tapText(sheet.getWindow().getDecorView(), way);
        return follow(WithdrawActivity.class);
    }
}
