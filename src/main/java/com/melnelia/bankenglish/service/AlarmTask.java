package com.melnelia.bankenglish.service;

import app.dictionary.PayDataStore;

/**
 * Runs on the thread started by AlarmBroadcastReciver and saves PayDataStore changes (which posts
 * the repayment reminders due today).
 */
public final class AlarmTask implements Runnable {
    @Override
    public final void run() {
        PayDataStore.PayDataStoreHolder.instance.saveChanges();
    }
}
