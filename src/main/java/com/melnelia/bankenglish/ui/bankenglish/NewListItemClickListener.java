package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

/**
 * Passes the holder's current adapter position to the item listener, which must already be set.
 */
public final class NewListItemClickListener implements View.OnClickListener {
   public final EnglishNewListActivity.NewListAdapter adapter;
   public final EnglishNewListActivity.NewListAdapter.NewViewHolder holder;

   public NewListItemClickListener(EnglishNewListActivity.NewListAdapter adapter, EnglishNewListActivity.NewListAdapter.NewViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int adapterPosition = this.holder.getAdapterPosition();
      this.adapter.itemClickListener.onItemClick(adapterPosition);
   }
}
