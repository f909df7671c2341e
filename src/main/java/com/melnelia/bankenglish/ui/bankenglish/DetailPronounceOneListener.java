/*
 * Moves the detail screen forward one word. It asks the repository for the key that follows the
 * activity's current englishId and passes that key to the activity's loadEnglish.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.WordRepository;

public final class DetailPronounceOneListener implements View.OnClickListener {
    public final EnglishDetailActivity.SegmentAdapter outerHolder;

    public DetailPronounceOneListener(EnglishDetailActivity.SegmentAdapter outerHolder) {
        this.outerHolder = outerHolder;
    }

    @Override
    public final void onClick(View v) {
        // The key is always derived from the englishId field on the activity.
        String nextKey = WordRepository.Holder.INSTANCE.nextWord(outerHolder.activity.englishId);
        outerHolder.activity.loadEnglish(nextKey);
    }
}
