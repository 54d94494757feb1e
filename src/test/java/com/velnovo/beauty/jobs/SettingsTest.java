/*
 * Covers the settings screen reached by the gear on the Me page. openSettings and openAbout are
 * the shared entry points and are static, so other tests can reuse them. Each test drives a screen
 * with taps and typed text. It then checks toasts, snackbars, dialogs through ShadowDialog,
 * started intents, and what the test backend stored. Dialog checks keep the latest dialog from
 * before a tap, so getting the same reference afterwards means no dialog opened.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.SplashActivity;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.setting.AboutKmzActivity;
import com.velnovo.beauty.ui.setting.BindPhoneActivity;
import com.velnovo.beauty.ui.setting.ChangePhoneActivity;
import com.velnovo.beauty.ui.setting.FeedBackActivity;
import com.velnovo.beauty.ui.setting.HelpActivity;
import com.velnovo.beauty.ui.setting.SettingActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.utils.UIUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Me ⚙ → settings: about (version check, intro; its share is in ShareTest), feedback, bind/change phone, help, logout. */
public class SettingsTest extends AppTest {

    static SettingActivity openSettings(MainActivity main) {
        tap(main, R.id.iv_setting);
        return follow(SettingActivity.class);
    }

    static AboutKmzActivity openAbout(MainActivity main) {
        tap(openSettings(main), R.id.tv_setting_about);
        return follow(AboutKmzActivity.class);
    }

    @Test
    public void aboutChecksTheVersionAndShowsTheIntroAgain() {
        SettingActivity setting = openSettings(openMe());
        // The user from openMe already has a phone, so the phone item reads 修改手机; the new QQ user
        // below sees 绑定手机 instead.
        assertEquals(List.of("设置", "修改手机", "意见反馈", "关于快美妆", "帮助", "退出登录"),
                shownTexts(setting.getWindow().getDecorView()));
        tap(setting, R.id.tv_setting_about);
        AboutKmzActivity about = follow(AboutKmzActivity.class);
        assertEquals("快美妆v1.0", text(about, R.id.tv_version_name));

        // app/init told of version 1.1: the check offers it and 更新 downloads it for the installer
        tap(about, R.id.tv_check_version);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(List.of("有新版本可以更新!", "忽略", "更新"), shownTexts(update.getWindow().getDecorView()));
        tapText(update.getWindow().getDecorView(), "更新");
        // The download ends in an ACTION_VIEW intent typed as an Android package archive, the MIME
        // type the package installer handles.
        Intent install = started("the installer", intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());

        // the intro again
        tap(about, R.id.tv_splash_view_pager);
        SplashActivity intro = follow(SplashActivity.class);
        // More than one page shows the full intro rather than a single screen.
        assertTrue(((ViewPager) intro.findViewById(R.id.vp_splash)).getAdapter().getCount() > 1);

        System.out.println("about: " + describe(setting) + " -> " + describe(about));
    }

    @Test
    public void theVersionCheckSaysWhenTheAppIsCurrent() {
        // the installed build already has the stand-in's version code 2
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The package manager's stored info is changed before the about screen opens, so the check
        // reads the raised version code.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 2;
        AboutKmzActivity about = openAbout(openMe());
        Dialog before = ShadowDialog.getLatestDialog();
        tap(about, R.id.tv_check_version);
        assertEquals("已经是最新版本!", text(about, R.id.tv_is_new_version));
        // The same dialog reference as before the tap shows that the check opened no update
        // dialog.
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
        // With content and phone filled but QQ empty, submitting stops at the QQ check and the
        // screen stays open.
        assertEquals("请输入QQ号码", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.et_feedback_qq, "123456");
        tap(feedback, R.id.btn_submit_feedback);
        waitUntil("the feedback sent", feedback::isFinishing);
        assertEquals("提交反馈成功", snackbar(feedback));
        // Exactly one row is stored, so the first, refused submit sent nothing.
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
        LoginActivity login = LoginTest.openLogin(main);
        tap(login, R.id.ibtn_qq_login);
        LoginTest.assertNewUserRedPacket(login, main);
        LoginTest.assertMePageShows(main, "QQ用户");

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
        // The wait polls UIUtils until the phone from the reread profile has been stored.
        waitUntil("the bound phone", () -> "13912345678".equals(UIUtils.getUserPhone()));
        SettingActivity again = openSettings(main);
        assertEquals("修改手机", text(again, R.id.tv_setting_phone));
        tap(again, R.id.tv_setting_phone);
        ChangePhoneActivity change = follow(ChangePhoneActivity.class);
        assertEquals("当前绑定的手机号：13912345678", text(change, R.id.tv_phone_number));
        tap(change, R.id.btn_change_phone);
        HelpActivity help = follow(HelpActivity.class);
        tap(help, R.id.btn_change_phone_number);
        // An empty box is refused by a toast before any request is sent.
        assertEquals("请输入昵称和手机号码", ShadowToast.getTextOfLatestToast());
        type(help, R.id.et_user_input, "QQ用户 13900001111");
        tap(help, R.id.btn_change_phone_number);
        waitUntil("the stand-in's answer", () -> snackbar(help) != null);
        // Once the backend answers, whatever the reply, the loading text must be gone.
        assertFalse(shows(help, "加载中..."));
    }

    @Test
    public void loggingOutGoesBackToTheHomeTabAndTheMeTabAsksForALogin() {
        MainActivity main = openMe();
        SettingActivity setting = openSettings(main);
        tap(setting, R.id.btn_logout);
        // Logout ends settings with result 666; after backTo, main is on tab 0 and the stored
        // login and user id are cleared.
        assertEquals(666, shadowOf(setting).getResultCode());
        backTo(setting, main);
        assertEquals(0, main.getActivityMainBinding().vpNavigatorTab.getCurrentItem());
        assertFalse(UIUtils.isLogin());
        assertNull(UIUtils.getUserId());
        tapMe(main);
        // With the login cleared, tapping the Me tab leads to LoginActivity instead of the Me
        // page.
        follow(LoginActivity.class);
    }

    @Test
    public void theHiddenServerSwitchIsRefusedToOrdinaryUsers() {
        AboutKmzActivity about = openAbout(openMe());
        Dialog before = ShadowDialog.getLatestDialog();
        // A long press on the launcher icon opens the hidden server switch only for some users.
        about.findViewById(R.id.iv_ic_launcher).performLongClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() == before);
        // For an ordinary user nothing opens, the Retrofit base URL still points at the test
        // backend, and the login and screen are kept.
        assertEquals(backend.baseUrl(), RetrofitFactory.getBaseUrl());
        assertTrue(UIUtils.isLogin());
        assertFalse(about.isFinishing());
    }
}
