/*
 * Tests of PostDetailActivity, reached through the beauty bar's circle list, the Q&A list, an
 * activity post and a trial report. `openCirclePost` navigates to a post and waits until the
 * page's view model holds it. `page` finds the activity's root binding, and `showAll` lays a list
 * out 20000 px tall so that rows further down get views and load-more starts. `item` returns a
 * row's binding by adapter position, `report` walks the share sheet to the report dialog, and
 * `comment` adds comments through the backend's HTTP API before the page opens. The tests read
 * shown texts and the texts' order to check page order and newest-first placement.
 */
package com.velnovo.beauty.jobs;

import static com.velnovo.beauty.jobs.NewPostTest.ancestor;
import static com.velnovo.beauty.jobs.NewPostTest.openBarHeader;
import static com.velnovo.beauty.jobs.NewPostTest.pickPictures;
import static com.velnovo.beauty.jobs.NewPostTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityPostDetailBinding;
import com.velnovo.beauty.ui.databinding.HeaderPostDetailTitleBinding;
import com.velnovo.beauty.ui.databinding.ItemPostDetailAddCommentsViewBinding;
import com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.mbar.AskAnswerActivity;
import com.velnovo.beauty.ui.mbar.BeautyQSunSingsActivity;
import com.velnovo.beauty.ui.mbar.CommentActivity;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.trial.MoreReportActivity;
import com.velnovo.beauty.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** A post's page with its comments; what its reader and its author can do there. */
public class PostDetailTest extends AppTest {

    @Test
    public void circlePostShowsItsCommentsPageByPageAndTakesANewOne() throws Exception {
        // Eleven comments from user 10002 on post 302. Together with the post's existing comment
        // this makes 12, two more than the first page shows.
        for (int i = 1; i <= 11; i++) {
            comment(302, "10002", "第" + i + "楼");
        }
        PostDetailActivity detail = openCirclePost(startLoggedIn(), "平价好物分享");
        RecyclerView list = page(detail).LoadMoreRecyclerView;
        // The three rows before the comments (header at 0, action bar at 2) plus a first page of
        // 10 comments.
        assertEquals(3 + 10, list.getAdapter().getItemCount());
        assertTrue(shownTexts(list).contains("这几样都是学生党可以入手的。"));

        // at the end of the list the next page follows, down to the oldest comment
        showAll(list);
        // Page 2 brings the remaining two comments, giving 3 + 12 items.
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 3 + 12);
        List<String> texts = shownTexts(showAll(list));
        System.out.println("post: " + texts);
        assertTrue(texts.contains("12人"));
        // Comments run newest first: the 11th seeded comment comes before the 2nd.
        assertTrue(texts.indexOf("第11楼") < texts.indexOf("第2楼"));
        assertTrue(texts.indexOf("第2楼") < texts.indexOf("第1楼"));
        // The post's existing comment comes after every seeded one.
        assertTrue(texts.indexOf("第1楼") < texts.indexOf("第二个是什么牌子"));

