/*
 * Receives the native ad request started by NativeAd.showNativeAd and keeps the first ad. It
 * attaches the interaction and dislike listeners, plus the download listener for interaction type
 * 4, then calls render(). The view appears only when NativeInteractionListener.onRenderSuccess
 * adds it.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.melnelia.bankenglish.data.CommonConfigManager;

import java.util.List;

public final class NativeLoadListener implements TTAdNative.NativeExpressAdListener {
    public final NativeAd owner;

    public NativeLoadListener(NativeAd ad) {
        owner = ad;
    }

    @Override
    public void onError(int code, String message) {
        CommonConfigManager.showDebugMessage(owner.activity, "load error : " + code + ", " + message);
        // On error the container, already emptied by showNativeAd, is cleared again and stays
        // empty until a later request renders.
        owner.container.removeAllViews();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0)
            return;

        owner.nativeAd = ads.get(0);
        owner.nativeAd.setExpressInteractionListener(new NativeInteractionListener(owner));
        owner.nativeAd.setDislikeCallback(owner.activity, new NativeDislikeListener(owner));
        if (owner.nativeAd.getInteractionType() == 4)
            owner.nativeAd.setDownloadListener(new NativeDownloadListener(owner));
        owner.loadTime = System.currentTimeMillis();
        owner.nativeAd.render();
    }
}
