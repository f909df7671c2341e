/*
 * Forwards a click on the second answer block to the new-word screen's answer handler as index 1.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainNewWordActivity;

public final class AnswerBlock2ClickListener implements View.OnClickListener {
    public final EnglishTrainNewWordActivity activity;

    public AnswerBlock2ClickListener(EnglishTrainNewWordActivity englishTrainNewWordActivity) {
        this.activity = englishTrainNewWordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Indexes are zero-based, so the second block maps to 1; the others pass 0, 2 and 3.
        this.activity.onAnswerSelected(1);
    }
}
