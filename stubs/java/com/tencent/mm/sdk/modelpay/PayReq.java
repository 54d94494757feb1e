// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq (library not served): a payment request
// built from the server's prepay order. The stand-in never pays it (see IWXAPI.sendReq).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
