/*
 * Requests a template banner once the base-class checks pass. It resolves the ad code from
 * configuration, creates the SDK loader once, and hands the result to BannerLoadListener, which
 * installs the render, dislike and download listeners. The public fields are the state those
 * listeners read and write.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.melnelia.bankenglish.data.CommonConfigManager;

public class ExpressBannerAd extends BaseBannerAd {
    public TTAdNative adLoader = null;
    public TTNativeExpressAd expressAd = null;
    public long loadTime = 0;
    public boolean downloading = false;
    public AdSlot adSlot = null;

    @Override
    public final boolean showBanner(Activity activity, FrameLayout container, String strKey, int intHeight) {
        if (!super.showBanner(activity, container, strKey, intHeight))
            return false;
        adCode = CommonConfigManager.InstanceHolder.INSTANCE.getConfigValue(strKey);
        CommonConfigManager.showDebugMessage(this.activity, String.format("showExpBanner[%s-%d-%d]", strKey, 600, intHeight));

        if (adLoader == null)
            adLoader = TTAdSdk.getAdManager().createAdNative(this.activity);

        reportEvent("ad_banner_req");

        this.container.removeAllViews();
        // The slot is built only on the first call and then reused, so later calls keep the first
        // code id and height even if strKey or intHeight differ.
        if (adSlot == null)
            adSlot = new AdSlot.Builder()
                    .setCodeId(adCode)
                    .setSupportDeepLink(CommonConfigManager.InstanceHolder.INSTANCE.isMode1060())
                    .setAdCount(1) //请求广告数量为1条
                    .setExpressViewAcceptedSize(600, intHeight) //期望模版广告view的size
                    .build();
        adLoader.loadBannerExpressAd(adSlot, new BannerLoadListener(this));

        return true;
    }
}
