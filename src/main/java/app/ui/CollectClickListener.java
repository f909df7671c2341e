/*
 * Toggles whether the word now shown on the new-word screen is collected, then redraws its collect
 * icon.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainNewWordActivity;

import app.dictionary.CollectRepository;

public final class CollectClickListener implements View.OnClickListener {
    public final EnglishTrainNewWordActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        CollectRepository collectRepository = CollectRepository.CollectIdResolver.INSTANCE;
        EnglishTrainNewWordActivity englishTrainNewWordActivity = this.activity;
        // Uses the shared repository instance with the activity's context and mWordId. The icon
        // refresh comes after this call so it shows the new state.
        collectRepository.toggleCollect(englishTrainNewWordActivity.activity, englishTrainNewWordActivity.mWordId);
        this.activity.refreshCollectIcon();
    }

    public CollectClickListener(EnglishTrainNewWordActivity englishTrainNewWordActivity) {
        this.activity = englishTrainNewWordActivity;
    }
}
