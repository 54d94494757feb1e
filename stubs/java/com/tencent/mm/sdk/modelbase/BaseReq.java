// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (library not served): a request the app
// sends through IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** The caller's id for this request. */
    public String transaction;
}
