/*
 * Moves the detail screen back one word. It asks the repository for the key before the activity's
 * current englishId and hands that key to the activity's loadEnglish.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.WordRepository;

public final class DetailPronounceTwoListener implements View.OnClickListener {
    public final EnglishDetailActivity.SegmentAdapter outerHolder;

    public DetailPronounceTwoListener(EnglishDetailActivity.SegmentAdapter outerHolder) {
        this.outerHolder = outerHolder;
    }

    @Override
    public final void onClick(View v) {
        // The key is derived from the englishId field at the time of the click.
        String lastKey = WordRepository.Holder.INSTANCE.prevWord(outerHolder.activity.englishId);
        outerHolder.activity.loadEnglish(lastKey);
    }
}
