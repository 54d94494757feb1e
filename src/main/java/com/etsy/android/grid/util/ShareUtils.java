/*
 * Shares one ShareAKey item through the ShareSDK one-key share UI. Both methods copy its image
 * URL, link, title and description into a share object and show it. showShare also initializes the
 * SDK and fixes the platform name; showShareTo does neither, so it relies on the SDK already being
 * set up.
 */
package com.etsy.android.grid.util;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShare1;

import com.velnovo.beauty.bean.ShareAKey;

/**
 * ClassName:ShareUtils
 * Description:分享方法
 */
public class ShareUtils {
	/**
	 * 点击分享ui，分享到微信朋友圈
	 * @param context
	 * @param shareAKey
	 */
	public static void showShare(Context context,ShareAKey shareAKey) {
		String imageUrl=shareAKey.getImgUrl();
		String targetUrl=shareAKey.getLink();
		String title=shareAKey.getTitle();
		String summary=shareAKey.getDesc();

		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// Names WeChat Moments as the target platform; showShareTo leaves the platform unset.
		oks.setPlatform("WechatMoments");

		oks.setSilent(true);
		oks.setTitle(title);
		// The same link is used as the title URL and as the shared URL.
		oks.setTitleUrl(targetUrl);

		oks.setText(summary);

		oks.setImageUrl(imageUrl);

		oks.setUrl(targetUrl);

		oks.show(context);
	}
	
	public static void showShareTo(Context context,ShareAKey shareAKey) {
		String imageUrl=shareAKey.getImgUrl();
		String targetUrl=shareAKey.getLink();
		String title=shareAKey.getTitle();
		String summary=shareAKey.getDesc();
		OnekeyShare1 oks = new OnekeyShare1();
		oks.setSilent(true);
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		oks.setTitle(title);
		oks.setTitleUrl(targetUrl);
		oks.setText(summary);
		
		oks.setImageUrl(imageUrl);
		oks.setUrl(targetUrl);
		
		oks.show(context);
	}
}
