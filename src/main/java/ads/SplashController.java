package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.melnelia.bankenglish.data.CommonConfigManager;

import app.helper.KeyboardUtils;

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
        // failure is recorded through initAnalytics.
        if (CommonConfigManager.isEmulator()) {
            String msg = "showSplash,IsEmulator->goMain";
            CommonConfigManager.initAnalytics(this.activity, msg);
            goMain();
            return false;
        }

        CommonConfigManager config = CommonConfigManager.ConfigHelper.INSTANCE;

        if (!config.isAdAllowed()) {
            String msg = "showSplash,!IsEnableAd->goMain";
            CommonConfigManager.initAnalytics(this.activity, msg);
            goMain();
            return false;
        }

        // Unlike the other failed checks, this one returns without goMain, leaving the next screen
        // to the caller.
        if (!config.isFlagEnabled("1021")) {
            String msg = "showSplash,!IsEnableSplash->return";
            CommonConfigManager.initAnalytics(this.activity, msg);
            return false;
        }

        if (!config.isUmintMode()) {
            String msg = "showSplash,!IsAgreePA->goMain";
            CommonConfigManager.initAnalytics(this.activity, msg);
            goMain();
            return false;
        }

        return true;
    }

    public final void log(String msg) {
        KeyboardUtils.log(activity, msg);
    }

    public void goMain() {
        // 基类中调用即抛出异常
        throw null;
    }
}
