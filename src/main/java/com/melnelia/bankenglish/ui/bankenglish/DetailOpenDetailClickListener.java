/*
 * Opens the recommend-detail screen for the word at a fixed position in the activity's segment
 * data. It returns without doing anything when that position has no option or the option has no
 * word entry.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.Option;
import app.dictionary.WordEntry;

public final class DetailOpenDetailClickListener implements View.OnClickListener {
    public final EnglishDetailActivity.SegmentAdapter outerHolder;
    /**
     * Captured once at construction, and getOption is called with this same index on every click.
     */
    public final int position;

    public DetailOpenDetailClickListener(EnglishDetailActivity.SegmentAdapter outerHolder, int position) {
        this.outerHolder = outerHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Option item = this.outerHolder.activity.segmentData.getOption(position);
        if (item == null) {
            return;
        }
        final WordEntry word = item.entry;
        if (word == null) {
            return;
        }
        String key = word.key;
        outerHolder.activity.startActivityWithId(EnglishRecommandDetailActivity.class, key);
    }
}
