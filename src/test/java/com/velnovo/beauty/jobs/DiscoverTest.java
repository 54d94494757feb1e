package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.find.FindTagListActivity;
import com.velnovo.beauty.ui.find.MasterPrefectureActivity;
import com.velnovo.beauty.ui.find.SearchActivity;
import com.velnovo.beauty.ui.find.SearchResultActivity;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.SPUtil;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** Discover by zone / category, masters, search (Discover tab → SearchActivity → SearchResultActivity). */
public class DiscoverTest extends AppTest {

    /** The explorer data fills the Discover tab; a theme zone lists its videos. */
    @Test
    public void discoverTabShowsExplorerDataAndAZoneListsItsVideos() {
        MainActivity main = openDiscover(false);
        TextView hint = (TextView) ((ViewGroup) main.findViewById(R.id.ll_search_bar)).getChildAt(1);
        assertEquals("搜索视频、妆容、达人", hint.getHint().toString());
        assertEquals(Arrays.asList("达人专区", "Lily彩妆师", "Coco美妆", "王老师", "Mia造型"),
                shownTexts(main.findViewById(R.id.rl_doyen_area)));

        main.findViewById(R.id.rl_perfect_skin_care).performClick();
        FindTagListActivity zone = follow(FindTagListActivity.class);
        RecyclerView list = list(zone);
        waitUntil("the zone's videos", () -> list.getAdapter().getItemCount() == 2);
        List<String> shown = shownTexts(zone.getWindow().getDecorView());
        assertEquals("完美护肤", shown.get(0));
        assertTrue(shown.containsAll(Arrays.asList("敏感肌的温和卸妆", "Jenny护肤", "底妆服帖的秘密", "王老师")));
        assertTrue(shown.indexOf("敏感肌的温和卸妆") < shown.indexOf("底妆服帖的秘密"));
    }

