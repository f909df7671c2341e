// Stand-in for GroMore's custom banner adapter base (com.bytedance.msdk.api.v2.ad.custom.banner.GMCustomBannerAdapter).
// The call* reports go to the mediation SDK, which the stand-in does not have, so they do nothing.
package com.bytedance.msdk.api.v2.ad.custom.banner;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;

public abstract class GMCustomBannerAdapter {
    /** The stand-in mediation never runs a bidding round. */
    public boolean isClientBidding() {
        return false;
    }

    public final void callLoadSuccess() {
    }

    public final void callLoadSuccess(double price) {
    }

    public final void callLoadFail(GMCustomAdError error) {
    }

    public final void callBannerAdShow() {
    }

    public final void callBannerAdClicked() {
    }

    public final void callBannerAdClosed() {
    }
}
