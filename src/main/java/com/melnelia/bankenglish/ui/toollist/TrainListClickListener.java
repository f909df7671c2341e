/*
 * Reports a click as item index position * 3, the first of the three items each row covers; row 2
 * gives item 6.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;

public final class TrainListClickListener implements View.OnClickListener {
    public final EnglishTrainListActivity.TrainListAdapter owner;
    public final EnglishTrainListActivity.TrainListAdapter.ItemViewHolder holder;

    public TrainListClickListener(EnglishTrainListActivity.TrainListAdapter owner, EnglishTrainListActivity.TrainListAdapter.ItemViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // With the +1 and +2 listeners, each row maps to three consecutive indices; the position
        // is read at click time.
        owner.itemClickListener.onItemClick(position * 3);
    }
}
