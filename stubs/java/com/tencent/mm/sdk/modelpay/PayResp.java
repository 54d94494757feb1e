// Stand-in for the WeChat SDK's payment answer (library not served): the stand-in answers every PayReq with
// one of these whose errCode is not ERR_OK (not paid).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
