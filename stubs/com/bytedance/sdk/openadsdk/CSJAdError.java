// Stand-in for the Pangle/CSJ splash error (com.bytedance.sdk.openadsdk.CSJAdError).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final String msg;

    /** The code is accepted as the SDK's constructor does; callers only read the message. */
    public CSJAdError(int code, String msg) {
        // Drops the code, which the SDK's error keeps for getCode().
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
