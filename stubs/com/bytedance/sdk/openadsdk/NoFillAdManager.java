// Part of the Pangle/CSJ stand-in: the TTAdManager behind TTAdSdk.getAdManager(). It asks for no
// permission and hands out loaders that never have an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

final class NoFillAdManager implements TTAdManager {
    @Override
    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {
    }
}
