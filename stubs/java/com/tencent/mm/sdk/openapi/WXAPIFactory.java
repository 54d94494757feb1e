// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (library not served).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Ignores appId and checkSignature, which the real factory uses.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context);
    }
}
