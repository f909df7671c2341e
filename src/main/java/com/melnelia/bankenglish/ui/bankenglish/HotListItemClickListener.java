/*
 * Reports a tap on an EnglishHotListActivity row by calling the HotListAdapter's listener with the
 * holder's current adapter position.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

public final class HotListItemClickListener implements View.OnClickListener {
   public final EnglishHotListActivity.HotListAdapter adapter;
   public final EnglishHotListActivity.HotListAdapter.HotListViewHolder holder;

   public HotListItemClickListener(EnglishHotListActivity.HotListAdapter adapter, EnglishHotListActivity.HotListAdapter.HotListViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int adapterPosition = this.holder.getAdapterPosition();
      // The position is passed as returned, so it is -1 when the holder has no adapter position.
      this.adapter.listener.onItemClick(adapterPosition);
   }
}
