// Part of the WeChat SDK stand-in (library not served): the IWXAPI that WXAPIFactory makes. There is no
// WeChat app; this object plays it (see IWXAPI.sendReq).
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

final class StandInWXAPI implements IWXAPI {

    /** The authorization code every sign-in gets. */
    static final String AUTH_CODE = "wx-code-stand-in";
    /** The app's callback activity, after its package name. */
    private static final String CALLBACK_ACTIVITY = ".wxapi.WXActivity";

    private static final String EXTRA_KIND = "wxapi.stand_in.kind";
    private static final String EXTRA_ERR_CODE = "wxapi.stand_in.err_code";
    private static final String EXTRA_CODE = "wxapi.stand_in.code";
    private static final String EXTRA_STATE = "wxapi.stand_in.state";
    private static final int KIND_AUTH = 1;
    private static final int KIND_PAY = 2;

    private final Context mContext;
    private String mAppId;

    StandInWXAPI(Context context) {
        mContext = context;
    }

    @Override
    public boolean registerApp(String appId) {
        // Only keeps the id for a log message; the real SDK registers it with WeChat.
        mAppId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        // Always true, unlike the real SDK, which checks whether WeChat is installed.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req instanceof SendAuth.Req) {
            Intent answer = new Intent();
            answer.putExtra(EXTRA_KIND, KIND_AUTH);
            answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            answer.putExtra(EXTRA_CODE, AUTH_CODE);
            answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            return deliver(answer);
        }
        if (req instanceof PayReq) {
            Intent answer = new Intent();
            answer.putExtra(EXTRA_KIND, KIND_PAY);
            answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            return deliver(answer);
        }
        return req instanceof SendMessageToWX.Req;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        int kind = intent == null ? 0 : intent.getIntExtra(EXTRA_KIND, 0);
        BaseResp resp;
        if (kind == KIND_AUTH) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = intent.getStringExtra(EXTRA_CODE);
            auth.state = intent.getStringExtra(EXTRA_STATE);
            resp = auth;
        } else if (kind == KIND_PAY) {
            resp = new PayResp();
        } else {
            return false;
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        handler.onResp(resp);
        return true;
    }

    /** Starts the app's callback activity with the answer, as WeChat would on returning to the app. */
    private boolean deliver(Intent answer) {
        String packageName = mContext.getPackageName();
        answer.setClassName(packageName, packageName + CALLBACK_ACTIVITY);
        if (!(mContext instanceof Activity)) {
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(answer);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("IWXAPI", "callback activity missing for app " + mAppId, e);
            return false;
        }
    }
}
