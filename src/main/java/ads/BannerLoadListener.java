/*
 * Receives the result of the banner request started by ExpressBannerAd.showBanner and stores the
 * first ad in the owner. It attaches the interaction and dislike listeners, plus the download
 * listener for interaction type 4, then starts rendering. The view reaches the screen only later,
 * in BannerInteractionListener.onRenderSuccess.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.melnelia.bankenglish.data.CommonConfigManager;

import java.util.List;

public final class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final ExpressBannerAd owner;

    public BannerLoadListener(ExpressBannerAd ad) {
        owner = ad;
    }

    @Override
    public void onError(int code, String message) {
        CommonConfigManager.showDebugMessage(owner.activity, "load error : " + code + ", " + message);
        owner.container.removeAllViews();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list returns silently, leaving the container empty as showBanner left
        // it.
        if (ads == null || ads.size() == 0)
            return;

        owner.reportEvent("ad_banner_load");
        owner.expressAd = ads.get(0);
        owner.expressAd.setSlideIntervalTime(30 * 1000);
        owner.expressAd.setExpressInteractionListener(new BannerInteractionListener(owner));
        owner.expressAd.setDislikeCallback(owner.activity, new BannerDislikeListener(owner));
        if (owner.expressAd.getInteractionType() == 4)
            owner.expressAd.setDownloadListener(new BannerDownloadListener(owner));

        // loadTime is set just before render(), so the render callbacks measure time from this
        // point.
        owner.loadTime = System.currentTimeMillis();
        CommonConfigManager.showDebugMessage(owner.activity, "load success!");
        if (owner.expressAd != null)
            owner.expressAd.render();
        else
            CommonConfigManager.showDebugMessage(owner.activity, "请先加载广告..");
    }
}
