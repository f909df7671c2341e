/*
 * Reports a click as item index position * 3 + 1, the middle one of the three items each row
 * covers; row 2 gives item 7.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;

public final class TrainListOffsetOneClickListener implements View.OnClickListener {
    public final EnglishTrainListActivity.TrainListAdapter owner;
    public final EnglishTrainListActivity.TrainListAdapter.ItemViewHolder holder;

    public TrainListOffsetOneClickListener(EnglishTrainListActivity.TrainListAdapter owner,EnglishTrainListActivity.TrainListAdapter.ItemViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Read when the click happens, so the index follows the row's current place in the adapter
        // rather than where it was bound.
        int position = holder.getAdapterPosition();
        owner.itemClickListener.onItemClick(position * 3 + 1);
    }
}
