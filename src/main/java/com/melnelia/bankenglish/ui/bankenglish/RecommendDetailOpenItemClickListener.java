/*
 * Opens the book list for a tapped row on the recommend-detail screen. The row's current adapter
 * position selects an option from the activity's course. The entry's bookKey is looked up in the
 * repository, and the book's alphabetical flag picks the alphabet list screen; anything else opens
 * the type list screen.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.Option;
import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.adapter.RecyclerViewHolder;

public final class RecommendDetailOpenItemClickListener implements View.OnClickListener {
    public final EnglishRecommandDetailActivity.SegmentAdapter outerHolder;
    public final RecyclerViewHolder viewHolder;

    public RecommendDetailOpenItemClickListener(EnglishRecommandDetailActivity.SegmentAdapter outerHolder, RecyclerViewHolder viewHolder) {
        this.outerHolder = outerHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // Read at click time, so the option matches the row as it is now placed in the list.
        Option item = outerHolder.activity.course.getOption(viewHolder.getAdapterPosition());

        if (item == null) {
            return;
        }

        // item.entry is not null-checked here, unlike in the detail-opening listener.
        String key = item.entry.bookKey;

        WordBook record = WordRepository.Holder.INSTANCE.findRecordByKey(key);
        // When no book matches the key, record is null and the type list screen opens with the
        // same key.
        if (record != null && record.info.alphabetical) {
            outerHolder.activity.startActivityWithId(EnglishAlphabetListActivity.class, key);
        } else {
            outerHolder.activity.startActivityWithId(EnglishTypeListActivity.class, key);
        }
    }
}
