/*
 * Returns from the recommend-detail screen to the main screen through the activity's
 * startActivityWithId, with an empty string as the id.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import com.melnelia.bankenglish.MainActivity;

public final class RecommendDetailOpenMainClickListener implements View.OnClickListener {
    public final EnglishRecommandDetailActivity.SegmentAdapter outerHolder;

    public RecommendDetailOpenMainClickListener(EnglishRecommandDetailActivity.SegmentAdapter outerHolder) {
        this.outerHolder = outerHolder;
    }

    @Override
    public final void onClick(View v) {
        // The same call the detail screen's main-screen listener makes.
        outerHolder.activity.startActivityWithId(MainActivity.class, "");
    }
}