        page(detail).tvCommentContent.setText("请问在哪里买的？");
        page(detail).btnSendComment.performClick();
        // The new comment raises the count to 3 + 13.
        waitUntil("the new comment", () -> list.getAdapter().getItemCount() == 3 + 13);
        assertEquals("评论成功", snackbar(detail));
        texts = shownTexts(showAll(list));
        assertTrue(texts.contains("13人"));
        // The new comment is placed at the top, above the newest seeded one.
        assertTrue(texts.indexOf("请问在哪里买的？") < texts.indexOf("第11楼"));
        // The input is cleared after a comment is sent.
        assertEquals("", page(detail).tvCommentContent.getText().toString());
    }

    @Test
    public void readerLikesFollowsAndRepliesToAComment() throws Exception {
        MainActivity main = startLoggedIn();
        PostDetailActivity detail = openCirclePost(main, "发型和妆容怎么搭");
        RecyclerView list = page(detail).LoadMoreRecyclerView;
        // Position 2 is the row with the like count and like button.
        ItemPostDetailAddCommentsViewBinding bar = item(list, 2);
        // The current count is read from the screen and compared after the like.
        int likes = Integer.parseInt(bar.tvLikesCount.getText().toString());
        bar.ivJoinCommentsLikes.performClick();
        // A like adds exactly one.
        waitUntil("the like", () -> bar.tvLikesCount.getText().toString().equals(String.valueOf(likes + 1)));
        assertEquals("喜欢+1", snackbar(detail));
        HeaderPostDetailTitleBinding header = item(list, 0);
        assertEquals("+ 关注", header.tvAddAttention.getText().toString());
        header.tvAddAttention.performClick();
        // The follow button text changes once the follow is answered.
        waitUntil("the follow", () -> header.tvAddAttention.getText().toString().equals("已关注"));

        // a reply names the comment's author, then goes out like a comment
        page(detail).tvCommentContent.setText("同感");
        page(detail).btnSendComment.performClick();
        waitUntil("the comment", () -> shownTexts(showAll(list)).contains("同感"));
        // Tapping a comment makes the next send a reply to it.
        rowWith(list, "同感").performClick();
        idleFor(10);
        // The prompt shows "@" followed by the commenter's name.
        assertEquals("@小美", page(detail).tvPubCommentAtPrompt.getText().toString());
        page(detail).tvCommentContent.setText("我自己回复自己");
        page(detail).btnSendComment.performClick();
        waitUntil("the reply", () -> shownTexts(showAll(list)).contains("我自己回复自己"));
        idleFor(10);
        // After the reply is sent, the prompt is cleared.
        assertEquals("", page(detail).tvPubCommentAtPrompt.getText().toString());
        // the next comment goes to the post again, not to the comment replied to before
        page(detail).tvCommentContent.setText("第三条");
        page(detail).btnSendComment.performClick();
        waitUntil("the comment", () -> shownTexts(showAll(list)).contains("第三条"));
        // Reads the post's comments as user 10001 straight from the API; `parent_id` 0 marks the
        // third comment as a top-level comment rather than a reply.
        for (JsonElement c : call("GET", "v1/posts/304/comments", "10001", null).getAsJsonArray("comments")) {
            if ("第三条".equals(c.getAsJsonObject().get("content").getAsString())) {
                assertEquals(0, c.getAsJsonObject().get("parent_id").getAsInt());
            }
        }

        // opened again, the page keeps the like and the follow
        detail.finish();
        // `finish` alone does not run onDestroy here, so it is called explicitly before the post
        // is opened again from MainActivity.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(detail);
        PostDetailActivity again = openCirclePost(main, "发型和妆容怎么搭");
        RecyclerView list2 = page(again).LoadMoreRecyclerView;
        // The like count is read again and must still be `likes` + 1.
        assertEquals(String.valueOf(likes + 1), ((ItemPostDetailAddCommentsViewBinding) item(list2, 2)).tvLikesCount.getText().toString());
        assertEquals("已关注", ((HeaderPostDetailTitleBinding) item(list2, 0)).tvAddAttention.getText().toString());
        System.out.println("again: " + shownTexts(list2));
    }

    @Test
    public void questionOwnerPicksTheBestAnswer() throws Exception {
        MainActivity main = startLoggedIn();
        AskAnswerActivity answers = (AskAnswerActivity) openBarHeader(main, R.id.iv_mbar_beauty_faq, AskAnswerActivity.class);
        RecyclerView questions = answers.findViewById(R.id.LoadMoreRecyclerView);
        // The question list loads asynchronously, so the test waits until the question's row
        // exists.
        waitUntil("the questions", () -> withText(showAll(questions), "眼线总是画歪怎么办？") != null);
        rowWith(questions, "眼线总是画歪怎么办？").performClick();
        PostDetailActivity detail = follow(PostDetailActivity.class);
        RecyclerView list = page(detail).LoadMoreRecyclerView;
        waitUntil("the answers", () -> shownTexts(showAll(list)).contains("可以试试眼线胶笔，容错率高。"));
        List<String> texts = shownTexts(list);
        System.out.println("question: " + texts);
        // For the question's owner each of the two answers offers "设为最佳答案".
        assertEquals(2, texts.stream().filter("设为最佳答案"::equals).count());
        // the older answer, second in the list, is picked
        View older = rowWith(list, "先用眼线笔点出几个点再连起来，手肘撑在桌上会稳很多。");
        ((ItemPostDetailCommentsViewBinding) DataBindingUtil.getBinding(older)).llSetBest.performClick();
        // Choosing a best answer asks for confirmation first.
        tapInDialog("确定设置为最佳答案?", "确定");
        waitUntil("the best answer", () -> shownTexts(showAll(list)).contains("最佳答案"));
        texts = shownTexts(list);
        // Once a best answer is set, no answer offers the choice any more.
        assertFalse(texts.contains("设为最佳答案"));
        // The chosen answer moves above the newer one.
        assertTrue(texts.indexOf("先用眼线笔点出几个点再连起来，手肘撑在桌上会稳很多。")
                < texts.indexOf("可以试试眼线胶笔，容错率高。"));
    }

    @Test
    public void authorDeletesACommentThenThePost() throws Exception {
        MainActivity main = startLoggedIn();
        PostDetailActivity detail = openCirclePost(main, "今天的通勤妆");
        RecyclerView list = page(detail).LoadMoreRecyclerView;
        waitUntil("the comments", () -> shownTexts(showAll(list)).contains("谢谢~"));
        View own = rowWith(list, "谢谢~");
        View other = rowWith(list, "画得真好！");
        // The delete icon is hidden on another user's comment and shown on the logged-in user's
        // own comment.
        assertFalse(((ItemPostDetailCommentsViewBinding) DataBindingUtil.getBinding(other)).ivDelComment.isShown());
        ((ItemPostDetailCommentsViewBinding) DataBindingUtil.getBinding(own)).ivDelComment.performClick();
        tapInDialog("确定删除?", "确定");
        waitUntil("the comment to go", () -> !shownTexts(showAll(list)).contains("谢谢~"));
        assertEquals("删除成功", snackbar(detail));

        HeaderPostDetailTitleBinding header = item(list, 0);
        // The follow button is hidden on one's own post.
        assertFalse(header.tvAddAttention.isShown());
        header.ivDelPost.performClick();
        tapInDialog("确定删除本帖?", "确定");
        waitUntil("the page to close", detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting the post sets result code 2333 for the screen that opened it.
        assertEquals(2333, shadowOf(detail).getResultCode());
    }

    /** 举报 is an entry of the share sheet: it reports the post and shares nothing. */
    @Test
    public void readerReportsThePostWithAReason() {
        PostDetailActivity detail = openCirclePost(startLoggedIn(), "平价好物分享");
        // Share count of post 302 before reporting; the report must leave it unchanged.
        int shares = ShareTest.sharesOf(302);
        // no reason typed: the stand-in refuses and the page says so
        report(detail, "");
        waitUntil("the refusal", () -> "请选择举报原因".equals(snackbar(detail)));
        report(detail, "盗用别人的图片");
        waitUntil("the report", () -> "举报成功，小Q会尽快审核的".equals(snackbar(detail)));
        // No share was sent.
        assertTrue(ShareTest.shared().isEmpty());
        assertEquals(shares, ShareTest.sharesOf(302));
    }

    @Test
    public void activityPostTakesACommentWithAPicture() throws Exception {
        putPicture("outfit.png", 8, 4);
        MainActivity main = startLoggedIn();
        RecyclerView bar = beautyBar(main);
        waitUntil("the activities", () -> withText(showAll(bar), "晒出你的夏日妆容赢大礼") != null);
        rowWith(bar, "晒出你的夏日妆容赢大礼").performClick();
        PostDetailActivity detail = follow(PostDetailActivity.class);
        RecyclerView list = page(detail).LoadMoreRecyclerView;
        // Waits until the activity post's content has loaded.
        waitUntil("the post", () -> shownTexts(showAll(list)).contains("参加！"));
        // The new-post button is shown on this activity post, and hidden on the trial report
        // below.
        assertTrue(page(detail).ivNewPost.isShown());
        page(detail).ivNewPost.performClick();
        CommentActivity comment = follow(CommentActivity.class);
        ((EditText) comment.findViewById(R.id.et_ask_content)).setText("我的夏日妆");
        // Picks the picture at index 0.
        pickPictures(comment, R.id.iv_chosen_from_picture, 0);
        RecyclerView images = comment.findViewById(R.id.post_RecyclerView);
        // The caption goes into the EditText of the first picture row.
        find(images.getChildAt(0), EditText.class).setText("海边拍的");
        comment.findViewById(R.id.tv_title_right).performClick();
        waitUntil("the comment to be sent", comment::isFinishing);

        // the page is loaded again and shows the comment with its picture
        backTo(comment, detail);
        // Waits for the page to reload and show the caption.
        waitUntilRefreshed("the comment with its picture", () -> shownTexts(showAll(list)).contains("海边拍的"));
        List<String> texts = shownTexts(showAll(list));
        System.out.println("activity post: " + texts);
        // The comment text comes before its caption, and both come before the older comment "参加！".
        assertTrue(texts.indexOf("我的夏日妆") < texts.indexOf("海边拍的"));
        assertTrue(texts.indexOf("海边拍的") < texts.indexOf("参加！"));
    }

    @Test
    public void trialReportLeadsToTheTrialsOtherReports() throws Exception {
        MainActivity main = startLoggedIn();
        selectTab(main, 3);
        TabLayout trialTabs = main.findViewById(R.id.tl_trial);
        // The trial tabs are filled from a load; four are expected.
        waitUntil("the trials", () -> trialTabs.getTabCount() == 4);
        trialTabs.getTabAt(1).select();
        TextView report = waitForText(main, "散粉测评：油皮亲测");
        // `ancestor` finds the list that holds the report's text, and `rowOf` finds its row.
        rowOf(ancestor(report, RecyclerView.class), report).performClick();
        PostDetailActivity detail = follow(PostDetailActivity.class);
        RecyclerView list = page(detail).LoadMoreRecyclerView;
        waitUntil("the report", () -> shownTexts(showAll(list)).contains("查看更多报告"));
        assertFalse(page(detail).ivNewPost.isShown());
        ((ItemPostDetailAddCommentsViewBinding) item(list, 2)).btnLookMoreReport.performClick();
        MoreReportActivity more = follow(MoreReportActivity.class);
        RecyclerView reports = find(more.getWindow().getDecorView(), RecyclerView.class);
        waitUntil("the reports", () -> shownTexts(showAll(reports)).contains("控油散粉试用报告"));
        List<String> texts = shownTexts(reports);
        System.out.println("more reports: " + texts);
        assertTrue(texts.contains("学生党的散粉体验"));
        assertTrue(texts.contains("散粉测评：油皮亲测"));
        // Only reports of the same trial are listed.
        assertFalse(texts.contains("卸妆油一周体验"));
        rowWith(reports, "学生党的散粉体验").performClick();
        PostDetailActivity other = follow(PostDetailActivity.class);
        // The other report's page shows its author, "阿喵".
        waitUntil("the other report", () -> shownTexts(page(other).LoadMoreRecyclerView).contains("阿喵"));
    }

    @Test
    public void loggedOutReaderIsSentToLogIn() throws Exception {
        // The main screen is opened without logging in.
        PostDetailActivity detail = openCirclePost(startMain(), "平价好物分享");
        page(detail).tvCommentContent.setText("路过");
        page(detail).btnSendComment.performClick();
        // Sending a comment while logged out starts LoginActivity.
        follow(LoginActivity.class);
    }

    // ---------------------------------------------------------------- helpers (more in NewPostTest)

    /** Beauty bar → 美圈 → 精选 → the post with that title. */
    private static PostDetailActivity openCirclePost(MainActivity main, String title) {
        BeautyQSunSingsActivity lists = (BeautyQSunSingsActivity) openBarHeader(main, R.id.iv_mbar_beauty_group,
                BeautyQSunSingsActivity.class);
        // The first fragment is the featured list.
        RecyclerView featured = lists.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.LoadMoreRecyclerView);
        waitUntil("the circle posts", () -> withText(showAll(featured), title) != null);
        rowWith(featured, title).performClick();
        PostDetailActivity detail = follow(PostDetailActivity.class);
        // Waits until the post itself is in the view model, then lets its rows lay out.
        waitUntil("the post", () -> page(detail).getPostDetailViewModel().mPost.get() != null);
        idleFor(100);
        return detail;
    }

    /** Lays the list out as tall as a long screen, as if the user had scrolled through it. */
    private static RecyclerView showAll(RecyclerView list) {
        // Falls back to a width of 1080 when the list has not been laid out yet.
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 20000);
        return list;
    }

    private static ActivityPostDetailBinding page(PostDetailActivity detail) {
        // Starts at the refresh frame and climbs the parents until it reaches the view that holds
        // the activity's binding.
        View view = detail.findViewById(R.id.PtrClassicFrameLayout);
        while (DataBindingUtil.getBinding(view) == null) {
            view = (View) view.getParent();
        }
        return DataBindingUtil.getBinding(view);
    }

    private static <T extends ViewDataBinding> T item(RecyclerView list, int position) {
        // the window's pending layout pass would bring the list back to the screen's height first
        idle();
        // The row is looked up after a full-height layout, so rows below the screen's height have
        // view holders too.
        return DataBindingUtil.getBinding(showAll(list).findViewHolderForAdapterPosition(position).itemView);
    }

    /** The share icon in the title bar opens the sheet of share targets (and 举报 for others' posts). */
    private static void shareSheet(PostDetailActivity detail) {
        // For another user's post the sheet also holds 举报.
        detail.findViewById(R.id.tv_title_right).performClick();
        idleFor(100);
    }

    private static void clickSheetItem(String name) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView targets = find(popup.getContentView(), RecyclerView.class);
        // The popup's list is measured at 1080 wide and up to 2000 tall, so every target gets a
        // row before `rowWith` searches it.
        targets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        targets.layout(0, 0, 1080, targets.getMeasuredHeight());
        rowWith(targets, name).performClick();
        idleFor(100);
    }

    /** 举报 → 其他 → the reason typed into the dialog → 确定. */
    private static void report(PostDetailActivity detail, String reason) {
        // Opens the share sheet, chooses 举报, picks "其他" as the type, types the reason and
        // confirms.
        shareSheet(detail);
        clickSheetItem("举报");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Checks that the report type sheet is open before tapping "其他".
        assertTrue(shownTexts(sheet).contains("请选择举报类型"));
        tapText(sheet, "其他");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(reason);
        tapInDialog("请输入举报原因", "确定");
    }

    /** A comment put into the stand-in's store by that user. */
    private static void comment(int postId, String userId, String text) {
        // Sends a form-encoded POST as the given user, with the text URL-encoded as UTF-8.
        call("POST", "v1/posts/" + postId + "/comments", userId, "content=" + URLEncoder.encode(text, StandardCharsets.UTF_8));
    }
}
