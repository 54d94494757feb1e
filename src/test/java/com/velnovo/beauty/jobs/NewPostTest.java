/*
 * Tests writing posts in the beauty bar: a 晒好物 post with a picked picture and a camera photo, a
 * question sent to chosen masters, a trial report, and a 美圈 post whose pictures were deleted and
 * replaced. Each test fills NewPostActivity, sends it through send, waits for the screen to
 * finish, then pulls down the list it returns to and opens the new entry on PostDetailActivity.
 * Each image's aspect ratio and text there prove which pictures were uploaded and in what order.
 * Other tests cover the refusal of empty fields and the confirmation on leaving a draft. The
 * static helpers open bar headers, pick pictures, find ancestors and wait for text.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.mbar.AskAnswerActivity;
import com.velnovo.beauty.ui.mbar.AskAuthorActivity;
import com.velnovo.beauty.ui.mbar.BeautyQSunSingsActivity;
import com.velnovo.beauty.ui.mbar.FilterEditorSampleActivity;
import com.velnovo.beauty.ui.mbar.NewPostActivity;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Posting in the beauty bar. Pictures come from the device's Pictures folder through the
 * image picker, photos from the camera stand-in; each is uploaded, then the post is created.
 */
public class NewPostTest extends AppTest {

    @Test
    public void cosmeticPostKeepsEachDescriptionWithItsImage() throws Exception {
        // An 8×4 picture, so its image on the post page should have a width-to-height ratio of
        // 2.0.
        putPicture("lipstick.png", 8, 4);
        // Declaring a camera makes the photo button offer 拍照.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        BeautyQSunSingsActivity lists = openLists(startLoggedIn(), R.id.iv_mbar_beauty_sun_sings);
        lists.findViewById(R.id.tv_title_right).performClick();
        NewPostActivity post = follow(NewPostActivity.class);
        type(post, R.id.et_post_title, "今天的口红");
        type(post, R.id.et_post_content, "颜色很温柔");
        // Position 0 is the only picture in the folder.
        pickPictures(post, R.id.iv_chosen_from_picture, 0);
        // a photo from the camera, then through the filter editor
        post.findViewById(R.id.iv_chosen_from_photo).performClick();
        // A short idle lets the photo chooser appear before its 拍照 entry is tapped.
        idleFor(10);
        tapText(post, "拍照");
        RecyclerView images = post.findViewById(R.id.post_RecyclerView);
        // The picked picture comes first and the camera photo second; the descriptions below are
        // typed in that order.
        assertEquals(2, images.getChildCount());
        find(images.getChildAt(0), EditText.class).setText("正面");
        find(images.getChildAt(1), EditText.class).setText("试色");
        images.getChildAt(1).findViewById(R.id.ibtn_beauty_pic).performClick();
        FilterEditorSampleActivity editor = follow(FilterEditorSampleActivity.class);
        tapText(editor, "完成");
        backTo(editor, post);
        // The description typed before opening the filter editor must survive the round trip.
        assertEquals("试色", find(images.getChildAt(1), EditText.class).getText().toString());

        send(post);
        // The screen finishes only after the uploads and the post creation succeed, so this wait
        // covers the whole send.
        waitUntil("the post to be sent", post::isFinishing);
        backTo(post, lists);

        // 最新, pulled down, lists the post first; on its page each text is under its own image
        ((TabLayout) lists.findViewById(R.id.TabLayout)).getTabAt(1).select();
        // Fragment index 1 is assumed to belong to tab 1, the 最新 list just selected.
        Fragment newest = lists.getSupportFragmentManager().getFragments().get(1);
        RecyclerView grid = newest.getView().findViewById(R.id.LoadMoreRecyclerView);
        ((PtrFrameLayout) newest.getView()).autoRefresh();
        // The pull-down is what reloads the list; without it the new post would not be listed.
        waitUntilRefreshed("the new post", () -> shownTexts(grid).contains("今天的口红"));
        assertEquals("今天的口红", shownTexts(grid).get(0));
        grid.getChildAt(0).performClick();
        PostDetailActivity detail = follow(PostDetailActivity.class);
        waitUntil("the post's page", () -> shownTexts(detail.getWindow().getDecorView()).contains("试色"));
        System.out.println("cosmetic post: " + describe(detail));
        assertTrue(shownTexts(detail.getWindow().getDecorView()).contains("颜色很温柔"));
        // 8/4 gives 2.0, so 正面 kept the wide picture; the photo under 试色 is expected to be square,
        // 1.0.
        assertEquals(2.0, imageRatio(detail, "正面"), 0.01);
        assertEquals(1.0, imageRatio(detail, "试色"), 0.01);
    }

