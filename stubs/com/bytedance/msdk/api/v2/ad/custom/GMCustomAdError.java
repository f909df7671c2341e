// Stand-in for GroMore's custom-adapter error (com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError).
package com.bytedance.msdk.api.v2.ad.custom;

public class GMCustomAdError {
    private final int code;
    private final String message;

    public GMCustomAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
