package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.BeautyInActivity;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.home.RandomDrawActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;
import com.velnovo.beauty.web.BaseWebActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;

import java.util.List;

/** The home feed (hot and following tabs), BeautyInActivity, RandomDrawActivity. */
public class HomeFeedTest extends AppTest {

    /** The five home banners (they turn on their own) once loaded; taps the one at that place. */
    static void tapHomeBanner(MainActivity main, int place) {
        waitUntil("the five home banners", () -> banners(main) != null && banners(main).getAdapter() != null
                && banners(main).getAdapter().getCount() == 5);
        ViewPager banners = banners(main);
        banners.setCurrentItem(place, false);
        idleFor(100);
        assertEquals("the banner turned on its own", place, banners.getCurrentItem());
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                banners.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no banner " + place);
    }

    private static ViewPager banners(MainActivity main) {
        ConvenientBanner<?> banner = main.findViewById(R.id.convenientBanner);
        return banner == null ? null : (ViewPager) banner.getChildAt(0);
    }

    /** The post that the video screen the app opened is to play. */
    static Post openedVideo() {
        return (Post) opened(VideoPlayActivity.class).getSerializableExtra("video_detail");
    }

    @Test
    public void hotFeedShowsBannersMastersAndVideoPages() {
        MainActivity main = startLoggedIn();
        // banner header + 10 newest videos + the masters row
        RecyclerView list = list(main, R.id.rv_home_page_list, 12);
        assertTrue(shownTexts(list).contains("趣味涂鸦指甲妆"));

        // the second banner is a web banner: its page opens in the app's web screen
        tapHomeBanner(main, 1);
        assertEquals(backend.baseUrl() + "v1/posts/104.html", opened(BaseWebActivity.class).getStringExtra("web_url"));

        // masters strip: 10001 follows Lily and Coco; follow 王老师
        scrollTo(list, 6);
        View teacher = (View) withText(list, "王老师").getParent().getParent();
        TextView follow = (TextView) withText(teacher, "+关注");
        follow.performClick();
        waitUntil("the follow", () -> "已关注".equals(follow.getText().toString()));

        // the strip drawn again keeps the follow
        list.getAdapter().notifyDataSetChanged();
        idle();
        assertTrue(shownTexts((View) withText(list, "王老师").getParent().getParent()).contains("已关注"));

        // pull to refresh reloads the home data: the stand-in counts the new fan
        assertTrue(shownTexts(teacher).contains("761粉丝"));
        list.scrollToPosition(0);
        PtrFrameLayout pull = main.findViewById(R.id.pcfl_header_list_view_frame);
        pull.autoRefresh();
        waitUntilRefreshed("the reload", () -> !pull.isRefreshing() && !pull.isAutoRefresh());
        scrollTo(list, 6);
        List<String> masters = shownTexts(rowWith(list, "王老师"));
        assertTrue(masters.toString(), masters.containsAll(List.of("762粉丝", "已关注")));

        // the end of the list loads page 2 (5 older videos); that is the last page
        scrollTo(list, 11);
        list(main, R.id.rv_home_page_list, 17);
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
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tl_home);
        tabs.getTabAt(1).getCustomView().performClick();
        follow(LoginActivity.class);

        logIn();
        tabs.getTabAt(1).getCustomView().performClick();
        // Lily (101, 104, 110) and Coco (102, 107, 112), newest first
        RecyclerView list = list(main.findViewById(R.id.fl_hot_and_focus), R.id.rv_find_list_recycler_view, 6);
        assertTrue(shownTexts(list).contains("古风妆容主题剧场"));
        list.getChildAt(0).performClick();
        assertEquals(112, openedVideo().getId());
    }

    @Test
    public void beautyInListsGettingStartedVideosByTab() {
        MainActivity main = startMain();
        list(main, R.id.rv_home_page_list, 12);
        main.findViewById(R.id.iv_home_makeup_primary).performClick();
        BeautyInActivity beautyIn = follow(BeautyInActivity.class);
        // first tab 底妆: 110, 104, 103, 101
        RecyclerView list = list(beautyIn, R.id.LoadMoreRecyclerView, 4);
        assertTrue(shownTexts(list).contains("新娘妆全流程"));

        TabLayout tabs = beautyIn.findViewById(R.id.TabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(11).performClick();
        list(beautyIn, R.id.LoadMoreRecyclerView, 1);
        assertTrue(shownTexts(list).contains("敏感肌的温和卸妆"));
        list.getChildAt(0).performClick();
        assertEquals(106, openedVideo().getId());
    }

    @Test
    public void randomDrawShowsTryMakeupVideosForTheChosenTags() {
        MainActivity main = startMain();
        list(main, R.id.rv_home_page_list, 12);
        main.findViewById(R.id.iv_home_free_draw).performClick();
        RandomDrawActivity draw = follow(RandomDrawActivity.class);
        // 粉底 is chosen at first: videos using a foundation
        RecyclerView list = list(draw, R.id.LoadMoreRecyclerView, 4);
        assertTrue(shownTexts(list).contains("新娘妆全流程"));

        TagFlowLayout tags = draw.findViewById(R.id.TagFlowLayout);
        tapText(tags, "眼影");
        list(draw, R.id.LoadMoreRecyclerView, 6);
        List<String> first = shownTexts(list.getChildAt(0));
        assertTrue(first.toString(), first.containsAll(List.of("古风妆容主题剧场", "粉底", "眼影")));
        list.getChildAt(0).performClick();
        assertEquals(112, openedVideo().getId());

        // with no tag chosen the first tag counts: the videos using 隔离 (110, 103, 101)
        tapText(tags, "眼影");
        list(draw, R.id.LoadMoreRecyclerView, 4);
        tapText(tags, "粉底");
        list(draw, R.id.LoadMoreRecyclerView, 3);
        assertTrue(shownTexts(list).contains("新娘妆全流程"));

        // a load that fails leaves the tags usable
        offline(() -> {
            tapText(tags, "眼影");
            waitUntil("the failure", () -> "网络连接失败，请稍后重试".equals(snackbar(draw)));
        });
        tapText(tags, "粉底");
        list(draw, R.id.LoadMoreRecyclerView, 6);
    }
}
