package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The app starts at WelcomeActivity, sends app/init, shows the intro on a first open and lands on the five tabs. */
public class AppStartTest extends AppTest {

    @Test
    public void firstOpenGoesThroughTheIntroToTheFiveTabs() {
        MainActivity main = startMain();
        // app/init told of version 1.1 (code 2) against the installed code 1
        assertTrue(SPUtil.getBoolean("has_new_version"));
        assertEquals(backend.baseUrl() + "files/beauty-1.1.apk", SPUtil.getString("update_address"));

        TabLayout tabs = main.getActivityMainBinding().tlNavigator;
        assertEquals(5, tabs.getTabCount());
        assertEquals(5, main.getActivityMainBinding().vpNavigatorTab.getAdapter().getCount());
        // only the home tab shows as selected
        for (int i = 0; i < 5; i++) {
            assertEquals("tab " + i, i == 0, tabs.getTabAt(i).getCustomView().isSelected());
        }
        // the new-user red packet, then the update dialog that app/init announced
        List<String> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(dialog.isShowing());
            dialogs.add(shownTexts(dialog.getWindow().getDecorView()).toString());
        }
        assertTrue(dialogs.toString(), dialogs.get(0).contains("新人红包"));
        assertTrue(dialogs.toString(), dialogs.get(1).contains("有新版本可以更新!"));
        System.out.println("start: " + describe(main));
        System.out.println("dialogs: " + dialogs);
    }
}
