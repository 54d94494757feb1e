// Part of the ShareSDK one-key-share stand-in (OnekeyShare and OnekeyShare1; not served): what both share.
// show() shares on the chosen platform, or first lets the user pick one from a list, and toasts the outcome.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

abstract class OnekeyShareBase {

    private static final String[] PLATFORMS = {SinaWeibo.NAME, QZone.NAME, Wechat.NAME, WechatMoments.NAME,
            WechatFavorite.NAME, QQ.NAME};
    private static final String[] LABELS = {"新浪微博", "QQ空间", "微信好友", "微信朋友圈", "微信收藏", "QQ"};

    protected final Platform.ShareParams mParams = new Platform.ShareParams();
    /** Set: show() shares there without asking. */
    protected String mPlatform;
    private boolean mSilent;

    /** The stand-in signs in to no platform, so there is no single sign-on to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    /** true: share without an edit page (the stand-in never shows one). */
    public void setSilent(boolean silent) {
        mSilent = silent;
    }

    public void setTitle(String title) {
        mParams.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        mParams.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        mParams.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        mParams.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        mParams.setUrl(url);
    }

    public void show(final Context context) {
        if (mPlatform != null) {
            shareTo(context, mPlatform);
        } else if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context)
                    .setTitle("分享到")
                    .setItems(LABELS, (dialog, which) -> shareTo(context, PLATFORMS[which]))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareTo(final Context context, String name) {
        Platform platform = ShareSDK.getPlatform(name);
        if (platform == null) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
            }
        });
        platform.share(mParams);
    }
}
