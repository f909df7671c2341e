/*
 * Opens the book list for a tapped row of the detail screen. The row's current adapter position
 * selects an option from the activity's segment data. The entry's bookKey is then looked up, and
 * the book's alphabetical flag picks between the alphabet list screen and the type list screen.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.Option;
import app.dictionary.WordBook;
import app.dictionary.WordRepository;

import app.adapter.RecyclerViewHolder;

public final class DetailOpenItemClickListener implements View.OnClickListener {
    public final EnglishDetailActivity.SegmentAdapter outerHolder ;
    public final RecyclerViewHolder viewHolder;

    public DetailOpenItemClickListener(EnglishDetailActivity.SegmentAdapter outerHolder, RecyclerViewHolder viewHolder) {
        this.outerHolder = outerHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at click time, unlike the fixed position held by the detail-opening
        // listener.
        Option item = outerHolder.activity.segmentData.getOption(viewHolder.getAdapterPosition());

        if (item == null) {
            return;
        }

        // item.entry is dereferenced without a null check.
        String key = item.entry.bookKey;
        WordBook record = WordRepository.Holder.INSTANCE.findRecordByKey(key);
        // A null record, meaning no book matched the key, also falls to the type list branch,
        // which launches it with the same key.
        if (record != null && record.info.alphabetical) {
            outerHolder.activity.startActivityWithId(EnglishAlphabetListActivity.class, key);
        } else {
            outerHolder.activity.startActivityWithId(EnglishTypeListActivity.class, key);
        }
    }
}
