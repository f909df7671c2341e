package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.helper.KeyboardUtils;

/**
 * 全屏视频广告的状态
 */
public final class FullScreenAd {
    public TTFullScreenVideoAd fullScreenVideoAd;
    public InterstitialListener listener;

    public Activity activity;
    public TTAdNative adNative;

    public boolean loaded = false;

    /**
     * Logs through KeyboardUtils with activity, which is still null until a caller sets it.
     */
    public final void log(String msg) {
        KeyboardUtils.log(activity, msg);
    }

    public interface InterstitialListener {
    }
}
