package ads;

import android.app.Activity;

import com.melnelia.bankenglish.data.CommonConfigManager;
import com.umeng.analytics.MobclickAgent;

/**
 * Logging helpers for the ad code: debug messages (shown only when the debug switch is on) and
 * analytics events.
 */
public final class AdLog {
    /**
     * No instances; every member is static.
     */
    private AdLog() {
    }

    /**
     * Debug message through CommonConfigManager.showDebugMessage, which ignores a null activity.
     */
    public static void log(Activity activity, String msg) {
        CommonConfigManager.showDebugMessage(activity, msg);
    }

    /**
     * Counts an analytics event such as "ad_banner_show".
     */
    public static void onEvent(Activity activity, String event) {
        // A null activity skips the event instead of passing it to the analytics SDK.
        if (activity == null) {
            return;
        }
        MobclickAgent.onEvent(activity, event);
    }

    /**
     * Reads a price the ad SDK reports as a Number or as text. null or unparsable text gives 0.
     */
    public static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value != null) {
            try {
                // Text is trimmed first, so " 12.5 " reads as 12.5, while "abc" falls into the
                // catch and gives 0.
                return Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
