/*
 * Forwards a click on the first answer block to the new-word screen's answer handler as index 0.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainNewWordActivity;

public final class AnswerBlock1ClickListener implements View.OnClickListener {
    public final EnglishTrainNewWordActivity activity;

    public AnswerBlock1ClickListener(EnglishTrainNewWordActivity englishTrainNewWordActivity) {
        this.activity = englishTrainNewWordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Indexes are zero-based; the other three answer block listeners pass 1, 2 and 3.
        this.activity.onAnswerSelected(0);
    }
}
