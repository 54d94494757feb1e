// Stand-in for the Weibo SDK's com.sina.weibo.sdk.openapi.UsersAPI (library not served). show answers (on the
// main thread) the stand-in user's profile {idstr: "wb-uid-stand-in", screen_name, profile_image_url} when the
// token is valid, and a WeiboException otherwise. Nothing goes over the network.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {

    /** The identity the stand-in user signs in with. */
    private static final String STAND_IN_IDSTR = "wb-uid-stand-in";
    private static final String SCREEN_NAME = "微博用户";
    /** A reserved domain: nothing is fetched from it. */
    private static final String AVATAR_URL = "https://avatar.invalid/wb-stand-in.png";

    private final Oauth2AccessToken mAccessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    public void show(long uid, final RequestListener listener) {
        if (listener == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (mAccessToken == null || !mAccessToken.isSessionValid()) {
            main.post(() -> listener.onWeiboException(new WeiboException("access token is not valid")));
            return;
        }
        final String response;
        try {
            response = new JSONObject()
                    .put("id", uid)
                    .put("idstr", STAND_IN_IDSTR)
                    .put("screen_name", SCREEN_NAME)
                    .put("profile_image_url", AVATAR_URL)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(response));
    }
}
