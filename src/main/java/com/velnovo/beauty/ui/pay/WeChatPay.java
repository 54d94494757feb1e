/*
 * Hands a prepared WeChat payment to the installed WeChat app. toPay builds the SDK client and
 * registers the app id, stops with a snackbar when WeChat is missing, then copies the order's
 * fields into a PayReq and sends it.
 */
package com.velnovo.beauty.ui.pay;

import com.velnovo.beauty.bean.base.Wxpay;
import com.velnovo.beauty.config.BeautyApplication;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatPay {
    private IWXAPI api;

    public void toPay(Wxpay wxpay) {
        // A new client is created and registered on every call, replacing the previous one in the
        // field.
        api = WXAPIFactory.createWXAPI(BeautyApplication.sContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        if (!api.isWXAppInstalled()) {
            SnackbarUtil.showSnackBar(PageManager.getCurrentActivity().getActivityBaseViewBinding(),
                    "您还未安装微信");
            return;
        }
        PayReq req = new PayReq();
        try {
            req.appId = wxpay.getAppid();
            req.nonceStr = wxpay.getNoncestr();
            req.packageValue = wxpay.getPackageX();
            req.partnerId = wxpay.getPartnerid();
            req.prepayId = wxpay.getPrepayid();
            req.timeStamp = wxpay.getTimestamp();
            req.sign = wxpay.getSign();
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
