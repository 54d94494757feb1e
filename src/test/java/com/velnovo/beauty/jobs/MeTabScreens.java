package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.SplashActivity;
import com.velnovo.beauty.ui.WelcomeActivity;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.utils.UIUtils;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** Host of the Me-tab jobs J23-J28: the app started as user 10001 and the Me page shown. */
abstract class MeTabScreens extends AppTest {

    /** AppTest sets it once a class, but Robolectric clears it after every test. */
    @Before
    public void everySourcePlaysAsAVideo() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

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

    /**
     * The Me page of user 10001, logged in as the login code stores it (WalletTest logs in through the login
     * screen); with {@code signInShown}, today's sign-in screen counts as seen, as SignInActivity records it.
     */
    static MainActivity openMe(boolean signInShown) {
        UIUtils.setToken("seed-token-10001");
        UIUtils.setUserId("10001");
        UIUtils.setUserPhone("13800000001");
        UIUtils.setLogin(true);
        if (signInShown) {
            SPUtil.setLong("isToday", System.currentTimeMillis());
        }
        MainActivity main = startMain();
        tapMe(main);
        waitUntil("my profile", () -> "小美".equals(text(main, R.id.tv_nickname)));
        return main;
    }

    static void tapMe(MainActivity main) {
        main.getActivityMainBinding().tlNavigator.getTabAt(4).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What Android does when a screen closes: it is destroyed, its result goes back and the screen below resumes. */
    static void backTo(Activity finished, Activity below) {
        assertTrue(finished.isFinishing());
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnDestroy(finished);
        if (shadowOf(finished).getResultCode() != Activity.RESULT_CANCELED) {
            shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        }
        instrumentation.callActivityOnPause(below);
        instrumentation.callActivityOnResume(below);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap; some screens refuse a tap within 500 ms of the last (UIUtils.isFastDoubleClick, wall clock). */
    static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static boolean shows(Activity activity, String text) {
        return shownTexts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Taps the row of a dialog or sheet that shows that text. */
    static void tapText(View root, String text) {
        View view = find(root, TextView.class, v -> text.equals(v.getText().toString()));
        tap(view);
    }

    static RecyclerView list(View root) {
        return find(root, RecyclerView.class, v -> true);
    }

    static String snackbar(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    static <V extends View> V find(View root, Class<V> type, java.util.function.Predicate<V> test) {
        List<View> queue = new ArrayList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.remove(0);
            if (type.isInstance(v) && v.getVisibility() == View.VISIBLE && test.test(type.cast(v))) {
                return type.cast(v);
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    queue.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + shownTexts(root));
    }
}
