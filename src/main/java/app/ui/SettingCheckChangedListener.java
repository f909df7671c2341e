/*
 * Copies a toggle's checked state into the shuffle flag of the course held by the setting screen.
 */
package app.ui;

import android.widget.CompoundButton;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainSettingActivity;

import app.dictionary.WordBook;

public final class SettingCheckChangedListener implements CompoundButton.OnCheckedChangeListener {
    public final EnglishTrainSettingActivity activity;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WordBook wordBook = this.activity.course;
        // With no course loaded, the change is dropped; it is not replayed once a course appears.
        if (wordBook != null) {
            wordBook.shuffle = isChecked;
        }
    }

    public SettingCheckChangedListener(EnglishTrainSettingActivity englishTrainSettingActivity) {
        this.activity = englishTrainSettingActivity;
    }
}
