/*
 * IntentService whose worker thread calls saveChanges on the shared PayDataStore for each
 * delivered intent. Intents are handled one at a time, and their contents are not read.
 */
package com.melnelia.bankenglish.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import app.dictionary.PayDataStore;

public class LocalNotifyService extends IntentService {

    public LocalNotifyService() {
        super("LocalNotifyService");
    }

    @Override
    public final void onHandleIntent(@Nullable Intent intent) {
        PayDataStore.PayDataStoreHolder.instance.saveChanges();
    }
}
