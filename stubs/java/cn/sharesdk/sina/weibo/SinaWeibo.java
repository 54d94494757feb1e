// Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo (library not served): the Sina Weibo share target.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
