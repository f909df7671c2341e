/*
 * Closes the ad area of a BankEnglishFragment row when tapped. It sets adClosed on the row's
 * ListItem and hides the holder's adContainer, plus adView and adFrame when those are non-null.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.util.ListItem;

public final class BankEnglishExpandClickListener implements View.OnClickListener {
   public final ListItem item;
   public final BankEnglishFragment.BankAdapter.BankViewHolder holder;

   public BankEnglishExpandClickListener(ListItem item, BankEnglishFragment.BankAdapter.BankViewHolder holder) {
      this.item = item;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // 关闭广告并隐藏广告区域
      this.item.adClosed = true;
      this.holder.adContainer.setVisibility(View.GONE);
      View adDivider = this.holder.adView;
      if (adDivider != null) {
         adDivider.setVisibility(View.GONE);
      }
      View adContent = this.holder.adFrame;
      if (adContent != null) {
         adContent.setVisibility(View.GONE);
      }
   }
}
