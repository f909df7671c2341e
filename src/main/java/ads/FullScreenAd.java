package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.melnelia.bankenglish.data.CommonConfigManager;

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
     * Set by the download listener of a loaded ad while its app download is running.
     */
    public boolean downloading = false;

    /**
     * Interstitial entry point (BaseActivity.showInterstitialAd): requests one full-screen video
     * for a slot from the ad slot keys 1301..130N. FullScreenVideoListener shows it as soon as it
     * loads. Returns false when no request is made: no activity, emulator, ads not allowed yet, or
     * no slot id configured.
     */
    public final boolean showFullScreenAd(Activity activity) {
        if (activity == null) {
            return false;
        }
        this.activity = activity;

        if (CommonConfigManager.isEmulator()) {
            log("showFullScreenAd,IsEmulator->return");
            return false;
        }
        CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
        if (!config.isAdAllowed()) {
            log("showFullScreenAd,!IsEnableAd->return");
            return false;
        }
        String adCode = config.getConfigValue(CommonConfigManager.pickRandomCode());
        if (adCode.isEmpty()) {
            log("showFullScreenAd,adCode=null->return");
            return false;
        }

        if (adNative == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(activity);
        }
        logEvent("ad_inter_req");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCode)
                .setSupportDeepLink(config.isMode1060())
                .setAdCount(1)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoListener(this));
        return true;
    }

    /**
     * Logs through AdLog with activity, which is still null until a caller sets it.
     */
    public final void log(String msg) {
        AdLog.log(activity, msg);
    }

    /**
     * Analytics event, like BaseBannerAd.reportEvent.
     */
    public final void logEvent(String event) {
        AdLog.onEvent(activity, event);
    }

    public interface InterstitialListener {
    }
}
