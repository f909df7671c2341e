/*
 * Timer task that updates the new-word screen's elapsed-time label from the shared reading
 * session. The timer thread cannot touch views, so run posts the work to the UI thread. There, the
 * session, if one exists, formats its elapsed time into mTvProgressTime.
 */
package app.ui;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainNewWordActivity;

import java.util.Objects;
import java.util.TimerTask;

import app.dictionary.ReadSession;

public final class RefreshTimerTask extends TimerTask {
    public final EnglishTrainNewWordActivity activity;

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.activity.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                EnglishTrainNewWordActivity englishTrainNewWordActivity = RefreshTimerTask.this.activity;
                int initialState = EnglishTrainNewWordActivity.INITIAL_STATE;
                Objects.requireNonNull(englishTrainNewWordActivity);
                // The session is a process-wide instance rather than one per activity. When it is
                // null, the label is left unchanged until a later tick finds one.
                ReadSession readSession = ReadSession.SessionHolder.INSTANCE;
                if (readSession != null) {
                    englishTrainNewWordActivity.mTvProgressTime.setText(readSession.formatElapsed());
                }
            }
        });
    }

    public RefreshTimerTask(EnglishTrainNewWordActivity englishTrainNewWordActivity) {
        this.activity = englishTrainNewWordActivity;
    }
}
