package com.melnelia.bankenglish.service;

import java.util.Date;

import app.dictionary.PayDataStore;

/**
 * Saves PayDataStore changes on the thread started at boot.
 */
public final class BootTask implements Runnable {
    @Override
    public final void run() {
        int flag = BootBroadcastReceiver.bootFlag;
        new Date().toString();
        PayDataStore store = PayDataStore.PayDataStoreHolder.instance;
        // A process started by the alarm or at boot has not loaded the accounts yet (MainActivity
        // loads them), and saveChanges would find nothing to remind of.
        if (store.monthPays == null) {
            store.refresh();
        }
        store.saveChanges();
    }
}
