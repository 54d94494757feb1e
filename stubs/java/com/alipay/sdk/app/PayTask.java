// Stand-in for the Alipay SDK's payment call, com.alipay.sdk.app.PayTask (library not served; used by the
// app's ui/pay/AlipayUtils). There is no Alipay: every order comes back not paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string. Blocks, so call it off the main thread. Answers a map with
     * "resultStatus" ("9000" paid, "6001" cancelled, anything else failed), "memo" and "result";
     * the stand-in always answers "4000" (failed, not paid).
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "not paid");
        result.put("result", "");
        return result;
    }
}
