/*
 * Requests a template native ad. showNativeAd runs the emulator, key, ad-permission, flag "1023"
 * and interval checks, then resolves the ad code and creates the SDK loader if needed. It then
 * logs a request event and hands the result to NativeLoadListener. The public fields are the state
 * that the native load, render, dislike and download listeners share.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public final class NativeAd extends BaseNativeAd {
    public TTAdNative adLoader = null;
    public TTNativeExpressAd nativeAd = null;
    public int adHeight;
    public long loadTime = 0;
    public boolean downloading = false;
    public AdSlot adSlot = null;

    public final boolean showNativeAd(Activity activity, FrameLayout container, String strKey, int intWidth, int intHeight) {
        // The activity is stored before any check so each rejection's debug message can use it.
        this.activity = activity;

        boolean canShow = true;
        // The do/while(false) lets each failing check break out with canShow false; lastShowTime
        // and container change only when every check passes.
        do {
            if (CommonConfigManager.isEmulator()) {
                canShow = false;
                CommonConfigManager.showDebugMessage(this.activity, "showNativeAd,IsEmulator->return");
                break;
            }

            if (strKey.isEmpty()) {
                canShow = false;
                CommonConfigManager.showDebugMessage(this.activity, "showNative,strKey=null->return");
                break;
            }

            if (!CommonConfigManager.InstanceHolder.INSTANCE.isAdAllowed()) {
                canShow = false;
                CommonConfigManager.showDebugMessage(this.activity, "showNative,!IsEnableAd->return");
                break;
            }
            if (!CommonConfigManager.InstanceHolder.INSTANCE.isFlagEnabled("1023")) {
                canShow = false;
                CommonConfigManager.showDebugMessage(this.activity, "showNative,!IsEnableNative->return");
                break;
            }

            // Same throttle as the banner: with a timeout of 30000 and a last show at T, a call at
            // T + 5000 is rejected without moving lastShowTime.
            long lTime = Calendar.getInstance().getTime().getTime();
            if (lTime - lastShowTime < CommonConfigManager.InstanceHolder.INSTANCE.getTimeout()) {
                canShow = false;
                CommonConfigManager.showDebugMessage(this.activity, "showNative,within interval->return");
                break;
            }
            lastShowTime = lTime;
            this.container = container;
        } while (false);

        if (!canShow)
            return false;

        CommonConfigManager.showDebugMessage(this.activity, String.format("showNativeAd[%s-%d-%d]", strKey, 600, 0));
        // adHeight holds 600, which the slot below passes as the first (width) argument of
        // setExpressViewAcceptedSize, with a height of 0.
        adHeight = 600;
        adCode = CommonConfigManager.InstanceHolder.INSTANCE.getConfigValue(strKey);

        if (adLoader == null)
            adLoader = TTAdSdk.getAdManager().createAdNative(this.activity);

        do {
            // container is null here only when the caller passed null, since a passing check run
            // has just assigned it.
            if (this.container == null)
                break;

            HashMap<String, Object> values = new HashMap<>();
            values.put("fVal0,", 1);
            MobclickAgent.onEventObject(this.activity, "ad_native_req", values);

            this.container.removeAllViews();
            //创建广告请求参数AdSlot
            if (adSlot == null || !Objects.equals(adCode, adSlot.getCodeId()))
                adSlot = new AdSlot.Builder()
                        .setCodeId(adCode)
                        .setAdCount(1) //请求广告数量为1条
                        .setExpressViewAcceptedSize(adHeight, 0) // 期望个性化模板广告view的size
                        .build();
            adLoader.loadNativeExpressAd(adSlot, new NativeLoadListener(this));
        } while (false);

        return true;
    }
}
