package ads;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.melnelia.bankenglish.ad.SplashAd;

public final class SplashAdCallback implements TTAdNative.CSJSplashAdListener {
    @Override
    public void onSplashLoadSuccess() {

    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        // Load and render failures both leave the splash for the main screen, so startup continues
        // without an ad.
        SplashAd.logWithContext(manager, String.format("onSplashLoadFail:[%s]", error.getMsg()));
        manager.navigateToMain();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        // A null ad is ignored: nothing is logged or stored and there is no navigation.
        if (ad == null) {
            return;
        }
        SplashAd.logWithContext(manager, "onSplashRenderSuccess");
        manager.splashAd = ad;
        // 两条路径最终都会抛出 NullPointerException
        if (manager.halfHeight) {
            throw null;
        } else {
            ad.showSplashView(SplashAd.container);
        }
        throw null;
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        SplashAd.logWithContext(manager, String.format("onSplashRenderFail:[%s]", error.getMsg()));
        manager.navigateToMain();
    }

    public final SplashAd manager;
    public final CSJSplashAd.SplashAdListener listener;

    public SplashAdCallback(
            SplashAd manager,
            CSJSplashAd.SplashAdListener listener
    ) {
        this.manager = manager;
        this.listener = listener;
    }
}
