package ads;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.melnelia.bankenglish.MainActivity;
import com.melnelia.bankenglish.SplashActivity;
import com.melnelia.bankenglish.data.CommonConfigManager;

/**
 * 启动页逻辑判断
 */
public class SplashController {
    public String tag = "";
    public Activity activity;
    public FrameLayout container;

    public SplashController() {

    }

    /**
     * Returns true only when activity and container are non-null and every check passes; both are
     * stored first so that goMain and log can use them.
     */
    public boolean canShowSplash(Activity activity, FrameLayout container) {
        if (activity == null || container == null) {
            return false;
        }
        this.activity = activity;
        this.container = container;

        // Checks run in order: emulator, ad allowed, flag 1021, then isUmintMode; the first
        // failure is recorded through showDebugMessage.
        if (CommonConfigManager.isEmulator()) {
            String msg = "showSplash,IsEmulator->goMain";
            CommonConfigManager.showDebugMessage(this.activity, msg);
            goMain();
            return false;
        }

        CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;

        if (!config.isAdAllowed()) {
            String msg = "showSplash,!IsEnableAd->goMain";
            CommonConfigManager.showDebugMessage(this.activity, msg);
            goMain();
            return false;
        }

        // Unlike the other failed checks, this one returns without goMain, leaving the next screen
        // to the caller.
        if (!config.isFlagEnabled("1021")) {
            String msg = "showSplash,!IsEnableSplash->return";
            CommonConfigManager.showDebugMessage(this.activity, msg);
            return false;
        }

        if (!config.isUmintMode()) {
            String msg = "showSplash,!IsAgreePA->goMain";
            CommonConfigManager.showDebugMessage(this.activity, msg);
            goMain();
            return false;
        }

        return true;
    }

    public final void log(String msg) {
        AdLog.log(activity, msg);
    }

    /**
     * Leaves the splash for the main screen. SplashActivity does it through startMainActivity,
     * which also clears the ad views; any other host starts MainActivity and closes itself.
     */
    public void goMain() {
        if (activity instanceof SplashActivity) {
            ((SplashActivity) activity).startMainActivity();
        } else if (activity != null) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
