/*
 * Timer task that refreshes the elapsed-time label of the detail training screen. run is called on
 * the timer's background thread, so it posts the update to the UI thread. There, the current level
 * formats its elapsed time into mTvProgressTime.
 */
package app.ui;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainDetail1Activity;

import java.util.TimerTask;

import app.dictionary.StudyUnit;

public final class DetailProgressTimerTask extends TimerTask {
    public final EnglishTrainDetail1Activity activity;

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.activity.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                EnglishTrainDetail1Activity englishTrainDetail1Activity = DetailProgressTimerTask.this.activity;
                StudyUnit studyUnit = englishTrainDetail1Activity.currentLevel;
                // With no level loaded, the label keeps whatever text it had; the next tick tries
                // again.
                if (studyUnit != null) {
                    englishTrainDetail1Activity.mTvProgressTime.setText(studyUnit.formatElapsed());
                }
            }
        });
    }

    public DetailProgressTimerTask(EnglishTrainDetail1Activity englishTrainDetail1Activity) {
        this.activity = englishTrainDetail1Activity;
    }
}
