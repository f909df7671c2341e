/*
 * Opens the add screen for an existing pay entry. Tab 0 of the owner activity targets
 * AddMonthPayActivity and other tabs target AddCreditActivity. The bundle under "bun" carries the
 * tab as m_nType, this listener's fixed position as index and the activity's manage mode as
 * m_bEdit.
 */
package com.melnelia.bankenglish.ui.settings;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

public final class MonthPayDetailAddClickListener implements View.OnClickListener {
  public MonthPayDetailAddClickListener(MyMonthPayActivity.PayItemAdapter payItemAdapter, int i) {
    owner = payItemAdapter;
    position = i;
  }

  @Override
  public final void onClick(View view) {
    Intent i = new Intent(owner.activity.activity, owner.activity.mTabIndex == 0
        ? AddMonthPayActivity.class
        : AddCreditActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("m_nType", owner.activity.mTabIndex);
    bundle.putInt("index", position);
    // Manage mode is read at click time, so switching it after the row was bound still decides the
    // flag sent.
    bundle.putBoolean("m_bEdit", owner.activity.mManageMode);
    i.putExtra("bun", bundle);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.getActivity(owner.activity.activity, 0, i,
          PendingIntent.FLAG_IMMUTABLE);
    } else {
      PendingIntent.getActivity(owner.activity.activity, 0, i, PendingIntent.FLAG_ONE_SHOT);
    }
    owner.activity.startActivity(i);
    owner.activity.activity.overridePendingTransition(2130771980, 2130771982);
  }

  public final MyMonthPayActivity.PayItemAdapter owner;
  public final int position;
}
