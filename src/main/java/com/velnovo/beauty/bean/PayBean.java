/*
 * Holds payment parameters, a WeChat Pay object and an Alipay order string, read through getters
 * only.
 */
package com.velnovo.beauty.bean;

import com.velnovo.beauty.bean.base.Wxpay;

/**
 * 支付参数: 微信支付或支付宝
 */
public class PayBean {

    private Wxpay wxpay;
    /**
     * 支付宝的订单信息串
     */
    private String alipay;

    public Wxpay getWxpay() {
        return wxpay;
    }

    public String getAlipay() {
        return alipay;
    }
}
