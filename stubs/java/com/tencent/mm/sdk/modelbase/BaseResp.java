// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp (library not served): the answer to a
// request, handed to the app's IWXAPIEventHandler.onResp by IWXAPI.handleIntent.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
    }
}
