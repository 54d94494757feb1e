package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.SplashActivity;
import com.velnovo.beauty.ui.WelcomeActivity;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.setting.AboutKmzActivity;
import com.velnovo.beauty.ui.setting.BindPhoneActivity;
import com.velnovo.beauty.ui.setting.ChangePhoneActivity;
import com.velnovo.beauty.ui.setting.FeedBackActivity;
import com.velnovo.beauty.ui.setting.HelpActivity;
import com.velnovo.beauty.ui.setting.SettingActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.utils.UIUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** J29: Me ⚙ → settings: about (version check, intro; its share is in ShareTest), feedback, bind/change phone, help, logout. */
public class SettingsTest extends AppTest {

    /** Welcome → intro → the five tabs, the new-user red packet closed. */
    static MainActivity startMain() {
        launch(WelcomeActivity.class);
        waitUntil("app/init", () -> SPUtil.getString("update_address") != null || !SPUtil.getBoolean("need_force_update", true));
        idleFor(1000);
        SplashActivity splash = follow(SplashActivity.class);
        ViewPager pages = splash.findViewById(R.id.vp_splash);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        splash.findViewById(R.id.btn_splash_enter).performClick();
        MainActivity main = follow(MainActivity.class);
        ShadowDialog.getLatestDialog().dismiss();
        return main;
    }

    /** The Me page of user 10001, logged in as LoginViewModel stores a login, today's sign-in screen seen. */
    static MainActivity openMe() {
        UIUtils.setToken("seed-token-10001");
        UIUtils.setUserId("10001");
        UIUtils.setUserPhone("13800000001");
        UIUtils.setLogin(true);
        SPUtil.setLong("isToday", System.currentTimeMillis());
        MainActivity main = startMain();
        tapMe(main);
        waitUntil("my profile", () -> "小美".equals(text(main, R.id.tv_nickname)));
        return main;
    }

