package com.melnelia.bankenglish.service;

import app.dictionary.PayDataStore;

/**
 * Runs on the thread started by AlarmBroadcastReciver and saves PayDataStore changes (which posts
 * the repayment reminders due today).
 */
public final class AlarmTask implements Runnable {
    @Override
    public final void run() {
        PayDataStore store = PayDataStore.PayDataStoreHolder.instance;
        // A process started by the alarm or at boot has not loaded the accounts yet (MainActivity
        // loads them), and saveChanges would find nothing to remind of.
        if (store.monthPays == null) {
            store.refresh();
        }
        store.saveChanges();
    }
}
