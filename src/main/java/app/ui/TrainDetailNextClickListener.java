/*
 * Clicking this control opens the detail training screen's exit dialog; no navigation happens
 * here.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainDetail1Activity;

public final class TrainDetailNextClickListener implements View.OnClickListener {
    public final EnglishTrainDetail1Activity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int zero = EnglishTrainDetail1Activity.ZERO;
        // The dialog alone decides whether the screen is left.
        this.activity.showExitDialog();
    }

    public TrainDetailNextClickListener(EnglishTrainDetail1Activity englishTrainDetail1Activity) {
        this.activity = englishTrainDetail1Activity;
    }
}
