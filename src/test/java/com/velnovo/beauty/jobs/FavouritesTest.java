/*
 * Walks the favourites screen from the Me tab: a tap on the first of two favourites must open the
 * video screen for post 104. That row is then swiped open and deleted, and reopening the screen
 * from Main shows whether the freshly fetched list kept the delete.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemCollectViewBinding;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.user.UserCollectActivity;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;

import org.junit.Test;

import java.util.Arrays;

/** My favourites: a tap plays one, a swipe deletes one. */
public class FavouritesTest extends AppTest {

    @Test
    public void aFavouriteIsPlayedAndOneIsSwipedAway() {
        MainActivity main = openMe();
        UserCollectActivity favourites = openFavourites(main);
        RecyclerView rows = find(favourites.getWindow().getDecorView(), RecyclerView.class);
        // Each row gives three texts (title, author and count label), so six texts mean exactly
        // two rows.
        assertEquals(Arrays.asList("韩系水光妆", "Lily彩妆师", "收藏 14", "五分钟日常通勤妆", "Lily彩妆师", "收藏 11"), shownTexts(rows));
        tap(item(rows, 0).llItem);
        VideoPlayActivity play = follow(VideoPlayActivity.class);
        assertEquals(104, ((Post) play.getIntent().getSerializableExtra("video_detail")).getId());

        SwipeLayout swipe = item(rows, 0).swipe;
        // The delete icon is tapped only once the assertion below shows that the swipe left the
        // row fully open.
        swipeLeft(swipe);
        assertEquals(SwipeLayout.Status.Open, swipe.getOpenStatus());
        tap(item(rows, 0).ivDelete);
        waitUntil("the delete", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("五分钟日常通勤妆", "Lily彩妆师", "收藏 11"), shownTexts(rows));
        favourites.finish();
        // Finishing and returning to Main lets openFavourites start a new screen whose list is
        // loaded again.
        backTo(favourites, main);
        UserCollectActivity again = openFavourites(main);
        RecyclerView rows2 = find(again.getWindow().getDecorView(), RecyclerView.class);
        waitUntil("one left in the stand-in", () -> rows2.getAdapter().getItemCount() == 1);
        assertEquals("五分钟日常通勤妆", shownTexts(rows2).get(0));
    }

    /** A finger drags the row from its right edge to the left. */
    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // All events share down time t and are 50 ms apart; for a row 400 px wide, x runs 390, 360
        // and 200, then the finger lifts at 10.
        float[] xs = {view.getWidth() - 10, view.getWidth() - 40, view.getWidth() / 2f, 10};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, xs[3], y, 0));
        // The wait lets the row settle into its open or closed state before its status is read.
        idleFor(1000);
    }

    private static ItemCollectViewBinding item(RecyclerView rows, int position) {
        return rowBinding(rows, position);
    }

    private static UserCollectActivity openFavourites(MainActivity main) {
        tap(main, R.id.ll_my_collect);
        UserCollectActivity favourites = follow(UserCollectActivity.class);
        RecyclerView rows = find(favourites.getWindow().getDecorView(), RecyclerView.class);
        // Callers may read the rows right away; an empty favourites list never meets this
        // condition.
        waitUntil("my favourites", () -> rows.getAdapter().getItemCount() > 0);
        return favourites;
    }
}
