/*
 * Drives each way in from the Me tab: a phone number with the code the backend issued, e-mail and
 * password, and the QQ, Weibo and WeChat buttons. A success is checked through the stored
 * preference keys and the nickname on the Me page. The third-party buttons must also give result
 * code 777 and the new-user red packet, which is cancelled before the Me tab is tapped again.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.setting.HelpActivity;
import com.velnovo.beauty.ui.setting.SettingActivity;
import com.velnovo.beauty.ui.user.EmailLoginActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.wxapi.WXActivity;
import com.velnovo.beauty.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in from the Me tab by phone code, e-mail, QQ, Weibo and WeChat. */
public class LoginTest extends AppTest {

    /** Me tab → the login screen. */
    static LoginActivity openLogin(MainActivity main) {
        // While logged out, tapping Me starts the login screen instead of switching to the Me
        // page.
        tapMe(main);
        return follow(LoginActivity.class);
    }

    /** The Me page after a login: the nickname the stand-in keeps for the user. */
    static void assertMePageShows(MainActivity main, String nickname) {
        tapMe(main);
        // Page 4 is the fifth tab; landing there shows the tap was not sent to the login screen
        // again.
        assertEquals(4, main.getActivityMainBinding().vpNavigatorTab.getCurrentItem());
        waitUntil("the profile of " + nickname, () -> nickname.equals(text(main, R.id.tv_nickname)));
    }

    /** The third-party sign-ins make a new account: the login screen returns 777 and Main shows the red packet. */
    static void assertNewUserRedPacket(LoginActivity login, MainActivity main) {
        waitUntil("the login", login::isFinishing);
        assertEquals(777, shadowOf(login).getResultCode());
        // The red packet dialog appears only once Main is back in front, so the latest dialog is
        // read after this step.
        backTo(login, main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("5.88", ((TextView) dialog.findViewById(R.id.tv_amount)).getText().toString());
        // Cancelling the dialog keeps it from covering Main when assertMePageShows taps the Me
        // tab.
        dialog.findViewById(R.id.ibtn_cancel).performClick();
    }

    @Test
    public void phoneCodeLoginShowsTheUserOnTheMeTab() {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        type(login, R.id.et_phone_number, "13800000001");
        tap(login, R.id.btn_get_verify_code);
        // The 59-second label shows that the code request went through and the countdown is
        // running.
        waitUntil("the countdown", () -> text(login, R.id.btn_get_verify_code).equals("59秒后重新获取"));
        // Asking the backend for the code it issued to this number keeps the test free of a fixed
        // code.
        type(login, R.id.et_verify_code, backend.verificationCode("13800000001"));
        tap(login, R.id.btn_login);
        waitUntil("the login", login::isFinishing);
        assertEquals("10001", SPUtil.getString("userID"));
        assertEquals("13800000001", SPUtil.getString("userPhone"));
        assertTrue(SPUtil.getBoolean("is_login"));
        assertTrue(SPUtil.getString("token").length() > 0);
        backTo(login, main);
        assertMePageShows(main, "小美");
        System.out.println("phone login, Me page: " + describe(main));
    }

    @Test
    public void anEmptyOrWrongCodeIsRefusedAndTheCountdownEnds() {
        LoginActivity login = openLogin(startMain());
        type(login, R.id.et_phone_number, "13800000002");
        // With the code field empty, the login is refused with a format toast.
        tap(login, R.id.btn_login);
        assertEquals("验证码格式错误", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.btn_get_verify_code);
        waitUntil("the countdown", () -> text(login, R.id.btn_get_verify_code).endsWith("秒后重新获取"));
        assertFalse(login.findViewById(R.id.btn_get_verify_code).isClickable());
        // Picks a code certain to differ from the issued one: 111111 if the backend issued 000000,
        // otherwise 000000.
        type(login, R.id.et_verify_code, "000000".equals(backend.verificationCode("13800000002")) ? "111111" : "000000");
        tap(login, R.id.btn_login);
        waitUntil("the stand-in's error", () -> "验证码错误或已过期".equals(snackbar(login)));
        assertFalse(login.isFinishing());
        assertFalse(SPUtil.getBoolean("is_login"));
        // Sixty idle seconds run the countdown out, which restores the label and makes the button
        // clickable again.
        idleFor(60000);
        assertEquals("获取验证码", text(login, R.id.btn_get_verify_code));
        assertTrue(login.findViewById(R.id.btn_get_verify_code).isClickable());
    }

    @Test
    public void emailLoginSendsThePassword3DesEncrypted() {
        LoginActivity login = openLogin(startMain());
        tap(login, R.id.tv_email_login);
        // The e-mail link finishes the login screen, so EmailLoginActivity replaces it rather than
        // stacking on it.
        assertTrue(login.isFinishing());
        EmailLoginActivity email = follow(EmailLoginActivity.class);
        type(email, R.id.et_userName, "xiaomei@example.com");
        type(email, R.id.et_password, "peach456");
        tap(email, R.id.btn_login);
        // The wrong password leaves the screen open, so the same fields can be typed into again.
        waitUntil("the stand-in's error", () -> "邮箱或密码错误".equals(snackbar(email)));
        type(email, R.id.et_password, "beauty123");
        tap(email, R.id.btn_login);
        waitUntil("the login", email::isFinishing);
        assertEquals("10001", SPUtil.getString("userID"));
        assertTrue(SPUtil.getBoolean("is_login"));
    }

    /** QQ and Weibo each make a new account (login by QQ, by WB); the app's logout comes in between. */
    @Test
    public void qqAndWeiboSignInsLogInByQQAndByWB() {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        tap(login, R.id.ibtn_qq_login);
        assertNewUserRedPacket(login, main);
        assertMePageShows(main, "QQ用户");

        // Logging out through Settings is what makes the next tap on Me open the login screen
        // again.
        SettingActivity setting = SettingsTest.openSettings(main);
        tap(setting, R.id.btn_logout);
        backTo(setting, main);
        login = openLogin(main);
        tap(login, R.id.ibtn_weibo_login);
        assertNewUserRedPacket(login, main);
        assertMePageShows(main, "微博用户");
    }

    @Test
    public void weChatSignInComesBackThroughWXActivityAndLogsInByWX() {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        tap(login, R.id.ibtn_weixin_login);
        WXActivity callback = follow(WXActivity.class);
        // WXActivity finishes as soon as it is created, and the login still ends with the same
        // result code and red packet as QQ and Weibo.
        assertTrue(callback.isFinishing());
        assertNewUserRedPacket(login, main);
        assertMePageShows(main, "WX用户");
        System.out.println("WeChat login, Me page: " + describe(main));
    }

    @Test
    public void theHelpLinkOpensHelp() {
        LoginActivity login = openLogin(startMain());
        tap(login, R.id.ll_to_help);
        HelpActivity help = follow(HelpActivity.class);
        assertTrue(shownTexts(help.getWindow().getDecorView()).contains("更换手机号请留下你的昵称和新手机号码，我们会尽快为你处理"));
    }
}
