package com.velnovo.beauty.config;

/**
 * Banner 的类型, desc 为接口里 banner.type 的取值
 */
public enum BannerType {
    /**
     * 网页: 用 web_url 打开 BaseWebActivity
     */
    WEB("web");

    private final String desc;

    BannerType(String desc) {
        this.desc = desc;
    }

    public static String getDesc(BannerType type) {
        return type.desc;
    }
}
