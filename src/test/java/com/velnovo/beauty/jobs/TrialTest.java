package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J19 (the trial tab, a trial's detail, applying with an address) and J20 (my applications, featured reports). */
public class TrialTest extends TrialOrderScreens {

    static RecyclerView trialTab(MainActivity main) {
        main.getActivityMainBinding().tlNavigator.getTabAt(3).select();
        return rows(main, R.id.rv_trail_list, 5);
    }

    /** Taps a tab of the trial page; the records and orders tabs take the tap on their own view. */
    static void trialSubTab(MainActivity main, int position) {
        TabLayout.Tab tab = ((TabLayout) main.findViewById(R.id.tl_trial)).getTabAt(position);
        if (position >= 2) {
            tab.getCustomView().performClick();
        } else {
            tab.select();
        }
        settle();
    }

    static RecyclerView records(MainActivity main) {
        return rows(main, () -> {
            RecyclerView list = main.findViewById(R.id.rv_trail_list);
            return list != null && list.getAdapter() instanceof TrialRecordAdapter ? list : null;
        }, 3);
    }

    static ItemTrialRecordViewBinding record(RecyclerView records, String title) {
        return rowWhere(records, (ItemTrialRecordViewBinding r) -> title.equals(r.getPost().getTitle()));
    }

    static ApplicationDetailActivity openTrial(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ApplicationDetailActivity detail = follow(ApplicationDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.LoadMoreRecyclerView);
        waitUntil("the trial detail", () -> rows.getAdapter() instanceof TrialActivityDetailAdapter
                ? ((TrialActivityDetailAdapter) rows.getAdapter()).getPost() != null
                : rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
        settle();
        return detail;
    }

    static ViewTrailDesBinding trialPart(ApplicationDetailActivity detail) {
        return row(detail.findViewById(R.id.LoadMoreRecyclerView), 1);
    }

    @Test
    public void applyForATrialWithAnAddress() {
        loginAs("10001");
        MainActivity main = start();
        RecyclerView list = trialTab(main);
        List<String> badges = shownTexts(list);
        for (String badge : new String[] {"申请中", "尚未开始", "试用体验中", "已结束"}) {
            assertTrue(badges.toString(), badges.contains(badge));
        }
        ApplicationDetailActivity detail = openTrial(list, 0);
        assertTrue(shows(detail, "柔雾持妆粉底液试用"));
        assertEquals("立即申请", trialPart(detail).btnApply.getText().toString());
        trialPart(detail).btnApply.performClick();

        ChosenAddressActivity chosen = follow(ChosenAddressActivity.class);
        backTo(detail, main);
        RecyclerView addresses = rows(chosen, R.id.LoadMoreRecyclerView, 2);
        assertTrue(shows(chosen, "申请需要30积分"));
        chosen.findViewById(R.id.tv_title_right).performClick();
        assertEquals(AddressActivity.class.getName(), nextStarted().getComponent().getClassName());
        ((ItemChosenAddressViewBinding) row(addresses, 1)).rbChosen.performClick();
        chosen.findViewById(R.id.btn_confirm_submit).performClick();
        waitUntil("the application", chosen::isFinishing);
        assertEquals("提交成功", snackbar(chosen));
        backTo(chosen, main);

        ApplicationDetailActivity again = openTrial(list, 0);
        assertEquals("已申请", trialPart(again).btnApply.getText().toString());
    }

    @Test
    public void applyingLoggedOutOpensLogin() {
        MainActivity main = start();
        ApplicationDetailActivity detail = openTrial(trialTab(main), 0);
        trialPart(detail).btnApply.performClick();
        follow(LoginActivity.class);
    }

    @Test
    public void likeCommentDeleteAndShareOnATrial() {
        loginAs("10001");
        MainActivity main = start();
        ApplicationDetailActivity detail = openTrial(trialTab(main), 0);
        RecyclerView rows = detail.findViewById(R.id.LoadMoreRecyclerView);
        ItemTrialDetailAddCommentsViewBinding bar = row(rows, 2);
        int likes = Integer.parseInt(bar.tvLikesCount.getText().toString());
        bar.ivJoinCommentsLikes.performClick();
        waitUntil("the like", () -> "喜欢+1".equals(snackbar(detail)));
        assertEquals(String.valueOf(likes + 1), bar.tvLikesCount.getText().toString());

        ActivityApplicationDetailBinding screen = DataBindingUtil.findBinding(rows);
        screen.tvCommentContent.setText("我也想试试");
        screen.btnSendComment.performClick();
        waitUntil("the comment", () -> "评论成功".equals(snackbar(detail)));
        ItemTrialDetailCommentsViewBinding mine = row(rows, 3);
        assertTrue(shownTexts(mine.getRoot()).contains("我也想试试"));
        int count = rows.getAdapter().getItemCount();
        mine.ivDelComment.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("the deletion", () -> "删除成功".equals(snackbar(detail)));
        settle();
        assertEquals(count - 1, rows.getAdapter().getItemCount());
        assertFalse(shownTexts(rows).contains("我也想试试"));

        detail.findViewById(R.id.tv_title_right).performClick();
        RecyclerView targets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.RecyclerView);
        settle();
        click(targets, "微信好友");
        waitUntil("the share", () -> "微信分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyCommentIsRefusedByTheServer() {
        loginAs("10001");
        MainActivity main = start();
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
        MainActivity main = start();
        ApplicationDetailActivity detail = openTrial(trialTab(main), 4);
        RecyclerView rows = detail.findViewById(R.id.LoadMoreRecyclerView);
        List<String> texts = shownTexts(rows);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = nextStarted();
        assertEquals(PostDetailActivity.class.getName(), opened.getComponent().getClassName());
        Post report = (Post) opened.getSerializableExtra("post_detail");
        assertTrue(texts + " " + report.getTitle(), texts.contains(report.getTitle()));
    }

    @Test
    public void myApplicationsLeadToTheReportFormThenToTheReport() throws Exception {
        MainActivity main = start();
        trialTab(main);
        trialSubTab(main, 2);
        LoginActivity login = follow(LoginActivity.class);
        login.finish();
        backTo(login, main);

        loginAs("10001");
        trialSubTab(main, 2);
        RecyclerView records = records(main);
        List<String> texts = shownTexts(records);
        assertTrue(texts.toString(), texts.contains("申请不通过") && texts.contains("已结束"));
        ItemTrialRecordViewBinding selected = record(records, "大地色四色眼影试用");
        assertEquals("提交报告", selected.tvStatus.getText().toString());
        int trialId = selected.getPost().getId();
        selected.tvStatus.performClick();
        Intent form = nextStarted();
        assertEquals(NewPostActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("发表试用报告", form.getStringExtra("tag"));
        assertEquals(String.valueOf(trialId), form.getStringExtra("parentId"));

        // what the report form sends (NewPostActivity is the posts job's)
        int reportId = postReport(trialId, "试用三周的感受");
        trialSubTab(main, 0);
        trialSubTab(main, 2);
        RecyclerView again = records(main);
        ItemTrialRecordViewBinding submitted = record(again, "大地色四色眼影试用");
        assertEquals("查看报告", submitted.tvStatus.getText().toString());
        submitted.tvStatus.performClick();
        Intent report = nextStarted();
        assertEquals(PostDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(reportId, ((Post) report.getSerializableExtra("post_detail")).getId());

        record(again, "温和卸妆油试用").getRoot().performClick();
        ApplicationDetailActivity detail = follow(ApplicationDetailActivity.class);
        waitUntil("the trial", () -> shows(detail, "收到试用装后14天内提交图文试用报告，未提交将影响下次申请。"));
        assertTrue(shows(detail, "温和卸妆油试用"));
    }

    @Test
    public void featuredReportsOpenInPostDetail() {
        MainActivity main = start();
        trialTab(main);
        trialSubTab(main, 1);
        RecyclerView reports = rows(main, R.id.rv_trail_list, 4);
        List<String> texts = shownTexts(reports);
        assertTrue(texts.toString(), texts.contains("控油散粉试用报告"));
        reports.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = nextStarted();
        assertEquals(PostDetailActivity.class.getName(), opened.getComponent().getClassName());
        Post report = (Post) opened.getSerializableExtra("post_detail");
        assertTrue(texts + " " + report.getTitle(), texts.contains(report.getTitle()));
    }

    /** Sends a report on the trial as user 10001 to the stand-in, as the report form does; answers its id. */
    private static int postReport(int trialId, String title) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "v1/posts/report-posts").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer seed-token-10001");
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("parent_id=" + trialId + "&title=" + URLEncoder.encode(title, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher id = Pattern.compile("\"id\":(\\d+)").matcher(answer);
        assertTrue(answer, answer.contains("\"status\":200") && id.find());
        return Integer.parseInt(id.group(1));
    }
}
