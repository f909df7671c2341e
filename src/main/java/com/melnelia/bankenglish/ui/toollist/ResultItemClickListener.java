/*
 * Routes a click on a training-result row either to the new-word list or to the adapter's item
 * click listener. The stored index decides which route is taken, but the listener receives the
 * holder's live adapter position.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;

import com.melnelia.bankenglish.ui.settings.MyNewWordListActivity;

public final class ResultItemClickListener implements View.OnClickListener {
    public final EnglishTrainResultActivity.ResultAdapter owner;
    public final EnglishTrainResultActivity.ResultAdapter.ResultViewHolder holder;
    public final int index;

    public ResultItemClickListener(EnglishTrainResultActivity.ResultAdapter owner,EnglishTrainResultActivity.ResultAdapter.ResultViewHolder holder,int index) {
        this.owner = owner;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition = holder.getAdapterPosition();
        // the last entry opens the new-word list when there are extra words
        boolean showNewWords = owner.activity.level != null && owner.activity.level.cache != null && index == owner.activity.level.cache.size() - 1 && owner.activity.level.extraCount() > 0;
        // Example: with 10 cached entries and extraCount() of 3, index 9 opens
        // MyNewWordListActivity keyed by chapterId. Index 8, or any index when extraCount() is 0
        // or level or its cache is null, goes to the item listener.
        if (showNewWords) {
            owner.activity.startActivityWithId(MyNewWordListActivity.class, owner.activity.chapterId);
        } else {
            owner.itemClickListener.onItemClick(adapterPosition);
        }
    }

}
