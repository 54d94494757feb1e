/*
 * Registers a new user from the login screen's register link, reusing LoginTest's openLogin and
 * its checks for the new-user red packet and the Me page. The success test reads the verification
 * code from the test backend instead of typing a fixed one. It then waits for RegisterActivity to
 * finish and checks the result code and the saved login state before returning to the login
 * screen. The refusal test checks a local nickname check and a backend refusal in turn.
 */
package com.velnovo.beauty.jobs;

import static com.velnovo.beauty.jobs.LoginTest.assertMePageShows;
import static com.velnovo.beauty.jobs.LoginTest.assertNewUserRedPacket;
import static com.velnovo.beauty.jobs.LoginTest.openLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.user.RegisterActivity;
import com.velnovo.beauty.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Registering from the login screen; the new user's red packet is shown on the home screen. */
public class RegisterTest extends AppTest {

    @Test
    public void aNewUserRegistersAndSeesTheRedPacket() {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        tap(login, R.id.tv_register);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.et_phone_number, "13900000123");
        tap(register, R.id.btn_get_verification_code);
        // The code exists only after the request reaches the backend, so the wait comes before
        // reading it.
        waitUntil("the code", () -> backend.verificationCode("13900000123") != null);
        type(register, R.id.et_verification_code, backend.verificationCode("13900000123"));
        type(register, R.id.et_nick_name, "新来的小鹿");
        tap(register, R.id.btn_register);
        waitUntil("the register", register::isFinishing);
        // The login screen receives result 777 when registration finishes, together with the phone
        // and login flag saved in SPUtil.
        assertEquals(777, shadowOf(register).getResultCode());
        assertEquals("13900000123", SPUtil.getString("userPhone"));
        assertTrue(SPUtil.getBoolean("is_login"));

        // backTo comes first because the red packet and Me page are checked from the login
        // screen's return to main.
        backTo(register, login);
        assertNewUserRedPacket(login, main);
        assertMePageShows(main, "新来的小鹿");
    }

    @Test
    public void anEmptyNicknameOrAKnownPhoneIsRefused() {
        LoginActivity login = openLogin(startMain());
        tap(login, R.id.tv_register);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.et_phone_number, "13800000001");
        type(register, R.id.et_verification_code, "123456");
        tap(register, R.id.btn_register);
        // The empty nickname is refused locally by a toast, with no waiting and no request.
        assertEquals("昵称必须填写", ShadowToast.getTextOfLatestToast());
        tap(register, R.id.btn_get_verification_code);
        // 13800000001 is already known to the backend, so requesting a code fails with this
        // snackbar.
        waitUntil("the stand-in's error", () -> "该手机号已注册，请直接登录".equals(snackbar(register)));
        // No code is stored for the known phone, and the screen stays open.
        assertNull(backend.verificationCode("13800000001"));
        assertFalse(register.isFinishing());
    }
}