    /** The category without a name sends an empty tag: header "全部", every video, ten a page. */
    @Test
    public void unnamedCategoryListsAllVideosPaged() {
        MainActivity main = openDiscover(false);
        main.findViewById(R.id.iv_beauty_area_three).performClick();
        FindTagListActivity all = follow(FindTagListActivity.class);
        RecyclerView list = list(all);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("全部", shownTexts(all.getWindow().getDecorView()).get(0));
        scrollToEnd(list);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 15);
    }

    /** Discover → masters area lists the masters by fans; a master opens the user home. */
    @Test
    public void mastersAreaOpensAMastersHome() {
        MainActivity main = openDiscover(false);
        main.findViewById(R.id.rl_doyen_area).performClick();
        MasterPrefectureActivity masters = follow(MasterPrefectureActivity.class);
        RecyclerView list = list(masters);
        waitUntil("the masters", () -> list.getAdapter().getItemCount() == 5);
        List<String> shown = shownTexts(masters.getWindow().getDecorView());
        assertEquals("达人专区", shown.get(0));
        assertTrue(shown.indexOf("Lily彩妆师") < shown.indexOf("Coco美妆"));
        // one page holds all five: scrolling to the end asks for nothing more
        scrollToEnd(list);
        idleFor(500);
        assertEquals(5, list.getAdapter().getItemCount());

        scrollTo(list, 0);
        row(list, 1).performClick();
        UserHomeActivity home = follow(UserHomeActivity.class);
        waitUntil("Coco's home", () -> shownTexts(home.getWindow().getDecorView()).contains("Coco美妆"));
    }

    /** Hot words and history in SearchActivity; a submitted keyword lists the matching videos, paged. */
    @Test
    public void searchShowsMatchesPagedAndKeepsHistory() {
        MainActivity main = openDiscover(false);
        main.findViewById(R.id.ll_search_bar).performClick();
        ActivityController<SearchActivity> controller = followScreen(SearchActivity.class);
        SearchActivity search = controller.get();
        assertEquals("搜索视频、妆容、达人", text(search, R.id.search_hint));
        assertEquals(Arrays.asList("日常妆", "眼线", "口红试色", "新娘妆", "遮瑕", "韩系", "卸妆"),
                shownTexts(search.findViewById(R.id.TagFlowLayoutHot)));
        assertEquals(View.GONE, search.findViewById(R.id.clear_history).getVisibility());

        // every video text says "跟着…一步一步来": 15 matches, 10 a page
        submit(search, "一步");
        ActivityController<SearchResultActivity> result = followScreen(SearchResultActivity.class);
        RecyclerView list = list(result.get());
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("一步", shownTexts(result.get().getWindow().getDecorView()).get(0));
        // a row says each count once, after its label
        List<String> first = shownTexts(row(list, 0));
        assertTrue(first.toString(), String.join("|", first).matches(".*\\|播放 \\d+\\|赞 \\d+"));
        scrollToEnd(list);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 15);
        back(result, controller);

        // a tapped hot word searches too
        tag(search, R.id.TagFlowLayoutHot, 1).performClick();
        result = followScreen(SearchResultActivity.class);
        RecyclerView eyeliner = list(result.get());
        waitUntil("the matches of 眼线", () -> eyeliner.getAdapter().getItemCount() == 2);
        assertTrue(shownTexts(eyeliner).containsAll(Arrays.asList("单眼皮放大双眼", "五分钟日常通勤妆")));
        back(result, controller);
        assertEquals(Arrays.asList("眼线", "一步"), shownTexts(search.findViewById(R.id.TagFlowLayoutHistory)));

        // a history word searched again moves to the front
        tag(search, R.id.TagFlowLayoutHistory, 1).performClick();
        result = followScreen(SearchResultActivity.class);
        assertEquals("一步", shownTexts(result.get().getWindow().getDecorView()).get(0));
        back(result, controller);
        assertEquals(Arrays.asList("一步", "眼线"), shownTexts(search.findViewById(R.id.TagFlowLayoutHistory)));

        // the history stays in preferences until it is cleared
        search.findViewById(R.id.clear_history).performClick();
        assertNull(SPUtil.getString("search_history"));
        assertEquals(View.GONE, search.findViewById(R.id.TagFlowLayoutHistory).getVisibility());
    }

    /** An empty query is not submitted; a keyword nothing matches shows the no-data view. */
    @Test
    public void emptyQueryDoesNothingAndNoMatchShowsNoData() {
        MainActivity main = openDiscover(false);
        main.findViewById(R.id.ll_search_bar).performClick();
        SearchActivity search = followScreen(SearchActivity.class).get();
        submit(search, "   ");
        idleFor(500);
        assertNull(nextStarted());
        assertTrue(((MaterialSearchView) search.findViewById(R.id.MaterialSearchView)).isSearchOpen());
        assertNull(SPUtil.getString("search_history"));

        submit(search, "不存在的词");
        SearchResultActivity result = follow(SearchResultActivity.class);
        waitUntil("the no-data view", () -> result.findViewById(R.id.no_data_view).getVisibility() == View.VISIBLE);
        assertEquals(0, list(result).getAdapter().getItemCount());
        assertTrue(shownTexts(result.getWindow().getDecorView()).contains("暂无数据"));
    }

    /** The app's start (logged in as user 10001 or not), then the Discover tab with its masters. */
    static MainActivity openDiscover(boolean loggedIn) {
        if (loggedIn) {
            logIn();
        }
        MainActivity main = startMain();
        selectTab(main, 1);
        waitUntil("the explorer data", () -> shownTexts(main.findViewById(R.id.rl_doyen_area)).contains("Lily彩妆师"));
        return main;
    }

    /** Back from the results to the search screen. */
    private static void back(ActivityController<SearchResultActivity> result, ActivityController<SearchActivity> search) {
        result.pause().stop().destroy();
        search.pause().resume();
    }

    /** Opens the search bar, types the query and presses the keyboard's search key. */
    private static void submit(SearchActivity search, String query) {
        search.findViewById(R.id.search).performClick();
        EditText box = find(search.findViewById(R.id.MaterialSearchView), EditText.class);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static View tag(Activity activity, int flowLayout, int position) {
        TagFlowLayout tags = activity.findViewById(flowLayout);
        return tags.getChildAt(position);
    }

    private static void scrollToEnd(RecyclerView list) {
        scrollTo(list, list.getAdapter().getItemCount() - 1);
    }

    /** The screen's list (its layout gives it no id). */
    private static RecyclerView list(Activity activity) {
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }
}
