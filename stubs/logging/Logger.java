// Stand-in for the Tencent open SDK's logger used by CommonConfigManager.initSdks (here under the
// name logging.Logger); writes to logcat.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
