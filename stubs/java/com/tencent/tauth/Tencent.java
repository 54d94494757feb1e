// Stand-in for the QQ SDK's com.tencent.tauth.Tencent (library not served). There is no QQ app: login answers
// at once (on the main thread) with the stand-in identity, openid "qq-openid-stand-in", which it also keeps
// in getQQToken(); shareToQQ answers success.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    static final String OPEN_ID = "qq-openid-stand-in";
    static final String ACCESS_TOKEN = "qq-token-stand-in";
    /** Seconds the token lasts. */
    static final String EXPIRES_IN = "7776000";

    private final QQToken mQQToken;

    private Tencent(String appId) {
        mQQToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** onComplete gets {ret: 0, openid, access_token, expires_in}. */
    public void login(Activity activity, String scope, final IUiListener listener) {
        mQQToken.setAccessToken(ACCESS_TOKEN, EXPIRES_IN);
        mQQToken.setOpenId(OPEN_ID);
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", OPEN_ID);
            response.put("access_token", ACCESS_TOKEN);
            response.put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(listener, response);
    }

    public String getOpenId() {
        return mQQToken.getOpenId();
    }

    public QQToken getQQToken() {
        return mQQToken;
    }

    /** The stand-in answers login directly, never through an activity result, so there is nothing to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** onComplete gets {ret: 0}. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(listener, response);
    }

    /** Posts the answer to the main thread, as the SDK calls back later rather than inside the call. */
    private static void answer(final IUiListener listener, final JSONObject response) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        }
    }
}
