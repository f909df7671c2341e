/*
 * Opens the detail screen for one pay entry: MyMonthPayDetailActivity when the owner activity is
 * on tab 0, otherwise MyCreditDetailActivity. The tab goes as m_nType and this listener's position
 * as index, inside a bundle under the "bun" extra, and the screen starts with a custom transition.
 */
package com.melnelia.bankenglish.ui.settings;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

public final class MonthPayItemClickListener implements View.OnClickListener {
  public MonthPayItemClickListener(MyMonthPayActivity.PayItemAdapter payItemAdapter, int i) {
    owner = payItemAdapter;
    position = i;
  }

  @Override
  public final void onClick(View view) {
    Intent i = new Intent(owner.activity.activity, owner.activity.mTabIndex == 0
        ? MyMonthPayDetailActivity.class
        : MyCreditDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("m_nType", owner.activity.mTabIndex);
    // The position was captured when the listener was built, not read from the row at click time.
    bundle.putInt("index", position);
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
