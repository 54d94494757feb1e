// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (not served): a one-call share; see
// OnekeyShareBase.
package cn.sharesdk.onekeyshare;

public class OnekeyShare extends OnekeyShareBase {

    /** Shares on this platform (a Platform NAME, e.g. "WechatMoments") without showing the list. */
    public void setPlatform(String platform) {
        mPlatform = platform;
    }
}
