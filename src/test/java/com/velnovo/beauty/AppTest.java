package com.velnovo.beauty;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.SplashActivity;
import com.velnovo.beauty.ui.WelcomeActivity;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.mbar.BeautyBarFragment;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.utils.UIUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in: the stand-in starts before the app
 * does and the app finds it through the "beauty.base_url" setting. Screens are opened the way the
 * app opens them: a test follows the intents the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("beauty.base_url", backend.baseUrl());
    }

    /** Every test starts from the seed: a fresh stand-in takes the same port. */
    @Before
    public void freshBackend() {
        int port = backend.port();
        backend.stop();
        backend = BackendServer.start(port);
        // the host's media player has no codecs: every source plays as a 60 s video
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Takes those steps with the stand-in stopped, as with no connection; it starts again on its port after. */
    protected static void offline(Runnable steps) {
        int port = backend.port();
        backend.stop();
        try {
            steps.run();
        } finally {
            backend = BackendServer.start(port);
        }
    }

    /** Runs the main looper until it has nothing left to do now; animation frames move the clock on. */
    protected static void idle() {
        ShadowPausedLooper looper = (ShadowPausedLooper) Shadow.extract(Looper.getMainLooper());
        for (int tasks = 1; !looper.isIdle(); tasks++) {
            looper.runOneTask();
            if (tasks % 50 == 0) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            }
            if (tasks > 200000) {
                throw new AssertionError("the main looper does not come to rest");
            }
        }
    }

    /** Lets the app's own timers and animations run for that long. */
    protected static void idleFor(long millis) {
        ShadowPausedLooper looper = (ShadowPausedLooper) Shadow.extract(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        idle();
        for (long next = looper.getNextScheduledTaskTime().toMillis(); next != 0 && next <= end;
                next = looper.getNextScheduledTaskTime().toMillis()) {
            advanceTo(next);
            looper.runOneTask();
            idle();
        }
        advanceTo(end);
        idle();
    }

    private static void advanceTo(long uptime) {
        long now = SystemClock.uptimeMillis();
        if (uptime > now) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(uptime - now));
        }
    }

    /** Runs the main looper until the condition holds; answers of the stand-in come on other threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            Throwable notYet;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
                notYet = null;
            } catch (RuntimeException | AssertionError e) {
                notYet = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what, notYet);
            }
            sleep(20);
        }
    }

    /** Like waitUntil, with time running on (a pull-to-refresh ends by animation), then settles. */
    protected static void waitUntilRefreshed(String what, BooleanSupplier shown) {
        waitUntil(what, () -> {
            if (shown.getAsBoolean()) {
                return true;
            }
            idleFor(16);
            return false;
        });
        idleFor(1000);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return open(activity, intent).get();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        idle();
        return controller;
    }

    /** The intent the app started next, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first intent the app starts that matches; the ones before it are passed over. */
    protected static Intent started(String what, Predicate<Intent> match) {
        List<String> others = new ArrayList<>();
        try {
            waitUntil(what, () -> {
                for (Intent top = peek(); top != null; top = peek()) {
                    if (match.test(top)) {
                        return true;
                    }
                    others.add(String.valueOf(nextStarted()));
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the app opened " + others);
        }
        return nextStarted();
    }

    private static Intent peek() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Opens the screen that the app asked for, as Android would. */
    protected static <T extends Activity> T follow(Class<T> expected) {
        return followScreen(expected).get();
    }

    protected static <T extends Activity> ActivityController<T> followScreen(Class<T> expected) {
        return open(expected, opened(expected));
    }

    /** The intent that opens that screen, once the app has started it. */
    protected static Intent opened(Class<? extends Activity> expected) {
        return started(
            "the app to open " + expected.getSimpleName(),
            intent -> intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName())
        );
    }

    /** The finished screen goes away and the one below it comes back, with the result it was given. */
    protected static void backTo(Activity finished, Activity below) {
        assertTrue(finished.getClass().getSimpleName() + " is still open", finished.isFinishing());
        idle();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        if (!finished.isDestroyed()) {
            instrumentation.callActivityOnDestroy(finished);
        }
        instrumentation.callActivityOnPause(below);
        if (shadowOf(finished).getResultCode() != 0) {
            shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        }
        instrumentation.callActivityOnResume(below);
        idle();
    }

    protected static void pauseAndResume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** The start: WelcomeActivity, app/init, the intro pages of a first open, then MainActivity. */
    protected static MainActivity startMain() {
        launch(WelcomeActivity.class);
        waitUntil("app/init", () -> SPUtil.getString("update_address") != null
                || !SPUtil.getBoolean("need_force_update", true));
        idleFor(1000);
        SplashActivity splash = follow(SplashActivity.class);
        ViewPager pages = (ViewPager) splash.findViewById(R.id.vp_splash);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        splash.findViewById(R.id.btn_splash_enter).performClick();
        return follow(MainActivity.class);
    }

    /** The app started with user 10001 logged in. */
    protected static MainActivity startLoggedIn() {
        logIn();
        return startMain();
    }

    /** What the login code stores after a login of that seed user, with the stand-in's fixed token. */
    protected static void logIn(String userId, String phone) {
        UIUtils.setToken("seed-token-" + userId);
        UIUtils.setUserId(userId);
        UIUtils.setUserPhone(phone);
        UIUtils.setLogin(true);
    }

    /** Logged in as user 10001 (小美). */
    protected static void logIn() {
        logIn("10001", "13800000001");
    }

    /** The Me tab of user 10001. */
    protected static MainActivity openMe() {
        return openMe("10001", "13800000001", "小美");
    }

    /**
     * The app started as that user and the Me tab shown with the user's profile; today's sign-in
     * screen counts as seen (as SignInActivity records it), so it does not open by itself.
     */
    protected static MainActivity openMe(String userId, String phone, String nickname) {
        logIn(userId, phone);
        SPUtil.setLong("isToday", System.currentTimeMillis());
        MainActivity main = startMain();
        tapMe(main);
        waitUntil("the profile of " + nickname, () -> nickname.equals(text(main, R.id.tv_nickname)));
        return main;
    }

    /** Taps the Me tab: logged out it opens the login screen, logged in it shows the Me page. */
    protected static void tapMe(MainActivity main) {
        main.getActivityMainBinding().tlNavigator.getTabAt(4).getCustomView().performClick();
        idle();
    }

    /** Selects a tab of MainActivity (0 home, 1 discover, 2 beauty bar, 3 trials). */
    protected static void selectTab(MainActivity main, int tab) {
        main.getActivityMainBinding().tlNavigator.getTabAt(tab).select();
        idleFor(100);
    }

    /** The beauty bar tab with its first page shown. */
    protected static RecyclerView beautyBar(MainActivity main) {
        selectTab(main, 2);
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BeautyBarFragment).findFirst().get().getView();
        return list(page, R.id.LoadMoreRecyclerView, n -> n > 2, "the beauty bar's first page");
    }

    /** A tap, after the half second that UIUtils.isFastDoubleClick turns away. */
    protected static void tap(View view) {
        long wait = lastClickTime() + 501 - System.currentTimeMillis();
        if (wait > 0L) {
            sleep(wait);
        }
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static long lastClickTime() {
        try {
            Field field = UIUtils.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            return field.getLong(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the shown text, or the nearest view around it that takes clicks. */
    protected static void tapText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + shownTexts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    protected static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Taps a button of the dialog that shows that text. */
    protected static void tapInDialog(String shows, String button) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows + " in " + shownTexts(root), shownTexts(root).contains(shows));
        tapText(root, button);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar shown on the screen, or null. */
    protected static String snackbar(Activity activity) {
        TextView view = (TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return view == null ? null : view.getText().toString();
    }

    protected static boolean shows(Activity activity, String text) {
        return shownTexts(activity.getWindow().getDecorView()).contains(text);
    }

    /** The texts a user sees on the screen, in order. */
    protected static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) {
                    texts.add(text.toString());
                }
            }
            if (view instanceof ViewGroup group) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), texts);
                }
            }
        }
    }

    protected static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + " " + shownTexts(activity.getWindow().getDecorView());
    }

    /** The shown text view with that text, or null. */
    protected static TextView withText(View root, String text) {
        return find(root, TextView.class, v -> v.getVisibility() == View.VISIBLE && text.contentEquals(v.getText()),
                true);
    }

    protected static <V extends View> V find(View root, Class<V> type) {
        return find(root, type, v -> true);
    }

    /** The first view of that type that matches, shown or not. */
    protected static <V extends View> V find(View root, Class<V> type, Predicate<V> match) {
        V found = find(root, type, match, false);
        if (found == null) {
            throw new AssertionError("no such " + type.getSimpleName() + " in " + shownTexts(root));
        } else {
            return found;
        }
    }

    private static <V extends View> V find(View view, Class<V> type, Predicate<V> match, boolean shownOnly) {
        if (shownOnly && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view) && match.test(type.cast(view))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, match, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static RecyclerView list(View root, int id, int items) {
        return list(root, id, n -> n == items, items + " items");
    }

    protected static RecyclerView list(Activity activity, int id, int items) {
        return list(activity.getWindow().getDecorView(), id, items);
    }

    /** The list with that id once the number of its items matches, its rows laid out. */
    protected static RecyclerView list(View root, int id, IntPredicate items, String what) {
        waitUntil(what, () -> {
            RecyclerView list = (RecyclerView) root.findViewById(id);
            return list != null && list.getAdapter() != null && items.test(list.getAdapter().getItemCount());
        });
        idleFor(100);
        return (RecyclerView) root.findViewById(id);
    }

    /** Scrolls the list to that item (reaching the end loads the next page) and lets it lay out. */
    protected static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
    }

    /** The row at that place of the list. */
    protected static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            return holder.itemView;
        }
        throw new AssertionError("no row " + position + " shown in " + shownTexts(list));
    }

    /** The data binding of the row at that place of the list. */
    protected static <T extends ViewDataBinding> T rowBinding(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(row(list, position));
    }

    /** The binding of the first row of the list that matches. */
    protected static <T extends ViewDataBinding> T rowWhere(RecyclerView list, Predicate<T> match) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            T row = rowBinding(list, i);
            if (match.test(row)) {
                return row;
            }
        }
        throw new AssertionError("no such row in " + shownTexts(list));
    }

    protected static View rowOf(RecyclerView list, View inside) {
        View view = inside;
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row of the list that shows that text. */
    protected static View rowWith(RecyclerView list, String text) {
        TextView view = withText(list, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + shownTexts(list));
        } else {
            return rowOf(list, view);
        }
    }

    /** A picture in the device's picture folder, newer than those before it (the image picker lists them). */
    protected static void putPicture(String name, int width, int height) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        file.setLastModified(System.currentTimeMillis() + dir.list().length * 1000);
    }

    /** A request to the stand-in as a user of the seed would send it, bypassing the app; its answer. */
    protected static String fetch(String method, String path, String userId, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
            http.setRequestMethod(method);
            if (userId != null) {
                http.setRequestProperty("Authorization", "Bearer seed-token-" + userId);
            }
            if (form != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = http.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The body of a successful answer of the stand-in. */
    protected static JsonObject call(String method, String path, String userId, String form) {
        String answer = fetch(method, path, userId, form);
        JsonObject envelope = new JsonParser().parse(answer).getAsJsonObject();
        assertTrue(answer, envelope.get("status").getAsInt() == 200);
        return envelope.getAsJsonObject("body");
    }
}
