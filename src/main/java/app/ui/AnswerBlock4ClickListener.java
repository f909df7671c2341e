/*
 * Forwards a click on the fourth answer block to the new-word screen's answer handler as index 3.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainNewWordActivity;

public final class AnswerBlock4ClickListener implements View.OnClickListener {
    public final EnglishTrainNewWordActivity activity;

    public AnswerBlock4ClickListener(EnglishTrainNewWordActivity englishTrainNewWordActivity) {
        this.activity = englishTrainNewWordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Indexes are zero-based, so the fourth block maps to 3; the others pass 0, 1 and 2.
        this.activity.onAnswerSelected(3);
    }
}
