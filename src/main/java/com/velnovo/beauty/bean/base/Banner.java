/*
 * One banner: a type, a web URL and a cover image. type and web_url have setters, while cover has
 * only a getter.
 */
package com.velnovo.beauty.bean.base;

/**
 * 广告位, 点击由 config.BannerNavigator 按 type 打开
 */
public class Banner {

    /**
     * 类型, 取值见 config.BannerType
     */
    private String type;
    private String web_url;
    /**
     * Stays null if absent, so getCover().getImage_url() needs a null check first.
     */
    private Cover cover;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public Cover getCover() {
        return cover;
    }
}
