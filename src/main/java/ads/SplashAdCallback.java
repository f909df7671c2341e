package ads;

import android.view.ViewGroup;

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
        manager.log(String.format("onSplashLoadFail:[%s]", error.getMsg()));
        manager.goMain();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        // A null ad is ignored: nothing is logged or stored and there is no navigation.
        if (ad == null) {
            return;
        }
        manager.log("onSplashRenderSuccess");
        manager.splashAd = ad;
        // Show, click and close of the displayed ad go to the listener; its close leaves for the
        // main screen.
        ad.setSplashAdListener(listener);
        if (manager.halfHeight) {
            // Half-height mode: the container is cut to the upper half of the screen before the
            // ad goes into it.
            ViewGroup.LayoutParams params = manager.container.getLayoutParams();
            params.height = manager.activity.getResources().getDisplayMetrics().heightPixels / 2;
            manager.container.setLayoutParams(params);
        }
        ad.showSplashView(manager.container);
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        manager.log(String.format("onSplashRenderFail:[%s]", error.getMsg()));
        manager.goMain();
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
