/*
 * Checks user home pages reached from Discover, from Me and from the follows list. openHome waits
 * for the nickname in the header, since the profile arrives asynchronously; followButton, fans and
 * firstList read the header's first Button, the fourth child of the counts row, and the first
 * RecyclerView on screen. Each follow or unfollow is checked by reopening the home, so the fans
 * count shown comes from the server: 430, then 431 after following, then 430 again. Logged out,
 * the follow button opens login and its text stays unchanged.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.user.UserFollowsActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** A user home with follow / unfollow; Me → the users I follow. */
public class UserHomeTest extends AppTest {

    /** A master's home has the Videos and Activity tabs; follow and unfollow change the stand-in's fans count. */
    @Test
    public void followAndUnfollowAMasterChangeTheFansCount() {
        // Discover is opened logged in, so the follow button acts instead of asking for a login.
        MainActivity main = DiscoverTest.openDiscover(true);
        main.findViewById(R.id.civ_doyen_four).performClick();
        UserHomeActivity home = openHome("Mia造型");
        // Mia's fans count before any follow.
        assertEquals("430", fans(home));
        assertEquals("关注", followButton(home).getText().toString());
        TabLayout tabs = home.findViewById(R.id.TabLayout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(Arrays.asList("视频", "动态"), Arrays.asList(
                tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));
        RecyclerView videos = firstList(home);
        // The first tab's list is loaded asynchronously; wait for its three videos.
        waitUntil("Mia's videos", () -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 3);
        assertTrue(shownTexts(videos).contains("当季发型搭配"));

        followButton(home).performClick();
        waitUntil("the follow", () -> "已关注".equals(followButton(home).getText().toString()));
        // The home is reopened to read the fans count afresh, now one higher.
        main.findViewById(R.id.civ_doyen_four).performClick();
        UserHomeActivity again = openHome("Mia造型");
        assertEquals("431", fans(again));
        assertEquals("已关注", followButton(again).getText().toString());

        followButton(again).performClick();
        waitUntil("the unfollow", () -> "关注".equals(followButton(again).getText().toString()));
        main.findViewById(R.id.civ_doyen_four).performClick();
        // Unfollowing brings the count back to 430.
        assertEquals("430", fans(openHome("Mia造型")));
    }

    /** My own home (Me → my home page) has only the Activity tab and no follow button. */
    @Test
    public void myOwnHomeHasOnlyActivityAndNoFollowButton() {
        MainActivity main = openMe();
        main.findViewById(R.id.ll_my_home_page).performClick();
        UserHomeActivity home = openHome("小美");
        // One's own home hides the follow button and the tab strip, and its pager holds a single
        // page.
        assertEquals(View.GONE, followButton(home).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.TabLayout).getVisibility());
        assertEquals(1, ((ViewPager) home.findViewById(R.id.ViewPager)).getAdapter().getCount());
        RecyclerView posts = firstList(home);
        waitUntil("my posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 4);
        assertTrue(shownTexts(posts).contains("眼线总是画歪怎么办？"));
    }

    /** Following needs a login; logged out the button opens the login screen. */
    @Test
    public void followWhenLoggedOutOpensLogin() {
        MainActivity main = DiscoverTest.openDiscover(false);
        main.findViewById(R.id.civ_doyen_one).performClick();
        UserHomeActivity home = openHome("Lily彩妆师");
        followButton(home).performClick();
        opened(LoginActivity.class);
        // No follow happened, so the button still reads "关注".
        assertEquals("关注", followButton(home).getText().toString());
    }

    /** Me → follows lists the users I follow, newest first; one opens its home, shown as followed. */
    @Test
    public void myFollowsListOpensAFollowedUsersHome() {
        MainActivity main = openMe();
        main.findViewById(R.id.tv_user_attention_num).performClick();
        UserFollowsActivity follows = follow(UserFollowsActivity.class);
        RecyclerView list = firstList(follows);
        waitUntil("the follows", () -> list.getAdapter().getItemCount() == 2);
        List<String> shown = shownTexts(follows.getWindow().getDecorView());
        assertEquals("关注列表", shown.get(0));
        // Newest first means Coco's name is shown above Lily's.
        assertTrue(shown.indexOf("Coco美妆") < shown.indexOf("Lily彩妆师"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserHomeActivity home = openHome("Coco美妆");
        // A home opened from the follows list shows the user as already followed.
        assertEquals("已关注", followButton(home).getText().toString());
    }

    private static UserHomeActivity openHome(String nickname) {
        UserHomeActivity home = follow(UserHomeActivity.class);
        // The header fills only after the profile loads, so the nickname is the sign the screen is
        // ready.
        waitUntil(nickname + "'s home", () -> nickname.equals(
                ((TextView) home.findViewById(R.id.tv_user_home_nickname)).getText().toString()));
        return home;
    }

    private static Button followButton(UserHomeActivity home) {
        // The first Button found under the header layout is taken as the follow button.
        return find(home.findViewById(R.id.header_layout), Button.class);
    }

    private static String fans(UserHomeActivity home) {
        ViewGroup counts = home.findViewById(R.id.ll_user_home_counts);
        // Child 3 of the counts row holds the fans number; this depends on the layout's child
        // order.
        return ((TextView) counts.getChildAt(3)).getText().toString();
    }

    private static RecyclerView firstList(android.app.Activity activity) {
        // The first RecyclerView found in the window, which on these screens is the first page's
        // list.
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }
}
