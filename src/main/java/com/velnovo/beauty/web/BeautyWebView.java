/*
 * A WebView whose three constructors all apply the same settings. It turns off app cache and uses
 * LOAD_NO_CACHE so pages come from the network. It turns on JavaScript, which the "handler" bridge
 * and the javascript: calls in the web screens rely on. It uses a wide viewport with overview mode
 * so pages fit the screen width, and turns off all zooming.
 */
package com.velnovo.beauty.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class BeautyWebView extends WebView{
    public BeautyWebView(Context context) {
        super(context);
        init();
    }

    public BeautyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BeautyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);
    }
}
