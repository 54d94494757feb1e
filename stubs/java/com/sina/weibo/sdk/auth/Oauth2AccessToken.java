// Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.Oauth2AccessToken (library not served): a sign-in's
// user id and token, read from the Bundle WeiboAuthListener.onComplete gets.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

    private String mUid;
    private String mToken;
    /** When the token stops being valid, in System.currentTimeMillis() terms; 0 if unknown. */
    private long mExpiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        if (bundle != null) {
            token.mUid = bundle.getString("uid");
            token.mToken = bundle.getString("access_token");
            try {
                long seconds = Long.parseLong(bundle.getString("expires_in", "0"));
                token.mExpiresTime = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0;
            } catch (NumberFormatException e) {
                token.mExpiresTime = 0;
            }
        }
        return token;
    }

    /** true if there is a token and it has not expired. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(mToken) && mExpiresTime > System.currentTimeMillis();
    }

    public String getUid() {
        return mUid;
    }
}
