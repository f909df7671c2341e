/*
 * Reports a tap on an EnglishNewListActivity row by calling the ListAdapter's itemClickListener
 * with the holder's current adapter position.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class NewListItemClickListener implements View.OnClickListener {
   public final EnglishNewListActivity.ListAdapter adapter;
   public final EnglishNewListActivity.ListAdapter.ListViewHolder holder;

   public NewListItemClickListener(EnglishNewListActivity.ListAdapter adapter, EnglishNewListActivity.ListAdapter.ListViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int adapterPosition = this.holder.getAdapterPosition();
      // The position is passed as returned, so it is -1 when the holder has no adapter position.
      this.adapter.itemClickListener.onItemClick(adapterPosition);
   }
}
