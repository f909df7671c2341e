// Stand-in for the Tencent open SDK's global application-context holder that
// CommonConfigManager.initSdks reads (here under the name device.AppContextHolder).
package device;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }
}
