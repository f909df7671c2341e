/*
 * Gatekeeper shared by banner ads. showBanner runs a fixed chain of checks and records the
 * container and time only when all of them pass, so a subclass calls it first and goes on only on
 * true. reportEvent forwards an event name and the stored activity to AdLog.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.melnelia.bankenglish.data.CommonConfigManager;

import java.util.Calendar;

public class BaseBannerAd {
    public Activity activity;
    public FrameLayout container = null;
    public long lastShowTime = 0;
    public String adCode = "";

    public boolean showBanner(Activity activity, FrameLayout container, String adName, int intHeight) {
        if (activity == null)
            return false;
        if (container == null)
            return false;
        // The activity is stored before the remaining checks so their debug messages have one,
        // even when the call then returns false.
        this.activity = activity;

        if (CommonConfigManager.isEmulator()) {
            CommonConfigManager.showDebugMessage(this.activity, "showBanner,IsEmulator->return");
            return false;
        }

        if (adName.isEmpty()) {
            CommonConfigManager.showDebugMessage(this.activity, "showBanner,strKey=null->return");
            return false;
        }

        if (!CommonConfigManager.InstanceHolder.INSTANCE.isAdAllowed()) {
            CommonConfigManager.showDebugMessage(this.activity, "showBanner,!IsEnableAd->return");
            return false;
        }
        if (!CommonConfigManager.InstanceHolder.INSTANCE.isFlagEnabled("1022")) {
            CommonConfigManager.showDebugMessage(this.activity, "showBanner,!IsEnableBanner->return");
            return false;
        }

        // Throttle example: with a timeout of 30000 and a last accepted show at T, a call at T +
        // 10000 returns false and leaves lastShowTime at T. A call at T + 30000 passes and moves
        // lastShowTime to that time.
        long lTime = Calendar.getInstance().getTime().getTime();
        if (lTime - lastShowTime < CommonConfigManager.InstanceHolder.INSTANCE.getTimeout()) {
            CommonConfigManager.showDebugMessage(this.activity, "showBanner,within interval->return");
            return false;
        }
        lastShowTime = lTime;
        this.container = container;
        return true;
    }

    public final void reportEvent(String event) {
        AdLog.onEvent(activity, event);
    }
}
