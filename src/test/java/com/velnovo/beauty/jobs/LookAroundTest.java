/*
 * Tests the look-around screen opened from the home page's random-watch button, where watching
 * videos earns a daily red packet paid into the wallet. Before each test every media source is
 * given a five-minute length so one video can run past the watch-time threshold. openLookAround
 * waits for the home list and the first card, and watch plays the top card and advances the clock.
 * The tests read the wallet through walletSum before and after claiming, add watch time over two
 * visits, check that the packet is offered once, and check that claiming while logged out leads to
 * login.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.LookAroundActivity;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.home.adapter.LookAroundAdapter;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.view.flingswipe.SwipeFlingAdapterView;
import com.velnovo.beauty.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.math.BigDecimal;

/** Look around; watch time earns the daily video red packet, credited to the wallet. */
public class LookAroundTest extends AppTest {

    /**
     * MediaInfo(300000, 0) gives every source a duration of 300000 ms and no preparation delay, so
     * playback never ends inside the 125 s the tests watch.
     */
    @Before
    public void videosLastFiveMinutes() {
        // the red packet needs more than 120 s of watching: longer than the host's 60 s videos
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300000, 0));
    }

    /**
     * Waits for 12 home rows before tapping, then for an active card, so callers can use
     * activeCard straight away without their own wait.
     */
    static LookAroundActivity openLookAround(MainActivity main) {
        list(main, R.id.rv_home_page_list, 12);
        main.findViewById(R.id.iv_home_random_watch).performClick();
        LookAroundActivity look = follow(LookAroundActivity.class);
        SwipeFlingAdapterView cards = look.findViewById(R.id.swipe_view);
        waitUntil("the cards", () -> cards.getActiveCard() != null);
        return look;
    }

    /**
     * Relies on each card view carrying its adapter ViewHolder as its tag; it throws if no card is
     * active.
     */
    static LookAroundAdapter.ViewHolder activeCard(LookAroundActivity look) {
        SwipeFlingAdapterView cards = look.findViewById(R.id.swipe_view);
        return (LookAroundAdapter.ViewHolder) cards.getActiveCard().getTag();
    }

    /** Plays the top card's video for that long. */
    static void watch(LookAroundActivity look, long millis) {
        activeCard(look).mPlay.performClick();
        idleFor(millis);
    }

    /** User 10001's balance as the stand-in keeps it. */
    static BigDecimal walletSum() {
        // Reads the "sum" field of the JSON object returned for user 10001's wallet as an exact
        // BigDecimal, so money compares without float rounding.
        return call("GET", "v1/users/10001/wallets", "10001", null).get("sum").getAsBigDecimal();
    }

    @Test
    public void watchingEarnsARedPacketCreditedToTheWallet() {
        BigDecimal before = walletSum();
        LookAroundActivity look = openLookAround(startLoggedIn());
        SwipeFlingAdapterView cards = look.findViewById(R.id.swipe_view);
        // most viewed first: 104, 101, 110 ...
        assertEquals("韩系水光妆", activeCard(look).mVideoName.getText().toString());

        // swipe the top card away to the right
        long t = SystemClock.uptimeMillis();
        // The gesture starts at the horizontal centre and ends half a width further right, which
        // is the card's right edge, with 50 ms between the down, move and up events.
        float x = cards.getWidth() / 2f;
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + cards.getWidth() / 2f, 60, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + cards.getWidth() / 2f, 60, 0));
        // Lets the fling animation and the adapter update finish before the card count and the new
        // top card are checked.
        idleFor(500);
        assertEquals(9, cards.getAdapter().getCount());
        assertEquals("五分钟日常通勤妆", activeCard(look).mVideoName.getText().toString());

        // 125000 ms is above the 120 s the packet needs, so leaving the screen should raise the
        // red-packet dialog instead of closing.
        watch(look, 125000);
        look.onBackPressed();
        Dialog redPacket = ShadowDialog.getLatestDialog();
        String amount = ((TextView) redPacket.findViewById(R.id.tv_amount)).getText().toString();
        // a random amount up to the red packet of the page's first video (2.50)
        assertTrue(amount, new BigDecimal(amount).signum() > 0 && new BigDecimal(amount).compareTo(new BigDecimal("2.50")) <= 0);

        redPacket.findViewById(R.id.ibtn_get_red_packet).performClick();
        waitUntil("the success dialog", () -> shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("领取成功"));
        assertFalse(redPacket.isShowing());
        // compareTo rather than equals, so a scale difference such as 2.5 against 2.50 still
        // counts as equal.
        assertEquals(0, before.add(new BigDecimal(amount)).compareTo(walletSum()));
    }

    @Test
    public void watchTimeAddsUpAcrossVisitsAndThePacketComesOncePerDay() {
        MainActivity main = startLoggedIn();
        LookAroundActivity look = openLookAround(main);
        // 60000 ms is below the threshold, so this first back press only finishes the screen and
        // keeps the watch time.
        watch(look, 60000);
        look.onBackPressed();
        assertTrue(look.isFinishing());
        // The stored value is in milliseconds; integer division by 1000 turns anything from 60000
        // to 60999 into 60.
        assertEquals(60, SPUtil.getLong("video_red_packet", 0) / 1000);

        look = openLookAround(main);
        // The stored 60 s plus these 65 s give 125 s, which crosses the threshold only because
        // time adds up across visits.
        watch(look, 65000);
        look.onBackPressed();
        Dialog redPacket = ShadowDialog.getLatestDialog();
        assertTrue(redPacket.isShowing());
        redPacket.findViewById(R.id.ibtn_cancel).performClick();

        // the packet of the day has been offered: leaving now just closes the screen
        look.onBackPressed();
        assertTrue(look.isFinishing());
        // The latest dialog is still the cancelled one, so the second back press offered no new
        // packet.
        assertEquals(redPacket, ShadowDialog.getLatestDialog());
    }

    @Test
    public void claimingWhileLoggedOutOpensLogin() {
        // startMain leaves the user logged out, so the claim button should send them to
        // LoginActivity instead of paying out.
        LookAroundActivity look = openLookAround(startMain());
        watch(look, 125000);
        look.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ibtn_get_red_packet).performClick();
        follow(LoginActivity.class);
    }
}
