/*
 * Forwards a click on the third tab to the detail screen's answer handler as index 2.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainDetail1Activity;

public final class TrainDetailTab2ClickListener implements View.OnClickListener {
    public final EnglishTrainDetail1Activity activity;

    public TrainDetailTab2ClickListener(EnglishTrainDetail1Activity englishTrainDetail1Activity) {
        this.activity = englishTrainDetail1Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Indexes are zero-based, so the third tab maps to 2; the others pass 0, 1 and 3.
        this.activity.onAnswerSelected(2);
    }
}
