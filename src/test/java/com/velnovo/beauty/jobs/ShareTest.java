package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.SplashActivity;
import com.velnovo.beauty.ui.WelcomeActivity;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.mbar.BeautyBarFragment;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.setting.AboutKmzActivity;
import com.velnovo.beauty.ui.setting.SettingActivity;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.web.BaseWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** J31: the share dialog from a post, a web page and the about screen; completed shares are reported to the stand-in. */
public class ShareTest extends AppTest {

    /** Welcome → intro → the five tabs as user 10001 (the keys the login code stores), the red packet closed. */
    static MainActivity startMain() {
        UIUtils.setToken("seed-token-10001");
        UIUtils.setUserId("10001");
        UIUtils.setUserPhone("13800000001");
        UIUtils.setLogin(true);
        SPUtil.setLong("isToday", System.currentTimeMillis());
        return startLoggedOut();
    }

    /** Welcome → intro → the five tabs, the red packet closed. */
    static MainActivity startLoggedOut() {
        launch(WelcomeActivity.class);
        waitUntil("app/init", () -> SPUtil.getString("update_address") != null);
        idleFor(1000);
        SplashActivity splash = follow(SplashActivity.class);
        ViewPager pages = splash.findViewById(R.id.vp_splash);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        splash.findViewById(R.id.btn_splash_enter).performClick();
        MainActivity main = follow(MainActivity.class);
        Dialog redPacket = ShadowDialog.getLatestDialog();
        if (redPacket != null) {
            redPacket.dismiss();
        }
        return main;
    }

    /** Taps the home banner at that place (0: the summer makeup web page). */
    static void tapHomeBanner(MainActivity main, int place) {
        waitUntil("the home banners", () -> main.findViewById(R.id.convenientBanner) != null
                && ((ViewPager) ((ConvenientBanner<?>) main.findViewById(R.id.convenientBanner)).getChildAt(0)).getAdapter() != null
                && ((ViewPager) ((ConvenientBanner<?>) main.findViewById(R.id.convenientBanner)).getChildAt(0)).getAdapter().getCount() == 5);
        ViewPager banners = (ViewPager) ((ConvenientBanner<?>) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        banners.setCurrentItem(place, false);
        idleFor(100);
        assertEquals("the banner turned on its own", place, banners.getCurrentItem());
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                banners.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no banner " + place);
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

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
        View item = withText(popup.getContentView(), target);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the ShareSDK stand-in was given to share. */
    static List<String> shared() {
        return ShadowLog.getLogsForTag("ShareSDK").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static int sharesOf(int postId) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "v1/posts/" + postId).openConnection();
            try (InputStream in = http.getInputStream()) {
                JsonObject body = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("body");
                return body.get("shares_count").getAsInt();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String snackbar(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The 美吧 tab → the newest activity, post 201. */
    static PostDetailActivity openActivityPost() {
        MainActivity main = startMain();
        main.getActivityMainBinding().tlNavigator.getTabAt(2).select();
        idleFor(100);
        View bar = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BeautyBarFragment).findFirst().get().getView();
        RecyclerView list = bar.findViewById(R.id.LoadMoreRecyclerView);
        waitUntil("the bar's activities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        list.scrollToPosition(2);
        idleFor(100);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        PostDetailActivity post = follow(PostDetailActivity.class);
        waitUntil("the post", () -> shownTexts(post.getWindow().getDecorView()).contains("活动期间发布美圈动态即可参与抽奖。"));
        return post;
    }

    /** A post shared to QQ from its page: the stand-in counts the share. */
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

    /** The report entry of a post's share dialog opens the report sheet; nothing is shared. */
    @Test
    public void theReportEntryReportsThePostInsteadOfSharingIt() {
        PostDetailActivity post = openActivityPost();
        int before = sharesOf(201);
        post.findViewById(R.id.tv_title_right).performClick();
        PopupWindow dialog = shareDialog();
        choose(dialog, "举报");
        assertFalse(dialog.isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(sheet.getWindow().getDecorView()).containsAll(List.of("请选择举报类型", "广告", "其他")));
        withText(sheet.getWindow().getDecorView(), "广告").performClick();
        waitUntil("the report", () -> "举报成功，小Q会尽快审核的".equals(snackbar(post)));
        assertTrue(shared().isEmpty());
        assertEquals(before, sharesOf(201));
    }

    /** A web page shared to WeChat favourites: its title, the poster the JS bridge found, reported with the address as WX. */
    @Test
    public void aWebPageShareIsReportedWithTheAddress() throws Exception {
        tapHomeBanner(startMain(), 0);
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
        MainActivity main = startMain();
        main.getActivityMainBinding().tlNavigator.getTabAt(4).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = follow(SettingActivity.class);
        settings.findViewById(R.id.tv_setting_about).performClick();
        AboutKmzActivity about = follow(AboutKmzActivity.class);
        about.findViewById(R.id.tv_recommend_to_friend).performClick();
        choose(shareDialog(), "新浪微博");
        assertEquals("微博分享成功", ShadowToast.getTextOfLatestToast());
        String text = shared().get(0);
        assertTrue(text, text.contains(" text=潮流明星御用美妆班底强势进驻，邓紫棋、王珞丹、古天乐、林俊杰... image="));
        waitUntil("the share report", () -> backend.webShares().size() == 1);
        assertEquals("WB", backend.webShares().get(0).get("platform"));
    }
}
