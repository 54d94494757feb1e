/*
 * Runs one parameterized Robolectric test per older screen or page. `screens()` builds each row as
 * a display name, a class name, an optional host and a flat key/value list of extras, and the
 * constructor turns the names into classes. `opensItsLayout` packs the extras into a Bundle and
 * starts the screen, or starts its host and adds the page as a fragment. It then lets queued
 * callbacks run and checks that the activity is still alive and shows content. The receiver row,
 * the rows in NEED_A_SERVED_LOAD and TestOne each take their own path through the test.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.service.PushDemoReceiver;
import com.velnovo.beauty.ui.TestOne;
import com.velnovo.beauty.ui.TestOneOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The older version's screens, which nothing in the current version starts: each, started with the
 * extras its callers put in the intent, opens its layout. Their loads go to the older API's hosts,
 * which nothing serves here, and take the code's own failure path.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class OlderScreensTest extends AppTest {

    /** Screens whose failure callback rebuilds the list from a cache file that only a served load writes. */
    private static final List<String> NEED_A_SERVED_LOAD = Arrays.asList("First2", "FirstPage2", "DetailedList",
            "SNSBeautyBondListActivity", "SearchActivity", "GroupActivity");

    /** Pages that no screen hosts open in a bare activity. */
    private static final String NO_HOST = "android.support.v4.app.FragmentActivity";

    /**
     * Given as the "address" extra to every screen that loads a list from an address.
     */
    private static final String URL = "http://beauty.example/beauty/data.php?method=posts";

    /**
     * `"{0}"` names each run after the first element of its row, for example "SNSPieFragment in
     * SNSActivity".
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Most rows come from `s` or `f`. The receiver row is written out because its host is a
        // broadcast receiver rather than an activity, and its extras hold an int and a byte array
        // that `opensItsLayout` packs with putInt and putByteArray.
        return Arrays.asList(
                // the older chain: WelcomeViewPagerActivity -> HomeActivity with its tabs, and what they reach
                s("WelcomeViewPagerActivity"), s("HomeActivity"), s("FirstPage"),
                s("BeautySubjectActivity", "name", "眼线"), s("RandomDrawActiviy", "name", "眼影"),
                s("NewBeautyGroup"), f("fragment.NewBeautyQuestionFragment", "NewBeautyGroup"),
                s("NewSnsItemContentActivity", "pieName", "美圈", "pieId", "1"),
                new Object[] {"PushDemoReceiver", "NewSnsItemContentActivity", "service.PushDemoReceiver", new Object[] {
                        "action", 10001, "payload", "{\"page\":\"mq\",\"pageid\":\"1\",\"title\":\"美圈\"}".getBytes()}},
                s("AddCommentImage", "id", "1", "parent", "0"),
                s("PublishTopic", "category", "美圈", "id", "1"),
                s("NewFindActivity"), s("NewFindResultActivity", "category", "专题", "id", "1"),
                s("MyTestActivity"), f("fragment.TestMyFragmennt", "MyTestActivity"),
                s("TestApplyOver", "pieId", "1", "pieName", "申请试用"),
                s("UserAddress", "state", "-1", "applyscore", "0"), s("MoreReportActivity", "id", "1"),
                s("NewMyActivity"), s("MyAttention"), s("MyMakeupBox"), s("Storeup"),
                s("NewMyMessageActivity"), f("fragment.SystemFragment", "NewMyMessageActivity"), s("ScoreInfo"),
                s("PeopleInformation"), s("ChangInformation"), s("InstallActivity"), s("AboutActivity"),
                s("PageViewWelcome"), s("DiscussActivity"),
                s("WebActivity", "title", "我的积分兑换", "isshow", true,
                        "content", "http://app.example/beauty/exchange.html"),
                s("LoginActivity"), s("RegistActivity"), s("ForgetPasswordActivity"),
                s("NewPlayAllActivity", "id", 1, "title", "视频"),
                f("fragment.MainPlayFragment", "NewPlayAllActivity", "id", 1, "title", "视频"),
                f("fragment.StepPlayFragment", "NewPlayAllActivity", "id", 1, "title", "视频"),
                s("PeoplePageAuthor", "authorObj", "1"), s("PeoplePageMy", "authorObj", "1"),
                s("PersonalMessage", "pageid", "1"),
                s("SNSLookPhoto", "picUrls", new ArrayList<>(Arrays.asList("http://media.example/1.jpg"))),
                s("TestOne"), s("TestOneOne"), s("TestTwo", "desc", "A"), s("TestThree", "desc", "A,B"),
                s("TestFour", "desc", "A,B,C"), s("TestFive", "desc", "A,B,C,D"),
                s("TestSix", "desc", "A,B,C,D,A"), s("TestSeven", "desc", "A,B,C,D,A,B"),
                s("TestEight", "desc", "A,B,C,D,A,B,C"), s("TestNine", "desc", "A,B,C,D,A,B,C,D"),
                s("TestResults"),
                // the remaining older screens
                s("First2"), s("FirstPage2"), s("Beautyprimer1", "title", "美妆入门", "address", URL),
                s("BeautyprimerList", "categroy", "1"), s("Dailymakeup", "title", "日常淡妆", "address", URL),
                f("DailyOldFragment", NO_HOST), f("DailyYoungFragment", NO_HOST),
                f("fragment.NewBeautyTopicFragment", NO_HOST),
                s("ClassifyActivity", "title", "本季潮妆", "address", URL),
                s("TopicsActivity", "address", URL, "poster", "", "title", "专题", "content", "内容"),
                s("PlayAllActivity", "id", 1, "title", "视频"), s("PlayVideo", "id", 1, "title", "视频"),
                s("PlayTo", "id", 1, "title", "视频"), s("DetailList", "id", 1, "json", "{}"),
                s("DetailedList", "id", 1), s("MakeupMovie", "title", "产品", "id", 1),
                s("CommentActivity", "id", 1), s("SNSActivity"), f("SNSPieFragment", "SNSActivity"),
                f("SNSBeautyBondFragment", "SNSActivity"), f("SNSQuestionFragment", "SNSActivity"),
                s("SNSBeautyBondListActivity", "pieId", "1", "category", "话题"),
                s("SNSPieItemContentActivity", "pieName", "美圈", "pieId", "1"), s("MoreSmallQ"),
                s("PhotoViewPager", "object", "[\"http://media.example/1.jpg\"]"),
                s("PeoplePage", "authorObj", "1"), s("MyActivity"),
                s("MyMessageActivity"), s("MyCommentActivity"), s("MyPublish"), s("AttentionActivity"),
                s("SearchActivity"), s("FirstpageSearch"), s("FindActivity"),
                s("SearchResult", "address", URL, "title", "眼线"), s("GroupActivity", "name", "美妆"),
                s("GroupInformation", "title", "美妆"), s("ImageShower", "imageUrl", "http://media.example/1.jpg"),
                s("TeacherListActivity", "address", URL, "title", "小Q老师"), s("SelectTeacher"));
    }

    /** A screen (names without a package are in com.velnovo.beauty.ui) and the extras its callers pass. */
    private static Object[] s(String screen, Object... extras) {
        // The display name and the class name are the same here, and the host is null, so
        // `opensItsLayout` starts the screen itself; `extras` alternates key and value.
        return new Object[] {screen, screen, null, extras};
    }

    /** A page that its host adds only after a swipe or a served load (or that no host adds). */
    private static Object[] f(String page, String host, Object... extras) {
        // For example, `f("SNSPieFragment", "SNSActivity")` gives the name "SNSPieFragment in
        // SNSActivity", the page class "SNSPieFragment" and the started class "SNSActivity".
        return new Object[] {page + " in " + host, page, host, extras};
    }

    /**
     * The class of the screen or page under test, taken from the second element of the row.
     */
    private final Class<?> screen;
    /**
     * The activity started in place of the page, or PushDemoReceiver; null for screens that are
     * started directly.
     */
    private final Class<?> host;
    /**
     * Flat pairs: even indexes hold String keys and the next index holds the value.
     */
    private final Object[] extras;

    /**
     * The parameters follow the order of the row. The name is only used by JUnit for naming, and a
     * misspelt class name fails here with ClassNotFoundException, before the test runs.
     */
    public OlderScreensTest(String name, String screen, String host, Object[] extras) throws Exception {
        this.screen = type(screen);
        this.host = host == null ? null : type(host);
        this.extras = extras;
    }

    /**
     * "android." names are used unchanged. Names containing a dot go under com.velnovo.beauty, so
     * "service.PushDemoReceiver" becomes com.velnovo.beauty.service.PushDemoReceiver. Bare names
     * go under com.velnovo.beauty.ui, so "TestOne" becomes com.velnovo.beauty.ui.TestOne.
     */
    private static Class<?> type(String name) throws ClassNotFoundException {
        return Class.forName(name.startsWith("android.") ? name
                : "com.velnovo.beauty." + (name.contains(".") ? name : "ui." + name));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void opensItsLayout() throws Exception {
        Bundle bundle = new Bundle();
        // Extras are read two at a time, so the list needs an even length; an odd one throws at
        // `extras[i + 1]`.
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            // The Bundle type is chosen from the value's runtime class; a value that is none of
            // the four checked types is cast to String.
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof ArrayList) {
                // Only the SNSLookPhoto row passes a list, and it holds URLs as strings.
                bundle.putStringArrayList(key, (ArrayList<String>) value);
            } else {
                bundle.putString(key, (String) value);
            }
        }
        // The intent targets the host when there is one, so a page row starts its host activity
        // rather than the fragment class.
        Class<? extends Activity> started = (Class<? extends Activity>) (host != null ? host : screen);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), started).putExtras(bundle);
        Activity activity;
        Fragment page = null;
        // A reference comparison is enough here because `type()` resolved the host through
        // Class.forName.
        if (host == PushDemoReceiver.class) {
            // the push service hands its payload to the receiver, which opens the page it names
            new PushDemoReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtras(bundle));
            // The screen here is NewSnsItemContentActivity, the activity the receiver is expected
            // to start for the "mq" payload.
            activity = follow((Class<? extends Activity>) screen);
        } else if (NEED_A_SERVED_LOAD.contains(screen.getSimpleName())) {
            // opened as far as onResume; the failed load's callback would find no list to show
            assertOpen(Robolectric.buildActivity(started, intent).create().start().postCreate(null).resume().get());
            // Returns before the looper loop below, so the failed load's callbacks never run in
            // this case.
            return;
        } else {
            activity = launch(started, intent);
            // TestOne is checked before any page is added, because `assertOpen` would fail on an
            // activity that has no layout.
            if (screen == TestOne.class) {
                // a router without a layout: a first test goes to the first question
                assertEquals(TestOneOne.class.getName(), nextStarted().getComponent().getClassName());
                return;
            }
            if (host != null) {
                // `newInstance` needs a public no-argument constructor on the page. `commitNow`
                // adds the page synchronously, so its view exists before the loop below runs.
                page = (Fragment) screen.newInstance();
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, page).commitNow();
            }
        }
        // the loads fail at once (no host resolves); their callbacks run on the main looper
        for (int i = 0; i < 8; i++) {
            Thread.sleep(30);
            idleFor(100);
        }
        // Checked after the callbacks ran, so a screen that finishes itself on a failed load fails
        // here.
        assertOpen(activity);
        if (page != null) {
            // A resumed page shows that the fragment followed its host through the whole
            // lifecycle.
            assertTrue(page.isResumed());
            assertNotNull(page.getView());
        }
    }

    private void assertOpen(Activity activity) {
        // The message carries the screen's simple name, for example "TestTwo closed".
        assertFalse(screen.getSimpleName() + " closed", activity.isFinishing() || activity.isDestroyed());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Content comes either from the screen's own setContentView or from a page added to
        // android.R.id.content.
        assertTrue(screen.getSimpleName() + " shows no layout", content.getChildCount() > 0);
    }
}
