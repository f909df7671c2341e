/*
 * Handles ad SDK init results: success queries TTAdSdk.isInitSuccess and ignores the answer, and
 * failure does nothing.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class SdkInitCallback implements TTAdSdk.InitCallback {
    @Override
    public void success() {
        TTAdSdk.isInitSuccess();
    }

    @Override
    public void fail(int code, String msg) {
    }
}
