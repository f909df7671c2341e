/*
 * Forwards a click on a knowledge-list row to the adapter's item click listener with the row's
 * position.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;

public final class KnowledgeItemClickListener implements View.OnClickListener {
    public final EnglishTrainKnowageActivity.TrainItemAdapter owner;
    public final EnglishTrainKnowageActivity.TrainItemAdapter.ItemViewHolder holder;

    public KnowledgeItemClickListener(EnglishTrainKnowageActivity.TrainItemAdapter owner,EnglishTrainKnowageActivity.TrainItemAdapter.ItemViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Read when the click happens, not at bind time, so the index follows inserts and removals
        // made since the row was bound.
        int position = holder.getAdapterPosition();
        owner.itemClickListener.onItemClick(position);
    }
}
