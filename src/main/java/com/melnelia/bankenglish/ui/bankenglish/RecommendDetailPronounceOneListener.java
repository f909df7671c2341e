/*
 * Moves the recommend-detail screen to the next entry. The repository turns the activity's current
 * segmentId into the following key, and the activity's loadCourse loads it.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.WordRepository;

public final class RecommendDetailPronounceOneListener implements View.OnClickListener {
    public final EnglishRecommandDetailActivity.SegmentAdapter outerHolder;

    public RecommendDetailPronounceOneListener(EnglishRecommandDetailActivity.SegmentAdapter outerHolder) {
        this.outerHolder = outerHolder;
    }

    @Override
    public final void onClick(View v) {
        // segmentId is read at click time from the activity.
        String nextKey = WordRepository.Holder.INSTANCE.nextWord(outerHolder.activity.segmentId);
        outerHolder.activity.loadCourse(nextKey);
    }
}
