// Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.WeiboAuthListener (library not served): the answer to
// SsoHandler.authorize.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

    /** values holds "uid", "access_token" and "expires_in" (seconds); read it with Oauth2AccessToken.parseAccessToken. */
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
