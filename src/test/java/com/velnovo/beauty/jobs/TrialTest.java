/*
 * Exercises the trial tab (main tab 3): its list and status badges, a trial's detail, applying
 * with a chosen address, liking, commenting, deleting and sharing on a detail, and the 申请记录
 * sub-tab. The static helpers reach each screen through the same taps a user makes: trialTab opens
 * the list, openTrial taps a row and waits until the detail's data has arrived, trialPart reads
 * the description row that holds the apply button, and records waits for the records adapter. The
 * @Config height keeps every row laid out, which lets row and rowBinding reach rows by position
 * without scrolling. Login state comes from startMain versus startLoggedIn or logIn.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.address.AddressActivity;
import com.velnovo.beauty.ui.databinding.ActivityApplicationDetailBinding;
import com.velnovo.beauty.ui.databinding.ItemChosenAddressViewBinding;
import com.velnovo.beauty.ui.databinding.ItemTrialDetailAddCommentsViewBinding;
import com.velnovo.beauty.ui.databinding.ItemTrialDetailCommentsViewBinding;
import com.velnovo.beauty.ui.databinding.ItemTrialRecordViewBinding;
import com.velnovo.beauty.ui.databinding.ViewTrailDesBinding;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.mbar.NewPostActivity;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.trial.ApplicationDetailActivity;
import com.velnovo.beauty.ui.trial.adapter.TrialActivityDetailAdapter;
import com.velnovo.beauty.ui.trial.adapter.TrialRecordAdapter;
import com.velnovo.beauty.ui.user.ChosenAddressActivity;
import com.velnovo.beauty.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The trial tab, a trial's detail, applying with an address, and my applications (the
 * report form and the featured reports are in NewPostTest and PostDetailTest). The screen is tall
 * enough for every row.
 */
@Config(qualifiers = "h6000dp")
public class TrialTest extends AppTest {

    static RecyclerView trialTab(MainActivity main) {
        // Tab 3 of the main screen is the trial page; the list is awaited with a count of 5.
        selectTab(main, 3);
        return list(main, R.id.rv_trail_list, 5);
    }

    /** Taps a tab of the trial page; the records and orders tabs take the tap on their own view. */
    static void trialSubTab(MainActivity main, int position) {
        TabLayout.Tab tab = ((TabLayout) main.findViewById(R.id.tl_trial)).getTabAt(position);
        // Index 2 and above take performClick on their custom view, because that click is what
        // redirects a logged-out user to login in the records test below.
        if (position >= 2) {
            tab.getCustomView().performClick();
        } else {
            tab.select();
        }
        idle();
    }

    /** The list of 申请记录 (the tab's list takes the records adapter) once my applications are in. */
    static RecyclerView records(MainActivity main) {
        // The records sub-tab reuses the rv_trail_list id, so a row count alone could be met by
        // the trial list; the predicate also requires the TrialRecordAdapter to be attached.
        return list(main.getWindow().getDecorView(), R.id.rv_trail_list, n -> n >= 3
                && ((RecyclerView) main.findViewById(R.id.rv_trail_list)).getAdapter() instanceof TrialRecordAdapter,
                "my applications");
    }

    static ItemTrialRecordViewBinding record(RecyclerView records, String title) {
        // Matches a record by the title of the post bound to its row binding.
        return rowWhere(records, (ItemTrialRecordViewBinding r) -> title.equals(r.getPost().getTitle()));
    }

