/*
 * Deletes one pay entry after the user confirms in a dialog. The entry's position is fixed when
 * the listener is built. On confirm, tab 0 removes it from monthPays and any other tab removes it
 * from creditPays, and that list is saved. Manage mode is then switched off and the list
 * refreshed. Cancel closes the dialog with no change.
 */
package com.melnelia.bankenglish.ui.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.melnelia.bankenglish.R;

import app.dictionary.PayDataStore;

public final class MonthPayDeleteClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    new AlertDialog.Builder(owner.activity.activity)
        .setTitle("确定删除吗?")
        .setNegativeButton(R.string.button_cancel, null)
        .setPositiveButton(
            R.string.button_confirm,
            new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(
                  DialogInterface dialogInterface, int i) {
                // The tab is read when the user confirms, not when the listener was built, so it
                // picks the list that is showing at that moment.
                if (owner.activity.mTabIndex == 0) {
                  PayDataStore.PayDataStoreHolder.instance.monthPays.remove(
                      position);
                  PayDataStore.PayDataStoreHolder.instance.saveMonthPay();
                } else {
                  PayDataStore.PayDataStoreHolder.instance.creditPays.remove(
                      position);
                  PayDataStore.PayDataStoreHolder.instance.saveCreditPay();
                }
                // Leaving manage mode before refreshList lets the rebuilt list draw in normal
                // mode.
                owner.activity.mManageMode = false;
                owner.activity.refreshList();
              }
            })
        .create()
        .show();
  }

  public MonthPayDeleteClickListener(MyMonthPayActivity.PayItemAdapter payItemAdapter, int i) {
    owner = payItemAdapter;
    position = i;
  }

  public final MyMonthPayActivity.PayItemAdapter owner;
  public final int position;
}
