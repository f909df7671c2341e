package com.melnelia.bankenglish;

import com.melnelia.bankenglish.data.CommonConfigManager;

/**
 * Startup bookkeeping for the main screen, run shortly after it has started: counts the launch and
 * asks once for the ad SDK's permissions. Both steps do nothing until the user has agreed to the
 * privacy terms (UMint mode).
 */
public final class StartMainTask implements Runnable {
    public final MainActivity activity;

    /**
     * Kept so run can check whether the screen is finishing and pass it to recordStartup.
     */
    public StartMainTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A main screen that is already finishing is not counted.
        if (activity.isFinishing()) {
            return;
        }
        CommonConfigManager configManager = CommonConfigManager.InstanceHolder.INSTANCE;
        // The launch is counted first, then the permission request follows.
        configManager.recordStartup(activity);
        configManager.checkAndRequestPermission();
    }
}
