// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.WXMediaMessage (library not served): the content
// of a share.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    public String title;
    private final WXWebpageObject mediaObject;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
