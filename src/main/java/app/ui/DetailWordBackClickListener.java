/*
 * Makes the on-screen back control of the word detail screen behave exactly like the system back
 * press.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainDetailWordActivity;

public final class DetailWordBackClickListener implements View.OnClickListener {
    public final EnglishTrainDetailWordActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

    public DetailWordBackClickListener(EnglishTrainDetailWordActivity englishTrainDetailWordActivity) {
        this.activity = englishTrainDetailWordActivity;
    }
}
