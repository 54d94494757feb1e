package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.SplashActivity;
import com.velnovo.beauty.ui.WelcomeActivity;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.utils.SPUtil;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J1: the app starts at WelcomeActivity, sends app/init, shows the intro on a first open and lands on the five tabs. */
public class AppStartTest extends AppTest {

    @Test
    public void firstOpenGoesThroughTheIntroToTheFiveTabs() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // app/init tells of version 1.1 (code 2) against the installed code 1
        waitUntil("app/init", () -> SPUtil.getString("update_address") != null);
        assertTrue(SPUtil.getBoolean("has_new_version"));
        assertEquals(backend.baseUrl() + "files/beauty-1.1.apk", SPUtil.getString("update_address"));

        idleFor(1000);
        SplashActivity splash = follow(SplashActivity.class);
        ViewPager pages = splash.findViewById(R.id.vp_splash);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        Button enter = splash.findViewById(R.id.btn_splash_enter);
        enter.performClick();

        MainActivity main = follow(MainActivity.class);
        TabLayout tabs = main.getActivityMainBinding().tlNavigator;
        assertEquals(5, tabs.getTabCount());
        assertEquals(5, main.getActivityMainBinding().vpNavigatorTab.getAdapter().getCount());
        Dialog redPacket = ShadowDialog.getLatestDialog();
        assertNotNull("the new-user red packet", redPacket);
        assertTrue(redPacket.isShowing());
        System.out.println("start: " + describe(welcome) + " -> " + describe(splash) + " -> " + describe(main));
    }
}
