package app.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of the Alipay SDK (keys resultStatus, result, memo): resultStatus "9000" means paid;
 * resultCode is the result_code carried inside the result text.
 */
public final class PayResult {
    public String resultStatus;
    public String resultCode;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String value : result.split("&")) {
            if (value.startsWith("result_code=")) {
                // Quotes are stripped, so result_code="A1" gives A1; a later result_code pair
                // overwrites an earlier one.
                resultCode = value.substring("result_code=".length()).replace("\"", "");
            }
        }
    }
}
