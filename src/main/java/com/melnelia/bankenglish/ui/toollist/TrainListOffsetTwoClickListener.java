/*
 * Reports a click as item index position * 3 + 2, the last of the three items each row covers; row
 * 2 gives item 8.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;

public final class TrainListOffsetTwoClickListener implements View.OnClickListener {
    public final EnglishTrainListActivity.TrainListAdapter owner;
    public final EnglishTrainListActivity.TrainListAdapter.ItemViewHolder holder;

    public TrainListOffsetTwoClickListener(EnglishTrainListActivity.TrainListAdapter owner, EnglishTrainListActivity.TrainListAdapter.ItemViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so later inserts or removals above the row are reflected in the
        // index passed on.
        int position = holder.getAdapterPosition();
        owner.itemClickListener.onItemClick(position * 3 + 2);
    }
}
