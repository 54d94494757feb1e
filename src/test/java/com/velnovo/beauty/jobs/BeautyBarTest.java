package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.adapter.HomeFragPageAdapter;
import com.velnovo.beauty.ui.mbar.BeautyQSunSingsActivity;
import com.velnovo.beauty.ui.mbar.NewPostActivity;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.web.BaseWebActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** The 美吧 tab; the 美圈 / 晒好物 lists. A tall screen shows whole lists. */
@Config(qualifiers = "w360dp-h2400dp")
public class BeautyBarTest extends AppTest {

    /** The app's start to the 美吧 tab; gives the bar's list once its first page is shown. */
    static RecyclerView openBar() {
        return beautyBar(startMain());
    }

    /** Scrolls the bar to that row (the end loads the next page) and gives it. */
    private static View barRow(RecyclerView list, int position) {
        scrollTo(list, position);
        return row(list, position);
    }

    private static String activityTitle(View row) {
        return ((TextView) row.findViewById(R.id.tv_new_first_page_video_tag)).getText().toString();
    }

    /** Opens 美圈 (header image 0) or 晒好物 (1) from the bar; the controller plays the screen's life. */
    private static ActivityController<BeautyQSunSingsActivity> openLists(RecyclerView bar, int id) {
        barRow(bar, 0).findViewById(id).performClick();
        ActivityController<BeautyQSunSingsActivity> c = followScreen(BeautyQSunSingsActivity.class);
        idleFor(100);
        return c;
    }

    private static RecyclerView page(BeautyQSunSingsActivity screen, int page) {
        ViewPager pager = screen.findViewById(R.id.BeautyViewPager);
        View view = ((HomeFragPageAdapter) pager.getAdapter()).getItem(page).getView();
        return list(view, R.id.LoadMoreRecyclerView, n -> n > 0, "page " + page);
    }

    /** Per shown row, the text at that index (title of a 美圈 row: 3, of a 晒好物 cell: 0). */
    private static List<String> column(RecyclerView list, int index) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(shownTexts(list.getChildAt(i)).get(index));
        }
        return out;
    }

    @Test
    public void beautyBarShowsBannersActiveUsersAndActivitiesWithMore() {
        RecyclerView list = openBar();
        // two bar banners, the five most active users, the ten newest activities (rows 2..11)
        ViewPager banner = (ViewPager) ((ViewGroup) barRow(list, 0).findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals(backend.baseUrl() + "v1/help/how-to-sign-points-ranking.html",
                opened(BaseWebActivity.class).getStringExtra("web_url"));
        RecyclerView strip = barRow(list, 1).findViewById(R.id.rv_master_list);
        assertEquals(Arrays.asList("Coco美妆", "桃子", "Mia造型", "Jenny护肤", "小美"), shownTexts(strip));
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("晒出你的夏日妆容赢大礼", activityTitle(barRow(list, 2)));

        // reaching the end loads page 2 of the newest activities
        barRow(list, 11);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 13);
        View last = barRow(list, 12);
        assertEquals(Arrays.asList("往期潮讯第1期", "550", " 次浏览", "0", " 评论"), shownTexts(last));
        System.out.println("bar: " + shownTexts(list));

        last.performClick();
        assertEquals(211, ((Post) opened(PostDetailActivity.class).getSerializableExtra("post_detail")).getId());
    }

    @Test
    public void circleAndShowOffLists() {
        logIn();
        RecyclerView bar = openBar();
        BeautyQSunSingsActivity circle = openLists(bar, R.id.iv_mbar_beauty_group).get();
        // 精选: the featured circle posts; 关注: those of 10001 and of the users 10001 follows
        RecyclerView featured = page(circle, 0);
        assertEquals(Arrays.asList("今天的通勤妆", "平价好物分享", "发型和妆容怎么搭"), column(featured, 3));
        assertEquals(Arrays.asList("今天的通勤妆", "平价好物分享"), column(page(circle, 1), 3));
        featured.getChildAt(2).findViewById(R.id.ci_author_circleview).performClick();
        assertEquals("Mia造型", ((User) opened(UserHomeActivity.class).getSerializableExtra("user")).getNickname());
        circle.findViewById(R.id.tv_title_right).performClick();
        assertEquals("美圈", opened(NewPostActivity.class).getStringExtra("tag"));

        BeautyQSunSingsActivity showOff = openLists(bar, R.id.iv_mbar_beauty_sun_sings).get();
        RecyclerView grid = page(showOff, 0);
        System.out.println("show-off: " + describe(showOff));
        assertEquals(Arrays.asList("空瓶记：粉底液", "新入手的眼影盘", "敏感肌护肤品清单"), column(grid, 0));
        assertEquals(Arrays.asList("空瓶记：粉底液", "新入手的眼影盘", "这支口红太显白了", "敏感肌护肤品清单"),
                column(page(showOff, 1), 0));
        grid.getChildAt(1).performClick();
        assertEquals(402, ((Post) opened(PostDetailActivity.class).getSerializableExtra("post_detail")).getId());
        showOff.findViewById(R.id.tv_title_right).performClick();
        assertEquals("晒好物", opened(NewPostActivity.class).getStringExtra("tag"));
    }

    /** Logged out, 美圈 shows its featured posts; 关注 and a new post ask for a login, after which 关注 loads. */
    @Test
    public void circleFollowsAndPostingNeedALogin() {
        RecyclerView bar = openBar();
        ActivityController<BeautyQSunSingsActivity> controller = openLists(bar, R.id.iv_mbar_beauty_group);
        BeautyQSunSingsActivity circle = controller.get();
        assertEquals(3, page(circle, 0).getChildCount());
        idleFor(1000);
        assertFalse(describe(circle), shownTexts(circle.getWindow().getDecorView()).contains("网络错误，点击重试"));

        TabLayout tabs = circle.findViewById(R.id.TabLayout);
        tabs.getTabAt(1).getCustomView().performClick();
        opened(LoginActivity.class);
        circle.findViewById(R.id.tv_title_right).performClick();
        opened(LoginActivity.class);

        // back from a successful login
        logIn();
        controller.pause().stop().restart().start().resume();
        tabs.getTabAt(1).getCustomView().performClick();
        ViewPager pager = circle.findViewById(R.id.BeautyViewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList("今天的通勤妆", "平价好物分享"), column(page(circle, 1), 3));
    }

    /** A pull-down refresh replaces the activities and starts the next pages again at page 2. */
    @Test
    public void refreshingTheBarStartsItsPagesAgain() {
        RecyclerView list = openBar();
        barRow(list, 11);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 13);
        ((PtrFrameLayout) list.getParent()).autoRefresh();
        waitUntilRefreshed("the refreshed first page", () -> list.getAdapter().getItemCount() == 12);
        barRow(list, 11);
        waitUntil("page 2 again", () -> list.getAdapter().getItemCount() == 13);
        assertEquals("往期潮讯第1期", activityTitle(barRow(list, 12)));
    }
}
