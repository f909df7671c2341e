/*
 * Moves the recommend-detail screen to the previous entry. The repository turns the activity's
 * current segmentId into the preceding key, and the activity's loadCourse loads it.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.WordRepository;

public final class RecommendDetailPronounceTwoListener implements View.OnClickListener {
    public final EnglishRecommandDetailActivity.SegmentAdapter outerHolder;

    public RecommendDetailPronounceTwoListener(EnglishRecommandDetailActivity.SegmentAdapter outerHolder) {
        this.outerHolder = outerHolder;
    }

    @Override
    public final void onClick(View v) {
        // segmentId is read at click time from the activity.
        String lastKey = WordRepository.Holder.INSTANCE.prevWord(outerHolder.activity.segmentId);
        outerHolder.activity.loadCourse(lastKey);
    }
}
