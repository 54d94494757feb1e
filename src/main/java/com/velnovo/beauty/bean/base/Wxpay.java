/*
 * Carries the WeChat Pay parameters from the server as read-only strings, including the timestamp.
 */
package com.velnovo.beauty.bean.base;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数
 */
public class Wxpay {

    private String appid;
    private String noncestr;
    /**
     * Java cannot use package as a field name, so Gson maps the JSON key "package" onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
