// Stand-in for ShareSDK's cn.sharesdk.wechat.favorite.WechatFavorite (library not served): the WeChat favourites share target.
package cn.sharesdk.wechat.favorite;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {

    public static final String NAME = "WechatFavorite";

    public WechatFavorite() {
        super(NAME);
    }
}
