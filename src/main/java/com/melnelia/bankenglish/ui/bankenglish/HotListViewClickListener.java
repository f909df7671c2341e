/*
 * Passes a tap on a bound view of an EnglishHotListActivity row to the HotListAdapter's listener,
 * identified by the holder's current adapter position.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class HotListViewClickListener implements View.OnClickListener {
   public final EnglishHotListActivity.HotListAdapter adapter;
   public final EnglishHotListActivity.HotListAdapter.HotListViewHolder holder;

   public HotListViewClickListener(EnglishHotListActivity.HotListAdapter adapter, EnglishHotListActivity.HotListAdapter.HotListViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // Read at tap time rather than stored, so the position reflects moves made after binding.
      int adapterPosition = this.holder.getAdapterPosition();
      this.adapter.listener.onItemClick(adapterPosition);
   }
}
