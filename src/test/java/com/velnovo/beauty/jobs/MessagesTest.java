package com.velnovo.beauty.jobs;

import static com.velnovo.beauty.jobs.SettingsTest.openMe;
import static com.velnovo.beauty.jobs.SettingsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** J30: the Me page's news icon → my messages: unread marks and the reply, like, fans and notice lists. */
public class MessagesTest extends AppTest {

    /** User 10002 acts through the stand-in's routes. */
    static void as10002(String method, String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer seed-token-10002");
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.startsWith("{\"status\":200"));
    }

    static void comment(int postId, String text) throws Exception {
        as10002("POST", "v1/posts/" + postId + "/comments", "content=" + URLEncoder.encode(text, "UTF-8"));
    }

    static UserNewsActivity openNews(MainActivity main) {
        tap(main, R.id.iv_news);
        UserNewsActivity news = follow(UserNewsActivity.class);
        waitUntil("the unread marks", () -> unread(news, R.id.ll_user_q_notify));
        return news;
    }

    /** The red mark of a row of 我的消息. */
    static boolean unread(Activity news, int row) {
        return ((ViewGroup) news.findViewById(row)).getChildAt(2).getVisibility() == View.VISIBLE;
    }

    static RecyclerView listOf(Activity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.LoadMoreRecyclerView);
        waitUntil(rows + " messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    static List<String> row(RecyclerView list, int position) {
        return shownTexts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static View avatar(View view) {
        if (view instanceof de.hdodenhof.circleimageview.CircleImageView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = avatar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Back from a list: 我的消息 comes to the front again and reads the counts anew. */
    static void backTo(UserNewsActivity news) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(news);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(news);
    }

    @Test
    public void aCommentByAnotherUserIsMarkedAndListedUnderReplies() throws Exception {
        comment(301, "好看！求教程");
        MainActivity main = openMe();
        View dot = main.findViewById(R.id.iv_news);
        ViewGroup header = (ViewGroup) dot.getParent();
        waitUntil("the Me page's news mark", () -> header.getChildAt(header.indexOfChild(dot) + 1).getVisibility() == View.VISIBLE);

        UserNewsActivity news = openNews(main);
        assertTrue(unread(news, R.id.ll_user_news));
        assertTrue(unread(news, R.id.ll_user_praise));
        assertTrue(unread(news, R.id.ll_user_new_fans));
        tap(news, R.id.ll_user_news);
        CommentReplyActivity replies = follow(CommentReplyActivity.class);
        RecyclerView list = listOf(replies, 3);
        assertEquals(List.of("桃子", "好看！求教程", "刚刚"), row(list, 0));
        assertEquals(List.of("桃子", "画得真好！", "2024-05-18"), row(list, 2));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PostDetailActivity post = follow(PostDetailActivity.class);
        waitUntil("the commented post", () -> shownTexts(post.getWindow().getDecorView()).contains("今天的通勤妆"));

        // the replies have been read; the other kinds stay marked
        backTo(news);
        waitUntil("the replies read", () -> !unread(news, R.id.ll_user_news));
        assertTrue(unread(news, R.id.ll_user_praise));
        System.out.println("messages: " + describe(news) + " -> " + describe(replies));
    }

    @Test
    public void eachListShowsItsKindAndOpensThePostOrTheSender() throws Exception {
        as10002("POST", "v1/posts/702/likes", "");
        UserNewsActivity news = openNews(openMe());

        tap(news, R.id.ll_user_praise);
        PraiseActivity likes = follow(PraiseActivity.class);
        RecyclerView liked = listOf(likes, 2);
        assertEquals(List.of("桃子", "赞了你的帖子", "刚刚"), row(liked, 0));
        liked.findViewHolderForAdapterPosition(0).itemView.performClick();
        PostDetailActivity post = follow(PostDetailActivity.class);
        waitUntil("the liked post", () -> shownTexts(post.getWindow().getDecorView()).contains("散粉测评：油皮亲测"));
        avatar(liked.findViewHolderForAdapterPosition(0).itemView).performClick();
        UserHomeActivity liker = follow(UserHomeActivity.class);
        waitUntil("the liker's page", () -> shownTexts(liker.getWindow().getDecorView()).contains("每天都要美美的"));

        tap(news, R.id.ll_user_new_fans);
        NewFansActivity fans = follow(NewFansActivity.class);
        RecyclerView followers = listOf(fans, 1);
        assertEquals(List.of("桃子", "Lv1", "关注了你", "2024-05-16"), row(followers, 0));
        followers.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserHomeActivity fan = follow(UserHomeActivity.class);
        waitUntil("the fan's page", () -> shownTexts(fan.getWindow().getDecorView()).contains("每天都要美美的"));

        tap(news, R.id.ll_user_q_notify);
        NotificationActivity notices = follow(NotificationActivity.class);
        RecyclerView notes = listOf(notices, 2);
        assertEquals(List.of("恭喜你入选「大地色四色眼影试用」，试用装已寄出。", "2024-05-11"), row(notes, 0));
        assertEquals(List.of("欢迎加入！完善资料可获得积分奖励。", "2024-03-01"), row(notes, 1));

        backTo(news);
        waitUntil("all read", () -> !unread(news, R.id.ll_user_q_notify));
        assertFalse(unread(news, R.id.ll_user_praise));
        assertFalse(unread(news, R.id.ll_user_new_fans));
        assertTrue(unread(news, R.id.ll_user_news));
    }

    @Test
    public void manyRepliesComeInPagesOfTen() throws Exception {
        for (int i = 1; i <= 11; i++) {
            comment(401, "第" + i + "条评论");
        }
        UserNewsActivity news = openNews(openMe());
        tap(news, R.id.ll_user_news);
        CommentReplyActivity replies = follow(CommentReplyActivity.class);
        RecyclerView list = listOf(replies, 10);
        list.scrollToPosition(9);
        list = listOf(replies, 13);
        list.scrollToPosition(12);
        idleFor(100);
        assertEquals("第1条评论", row(list, 10).get(1));
        assertEquals("先用眼线笔点出几个点再连起来，手肘撑在桌上会稳很多。", row(list, 11).get(1));
        backTo(news);
        waitUntil("both pages read", () -> !unread(news, R.id.ll_user_news));
    }
}
