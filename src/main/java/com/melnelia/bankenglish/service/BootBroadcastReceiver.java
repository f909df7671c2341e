/*
 * Receives a broadcast and, unless preference "9001" is "1", starts BootTask on a new thread so
 * the PayDataStore work runs off the receiver's thread.
 */
package com.melnelia.bankenglish.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnelia.bankenglish.data.CommonConfigManager;

public class BootBroadcastReceiver extends BroadcastReceiver {
    /**
     * Always 0; BootTask reads it.
     */
    public static final int bootFlag;

    static {
        bootFlag = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String tag = CommonConfigManager.TAG;
        CommonConfigManager configManager = CommonConfigManager.InstanceHolder.INSTANCE;
        configManager.context = context;
        if ("1".equals(configManager.getPref("9001"))) {
            return;
        }

        new Thread(new BootTask()).start();
    }
}
