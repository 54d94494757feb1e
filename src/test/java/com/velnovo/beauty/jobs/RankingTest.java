/*
 * Walks the beauty bar's question and ranking screens on a very tall display, set by the class's
 * Config qualifiers, so every row of each list is laid out and can be read as a child view. The
 * helpers build on one another. openQuestions taps the bar's first row and openBestAnswerers taps
 * the question list's header image. shownList takes a LoadMoreRecyclerView once it holds more than
 * one child, and rows reads each laid-out row's visible texts. opened reads one extra from the
 * intent of the last activity opened and casts it to the type the caller expects.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.adapter.HomeFragPageAdapter;
import com.velnovo.beauty.ui.mbar.AceRankingActivity;
import com.velnovo.beauty.ui.mbar.ActiveRankingActivity;
import com.velnovo.beauty.ui.mbar.AskAnswerActivity;
import com.velnovo.beauty.ui.mbar.NewPostActivity;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.web.BaseWebActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 爱问答, the best answerers (高手榜), the active and points rankings. A tall screen shows whole lists. */
@Config(qualifiers = "w360dp-h2400dp")
public class RankingTest extends AppTest {

    private static RecyclerView shownList(View root) {
        // The predicate asks for more than one child, so a list showing only its header is not yet
        // taken as loaded.
        return list(root, R.id.LoadMoreRecyclerView, n -> n > 1, "the list");
    }

    /** The texts of each shown row from row `from` on. */
    private static List<List<String>> rows(RecyclerView list, int from) {
        List<List<String>> out = new ArrayList<>();
        // Only children that are laid out are read; on a short screen, rows past the bottom edge
        // would be missing, which is why the class sets a tall display.
        for (int i = from; i < list.getChildCount(); i++) {
            out.add(shownTexts(list.getChildAt(i)));
        }
        return out;
    }

    private static AskAnswerActivity openQuestions(RecyclerView bar) {
        row(bar, 0).findViewById(R.id.iv_mbar_beauty_faq).performClick();
        return follow(AskAnswerActivity.class);
    }

    private static AceRankingActivity openBestAnswerers(RecyclerView questions) {
        questions.getChildAt(0).findViewById(R.id.iv_ace_ranking).performClick();
        return follow(AceRankingActivity.class);
    }

