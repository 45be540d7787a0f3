// Stand-in for the Alipay SDK (not served): there is no Alipay client or service here, so payV2
// always answers unpaid, resultStatus 6001 (user cancelled), never a success.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * orderInfo and showLoading are ignored, while Alipay's PayTask submits the order and blocks
     * until payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay unavailable on this device; payment not made");
        return result;
    }
}
