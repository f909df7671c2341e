package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

/**
 * Hands the holder to the adapter, which resolves which item was clicked.
 */
public final class BankEnglishRowClickListener implements View.OnClickListener {
   public final BankEnglishFragment.BankEnglishAdapter adapter;
   public final BankEnglishFragment.BankEnglishAdapter.BankEnglishViewHolder holder;

   public BankEnglishRowClickListener(BankEnglishFragment.BankEnglishAdapter adapter, BankEnglishFragment.BankEnglishAdapter.BankEnglishViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.handleItemClick(this.holder);
   }
}
