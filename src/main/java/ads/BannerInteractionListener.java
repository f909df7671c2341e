/*
 * Handles the click, show and render callbacks of a banner. Click and show become analytics events
 * through the owner's reportEvent, and a render failure becomes a debug message carrying the SDK's
 * code. A successful render puts the view into the owner's container in place of anything it held.
 */
package ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.melnelia.bankenglish.data.CommonConfigManager;

public final class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressBannerAd owner;

    public BannerInteractionListener(ExpressBannerAd ad) {
        owner = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        CommonConfigManager.showDebugMessage(owner.activity, "广告被点击");
        owner.reportEvent("ad_banner_click");
    }

    @Override
    public void onAdShow(View view, int type) {
        CommonConfigManager.showDebugMessage(owner.activity, "广告展示");
        owner.reportEvent("ad_banner_show");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        long lTimeNow = System.currentTimeMillis();
        long lDelta = lTimeNow - owner.loadTime;
        CommonConfigManager.showDebugMessage(owner.activity, msg + " code:" + code);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        long lTimeNow = System.currentTimeMillis();
        long lDelta = lTimeNow - owner.loadTime;

        // Clearing before adding keeps at most one ad view in the container, even if this callback
        // fires more than once.
        owner.container.removeAllViews();
        owner.container.addView(view);
    }
}
