/*
 * Covers the points features of user 10001. The first test goes from the Me tab to the daily
 * sign-in and checks that the balance rises from 77 to 79, that the sign-in happens once a day and
 * that the exchange button opens the points mall web page. The second test opens the points log
 * and reads its earned and spent tabs.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.GridView;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.user.PointsActivity;
import com.velnovo.beauty.ui.user.SignInActivity;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.web.BaseWebActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The daily sign-in (it leads to the points mall), the points log; the mall's orders are in OrdersTest. */
public class PointsTest extends AppTest {

    /** The day's first open of the Me tab opens the sign-in; signing in adds the day's 2 points in the stand-in. */
    @Test
    public void theMeTabOpensTheSignInWhichAddsTheDaysPoints() {
        MainActivity main = startLoggedIn();
        tapMe(main);
        SignInActivity signIn = follow(SignInActivity.class);
        // 77 is the balance before signing in.
        waitUntil("my points", () -> "77".equals(text(signIn, R.id.tv_scorecount)));
        GridView grid = signIn.findViewById(R.id.BeautyGridView);
        // The sign-in grid has five cells.
        assertEquals(5, grid.getAdapter().getCount());
        tap(signIn, R.id.tv_sign_in);
        waitUntil("the sign-in", () -> "79".equals(text(signIn, R.id.tv_scorecount)));
        assertEquals("已签到", text(signIn, R.id.tv_sign_in));
        // Once signed in, the button can no longer be clicked.
        assertFalse(signIn.findViewById(R.id.tv_sign_in).isClickable());
        // The sign-in screen closes itself after signing in.
        waitUntil("the sign-in to close", signIn::isFinishing);
        backTo(signIn, main);
        // The Me tab shows the new balance after returning to it.
        waitUntil("the new points", () -> "积分：79".equals(text(main, R.id.tv_user_points)));
        // Returning to the Me tab does not start the sign-in screen a second time.
        assertNull("opens once a day", nextStarted());
        tap(main, R.id.btn_sign_in);
        SignInActivity again = follow(SignInActivity.class);
        // Opened again by hand, the screen shows the day's sign-in as already done.
        waitUntil("signed in today", () -> "已签到".equals(text(again, R.id.tv_sign_in)));
        assertFalse(again.findViewById(R.id.tv_sign_in).isClickable());
        tap(again, R.id.tv_sign_in_exchange);
        BaseWebActivity mall = follow(BaseWebActivity.class);
        // The mall address carries the logged-in user's token as a query parameter.
        assertEquals("http://pro.m.shop.example/v1/points-mall.html?token=seed-token-10001",
                shadowOf((WebView) mall.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** The points log: what was earned, then what was spent. */
    @Test
    public void thePointsLogHasEarnedAndSpentTabs() {
        MainActivity main = openMe();
        tap(main, R.id.tv_user_points);
        PointsActivity points = follow(PointsActivity.class);
        LoadMoreRecyclerView rows = points.findViewById(R.id.LoadMoreRecyclerView);
        // The earned tab holds 10 adapter items.
        waitUntil("the points earned", () -> rows.getAdapter().getItemCount() == 10);
        // `subList(3, 10)` takes seven texts from index 3: the balance, both tab labels, the log
        // heading, and the first earned row's title, time and +5.
        assertEquals(Arrays.asList("积分：77", "奖励积分", "消耗积分", "积分记录", "发布美圈动态", "2024-05-18 08:30:00", "+5"),
                shownTexts(points.getWindow().getDecorView()).subList(3, 10));
        ((TabLayout) points.findViewById(R.id.TabLayout)).getTabAt(1).select();
        // The spent tab holds three adapter items.
        waitUntil("the points spent", () -> rows.getAdapter().getItemCount() == 3);
        List<String> spent = shownTexts(rows);
        // `subList(1, 4)` skips the first text and checks the first spent row's title, time and
        // -10.
        assertEquals(Arrays.asList("提问：眼线总是画歪怎么办？", "2024-05-19 22:00:00", "-10"), spent.subList(1, 4));
        // No earned amount is shown on the spent tab.
        assertFalse(spent.contains("+5"));
    }
}
