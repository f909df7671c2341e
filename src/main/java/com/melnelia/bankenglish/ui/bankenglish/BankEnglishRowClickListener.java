/*
 * Hands a row tap to the owning BankAdapter's onItemClicked with the holder it was created for;
 * adapter and holder are fixed at construction, so one instance serves one holder.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class BankEnglishRowClickListener implements View.OnClickListener {
   public final BankEnglishFragment.BankAdapter adapter;
   public final BankEnglishFragment.BankAdapter.BankViewHolder holder;

   public BankEnglishRowClickListener(BankEnglishFragment.BankAdapter adapter, BankEnglishFragment.BankAdapter.BankViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.onItemClicked(this.holder);
   }
}