    /**
     * The unchecked cast trusts the caller's T, so a wrong type surfaces only where the value is
     * used, as a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T opened(Class<? extends Activity> screen, String key) {
        return (T) opened(screen).getExtras().get(key);
    }

    @Test
    public void questionsBestAnswerersAndRankings() {
        logIn();
        RecyclerView bar = BeautyBarTest.openBar();
        AskAnswerActivity ask = openQuestions(bar);
        RecyclerView questions = shownList(ask.getWindow().getDecorView());
        // row 0 is the header; newest questions first
        assertEquals(Arrays.asList(
                Arrays.asList("小美", "Lv2", "2024-05-19", "眼线总是画歪怎么办？", "2"),
                Arrays.asList("桃子", "Lv1", "2024-05-17", "油皮怎么选粉底？", "2"),
                Arrays.asList("阿喵", "Lv1", "2024-05-10", "单眼皮适合什么眼影？", "1")), rows(questions, 1));
        // Child 2 is the second question, 油皮怎么选粉底？, because child 0 is the header; its detail
        // opens for a result with post id 502.
        questions.getChildAt(2).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(PostDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(100, detail.requestCode);
        assertEquals(502, ((Post) detail.intent.getSerializableExtra("post_detail")).getId());
        ask.findViewById(R.id.tv_title_right).performClick();
        assertEquals("提问", opened(NewPostActivity.class, "tag"));

        // 高手榜: the user's own row first, then the ranking by best answers
        AceRankingActivity ace = openBestAnswerers(questions);
        // The full list is printed so that a failing assertion below can be compared with what was
        // shown.
        List<List<String>> aces = rows(shownList(ace.getWindow().getDecorView()), 0);
        System.out.println("best answerers: " + aces);
        // The user's own row has no place number, so it has three texts, while each ranked row
        // starts with its place.
        assertEquals(Arrays.asList("小美", "Lv2", "最佳答案0"), aces.get(0));
        assertEquals(Arrays.asList("1", "王老师", "Lv5", "最佳答案1"), aces.get(1));
        ((RecyclerView) ace.findViewById(R.id.LoadMoreRecyclerView)).getChildAt(1).performClick();
        assertEquals("王老师", this.<User>opened(UserHomeActivity.class, "user").getNickname());
        ace.findViewById(R.id.tv_title_right).performClick();
        assertEquals("http://pro.m.makeup-app.example/v1/help/how-to-sign-best-answerers-ranking.html",
                opened(BaseWebActivity.class, "web_url"));

        // the bar's active users open 活跃榜 (posts) and 积分榜 (growth)
        row(bar, 1).findViewById(R.id.rl_active_user_rank).performClick();
        ActiveRankingActivity ranking = follow(ActiveRankingActivity.class);
        ViewPager pager = ranking.findViewById(R.id.BeautyViewPager);
        // Both pages' lists are read from the pager adapter's fragments, so both fragment views
        // must already exist.
        RecyclerView active = shownList(((HomeFragPageAdapter) pager.getAdapter()).getItem(0).getView());
        RecyclerView points = shownList(((HomeFragPageAdapter) pager.getAdapter()).getItem(1).getView());
        System.out.println("active: " + rows(active, 0) + " points: " + rows(points, 0));
        assertEquals(Arrays.asList("1", "Coco美妆", "发帖5"), rows(active, 0).get(0));
        // The two tabs rank differently: Coco美妆 is first by posts but second by growth points,
        // behind user 20001.
        assertEquals(Arrays.asList("2", "Coco美妆", "成长值1210"), rows(points, 0).get(1));
        points.getChildAt(0).performClick();
        User first = opened(UserHomeActivity.class, "user");
        assertEquals(20001, first.getId());
        assertEquals("Lily彩妆师", first.getNickname());
        ranking.findViewById(R.id.btn_help).performClick();
        assertEquals("http://pro.m.makeup-app.example/v1/help/how-to-sign-points-ranking.html",
                opened(BaseWebActivity.class, "web_url"));
    }

    /** Logged out: asking goes to the login; 高手榜 has no own row, its first row is place 1. */
    @Test
    public void loggedOutAskingNeedsALoginAndRankingHasNoOwnRow() {
        AskAnswerActivity ask = openQuestions(BeautyBarTest.openBar());
        RecyclerView questions = shownList(ask.getWindow().getDecorView());
        ask.findViewById(R.id.tv_title_right).performClick();
        // Only the fact that LoginActivity was opened is checked; no extra is read from its
        // intent.
        opened(LoginActivity.class);

        AceRankingActivity ace = openBestAnswerers(questions);
        RecyclerView aces = shownList(ace.getWindow().getDecorView());
        // With no user logged in there is no own row, so row 0 already holds place 1.
        assertEquals(Arrays.asList("1", "王老师", "Lv5", "最佳答案1"), rows(aces, 0).get(0));
        aces.getChildAt(0).performClick();
        assertEquals("王老师", this.<User>opened(UserHomeActivity.class, "user").getNickname());
    }

    /** A tap on the questions' header outside its 高手榜 image opens nothing. */
    @Test
    public void tappingTheQuestionsHeaderOpensNoQuestion() {
        AskAnswerActivity ask = openQuestions(BeautyBarTest.openBar());
        RecyclerView questions = shownList(ask.getWindow().getDecorView());
        // The header's click lands outside the 高手榜 image and must start nothing.
        questions.getChildAt(0).performClick();
        idleFor(100);
        assertNull(nextStarted());
        // Four children means the header plus the same three questions, so the tap did not reload
        // or change the list.
        assertEquals(4, questions.getChildCount());
    }
}
