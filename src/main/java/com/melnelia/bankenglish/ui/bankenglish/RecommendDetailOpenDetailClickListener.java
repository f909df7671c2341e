/*
 * Opens the word detail screen for the entry at a fixed position in the recommend activity's
 * course. It returns without doing anything when the position has no option or the option has no
 * word entry.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.Option;
import app.dictionary.WordEntry;

public final class RecommendDetailOpenDetailClickListener implements View.OnClickListener {
    public final EnglishRecommandDetailActivity.SegmentAdapter outerHolder;
    /**
     * Set once at construction; every click asks the course for the option at this same index.
     */
    public final int position;

    public RecommendDetailOpenDetailClickListener(EnglishRecommandDetailActivity.SegmentAdapter outerHolder, int position) {
        this.outerHolder = outerHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Option item = this.outerHolder.activity.course.getOption(position);
        if (item == null) {
            return;
        }
        final WordEntry wordEntry = item.entry;
        if(wordEntry==null){
            return;
        }
        String key = wordEntry.key;
        // The entry's own key is sent here, not its bookKey, which the item-opening listener uses.
        outerHolder.activity.startActivityWithId(EnglishDetailActivity.class, key);
    }
}
