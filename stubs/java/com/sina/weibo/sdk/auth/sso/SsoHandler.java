// Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.sso.SsoHandler (library not served). There is no Weibo
// app: authorize answers at once (on the main thread) with a signed-in Bundle for the stand-in user.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    /**
     * The stand-in user's numeric Weibo id. (The apps parse the uid as a long; the identity they then send to
     * their server is the "idstr" that openapi.UsersAPI.show answers, "wb-uid-stand-in".)
     */
    private static final String STAND_IN_UID = "1000000001";
    private static final String ACCESS_TOKEN = "wb-token-stand-in";
    /** Seconds the token lasts. */
    private static final String EXPIRES_IN = "2592000";

    private final AuthInfo mAuthInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        mAuthInfo = authInfo;
    }

    public void authorize(final WeiboAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Bundle values = new Bundle();
        values.putString("uid", STAND_IN_UID);
        values.putString("access_token", ACCESS_TOKEN);
        values.putString("expires_in", EXPIRES_IN);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(values));
    }

    /** authorize answers directly, never through an activity result, so there is nothing to hand on. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
