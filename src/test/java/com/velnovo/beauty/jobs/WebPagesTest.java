package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.pay.PayActivity;
import com.velnovo.beauty.ui.user.IntegralShopActivity;
import com.velnovo.beauty.web.BaseWebActivity;

import org.junit.Test;

import java.util.Map;

/** In-app web pages: the address asked of the WebView, the cart's delete toggle, the link schemes, back. */
public class WebPagesTest extends AppTest {

    /** The page as the stand-in serves it for the address the app asked the WebView to load (its host stands for the stand-in). */
    static String served(String address) {
        return fetch("GET", address.replaceFirst("^https?://[^/]+/", ""), null, null);
    }

    /** The first link of the page with that scheme. */
    static String link(String html, String scheme) {
        int at = html.indexOf("href=\"" + scheme + "://");
        return html.substring(at + 6, html.indexOf('"', at + 6));
    }

    /** What the WebView does with the page: tells its clients that the page started, got its title and finished. */
    static void pageLoaded(WebView web, String html) {
        String address = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageStarted(web, address, null);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web,
                html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>")));
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, address);
        idle();
    }

    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static BaseWebActivity openCart() {
        openMe().findViewById(R.id.ll_shopping_cart).performClick();
        return follow(BaseWebActivity.class);
    }

    /** Me → cart: the cart page with the token, the delete toggle calling the page's script, its pay link opening PayActivity. */
    @Test
    public void theCartTogglesDeleteModeAndItsPayLinkOpensPayment() {
        BaseWebActivity cart = openCart();
        WebView web = cart.findViewById(R.id.webView);
        String address = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://shop.example/v1/users/10001/cart.html?token=seed-token-10001", address);
        assertEquals(Map.of("Authorization", "Bearer seed-token-10001"), shadowOf(web).getLastAdditionalHttpHeaders());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        String page = served(address);
        assertTrue(page.contains("大地色四色眼影") && page.contains("温和卸妆油 150ml"));

        // the page loads: the delete button shows; when done the app asks the page for its body
        pageLoaded(web, page);
        assertTrue(shownTexts(cart.getWindow().getDecorView()).contains("购物车"));
        ImageView right = cart.findViewById(R.id.iv_web_right);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(R.drawable.iv_delete_red, icon(right));
        assertEquals("javascript:window.handler.showSource(document.body.innerHTML)", shadowOf(web).getLastLoadedUrl());

        right.performClick();
        assertEquals("javascript:deleteModeFun()", shadowOf(web).getLastLoadedUrl());
        assertEquals(R.drawable.iv_submit_new_post, icon(right));
        right.performClick();
        assertEquals("javascript:normalModeFun()", shadowOf(web).getLastLoadedUrl());
        assertEquals(R.drawable.iv_delete_red, icon(right));
        assertNull("no share dialog on the cart", shadowOf(cart.getApplication()).getLatestPopupWindow());

        // the unpaid order's pay link, as the WebView hands it to its client
        String pay = link(page, "pay");
        assertEquals("pay://pay?trade_no=M202405200001", pay);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pay));
        PayActivity payment = follow(PayActivity.class);
        assertEquals("M202405200001", payment.getIntent().getStringExtra("trade_no"));
        waitUntil("the order", () -> shownTexts(payment.getWindow().getDecorView()).contains("287.00"));
        assertTrue(shownTexts(payment.getWindow().getDecorView()).contains("北京市 北京市 朝阳区 建国路88号"));
        System.out.println("cart -> " + describe(payment));
    }

    /** Deleting in delete mode: the page the stand-in answers loads in normal mode, and the toggle starts over. */
    @Test
    public void afterADeletionTheCartIsBackInNormalMode() {
        BaseWebActivity cart = openCart();
        WebView web = cart.findViewById(R.id.webView);
        pageLoaded(web, served(shadowOf(web).getLastLoadedUrl()));
        ImageView right = cart.findViewById(R.id.iv_web_right);
        right.performClick();
        assertEquals("javascript:deleteModeFun()", shadowOf(web).getLastLoadedUrl());

        // the page's delete form for the eye shadow, as the WebView submits it
        String answer = fetch("POST", "v1/users/10001/cart/delete", null, "token=seed-token-10001&goods_id=3");
        assertTrue(answer.contains("已删除") && !answer.contains("大地色四色眼影"));
        String action = backend.baseUrl() + "v1/users/10001/cart/delete";
        shadowOf(web).getWebViewClient().onPageStarted(web, action, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, action);
        idle();

        assertEquals(R.drawable.iv_delete_red, icon(right));
        right.performClick();
        assertEquals("javascript:deleteModeFun()", shadowOf(web).getLastLoadedUrl());
    }

    /** order2: opens PayActivity too; the other schemes are kept from the WebView and open nothing; web and phone links load in it. */
    @Test
    public void theOtherSchemesAreConsumedAndOpenNothing() {
        BaseWebActivity cart = openCart();
        WebView web = cart.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String page = served(shadowOf(web).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web, link(page, "order2")));
        Intent order = nextStarted();
        assertEquals(PayActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("M202405200001", order.getStringExtra("trade_no"));

        for (String other : new String[]{"address://edit", "call://10086", "copy://text?content=abc", "share://page",
                "book://trial?id=601", "order://show?trade_no=M202405200001"}) {
            assertTrue(other, client.shouldOverrideUrlLoading(web, other));
        }
        assertFalse(client.shouldOverrideUrlLoading(web, "http://shop.example/v1/goods/3.html"));
        // a phone link is left to the WebView, which starts loading it
        assertFalse(client.shouldOverrideUrlLoading(web, "tel:10086"));
        client.onPageStarted(web, "tel:10086", null);
        idleFor(100);
        assertNull(nextStarted());

        // login: opens nothing either, but the page reloads when the screen comes back
        assertTrue(client.shouldOverrideUrlLoading(web, "login://login?refresh=yes"));
        pauseAndResume(cart);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertNull(nextStarted());
    }

    /** Back goes back in the page's history first, showing the earlier title, then closes the screen. */
    @Test
    public void backGoesBackInThePageFirst() {
        HomeFeedTest.tapHomeBanner(startLoggedIn(), 0);
        BaseWebActivity topic = follow(BaseWebActivity.class);
        WebView web = topic.findViewById(R.id.webView);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "夏日妆容专题");
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "积分规则");
        idle();
        assertTrue(shownTexts(topic.getWindow().getDecorView()).contains("积分规则"));

        View back = ((View) web.getParent().getParent()).findViewById(R.id.tv_title_left);
        shadowOf(web).setCanGoBack(true);
        back.performClick();
        idle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(shownTexts(topic.getWindow().getDecorView()).contains("夏日妆容专题"));
        assertFalse(topic.isFinishing());

        shadowOf(web).setCanGoBack(false);
        back.performClick();
        assertTrue(topic.isFinishing());
    }

    /** The points mall's page fragment: loaded with the token; its plain links load in the page and do not reload it later. */
    @Test
    public void thePointsMallFragmentLeavesPlainLinksToThePage() {
        openMe().findViewById(R.id.ll_integral).performClick();
        IntegralShopActivity shop = follow(IntegralShopActivity.class);
        WebView web = find(shop.getWindow().getDecorView(), WebView.class);
        String address = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://pro.m.makeup-app.example/v1/points-mall.html?token=seed-token-10001", address);
        assertEquals(Map.of("Authorization", "Bearer seed-token-10001"), shadowOf(web).getLastAdditionalHttpHeaders());
        String page = served(address);
        assertTrue(page.contains("我的积分：<b id=\"points\">77</b>"));

        pageLoaded(web, page);
        assertEquals("javascript:window.handler.showSource(document.body.innerHTML)", shadowOf(web).getLastLoadedUrl());
        String rules = link(page, "http");
        assertTrue(rules, rules.contains("v1/help/points-rules.html?token=seed-token-10001"));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, rules));
        pauseAndResume(shop);
        assertEquals(0, shadowOf(web).getReloadInvocations());
        assertNull(nextStarted());
    }
}
