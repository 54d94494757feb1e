/*
 * Builds ShareSDK one-key share dialogs from a title, link, description and image URL, taken
 * either from a ShareAKey or passed in as plain strings. The link fills both the title hyperlink
 * and the shared URL. The methods differ in the share class they use, whether they initialise
 * ShareSDK, whether a platform is fixed and the silent flag.
 */
package com.velnovo.beauty.util;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShare1;

import com.velnovo.beauty.bean.ShareAKey;

public class ShareUtils {

    /**
     * Initialises ShareSDK with the given context, then fixes the platform to "WechatMoments"
     * before show, so this dialog targets only that platform.
     */
    public static void showShare(Context context, ShareAKey akey) {
        String imgUrl = akey.getImgUrl();
        String targetUrl = akey.getLink();
        String temp = akey.getTitle();
        String summary = akey.getDesc();
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setPlatform("WechatMoments");
        oks.setSilent(true);
        oks.setTitle(temp);
        oks.setTitleUrl(targetUrl); // 标题的超链接
        oks.setText(summary);

        oks.setImageUrl(imgUrl);
        oks.setUrl(targetUrl);
        oks.show(context);
    }

    /**
     * Reads the same four ShareAKey fields as showShare but goes through OnekeyShare1, sets no
     * platform and does not call initSDK itself.
     */
    public static void showShareTo(Context context, ShareAKey akey) {
        String imgUrl = akey.getImgUrl();
        String targetUrl = akey.getLink();
        String temp = akey.getTitle();
        String summary = akey.getDesc();
        OnekeyShare1 oks = new OnekeyShare1();
        oks.setSilent(true);
        oks.disableSSOWhenAuthorize();
        oks.setTitle(temp);
        oks.setTitleUrl(targetUrl); // 标题的超链接
        oks.setText(summary);

        oks.setImageUrl(imgUrl);
        oks.setUrl(targetUrl);
        oks.show(context);
    }

    /**
     * Takes raw strings instead of a ShareAKey and uses the context from UIUtils both to
     * initialise and to show. Silent is false here, and targetUrl also serves as the site URL.
     */
    public static void shareInfo(String info, String title, String imgUrl,
                                 String targetUrl) {
        ShareSDK.initSDK(UIUtils.getContext());
        OnekeyShare1 oks = new OnekeyShare1();
        oks.setSilent(false);
        oks.disableSSOWhenAuthorize();
        oks.setTitleUrl(targetUrl);
        oks.setText(info);
        oks.setTitle(title);
        oks.setImageUrl(imgUrl);
        oks.setUrl(targetUrl);
        oks.setSite("示例站点");
        oks.setSiteUrl(targetUrl);
        oks.show(UIUtils.getContext());
    }
}
