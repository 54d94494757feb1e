/*
 * Checks under Robolectric that the app's broadcast receivers are declared for their actions and
 * react to them. Tests send intents through the application context and let the looper run with
 * idle(). They then read what the receivers logged, through ShadowLog. logged turns one tag's
 * entries into plain messages. receiverOf asks the package manager which receiver the manifest
 * declares for an action. Two tests also assert that handling a broadcast opens no screen, and one
 * asserts it posts no notification.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.receiver.NetworkReceiver;
import com.velnovo.beauty.receiver.NotificationClickReceiver;
import com.velnovo.beauty.receiver.PushDemoReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.stream.Collectors;

import cn.jpush.android.api.JPushInterface;

/** The JPush stand-in's broadcasts and connectivity changes reach the receivers the manifest declares. */
public class PushTest extends AppTest {

    /**
     * Only the message texts are kept, in logging order, so tests can compare them with equals or
     * contains.
     */
    static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static String receiverOf(String action) {
        // Limiting the intent to the app's package keeps other packages' receivers out of the
        // query.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(new Intent(action).setPackage("com.velnovo.beauty.ui"), 0);
        // Requiring exactly one match catches a missing declaration as well as a duplicate one;
        // the action is the failure message.
        assertEquals(action, 1, found.size());
        return found.get(0).activityInfo.name;
    }

    /** A push arrives while the app runs: PushDemoReceiver reads its title, text and page fields and logs them. */
    @Test
    public void aPushReachesPushDemoReceiver() {
        startMain();
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新视频上线")
                .putExtra(JPushInterface.EXTRA_ALERT, "Lily彩妆师发布了新视频")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"page\":\"video\",\"pageid\":\"101\"}");
        app.sendBroadcast(push);
        // idle() lets the looper deliver the queued broadcast before the log is read.
        idle();

        List<String> log = logged("beauty");
        assertTrue(log.toString(), log.contains("PushDemoReceiver-------收到了极光推送"));
        assertTrue(log.contains("PushDemoReceiver-------" + JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        // The detail line joins page, pageid, title, alert and registration ID with no separators:
        // "video" + "101" + "新视频上线" + "Lily彩妆师发布了新视频" + the ID.
        assertTrue(log.contains("PushDemoReceiver-------video101新视频上线Lily彩妆师发布了新视频"
                + JPushInterface.getRegistrationID(app)));
        // the receiver posts no notification itself and opens no screen
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow counts posted notifications, so 0 means the receiver only logs.
        assertEquals(0, shadowOf(notifications).size());
        assertNull(nextStarted());
    }

    /** The manifest's actions: JPush's received/opened, the app's own notification click, connectivity. */
    @Test
    public void theManifestDeclaresEachReceiverForItsActions() {
        assertEquals(PushDemoReceiver.class.getName(), receiverOf(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        assertEquals(PushDemoReceiver.class.getName(), receiverOf(JPushInterface.ACTION_NOTIFICATION_OPENED));
        assertEquals(NotificationClickReceiver.class.getName(),
                receiverOf("com.velnovo.beauty.service.SELF_NOTIFICATION_OPENED"));
        assertEquals(NetworkReceiver.class.getName(), receiverOf(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** A tapped push (no custom fields) is logged as opened; the app's own notification click logs its page fields. */
    @Test
    public void openedPushesAreLogged() {
        Application app = RuntimeEnvironment.getApplication();
        // This tapped push has a title but no alert and no extra data.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "签到提醒"));
        // The app's own click broadcast carries its fields as plain extras named mpage, mPageid,
        // mTitle and mContent.
        app.sendBroadcast(new Intent("com.velnovo.beauty.service.SELF_NOTIFICATION_OPENED")
                .putExtra("mpage", "post").putExtra("mPageid", "301").putExtra("mTitle", "今天的通勤妆")
                .putExtra("mContent", "有人评论了你的帖子"));
        idle();
        List<String> log = logged("beauty");
        assertTrue(log.toString(), log.contains("PushDemoReceiver-------打开了极光推送"));
        // With no extra data, page and pageid log as null, then the title, then null for the
        // missing alert, then the registration ID.
        assertTrue(log.contains("PushDemoReceiver-------nullnull签到提醒null" + JPushInterface.getRegistrationID(app)));
        // The app's click receiver joins its four extras in order: post, 301, the title, the
        // content.
        assertTrue(log.contains("NotificationClickReceiver-------post301今天的通勤妆有人评论了你的帖子"));
        assertNull(nextStarted());
    }

    /** Connectivity changes reach NetworkReceiver: offline, then Wi-Fi. */
    @Test
    public void aConnectivityChangeReachesNetworkReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the receiver take the offline branch and log 关闭网络了.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(List.of("关闭网络了"), logged("NetWorkStateChangedReceiver"));

        // A connected Wi-Fi network is made active and mobile is cleared, so the receiver logs
        // both a network-on line and a Wi-Fi line.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // The tag's log keeps building up within the test, so the offline line from the first
        // broadcast stays ahead of the two new ones.
        assertEquals(List.of("关闭网络了", "打开网络了", "打开wifi网络"), logged("NetWorkStateChangedReceiver"));
    }
}
