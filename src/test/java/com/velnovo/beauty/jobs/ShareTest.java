package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.setting.AboutKmzActivity;
import com.velnovo.beauty.web.BaseWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The share dialog from a post, a web page and the about screen; completed shares are reported to the stand-in. */
public class ShareTest extends AppTest {

    /** The share dialog the app opened last. */
    static PopupWindow shareDialog() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        idleFor(100);
        return popup;
    }

    /** The targets the share dialog lists, in order. */
    static List<String> targets(PopupWindow popup) {
        RecyclerView grid = popup.getContentView().findViewById(R.id.RecyclerView);
        return shownTexts(grid);
    }

    /** Taps a target of the share dialog. */
    static void choose(PopupWindow popup, String target) {
        rowWith(popup.getContentView().findViewById(R.id.RecyclerView), target).performClick();
        idle();
    }

    /** What the ShareSDK stand-in was given to share. */
    static List<String> shared() {
        return ShadowLog.getLogsForTag("ShareSDK").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static int sharesOf(int postId) {
        return call("GET", "v1/posts/" + postId, null, null).get("shares_count").getAsInt();
    }

    /** The 美吧 tab → the newest activity, post 201. */
    static PostDetailActivity openActivityPost() {
        RecyclerView list = beautyBar(startLoggedIn());
        scrollTo(list, 2);
        row(list, 2).performClick();
        PostDetailActivity post = follow(PostDetailActivity.class);
        waitUntil("the post", () -> shownTexts(post.getWindow().getDecorView()).contains("活动期间发布美圈动态即可参与抽奖。"));
        return post;
    }

    /** A post shared to QQ from its page: the stand-in counts the share (its report entry: PostDetailTest). */
    @Test
    public void aPostSharedToQQIsCountedByTheStandIn() {
        PostDetailActivity post = openActivityPost();
        int before = sharesOf(201);
        post.findViewById(R.id.tv_title_right).performClick();
        PopupWindow dialog = shareDialog();
        assertEquals(Arrays.asList("新浪微博", "QQ空间", "微信好友", "微信朋友圈", "微信收藏", "QQ", "举报"), targets(dialog));

        choose(dialog, "QQ");
        assertFalse(dialog.isShowing());
        assertEquals("QQ分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("QQ title=晒出你的夏日妆容赢大礼 text=活动期间发布美圈动态即可参与抽奖。 image=" + backend.baseUrl()
                + "files/cover-201_640x640.png url=http://m.beauty-app.example/v1/posts/201.html"), shared());
        waitUntil("the share counted", () -> sharesOf(201) == before + 1);
        System.out.println("share: " + describe(post) + " dialog " + targets(dialog));
    }

    /** A web page shared to WeChat favourites: its title, the poster the JS bridge found, reported with the address as WX. */
    @Test
    public void aWebPageShareIsReportedWithTheAddress() throws Exception {
        HomeFeedTest.tapHomeBanner(startLoggedIn(), 0);
        BaseWebActivity page = follow(BaseWebActivity.class);
        WebView web = page.findViewById(R.id.webView);
        String address = backend.baseUrl() + "v1/topics/summer-makeup.html";
        assertEquals(address + "?token=seed-token-10001", shadowOf(web).getLastLoadedUrl());
        String html = WebPagesTest.served(shadowOf(web).getLastLoadedUrl());
        WebPagesTest.pageLoaded(web, html);
        assertTrue(shownTexts(page.getWindow().getDecorView()).contains("夏日妆容专题"));
        // the page's script answers the app's request for its body through the bridge
        Object bridge = shadowOf(web).getJavascriptInterface("handler");
        String body = html.substring(html.indexOf("<body>") + 6, html.indexOf("</body>"));
        java.lang.reflect.Method showSource = bridge.getClass().getDeclaredMethod("showSource", String.class);
        showSource.setAccessible(true);
        showSource.invoke(bridge, body);

        page.findViewById(R.id.iv_web_right).performClick();
        choose(shareDialog(), "微信收藏");
        assertEquals("微信收藏分享成功", ShadowToast.getTextOfLatestToast());
        String poster = body.substring(body.indexOf("<img src=\"") + 10, body.indexOf("\"", body.indexOf("<img src=\"") + 10));
        assertEquals(List.of("WechatFavorite title=夏日妆容专题 text=夏日妆容专题 image=" + poster + " url=" + address), shared());
        waitUntil("the share report", () -> backend.webShares().size() == 1);
        assertEquals(Map.of("type", "web", "platform", "WX", "web_url", address, "user_id", "10001"),
                backend.webShares().get(0));
    }

    /** Weibo gets the first 30 characters of a longer text and "..."; the share is reported as WB. */
    @Test
    public void weiboGetsTheTextCutTo30Characters() {
        AboutKmzActivity about = SettingsTest.openAbout(openMe());
        about.findViewById(R.id.tv_recommend_to_friend).performClick();
        choose(shareDialog(), "新浪微博");
        assertEquals("微博分享成功", ShadowToast.getTextOfLatestToast());
        String text = shared().get(0);
        assertTrue(text, text.contains(" text=潮流明星御用美妆班底强势进驻，邓紫棋、王珞丹、古天乐、林俊杰... image="));
        waitUntil("the share report", () -> backend.webShares().size() == 1);
        assertEquals("WB", backend.webShares().get(0).get("platform"));
    }
}
