/*
 * Returns from the detail screen to the main screen through the activity's startActivityWithId,
 * with an empty string as the id.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import com.melnelia.bankenglish.MainActivity;

public final class DetailOpenMainClickListener implements View.OnClickListener {
    public final EnglishDetailActivity.SegmentAdapter outerHolder;

    public DetailOpenMainClickListener(EnglishDetailActivity.SegmentAdapter outerHolder) {
        this.outerHolder = outerHolder;
    }

    @Override
    public final void onClick(View v) {
        outerHolder.activity.startActivityWithId(MainActivity.class, "");
    }
}