    @Test
    public void questionIsAskedOfTheChosenMasters() throws Exception {
        MainActivity main = startLoggedIn();
        // openBarHeader returns a plain Activity, so the caller casts to the class it asked for.
        AskAnswerActivity answers = (AskAnswerActivity) openBarHeader(main, R.id.iv_mbar_beauty_faq,
                AskAnswerActivity.class);
        answers.findViewById(R.id.tv_title_right).performClick();
        NewPostActivity ask = follow(NewPostActivity.class);
        // The question form hides the title field and uses et_ask_content for the text.
        assertFalse(ask.findViewById(R.id.et_post_title).isShown());
        type(ask, R.id.et_ask_content, "眉毛怎么画才自然？");
        ask.findViewById(R.id.iv_to_author_list).performClick();
        AskAuthorActivity masters = follow(AskAuthorActivity.class);
        RecyclerView list = find(masters.getWindow().getDecorView(), RecyclerView.class);
        // At least two masters must be shown, because the first two rows are ticked next.
        waitUntil("the masters", () -> list.getChildCount() >= 2);
        System.out.println("masters: " + describe(masters));
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) list.getChildAt(1)).getChildAt(0).performClick();
        // The title-bar button confirms the choice and returns to the question form.
        masters.findViewById(R.id.tv_title_right).performClick();
        backTo(masters, ask);
        RecyclerView heads = ask.findViewById(R.id.authorRecyclerView);
        // The form shows one head per chosen master: 2.
        assertEquals(2, heads.getAdapter().getItemCount());

        send(ask);
        waitUntil("the question to be sent", ask::isFinishing);
        // The success message is read after the screen finishes, so it must remain readable at
        // that point.
        assertEquals("提问成功", snackbar(ask));
        backTo(ask, answers);
        RecyclerView questions = answers.findViewById(R.id.LoadMoreRecyclerView);
        ((PtrFrameLayout) questions.getParent()).autoRefresh();
        waitUntilRefreshed("the new question", () -> shownTexts(questions).contains("眉毛怎么画才自然？"));
        System.out.println("questions: " + shownTexts(questions));
    }

    @Test
    public void trialReportGoesUnderItsTrial() throws Exception {
        MainActivity main = startLoggedIn();
        // Tab index 3 is the trials page; its tab layout exists only once the page is built.
        selectTab(main, 3);
        TabLayout trialTabs = main.findViewById(R.id.tl_trial);
        waitUntil("the trials", () -> trialTabs != null && trialTabs.getTabCount() == 4);
        // Tab 2 is assumed to hold the user's applications, where 提交报告 appears.
        trialTabs.getTabAt(2).getCustomView().performClick();
        TextView submit = waitForText(main, "提交报告");
        // The refresh layout is captured now so the same records list can be pulled down after
        // returning.
        PtrFrameLayout records = ancestor(submit, PtrFrameLayout.class);
        submit.performClick();
        NewPostActivity report = follow(NewPostActivity.class);
        // The first text on the form is its title, which shows the form is in trial-report mode.
        assertEquals("发表试用报告", shownTexts(report.getWindow().getDecorView()).get(0));
        type(report, R.id.et_post_title, "散粉用了两周");
        type(report, R.id.et_post_content, "控油效果不错，不卡粉。");
        send(report);
        waitUntil("the report to be sent", report::isFinishing);
        backTo(report, main);

        // 申请记录, pulled down, offers the report instead
        records.autoRefresh();
        // After the refresh the record offers 查看报告 instead of 提交报告.
        waitUntilRefreshed("the report's record", () -> withText(records, "查看报告") != null);
        withText(records, "查看报告").performClick();
        PostDetailActivity detail = follow(PostDetailActivity.class);
        waitUntil("the report's page", () -> shownTexts(detail.getWindow().getDecorView()).contains("控油效果不错，不卡粉。"));
        System.out.println("report: " + describe(detail));
        assertTrue(shownTexts(detail.getWindow().getDecorView()).contains("查看更多报告"));
    }

    /** A deleted picture is not sent, a replaced one goes in its place; a photo needs no text. */
    @Test
    public void deletedAndReplacedPicturesAreNotSent() throws Exception {
        // Two pictures of opposite shapes, 8×4 and 4×8, so the ratio shows which one survives.
        putPicture("wide.png", 8, 4);
        putPicture("tall.png", 4, 8);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        BeautyQSunSingsActivity lists = openLists(startLoggedIn(), R.id.iv_mbar_beauty_group);
        lists.findViewById(R.id.tv_title_right).performClick();
        NewPostActivity post = follow(NewPostActivity.class);
        type(post, R.id.et_post_title, "周末野餐妆");
        type(post, R.id.et_post_content, "清透一点");
        pickPictures(post, R.id.iv_chosen_from_picture, 0, 1);
        RecyclerView images = post.findViewById(R.id.post_RecyclerView);
        assertEquals(2, images.getChildCount());
        // Deletes the second, tall picture; the confirm dialog must be accepted before the row
        // goes away.
        images.getChildAt(1).findViewById(R.id.ibtn_delete_pic).performClick();
        tapInDialog("确认删除此图片?", "确定");
        assertEquals(1, images.getChildCount());
        // A 6×6 picture added after the first pick; the replace picker's first cell is expected to
        // be this square, ratio 1.0.
        putPicture("square.png", 6, 6);
        images.getChildAt(0).findViewById(R.id.ibtn_replace_pic).performClick();
        ImageGridActivity picker = follow(ImageGridActivity.class);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // The replace picker takes a single tap and returns without a confirm button.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        backTo(picker, post);
        find(images.getChildAt(0), EditText.class).setText("换成方图");
        post.findViewById(R.id.iv_chosen_from_photo).performClick();
        idleFor(10);
        tapText(post, "拍照");
        // The camera photo adds a second row and gets no description.
        assertEquals(2, images.getChildCount());

        send(post);
        waitUntil("the post to be sent", post::isFinishing);
        backTo(post, lists);
        ((TabLayout) lists.findViewById(R.id.TabLayout)).getTabAt(1).getCustomView().performClick();
        Fragment follows = lists.getSupportFragmentManager().getFragments().get(1);
        RecyclerView rows = follows.getView().findViewById(R.id.LoadMoreRecyclerView);
        ((PtrFrameLayout) follows.getView()).autoRefresh();
        waitUntilRefreshed("the new post", () -> shownTexts(rows).contains("周末野餐妆"));
        rows.getChildAt(0).performClick();
        PostDetailActivity detail = follow(PostDetailActivity.class);
        waitUntil("the post's page", () -> shownTexts(detail.getWindow().getDecorView()).contains("换成方图"));
        // 1.0 proves the square replaced the wide picture, which would give 2.0.
        assertEquals(1.0, imageRatio(detail, "换成方图"), 0.01);
        // Two images on the page: the replacement and the photo. The deleted tall picture is
        // absent.
        assertEquals(2, ancestor(withText(detail.getWindow().getDecorView(), "换成方图"), RecyclerView.class)
                .getAdapter().getItemCount());
        System.out.println("circle post: " + describe(detail));
    }

    /** Title and text are required; 晒好物 needs a picture too. Nothing is sent before. */
    @Test
    public void emptyFieldsAndAMissingPictureAreRefused() throws Exception {
        BeautyQSunSingsActivity lists = openLists(startLoggedIn(), R.id.iv_mbar_beauty_sun_sings);
        lists.findViewById(R.id.tv_title_right).performClick();
        NewPostActivity post = follow(NewPostActivity.class);
        type(post, R.id.et_post_content, "没有标题");
        // Content without a title must be refused before any network call.
        send(post);
        assertEquals("标题和内容不能为空", snackbar(post));

        type(post, R.id.et_post_title, "有标题了");
        send(post);
        // With both texts filled, 晒好物 still refuses a post that has no picture.
        assertEquals("必须选择一张图片", snackbar(post));
        idleFor(1000);
        // One second later the screen is still open, so nothing was sent.
        assertFalse(post.isFinishing());
    }

    @Test
    public void backAsksBeforeThrowingTheDraftAway() {
        BeautyQSunSingsActivity lists = openLists(startLoggedIn(), R.id.iv_mbar_beauty_group);
        lists.findViewById(R.id.tv_title_right).performClick();
        NewPostActivity post = follow(NewPostActivity.class);
        type(post, R.id.et_post_content, "写了一半");
        post.onBackPressed();
        // 算了 keeps the draft open; the left title button below must ask the same question.
        tapInDialog("确定退出此次编辑吗?", "算了");
        assertFalse(post.isFinishing());
        post.findViewById(R.id.tv_title_left).performClick();
        tapInDialog("确定退出此次编辑吗?", "退出");
        assertTrue(post.isFinishing());
    }

    // ---------------------------------------------------------------- helpers (PostDetailTest's too)

    /** Beauty bar tab → one of the 美圈, 晒好物 and 爱问答 headers. */
    static Activity openBarHeader(MainActivity main, int headerId, Class<? extends Activity> opens) {
        RecyclerView list = beautyBar(main);
        // The header row may not be bound yet, so the lookup is repeated until it is found.
        waitUntil("the beauty bar", () -> list.findViewById(headerId) != null);
        list.findViewById(headerId).performClick();
        return follow(opens);
    }

    private static BeautyQSunSingsActivity openLists(MainActivity main, int headerId) {
        return (BeautyQSunSingsActivity) openBarHeader(main, headerId, BeautyQSunSingsActivity.class);
    }

    /** Opens the picker from that button, ticks the pictures at those places and comes back. */
    static void pickPictures(Activity screen, int button, int... places) {
        screen.findViewById(button).performClick();
        ImageGridActivity picker = follow(ImageGridActivity.class);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Each click ticks one cell; its place is used as both position and id.
        for (int place : places) {
            grid.performItemClick(grid.getAdapter().getView(place, null, grid), place, place);
        }
        // The picker's Button confirms the ticks and returns them to the screen.
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        backTo(picker, screen);
    }

    /**
     * The send icon. The screen refuses a tap within 3 s of an earlier tap ("正在发送中"); the user
     * then waits and taps again.
     */
    private static void send(NewPostActivity post) throws InterruptedException {
        // The count taken before the tap makes sure only a toast raised by this tap is inspected.
        int toasts = ShadowToast.shownToastCount();
        post.findViewById(R.id.tv_title_right).performClick();
        idleFor(10);
        if (ShadowToast.shownToastCount() > toasts && "正在发送中".equals(ShadowToast.getTextOfLatestToast())) {
            // 3100 ms waits just past the 3 s guard before tapping again.
            Thread.sleep(3100);
            post.findViewById(R.id.tv_title_right).performClick();
            idleFor(10);
        }
    }

    /** Width over height of the image shown above that text on a post's page. */
    private static double imageRatio(Activity activity, String description) {
        // The image is searched inside the parent of the description's text view, so each text is
        // matched with its own image.
        ImageView image = find((View) withText(activity.getWindow().getDecorView(), description).getParent(),
                ImageView.class);
        // Uses the layout size the page set, not the bitmap's; the double cast keeps the fraction,
        // so 800 by 400 gives 2.0, not integer 2.
        return image.getLayoutParams().width / (double) image.getLayoutParams().height;
    }

    static <T extends View> T ancestor(View view, Class<T> type) {
        View at = view;
        // Returns the view itself when it already matches. An ancestor of that type must exist,
        // otherwise the climb reaches a non-View parent and the cast fails.
        while (!type.isInstance(at)) {
            at = (View) at.getParent();
        }
        return type.cast(at);
    }

    static TextView waitForText(Activity activity, String text) {
        waitUntil(text, () -> withText(activity.getWindow().getDecorView(), text) != null);
        // The lookup is repeated because waitUntil only waits and does not return the view it
        // found.
        return withText(activity.getWindow().getDecorView(), text);
    }
}
