/*
 * Background job started by BootBroadcastReceiver that calls saveChanges on the shared
 * PayDataStore instance.
 */
package com.melnelia.bankenglish.service;

import java.util.Date;

import app.dictionary.PayDataStore;

public final class BootTask implements Runnable {
    @Override
    public final void run() {
        int flag = BootBroadcastReceiver.bootFlag;
        new Date().toString();
        PayDataStore.PayDataStoreHolder.instance.saveChanges();
    }
}
