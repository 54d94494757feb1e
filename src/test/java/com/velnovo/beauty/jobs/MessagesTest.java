/*
 * Tests the messages screen reached from the Me page's news icon. Replies, likes and follows are
 * first created as user 10002 through the server routes; then the Me page and each 我的消息 row must
 * show a red mark. Opening a list and returning through pauseAndResume must clear only that kind's
 * mark. The tests also check row texts, that rows and avatars open the post or the sender's page,
 * and that replies load ten per page.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.user.CommentReplyActivity;
import com.velnovo.beauty.ui.user.NewFansActivity;
import com.velnovo.beauty.ui.user.NotificationActivity;
import com.velnovo.beauty.ui.user.PraiseActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.ui.user.UserNewsActivity;

import org.junit.Test;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URLEncoder;
import java.util.List;

/** The Me page's news icon → my messages: unread marks and the reply, like, fans and notice lists. */
public class MessagesTest extends AppTest {

    /** User 10002 comments on a post through the stand-in's route. */
    static void comment(int postId, String text) throws Exception {
        // The comment goes as a form body, so the text is URL-encoded in UTF-8 to keep characters
        // such as ！ intact.
        call("POST", "v1/posts/" + postId + "/comments", "10002", "content=" + URLEncoder.encode(text, "UTF-8"));
    }

    static UserNewsActivity openNews(MainActivity main) {
        tap(main, R.id.iv_news);
        UserNewsActivity news = follow(UserNewsActivity.class);
        // Waiting for the notice row's mark ensures the unread state has loaded before callers
        // read any row.
        waitUntil("the unread marks", () -> unread(news, R.id.ll_user_q_notify));
        return news;
    }

    /** The red mark of a row of 我的消息. */
    static boolean unread(Activity news, int row) {
        // Assumes the red mark is the third child of each row layout; any other layout order would
        // make this read the wrong view.
        return ((ViewGroup) news.findViewById(row)).getChildAt(2).getVisibility() == View.VISIBLE;
    }

    static List<String> texts(RecyclerView list, int position) {
        return shownTexts(row(list, position));
    }

    @Test
    public void aCommentByAnotherUserIsMarkedAndListedUnderReplies() throws Exception {
        comment(301, "好看！求教程");
        MainActivity main = openMe();
        View dot = main.findViewById(R.id.iv_news);
        ViewGroup header = (ViewGroup) dot.getParent();
        // The Me page's mark is taken to be the view right after the news icon inside the same
        // parent.
        waitUntil("the Me page's news mark", () -> header.getChildAt(header.indexOfChild(dot) + 1).getVisibility() == View.VISIBLE);

        UserNewsActivity news = openNews(main);
        assertTrue(unread(news, R.id.ll_user_news));
        assertTrue(unread(news, R.id.ll_user_praise));
        assertTrue(unread(news, R.id.ll_user_new_fans));
        tap(news, R.id.ll_user_news);
        CommentReplyActivity replies = follow(CommentReplyActivity.class);
        // Three replies are expected: the new one first, shown as 刚刚, then older dated ones, with
        // the oldest at position 2.
        RecyclerView list = list(replies, R.id.LoadMoreRecyclerView, 3);
        assertEquals(List.of("桃子", "好看！求教程", "刚刚"), texts(list, 0));
        assertEquals(List.of("桃子", "画得真好！", "2024-05-18"), texts(list, 2));
        row(list, 0).performClick();
        PostDetailActivity post = follow(PostDetailActivity.class);
        waitUntil("the commented post", () -> shownTexts(post.getWindow().getDecorView()).contains("今天的通勤妆"));

        // the replies have been read; the other kinds stay marked
        pauseAndResume(news);
        waitUntil("the replies read", () -> !unread(news, R.id.ll_user_news));
        assertTrue(unread(news, R.id.ll_user_praise));
        System.out.println("messages: " + describe(news) + " -> " + describe(replies));
    }