    static void tapMe(MainActivity main) {
        main.getActivityMainBinding().tlNavigator.getTabAt(4).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap; several screens refuse a tap within 500 ms of the last (UIUtils.isFastDoubleClick). */
    static void tap(Activity activity, int id) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String snackbar(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** Hands a finished screen's result back to the screen that started it (paused meanwhile), which comes to the front again. */
    static void backTo(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(caller);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(caller);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SettingActivity openSettings(MainActivity main) {
        tap(main, R.id.iv_setting);
        return follow(SettingActivity.class);
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aboutChecksTheVersionAndShowsTheIntroAgain() {
        // logged in through the app's login screen by phone code
        MainActivity main = startMain();
        tapMe(main);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.et_phone_number, "13800000001");
        tap(login, R.id.btn_get_verify_code);
        waitUntil("the code", () -> backend.verificationCode("13800000001") != null);
        type(login, R.id.et_verify_code, backend.verificationCode("13800000001"));
        tap(login, R.id.btn_login);
        waitUntil("the login", login::isFinishing);
        backTo(login, main);
        tapMe(main);
        waitUntil("my profile", () -> "小美".equals(text(main, R.id.tv_nickname)));

        SettingActivity setting = openSettings(main);
        assertEquals(List.of("设置", "修改手机", "意见反馈", "关于快美妆", "帮助", "退出登录"),
                shownTexts(setting.getWindow().getDecorView()));
        tap(setting, R.id.tv_setting_about);
        AboutKmzActivity about = follow(AboutKmzActivity.class);
        assertEquals("快美妆v1.0", text(about, R.id.tv_version_name));

        // app/init told of version 1.1: the check offers it and 更新 downloads it for the installer
        tap(about, R.id.tv_check_version);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(List.of("有新版本可以更新!", "忽略", "更新"), shownTexts(update.getWindow().getDecorView()));
        withText(update.getWindow().getDecorView(), "更新").performClick();
        waitUntil("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());

        // the intro again
        tap(about, R.id.tv_splash_view_pager);
        SplashActivity intro = follow(SplashActivity.class);
        assertTrue(((ViewPager) intro.findViewById(R.id.vp_splash)).getAdapter().getCount() > 1);

        System.out.println("about: " + describe(setting) + " -> " + describe(about));
    }

    @Test
    public void theVersionCheckSaysWhenTheAppIsCurrent() {
        // the installed build already has the stand-in's version code 2
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 2;
        SettingActivity setting = openSettings(openMe());
        tap(setting, R.id.tv_setting_about);
        AboutKmzActivity about = follow(AboutKmzActivity.class);
        Dialog before = ShadowDialog.getLatestDialog();
        tap(about, R.id.tv_check_version);
        assertEquals("已经是最新版本!", text(about, R.id.tv_is_new_version));
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void feedbackIsStoredByTheStandInOnceEveryFieldIsFilled() {
        SettingActivity setting = openSettings(openMe());
        tap(setting, R.id.tv_setting_feedback);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        type(feedback, R.id.et_feedback_content, "视频加载有点慢");
        type(feedback, R.id.et_feedback_phone, "13800000001");
        tap(feedback, R.id.btn_submit_feedback);
        assertEquals("请输入QQ号码", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.et_feedback_qq, "123456");
        tap(feedback, R.id.btn_submit_feedback);
        waitUntil("the feedback sent", feedback::isFinishing);
        assertEquals("提交反馈成功", snackbar(feedback));
        List<Map<String, String>> stored = backend.feedback();
        assertEquals(1, stored.size());
        assertEquals("视频加载有点慢", stored.get(0).get("content"));
        assertEquals("123456", stored.get(0).get("qq"));
        assertEquals("13800000001", stored.get(0).get("phone_number"));
        assertEquals("10001", stored.get(0).get("user_id"));
    }

    @Test
    public void aNewQQUserBindsAPhoneAndThenSeesItBound() {
        MainActivity main = startMain();
        tapMe(main);
        LoginActivity login = follow(LoginActivity.class);
        tap(login, R.id.ibtn_qq_login);
        waitUntil("the QQ login", login::isFinishing);
        backTo(login, main);
        ShadowDialog.getLatestDialog().dismiss();
        tapMe(main);
        waitUntil("the QQ user's profile", () -> "QQ用户".equals(text(main, R.id.tv_nickname)));

        SettingActivity setting = openSettings(main);
        assertEquals("绑定手机", text(setting, R.id.tv_setting_phone));
        tap(setting, R.id.tv_setting_phone);
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        type(bind, R.id.et_phone_number, "13912345678");
        tap(bind, R.id.btn_get_verification_code);
        waitUntil("the countdown", () -> text(bind, R.id.btn_get_verification_code).endsWith("秒后重新获取"));
        String code = backend.verificationCode("13912345678");
        // a wrong code is refused by the stand-in
        type(bind, R.id.et_verification_code, "000000".equals(code) ? "111111" : "000000");
        tap(bind, R.id.btn_bind_phone);
        waitUntil("the stand-in's refusal", () -> "验证码错误或已过期".equals(snackbar(bind)));
        type(bind, R.id.et_verification_code, code);
        tap(bind, R.id.btn_bind_phone);
        waitUntil("the binding", () -> "绑定手机成功".equals(snackbar(bind)));

        // back on the Me page the profile is read again; the settings now offer to change the bound phone
        setting.finish();
        backTo(setting, main);
        waitUntil("the bound phone", () -> "13912345678".equals(UIUtils.getUserPhone()));
        SettingActivity again = openSettings(main);
        assertEquals("修改手机", text(again, R.id.tv_setting_phone));
        tap(again, R.id.tv_setting_phone);
        ChangePhoneActivity change = follow(ChangePhoneActivity.class);
        assertEquals("当前绑定的手机号：13912345678", text(change, R.id.tv_phone_number));
        tap(change, R.id.btn_change_phone);
        HelpActivity help = follow(HelpActivity.class);
        tap(help, R.id.btn_change_phone_number);
        assertEquals("请输入昵称和手机号码", ShadowToast.getTextOfLatestToast());
        type(help, R.id.et_user_input, "QQ用户 13900001111");
        tap(help, R.id.btn_change_phone_number);
        waitUntil("the stand-in's answer", () -> snackbar(help) != null);
        assertFalse(shownTexts(help.getWindow().getDecorView()).contains("加载中..."));
    }

    @Test
    public void loggingOutGoesBackToTheHomeTabAndTheMeTabAsksForALogin() {
        MainActivity main = openMe();
        SettingActivity setting = openSettings(main);
        tap(setting, R.id.btn_logout);
        assertEquals(666, shadowOf(setting).getResultCode());
        backTo(setting, main);
        assertEquals(0, main.getActivityMainBinding().vpNavigatorTab.getCurrentItem());
        assertFalse(UIUtils.isLogin());
        assertNull(UIUtils.getUserId());
        tapMe(main);
        follow(LoginActivity.class);
    }

    @Test
    public void theHiddenServerSwitchIsRefusedToOrdinaryUsers() {
        SettingActivity setting = openSettings(openMe());
        tap(setting, R.id.tv_setting_about);
        AboutKmzActivity about = follow(AboutKmzActivity.class);
        Dialog before = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.iv_ic_launcher).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertEquals(backend.baseUrl(), RetrofitFactory.getBaseUrl());
        assertTrue(UIUtils.isLogin());
        assertFalse(about.isFinishing());
    }
}
