/*
 * Holds the access token and openid from the WeChat OAuth2 token response; both are read-only.
 */
package com.velnovo.beauty.bean;

/**
 * 微信 oauth2/access_token 的返回
 */
public class WeiXinBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
