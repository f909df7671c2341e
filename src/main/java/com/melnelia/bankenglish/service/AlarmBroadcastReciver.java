/*
 * Handles a broadcast by running AlarmTask on a new thread and then scheduling the same broadcast
 * again, so the chain keeps itself going. A stored preference "9001" equal to "1" makes it return
 * before both steps, which also ends the chain.
 */
package com.melnelia.bankenglish.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.melnelia.bankenglish.data.CommonConfigManager;

public class AlarmBroadcastReciver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String tag = CommonConfigManager.TAG;
        CommonConfigManager configManager = CommonConfigManager.InstanceHolder.INSTANCE;
        configManager.context = context;
        if ("1".equals(configManager.getPref("9001"))) {
            return;
        }

        new Thread(new AlarmTask()).start();

        Intent alarmIntent = new Intent(context, AlarmBroadcastReciver.class);
        PendingIntent pi;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getBroadcast(context, 4000, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            pi = PendingIntent.getBroadcast(context, 4000, alarmIntent, PendingIntent.FLAG_ONE_SHOT);
        }
        // Two hours in ms: 1000 * 60 * 60 * 2 = 7,200,000, added to the time since boot.
        // ELAPSED_REALTIME does not wake a sleeping device, so delivery can come later than that.
        int delay = 1000 * 60 * 60 * 2;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //FLAG_IMMUTABLE表示该PendingIntent中的字段被锁定，FLAG_ONE_SHOT表示该PendingIntent只能使用一次
        am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay, pi);
    }
}
