/*
 * Drives the skin test from the Me tab's suit-makeup entry, then checks the saved answers, the
 * result screen and its suited-makeup list. Which screen that entry opens depends on whether the
 * "answer" preference is already set: with no saved answer the questions come first, with one the
 * result opens at once. The private choose helper finds an answer by its title in the adapter's
 * data, scrolls it into view and clicks its row, so each step's picks are given as plain titles.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.bean.base.Answer;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.user.BestMakeupActivity;
import com.velnovo.beauty.ui.user.SkinTestActivity;
import com.velnovo.beauty.ui.user.adapter.SkinTestAdapter;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;
import com.velnovo.beauty.utils.SPUtil;

import org.junit.Test;

/** The nine-question skin test and the makeup that suits its answers. */
public class SkinTestTest extends AppTest {

    /** Single choice keeps the last tap, multiple choice toggles; the answers go to the stand-in, best match first. */
    @Test
    public void nineAnswersLeadToSuitedMakeup() {
        MainActivity main = openMe();
        tap(main, R.id.ll_suit_makeup);
        SkinTestActivity test = follow(SkinTestActivity.class);
        // Each inner array is one step's taps in order; the saved answer asserted below shows that
        // 干性 then 油性 leaves only 油性 (single choice), while 黑眼圈, 暗沉, 黑眼圈 leaves only 暗沉 (the second
        // tap toggles 黑眼圈 off).
        String[][] picks = {{"干性", "油性"}, {"偏白"}, {"双眼皮"}, {"圆脸"}, {"黑眼圈", "暗沉", "黑眼圈"}, {"约会", "派对"},
                {"欧美"}, {"眼影"}, {"15分钟左右"}};
        for (int step = 0; step < picks.length; step++) {
            // Step headers count from 1, so step index 0 must show "第1步".
            assertTrue(shows(test, "第" + (step + 1) + "步"));
            for (String pick : picks[step]) {
                choose(test, pick);
            }
            test.findViewById(R.id.btn_next).performClick(); // the test's taps have no double-tap guard
            idleFor(10);
        }
        // The answers are saved joined by ", " in step order, one entry per step's final choice.
        assertEquals("油性, 偏白, 双眼皮, 圆脸, 暗沉, 约会, 派对, 欧美, 眼影, 15分钟左右", SPUtil.getString("answer"));
        assertTrue(test.isFinishing());
        BestMakeupActivity best = follow(BestMakeupActivity.class);
        assertEquals("油性, 偏白, 双眼皮, 圆脸, 暗沉, 约会, 派对, 欧美, 眼影, 15分钟左右", text(best, R.id.test_result));
        RecyclerView rows = best.findViewById(R.id.RecyclerView);
        // The result list fills from the backend, so wait for its nine rows before reading row 0.
        waitUntil("the suited makeup", () -> rows.getAdapter().getItemCount() == 9);
        assertTrue(shownTexts(row(rows, 0)).contains("欧美大地色眼妆"));
        tap(row(rows, 0));
        VideoPlayActivity play = follow(VideoPlayActivity.class);
        // The best match opens the player with its Post as the "video_detail" extra; id 105 is the
        // backend's post for it.
        assertEquals(105, ((Post) play.getIntent().getSerializableExtra("video_detail")).getId());
    }

    /** Once answered, the Me tab opens the result; "retest" starts the questions again. */
    @Test
    public void aSavedTestOpensTheResultAndRetestStartsOver() {
        // A saved answer makes the same entry skip the questions and open the result directly.
        SPUtil.setString("answer", "干性, 偏黄");
        MainActivity main = openMe();
        tap(main, R.id.ll_suit_makeup);
        BestMakeupActivity best = follow(BestMakeupActivity.class);
        RecyclerView rows = best.findViewById(R.id.RecyclerView);
        waitUntil("the suited makeup", () -> rows.getAdapter().getItemCount() == 4);
        assertTrue(shownTexts(row(rows, 0)).contains("底妆服帖的秘密"));
        // "重新测试" closes the result and restarts at the first question.
        tapText(best.getWindow().getDecorView(), "重新测试");
        assertTrue(best.isFinishing());
        SkinTestActivity test = follow(SkinTestActivity.class);
        assertTrue(shows(test, "你的肤质是哪一种？"));
    }

    /**
     * Searches the adapter's data rather than the shown rows, since a RecyclerView only binds rows
     * in view; scrolling to the match first makes row(answers, i) exist before the click. An
     * unknown title fails with a description of the screen.
     */
    private static void choose(SkinTestActivity test, String title) {
        RecyclerView answers = test.findViewById(R.id.RecyclerView);
        SkinTestAdapter adapter = (SkinTestAdapter) answers.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Answer answer = adapter.getData().get(i);
            if (title.equals(answer.getTitle())) {
                answers.scrollToPosition(i);
                idleFor(10);
                row(answers, i).performClick();
                return;
            }
        }
        throw new AssertionError("no answer " + title + " in " + describe(test));
    }
}
