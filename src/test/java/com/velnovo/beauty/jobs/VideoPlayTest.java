/*
 * Drives the video screen end to end under Robolectric. Each test opens the home feed and taps the
 * card of post 101 through tapCard, then checks playback, the step panel, products, favourite,
 * comments, recommended videos, share and the red packet dialog against what the screen shows and
 * what the backend returns. tapCard fills the shared fields video and screen, so every other
 * helper here must run after it. Viewing time is advanced with idleFor, and the @Before hook gives
 * each played video a 300 s duration unless a test sets its own media info.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityVideoPlayBinding;
import com.velnovo.beauty.ui.databinding.ItemVideoDetailCommentBinding;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.home.adapter.HomeFragRvListAdapter;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/** A makeup video opened from a home feed card: playback, steps, products, comments, share, red packet. */
public class VideoPlayTest extends AppTest {

    /**
     * Set by tapCard; tapRecommended never reassigns it because a recommended video reloads inside
     * the same activity.
     */
    private VideoPlayActivity video;
    /**
     * Binding of the video screen's layout; the tests reach all its views through it.
     */
    private ActivityVideoPlayBinding screen;

    /**
     * MediaInfo(300000, 0) means a 300000 ms duration and no preparation delay, so the player can
     * start as soon as the screen asks.
     */
    @Before
    public void videosLastFiveMinutes() {
        // steps start up to 183 s in and the red packet needs 120 s: longer than the host's 60 s videos
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300000, 0));
    }

    /** Scrolls the home feed (loading more pages) to the card of the post and taps it. */
    private void tapCard(MainActivity main, int postId) {
        // Waits for the card, then scrolls it into view and clicks it. Finally it binds video and
        // screen and waits for the first comments.
        RecyclerView feed = main.findViewById(R.id.rv_home_page_list);
        // Each poll scrolls to the last loaded card so the feed asks for its next page, and it
        // stops once any loaded post carries the id.
        waitUntil("the card of post " + postId, () -> {
            HomeFragRvListAdapter shown = (HomeFragRvListAdapter) feed.getAdapter();
            // The adapter may not be attached yet while the first page is still loading.
            if (shown == null) {
                return false;
            }
            feed.scrollToPosition(shown.getItemCount() - 1);
            return shown.getData().stream().anyMatch(p -> p.getId() == postId);
        });
        HomeFragRvListAdapter cards = (HomeFragRvListAdapter) feed.getAdapter();
        Post post = cards.getData().stream().filter(p -> p.getId() == postId).findFirst().get();
        // Index in the data list, which is not the adapter row because of the extra rows.
        int index = cards.getData().indexOf(post);
        // row 0 is the banner header, row 6 the masters
        feed.scrollToPosition(index < 5 ? index + 1 : index + 2);
        // Lets the layout bind the rows it has scrolled to before their tags are read.
        idleFor(100);
        for (int i = 0; i < feed.getChildCount(); i++) {
            // Cards are matched by identity against the Post set as the row's tag. If no visible
            // row holds it, nothing is clicked.
            if (feed.getChildAt(i).getTag() == post) {
                feed.getChildAt(i).performClick();
            }
        }
        video = follow(VideoPlayActivity.class);
        // The parent of the player container is taken as the root view that the binding was
        // created on.
        screen = DataBindingUtil.getBinding((View) video.findViewById(R.id.rl_video_play_container).getParent());
        // Later checks count on the first comments page being present, such as the 10 rows in
        // replyDeleteAndLoadMoreComments.
        waitUntil("the comments", () -> screen.lvVideoComment.getAdapter().getCount() > 0);
    }

    /**
     * Texts the step panel shows now: the start time, the step name, then its products.
     */
    private List<String> step() {
        return shownTexts(screen.svStepContainer);
    }

    /**
     * A ListView has children only for visible rows, so the adapter position is shifted by the
     * first visible one. A row that is off screen gives null.
     */
    private View row(ListView list, int position) {
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * The position is passed as both position and id. The short idle lets the click's effects run.
     */
    private void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        idleFor(100);
    }

    /**
     * Builds the first comment's row afresh from the adapter, so it does not depend on what the
     * list has laid out.
     */
    private List<String> firstComment() {
        return shownTexts(screen.lvVideoComment.getAdapter().getView(0, null, screen.lvVideoComment));
    }

    /**
     * The function waits twice after the click: first for the view model's title, then for a first
     * comment unlike the old one, so the comments are known to be replaced. If both videos shared
     * the same first comment, that second wait could not end.
     */
    private void tapRecommended(String title) {
        List<String> comment = firstComment();
        for (int i = 0; i < screen.mgvRecommend.getChildCount(); i++) {
            if (shownTexts(screen.mgvRecommend.getChildAt(i)).contains(title)) {
                screen.mgvRecommend.performItemClick(screen.mgvRecommend.getChildAt(i), i, i);
                waitUntil("the video " + title, () -> title.equals(screen.getVideoPlayVM().mPost.get().getTitle()));
                waitUntil("its comments", () -> !firstComment().equals(comment));
                idleFor(100);
                return;
            }
        }
        // Reached only when no visible recommended cell shows the title.
        throw new AssertionError("no recommended " + title + " in " + shownTexts(screen.mgvRecommend));
    }

    /**
     * Counts the rows before sending, so the wait ends exactly when one row has been added. A
     * refused or empty comment never satisfies it.
     */
    private void comment(String text) {
        int before = screen.lvVideoComment.getAdapter().getCount();
        screen.etPubCommentContent.setText(text);
        screen.btnSendComment.performClick();
        waitUntil("the comment", () -> screen.lvVideoComment.getAdapter().getCount() == before + 1);
        idleFor(100);
    }

    /** The user scrolls to the end of the page and drags it further up. */
    private void pullUp() {
        // Scrolls the inner ScrollView to its bottom (content height minus view height), so that
        // the drag that follows pulls from the end.
        ScrollView page = screen.ptrsvVideoDetail.getRefreshableView();
        // Gives the page a second to lay out before its heights are read.
        idleFor(1000);
        page.scrollTo(0, page.getChildAt(0).getHeight() - page.getHeight());
        // A vertical finger that goes down at y 40 and lifts at y -40 moves 80 px upward past the
        // bottom edge.
        finger(screen.ptrsvVideoDetail, true, 40, 20, 10, 0, -10, -20, -40, -40);
    }

    /** A finger goes down at the first place, moves through the others and lifts at the last. */
    private static void finger(View view, boolean vertical, float... at) {
        // All events share one down time and are 20 ms apart, and idleFor advances the clock 20 ms
        // after each, so gesture handling sees matching times.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < at.length; i++) {
            // With two points, as in a tap, there is only DOWN then UP. Every point in between
            // becomes a MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == at.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The axis that does not move is held at 100. For example, 100, 110, 120, 130, 140
            // moves the finger 40 px to the right at y 100.
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, action, vertical ? 100 : at[i], vertical ? at[i] : 100, 0);
            view.dispatchTouchEvent(event);
            // obtain takes events from a pool, so each one is returned after dispatch.
            event.recycle();
            idleFor(20);
        }
        idleFor(100);
    }

    /** What the stand-in answers user 10001 at that path. */
    private static JsonObject get(String path) {
        // Reads as user 10001 with a null last argument. The tests use it for wallet sums, post
        // counters and comment lists.
        return call("GET", path, "10001", null);
    }

    @Test
    public void watchVideoFromTheHomeFeed() {
        tapCard(startLoggedIn(), 101);
        // The first text in the window is the video's title.
        assertEquals("五分钟日常通勤妆", shownTexts(video.getWindow().getDecorView()).get(0));
        assertTrue(screen.vvVideo.isPlaying());
        assertEquals(Arrays.asList("00:00", "妆前准备", "妆前隔离乳", "丝绒哑光口红"), step());

        // the step shown follows playback
        idleFor(61000);
        assertEquals(Arrays.asList("01:01", "打底", "柔雾持妆粉底液"), step());

        // the controller: a tap pauses and shows the times, a drag to the right fast-forwards, a tap plays on
        finger(screen.bmcBeautyController, false, 100, 100);
        assertFalse(screen.vvVideo.isPlaying());
        int paused = screen.vvVideo.getCurrentPosition();
        assertEquals(Arrays.asList("01:01", "05:00"), shownTexts(screen.bmcBeautyController));
        // A 40 px drag to the right while paused must move the position exactly 3000 ms forward.
        finger(screen.bmcBeautyController, false, 100, 110, 120, 130, 140);
        assertEquals(paused + 3000, screen.vvVideo.getCurrentPosition());
        finger(screen.bmcBeautyController, false, 100, 100);
        assertTrue(screen.vvVideo.isPlaying());

        // the step list: row 0 is the author, a tapped step seeks the video into it
        screen.ivStepFoldArrow.performClick();
        idleFor(100);
        // Row 3 of the unfolded list is the 02:02 step, because row 0 is the author.
        assertEquals(Arrays.asList("02:02", "局部修饰", "轻薄遮瑕膏"), shownTexts(row(screen.lvStepDesc1, 3)));
        tapRow(screen.lvStepDesc1, 3);
        // Waits 600 ms so the seek and the following playback settle before the position is read.
        idleFor(600);
        int position = screen.vvVideo.getCurrentPosition();
        assertTrue("at " + position, position >= 123000 && position < 124000);
        tapRow(screen.lvStepDesc1, 0);
        // Tapping the author row starts UserHomeActivity with the author in the serializable extra
        // "user".
        Intent author = nextStarted();
        assertEquals(UserHomeActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("Lily彩妆师", ((User) author.getSerializableExtra("user")).getNickname());
        // Folding the list again shows the step the seek moved into.
        screen.ivStepFoldArrow1.performClick();
        idleFor(100);
        assertEquals(Arrays.asList("02:02", "局部修饰", "轻薄遮瑕膏"), step());

        // products: two shown, all five when expanded; 妆前隔离乳 goes into the makeup box, 柔雾持妆粉底液 was there
        assertEquals(Arrays.asList("妆前隔离乳", "柔雾持妆粉底液"), shownTexts(screen.lvUsedProduct));
        screen.ivUseProductExpand.performClick();
        idleFor(100);
        assertEquals(Arrays.asList("妆前隔离乳", "柔雾持妆粉底液", "轻薄遮瑕膏", "防水眼线笔", "丝绒哑光口红"), shownTexts(screen.lvUsedProduct));
        // Each product row's add button is selected when that product is already in the makeup
        // box.
        View add = screen.lvUsedProduct.getChildAt(0).findViewById(R.id.iv_add_makeup);
        View remove = screen.lvUsedProduct.getChildAt(1).findViewById(R.id.iv_add_makeup);
        assertFalse(add.isSelected());
        assertTrue(remove.isSelected());
        // Each toggle is confirmed by the button's selected state and then the snackbar text.
        add.performClick();
        waitUntil("the product in the box", add::isSelected);
        assertEquals("添加成功", snackbar(video));
        remove.performClick();
        waitUntil("the product out of the box", () -> !remove.isSelected());
        assertEquals("删除成功", snackbar(video));

        // 101 was a favourite: the tap takes it out
        assertTrue(screen.tvFavourite.isSelected());
        screen.tvFavourite.performClick();
        waitUntil("no favourite", () -> !screen.tvFavourite.isSelected());
        assertEquals("取消收藏成功", snackbar(video));
        // The comment helper only returns once the list has grown by one row.
        comment("跟着画了一遍");
        assertEquals("评论成功", snackbar(video));
        assertEquals(Arrays.asList("小美", "Lv2", "刚刚", "跟着画了一遍", "删除"), shownTexts(row(screen.lvVideoComment, 0)));
        // Sending empties the input field.
        assertEquals("", screen.etPubCommentContent.getText().toString());

        // a recommended video reloads the screen in place; it gets a like and a favourite
        assertEquals(Arrays.asList("新娘妆全流程", "韩系水光妆"), shownTexts(screen.mgvRecommend));
        tapRecommended("新娘妆全流程");
        idleFor(1000);
        assertEquals("新娘妆全流程", shownTexts(video.getWindow().getDecorView()).get(0));
        assertTrue(screen.vvVideo.isPlaying());
        // The new video restarts near the beginning, under 2 s.
        assertTrue(screen.vvVideo.getCurrentPosition() < 2000);
        assertEquals(Arrays.asList("00:00", "妆前准备", "妆前隔离乳", "丝绒哑光口红"), step());
        assertEquals(Arrays.asList("妆前隔离乳", "柔雾持妆粉底液", "纤长睫毛膏", "自然款假睫毛", "丝绒哑光口红"), shownTexts(screen.lvUsedProduct));
        assertEquals(Arrays.asList("韩系水光妆", "五分钟日常通勤妆"), shownTexts(screen.mgvRecommend));
        assertEquals(Arrays.asList("阿喵", "Lv1", "2024-05-12", "结婚的时候就照这个画"), shownTexts(screen.lvVideoComment));
        assertEquals("93", screen.tvVideoDetailZanText.getText().toString());
        screen.ivVideoDetailZan.performClick();
        // The like shows one floating view in flFavor right away, before the backend's answer.
        // After 3 s it is gone.
        assertEquals("a heart rises", 1, screen.flFavor.getChildCount());
        waitUntil("the like", () -> "94".equals(screen.tvVideoDetailZanText.getText().toString()));
        idleFor(3000);
        assertEquals(0, screen.flFavor.getChildCount());
        assertFalse(screen.tvFavourite.isSelected());
        screen.tvFavourite.performClick();
        waitUntil("the favourite", screen.tvFavourite::isSelected);
        assertEquals("收藏成功", snackbar(video));

        // the next reads show every write
        tapRecommended("五分钟日常通勤妆");
        idleFor(1000);
        assertEquals(Arrays.asList("00:00", "妆前准备", "妆前隔离乳", "丝绒哑光口红"), step());
        assertFalse(screen.tvFavourite.isSelected());
        assertTrue(screen.lvUsedProduct.getChildAt(0).findViewById(R.id.iv_add_makeup).isSelected());
        assertFalse(screen.lvUsedProduct.getChildAt(1).findViewById(R.id.iv_add_makeup).isSelected());
        assertEquals(Arrays.asList("小美", "Lv2", "刚刚", "跟着画了一遍", "删除"), shownTexts(row(screen.lvVideoComment, 0)));
        assertEquals("14人", screen.tvCommentsCount.getText().toString());
        // Likes on 101 are read rather than fixed, then must grow by one.
        int likes = Integer.parseInt(screen.tvVideoDetailZanText.getText().toString());
        screen.ivVideoDetailZan.performClick();
        waitUntil("a like on this post too", () -> String.valueOf(likes + 1).equals(screen.tvVideoDetailZanText.getText().toString()));
        // Returning to the other video shows its earlier like (94) and its favourite.
        tapRecommended("新娘妆全流程");
        assertEquals("94", screen.tvVideoDetailZanText.getText().toString());
        assertTrue(screen.tvFavourite.isSelected());
    }

    /** Left while the video is still loading, the screen plays it on return. */
    @Test
    public void leftBeforePlaybackThePlayerStartsOnReturn() {
        // A 10000 ms preparation delay keeps the player from starting before the screen is paused.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300000, 10000));
        tapCard(startLoggedIn(), 101);
        // Position 0 shows that playback has not begun.
        assertEquals(0, screen.vvVideo.getCurrentPosition());
        pauseAndResume(video);
        // 11 s after the resume, past the 10 s delay, the video must be playing.
        idleFor(11000);
        assertTrue(screen.vvVideo.isPlaying());
    }

    /** A red packet that the stand-in cannot be reached for closes its progress dialog. */
    @Test
    public void aFailedRedPacketEndsItsProgress() {
        tapCard(startLoggedIn(), 101);
        // 121 s of viewing passes the 120 s threshold, so back shows the red packet dialog instead
        // of closing the screen.
        idleFor(121000);
        video.onBackPressed();
        Dialog packet = ShadowDialog.getLatestDialog();
        // The take is attempted inside offline so its request fails. The progress dialog must be a
        // new, showing dialog that is closed once the failure snackbar appears.
        offline(() -> {
            packet.findViewById(R.id.ibtn_get_red_packet).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress != packet && progress.isShowing());
            waitUntil("the failure", () -> "网络连接失败，请稍后重试".equals(snackbar(video)));
            assertFalse(progress.isShowing());
        });
    }

    /** Viewing time adds up over videos; leaving with more than 120 s offers the video's red packet. */
    @Test
    public void leavingAfterTwoMinutesOfViewingOffersTheRedPacket() {
        // The wallet sum is read first, so the amount taken can be checked by addition.
        BigDecimal before = get("v1/users/10001/wallets").get("sum").getAsBigDecimal();
        MainActivity main = startLoggedIn();
        tapCard(main, 101);
        // 61 s is below 120 s: back closes the screen, and the latest dialog is unchanged, so no
        // packet was offered.
        idleFor(61000);
        Dialog shown = ShadowDialog.getLatestDialog();
        video.onBackPressed();
        assertTrue("61 s: the screen closes", video.isFinishing());
        assertEquals(shown, ShadowDialog.getLatestDialog());

        // The second visit adds 60 s, so 121 s in total over both videos. This time back offers
        // the packet and keeps the screen open.
        tapCard(main, 101);
        idleFor(60000);
        video.onBackPressed();
        assertFalse(video.isFinishing());
        Dialog packet = ShadowDialog.getLatestDialog();
        assertTrue(packet.isShowing());
        String amount = ((TextView) packet.findViewById(R.id.tv_amount)).getText().toString();
        // at most the video's red packet, 2.00
        assertTrue(amount, amount.matches("[01]\\.\\d\\d|2\\.00") && !"0.00".equals(amount));
        packet.findViewById(R.id.ibtn_get_red_packet).performClick();
        waitUntil("the red packet", () -> !packet.isShowing());
        // Once the packet dialog closes, another dialog must be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        BigDecimal after = get("v1/users/10001/wallets").get("sum").getAsBigDecimal();
        // compareTo ignores scale, so for example 1.5 and 1.50 count as equal when before plus
        // amount is matched against after.
        assertEquals(before + " + " + amount + " = " + after, 0, before.add(new BigDecimal(amount)).compareTo(after));

        // one packet a day: now the screen just closes
        shown = ShadowDialog.getLatestDialog();
        // The packet was already taken, so back now closes the screen and no new dialog appears.
        video.onBackPressed();
        assertTrue(video.isFinishing());
        assertEquals(shown, ShadowDialog.getLatestDialog());
    }

    /** Tapping a comment replies to it (@nickname, parent id); delete on an empty field cancels the reply. */
    @Test
    public void replyDeleteAndLoadMoreComments() {
        tapCard(startLoggedIn(), 101);
        // The first page holds 10 comments.
        assertEquals(10, screen.lvVideoComment.getAdapter().getCount());
        assertEquals(Arrays.asList("Jenny护肤", "Lv4", "2024-05-04", "老师讲得好细（12）"), shownTexts(row(screen.lvVideoComment, 0)));

        // Tapping a comment sets the @nickname prompt. DEL on the still-empty field clears that
        // prompt again.
        tapRow(screen.lvVideoComment, 0);
        assertEquals("@Jenny护肤", screen.tvPubCommentAtPrompt.getText().toString());
        screen.etPubCommentContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        idleFor(100);
        assertEquals("", screen.tvPubCommentAtPrompt.getText().toString());
        tapRow(screen.lvVideoComment, 0);
        comment("谢谢老师");
        assertEquals(Arrays.asList("小美", "Lv2", "刚刚", "谢谢老师", "删除"), shownTexts(row(screen.lvVideoComment, 0)));
        // The newest comment is first on page 1. Its parent_id must be 12, tying the reply to the
        // tapped comment.
        JsonObject reply = get("v1/posts/101/comments?page=1").getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("谢谢老师", reply.get("content").getAsString());
        assertEquals(12, reply.get("parent_id").getAsInt());

        // only one's own comments can be deleted
        ItemVideoDetailCommentBinding jenny = (ItemVideoDetailCommentBinding) row(screen.lvVideoComment, 1).getTag();
        assertEquals(View.GONE, jenny.btnDeleteComment.getVisibility());
        ((ItemVideoDetailCommentBinding) row(screen.lvVideoComment, 0).getTag()).btnDeleteComment.performClick();
        // Confirming in the dialog deletes the comment, and the wait ends when the count is back
        // at 10.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(ask.getWindow().getDecorView()).contains("确定删除?"));
        tapText(ask.getWindow().getDecorView(), "确定");
        waitUntil("the deletion", () -> screen.lvVideoComment.getAdapter().getCount() == 10);
        assertEquals("删除成功", snackbar(video));
        assertEquals(Arrays.asList("Jenny护肤", "Lv4", "2024-05-04", "老师讲得好细（12）"), shownTexts(row(screen.lvVideoComment, 0)));

        // pulling up at the end loads the second and last page
        pullUp();
        // 13 rows means 10 from page 1 plus 3 from page 2.
        waitUntil("more comments", () -> screen.lvVideoComment.getAdapter().getCount() == 13);
        idleFor(100);
        assertEquals(Arrays.asList("Coco美妆", "Lv7", "2024-05-02", "求粉底色号（3）"), shownTexts(row(screen.lvVideoComment, 10)));
        // After the last page, pulling is switched off.
        assertEquals(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED, screen.ptrsvVideoDetail.getMode());

        // a recommended video's comments can be paged again
        tapRecommended("韩系水光妆");
        // Loading another video sets the pull back to PULL_FROM_END.
        assertEquals(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END, screen.ptrsvVideoDetail.getMode());
    }

    /** Sending an empty comment: the stand-in refuses it and the screen says why. */
    @Test
    public void anEmptyCommentIsRefused() {
        tapCard(startLoggedIn(), 101);
        // No text was typed, so the send carries an empty comment.
        screen.btnSendComment.performClick();
        waitUntil("the answer", () -> snackbar(video) != null);
        idleFor(100);
        assertEquals("评论内容不能为空", snackbar(video));
        // The refused comment adds no row and leaves the send button visible.
        assertEquals(10, screen.lvVideoComment.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.btnSendComment.getVisibility());
    }

    /** Logged out, the favourite, the makeup box, commenting and taking the red packet lead to LoginActivity. */
    @Test
    public void loggedOutActionsOpenLogin() {
        // startMain, unlike startLoggedIn, opens the app with no user.
        tapCard(startMain(), 101);
        screen.tvFavourite.performClick();
        follow(LoginActivity.class);
        screen.lvUsedProduct.getChildAt(0).findViewById(R.id.iv_add_makeup).performClick();
        follow(LoginActivity.class);
        screen.etPubCommentContent.setText("好看");
        screen.btnSendComment.performClick();
        follow(LoginActivity.class);
        // The refused comment adds no row.
        assertEquals(10, screen.lvVideoComment.getAdapter().getCount());
        // Past 120 s, back still offers the packet, and taking it asks for login.
        idleFor(121000);
        video.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ibtn_get_red_packet).performClick();
        follow(LoginActivity.class);
    }

    /** A share through the share dialog is reported to the stand-in. */
    @Test
    public void aShareIsReported() {
        tapCard(startLoggedIn(), 101);
        // The share count is read before sharing, so the wait can look for exactly one more.
        int before = get("v1/posts/101").get("shares_count").getAsInt();
        screen.tvForward.performClick();
        // The share sheet is a PopupWindow, found through the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        idleFor(100);
        rowWith(popup.getContentView().findViewById(R.id.RecyclerView), "微信好友").performClick();
        waitUntil("the share", () -> "微信分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picking a target closes the sheet. The count then rises on the backend.
        assertFalse(popup.isShowing());
        waitUntil("the report", () -> get("v1/posts/101").get("shares_count").getAsInt() == before + 1);
    }
}
