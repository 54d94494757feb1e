// Stand-in for cn.sharesdk.onekeyshare.OnekeyShare1 (the app's second copy of the one-key share, absent, not
// served): a one-call share that lets the user pick the platform; see OnekeyShareBase.
package cn.sharesdk.onekeyshare;

public class OnekeyShare1 extends OnekeyShareBase {

    private int mNotificationIcon;
    private String mNotificationTitle;
    private String mSiteUrl;

    /** The icon and title of the notification shown while sharing (the stand-in shares at once and shows none). */
    public void setNotification(int icon, String title) {
        mNotificationIcon = icon;
        mNotificationTitle = title;
    }

    public void setSite(String site) {
        mParams.setSite(site);
    }

    /** The site's address (kept; the stand-in's platforms do not use it). */
    public void setSiteUrl(String siteUrl) {
        mSiteUrl = siteUrl;
    }
}
