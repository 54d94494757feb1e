// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (library not served); made by WXAPIFactory.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /**
     * A sign-in request is answered with a SendAuth.Resp holding code "wx-code-stand-in"; a pay request with
     * a PayResp that is not ERR_OK (not paid). The answer reaches the app as the real SDK's does: its callback
     * activity (app package + ".wxapi.WXActivity") is started, and that activity's handleIntent call hands
     * the answer to its handler. A share request is accepted and answers nothing.
     */
    boolean sendReq(BaseReq req);

    /** @return false if the intent carries no answer from sendReq. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
