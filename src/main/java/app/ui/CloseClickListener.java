/*
 * Shows the new-word training screen's exit confirmation when the close control is clicked.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainNewWordActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final EnglishTrainNewWordActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int initialState = EnglishTrainNewWordActivity.INITIAL_STATE;
        // Only opens the dialog; nothing here finishes the activity, so that choice is left to the
        // dialog.
        this.activity.showExitDialog();
    }

    public CloseClickListener(EnglishTrainNewWordActivity englishTrainNewWordActivity) {
        this.activity = englishTrainNewWordActivity;
    }
}
