package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.SplashActivity;
import com.velnovo.beauty.ui.WelcomeActivity;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.setting.HelpActivity;
import com.velnovo.beauty.ui.user.EmailLoginActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.wxapi.WXActivity;
import com.velnovo.beauty.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17: logging in from the Me tab by phone code, e-mail, QQ, Weibo and WeChat. */
public class LoginTest extends AppTest {

    /** Welcome → intro → the five tabs, the new-user red packet closed. */
    static MainActivity startMain() {
        launch(WelcomeActivity.class);
        waitUntil("app/init", () -> SPUtil.getString("update_address") != null);
        idleFor(1000);
        SplashActivity splash = follow(SplashActivity.class);
        ViewPager pages = splash.findViewById(R.id.vp_splash);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        splash.findViewById(R.id.btn_splash_enter).performClick();
        MainActivity main = follow(MainActivity.class);
        ShadowDialog.getLatestDialog().dismiss();
        return main;
    }

    /** Taps the Me tab: logged out it opens the login screen, logged in it shows the Me page. */
    static void tapMe(MainActivity main) {
        main.getActivityMainBinding().tlNavigator.getTabAt(4).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Me tab → the login screen. */
    static LoginActivity openLogin(MainActivity main) {
        tapMe(main);
        return follow(LoginActivity.class);
    }

    /** A user's tap; the screens refuse a tap within 500 ms of the last (UIUtils.isFastDoubleClick, wall clock). */
    static void tap(Activity activity, int id) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands a finished screen's result back to the screen that started it and brings that one back to the front. */
    static void backTo(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(caller);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the Snackbar shown on the screen, or null. */
    static String snackbar(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The Me page after a login: the nickname the stand-in keeps for the user. */
    static void assertMePageShows(MainActivity main, String nickname) {
        tapMe(main);
        assertEquals(4, main.getActivityMainBinding().vpNavigatorTab.getCurrentItem());
        waitUntil("the profile of " + nickname, () -> nickname.equals(text(main, R.id.tv_nickname)));
    }

    /** The third-party sign-ins make a new account: the login screen returns 777 and Main shows the red packet. */
    static void assertNewUserRedPacket(LoginActivity login, MainActivity main) {
        waitUntil("the login", login::isFinishing);
        assertEquals(777, shadowOf(login).getResultCode());
        backTo(login, main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("5.88", ((TextView) dialog.findViewById(R.id.tv_amount)).getText().toString());
        dialog.findViewById(R.id.ibtn_cancel).performClick();
    }

    @Test
    public void phoneCodeLoginShowsTheUserOnTheMeTab() {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        type(login, R.id.et_phone_number, "13800000001");
        tap(login, R.id.btn_get_verify_code);
        waitUntil("the countdown", () -> text(login, R.id.btn_get_verify_code).equals("59秒后重新获取"));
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
        tap(login, R.id.btn_login);
        assertEquals("验证码格式错误", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.btn_get_verify_code);
        waitUntil("the countdown", () -> text(login, R.id.btn_get_verify_code).endsWith("秒后重新获取"));
        assertFalse(login.findViewById(R.id.btn_get_verify_code).isClickable());
        type(login, R.id.et_verify_code, "000000".equals(backend.verificationCode("13800000002")) ? "111111" : "000000");
        tap(login, R.id.btn_login);
        waitUntil("the stand-in's error", () -> "验证码错误或已过期".equals(snackbar(login)));
        assertFalse(login.isFinishing());
        assertFalse(SPUtil.getBoolean("is_login"));
        idleFor(60000);
        assertEquals("获取验证码", text(login, R.id.btn_get_verify_code));
        assertTrue(login.findViewById(R.id.btn_get_verify_code).isClickable());
    }

    @Test
    public void emailLoginSendsThePassword3DesEncrypted() {
        LoginActivity login = openLogin(startMain());
        tap(login, R.id.tv_email_login);
        assertTrue(login.isFinishing());
        EmailLoginActivity email = follow(EmailLoginActivity.class);
        type(email, R.id.et_userName, "xiaomei@example.com");
        type(email, R.id.et_password, "peach456");
        tap(email, R.id.btn_login);
        waitUntil("the stand-in's error", () -> "邮箱或密码错误".equals(snackbar(email)));
        type(email, R.id.et_password, "beauty123");
        tap(email, R.id.btn_login);
        waitUntil("the login", email::isFinishing);
        assertEquals("10001", SPUtil.getString("userID"));
        assertTrue(SPUtil.getBoolean("is_login"));
    }

    @Test
    public void qqSignInLogsInByQQ() {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        tap(login, R.id.ibtn_qq_login);
        assertNewUserRedPacket(login, main);
        assertMePageShows(main, "QQ用户");
    }

    @Test
    public void weiboSignInLogsInByWB() {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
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
