// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.SendAuth (library not served): the sign-in
// request and its answer, which carries the authorization code.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        /** Comes back unchanged in Resp.state. */
        public String state;
    }

    public static class Resp extends BaseResp {
        /** The authorization code to trade for an access token. */
        public String code;
        public String state;
    }
}
