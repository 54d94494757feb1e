package com.velnovo.beauty.ui.view.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 微博用户信息接口: reads a Weibo user's profile through the SDK's open API with the signed-in
 * user's access token. The answer (JSON with idstr, screen_name, profile_image_url) arrives at the
 * listener.
 */
public class UsersAPI {

    private final com.sina.weibo.sdk.openapi.UsersAPI mUsersAPI;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        mUsersAPI = new com.sina.weibo.sdk.openapi.UsersAPI(context, appKey, accessToken);
    }

    /**
     * 根据用户ID获取用户信息
     */
    public void show(long uid, RequestListener listener) {
        mUsersAPI.show(uid, listener);
    }
}
