package com.melnelia.bankenglish.ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melnelia.bankenglish.data.CommonConfigManager;

import ads.SplashAdCallback;
import ads.SplashController;
import ads.SplashInteractionListener;

/**
 * Pangle splash ad on the launch screen. Load failure, render failure and closing the ad all lead
 * to the main screen (goMain).
 */
public class SplashAd extends SplashController {
    public CSJSplashAd splashAd;
    /**
     * When true the ad gets only the upper half of the screen (AltSplashAd).
     */
    public boolean halfHeight = false;

    /**
     * Returns true when a splash request is under way; the callbacks then decide when to leave.
     * false means the caller goes on to the main screen itself.
     */
    public boolean showSplash(Activity activity, FrameLayout container) {
        // false leaves it to the caller to go to the main screen.
        if (!canShowSplash(activity, container)) {
            return false;
        }

        CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
        // The slot id comes from one of the ad slot keys 1301..130N.
        String adCode = config.getConfigValue(CommonConfigManager.pickRandomCode());
        if (adCode.isEmpty()) {
            CommonConfigManager.showDebugMessage(this.activity, "showSplash,adCode=null->return");
            return false;
        }

        // The accepted size is the screen in dp, or its upper half in half-height mode.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels over density, e.g. 1080 px at density 3 is 360 dp; 2340 px tall gives 780 dp, or
        // 390 in half-height mode.
        float widthDp = metrics.widthPixels / metrics.density;
        float heightDp = metrics.heightPixels / metrics.density;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCode)
                .setExpressViewAcceptedSize(widthDp, halfHeight ? heightDp / 2 : heightDp)
                .build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // getTimeout is in milliseconds, as loadSplashAd expects.
        adNative.loadSplashAd(adSlot, new SplashAdCallback(this, new SplashInteractionListener(this)), config.getTimeout());
        // true even though the load may still fail; the callbacks then go on to the main screen.
        return true;
    }
}
