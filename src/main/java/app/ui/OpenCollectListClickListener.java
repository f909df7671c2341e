/*
 * Opens the collected-words list for the setting screen's chapter, passing its chapterId.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.settings.MyCollectListActivity;
import com.melnelia.bankenglish.ui.toollist.EnglishTrainSettingActivity;

public final class OpenCollectListClickListener implements View.OnClickListener {
    public final EnglishTrainSettingActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        EnglishTrainSettingActivity englishTrainSettingActivity = this.activity;
        // chapterId is read at click time, so a value assigned after construction is the one used.
        englishTrainSettingActivity.startActivityWithId(MyCollectListActivity.class, englishTrainSettingActivity.chapterId);
    }

    public OpenCollectListClickListener(EnglishTrainSettingActivity englishTrainSettingActivity) {
        this.activity = englishTrainSettingActivity;
    }
}
