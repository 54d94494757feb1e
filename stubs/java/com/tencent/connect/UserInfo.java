// Stand-in for the QQ SDK's com.tencent.connect.UserInfo (library not served): the signed-in user's profile.
// getUserInfo answers (on the main thread) {ret: 0, nickname, figureurl_qq_2} for a token that has signed in,
// and an error otherwise.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private static final String NICKNAME = "QQ用户";
    /** A reserved domain: nothing is fetched from it. */
    private static final String AVATAR_URL = "https://avatar.invalid/qq-stand-in.png";

    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (mToken == null || mToken.getOpenId() == null || mToken.getAccessToken() == null) {
            main.post(() -> listener.onError(new UiError(100030, "not signed in", null)));
            return;
        }
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("nickname", NICKNAME);
            response.put("figureurl_qq_2", AVATAR_URL);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(response));
    }
}
