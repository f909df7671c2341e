/*
 * Opens the word list named by an option's first text on the detail screen. A book flagged
 * alphabetical goes to the alphabet list screen; every other key, including one with no matching
 * book, goes to the type list screen.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.Option;
import app.dictionary.WordBook;
import app.dictionary.WordRepository;

public final class DetailItemClickListener implements View.OnClickListener {
    public final EnglishDetailActivity.SegmentAdapter outerHolder;
    public final Option item;

    public DetailItemClickListener(EnglishDetailActivity.SegmentAdapter outerHolder, Option item) {
        this.outerHolder = outerHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The option is fixed when this listener is built, so every click uses the option bound at
        // that time.
        final String key = this.item.firstText;

        WordBook record = WordRepository.Holder.INSTANCE.findRecordByKey(key);
        if (record != null && record.info.alphabetical) {
            outerHolder.activity.startActivityWithId(EnglishAlphabetListActivity.class, key);
        } else {
            outerHolder.activity.startActivityWithId(EnglishTypeListActivity.class, this.item.firstText);
        }
    }
}
