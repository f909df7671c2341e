package com.melnelia.bankenglish.ad.pangle;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.custom.banner.GMCustomBannerAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.ad.pangle.PangleBannerLoadListener;

/**
 * GroMore custom banner adapter that serves Pangle template banners; PangleBannerLoadListener
 * reports the result through the adapter's call* methods.
 */
public class PangleCustomerBanner extends GMCustomBannerAdapter {
    /**
     * The banner view handed to the mediation SDK; PangleBannerLoadListener creates it as a
     * FrameLayout and adds the rendered ad to it.
     */
    public View bannerView;

    /**
     * Requests one Pangle template banner of width by height dp for the given slot id. The
     * context must be an Activity (the dislike dialog needs one).
     */
    public void load(Context context, String slotId, int width, int height) {
        // width and height are in dp and passed on unchanged.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        TTAdSdk.getAdManager().createAdNative(context)
                .loadBannerExpressAd(adSlot, new PangleBannerLoadListener(this, context));
    }
}
