/*
 * Passes a click on a collect row to the adapter's item click listener, using the position the
 * holder reports at click time rather than one saved at bind time.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;

public final class CollectHolderClickListener implements View.OnClickListener {
  public CollectHolderClickListener(MyCollectListActivity.CollectAdapter collectAdapter,
      MyCollectListActivity.CollectAdapter.CollectViewHolder collectViewHolder) {
    adapter = collectAdapter;
    viewHolder = collectViewHolder;
  }

  @Override
  public final void onClick(View view) {
    // This is RecyclerView.NO_POSITION (-1) while the row has no valid adapter position, and that
    // value is passed on unchanged.
    int position = viewHolder.getAdapterPosition();
    adapter.itemClickListener.onItemClick(position);
  }

  public final MyCollectListActivity.CollectAdapter adapter;
  public final MyCollectListActivity.CollectAdapter.CollectViewHolder viewHolder;
}
