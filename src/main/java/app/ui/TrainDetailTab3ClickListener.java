/*
 * Forwards a click on the fourth tab to the detail screen's answer handler as index 3.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainDetail1Activity;

public final class TrainDetailTab3ClickListener implements View.OnClickListener {
    public final EnglishTrainDetail1Activity activity;

    public TrainDetailTab3ClickListener(EnglishTrainDetail1Activity englishTrainDetail1Activity) {
        this.activity = englishTrainDetail1Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Indexes are zero-based, so the fourth tab maps to 3; the others pass 0, 1 and 2.
        this.activity.onAnswerSelected(3);
    }
}