    static ApplicationDetailActivity openTrial(RecyclerView list, int position) {
        row(list, position).performClick();
        ApplicationDetailActivity detail = follow(ApplicationDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.LoadMoreRecyclerView);
        // Loaded means the TrialActivityDetailAdapter has its post; for any other adapter, more
        // than two items. The idle afterwards lets the bound rows settle before tests read them.
        waitUntil("the trial detail", () -> rows.getAdapter() instanceof TrialActivityDetailAdapter
                ? ((TrialActivityDetailAdapter) rows.getAdapter()).getPost() != null
                : rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
        idle();
        return detail;
    }

    static ViewTrailDesBinding trialPart(ApplicationDetailActivity detail) {
        // Position 1 of the detail list is the description row with the apply button.
        return rowBinding(detail.findViewById(R.id.LoadMoreRecyclerView), 1);
    }

    @Test
    public void applyForATrialWithAnAddress() {
        MainActivity main = startLoggedIn();
        RecyclerView list = trialTab(main);
        List<String> badges = shownTexts(list);
        // All four status badges must appear among the trial list's shown texts.
        for (String badge : new String[] {"申请中", "尚未开始", "试用体验中", "已结束"}) {
            assertTrue(badges.toString(), badges.contains(badge));
        }
        ApplicationDetailActivity detail = openTrial(list, 0);
        assertTrue(shows(detail, "柔雾持妆粉底液试用"));
        // Before applying the button reads "立即申请"; after reopening the same trial it reads "已申请".
        assertEquals("立即申请", trialPart(detail).btnApply.getText().toString());
        trialPart(detail).btnApply.performClick();

        ChosenAddressActivity chosen = follow(ChosenAddressActivity.class);
        backTo(detail, main);
        RecyclerView addresses = list(chosen, R.id.LoadMoreRecyclerView, 2);
        // The address screen states the point cost of applying, 30 here.
        assertTrue(shows(chosen, "申请需要30积分"));
        chosen.findViewById(R.id.tv_title_right).performClick();
        // The title button opens AddressActivity; only the intent is checked, and the test stays
        // on the chosen-address screen.
        opened(AddressActivity.class);
        ((ItemChosenAddressViewBinding) rowBinding(addresses, 1)).rbChosen.performClick();
        chosen.findViewById(R.id.btn_confirm_submit).performClick();
        // Submitting finishes the address screen; its snackbar then reports success.
        waitUntil("the application", chosen::isFinishing);
        assertEquals("提交成功", snackbar(chosen));
        backTo(chosen, main);

        // Reopening the same row reloads the detail, so the button text reflects the server's
        // record of the application.
        ApplicationDetailActivity again = openTrial(list, 0);
        assertEquals("已申请", trialPart(again).btnApply.getText().toString());
    }

    @Test
    public void applyingLoggedOutOpensLogin() {
        // With no login the apply button leads to the login screen instead of the address screen.
        MainActivity main = startMain();
        ApplicationDetailActivity detail = openTrial(trialTab(main), 0);
        trialPart(detail).btnApply.performClick();
        follow(LoginActivity.class);
    }

    @Test
    public void likeCommentDeleteAndShareOnATrial() {
        MainActivity main = startLoggedIn();
        ApplicationDetailActivity detail = openTrial(trialTab(main), 0);
        RecyclerView rows = detail.findViewById(R.id.LoadMoreRecyclerView);
        // Row 2 is the like and comment bar; one like raises the count by one, e.g. 12 becomes 13.
        ItemTrialDetailAddCommentsViewBinding bar = rowBinding(rows, 2);
        int likes = Integer.parseInt(bar.tvLikesCount.getText().toString());
        bar.ivJoinCommentsLikes.performClick();
        waitUntil("the like", () -> "喜欢+1".equals(snackbar(detail)));
        assertEquals(String.valueOf(likes + 1), bar.tvLikesCount.getText().toString());

        // findBinding searches up from the list to the activity's own binding, which holds the
        // comment input and send button.
        ActivityApplicationDetailBinding screen = DataBindingUtil.findBinding(rows);
        screen.tvCommentContent.setText("我也想试试");
        screen.btnSendComment.performClick();
        waitUntil("the comment", () -> "评论成功".equals(snackbar(detail)));
        // The new comment is expected at position 3, directly under the bar.
        ItemTrialDetailCommentsViewBinding mine = rowBinding(rows, 3);
        assertTrue(shownTexts(mine.getRoot()).contains("我也想试试"));
        // The count is taken before deleting so the list can be checked to shrink by exactly one
        // after "确定" confirms the dialog.
        int count = rows.getAdapter().getItemCount();
        mine.ivDelComment.performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("the deletion", () -> "删除成功".equals(snackbar(detail)));
        idle();
        assertEquals(count - 1, rows.getAdapter().getItemCount());
        assertFalse(shownTexts(rows).contains("我也想试试"));

        detail.findViewById(R.id.tv_title_right).performClick();
        // The share popup's grid is looked up, then idled so its rows are laid out before rowWith
        // searches them.
        RecyclerView targets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.RecyclerView);
        idle();
        rowWith(targets, "微信好友").performClick();
        waitUntil("the share", () -> "微信分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyCommentIsRefusedByTheServer() {
        MainActivity main = startLoggedIn();
        ApplicationDetailActivity detail = openTrial(trialTab(main), 1);
        RecyclerView rows = detail.findViewById(R.id.LoadMoreRecyclerView);
        int count = rows.getAdapter().getItemCount();
        ((ActivityApplicationDetailBinding) DataBindingUtil.findBinding(rows)).btnSendComment.performClick();
        waitUntil("the refusal", () -> snackbar(detail) != null);
        assertEquals("评论内容不能为空", snackbar(detail));
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    @Test
    public void aTrialShowingReportsOpensThemInPostDetail() {
        MainActivity main = startMain();
        // Trial 4 shows its reports; row 2 opens one in PostDetailActivity, whose "post_detail"
        // title must be among the texts shown before the tap.
        ApplicationDetailActivity detail = openTrial(trialTab(main), 4);
        RecyclerView rows = detail.findViewById(R.id.LoadMoreRecyclerView);
        List<String> texts = shownTexts(rows);
        row(rows, 2).performClick();
        Post report = (Post) opened(PostDetailActivity.class).getSerializableExtra("post_detail");
        assertTrue(texts + " " + report.getTitle(), texts.contains(report.getTitle()));
    }

    /** Logged out 申请记录 asks for a login; my applications: the report form of a trial in use, a trial's detail. */
    @Test
    public void myApplicationsLeadToTheReportFormAndToTheirTrial() {
        MainActivity main = startMain();
        trialTab(main);
        // Logged out, the records tab opens login; finishing login returns to main before logging
        // in and trying again.
        trialSubTab(main, 2);
        LoginActivity login = follow(LoginActivity.class);
        login.finish();
        backTo(login, main);

        logIn();
        trialSubTab(main, 2);
        RecyclerView records = records(main);
        List<String> texts = shownTexts(records);
        assertTrue(texts.toString(), texts.contains("申请不通过") && texts.contains("已结束"));
        ItemTrialRecordViewBinding selected = record(records, "大地色四色眼影试用");
        // A trial in use shows "提交报告" as its status; tapping it opens the report form tagged
        // "发表试用报告" with the trial's post id as the parentId string.
        assertEquals("提交报告", selected.tvStatus.getText().toString());
        selected.tvStatus.performClick();
        Intent form = opened(NewPostActivity.class);
        assertEquals("发表试用报告", form.getStringExtra("tag"));
        assertEquals(String.valueOf(selected.getPost().getId()), form.getStringExtra("parentId"));

        // Tapping a record's row, not its status, opens that trial's detail.
        record(records, "温和卸妆油试用").getRoot().performClick();
        ApplicationDetailActivity detail = follow(ApplicationDetailActivity.class);
        waitUntil("the trial", () -> shows(detail, "收到试用装后14天内提交图文试用报告，未提交将影响下次申请。"));
        assertTrue(shows(detail, "温和卸妆油试用"));
    }
}
