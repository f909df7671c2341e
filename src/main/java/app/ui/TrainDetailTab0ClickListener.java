/*
 * Forwards a click on the first tab to the detail screen's answer handler as index 0.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainDetail1Activity;

public final class TrainDetailTab0ClickListener implements View.OnClickListener {
    public final EnglishTrainDetail1Activity activity;

    public TrainDetailTab0ClickListener(EnglishTrainDetail1Activity englishTrainDetail1Activity) {
        this.activity = englishTrainDetail1Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Indexes are zero-based; the other three tab listeners pass 1, 2 and 3.
        this.activity.onAnswerSelected(0);
    }
}
