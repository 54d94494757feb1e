package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.SplashActivity;
import com.velnovo.beauty.ui.WelcomeActivity;
import com.velnovo.beauty.ui.home.BeautyInActivity;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.home.RandomDrawActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.web.BaseWebActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/** J2 home feed (hot and following tabs), J3 BeautyInActivity, J4 RandomDrawActivity. */
public class HomeFeedTest extends AppTest {

    /** Welcome → intro → MainActivity, whose first tab is the home page. */
    static MainActivity openHome() {
        launch(WelcomeActivity.class);
        waitUntil("app/init", () -> SPUtil.getString("update_address") != null);
        idleFor(1000);
        SplashActivity splash = follow(SplashActivity.class);
        ViewPager pages = splash.findViewById(R.id.vp_splash);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        ((Button) splash.findViewById(R.id.btn_splash_enter)).performClick();
        return follow(MainActivity.class);
    }

    /** What LoginViewModel stores after a login of user 10001 (the stand-in's fixed token). */
    static void login() {
        UIUtils.setToken("seed-token-10001");
        UIUtils.setUserId("10001");
        UIUtils.setUserPhone("13800000001");
        UIUtils.setLogin(true);
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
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

    /**
     * Runs the main looper frame by frame: the pull-to-refresh frame re-posts its scroll step
     * at once until its scroller (which reads the clock) is done, so idling alone never ends.
     */
    static void frames(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long t = 0; t < millis; t += 16) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int i = 0; i < 50 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
        }
    }

    /** The list row showing that text. */
    static View rowWith(RecyclerView list, String text) {
        View view = withText(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The screen the app asked for, with the post it hands over. */
    static Post openedVideo() {
        waitUntil("a screen to open", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        return (Post) intent.getSerializableExtra("video_detail");
    }

    static RecyclerView listWithItems(Activity activity, int id, int count) {
        return listWithItems(activity.getWindow().getDecorView(), id, count);
    }

    static RecyclerView listWithItems(View root, int id, int count) {
        waitUntil(count + " items", () -> {
            RecyclerView list = root.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        idleFor(100);
        return root.findViewById(id);
    }

    @Test
    public void hotFeedShowsBannersMastersAndVideoPages() {
        login();
        MainActivity main = openHome();
        // banner header + 10 newest videos + the masters row
        RecyclerView list = listWithItems(main, R.id.rv_home_page_list, 12);
        assertTrue(shownTexts(list).contains("趣味涂鸦指甲妆"));

        // the second banner is a web banner: its page opens in the app's web screen
        ViewPager banners = (ViewPager) ((ConvenientBanner<?>) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(5, banners.getAdapter().getCount());
        banners.setCurrentItem(1, false);
        idleFor(100);
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                banners.getChildAt(i).performClick();
            }
        }
        Intent web = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "v1/posts/104.html", web.getStringExtra("web_url"));

        // masters strip: 10001 follows Lily and Coco; follow 王老师
        list.scrollToPosition(6);
        idleFor(100);
        View teacher = (View) withText(list, "王老师").getParent().getParent();
        TextView follow = (TextView) withText(teacher, "+关注");
        follow.performClick();
        waitUntil("the follow", () -> "已关注".equals(follow.getText().toString()));

        // pull to refresh reloads the home data: the stand-in counts the new fan
        assertTrue(shownTexts(teacher).contains("761粉丝"));
        list.scrollToPosition(0);
        PtrFrameLayout pull = main.findViewById(R.id.pcfl_header_list_view_frame);
        pull.autoRefresh();
        for (long end = System.currentTimeMillis() + 10000; pull.isRefreshing() || pull.isAutoRefresh(); ) {
            assertTrue("the reload", System.currentTimeMillis() < end);
            frames(100);
        }
        frames(1500);
        list.scrollToPosition(6);
        idleFor(100);
        List<String> masters = shownTexts(rowWith(list, "王老师"));
        assertTrue(masters.toString(), masters.containsAll(List.of("762粉丝", "已关注")));

        // the end of the list loads page 2 (5 older videos); that is the last page
        list.scrollToPosition(11);
        listWithItems(main, R.id.rv_home_page_list, 17);
        list.scrollToPosition(16);
        idleFor(500);
        assertEquals(17, list.getAdapter().getItemCount());
        assertTrue(shownTexts(list).contains("五分钟日常通勤妆"));

        // a card opens its video and counts one more view
        View card = rowWith(list, "五分钟日常通勤妆");
        assertTrue(shownTexts(card).contains("1260"));
        card.performClick();
        assertEquals(101, openedVideo().getId());
        idleFor(100);
        assertTrue(shownTexts(rowWith(list, "五分钟日常通勤妆")).contains("1261"));
    }

    @Test
    public void followingTabNeedsLoginThenListsFollowedUsersVideos() {
        MainActivity main = openHome();
        TabLayout tabs = main.findViewById(R.id.tl_home);
        tabs.getTabAt(1).getCustomView().performClick();
        follow(LoginActivity.class);

        login();
        tabs.getTabAt(1).getCustomView().performClick();
        // Lily (101, 104, 110) and Coco (102, 107, 112), newest first
        RecyclerView list = listWithItems(main.findViewById(R.id.fl_hot_and_focus), R.id.rv_find_list_recycler_view, 6);
        assertTrue(shownTexts(list).contains("古风妆容主题剧场"));
        list.getChildAt(0).performClick();
        assertEquals(112, openedVideo().getId());
    }

    @Test
    public void beautyInListsGettingStartedVideosByTab() {
        MainActivity main = openHome();
        listWithItems(main, R.id.rv_home_page_list, 12);
        main.findViewById(R.id.iv_home_makeup_primary).performClick();
        BeautyInActivity beautyIn = follow(BeautyInActivity.class);
        // first tab 底妆: 110, 104, 103, 101
        RecyclerView list = listWithItems(beautyIn, R.id.LoadMoreRecyclerView, 4);
        assertTrue(shownTexts(list).contains("新娘妆全流程"));

        TabLayout tabs = beautyIn.findViewById(R.id.TabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(11).performClick();
        listWithItems(beautyIn, R.id.LoadMoreRecyclerView, 1);
        assertTrue(shownTexts(list).contains("敏感肌的温和卸妆"));
        list.getChildAt(0).performClick();
        assertEquals(106, openedVideo().getId());
    }

    @Test
    public void randomDrawShowsTryMakeupVideosForTheChosenTags() {
        MainActivity main = openHome();
        listWithItems(main, R.id.rv_home_page_list, 12);
        main.findViewById(R.id.iv_home_free_draw).performClick();
        RandomDrawActivity draw = follow(RandomDrawActivity.class);
        // 粉底 is chosen at first: videos using a foundation
        RecyclerView list = listWithItems(draw, R.id.LoadMoreRecyclerView, 4);
        assertTrue(shownTexts(list).contains("新娘妆全流程"));

        TagFlowLayout tags = draw.findViewById(R.id.TagFlowLayout);
        ((View) withText(tags, "眼影").getParent()).performClick();
        listWithItems(draw, R.id.LoadMoreRecyclerView, 6);
        List<String> first = shownTexts(list.getChildAt(0));
        assertTrue(first.toString(), first.containsAll(List.of("古风妆容主题剧场", "粉底", "眼影")));
        list.getChildAt(0).performClick();
        assertEquals(112, openedVideo().getId());
    }

    @Test
    public void randomDrawWithNoTagChosenFallsBackToTheFirstTag() {
        MainActivity main = openHome();
        listWithItems(main, R.id.rv_home_page_list, 12);
        main.findViewById(R.id.iv_home_free_draw).performClick();
        RandomDrawActivity draw = follow(RandomDrawActivity.class);
        RecyclerView list = listWithItems(draw, R.id.LoadMoreRecyclerView, 4);

        TagFlowLayout tags = draw.findViewById(R.id.TagFlowLayout);
        ((View) withText(tags, "粉底").getParent()).performClick();
        // nothing chosen: the videos using 隔离 (110, 103, 101)
        listWithItems(draw, R.id.LoadMoreRecyclerView, 3);
        assertTrue(shownTexts(list).contains("新娘妆全流程"));
    }
}
