/*
 * Holds the nickname and avatar URL from the WeChat user-info response; neither has a setter.
 */
package com.velnovo.beauty.bean;

/**
 * 微信 userinfo 的返回
 */
public class WeiXinUserBean {

    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
