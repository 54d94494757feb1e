/*
 * Opens the page for a tapped banner. A web banner opens BaseWebActivity with its web_url, and any
 * other type is only logged.
 */
package com.velnovo.beauty.config;

import android.os.Bundle;

import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.web.BaseWebActivity;

/**
 * 按 banner 的类型打开对应页面
 */
public class BannerNavigator {

    private BannerNavigator() {
    }

    public static void navigateTo(Banner banner) {
        // Calling equals on the constant's desc means a banner whose type is null takes the log
        // branch instead of throwing.
        if (BannerType.getDesc(BannerType.WEB).equals(banner.getType())) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", banner.getWeb_url());
            ActivitySwitchUtil.switchActivity(BaseWebActivity.class, bundle);
        } else {
            L.e("未知的 banner 类型: " + banner.getType());
        }
    }
}
