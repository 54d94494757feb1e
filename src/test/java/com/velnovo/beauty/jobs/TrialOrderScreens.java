package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Host of the trial, order and address jobs (J19-J22). The screen is tall enough for every row of
 * their lists to be laid out.
 */
@Config(qualifiers = "h6000dp")
abstract class TrialOrderScreens extends AppTest {

    static final String BEIJING = "北京市 北京市 朝阳区 建国路88号";
    static final String SHANGHAI = "上海市 上海市 徐汇区 漕溪北路100号";

    /** Welcome → intro → the five tabs, as a first open goes. */
    static MainActivity start() {
        launch(WelcomeActivity.class);
        waitUntil("app/init", () -> SPUtil.getString("update_address") != null);
        idleFor(1000);
        SplashActivity splash = follow(SplashActivity.class);
        ViewPager pages = splash.findViewById(R.id.vp_splash);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        splash.findViewById(R.id.btn_splash_enter).performClick();
        return follow(MainActivity.class);
    }

    /** What LoginViewModel stores after a login, with the stand-in's fixed token of the seed user. */
    static void loginAs(String userId) {
        UIUtils.setToken("seed-token-" + userId);
        UIUtils.setUserId(userId);
        UIUtils.setLogin(true);
    }

    /** The Me tab of that user, today's sign-in counted as seen (as SignInActivity records it). */
    static MainActivity meTab(String userId) {
        loginAs(userId);
        SPUtil.setLong("isToday", System.currentTimeMillis());
        MainActivity main = start();
        main.getActivityMainBinding().tlNavigator.getTabAt(4).select();
        waitUntil("the Me tab", () -> main.findViewById(R.id.ll_my_orders) != null);
        return main;
    }

    static RecyclerView rows(Activity activity, int id, int atLeast) {
        return rows(activity, () -> activity.findViewById(id), atLeast);
    }

    /** Waits until the list shows at least that many rows, and lets them lay out. */
    static RecyclerView rows(Activity activity, Supplier<RecyclerView> find, int atLeast) {
        RecyclerView[] list = new RecyclerView[1];
        try {
            waitUntil("the list", () -> {
                list[0] = find.get();
                return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() >= atLeast;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no list of " + atLeast + " on " + describe(activity));
        }
        settle();
        return list[0];
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        settle();
        return (T) DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The binding of the first row that matches. */
    static <T extends ViewDataBinding> T rowWhere(RecyclerView list, Predicate<T> match) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            T row = row(list, i);
            if (match.test(row)) {
                return row;
            }
        }
        throw new AssertionError("no such row in " + shownTexts(list));
    }

    /**
     * What Android does when a screen has finished: it is destroyed and its result, if any, goes to
     * the screen below (the looper is left to the caller).
     */
    static void backTo(Activity finished, Activity below) {
        assertTrue(finished.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(finished);
        if (shadowOf(finished).getResultCode() != Activity.RESULT_CANCELED) {
            shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        }
    }

    /**
     * waitUntil for a pull-to-refresh the app starts itself (autoRefresh): its header moves by the
     * clock and reposts itself at once, so the clock goes 10 ms a step while the main looper runs,
     * until the header has come to rest.
     */
    static void pumpUntil(String what, BooleanSupplier condition) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        boolean met = false;
        while (!met || !looper.isIdle()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            met = met || condition.getAsBoolean();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
        }
    }

    static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static boolean shows(Activity activity, String text) {
        return shownTexts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Clicks the view showing that text (or its nearest clickable parent). */
    static void click(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no " + text + " in " + shownTexts(root));
        }
        found.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
