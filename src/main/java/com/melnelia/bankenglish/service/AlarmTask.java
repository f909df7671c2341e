package com.melnelia.bankenglish.service;

import app.dictionary.PayDataStore;

/**
 * Runs on the thread started by AlarmBroadcastReciver and only saves PayDataStore changes.
 */
public final class AlarmTask implements Runnable {
    @Override
    public final void run() {
        PayDataStore.Holder.instance.saveChanges();
    }
}
