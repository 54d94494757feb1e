/*
 * Checks the update dialog raised when the home screen starts. Lowering the installed versionCode
 * to 0 turns the offer into a forced update, which shows a non-cancelable progress dialog, then
 * hands the downloaded package to the installer; the test compares that file byte for byte with
 * the one the backend serves. With the package as installed, the offer is optional, and after "忽略"
 * a relaunch through the splash screen the same day shows no dialog. shownDialogWith returns null
 * when nothing matches, so absence can be asserted.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.VideoView;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.WelcomeActivity;
import com.velnovo.beauty.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** The start's update dialog: app/init tells of version 1.1; the home page offers it once a day and downloads it. */
public class UpdateDialogTest extends AppTest {

    /**
     * Scans every dialog shown so far and keeps only one still showing whose visible texts include
     * the given text.
     */
    static Dialog shownDialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shownTexts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void forcedUpdateDownloadsThePackageFromTheStandIn() throws Exception {
        // the installed build is older than the stand-in's minimum version (code 1)
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 0;
        // Opening home and waiting for its twelve rows gives the start-up requests time to answer
        // before the dialog is looked up.
        list(startMain(), R.id.rv_home_page_list, 12);

        Dialog update = shownDialogWith("有新版本发布啦!");
        assertEquals(List.of("有新版本发布啦!", "立即升级"), shownTexts(update.getWindow().getDecorView()));
        tapText(update.getWindow().getDecorView(), "立即升级");
        // The tap replaces the offer with a ProgressDialog that cannot be cancelled while the
        // download runs.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(ProgressDialog.class, progress.getClass());
        assertFalse(shadowOf(progress).isCancelable());

        // once downloaded, the package goes to the installer
        Intent install = started("the installer", intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] served;
        // Fetches the same package straight from the backend to compare with the file the install
        // intent points to.
        try (InputStream in = new URL(backend.baseUrl() + "files/beauty-1.1.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // The progress dialog is dismissed once the download completes.
        assertFalse(progress.isShowing());
    }

    @Test
    public void optionalUpdateIsOfferedOncePerDay() {
        MainActivity main = startMain();
        // The version code is left unchanged here, so the offer is the optional one with "忽略".
        list(main, R.id.rv_home_page_list, 12);
        Dialog update = shownDialogWith("有新版本可以更新!");
        assertNotNull(update);
        tapText(update.getWindow().getDecorView(), "忽略");
        assertFalse(update.isShowing());

        // leave the app (back twice), open it again the same day: the splash video leads home
        main.onBackPressed();
        main.onBackPressed();
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        idleFor(1000);
        VideoView video = welcome.findViewById(R.id.fsvv_full_video_view);
        // The splash video never prepares by itself in the test, so onPrepared is called by hand
        // to let the splash move on to home.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        MainActivity again = follow(MainActivity.class);
        assertTrue(welcome.isFinishing());
        list(again, R.id.rv_home_page_list, 12);
        // The ignored offer is not repeated on the same day.
        assertNull(shownDialogWith("有新版本可以更新!"));
    }
}
