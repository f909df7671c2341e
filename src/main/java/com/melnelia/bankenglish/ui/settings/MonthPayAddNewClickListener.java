/*
 * Opens the screen that adds a new pay entry from the pay list. The owner activity's tab index
 * picks both the target and the data: tab 0 opens AddMonthPayActivity with monthPays, and any
 * other tab opens AddCreditActivity with creditPays. The new entry's index is the current size of
 * that list, one past the last entry. Tab and index travel in a bundle under the extra key "bun",
 * and the activity starts with a custom transition.
 */
package com.melnelia.bankenglish.ui.settings;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.dictionary.PayDataStore;

public final class MonthPayAddNewClickListener implements View.OnClickListener {
  public MonthPayAddNewClickListener(MyMonthPayActivity.PayItemAdapter payItemAdapter) {
    this.owner = payItemAdapter;
  }

  @Override
  public final void onClick(View view) {
    Intent i = new Intent(this.owner.activity.activity,
        this.owner.activity.mTabIndex == 0
            ? AddMonthPayActivity.class
            : AddCreditActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("m_nType", this.owner.activity.mTabIndex);
    i.putExtra("bun", bundle);
    // Example: with three month pays on tab 0, the index sent is 3, the slot right after entries 0
    // to 2.
    bundle.putInt("index",
        this.owner.activity.mTabIndex == 0
            ? PayDataStore.PayDataStoreHolder.instance.monthPays.size()
            : PayDataStore.PayDataStoreHolder.instance.creditPays.size());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.getActivity(this.owner.activity.activity, 0, i,
          PendingIntent.FLAG_IMMUTABLE);
    } else {
      PendingIntent.getActivity(this.owner.activity.activity, 0, i,
          PendingIntent.FLAG_ONE_SHOT);
    }
    this.owner.activity.startActivity(i);
    this.owner.activity.activity.overridePendingTransition(2130771980,
        2130771982);
  }

  public final MyMonthPayActivity.PayItemAdapter owner;
}
