/*
 * Sends the setting screen's back control through onBackPressed, so it acts just like the system
 * back key.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainSettingActivity;

public final class SettingBackClickListener implements View.OnClickListener {
    public final EnglishTrainSettingActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

    public SettingBackClickListener(EnglishTrainSettingActivity englishTrainSettingActivity) {
        this.activity = englishTrainSettingActivity;
    }
}
