// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), which is not served.
// It never pays: payV2 answers resultStatus "4000" (payment failed); only a test may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class PayTask {
    /**
     * For tests only: when non-null, payV2 answers this resultStatus instead of "4000". App code
     * never sets it, so no start, setting or date can make a payment succeed.
     */
    public static String testResultStatus = null;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Like the SDK, returns the keys resultStatus, result and memo; here the order is never paid.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Returns at once, unlike the SDK's payV2, which blocks until the payment ends.
        Map<String, String> result = new HashMap<>();
        String status = testResultStatus;
        if (status == null) {
            status = "4000";
        }
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "4000".equals(status) ? "Alipay SDK not available" : "");
        return result;
    }
}
