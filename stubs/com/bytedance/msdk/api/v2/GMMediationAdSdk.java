// Stand-in for the GroMore mediation SDK entry point (com.bytedance.msdk.api.v2.GMMediationAdSdk),
// which is not served. Initialising does nothing: no mediation network is started.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public final class GMMediationAdSdk {
    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig config) {
    }
}
