package ads;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.melnelia.bankenglish.ad.SplashAd;

/**
 * Callbacks of a displayed splash ad. Closing it (skip or countdown end) goes to the main screen.
 */
public final class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
    /**
     * The splash screen that receives the log lines and the goMain call.
     */
    public final SplashAd owner;

    public SplashInteractionListener(SplashAd owner) {
        this.owner = owner;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        owner.log("onSplashAdShow");
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        // The landing page covers the splash; SplashActivity goes to the main screen when it
        // comes back (onStop/onResume).
        owner.log("onSplashAdClick");
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        owner.log("onSplashAdClose");
        // Close is the one callback here that leaves the splash; show and click only log.
        owner.goMain();
    }
}
