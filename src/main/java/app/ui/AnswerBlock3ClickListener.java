/*
 * Forwards a click on the third answer block to the new-word screen's answer handler as index 2.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainNewWordActivity;

public final class AnswerBlock3ClickListener implements View.OnClickListener {
    public final EnglishTrainNewWordActivity activity;

    public AnswerBlock3ClickListener(EnglishTrainNewWordActivity englishTrainNewWordActivity) {
        this.activity = englishTrainNewWordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Indexes are zero-based, so the third block maps to 2; the others pass 0, 1 and 3.
        this.activity.onAnswerSelected(2);
    }
}