    @Test
    public void eachListShowsItsKindAndOpensThePostOrTheSender() throws Exception {
        // A like on post 702 by user 10002 provides the newest row in the likes list.
        call("POST", "v1/posts/702/likes", "10002", "");
        UserNewsActivity news = openNews(openMe());

        tap(news, R.id.ll_user_praise);
        PraiseActivity likes = follow(PraiseActivity.class);
        RecyclerView liked = list(likes, R.id.LoadMoreRecyclerView, 2);
        assertEquals(List.of("桃子", "赞了你的帖子", "刚刚"), texts(liked, 0));
        row(liked, 0).performClick();
        PostDetailActivity post = follow(PostDetailActivity.class);
        waitUntil("the liked post", () -> shownTexts(post.getWindow().getDecorView()).contains("散粉测评：油皮亲测"));
        // The avatar inside the row, not the row itself, opens the liker's profile.
        find(row(liked, 0), CircleImageView.class).performClick();
        UserHomeActivity liker = follow(UserHomeActivity.class);
        waitUntil("the liker's page", () -> shownTexts(liker.getWindow().getDecorView()).contains("每天都要美美的"));

        tap(news, R.id.ll_user_new_fans);
        NewFansActivity fans = follow(NewFansActivity.class);
        RecyclerView followers = list(fans, R.id.LoadMoreRecyclerView, 1);
        assertEquals(List.of("桃子", "Lv1", "关注了你", "2024-05-16"), texts(followers, 0));
        row(followers, 0).performClick();
        UserHomeActivity fan = follow(UserHomeActivity.class);
        waitUntil("the fan's page", () -> shownTexts(fan.getWindow().getDecorView()).contains("每天都要美美的"));

        tap(news, R.id.ll_user_q_notify);
        NotificationActivity notices = follow(NotificationActivity.class);
        RecyclerView notes = list(notices, R.id.LoadMoreRecyclerView, 2);
        assertEquals(List.of("恭喜你入选「大地色四色眼影试用」，试用装已寄出。", "2024-05-11"), texts(notes, 0));
        assertEquals(List.of("欢迎加入！完善资料可获得积分奖励。", "2024-03-01"), texts(notes, 1));

        pauseAndResume(news);
        waitUntil("all read", () -> !unread(news, R.id.ll_user_q_notify));
        assertFalse(unread(news, R.id.ll_user_praise));
        assertFalse(unread(news, R.id.ll_user_new_fans));
        // Replies were never opened in this test, so only their mark remains.
        assertTrue(unread(news, R.id.ll_user_news));
    }

    @Test
    public void manyRepliesComeInPagesOfTen() throws Exception {
        // Eleven new comments plus the existing replies overflow the first page of ten.
        for (int i = 1; i <= 11; i++) {
            comment(401, "第" + i + "条评论");
        }
        UserNewsActivity news = openNews(openMe());
        tap(news, R.id.ll_user_news);
        CommentReplyActivity replies = follow(CommentReplyActivity.class);
        RecyclerView list = list(replies, R.id.LoadMoreRecyclerView, 10);
        // Scrolling to the last loaded row, position 9, is what asks for the next page.
        scrollTo(list, 9);
        // After the second page there are 13 rows: the first 10 plus 3 more.
        list = list(replies, R.id.LoadMoreRecyclerView, 13);
        scrollTo(list, 12);
        // Newest first: 第11条 to 第2条 fill positions 0 to 9, so 第1条 lands at 10 and an older
        // existing reply follows at 11.
        assertEquals("第1条评论", texts(list, 10).get(1));
        assertEquals("先用眼线笔点出几个点再连起来，手肘撑在桌上会稳很多。", texts(list, 11).get(1));
        pauseAndResume(news);
        // Both pages were loaded, so every reply counts as read and the mark must clear.
        waitUntil("both pages read", () -> !unread(news, R.id.ll_user_news));
    }
}
