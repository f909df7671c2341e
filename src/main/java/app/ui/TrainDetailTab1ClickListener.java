/*
 * Forwards a click on the second tab to the detail screen's answer handler as index 1.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainDetail1Activity;

public final class TrainDetailTab1ClickListener implements View.OnClickListener {
    public final EnglishTrainDetail1Activity activity;

    public TrainDetailTab1ClickListener(EnglishTrainDetail1Activity englishTrainDetail1Activity) {
        this.activity = englishTrainDetail1Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Indexes are zero-based, so the second tab maps to 1; the others pass 0, 2 and 3.
        this.activity.onAnswerSelected(1);
    }
}
